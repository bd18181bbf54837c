/*
 * Shows a fixed invalid-link message with its icon inside the shared no-data layout. A back button
 * leaves the screen through the activity's back dispatcher.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentInvalidLinkBinding
import com.fenlaza.pmobile3.extensions.setTopDrawable
import com.fenlaza.pmobile3.ui.common.BaseFragment

class InvalidLinkScreen : BaseFragment() {

    private var binding: FragmentInvalidLinkBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing the container with attachToParent false gives the root the parent's layout
        // params but leaves attaching to the fragment manager.
        binding = FragmentInvalidLinkBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            iclLayoutNodata.tvNodata.text = getString(R.string.thisLinkIsNotValid)
            iclLayoutNodata.tvNodata.setTopDrawable(R.drawable.ic_invalid_link)
            btBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so keeping the binding would hold the destroyed view
        // tree in memory.
        binding = null
    }
}
