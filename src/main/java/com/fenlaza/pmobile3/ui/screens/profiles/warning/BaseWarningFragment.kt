/*
 * Holds the view binding for warning screens: each subclass supplies its binding through
 * provideViewBinding, and onCreateView stores it and returns its root.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.warning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.ui.common.BaseFragment

abstract class BaseWarningFragment<V: ViewBinding>: BaseFragment() {
    /**
     * Lateinit, so reading it before onCreateView throws.
     */
    lateinit var viewBinding: V

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = provideViewBinding(inflater, container)
        return viewBinding.root
    }

    abstract fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): V
}
