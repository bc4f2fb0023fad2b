/*
 * Draws a wrapped Drawable through the layer's matrix, which starts as identity, inside bounds
 * fixed at construction to the drawable's intrinsic size; once release clears the drawable,
 * drawing or sizing throws.
 */
package com.gallanor.photoeditor.Ouextnaprnu

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable

class MatrixDrawable(private var drawable: Drawable?) : DrawableLayer() {
    private val bounds: Rect

    init {
        this.matrix = Matrix()
        this.bounds = Rect(0, 0, getWidth(), getHeight())
    }

    override fun draw(canvas: Canvas) {
        // save and restore confine the concat to this draw, leaving the canvas matrix as it was
        // for later drawing.
        canvas.save()
        canvas.concat(matrix)
        drawable!!.bounds = bounds
        drawable!!.draw(canvas)
        canvas.restore()
    }

    override fun getHeight(): Int {
        return drawable!!.intrinsicHeight
    }

    override fun getWidth(): Int {
        return drawable!!.intrinsicWidth
    }

    override fun release() {
        super.release()
        drawable = null
    }
}
