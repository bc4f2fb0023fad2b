/*
 * Keeps one picked bitmap for the whole process: the card screens set it and
 * PhotoFrameFragment.selectedPicture reads it, with null meaning nothing has been picked.
 */
package com.gallanor.photoeditor.frames.share

import android.graphics.Bitmap

/**
 * Holds the picture picked on the frame and light-leak screens, for the editor and the filters.
 */
object ImageShare {
    private var selectedBitmap: Bitmap? = null

    @JvmStatic
    fun setSelectedBitmap(bitmap: Bitmap?) {
        selectedBitmap = bitmap
    }

    @JvmStatic
    fun getSelectedBitmap(): Bitmap? {
        return selectedBitmap
    }
}
