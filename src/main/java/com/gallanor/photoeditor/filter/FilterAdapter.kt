/*
 * Feeds a list view with one GPU-rendered preview per filter item. Each preview shows the same
 * background bitmap with that item's effect applied. getView reuses a recycled row and its holder
 * when given one. It then sets the image and a newly created filter from FilterEffects for the
 * row's effect type.
 */
package com.gallanor.photoeditor.filter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.gallanor.photoeditor.FilterEffects
import com.gallanor.photoeditor.R
import jp.co.cyberagent.android.gpuimage.GPUImageView

class FilterAdapter(
    private val context: Context,
    private val filterUris: List<FilterItem>,
    private val background: Bitmap
) :
    BaseAdapter() {
    /**
     * Held for callers only. getView never reads it, and the setter triggers no refresh, so
     * changing it doesn't redraw or mark any row.
     */
    private var selectedIndex = 0

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
    }

    override fun getCount(): Int {
        return filterUris.size
    }

    override fun getItem(position: Int): Any? {
        return filterUris[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates a row with its ViewHolder as tag when there is no view to recycle. Each call resets
     * the background and builds a fresh filter for the item's effect.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view already carries its holder as its tag, so the cast below relies on every
        // row coming from this inflate path.
        val v = convertView ?: LayoutInflater.from(context).inflate(R.layout.filter_row, parent, false)
            .apply { tag = ViewHolder(this) }
        val viewHolder = v.tag as ViewHolder
        val item = getItem(position) as FilterItem
        viewHolder.filterView!!.setImage(background)
        val filter = FilterEffects.createFilter(context, item.getType())
        viewHolder.filterView!!.setFilter(filter)
        return v
    }

    inner class ViewHolder(view: View) {
        var filterView: GPUImageView? = view.findViewById(R.id.gpu_filter)
            private set
    }
}
