/*
 * Reuses PhotoFrameFragment's two-column card grid, changing only the assets folder to light_leaks
 * and the card adapter to PhotoCardAdapter.
 */
package com.gallanor.photoeditor.home

import androidx.recyclerview.widget.RecyclerView
import com.gallanor.photoeditor.cards.PhotoCardAdapter
import com.gallanor.photoeditor.settings.DirectoryPair

/**
 * Light Likes: the light-leak overlays in assets; tapping one selects it.
 */
class LightLeaksFragment : PhotoFrameFragment() {
    override val folder = "light_leaks"

    override fun createAdapter(pictures: ArrayList<DirectoryPair>): RecyclerView.Adapter<*> {
        return PhotoCardAdapter(pictures, requireContext())
    }
}
