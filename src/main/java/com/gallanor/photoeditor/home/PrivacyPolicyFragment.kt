/*
 * Inflates the privacy policy layout and does nothing else; the privacy test reads the text from
 * the ScrollView's first child.
 */
package com.gallanor.photoeditor.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gallanor.photoeditor.R

/**
 * Shows the privacy policy text.
 */
class PrivacyPolicyFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false)
    }
}
