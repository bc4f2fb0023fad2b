/*
 * Shows the selected picture in a GPUImageView with a grid of filter previews below it. The grid's
 * adapter and the click handler share the same filters list, so a clicked position picks the
 * matching filter. FilterEffects then turns that filter's type into a new GPU filter for the main
 * preview.
 */
package com.gallanor.photoeditor.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.fragment.app.Fragment
import com.gallanor.photoeditor.FilterEffects
import com.gallanor.photoeditor.R
import com.gallanor.photoeditor.filter.FilterAdapter
import com.gallanor.photoeditor.filter.FilterRepository
import jp.co.cyberagent.android.gpuimage.GPUImageView

/**
 * The filters as previews of the selected picture; tapping one puts it on the main preview.
 */
class PhotoFilterFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_photo_filter, container, false)
        val picture = PhotoFrameFragment.selectedPicture(requireContext())
        val preview = rootView.findViewById<GPUImageView>(R.id.gpu_preview)
        preview.setImage(picture)
        val filters = FilterRepository.getInstance()!!.createFilterList()
        val filterAdapter = FilterAdapter(requireContext(), filters, picture)
        val filterGrid = rootView.findViewById<GridView>(R.id.gv_filters)
        filterGrid.adapter = filterAdapter
        filterGrid.setOnItemClickListener { _, _, position, _ ->
            filterAdapter.setSelectedIndex(position)
            // Every tap builds a fresh filter, which reads its curve file again.
            preview.filter = FilterEffects.createFilter(requireContext(), filters[position].getType())
        }
        return rootView
    }
}
