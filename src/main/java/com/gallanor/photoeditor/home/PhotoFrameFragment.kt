/*
 * Base grid screen for picking a picture from one assets folder. onCreateView lists that folder's
 * files and hands their paths to a card adapter in a two-column RecyclerView. Subclasses change
 * the folder and the adapter by overriding folder and createAdapter. The companion's
 * selectedPicture is what the editor and filter screens load; it prefers ImageShare's pick and
 * otherwise takes the first frame.
 */
package com.gallanor.photoeditor.home

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallanor.photoeditor.cards.CardAdapter
import com.gallanor.photoeditor.frames.share.ImageShare
import com.gallanor.photoeditor.settings.DirectoryPair
import com.gallanor.photoeditor.util.AppUtils

/**
 * Lists the pictures of one assets folder, the frames here; tapping one selects it.
 */
open class PhotoFrameFragment : Fragment() {
    protected open val folder = FRAMES

    protected open fun createAdapter(pictures: ArrayList<DirectoryPair>): RecyclerView.Adapter<*> {
        return CardAdapter(pictures, requireContext())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return RecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = createAdapter(assetPictures(context, folder))
        }
    }

    companion object {
        const val FRAMES = "frames"

        /**
         * The asset paths of a folder's pictures, in name order.
         */
        @JvmStatic
        fun assetPictures(context: Context, folder: String): ArrayList<DirectoryPair> {
            // assets.list gives bare file names, so each gets the folder as a prefix: a.png in
            // frames becomes frames/a.png. Sorting by name keeps positions stable, so card 0 is
            // always the alphabetically first file.
            return context.assets.list(folder)!!.sorted().mapTo(ArrayList()) { DirectoryPair("$folder/$it") }
        }

        /**
         * The selected picture, or the first frame while none is selected.
         */
        @JvmStatic
        fun selectedPicture(context: Context): Bitmap {
            // With nothing picked, this loads the first frame by name; an empty frames folder
            // throws IndexOutOfBoundsException at the [0].
            return ImageShare.getSelectedBitmap()
                ?: AppUtils.loadAssetBitmap(assetPictures(context, FRAMES)[0].dirName, context)!!
        }
    }
}
