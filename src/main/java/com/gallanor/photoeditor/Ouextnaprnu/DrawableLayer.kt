/*
 * Base for the editor's layers: subclasses draw themselves and report their size, the matrix holds
 * the placement set by the view showing the layer, and release resets it to identity.
 */
package com.gallanor.photoeditor.Ouextnaprnu

import android.graphics.Canvas
import android.graphics.Matrix

/**
 * A picture layer of the editor, placed on the canvas through its matrix.
 */
abstract class DrawableLayer {
    var matrix = Matrix()

    abstract fun draw(canvas: Canvas)

    abstract fun getWidth(): Int

    abstract fun getHeight(): Int

    open fun release() {
        matrix.reset()
    }
}
