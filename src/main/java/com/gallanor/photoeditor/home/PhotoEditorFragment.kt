/*
 * Builds the editor screen. LayerView draws the selected picture, wrapped in a MatrixDrawable, at
 * the bottom of the stage beneath the tv_label text. A double tap on the label opens an
 * InputDialog, and the text confirmed there replaces the label. Save renders the whole stage into
 * a PNG in My Work. The layer is kept in a field so that onDestroyView can release it.
 */
package com.gallanor.photoeditor.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gallanor.photoeditor.Ouextnaprnu.DrawableLayer
import com.gallanor.photoeditor.Ouextnaprnu.MatrixDrawable
import com.gallanor.photoeditor.R
import com.gallanor.photoeditor.activity.MyWorkActivity
import com.gallanor.photoeditor.inputdialog.InputDialog
import java.io.File

/**
 * The selected picture as a layer with a text label over it; a double tap edits the label, Save
 * writes both into My Work.
 */
class PhotoEditorFragment : Fragment() {
    private var layer: DrawableLayer? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_photo_editor, container, false)
        val stage = rootView.findViewById<FrameLayout>(R.id.fl_stage)
        val label = rootView.findViewById<TextView>(R.id.tv_label)
        // selectedPicture falls back to the first frame when nothing has been picked.
        val picture = MatrixDrawable(BitmapDrawable(resources, PhotoFrameFragment.selectedPicture(requireContext())))
        layer = picture
        // Index 0 puts the picture beneath the stage's other children, so the label is drawn on
        // top of it.
        stage.addView(LayerView(requireContext(), picture), 0)
        val detector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on down keeps the detector receiving the rest of the gesture; without
            // it no double tap would ever be reported.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                editLabel(label)
                return true
            }
        })
        label.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
        rootView.findViewById<View>(R.id.btn_save).setOnClickListener { save(stage) }
        return rootView
    }

    private fun editLabel(label: TextView) {
        val dialog = InputDialog(requireContext())
        dialog.setTargetView(label)
        dialog.setOnConfirmListener(object : InputDialog.OnConfirmListener {
            // Null or empty text brings back the double-click hint instead of leaving the label
            // blank.
            override fun onConfirm(targetView: View?, text: String?) {
                (targetView as TextView).text =
                    if (text.isNullOrEmpty()) getString(R.string.double_click_input_text) else text
            }
        })
        dialog.show()
    }

    private fun save(stage: View) {
        // The bitmap takes the stage's current size, and stage.draw paints both the layer view and
        // the label into it; before layout both sizes are 0, and createBitmap then throws
        // IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(stage.width, stage.height, Bitmap.Config.ARGB_8888)
        stage.draw(Canvas(bitmap))
        // The millisecond timestamp keeps the names of separate saves apart and lets My Work sort
        // them by time.
        val work = File(MyWorkActivity.workFolder(requireContext()), "work_${System.currentTimeMillis()}.png")
        work.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    override fun onDestroyView() {
        layer?.release()
        super.onDestroyView()
    }

    /**
     * Draws a layer fitted into the view through the layer's matrix.
     */
    private class LayerView(context: Context, private val layer: DrawableLayer) : View(context) {
        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            val source = RectF(0f, 0f, layer.getWidth().toFloat(), layer.getHeight().toFloat())
            // CENTER keeps the aspect ratio and centres the result: a 200x100 layer in a 400x400
            // view is scaled by 2 to 400x200 and shifted 100 down.
            layer.matrix.setRectToRect(source, RectF(0f, 0f, w.toFloat(), h.toFloat()), Matrix.ScaleToFit.CENTER)
        }

        override fun onDraw(canvas: Canvas) {
            layer.draw(canvas)
        }
    }
}
