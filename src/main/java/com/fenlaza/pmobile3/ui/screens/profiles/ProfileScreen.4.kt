package com.fenlaza.pmobile3.ui.screens.profiles

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentProfileScreenBinding
import com.fenlaza.pmobile3.databinding.LayoutSupportProfileBinding
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.ui.common.BaseViewStubFragment
import com.fenlaza.pmobile3.ui.common.DeeplinkCallBack

class ProfileScreen :
    BaseViewStubFragment(),
    DeeplinkCallBack {

    private var mProfileScreenBinding: FragmentProfileScreenBinding? = null

    /**
     * Returns null and sets no text while the binding is unset.
     */
    private fun initTitle(): FragmentProfileScreenBinding? {
        return mProfileScreenBinding?.apply {
            layoutProfileHeader.text = getString(R.string.meLabel)
            layoutProfileR1.apply {
                tvActivity.text = getString(R.string.activityLabel)
                tvAccount.text = getString(R.string.accountLabel)
                tvSmartPark.text = getString(R.string.smartParkLabel)
                tvSupport.text = getString(R.string.support)

                initSupportView(layoutSupportProfileR1)
            }

            layoutProfileR2.apply {
                accountList.apply {
                    tvTitle.text = getString(R.string.accountLabel)
                    tvSwitchAccount.text = getString(R.string.switchAccount)
                }
                tvSmartPark.text = getString(R.string.smartParkLabel)
                tvSupport.text = getString(R.string.support)
                tvMilestone.text = getString(R.string.milestoneLabel)

                initSupportView(layoutSupportProfileR2)
            }
        }
    }

    /**
     * Shared by both profile layouts so their help texts stay the same.
     */
    private fun initSupportView(supportView: LayoutSupportProfileBinding) {
        supportView.apply {
            tvHelpService.text = getString(R.string.helpCentreLabel)
            tvDescriptionHelp.text = getString(R.string.feedbacks)
        }
    }

    private var isAppsflyerDigitalAsset = false
    private fun onHandlerAppsflyerDigitalAsset() {
        // Set before the request so the flag is already true whenever the status result is
        // handled.
        isAppsflyerDigitalAsset = true
        getDigitalAssetWalletViewModel().getDigitalAssetWalletEnableStatus()
    }

    fun onHandleScreenerDeeplink(screenName: String?) {
        // Without a context the deeplink is dropped and no navigation happens.
        context?.let {
            getMProfileViewModel().getProfileItem(
                it,
                isAccountHolder(),
                getSettingGeneralApp().isOnRound2Gamification()
            ) {
                // The bundle is built inside the callback, so mProductAccess is read when
                // getProfileItem calls back rather than when the deeplink arrives.
                val bundle = Bundle().apply {
                    putParcelable("PRODUCT_ACCESS_KEY", getMProfileViewModel().mProductAccess)
                    putString("KEY_SCREEN_NAME", screenName)
                }
                setNavigate(R.id.nav_graph_screener, bundle, true)
            }
        }
    }

    private var firstToDeeplink = false
    fun onHandleMarketDataDeeplink(screenName: String?) {
        if (firstToDeeplink) {
            firstToDeeplink = false
            // The flag is cleared before the coroutine is launched, so further calls while
            // navigation is still waiting for resume start no second navigation.
            lifecycleScope.launchWhenResumed {
                context?.let {
                    val isAccountHolder = isAccountHolder()
                    val bundle = bundleOf(
                        "KEY_HANDLE_DEEP_LINK_SCREEN_NAME" to screenName,
                    )
                    setNavigate(R.id.toMarketDataScreen, bundle, isAccountHolder)
                }
            }
        }
    }

    internal fun showShimmerMilestone(isShow: Boolean) {
        // Work waits until the fragment is resumed; if the binding is gone by then, nothing is
        // changed.
        lifecycleScope.launchWhenResumed {
            mProfileScreenBinding?.let { mProfileScreenBinding ->
                mProfileScreenBinding.layoutProfileR2?.apply {
                    // Only toggle the milestone views while the milestone title is shown
                    if (tvMilestone.visibility == View.VISIBLE) {
                        tvMilestone.visibility = if (isShow) View.GONE else View.VISIBLE
                        cvMilestone.visibility = if (isShow) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

}
