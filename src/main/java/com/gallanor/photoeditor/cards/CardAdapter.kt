/*
 * Lists DirectoryPair entries in a RecyclerView as card images, each loaded from app assets by its
 * dirName and tinted black. Binding writes the row position into the image view's tag, and a click
 * reads that tag back, reloads the same asset and hands the bitmap to ImageShare as the selected
 * image. The constructor keeps the list it is given rather than a copy, and getDataSet returns
 * that same list, so changes made to it need the usual adapter notifications.
 */
package com.gallanor.photoeditor.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gallanor.photoeditor.R
import com.gallanor.photoeditor.frames.share.ImageShare
import com.gallanor.photoeditor.settings.DirectoryPair
import com.gallanor.photoeditor.util.AppUtils
import com.gallanor.photoeditor.util.ThumbnailCache

class CardAdapter(dataSet: ArrayList<DirectoryPair>, mContext: Context) : RecyclerView.Adapter<CardAdapter.ViewHolder?>() {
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
        // The position is stored as a string because the click handler parses it back. A recycled
        // view gets its new position here, so clicks follow the current binding.
        viewHolder.getImageView().tag = position.toString()
        viewHolder.getImageView().setColorFilter(ContextCompat.getColor(context, R.color.black))
        viewHolder.getImageView().setImageBitmap(
            AppUtils.loadAssetBitmap(
                dataSet[position].dirName,
                context
            )
        )
        viewHolder.getImageView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    // A tag that isn't a number, or an index past the end of the list, throws
                    // here; the catch below turns that into a logged no-op.
                    val index:Int=Integer.parseInt(v.getTag().toString())
                    ImageShare.setSelectedBitmap(
                        AppUtils.loadAssetBitmap(
                            dataSet[index].dirName,
							context
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val view:View = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.photo_editor_abc_card_row, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    inner class ViewHolder // Provide a reference to the views for each data item
        (view:View) : RecyclerView.ViewHolder(view) {
        private var imageView: ImageView = itemView.findViewById(R.id.imgPIPFramePreview)

        fun getImageView(): ImageView {
            return imageView
        }
    }
}
