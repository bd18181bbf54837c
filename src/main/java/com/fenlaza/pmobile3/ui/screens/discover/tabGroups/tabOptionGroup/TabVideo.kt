/*
 * Inflates the video tab's layout into a view binding and returns its root; the fragment has no
 * other behavior.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups.tabOptionGroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.databinding.FragmentTabVideoBinding
import com.fenlaza.pmobile3.ui.common.BaseFragment

class TabVideo : BaseFragment() {
    private var binding: FragmentTabVideoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without the container, so the root's layout params are not resolved against a
        // parent.
        binding = FragmentTabVideoBinding.inflate(inflater)
        return binding?.root
    }
}
