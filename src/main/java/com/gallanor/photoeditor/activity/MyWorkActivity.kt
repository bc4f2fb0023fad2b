/*
 * Lists the PNG files in the folder the editor saves into as full-width images in ll_works, and
 * shows tv_no_work only when there are none. workFolder is the single rule for that location, and
 * PhotoEditorFragment.save uses it too.
 */
package com.gallanor.photoeditor.activity

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.gallanor.photoeditor.R
import java.io.File

/**
 * Shows the pictures saved in My Work, or a word when there are none.
 */
class MyWorkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_work)
        // listFiles gives null when the folder cannot be read, and orEmpty turns that into no
        // works. Sorting by path puts the editor's work_<millis>.png files oldest first as long as
        // their millisecond counts have the same number of digits.
        val works = workFolder(this).listFiles { file -> file.name.endsWith(".png") }.orEmpty().sorted()
        val worksLayout = findViewById<LinearLayout>(R.id.ll_works)
        for (work in works) {
            worksLayout.addView(ImageView(this).apply {
                adjustViewBounds = true
                setImageBitmap(BitmapFactory.decodeFile(work.path))
            })
        }
        findViewById<View>(R.id.tv_no_work).visibility = if (works.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * My Work: the app's own pictures folder, where the editor saves.
         */
        @JvmStatic
        fun workFolder(context: Context): File {
            // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
            // throws NullPointerException.
            return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        }
    }
}
