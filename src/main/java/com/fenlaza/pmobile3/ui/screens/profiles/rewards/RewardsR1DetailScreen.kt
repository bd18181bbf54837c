/*
 * Shows one reward's details and lets the user redeem its coupon with a swipe. onCreate reads a
 * RewardModel from the arguments, loadData sends its awardedId and code to RewardsR1ViewModel, and
 * initData fills the views when the details LiveData succeeds. Tapping the status button swaps it
 * for a swipe control. Completing the swipe locks the control, sends a tracking event and calls
 * redeemCoupon with the code from the latest details. A successful redeem reloads the details, and
 * an error restores the swipe control so the user can try again.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.rewards

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.databinding.FragmentRewardsDetailScreenBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.extensions.glide.loadCropImage
import com.fenlaza.pmobile3.extensions.glide.loadImage
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.profileModel.RewardDetailsResponseModel
import com.fenlaza.pmobile3.model.profileModel.RewardModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.gamification.RewardsR1ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardsR1DetailScreen : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through mBinding? so calls
     * made while no view exists do nothing.
     */
    private var mBinding: FragmentRewardsDetailScreenBinding? = null
    private val mRewardsViewModel: RewardsR1ViewModel by viewModels()
    /**
     * Starts as an empty RewardModel so loadData always has a model; its null ids are sent as
     * empty strings.
     */
    private var itemRewards: RewardModel = RewardModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and up use the typed getParcelable, older versions the untyped call with a
            // safe cast; a missing argument or a value of another type falls back to an empty
            // RewardModel.
            itemRewards = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "KEY_ID_REWARDS_TO_DETAIL",
                    RewardModel::class.java
                )
            } else {
                it.getParcelable<Parcelable>("KEY_ID_REWARDS_TO_DETAIL") as? RewardModel
            } ?: RewardModel()
        }
    }

    override fun loadData() {
        super.loadData()
        // The result arrives through mRewardsDetailLiveData, which initObserve watches.
        mRewardsViewModel.getRewardDetails(
            itemRewards.awardedId.orEmpty(),
            itemRewards.code.orEmpty()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and does not attach the layout to
        // container.
        mBinding = FragmentRewardsDetailScreenBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to the destroyed views.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are set up again for each new view.
        initListener()
        initObserve()
        setUpViewDefault()
    }

    private fun setUpViewDefault() {
        // Initial state shows the status button and hides the swipe control; the swipe root is set
        // to GONE here after onSwitchViewSwipeButton(false) has already done so.
        mBinding?.apply {
            clCouponCode.visibility = View.VISIBLE
            onSwitchViewSwipeButton(false)
            ivGiftCoupon.loadImage(R.drawable.gift_coupon)
            iclSwipeButton.root.visibility = View.GONE
            // The same theme-dependent coupon drawable serves as both foreground and image; with
            // no context the foreground is set to null.
            ivBackgroundCoupon.foreground = context?.let {
                ContextCompat.getDrawable(
                    it, if (getSettingGeneralApp().theme == ThemeApp.Dark) R.drawable.bg_coupon
                    else R.drawable.bg_coupon_light
                )
            }
            ivBackgroundCoupon.setImageResource(
                if (getSettingGeneralApp().theme == ThemeApp.Dark) R.drawable.bg_coupon
                else R.drawable.bg_coupon_light
            )
        }
    }

    private fun initObserve() {
        // Only success is handled here; a null rewardDetails still reaches initData, which then
        // leaves the fields empty.
        mRewardsViewModel.mRewardsDetailLiveData.observe(viewLifecycleOwner) { result ->
            result.handleResult(onSuccess = { initData(it?.rewardDetails) })
        }
        // Success calls loadData again, so the status shown comes from fresh details; on error the
        // swipe control is restored and the handler returns false to handleResult.
        mRewardsViewModel.redeemCouponLiveData.observe(viewLifecycleOwner) { result ->
            result.handleResult(
                onSuccess = { loadData() },
                onHandleError = { resetViewSwipeButton(); false }
            )
        }
    }

    private fun initListener() {
        mBinding?.let {
            it.tvNameRewards.setOnClickListener(this)
            it.tvButtonStatusRedeem.setOnClickListener(this)
            it.iclSwipeButton.layLockMain.setTransitionListener(
                object : MotionLayout.TransitionListener {
                    override fun onTransitionStarted(
                        motionLayout: MotionLayout?,
                        startId: Int,
                        endId: Int
                    ) {
                    }

                    override fun onTransitionChange(
                        motionLayout: MotionLayout?,
                        startId: Int,
                        endId: Int,
                        progress: Float
                    ) {
                    }

                    override fun onTransitionCompleted(
                        motionLayout: MotionLayout?,
                        currentId: Int
                    ) {
                        // Swipe reached the end: show the redeemed state, then redeem the coupon
                        if (currentId == motionLayout?.endState) {
                            // Runs in the fragment's lifecycle scope on the main thread: the
                            // control is locked first, then after a 300 ms pause the tracking
                            // event and redeem request go out.
                            lifecycleScope.launch(Dispatchers.Main) {
                                setViewRedeemed()
                                delay(300)
                                // Sends the reward name exactly as shown in tvNameRewards,
                                // trimmed.
                                AppsflyerManager.onSendEventTracking(
                                    context,
                                    "RewardName",
                                    "reward_name",
                                    it.tvNameRewards.text.toString().trim()
                                )
                                // Takes the code from the last details response held in the
                                // LiveData rather than from itemRewards; if that value is not a
                                // RewardDetailsResponseModel, the code is an empty string.
                                val code =
                                    (mRewardsViewModel.mRewardsDetailLiveData.value?.data() as? RewardDetailsResponseModel)?.rewardDetails?.code.orEmpty()
                                mRewardsViewModel.redeemCoupon(code)
                            }
                        }
                    }

                    override fun onTransitionTrigger(
                        motionLayout: MotionLayout?,
                        triggerId: Int,
                        positive: Boolean,
                        progress: Float
                    ) {
                    }
                })
        }
    }

    /**
     * Disables the MotionLayout and its touch interaction so it cannot be swiped again while the
     * redeem runs, and swaps in the done icon, background, padding and right margin.
     */
    internal fun setViewRedeemed() {
        mBinding?.iclSwipeButton?.let {
            context?.let { ctx ->
                it.layLockMain.isEnabled = false
                it.layLockMain.setInteractionEnabled(false)
                it.ivSwipe.background =
                    ContextCompat.getDrawable(
                        ctx,
                        R.drawable.bg_swipe_button_redeemed
                    )
                it.ivSwipe.setImageResource(R.drawable.ic_vector_done_v)
                it.ivSwipe.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.dp11),
                    resources.getDimensionPixelOffset(R.dimen.dp0),
                    resources.getDimensionPixelOffset(R.dimen.dp11),
                    resources.getDimensionPixelOffset(R.dimen.dp0)
                )
                (it.ivSwipe.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin =
                    resources.getDimensionPixelOffset(MARGIN_ICON_V)
            }
        }
    }

    /**
     * Re-enables the control, restores the next icon, background and padding, and sets progress to
     * START_PROGRESS_MOTION (0) so the handle returns to its start state.
     */
    internal fun resetViewSwipeButton() {
        mBinding?.iclSwipeButton?.let {
            context?.let { ctx ->
                it.layLockMain.isEnabled = true
                it.layLockMain.setInteractionEnabled(true)
                it.ivSwipe.background =
                    ContextCompat.getDrawable(
                        ctx,
                        R.drawable.bg_swipe_button
                    )
                it.ivSwipe.setImageResource(R.drawable.ic_next_regular)
                it.ivSwipe.setPadding(
                    resources.getDimensionPixelOffset(PADDING_HOZ_ICON_NEXT),
                    resources.getDimensionPixelOffset(PADDING_VER_ICON_NEXT),
                    resources.getDimensionPixelOffset(PADDING_HOZ_ICON_NEXT),
                    resources.getDimensionPixelOffset(PADDING_VER_ICON_NEXT)
                )
                it.layLockMain.progress = START_PROGRESS_MOTION
            }
        }
    }

    /**
     * Tapping the reward name goes back; tapping the status button shows the swipe control.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            when (v) {
                tvNameRewards -> {
                    onBackPressed()
                }

                tvButtonStatusRedeem -> {
                    // The check compares the displayed text, so it relies on initData having set
                    // the label; a disabled button gets no touch clicks, which leaves
                    // NOT_YET_REDEEMED as the usual case.
                    if (tvButtonStatusRedeem.text != context?.getString(R.string.unavailableCouponLabel)) {
                        onSwitchViewSwipeButton(true)
                    }
                }
            }
        }
    }

    /**
     * true shows the swipe control and hides the status button; false does the reverse, so one of
     * the two is visible at a time.
     */
    private fun onSwitchViewSwipeButton(isSwitch: Boolean) {
        mBinding?.apply {
            tvButtonStatusRedeem.visibility = if (isSwitch) View.GONE
            else View.VISIBLE
            iclSwipeButton.root.visibility = if (isSwitch) View.VISIBLE
            else View.GONE
        }
    }

    /**
     * A null data leaves the text fields empty and falls through to the expired label.
     */
    internal fun initData(data: RewardModel?) {
        mBinding?.apply {
            tvNameRewards.text = data?.title
            tvValueCode.text = data?.code
            tvValueExpiryDate.text = data?.expiry
            wvValueTermsConditions.settings.builtInZoomControls = false
            wvValueTermsConditions.settings.displayZoomControls = false
            // After each page finishes loading, its client applies the background and text colors
            // and the 13px text size through applyBgColorJS.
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
                if (data?.termAndConditions.isNotNullOrEmpty()) "$DEFINE_CSS${data?.termAndConditions}"
                else DEFINE_CSS, "text/html", "utf-8", null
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
                if (data?.description.isNotNullOrEmpty()) "$DEFINE_CSS${data?.description}"
                else DEFINE_CSS, "text/html", "utf-8", null
            )
            // With no image the view is shortened to dp67 and shows a placeholder; with an image
            // it is dp220 tall and loaded cropped; the height becomes 0 if no context is
            // available.
            if (data?.image.isNullOrEmpty()) {
                ivRewards.apply {
                    val params = layoutParams as? LinearLayout.LayoutParams
                    params?.height = context?.resources?.getDimension(R.dimen.dp67)?.toInt() ?: 0
                    layoutParams = params as ViewGroup.LayoutParams
                }
                ivRewards.setImageResource(R.drawable.image_reward_empty)
            } else {
                ivRewards.apply {
                    val params = layoutParams
                    params.height =
                        context?.resources?.getDimension(R.dimen.dp220)?.toInt() ?: 0
                    layoutParams = params
                }
                ivRewards.loadCropImage(data?.image)
            }
            // Maps status to a label: UNAVAILABLE, NOT_YET_REDEEMED, and REDEEMED with its
            // redeemedOn date; any other status, null included, shows the expired label with
            // expiry, so "EXPIRED" also shows that label.
            tvButtonStatusRedeem.text =
                when (data?.status) {
                    "UNAVAILABLE" -> tvButtonStatusRedeem.context?.getString(R.string.unavailableCouponLabel)
                    "NOT_YET_REDEEMED" -> tvButtonStatusRedeem.context?.getString(R.string.redeemAtStoreLabel)
                    "REDEEMED" -> tvButtonStatusRedeem.context?.getString(
                        R.string.redeemedOnLabel,
                        data.redeemedOn
                    )

                    else -> tvButtonStatusRedeem.context?.getString(R.string.expiredOnLabel, data?.expiry)
                }
            // Only NOT_YET_REDEEMED leaves the button enabled, and UNAVAILABLE is also dimmed to
            // 60% opacity.
            tvButtonStatusRedeem.isEnabled = data?.status == "NOT_YET_REDEEMED"
            tvButtonStatusRedeem.alpha = if (data?.status == "UNAVAILABLE") 0.6f else 1f
        }
    }

    /**
     * The dimension constants hold resource ids, not pixel sizes; getDimensionPixelOffset turns
     * them into pixels where they are used.
     */
    companion object {
        const val START_PROGRESS_MOTION = 0f
        @JvmField
        val PADDING_HOZ_ICON_NEXT = R.dimen.dp14
        @JvmField
        val PADDING_VER_ICON_NEXT = R.dimen.dp0
        @JvmField
        val PADDING_ICON_V = R.dimen.dp11
        @JvmField
        val MARGIN_ICON_V = R.dimen.dp4_5
        /**
         * Put in front of every HTML body loaded into the two web views.
         */
        const val DEFINE_CSS = "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/gamification/reward.css\" />"
        const val TEXT_SIZE_WEB_VIEW = "13px"
    }
}
