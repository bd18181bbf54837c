/*
 * Shows the third intro page as a Lottie animation, with the asset picked from the saved app theme
 * when the view is created. Pausing hides the animation, and every resume after the first restarts
 * it and makes it visible again.
 */
package com.fenlaza.pmobile3.ui.screens.auth.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.databinding.ItemIntroBinding
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.ui.common.BaseFragment

class StartPageThirdScreen : BaseFragment() {

    private lateinit var mBinding: ItemIntroBinding

    private var mIsLightTheme = false
    /**
     * Set until the first onResume, which returns early, so playAnimation is only called on later
     * resumes, e.g. when returning to this page.
     */
    private var mIsCheckFirst = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = ItemIntroBinding.inflate(layoutInflater)

        // Falls back to the dark asset when there is no context or no saved setting.
        mIsLightTheme = context?.let {
            it.getSettingGeneralApp()?.theme == ThemeApp.Light
        } ?: false

        mBinding.lottie.setAnimation(if (mIsLightTheme) "page_3_light.json" else "page_3.json")

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        if (mIsCheckFirst) {
            mIsCheckFirst = false
            return
        }

        mBinding.lottie.playAnimation()
        mBinding.lottie.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        mBinding.lottie.visibility = View.GONE
    }
}
