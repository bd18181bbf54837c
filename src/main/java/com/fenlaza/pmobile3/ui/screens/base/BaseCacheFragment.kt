/*
 * Caches one view binding for the fragment's lifetime, so each time the view is recreated the same
 * hierarchy is returned instead of being inflated again. onCreateView asks subclasses for the
 * binding only while none is held. onViewCreated passes them a flag that is false on the first
 * setup and true afterwards, unless setIsViewCreated changes it.
 */
package com.fenlaza.pmobile3.ui.screens.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.ui.common.BaseFragment

abstract class BaseCacheFragment<T : ViewBinding> : BaseFragment() {

    var mBinding: T? = null
        protected set

    private var isViewCreated: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = onCreateBinding(inflater, container, savedInstanceState)
        }
        return mBinding?.root
    }

    abstract fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): T?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onViewInitialized(view, savedInstanceState, isViewCreated)
        isViewCreated = true
    }

    override fun getView(): View? {
        // Falls back to the cached root whenever the framework holds no view, such as before
        // onCreateView has returned.
        return super.getView() ?: mBinding?.root
    }

    fun setIsViewCreated(isShow: Boolean) {
        this.isViewCreated = isShow
    }

    abstract fun onViewInitialized(
        view: View, savedInstanceState: Bundle?, isViewCreated: Boolean
    )
}
