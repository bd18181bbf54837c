/*
 * Shows the detail of one reward and lets the user redeem it, or buy it when it comes from the
 * shop. onCreate hands the fragment arguments to RewardsR2ViewModel, and loadData asks it for the
 * reward detail. Observers on that view model's LiveData then bind the result into the text views,
 * two HTML web views and an image. The same data decides whether the action area is a plain status
 * button or a MotionLayout swipe control. Completing the swipe locks the control and calls
 * buyCoupon or redeemCoupon. Every error path calls resetViewSwipeButton so the user can swipe
 * again.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.databinding.FragmentRewardsDetailScreenBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.glide.loadCropImage
import com.fenlaza.pmobile3.extensions.glide.loadImage
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.profileModel.RewardModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showCommonDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.utils.openBrowser
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.RewardsR2ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardsR2DetailScreen : BaseFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView. Every use goes through
     * ?., so a callback that arrives after the view is destroyed does nothing.
     */
    private var mBinding: FragmentRewardsDetailScreenBinding? = null
    private val mRewardsViewModel by viewModels<RewardsR2ViewModel>()
    /**
     * Scoped to the dash-board navigation graph rather than to this fragment, so it is shared with
     * other screens in that graph. Here it is read only for the open-account status in
     * isAccountHolder.
     */
    private val mDashBoardViewModel by navGraphViewModels<DashBoardViewModel>(R.id.nav_graph_dash_board)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so the view model already holds the arguments when loadData
        // and the observers use it.
        mRewardsViewModel.initData(arguments)
    }

    override fun loadData() {
        super.loadData()
        clearProgress()
        mRewardsViewModel.getRewardDetail()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentRewardsDetailScreenBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered on viewLifecycleOwner, so they are removed together with
        // the view.
        initListener()
        initObserve()
        setUpViewDefault()
    }

    private fun setUpViewDefault() {
        mBinding?.apply {
            ivGiftCoupon.loadImage(R.drawable.gift_coupon)
            // The same theme-dependent drawable is used both as the foreground and as the image.
            // The foreground becomes null when the fragment has no context.
            ivBackgroundCoupon.foreground =
                context?.let {
                    ContextCompat.getDrawable(
                        it,
                        if (getSettingGeneralApp().theme === ThemeApp.Dark) R.drawable.bg_coupon
                        else R.drawable.bg_coupon_light
                    )
                }
            ivBackgroundCoupon.setImageResource(
                if (getSettingGeneralApp().theme === ThemeApp.Dark) R.drawable.bg_coupon
                else R.drawable.bg_coupon_light
            )
        }
    }

    private fun initObserve() {
        // A successful detail load binds the reward, then shows or hides the coupon-code row as
        // the view model decides. It can also open the external page straight away, without a tap.
        mRewardsViewModel.mRewardsDetailLiveData.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = { model ->
                if (model != null) {
                    onBindData(model.data)
                    mBinding?.layoutViewCouponCode?.visibility =
                        if (mRewardsViewModel.isShowCouponCode()) View.VISIBLE else View.GONE

                    if (mRewardsViewModel.isOpenMoomentsPage()) openMoomentPage(mRewardsViewModel.getMoomentsUrl())
                }
            })
        }

        mRewardsViewModel.mBuyCouponLiveData.observe(viewLifecycleOwner) {
            // A failed purchase resets the swipe control. On success the status is set to "BUY"
            // before the inventory detail is requested.
            it.handleResult(onHandleError = { resetViewSwipeButton(); false }, onSuccess = {
                    mRewardsViewModel.setCurrentStatus("BUY")
                    mRewardsViewModel.getRewardInventoryDetail()
                }
            )
        }

        mRewardsViewModel.mRewardsShopDetailLiveData.observe(viewLifecycleOwner) {
            // A null model still rebinds the screen. onBindData then clears the title, code and
            // expiry.
            it.handleResult(onHandleError = { resetViewSwipeButton(); false }, onSuccess = { model ->
                    onBindData(model?.data)
                }
            )
        }

        mRewardsViewModel.mRedeemCouponLiveData.observe(viewLifecycleOwner) {
            // After a redeem, a "mooments" reward reloads its inventory detail so that its new
            // state can be shown. An "other" or welcome-gift reward navigates through the parent
            // fragment to the success screen. Any other kind only records the "REDEEM" status.
            it.handleResult(onHandleError = { resetViewSwipeButton(); false }, onSuccess = {
                    mRewardsViewModel.setCurrentStatus("REDEEM")
                    if (mRewardsViewModel.isMooments()) {
                        mRewardsViewModel.getRewardInventoryDetail()
                    } else if (mRewardsViewModel.isOther() || mRewardsViewModel.isWellComeGiftCoupon()) {
                        parentFragment?.findNavController()
                            ?.navigate(R.id.toSuccessfullyRedeemedScreen)
                    }
                }
            )
        }
    }

    /**
     * Called when the user lacks coins. It frees the swipe control and shows an error toast with a
     * coin icon, and a null message becomes an empty text.
     */
    override fun showNotEnoughCoin(message: String?) {
        resetViewSwipeButton()
        activity?.showCustomToast(
            message = message.orEmpty(),
            isError = true,
            icon = R.drawable.icon_coins
        )
    }

    private fun initListener() {
        mBinding?.apply {
            // Both views send their clicks to onClick below, which tells them apart by reference.
            tvNameRewards.setOnClickListener(this@RewardsR2DetailScreen)
            tvButtonStatusRedeem.setOnClickListener(this@RewardsR2DetailScreen)

            iclSwipeButton.layLockMain.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

                override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    motionLayout?.let {
                        // Only a transition that completes at the end state counts as a swipe. A
                        // drag released back at the start completes at the start id and is
                        // ignored.
                        if (currentId == it.endState) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                // The control is locked before the 300 ms pause and the request,
                                // so it cannot be swiped a second time while the request runs.
                                setViewRedeemed()
                                delay(300)
                                if (mRewardsViewModel.isShop()) {
                                    handleShopReward()
                                } else {
                                    // The tracking event is sent only for redeeming, with the
                                    // trimmed reward title. Shop purchases do not send it.
                                    AppsflyerManager.onSendEventTracking(
                                        context,
                                        "RewardName",
                                        "reward_name",
                                        tvNameRewards.text.toString().trim()
                                    )
                                    mRewardsViewModel.redeemCoupon()
                                }
                            }
                        }
                    }
                }

                override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
            })

            layoutViewCouponCode.setOnClickListener {
                openMoomentPage(mRewardsViewModel.getMoomentsUrl())
            }
        }
    }

    private fun handleShopReward() {
        // Only an account holder may buy. Everyone else gets a dialog, and both of its buttons
        // free the swipe control. The second button also opens the dashboard with GO_TO_TAB_TRADE
        // set to true.
        if (isAccountHolder()) {
            mRewardsViewModel.buyCoupon(getSettingGeneralApp().language.valueOfLanguage)
        } else {
            context?.let { ctx ->
                val message = getString(R.string.messageAccountUnlockReward)
                ctx.showCommonDialog(
                    message = message,
                    textFirstButton = getString(R.string.iGotItLabel),
                    textSecondButton = getString(R.string.openAccountLabel),
                    onClickFirstButton = {
                        resetViewSwipeButton()
                    }, onClickSecondButton = {
                        resetViewSwipeButton()
                        parentFragment?.findNavController()
                            ?.navigate(R.id.dashBoardScreen, bundleOf("GO_TO_TAB_TRADE" to true))
                    })
            }

        }
    }

    private fun isAccountHolder(): Boolean {
        // Both conditions must hold. The open-account status must match the approval status,
        // ignoring case. The stored account number must be non-empty. A null status makes the
        // Kotlin String?.equals(..., true) call return false, so the user counts as no account
        // holder.
        return mDashBoardViewModel.mOpenAccount.value.equals(
            PageTradeStatus.STATUS_APPROVAL.status,
            true
        ) && PrefUser.getAccountNo().isNotNullOrEmpty()
    }

    private fun openMoomentPage(url: String?) {
        // Nothing opens when the fragment has no context.
        context?.openBrowser(url)
    }

    private fun setViewRedeemed() {
        // Turns the knob into a "done" state. It disables the MotionLayout and its touch handling,
        // then swaps in the redeemed background, a check icon and 11dp horizontal padding.
        mBinding?.iclSwipeButton?.apply {
            layLockMain.isEnabled = false
            layLockMain.setInteractionEnabled(false)
            ivSwipe.background = ContextCompat.getDrawable(ivSwipe.context, R.drawable.bg_swipe_button_redeemed)
            ivSwipe.setImageResource(R.drawable.ic_vector_done_v)
            ivSwipe.setPadding(
                resources.getDimensionPixelOffset(R.dimen.dp11),
                resources.getDimensionPixelOffset(R.dimen.dp0),
                resources.getDimensionPixelOffset(R.dimen.dp11),
                resources.getDimensionPixelOffset(R.dimen.dp0)
            )
            (ivSwipe.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.rightMargin =
                    resources.getDimensionPixelOffset(R.dimen.dp4_5) }
        }
    }

    private fun resetViewSwipeButton() {
        // Undoes setViewRedeemed. It re-enables touch, restores the arrow icon with 14dp padding,
        // and moves the transition back to progress 0 so the knob sits at its start. All of this
        // is skipped when there is no context.
        mBinding?.iclSwipeButton?.apply {
            context?.let { ctx ->
                layLockMain.isEnabled = true
                layLockMain.setInteractionEnabled(true)
                ivSwipe.background = ContextCompat.getDrawable(ctx, R.drawable.bg_swipe_button_r2)
                ivSwipe.setImageResource(R.drawable.ic_next_regular)
                ivSwipe.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.dp14),
                    resources.getDimensionPixelOffset(R.dimen.dp0),
                    resources.getDimensionPixelOffset(R.dimen.dp14),
                    resources.getDimensionPixelOffset(R.dimen.dp0)
                )
                layLockMain.setProgress(START_PROGRESS_MOTION)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            // Branches compare the clicked view by reference against the bound views.
            when (v) {
                tvNameRewards -> {
                    onBackPressed()
                    return
                }

                tvButtonStatusRedeem -> {
                    // The label text acts as state. bindButton sets the redeem label only for
                    // inventory rewards whose provider is not "PHILLIP". For a mooments reward
                    // showing that label, a tap redeems at once, with no swipe.
                    if (mRewardsViewModel.isMooments() && tvButtonStatusRedeem.text == context?.getString(R.string.redeemLabel)) {
                        mRewardsViewModel.redeemCoupon()
                        return
                    }

                    // In the shop, the unavailable label is shown on a button left enabled, so its
                    // taps arrive here and are ignored. Any other label swaps the button for a
                    // reset swipe control that reads "swipe to redeem".
                    if (tvButtonStatusRedeem.text != context?.getString(R.string.unavailableCouponLabel)) {
                        iclSwipeButton.tvSwipeRedeem.text = getString(R.string.swipeToRedeemLabel)
                        resetViewSwipeButton()
                        onSwitchViewSwipeButton(true)
                    }
                }
            }
        }
    }

    private fun onSwitchViewSwipeButton(isSwitch: Boolean) {
        // The button and the swipe control are kept mutually exclusive: exactly one is visible.
        mBinding?.apply {
            tvButtonStatusRedeem.isVisible = !isSwitch
            iclSwipeButton.root.isVisible = isSwitch
        }
    }

    private fun onBindData(data: RewardModel?) {
        mBinding?.apply {
            tvNameRewards.text = data?.title
            tvValueCode.text = data?.code
            tvValueExpiryDate.text = data?.expiry

            // Zoom controls are disabled. The client repaints the background and text colours and
            // sets the text size once the page has loaded, because the JS can only act on a
            // finished page.
            wvValueTermsConditions.settings.builtInZoomControls = false
            wvValueTermsConditions.settings.displayZoomControls = false
            wvValueTermsConditions.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    wvValueTermsConditions.applyBgColorJS(
                        R.color.colorMainBackground,
                        R.color.colorRegular,
                        TEXT_SIZE_WEB_VIEW
                    )
                    super.onPageFinished(view, url)
                }
            }

            wvValueTermsConditions.loadDataWithBaseURL(
                "file:///android_asset/",
                if (data?.termAndConditions.isNotNullOrEmpty()) "$DEFINE_CSS${data?.termAndConditions}" else DEFINE_CSS,
                "text/html",
                "utf-8",
                null
            )

            wvValueDescription.settings.builtInZoomControls = false
            wvValueDescription.settings.displayZoomControls = false
            wvValueDescription.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    wvValueDescription.applyBgColorJS(
                        R.color.colorMainBackground,
                        R.color.colorRegular,
                        TEXT_SIZE_WEB_VIEW
                    )
                    super.onPageFinished(view, url)
                }
            }
            wvValueDescription.loadDataWithBaseURL(
                "file:///android_asset/",
                if (data?.description.isNotNullOrEmpty()) "$DEFINE_CSS${data?.description}" else DEFINE_CSS,
                "text/html",
                "utf-8",
                null
            )

            // With no image, the view shrinks to 67dp and shows a placeholder. Otherwise it is
            // 220dp tall and the image is loaded cropped. The height falls back to 0 when there
            // are no resources.
            if (data?.image.isNullOrEmpty()) {
                ivRewards.layoutParams =
                    (ivRewards.layoutParams as? LinearLayout.LayoutParams)?.apply {
                        height = ivRewards.context?.resources?.getDimension(R.dimen.dp67)?.toInt()
                            ?: 0
                    }
                ivRewards.setImageResource(R.drawable.image_reward_empty)
            } else {
                ivRewards.layoutParams =
                    ivRewards.layoutParams.apply {
                        height = ivRewards.context?.resources?.getDimension(R.dimen.dp220)?.toInt()
                            ?: 0
                    }
                ivRewards.loadCropImage(data?.image)
            }

            // The action control is chosen after the fields are bound, from the same data.
            bindButton(this, data)

            // A reward flagged to hide its coupon code always hides it. Otherwise the view model
            // decides.
            if (data?.isHideCouponCode == true) {
                clCouponCode.hide()
            } else {
                clCouponCode.isVisible = !mRewardsViewModel.isNeedHideCouponCode()
            }
        }
    }

    private fun bindButton(binding: FragmentRewardsDetailScreenBinding, data: RewardModel?) {
        // Shop rewards are handled on their own. Otherwise the status string chooses the control.
        // "EXPIRED" and "REDEEMED" show a disabled label with the relevant date. Any other status
        // shows the swipe control for a welcome gift. An inventory item gets a button, and every
        // remaining case gets a disabled "redeemed on" label.
        if (mRewardsViewModel.isShop()) {
            bindButtonInShop(binding, data)
        } else when (data?.status) {
            "EXPIRED" -> {
                onSwitchViewSwipeButton(false)
                binding.tvButtonStatusRedeem.apply {
                    text = context?.getString(R.string.expiredOnLabel, data?.expiry)
                    isEnabled = false
                }
            }

            "REDEEMED" -> {
                onSwitchViewSwipeButton(false)
                binding.tvButtonStatusRedeem.apply {
                    text = context?.getString(R.string.redeemedOnLabel, data?.redeemOnValue)
                    isEnabled = false
                }
            }

            else -> {
                if (mRewardsViewModel.isWellComeGiftCoupon()) {
                    onSwitchViewSwipeButton(true)
                } else if (mRewardsViewModel.isMyInventory()) {
                    onSwitchViewSwipeButton(false)
                    binding.tvButtonStatusRedeem.apply {
                        // A provider of "PHILLIP" shows a disabled pending label. Any other
                        // provider, including null, shows an enabled redeem label that onClick
                        // recognises.
                        text = if (data?.provider == "PHILLIP") getString(R.string.penddingLabel) else getString(R.string.redeemLabel)
                        isEnabled = data?.provider != "PHILLIP"
                    }
                } else {
                    onSwitchViewSwipeButton(false)
                    binding.tvButtonStatusRedeem.apply {
                        text = context?.getString(R.string.redeemedOnLabel, data?.redeemOnValue)
                        isEnabled = false
                    }
                }
            }
        }
    }

    private fun bindButtonInShop(binding: FragmentRewardsDetailScreenBinding, data: RewardModel?) {
        // "UNAVAILABLE" gives a dimmed button (alpha 0.6) that stays clickable. Any other status
        // shows the swipe control with a buy label.
        if (data?.status == "UNAVAILABLE") {
            onSwitchViewSwipeButton(false)
            binding.tvButtonStatusRedeem.apply {
                text = context?.getString(R.string.unavailableCouponLabel)
                isEnabled = true
                alpha = 0.6f
            }
        } else {
            // The price is the coin point value as text. For example, 150 gives "150", and a
            // missing coin value or point value gives "0".
            binding.iclSwipeButton.tvSwipeRedeem.text = getString(
                R.string.buywithLabel,
                (data?.coinValue?.pointValue ?: 0).toString()
            )
            onSwitchViewSwipeButton(true)
        }
    }

    companion object {
        const val MARGIN_ICON_V = R.dimen.dp4_5
        const val PADDING_HOZ_ICON_NEXT = R.dimen.dp14
        const val PADDING_VER_ICON_NEXT = R.dimen.dp0
        const val PADDING_ICON_V = R.dimen.dp11
        /**
         * Passed to applyBgColorJS as the text size inside both web views.
         */
        const val TEXT_SIZE_WEB_VIEW = "13px"
        /**
         * Prepended to every HTML body so that reward.css from the app assets styles the
         * description and the terms.
         */
        const val DEFINE_CSS = "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/gamification/reward.css\" />"
        /**
         * Progress 0 is the start of the swipe transition, where resetViewSwipeButton puts the
         * knob back.
         */
        const val START_PROGRESS_MOTION = 0F
    }
}
