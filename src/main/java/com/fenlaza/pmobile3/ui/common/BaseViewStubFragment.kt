/*
 * Defers inflating a fragment's real layout until the fragment is visible, showing a wrapper with
 * a ViewStub and progress bar in the meantime. onCreateView inflates only the wrapper and sets the
 * stub's layout. The stub is inflated either right there, if the fragment is already marked
 * visible, or later in onResume. After inflation the subclass builds its view in
 * onCreateViewAfterViewStubInflated, and the progress bar is hidden.
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.fenlaza.pmobile3.databinding.FragmentViewstubBinding

abstract class BaseViewStubFragment : BaseFragment() {

    /**
     * Guards the one-time inflation of each ViewStub, which cannot be inflated a second time.
     */
    private var mHasInflated = false
    override var mIsVisibleWithUser = false
    private var mViewStub: ViewStub? = null
    private var mFragmentViewStubBinding: FragmentViewstubBinding? = null
    /**
     * Kept so a deferred inflation in onResume still receives the bundle given to onCreateView.
     */
    private var mSavedInstanceState: Bundle?= null

    protected abstract val viewStubLayoutResource:Int

    protected abstract fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mFragmentViewStubBinding = FragmentViewstubBinding.inflate(inflater, container, false)

        mViewStub = mFragmentViewStubBinding?.fragmentViewStub
        mViewStub?.layoutResource = viewStubLayoutResource
        mSavedInstanceState = savedInstanceState

        //to case user not has resume browsed (tab 2 invisible), we must set visible user for this tab, so we inflate view in 'onCreateView'
        if (mIsVisibleWithUser && !mHasInflated){
            val inflatedView = mViewStub!!.inflate()

            onCreateViewAfterViewStubInflated(inflatedView, mSavedInstanceState)

            afterViewStubInflated(mFragmentViewStubBinding?.root)
        }
        return mFragmentViewStubBinding?.root
    }

    protected fun afterViewStubInflated(originalViewContainerWithViewStub: View?) {
        mHasInflated = true

        originalViewContainerWithViewStub?.let {
            mFragmentViewStubBinding?.inflateProgressbar?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        mIsVisibleWithUser = true

        mViewStub?.apply {
            if (!mHasInflated){
                val inflatedView = inflate()

                onCreateViewAfterViewStubInflated(inflatedView, mSavedInstanceState)

                afterViewStubInflated(view)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view brings a new stub, so the next onCreateView or onResume must inflate again.
        mHasInflated = false
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause so that a view recreated while the fragment is hidden waits for
        // onResume before inflating.
        mIsVisibleWithUser = false
    }

    override fun onDetach() {
        super.onDetach()
        mHasInflated = false

    }
}
