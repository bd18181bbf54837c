/*
 * Shows the first intro page by inflating the intro layout and loading either the light or the
 * dark animation asset, based on the saved app theme. The first onResume after the fragment is
 * created is skipped. Each later resume restarts the animation and shows it, and each pause hides
 * it again.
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

class StartPageFirstScreen : BaseFragment() {

    /**
     * Stays true only until the first onResume runs, so the animation is not played or shown on
     * that first resume.
     */
    private var mIsCheckFirst = true
    private var mIsLightTheme = false

    private lateinit var mBinding: ItemIntroBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ItemIntroBinding.inflate(layoutInflater)

        // A null context, missing settings or any theme other than Light compares unequal, so the
        // dark asset is the default.
        mIsLightTheme = context?.getSettingGeneralApp()?.theme == ThemeApp.Light
        if (mIsLightTheme) {
            mBinding.lottie.setAnimation(StartPageScreen.PAGE_1_JSON_LIGHT)
        } else {
            mBinding.lottie.setAnimation(StartPageScreen.PAGE_1_JSON_DARK)
        }

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        if (mIsCheckFirst) {
            mIsCheckFirst = false
            return
        }
        // From the second resume on, the animation restarts and the view becomes visible again
        // after onPause hid it.
        mBinding.lottie.playAnimation()
        mBinding.lottie.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // The view stays hidden from the pause until the next resume plays the animation again.
        mBinding.lottie.visibility = View.GONE
    }
}
