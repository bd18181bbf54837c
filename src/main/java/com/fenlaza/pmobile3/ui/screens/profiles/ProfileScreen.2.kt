package com.fenlaza.pmobile3.ui.screens.profiles

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentProfileScreenBinding
import com.fenlaza.pmobile3.extensions.getSettingsConfig
import com.fenlaza.pmobile3.extensions.getSize
import com.fenlaza.pmobile3.extensions.isFractionalShareEnabled
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.glide.GlideApp
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.profileModel.MilestoneResponseModel
import com.fenlaza.pmobile3.model.profileModel.UserCoinResponseModel
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.ui.common.BaseViewStubFragment
import com.fenlaza.pmobile3.ui.common.DeeplinkCallBack
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import unnamed.AppDataManager

class ProfileScreen :
    BaseViewStubFragment(),
    DeeplinkCallBack {

    private var isAutoClickFractionalShare = false

    internal var mProfileScreenBinding: FragmentProfileScreenBinding? = null

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // Exactly one of the R1 and R2 layouts is visible, chosen by isOnRound2Gamification(); the
        // update methods below write only to the visible one.
        mProfileScreenBinding?.layoutProfileR1?.root?.isVisible =
            !getSettingGeneralApp().isOnRound2Gamification()
        mProfileScreenBinding?.layoutProfileR2?.root?.isVisible =
            getSettingGeneralApp().isOnRound2Gamification()
        initViewActivity()
        setupRecyclerView()
        initObserver()
        initCacheObserver()
        initListener()
        initListenerFragment()
        initViewsProfile()
        updateCountNotify()
        if (getSettingGeneralApp().isOnRound2Gamification()) {
            mGamificationViewModel.getCoinUser()
            mGamificationViewModel.getTaskCentreHint()
            // This reads whatever the LiveData holds right now, not the result of the two calls
            // just made. It is null when nothing has loaded yet or the data is another type, and
            // initViewCoinUser then gets null.
            val mCoinUserResponseModel =
                (mGamificationViewModel.mCoinUserLiveData.value as? Resource<*>)?.data() as? UserCoinResponseModel
            initViewCoinUser(mCoinUserResponseModel?.point)

            val milestones =
                (mGamificationViewModel.mMilestoneLiveData.value as? Resource<*>)?.data() as? MilestoneResponseModel
            setViewMilestone(milestones?.milestones)

            // accountList
            val mListAccountModel =
                (mViewModel.mMeAccountListLiveData.value as? Resource<*>)?.data() as? List<*>

            when (getSettingGeneralApp().isOnRound2Gamification()) {
                // The switch-account link needs an account holder with more than one account. A
                // missing list counts as 0, so the link stays hidden.
                true ->
                    mProfileScreenBinding?.layoutProfileR2?.accountList?.tvSwitchAccount?.isVisible =
                        isAccountHolder() && (mListAccountModel?.size ?: 0) > 1

                false ->
                    mProfileScreenBinding?.layoutProfileR1?.tvSwitchAccount?.isVisible =
                        isAccountHolder() && (mListAccountModel?.size ?: 0) > 1
            }
        }
    }

    private fun initCacheObserver() {
        mProfileViewModel.userNameInfo.observe(viewLifecycleOwner) {
            updateUserName(it)
        }
        mProfileViewModel.avatarUserInfo.observe(viewLifecycleOwner) {
            updateAvatar(it)
        }

        mProfileViewModel.coinsUserInfo.observe(viewLifecycleOwner) {
            updateCoinsValue(it)
        }
    }

    private fun updateCoinsValue(coinsValue: String?) {
        mProfileScreenBinding?.layoutProfileR2?.apply {
            // A null or empty coin value shows the default label instead of a blank field.
            tvValueCoin.text = coinsValue.orEmpty().ifEmpty { context?.getString(R.string.defaultEmptyLabelR2) }
            ivIconCoin.loadCircleImage(R.drawable.icon_coin_gif)
        }
    }

    private fun updateUserName(userName: String?) {
        mProfileScreenBinding?.apply {
            if (getSettingGeneralApp().isOnRound2Gamification()) {
                layoutProfileR2.tvUserName.text = userName
            } else {
                layoutProfileR1.tvUserName.text = userName
            }
        }
    }

    private fun updateAvatar(url: String?) {
        mProfileScreenBinding?.apply {
            if (getSettingGeneralApp().isOnRound2Gamification()) {
                loadAvatar(url, layoutProfileR2.circleImageView)
            } else {
                loadAvatar(url, layoutProfileR1.circleImageView)
            }
        }
    }

    private fun loadAvatar(url: String?, imageView: ImageView) {
        // Width and height are read inside the getSize callback, so override() gets the view's
        // size at that point. The image is downsampled to fit inside it, then circle-cropped.
        imageView.getSize {
            GlideApp.with(this)
                .load(url)
                .apply(
                    RequestOptions()
                        .override(
                            imageView.width,
                            imageView.height
                        )
                        .downsample(DownsampleStrategy.CENTER_INSIDE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(CircleCrop())
                        .placeholder(R.drawable.ic_avatar)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }
    }

    /**
     * Registers the fragment result listeners that refresh this screen or navigate from it.
     */
    private fun initListenerFragment() {
        // These listeners sit on the activity's FragmentManager but are tied to
        // viewLifecycleOwner, so they are removed when this view is destroyed. Setting a listener
        // for a key that already has one replaces the old one.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_AFTER_UPDATE_PROFILE",
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_CREATE_PROFILE_SUCCESS_TO_ME_TAB",
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_AFTER_UPDATE_NAME",
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_APPSFLYER_DIGITAL_ASSET",
            viewLifecycleOwner
        ) { _, _ ->
            onHandlerAppsflyerDigitalAsset()
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            "FRACTIONAL_SHARE_OPT_IN_RESULT",
            viewLifecycleOwner
        ) { _, _ ->
            mProfileScreenBinding?.root?.post {
                activity?.showCustomToast(
                    getString(R.string.opted_in_fractional_share_successfully)
                )
            }
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            "FRACTIONAL_SHARE_OPT_IN",
            viewLifecycleOwner
        ) { _, _ ->

            isAutoClickFractionalShare = PrefUser.getAccountNo().isNullOrEmpty()

            // While settings config is missing, navigation waits for SETTING_CONFIG_LOADED. This
            // replaces any listener already set for that key, including the corporate-action one
            // below.
            if (requireActivity().getSettingsConfig() == null && !isAutoClickFractionalShare) {
                requireActivity().supportFragmentManager.setFragmentResultListener(
                    "SETTING_CONFIG_LOADED",
                    viewLifecycleOwner
                ) { _, _ ->
                    if (requireActivity().isFractionalShareEnabled()) {
                        navigateToFractionalShareScreen()
                    }
                }
            }
            // This runs whether or not navigation was deferred above.
            interceptAutoClickFractionShare()
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "CORPORATE_ACTION_SCREEN_KEY",
            viewLifecycleOwner
        ) { _, b ->
            // Wait config loaded to navigate
            if (context?.getSettingsConfig() == null) {
                // This shares the SETTING_CONFIG_LOADED key with the fractional-share path, so
                // only the most recently registered of the two receives the result.
                activity?.supportFragmentManager?.setFragmentResultListener(
                    "SETTING_CONFIG_LOADED",
                    viewLifecycleOwner
                ) { _, _ ->
                    navigateToCorporateAction(b)
                }
            } else {
                navigateToCorporateAction(b)
            }
        }
    }

    private fun navigateToCorporateAction(b: Bundle) {
        // Navigation needs corporate action enabled in config and a default account number;
        // otherwise the result is dropped without feedback.
        if (AppDataManager.isConfigCorporateActionEnable(context?.getSettingsConfig()) && mProfileViewModel.haveDefaultAccountNo()) {
            findNavController().navigateWithAnim(
                R.id.corporateActionFragment,
                b
            )
        }
    }
}
