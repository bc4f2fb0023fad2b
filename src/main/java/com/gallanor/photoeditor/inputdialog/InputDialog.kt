/*
 * A full-screen translucent dialog for editing the text of a target TextView, with a live counter
 * of how much of a 33-unit width limit is left. The constructor inflates the views, and
 * setTargetView then copies in the current text. Either the keyboard Done action or the done view
 * runs submit, which rejects input over the limit and otherwise dismisses and hands the text to
 * the OnConfirmListener. show opens the keyboard after a delay, and dismiss hides it.
 */
package com.gallanor.photoeditor.inputdialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.gallanor.photoeditor.R
import com.gallanor.photoeditor.util.AppUtils

class InputDialog(private val context: Context) :
    Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
    private val DEFAULT_TEXT: String = context.getString(R.string.double_click_input_text)
    private lateinit var doneView: TextView
    private lateinit var editText: EditText
    private lateinit var countView: TextView
    private var targetView: TextView? = null
    private var confirmListener: OnConfirmListener? = null
    /**
     * The counter text doubles as the limit check: a measured width of 35 makes it read -2, so
     * submit shows a toast and keeps the dialog open.
     */
    private fun submit() {
        if (countView.text.toString().toInt() < 0) {
            Toast.makeText(
                context,
                context.getString(R.string.over_text_limit),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        dismiss()
        // With no listener set, the edit is dropped after dismissing; empty input is passed as an
        // empty string.
        confirmListener?.onConfirm(
            targetView,
            if (TextUtils.isEmpty(editText.text)) "" else editText.text.toString()
        )
    }

    private fun initViews() {
        setContentView(R.layout.view_input_dialog)
        doneView = findViewById(R.id.tv_action_done)
        editText = findViewById(R.id.et_bubble_input)
        countView = findViewById(R.id.tv_show_count)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                // Show how much of the limit of 33 is left; turn red once it is exceeded
                val width = AppUtils.measureTextWidth(charSequence)
                countView.text = (33 - width).toString()
                if (width > 33) countView.setTextColor(context.resources.getColor(R.color.red_e73a3d)) else countView.setTextColor(
                    context.resources.getColor(R.color.grey_8b8b8b)
                )
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
                return@setOnEditorActionListener true
            }
            false
        }
        doneView.setOnClickListener { v -> submit() }
    }

    override fun dismiss() {
        super.dismiss()
        val imm =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard on every dismissal path, including the one submit takes.
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun setTargetView(targetView: TextView) {
        this.targetView = targetView
        // A target still showing the placeholder opens with an empty editor rather than the
        // placeholder text.
        if (DEFAULT_TEXT == targetView.text) {
            editText.setText("")
        } else {
            editText.setText(targetView.text)
            // Places the cursor after the copied text.
            editText.setSelection(targetView.text.length)
        }
    }

    fun setOnConfirmListener(confirmListener: OnConfirmListener?) {
        this.confirmListener = confirmListener
    }

    interface OnConfirmListener {
        fun onConfirm(targetView: View?, text: String?)
    }

    /**
     * Runs after DEFAULT_TEXT is set, so the lateinit views exist before any public method uses
     * them.
     */
    init {
        initViews()
    }

    override fun show() {
        super.show()
        // Handler() binds to the calling thread's looper, so show must be called on a thread that
        // has one, such as the main thread.
        Handler().postDelayed({
            val imm =
                editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }, 500)
    }
}
