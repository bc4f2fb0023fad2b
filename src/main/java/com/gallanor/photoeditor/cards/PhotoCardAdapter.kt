/*
 * Shows DirectoryPair entries in a RecyclerView as untinted card images loaded from app assets by
 * dirName. Clicking a card reloads that asset and hands the bitmap to ImageShare as the selected
 * image. The constructor keeps the list it is given rather than a copy, and getDataSet returns
 * that same list, so edits to it need adapter notifications.
 */
package com.gallanor.photoeditor.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.gallanor.photoeditor.R
import com.gallanor.photoeditor.frames.share.ImageShare
import com.gallanor.photoeditor.settings.DirectoryPair
import com.gallanor.photoeditor.util.AppUtils
import com.gallanor.photoeditor.util.ThumbnailCache

class PhotoCardAdapter(dataSet: ArrayList<DirectoryPair>, mContext: Context) : RecyclerView.Adapter<PhotoCardAdapter.ViewHolder?>() {
    private var dataSet: ArrayList<DirectoryPair> = ArrayList()
    private val context: Context = mContext
    fun getDataSet(): ArrayList<DirectoryPair> {
        return dataSet
    }

    init {
        this.dataSet = dataSet
        ThumbnailCache(mContext)
    }

	override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.getImageView().tag = position.toString()
        viewHolder.getImageView().setImageBitmap(
            AppUtils.loadAssetBitmap(
                dataSet[position].dirName,
                context
            )
        )
        // The listener captures position from this bind call, so a click selects whatever entry
        // sits at that index when clicked. If items are inserted or removed without a rebind, it
        // picks a different entry.
        viewHolder.getImageView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    Integer.parseInt(v.getTag().toString())
                    ImageShare.setSelectedBitmap(
                        AppUtils.loadAssetBitmap(
                            dataSet[position].dirName,
							context
                        )
                    )
                } catch (e: Exception) {
                    // Failures from parsing the tag, indexing the list or loading the asset are
                    // printed, and the click then changes nothing.
                    e.printStackTrace()
                }
            }
        })
    }

	override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot stays false because RecyclerView adds the row to the parent itself.
        val view: View = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.photo_editor_abc_card_row, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    inner class ViewHolder // Provide a reference to the views for each data item
        (view: View) : RecyclerView.ViewHolder(view) {
        private var imageView: ImageView = itemView.findViewById(R.id.imgPIPFramePreview)

        fun getImageView(): ImageView {
            return imageView
        }
    }
}
