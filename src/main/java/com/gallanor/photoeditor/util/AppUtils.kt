/*
 * Keeps process-wide mutable static state, namely seven bitmap slots, a sample size and a text
 * field. It also offers stateless helpers to decode asset bitmaps, estimate text width and open
 * the store page.
 */
package com.gallanor.photoeditor.util

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import java.io.IOException
import java.io.InputStream

object AppUtils {

    @JvmField var cachedBitmapA: Bitmap? = null
    @JvmField var cachedBitmapB: Bitmap? = null
    @JvmField var cachedBitmapC: Bitmap? = null
    @JvmField var cachedBitmapD: Bitmap? = null
    @JvmField var cachedBitmapE: Bitmap? = null
    @JvmField var cachedBitmapF: Bitmap? = null
    @JvmField var cachedBitmapG: Bitmap? = null
    @JvmField var sampleSize = 1
    @JvmField var lastText: String = ""




    @JvmStatic
    fun loadAssetBitmap(fileName: String?, mContext: Context): Bitmap? {
        val manager: AssetManager = mContext.assets
         var stream: InputStream? = null
        try {
            stream = manager.open(fileName!!)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // use closes the stream after decoding. When open failed the stream is null and the result
        // is null; decodeStream may also return null.
        return stream?.use { BitmapFactory.decodeStream(it) }
    }

    /*
     * estimate text width: ASCII characters count as half a unit
     */
    fun measureTextWidth(text: CharSequence): Long {
        var width = 0.0
        for (i in 0 until text.length) {
            val c = text[i]
            // Only characters 1 through 126 count as half; for example "ab中" gives 0.5+0.5+1.0 =
            // 2.0, and "a" gives 0.5, which Math.round makes 1.
            width += if (c > '\u0000' && c < '\u007f') 0.5 else 1.0
        }
        return Math.round(width)
    }

    /*
     * rate App
     */
    fun rateApp(activity: FragmentActivity?) {
        // The market scheme is opened by a store app if one is installed. A null activity throws
        // on the !! here.
        val uri = Uri.parse("market://details?id=" + activity!!.packageName)
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
