/*
 * Displays one image URL in a dialog. newInstance stores the URL in the arguments bundle, and
 * onCreateView reads it back into a bare ImageView that is the whole dialog content.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.fenlaza.pmobile3.extensions.glide.loadImage

/**
 * An image of an article shown on its own; a tap closes it.
 */
class ShowImageDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_IMAGE_URL = "ARG_IMAGE_URL"

        /**
         * Build it through newInstance so the URL travels in arguments, which the framework
         * restores when it recreates the fragment.
         */
        fun newInstance(url: String) = ShowImageDialogFragment().apply {
            arguments = bundleOf(ARG_IMAGE_URL to url)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ImageView(inflater.context).apply {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
        loadImage(arguments?.getString(ARG_IMAGE_URL))
        setOnClickListener { dismiss() }
    }
}
