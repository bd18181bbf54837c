package com.fenlaza.pmobile3.ui.screens.profiles

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.MilestoneListAdapter
import com.fenlaza.pmobile3.adapter.ProfileItemAdapter
import com.fenlaza.pmobile3.databinding.FragmentProfileScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ACTIVATED
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_LIST_EMPTY
import com.fenlaza.pmobile3.local.KEY_AFTER_UPDATE_NAME
import com.fenlaza.pmobile3.local.KEY_AFTER_UPDATE_PROFILE
import com.fenlaza.pmobile3.local.KEY_CREATE_PROFILE_SUCCESS_TO_ME_TAB
import com.fenlaza.pmobile3.local.KEY_GO_TO_TAB_PORTFOLIO
import com.fenlaza.pmobile3.local.KEY_HANDLE_DEEP_LINK_SCREEN_NAME
import com.fenlaza.pmobile3.local.KEY_HAVE_DEFAULT_ACCOUNT_NO
import com.fenlaza.pmobile3.local.KEY_LAST_ACCOUNT_NO_LOGIN
import com.fenlaza.pmobile3.local.KEY_VIEW_EARNING_PROFILE
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.network.request.UserProfileRequest
import com.fenlaza.pmobile3.ui.common.BaseViewStubFragment
import com.fenlaza.pmobile3.ui.common.DeeplinkCallBack
import com.fenlaza.pmobile3.ui.common.DialogQuestMilestonesDetail
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen.AccountInfoTabViewModel
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.profile.ProfileViewModel
import com.fenlaza.pmobile3.viewmodels.profile.SmartParkViewModel
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel
import com.fenlaza.pmobile3.viewmodels.profile.estatement.StatementViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.GamificationViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.StreakCheckInViewModel
import com.fenlaza.pmobile3.viewmodels.profile.switchaccount.MeSwitchAccountViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import com.fenlaza.pmobile3.viewmodels.trade.MarketoViewModel
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.fenlaza.pmobile3.extensions.getSettingsConfig
import com.fenlaza.pmobile3.extensions.getSize
import com.fenlaza.pmobile3.extensions.isFractionalShareEnabled
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.glide.GlideApp
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.model.profileModel.MilestoneResponseModel
import com.fenlaza.pmobile3.model.profileModel.UserCoinResponseModel
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import unnamed.AppDataManager
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.AccountID
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.EStatementStatus
import com.fenlaza.pmobile3.databinding.ItemMeProfileBinding
import com.fenlaza.pmobile3.databinding.ItemProfileBinding
import com.fenlaza.pmobile3.extensions.isAccountSmartPark
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.ProfileItemModel
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.databinding.LayoutSupportProfileBinding
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AuthenticateModel
import com.fenlaza.pmobile3.utils.EncryptUtil
import android.os.Parcelable
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.constant.ProfileItemType
import com.fenlaza.pmobile3.constant.SETTING_CONFIG_LOADED
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetsInfoModel
import com.fenlaza.pmobile3.extensions.appendUserId
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.model.profileModel.MilestoneModel
import com.fenlaza.pmobile3.model.profileModel.PointValue
import com.fenlaza.pmobile3.model.responseapimodel.phase1.DataUserWall
import com.fenlaza.pmobile3.ui.common.showRewardCompletedMission
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.model.responseapimodel.BottomSwitchAccountModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.MeAccountListModel
import com.fenlaza.pmobile3.ui.common.DialogSwitchAccount
import kotlin.jvm.JvmStatic
import com.fenlaza.pmobile3.databinding.ItemListFeatureBinding
import com.fenlaza.pmobile3.databinding.LayoutHomeSmartParkHolderBinding
import com.fenlaza.pmobile3.extensions.getAppDrawable
import com.fenlaza.pmobile3.extensions.getStringPercent
import com.fenlaza.pmobile3.model.AnnualisedValueModel
import com.fenlaza.pmobile3.model.OptInSmartParkModel
import com.fenlaza.pmobile3.ui.customview.customtooltip.CustomTooltipManager

/**
 * Acts as a DeeplinkCallBack by forwarding links in getDeeplink. Every view access goes through
 * mProfileScreenBinding, which is null before onCreateView and after onDestroyView, so view code
 * uses ?. chains that do nothing when no view exists.
 */
class ProfileScreen : BaseViewStubFragment(), DeeplinkCallBack {

    companion object {
        /**
         * Bundle keys used together with TOTAL_COINS when onClick opens the task centre screen.
         */
        const val IMAGE_AVATAR = "IMAGE_AVATAR"
        const val NAME_USER = "NAME_USER"
        const val R1_ITEM_REWARDS = 1
        const val R1_ITEM_PROMOTIONS = 2
        const val ITEM_NOTIFICATION = 0
        const val ITEM_TASK_CENTRE = 1
        const val ITEM_REWARDS = 2
        const val ITEM_PROMOTIONS = 3
        const val TOTAL_COINS = "TOTAL_COINS"
        const val DEFAULT_COUNT = 4
        const val FONT_DEVICE_DEFAULT = 1f
        const val LARGE_FONT_SIZE = 1.15f
        const val NUMBER_SEVEN = "7"
        const val KEY_COINS_VALUE = "key_coins_value"
        const val KEY_USER_NAME = "key_user_name"
        const val KEY_AVATAR = "key_avatar"
        const val DASH_SYMBOL = " - "
        const val ARG_TOTAL_COINS = "ARG_TOTAL_COINS"
        /**
         * Key for the coin value that toCoinHistoryScreen passes to the coin history screen.
         */
        const val ARG_COIN_POINT_VALUE = "ARG_COIN_POINT_VALUE"
        /**
         * Used as the fragment tag for the milestone detail dialog in setupRecyclerView.
         */
        const val TAG_DIALOG_COIN = "TAG_DIALOG_COIN"
        const val SPAN_COUNT_FONT_LARGE = 3

        @JvmStatic
        fun newInstance() =
                ProfileScreen()
    }

    /**
     * Holds the last milestone detail dialog opened from the milestone list; each tap replaces it.
     */
    private var mDialog: DialogQuestMilestonesDetail? = null
    private var mUserName: String? = null
    /**
     * Public so other code can hand a dialog in; dismissDialogFromAppsFlyers closes it when it is
     * non-null.
     */
    var dialogGlobal: Dialog? = null
    /**
     * Set by the FRACTIONAL_SHARE_OPT_IN result to whether no account number is saved. While it is
     * true, the normal navigation is skipped and interceptAutoClickFractionShare clicks the list
     * item once that item is ready.
     */
    private var isAutoClickFractionalShare = false
    /**
     * True from loadData until the next onPause.
     */
    private var isFirstCallProductAccess = false
    /**
     * View holder of the FRACTIONAL_OPT_IN item, captured from mActivationsAdapter binds and
     * cleared in onDestroyView.
     */
    private var fractionalShareHolder: ProfileItemAdapter.ProfileItemViewHolder? = null
    /**
     * Counts how often that holder has been bound since the last auto-click; the auto-click fires
     * only when the count is exactly 2, and the click resets it to 0.
     */
    private var fractionalShareHolderBoundCount = 0
    /**
     * Set in onResume when the milestone request ends in its onNoneSuccess callback; it is the
     * third condition checked by interceptAutoClickFractionShare.
     */
    var isCompleteMineStone = false

    /**
     * Feature grid of the R1 layout; R2 spreads the same kind of items across the five section
     * adapters declared below.
     */
    private val mProfileAdapter by lazy { ProfileItemAdapter() }

    var mProfileScreenBinding: FragmentProfileScreenBinding? = null
    var mUserAvatar: String? = null
    val mProfileViewModel by viewModels<ProfileViewModel>()
    private val mMarketoViewModel by viewModels<MarketoViewModel>()
    /**
     * This and mEStatementViewModel are built with their constructors rather than by a ViewModel
     * provider, so they live only as long as this fragment instance and are not kept across
     * configuration changes.
     */
    private val mGamificationViewModel by lazy { GamificationViewModel() }
    val mEStatementViewModel by lazy { StatementViewModel() }
    private val mViewModel by viewModels<MeSwitchAccountViewModel>()
    private val mAccountInfoVM by viewModels<AccountInfoTabViewModel>()
    private val mInboxViewModel by viewModels<InboxViewModel>()
    val mSmartParkViewModel by viewModels<SmartParkViewModel>()
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; used here for
     * the user status call and the dummy account check.
     */
    private val mCommunityViewModel by activityViewModels<CommunityViewModel>()

    /**
     * Scoped to the dashboard nav graph, so mOpenAccount is the same status the dashboard holds;
     * isAccountHolder, isPendingAccount and isAccountRegister all read it.
     */
    private val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    private val mStreakCheckInViewModel by viewModels<StreakCheckInViewModel>()

    val digitalAssetWalletViewModel by viewModels<DigitalAssetWalletViewModel>()

    /**
     * Also scoped to the dashboard graph; each emission of its language LiveData triggers a
     * profile item reload in initObserver.
     */
    private val mSettingViewModel by navGraphViewModels<SettingsViewModel>(R.id.nav_graph_dash_board)

    /**
     * Backs the milestone list, which is attached only in the R2 layout.
     */
    private val mAdapterMilestone by lazy { MilestoneListAdapter() }
    var isAppsflyerDigitalAsset = false
    private val mainViewModel: MainViewModel by activityViewModels()
    val appsflyerViewModel: AppsflyerViewModel by activityViewModels()
    /**
     * Lets onHandleMarketDataDeeplink act only on the first market data deep link this instance
     * receives; nothing in this class sets it back to true.
     */
    var firstToDeeplink = true

    /**
     * One adapter for each R2 section (account, cash, tools, forms and activations); initListener
     * routes all of their taps to onClickItem.
     */
    private val mAccountAdapter by lazy { ProfileItemAdapter() }
    private val mCashAdapter by lazy { ProfileItemAdapter() }
    private val mToolsAdapter by lazy { ProfileItemAdapter() }
    private val mFormsAdapter by lazy { ProfileItemAdapter() }
    private val mActivationsAdapter by lazy { ProfileItemAdapter() }

    /**
     * Refreshes all data shown on the screen. Three fragment result listeners also call it after
     * profile or name changes. Each request feeds LiveData observed in initObserver, so the views
     * update asynchronously and only once those observers exist.
     */
    override fun loadData() {
        super.loadData()

        clearProgress()

        activity?.let {
            mProfileViewModel.loadCacheProfileInfo()
            mProfileViewModel.getEquityBalance(it)
            // Profile items are requested inside the screener status callback, so they are fetched
            // only after that status call answers.
            mProfileViewModel.getEnableStatusScreener(it) {
                mProfileViewModel.getProfileItem(it, isAccountHolder(), getSettingGeneralApp(this).isOnRound2Gamification())
            }
            // Tells onRefreshDataWhenResume that items were just requested, so it skips its own
            // fetch until onPause clears the flag.
            isFirstCallProductAccess = true
            mInboxViewModel.getAlertAndInboxCount(it)
            digitalAssetWalletViewModel.getDigitalAssetWalletEnableStatus()
        }
        // Runs even without an activity. The list returns through mMeAccountListLiveData to
        // AccountListObserver, and showDialogSwitchAccount and the switch-link visibility also
        // read it.
        mViewModel.getAccountList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts the screen loading trace; initObserverAlertCount stops it when alert counts
        // arrive, so the trace spans from attach to the first badge data.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]me_tab_screen")
    }

    /**
     * Loads in two steps: the user status call supplies cqStationID, which then keys the user wall
     * request. A null station id ends the chain, so this call never advances the wall observer or
     * the name counter.
     */
    fun getUserProfile() {
        context?.let { mCommunityViewModel.getUserStatus(
            it,
            PrefUser.getUserId(),
            null,
            "",
            callBackSuccess = { resp ->
                resp.cqStationID?.let {
                    // The wall result lands in mDataUserWallLiveData, observed in initObserver.
                    mAccountInfoVM.getDataUserWall(UserProfileRequest(it), isNeedUpdateWallet = false)
                }
            },
            isShowProgress = false
        ) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The base class call comes first. The binding is then inflated without a parent and kept
        // until onDestroyView nulls it.
        super.onCreateView(inflater, container, savedInstanceState)
        mProfileScreenBinding = FragmentProfileScreenBinding.inflate(inflater)
        return mProfileScreenBinding?.root
    }

    /**
     * Runs once the view stub content exists. Both layouts are inflated and only one is made
     * visible. The order matters: setupRecyclerView attaches the adapters before initObserver
     * starts delivering lists, and initListener wires only the visible layout.
     */
    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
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
            // Reads values already cached in the gamification LiveData, so the coin and milestone
            // views fill at once instead of waiting for the new requests to answer.
            val mCoinUserResponseModel =
                (mGamificationViewModel.mCoinUserLiveData.value as? Resource<*>)?.data() as? UserCoinResponseModel
            initViewCoinUser(mCoinUserResponseModel?.point)

            val milestones =
                (mGamificationViewModel.mMilestoneLiveData.value as? Resource<*>)?.data() as? MilestoneResponseModel
            setViewMilestone(milestones?.milestones)

            // accountList
            val mListAccountModel =
                (mViewModel.mMeAccountListLiveData.value as? Resource<*>)?.data() as? List<*>

            // Shows the switch-account link only to account holders with more than one account.
            // For example, 2 accounts show it, while 1 account, no accounts or a list not loaded
            // yet hide it.
            when (getSettingGeneralApp().isOnRound2Gamification()) {
                true ->
                    mProfileScreenBinding?.layoutProfileR2?.accountList?.tvSwitchAccount?.isVisible =
                        isAccountHolder() && (mListAccountModel?.size ?: 0) > 1

                false ->
                    mProfileScreenBinding?.layoutProfileR1?.tvSwitchAccount?.isVisible =
                        isAccountHolder() && (mListAccountModel?.size ?: 0) > 1
            }
        }
    }

    /**
     * These three LiveData carry the displayed name, avatar URL and coin text. initViews and
     * initViewCoinUser write them, so all of these views update through this one path.
     */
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
            // Null or empty coin text falls back to defaultEmptyLabelR2, and the animated coin
            // icon is reloaded on each update.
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

    /**
     * Puts the avatar in whichever layout is visible, using the same R1/R2 test as updateUserName.
     */
    private fun updateAvatar(url: String?) {
        mProfileScreenBinding?.apply {
            if (getSettingGeneralApp().isOnRound2Gamification()) {
                loadAvatar(url, layoutProfileR2.circleImageView)
            } else {
                loadAvatar(url, layoutProfileR1.circleImageView)
            }
        }
    }

    /**
     * Waits for getSize so the view has a measured width and height. It then asks Glide for an
     * image of exactly that size, downsampled centre-inside, cached on disk in all forms and
     * cropped to a circle, with ic_avatar shown while loading and a cross-fade when the image
     * arrives.
     */
    private fun loadAvatar(url: String?, imageView: ImageView) {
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
        // The first three listeners reload everything through loadData after a profile update, a
        // profile creation or a name change. All listeners here are tied to viewLifecycleOwner, so
        // they stop when the view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_AFTER_UPDATE_PROFILE,
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_CREATE_PROFILE_SUCCESS_TO_ME_TAB,
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_AFTER_UPDATE_NAME,
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
        // Sets isAppsflyerDigitalAsset before asking again for the wallet enable status, so the
        // flag is already true when that result reaches initObserverDigitalAsset.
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
        // Handles an opt-in request. With no saved account number, the item is clicked
        // automatically instead of navigating. Otherwise, when the settings config is not loaded
        // yet, navigation waits for it.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "FRACTIONAL_SHARE_OPT_IN",
            viewLifecycleOwner
        ) { _, _ ->

            isAutoClickFractionalShare = PrefUser.getAccountNo().isNullOrEmpty()

            // FragmentManager keeps one listener per key, so this SETTING_CONFIG_LOADED listener
            // replaces any earlier one, including one set by the corporate action listener below,
            // and the reverse.
            if (requireActivity().getSettingsConfig() == null && !isAutoClickFractionalShare) {
                requireActivity().supportFragmentManager.setFragmentResultListener(
                    SETTING_CONFIG_LOADED,
                    viewLifecycleOwner
                ) { _, _ ->
                    if (requireActivity().isFractionalShareEnabled()) {
                        navigateToFractionalShareScreen()
                    }
                }
            } else if (!isAutoClickFractionalShare && requireActivity().isFractionalShareEnabled()) {
                navigateToFractionalShareScreen()
            }
            // Called on every path. It does nothing unless the auto-click flag, a bound count of 2
            // and milestone completion all hold.
            interceptAutoClickFractionShare()
        }

        // Passes the incoming bundle on unchanged. When no settings config exists yet, navigation
        // is deferred to the SETTING_CONFIG_LOADED result.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "CORPORATE_ACTION_SCREEN_KEY",
            viewLifecycleOwner
        ) { _, b ->
            // Wait config loaded to navigate
            if (context?.getSettingsConfig() == null) {
                activity?.supportFragmentManager?.setFragmentResultListener(
                    SETTING_CONFIG_LOADED,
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
        // Navigates only when the config enables corporate actions and a default account number is
        // present; otherwise the request is dropped without notice.
        if (AppDataManager.isConfigCorporateActionEnable(context?.getSettingsConfig()) && mProfileViewModel.haveDefaultAccountNo()) {
            findNavController().navigateWithAnim(
                R.id.corporateActionFragment,
                b
            )
        }
    }
    /**
     * Taps the fractional share item for the user once all three conditions meet. For example, the
     * opt-in result sets the flag, the activations list binds the item twice, and then milestones
     * finish, so that last call performs the click. The flags are reset before the click, so it
     * fires once per cycle.
     */
    fun interceptAutoClickFractionShare() {
        if (isAutoClickFractionalShare &&
            fractionalShareHolderBoundCount == 2 &&
            isCompleteMineStone
        ) {
            isCompleteMineStone = false
            isAutoClickFractionalShare = false
            fractionalShareHolderBoundCount = 0 // reset bound count to zero
            fractionalShareHolder?.itemBinding?.root?.apply {
                // the trick code for ensuring view layout is calculated before perform click
                post {
                    val locations = IntArray(2)
                    getLocationOnScreen(locations)
                    mProfileScreenBinding?.scrollView?.scrollTo(0, locations[1]) // move to the item's position on screen
                    performClick()
                }
            }
        }
    }

    /**
     * Fills the fixed activity shortcuts from the view model list by position. R2 maps indices 0
     * to 3 to notification centre, task centre, rewards and promotions. R1 has no task centre, so
     * index 1 goes to rewards there. getOrNull leaves a slot untouched when the list is shorter.
     */
    private fun initViewActivity() {
        val listActivityProfile: ArrayList<ProfileItemModel>? = context?.let {
            mProfileViewModel.getListActivityProfile(
                it
            )
        }

        mProfileScreenBinding?.apply {
            if (getSettingGeneralApp().isOnRound2Gamification) {
                listActivityProfile?.getOrNull(0)?.let { layoutProfileR2.iclNotificationCentre.setView(it) }
                listActivityProfile?.getOrNull(1)?.let { layoutProfileR2.iclTaskCentre.setView(it) }
                listActivityProfile?.getOrNull(2)?.let { layoutProfileR2.iclRewards.setView(it) }
                listActivityProfile?.getOrNull(3)?.let { layoutProfileR2.iclPromotions.setView(it) }
            } else {

                listActivityProfile?.getOrNull(0)?.let { layoutProfileR1.iclNotificationCentre.setView(it) }
                listActivityProfile?.getOrNull(1)?.let { layoutProfileR1.iclRewards.setView(it) }
                listActivityProfile?.getOrNull(2)?.let { layoutProfileR1.iclPromotions.setView(it) }
            }

        }
    }

    /**
     * There are two setView overloads because the R1 and R2 shortcut items use different binding
     * classes with the same view ids.
     */
    fun ItemMeProfileBinding.setView(profileItem: ProfileItemModel) {
        ivIconProfile.setImageResource(profileItem.src)
        tvItemProfile.text = profileItem.name
    }

    fun ItemProfileBinding.setView(profileItem: ProfileItemModel) {
        ivIconProfile.setImageResource(profileItem.src)
        tvItemProfile.text = profileItem.name
    }

    /**
     * Without a saved account number, the user is sent to the dashboard's profile tab. Otherwise
     * the opt-in status is fetched and passed to setEstatementNavigation; the initObserver
     * observer on its navigation event performs the actual move.
     */
    internal fun navigateToEstatementScreen() {
        if (PrefUser.getAccountNo().isNullOrEmpty()) {
            // go to dashboard
            (parentFragment as? DashBoardScreen)?.setCurrentItemWithTabProfile()
        } else {
            activity?.let {
                mEStatementViewModel.getEStatementOptStatus(it, { status ->
                    mEStatementViewModel.setEstatementNavigation(status)
                }, isShowProgress = false)
            }
        }
    }

    @Suppress("DEPRECATION")
    internal fun checkAndShowEstatementNotice() {
        context?.let { ct ->
            mEStatementViewModel.getEStatementOptStatus(ct, {
                mProfileScreenBinding?.let { binding ->
                    val isShow = (it.optInStatus == EStatementStatus.EMAIL.status || it.optInStatus == EStatementStatus.DOWNLOAD.status) && (it.nextTimeNotice ?: true)
                    binding.layoutProfileR1.estatementNotice.visibility = if (isShow) View.VISIBLE else View.GONE
                    binding.layoutProfileR2.estatementNotice.visibility = if (isShow) View.VISIBLE else View.GONE

                    // The notice text comes from the status response and is set on both layouts,
                    // so only the visible one is seen.
                    binding.layoutProfileR1.estatementNotice.setContent(it.noticeMsg)
                    binding.layoutProfileR2.estatementNotice.setContent(it.noticeMsg)

                    binding.layoutProfileR1.estatementNotice.setOnSafeclickListener {
                        // check opt status
                        navigateToEstatementScreen()
                    }

                    binding.layoutProfileR2.estatementNotice.setOnSafeclickListener {
                        // check opt status
                        navigateToEstatementScreen()
                    }

                    // Closing either copy hides both copies, so the two layouts never disagree.
                    binding.layoutProfileR1.estatementNotice.onClose = {
                        binding.layoutProfileR1.estatementNotice.visibility = View.GONE
                        binding.layoutProfileR2.estatementNotice.visibility = View.GONE
                        // hit close notice -> hit with next_time_notice = false
                        mEStatementViewModel.updateEStatementNotice(ct) {}
                    }
                    binding.layoutProfileR2.estatementNotice.onClose = {
                        binding.layoutProfileR1.estatementNotice.visibility = View.GONE
                        binding.layoutProfileR2.estatementNotice.visibility = View.GONE
                        // hit close notice -> hit with next_time_notice = false
                        mEStatementViewModel.updateEStatementNotice(ct) {}
                    }
                }

            }, isShowProgress = false, isShowAlert = false)
        }
    }

    /**
     * Builds the account label used in the account row and the switch dialog. When accountID is
     * one of the AccountID values and has a title, the title is appended, so account 12345 with
     * such an id gives "12345 - <title>". Otherwise the number is returned alone, with null turned
     * into an empty string. Without a context the title stays empty, so only the number is
     * returned.
     */
    fun getAccountInfo(accountNo: String?, accountID: String?): String? {
        var accTitle = ""
        var result = accountNo
        context?.let {
            accTitle = AccountType.getTitle(accountID, it) ?: ""
        }
        if (!AccountID.values().map { it.value }.contains(accountID) || accTitle.length <= 0) {
            if (null == result) result = ""
        } else {
            result += " - $accTitle"
        }
        return result
    }

    /**
     * Shows the account number and the switch entry to account holders and pending accounts alike.
     * The label pairs the saved account number with the saved KEY_ACCOUNT_ID, which defaults to an
     * empty id.
     */
    private fun initViewsProfile() {
        val isPendingAccount = isPendingAccount()

        mProfileScreenBinding?.apply {
            if (getSettingGeneralApp().isOnRound2Gamification) {
                layoutProfileR2.accountList.tvAccountNo.visibility =
                    if (isAccountHolder() || isPendingAccount) View.VISIBLE else View.GONE
                layoutProfileR2.accountList.tvAccountNo.text = getAccountInfo(
                    PrefUser.getAccountNo(),
                    PrefUtil.getInstance().getValue(KEY_ACCOUNT_ID, "")
                )

                layoutProfileR2.accountList.cvSwitchAccountNo.visibility =
                    if (isAccountHolder() || isPendingAccount) View.VISIBLE else View.GONE
                // Hides the whole card when neither its title nor its switch link is visible, so
                // no empty card is left on screen.
                if (layoutProfileR2.accountList.tvTitle.visibility != View.VISIBLE && layoutProfileR2.accountList.tvSwitchAccount.visibility != View.VISIBLE)
                    layoutProfileR2.accountList.cvSwitchAccountNo.visibility = View.GONE

            } else {
                layoutProfileR1.tvAccountNo.visibility =
                    if (isAccountHolder() || isPendingAccount) View.VISIBLE else View.GONE
                layoutProfileR1.tvSwitchAccount.visibility =
                    if (isAccountHolder() || isPendingAccount) View.VISIBLE else View.GONE

                layoutProfileR1.tvAccountNo.text = getAccountInfo(
                    PrefUser.getAccountNo(),
                    PrefUtil.getInstance().getValue(KEY_ACCOUNT_ID, "")
                )
            }

        }
        // The e-statement notice is fetched again every time the profile views are set up.
        checkAndShowEstatementNotice()
    }

    /**
     * Requests the same alert and inbox counts that loadData asks for; the result feeds
     * initObserverAlertCount.
     */
    private fun updateCountNotify() {
        context?.let {
            mInboxViewModel.getAlertAndInboxCount(it)
        }

    }

    /**
     * Refreshes data that can change while the screen is in the background: user status and wall,
     * labels, the R2 streak check-in and milestones, and the smart park card.
     */
    override fun onResume() {
        super.onResume()
        getUserProfile()
        initTitle()
        if (getSettingGeneralApp().isOnRound2Gamification) {
            context?.let {
                mStreakCheckInViewModel.getUsersStreakCheckIn()
            }
            // Only the onNoneSuccess branch matters here: it sets isCompleteMineStone and retries
            // the fractional share auto-click.
            mGamificationViewModel.getMilestones(
                { },
                onNoneSuccess = {
                    isCompleteMineStone = true
                    interceptAutoClickFractionShare()
                }
            )

        }
        // Uses the same steps as manageSmartParkStatus. When smart park is enabled, holders of a
        // smart park account also get their opt-in indicator, the annualised returns are fetched,
        // and the section's visibility is recomputed. A null or disabled status leaves the card as
        // it was.
        mSmartParkViewModel.getSmartParkEnableStatus {
            if (it != null && it.enable) {
                if (isAccountHolder() && isAccountSmartPark()) mSmartParkViewModel.getSPOptInIndicator()

                mSmartParkViewModel.getReturnAnnualisedValue()
                // hide show sp
                hideShowSmartPark()
            }
        }
        // Logs a MeTab event with an empty parameter map on every resume.
        AppsflyerManager.sendEvent(context, "MeTab", HashMap())
    }

    /**
     * Sets all static labels in both layouts on every resume, reading the current string
     * resources.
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

    private fun initSupportView(supportView: LayoutSupportProfileBinding) {
        supportView.apply {
            tvHelpService.text = getString(R.string.helpCentreLabel)
            tvDescriptionHelp.text = getString(R.string.feedbacks)
        }
    }
    private fun onHandlerAppsflyerDigitalAsset() {
        isAppsflyerDigitalAsset = true
        digitalAssetWalletViewModel.getDigitalAssetWalletEnableStatus()
    }

    /**
     * Fetches profile items first. In the callback it then navigates to the screener graph with
     * mProductAccess and the requested screen name, passing true so the account holder redirect
     * never applies.
     */
    fun onHandleScreenerDeeplink(screenName: String?) {
        context?.let {
            mProfileViewModel.getProfileItem(
                it,
                isAccountHolder(),
                getSettingGeneralApp().isOnRound2Gamification()
            ) {
                val bundle = Bundle().apply {
                    putParcelable("PRODUCT_ACCESS_KEY", mProfileViewModel.mProductAccess)
                    putString("KEY_SCREEN_NAME", screenName)
                }
                setNavigate(R.id.nav_graph_screener, bundle, true)
            }
        }
    }
    /**
     * Handles only the first market data deep link per instance. launchWhenResumed holds the
     * navigation until the fragment is resumed, and setNavigate sends users who are not account
     * holders to the profile tab instead.
     */
    fun onHandleMarketDataDeeplink(screenName: String?) {
        if (firstToDeeplink) {
            firstToDeeplink = false
            lifecycleScope.launchWhenResumed {
                context?.let {
                    val isAccountHolder = isAccountHolder()
                    val bundle = bundleOf(
                        KEY_HANDLE_DEEP_LINK_SCREEN_NAME to screenName,
                    )
                    setNavigate(R.id.toMarketDataScreen, bundle, isAccountHolder)
                }
            }
        }
    }

    /**
     * Runs once the fragment is resumed: isShow true hides the milestone title and card, and false
     * shows them.
     */
    internal fun showShimmerMilestone(isShow: Boolean) {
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

    /**
     * Registers all LiveData observers on viewLifecycleOwner. Several results are handled by
     * observer objects that receive this fragment and call back into its public members.
     */
    private fun initObserver() {

        // The pair carries the status, whose email goes into EMAIL_ARG, and the destination id;
        // the account holder check still applies.
        mEStatementViewModel.getEStatementNavigationEvent().observe(viewLifecycleOwner) {
            it?.second?.let { code ->
                setNavigate(
                    code,
                    bundleOf("EMAIL_ARG" to it.first.email),
                    isAccountHolder())
            }
        }

        context?.let { ct ->

            // Switch account
            initObserverSwitchAccount(ct)

            // Alert count
            initObserverAlertCount()

            // Display equity balance
            mProfileViewModel.mEquityBalanceLiveData.observe(viewLifecycleOwner) { result ->
                mProfileViewModel.plusNumberCallNameProfile()
                // Both this observer and the user wall observer bump the name counter before
                // calling initViews, which resolves the name only after both sources have
                // answered.
                initViews()
            }

            // User wall data
            mAccountInfoVM.mDataUserWallLiveData.observe(viewLifecycleOwner) { resource ->
                mProfileViewModel.plusNumberCallNameProfile()
                resource.handleSuccessResult(AvatarUpdateObserver(this@ProfileScreen))
            }

            // Account list
            initObserverAccountList()

            // Features
            initObserverFeature()

            // Smart Park
            mSmartParkViewModel.mOptInSmartParkLiveData.observe(viewLifecycleOwner) { resource ->
                resource.handleResult(isShowProgress = true, isShowError = false, onSuccess = SmartParkObserver(this@ProfileScreen))
            }
            mSmartParkViewModel.mReturnAnnualisedValueLiveData.observe(viewLifecycleOwner) { resource ->
                resource.handleResult(isShowProgress = true, isShowError = false, onSuccess = AnnualisedValueObserver(this@ProfileScreen))
            }

            // Language
            mSettingViewModel.mLanguageLiveData.observe(viewLifecycleOwner) {
                // Each language emission fetches the profile items again with the current
                // account-holder and layout flags.
                mProfileViewModel.getProfileItem(
                    context = ct,
                    isAccountHolder = isAccountHolder(),
                    isOnRound2Gamification = getSettingGeneralApp().isOnRound2Gamification()
                )
            }

            // Digital Asset
            mProfileViewModel.digitalAssetsEnable.observe(viewLifecycleOwner) {
                // Only true rebuilds the items; false changes nothing here.
                if (it) {
                    mProfileViewModel.initProfileItem(
                        context = ct,
                        isAccountHolder = isAccountHolder(),
                        isOnRound2Gamification = getSettingGeneralApp().isOnRound2Gamification()
                    )
                }
            }
        }

        // User Coin Amount
        mGamificationViewModel.mCoinUserLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleSuccessResult(CoinUserObserver(this@ProfileScreen))
        }

        // Task Center
        mGamificationViewModel.mCenterHintLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleSuccessResult(TaskCentreHintObserver(this@ProfileScreen))
        }

        // Milestone
        mGamificationViewModel.mMilestoneLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleSuccessResult(MilestoneObserver(this@ProfileScreen))
        }

        // Check-in
        mStreakCheckInViewModel.mStreakCheckInLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleSuccessResult(StreakDateSaver)
        }
        // Streak notifications go to a handler bound to this fragment, unlike the check-in data
        // above, which goes to StreakDateSaver.
        mStreakCheckInViewModel.mStreakNotificationLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleSuccessResult(StreakCheckInObserver(this@ProfileScreen))
        }

        // Digital Asset
        initObserverDigitalAsset()
    }

    /**
     * mProfileLiveData feeds the R1 grid and the other five feed the R2 sections. The tools and
     * activations sections are hidden when their list is empty, while the account, cash and forms
     * lists are set as given, even when empty.
     */
    private fun initObserverFeature() {
        mProfileViewModel.mProfileLiveData.observe(viewLifecycleOwner) {
            mProfileAdapter.setList(it)
        }

        mProfileViewModel.mAccountListLiveData.observe(viewLifecycleOwner) {
            mAccountAdapter.setList(it)
        }
        mProfileViewModel.mCashListLiveData.observe(viewLifecycleOwner) {
            mCashAdapter.setList(it)
        }
        mProfileViewModel.mToolsListLiveData.observe(viewLifecycleOwner) {
            if (it.size > 0) {
                mToolsAdapter.setList(it)
                mProfileScreenBinding?.layoutProfileR2?.toolsList?.root?.visibility = View.VISIBLE
            } else {
                mProfileScreenBinding?.layoutProfileR2?.toolsList?.root?.visibility = View.GONE
            }
        }
        mProfileViewModel.mFormsListLiveData.observe(viewLifecycleOwner) {
            mFormsAdapter.setList(it)
        }
        mProfileViewModel.mActivationsListLiveData.observe(viewLifecycleOwner) {
            if (it.size > 0) {
                mActivationsAdapter.setList(it)
                mProfileScreenBinding?.layoutProfileR2?.activationsList?.root?.visibility =
                    View.VISIBLE
            } else {
                mProfileScreenBinding?.layoutProfileR2?.activationsList?.root?.visibility =
                    View.GONE
            }
        }

    }

    /**
     * ct is non-null here because initObserver calls this only inside context?.let.
     */
    private fun initObserverSwitchAccount(ct: Context?) {
        mViewModel.mSwitchAccountLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(
                onSuccess = ProfileScreenSwitchAccountObserver(this, ct!!)
            )
        }
    }

    /**
     * Repeats the smart park block of onResume; a null status counts as disabled.
     */
    fun manageSmartParkStatus() {
        mSmartParkViewModel.getSmartParkEnableStatus {
            if (it?.enable == true) {
                if (isAccountHolder() && isAccountSmartPark()) {
                    mSmartParkViewModel.getSPOptInIndicator()
                }
                mSmartParkViewModel.getReturnAnnualisedValue()
                hideShowSmartPark()
            }
        }
    }

    /**
     * Every alert count emission calls stopTracePerformance and updates the badge. R2 toggles the
     * unread text itself, while R1 toggles its surrounding card. return@run stops the R1 code from
     * running in R2 mode.
     */
    private fun initObserverAlertCount() {
        mInboxViewModel.mAlertCountLiveData.observe(viewLifecycleOwner) {
            FirebasePerformanceManager.stopTracePerformance("[screen_loading]me_tab_screen")
            mProfileScreenBinding?.run {

                if (getSettingGeneralApp().isOnRound2Gamification) {
                    mProfileScreenBinding?.layoutProfileR2?.iclNotificationCentre?.tvTotalNotificationUnread?.visibility =
                        if (it?.isNeedShowBadgeTotal == true) View.VISIBLE else View.GONE
                    context?.let { ct ->
                        mProfileScreenBinding?.layoutProfileR2?.iclNotificationCentre?.tvTotalNotificationUnread
                            ?.text =
                            it.getValueTotalNotifications(ct)
                    }
                    return@run
                }
                mProfileScreenBinding?.layoutProfileR1?.iclNotificationCentre?.cvTotalNotification?.visibility =
                    if (it?.isNeedShowBadgeTotal == true) View.VISIBLE else View.GONE
                context?.let { ct ->
                    mProfileScreenBinding?.layoutProfileR1?.iclNotificationCentre?.tvTotalNotificationUnread
                        ?.text =
                        it.getValueTotalNotifications(ct)
                }
            }
        }
    }

    private fun initObserverAccountList() {

        mViewModel.mMeAccountListLiveData.observe(viewLifecycleOwner) {
            it.handleResult(
                onSuccess = AccountListObserver(this)
            )
        }
    }

    /**
     * The first observer handles the wallet enable status, with DigitalAssetErrorHandler on
     * failure. The second, set up by navigationDigitalAssetModules, reacts to the detail request
     * started when the wallet item is tapped.
     */
    private fun initObserverDigitalAsset() {
        digitalAssetWalletViewModel.getDigitalAssetsEnableStatusLiveData().observe(
            viewLifecycleOwner
        ) {
            it.handleResult(
                false,
                onHandleError = DigitalAssetErrorHandler(this),
                onSuccess = DigitalAssetStatusObserver(this)
            )
        }

        navigationDigitalAssetModules()
    }

    private fun navigationDigitalAssetModules() {
        // Answers the getDigitalAssetWalletDetailNone call from onClickItem: success goes to
        // DigitalAssetWalletNavigation and errors go to NavigationAppsflyerClearHandler.
        digitalAssetWalletViewModel.getDigitalAssetsNoneLiveData().observe(viewLifecycleOwner) {
            it.handleResult(
                onHandleError = NavigationAppsflyerClearHandler(this),
                onSuccess = DigitalAssetWalletNavigation(this)
            )
        }
    }

    /**
     * Description: saves the switched account's info to the settings and preferences
     * @param authModel recent result auth model
     */
    fun updateSwitchedAccountInfo(authModel: AuthenticateModel?, accountNo: String) {
        // Writes the switched account as the current session. The open account status is looked up
        // case-insensitively by account number in the dashboard's account list, falling back to an
        // empty status when the number is not listed.
        context?.apply {
            mDashBoardViewModel.mOpenAccount.value =
                mDashBoardViewModel.mListOpenAccounts.value?.firstOrNull {
                    it.accountNo.equals(accountNo, true)
                }?.accountStatus ?:  ""
            getSettingGeneralApp().p2UserActiveLogin = authModel?.isP2User ?: false
            // The account type is stored encrypted under ACCOUNT_TYPE_SESSION rather than in plain
            // preferences.
            EncryptUtil.encryptData(this, "ACCOUNT_TYPE_SESSION", authModel?.accountType)
            PrefUtil.getInstance(this).putValue(KEY_ACCOUNT_ID, authModel?.accountID ?: "")
            PrefUser.saveAccountNo(accountNo)
            // A null or empty account list in the auth model records true both here and under
            // KEY_ACCOUNT_LIST_EMPTY.
            PrefUtil.getInstance()
                .putValue("KEY_ACCOUNT_NOT_ACCOUNT_NO", authModel?.accountlist.isNullOrEmpty())
            PrefUtil.getInstance().putValue(KEY_LAST_ACCOUNT_NO_LOGIN, accountNo)
            PrefUtil.getInstance().putValue(KEY_HAVE_DEFAULT_ACCOUNT_NO, authModel?.defaultAccountNo ?: "")
            PrefUtil.getInstance().putValue(KEY_ACCOUNT_ACTIVATED, authModel?.accountActivatedFlag ?: "")
            PrefUser.saveUserId(authModel?.userID ?: "")
            PrefUtil.getInstance().putValue(KEY_ACCOUNT_LIST_EMPTY, authModel?.accountlist.isNullOrEmpty())
        }
    }
    /**
     * In R2, the milestone title and card show only for a non-empty list. The adapter receives any
     * non-null list in either layout, including an empty one.
     */
    fun setViewMilestone(listMilestone: List<MilestoneModel>?) {
        val layoutProfileR2 = mProfileScreenBinding?.layoutProfileR2
        if (layoutProfileR2 != null && getSettingGeneralApp().isOnRound2Gamification) {
            layoutProfileR2.tvMilestone.visibility =
                if (!listMilestone.isNullOrEmpty()) View.VISIBLE else View.GONE
            layoutProfileR2.cvMilestone.visibility =
                if (!listMilestone.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        listMilestone?.let {
            mAdapterMilestone.setList(it)
        }
    }

    /**
     * A non-empty point value is cached under a key with the user id appended (the same text as
     * KEY_COINS_VALUE) and pushed to coinsUserInfo, so updateCoinsValue renders it. Null or empty
     * values keep the previous coin text, and nothing happens in R1.
     */
    fun initViewCoinUser(pointModel: PointValue?) {
        val layoutProfileR2 = mProfileScreenBinding?.layoutProfileR2
        if (layoutProfileR2 != null && getSettingGeneralApp().isOnRound2Gamification) {
            layoutProfileR2.ivIconCoin.loadCircleImage(R.drawable.icon_coin_gif)
            if (!pointModel?.pointValue.isNullOrEmpty()) {
                PrefUtil.getInstance().putValue(
                    "key_coins_value".appendUserId(),
                    pointModel?.pointValue ?: ""
                )
                mProfileViewModel.coinsUserInfo.value = pointModel?.pointValue
            }
        }
    }

    /**
     * Requires the account to be a holder as well; for example, enable true for a pending account
     * still gives false.
     */
    fun digitalAssetsEnable(enable : Boolean) :Boolean{
        return isAccountHolder() && enable
    }

    /**
     * True only when the dashboard's open account status equals STATUS_APPROVAL, ignoring case,
     * and an account number is saved. An approved status with no saved number gives false.
     */
    fun isAccountHolder() : Boolean {
        return mDashBoardViewModel.mOpenAccount.value.equals(
            PageTradeStatus.STATUS_APPROVAL.status,
            true
        ) && PrefUser.getAccountNo().isNotNullOrEmpty()
    }

    /**
     * Uses the same test as isAccountHolder, but against STATUS_PENDING.
     */
    fun isPendingAccount() : Boolean {
        return mDashBoardViewModel.mOpenAccount.value.equals(
            PageTradeStatus.STATUS_PENDING.status,
            true
        ) && PrefUser.getAccountNo().isNotNullOrEmpty()
    }

    /**
     * Resolves the user name from the latest equity balance and user wall values, then stores it
     * under a user-scoped key and in userNameInfo. In R1, the open account link shows only to
     * users who are not account holders.
     */
    fun initViews() {
        val userWall = mAccountInfoVM.mDataUserWallLiveData.value?.data()
        val dataUserWall: DataUserWall? = userWall?.data
        val equityBalanceModel = mProfileViewModel.mEquityBalanceLiveData.value
        // The name is only resolved once both name sources have been requested
        if (mProfileViewModel.getNumberCallNameProfile() < 2) {
            return
        } else {
            mUserName = getUserName(
                clientNameBalance = equityBalanceModel?.clientName,
                displayName = dataUserWall?.displayName
            )

            PrefUtil.getInstance().putValue("key_user_name".appendUserId(), mUserName ?: "")
            mProfileViewModel.userNameInfo.value = mUserName
            val layoutProfileR1 = mProfileScreenBinding?.layoutProfileR1
            if (layoutProfileR1 != null && !getSettingGeneralApp().isOnRound2Gamification) {
                layoutProfileR1.tvOpenAccount.isVisible = !isAccountHolder()
            }
        }
    }

    /**
     * The client name from the equity balance wins. Without it, dummy accounts get the guest
     * label, other users get a non-empty display name, and the guest label is the last fallback.
     * For example, an empty client name on a dummy account gives the guest label even when a
     * display name exists.
     */
    private fun getUserName(clientNameBalance: String?, displayName: String?): String? {
        val isDummyAccount = mCommunityViewModel.checkAccountDummy()
        val userName = if (clientNameBalance.isNullOrEmpty()) {
            when {
                isDummyAccount -> {
                    getString(R.string.guestLabel)
                }

                !displayName.isNullOrEmpty() -> {
                    displayName
                }

                else -> {
                    getString(R.string.guestLabel)
                }
            }
        } else {
            clientNameBalance
        }
        return userName
    }

    /**
     * Logs the opt-in event before navigating; both the item tap and the FRACTIONAL_SHARE_OPT_IN
     * result reach this method.
     */
    private fun navigateToFractionalShareScreen() {
        AppsflyerManager.sendEvent(context, "me_fractional_opt_in", hashMapOf())
        findNavController().navigateWithAnim(R.id.toFractionalShareOptInScreen)
    }

    /**
     * Only the visible layout's views get this fragment as their click listener, and onClick
     * branches on the same flag, so both places must change together when views are added.
     */
    private fun initListener() {
        mProfileScreenBinding?.run {
            btnSetting.setOnClickListener(this@ProfileScreen)
            if (getSettingGeneralApp().isOnRound2Gamification) {
                layoutProfileR2.run {
                    iclNotificationCentre.root.setOnClickListener(this@ProfileScreen)
                    iclRewards.root.setOnClickListener(this@ProfileScreen)
                    iclPromotions.root.setOnClickListener(this@ProfileScreen)
                    iclTaskCentre.root.setOnClickListener(this@ProfileScreen)
                    accountList.tvOpenAccount.setOnClickListener(this@ProfileScreen)
                    cvSupport.setOnClickListener(this@ProfileScreen)
                    accountList.tvSwitchAccount.setOnClickListener(this@ProfileScreen)
                    circleImageView.setOnClickListener(this@ProfileScreen)
                    tvValueCoin.setOnClickListener(this@ProfileScreen)
                    ivIconCoin.setOnClickListener(this@ProfileScreen)
                    // Tapping the account section title opens the quests screen directly, with no
                    // account holder check.
                    accountList.tvTitle.setOnClickListener {
                        findNavController().navigateWithAnim(R.id.toQuestsScreen)
                    }
                    tvMilestone.setOnClickListener {
                        context?.showRewardCompletedMission()
                    }
                    iclSmartParkCard.btnCard.setOnClickListener(this@ProfileScreen)
                }
            } else {
                layoutProfileR1.run {
                    iclNotificationCentre.root.setOnClickListener(this@ProfileScreen)
                    iclRewards.root.setOnClickListener(this@ProfileScreen)
                    iclPromotions.root.setOnClickListener(this@ProfileScreen)
                    tvOpenAccount.setOnClickListener(this@ProfileScreen)
                    cvSupport.setOnClickListener(this@ProfileScreen)
                    tvSwitchAccount.setOnClickListener(this@ProfileScreen)
                    circleImageView.setOnClickListener(this@ProfileScreen)
                    tvAccount.setOnClickListener {
                        findNavController().navigateWithAnim(R.id.toQuestsScreen)
                    }

                    iclSmartParkCard.btnCard.setOnClickListener(this@ProfileScreen)
                }
            }
        }
        // All six adapters share onClickItem, which switches on ProfileItemType.
        mProfileAdapter.setCallback { onClickItem(it) }
        mAccountAdapter.setCallback { onClickItem(it) }
        mCashAdapter.setCallback { onClickItem(it) }
        mToolsAdapter.setCallback { onClickItem(it) }
        mFormsAdapter.setCallback { onClickItem(it) }
        mActivationsAdapter.setCallback { onClickItem(it) }

    }

    /**
     * Maps each ProfileItemType to its screen. Items sent through setNavigate with
     * isAccountHolder() redirect users who are not holders to the profile tab. MT5_CFD,
     * BANK_AC_INFO and SCREENER pass true and always navigate. Items that call navigateWithAnim
     * directly skip both the holder check and mMarketoViewModel.
     */
    private fun onClickItem(it: ProfileItemType) {
        when (it) {
            ProfileItemType.MARKET_DATA -> {
                setNavigate(R.id.toMarketDataScreen, isAccountHolder = isAccountHolder())
            }

            // Switches the dashboard tab and then posts KEY_GO_TO_TAB_PORTFOLIO with an empty
            // bundle for its listeners.
            ProfileItemType.PORTFOLIO -> {
                val dashBoardScreen = parentFragment as? DashBoardScreen
                dashBoardScreen?.setCurrentItemWithTabProfile()
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_GO_TO_TAB_PORTFOLIO, bundleOf()
                )
            }

            ProfileItemType.TRANSACTION_HISTORY -> {
                setNavigate(R.id.transactionHistoryTabProfile, isAccountHolder = isAccountHolder())
            }

            ProfileItemType.OUTSTANDING_POSITIONS -> {
                setNavigate(R.id.outstandingPositionTabProfile, isAccountHolder = isAccountHolder())
            }

            ProfileItemType.REALIZED_PL -> {
                setNavigate(R.id.realizedPLTabProfile, isAccountHolder = isAccountHolder())
            }

            ProfileItemType.MT5_CFD -> {
                setNavigate(R.id.md5CfdScreen, isAccountHolder = true)
            }
            // Deposit, withdraw, convert and ENETS_HISTORY share one destination and differ only
            // in CURRENT_SCREEN, with the values 0, 1, 2 and 3.
            ProfileItemType.DEPOSIT_FUNDS -> {
                setNavigate(R.id.toDepositTabScreen, bundleOf("CURRENT_SCREEN" to 0), isAccountHolder())
            }

            ProfileItemType.WITHDRAW_FUNDS -> {
                setNavigate(R.id.toDepositTabScreen, bundleOf("CURRENT_SCREEN" to 1), isAccountHolder())
            }

            ProfileItemType.CONVERT_CURRENCY -> {
                setNavigate(R.id.toDepositTabScreen, bundleOf("CURRENT_SCREEN" to 2), isAccountHolder())
            }

            ProfileItemType.E_STATEMENTS -> {
                navigateToEstatementScreen()
            }

            ProfileItemType.FX_INVEST -> {
                setNavigate(R.id.toFxInvestScreen, isAccountHolder = isAccountHolder())
            }

            ProfileItemType.CFD_ACTIVATION -> {
                setNavigate(R.id.toCFDActivation, isAccountHolder = isAccountHolder())
            }

            ProfileItemType.BANK_AC_INFO -> {
                setNavigate(R.id.bankAcInformationScreen, isAccountHolder = true)
            }

            ProfileItemType.ENETS_HISTORY -> {
                setNavigate(R.id.toDepositTabScreen, bundleOf("CURRENT_SCREEN" to 3), isAccountHolder())
            }

            ProfileItemType.OPTION_ACTIVATION -> {
                setNavigate(R.id.optionActivationScreen, isAccountHolder = isAccountHolder())
            }

            ProfileItemType.FORMS -> {
                setNavigate(R.id.formsScreen, isAccountHolder = isAccountHolder())
            }

            ProfileItemType.SCREENER -> {
                val bundle = Bundle()
                bundle.putParcelable(
                    "PRODUCT_ACCESS_KEY",
                    mProfileViewModel.mProductAccess as Parcelable
                )
                setNavigate(R.id.nav_graph_screener, bundle, true)
            }

            // Only starts a request; navigation happens when the result reaches
            // DigitalAssetWalletNavigation.
            ProfileItemType.DIGITAL_ASSET_WALLET -> {
                digitalAssetWalletViewModel.getDigitalAssetWalletDetailNone(DigitalAssetsInfoModel.Type.DIGITAL_ASSETS_NONE.value)
            }

            ProfileItemType.DIGITAL_TOKEN_SETTING -> {
                findNavController().navigateWithAnim(R.id.toMeSettingPoemsDigitalToken)
            }

            ProfileItemType.FRACTIONAL_OPT_IN -> {
                navigateToFractionalShareScreen()
            }

            ProfileItemType.CORPORATE_ACTION ->{
                findNavController().navigateWithAnim(R.id.corporateActionFragment)
            }
            ProfileItemType.W8_BEN ->{
                findNavController().navigateWithAnim(R.id.formSubmit, bundleOf("IS_W8BEN" to true))
            }

            ProfileItemType.RWS ->{
                findNavController().navigateWithAnim(R.id.formSubmit, bundleOf("IS_W8BEN" to false))
            }

            else -> {

            }
        }
    }

    // Users who are not account holders are sent to the profile tab instead of the destination
    fun setNavigate(
        id: Int,
        bundle: Bundle? = null,
        isAccountHolder: Boolean? = false,
        popupToId: Int? = null
    ) {
        // Every request is reported through mMarketoViewModel first, even when the user is
        // redirected. Only false redirects: null takes the else branch like true, so
        // setNavigate(id, isAccountHolder = null) opens id.
        mMarketoViewModel.onHandleSendActionMarketo(id, bundle)
        if (isAccountHolder == false) {
            val dashBoardScreen = parentFragment as? DashBoardScreen
            dashBoardScreen?.setCurrentItemWithTabProfile()
        } else {
            findNavController().navigateWithAnim(id, bundle, popupToId)
        }
    }

    /**
     * super.onClick runs first. The tap is then matched against the visible layout's views, and
     * btnSetting is matched afterward in both layouts. Views not listed do nothing here.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        this.mProfileScreenBinding?.run {
            val curContext = this@ProfileScreen
            if (curContext.getSettingGeneralApp().isOnRound2Gamification) {
                when (v) {
                    this.layoutProfileR2.iclNotificationCentre.root -> {
                        setNavigate(R.id.toNotificationCentreScreen, isAccountHolder = true)
                    }

                    layoutProfileR2.iclRewards.root -> {
                        findNavController().navigateWithAnim(R.id.toRewardsScreen, null)
                    }

                    layoutProfileR2.iclPromotions.root -> {
                        findNavController().navigateWithAnim(R.id.toActivityPromotionScreen)
                    }

                    layoutProfileR2.iclTaskCentre.root -> {
                        // Passes the name, avatar URL and coin text currently on screen.
                        findNavController().navigateWithAnim(
                            R.id.toTaskCentreScreen, bundleOf(
                                NAME_USER to layoutProfileR2.tvUserName.text,
                                IMAGE_AVATAR to mUserAvatar,
                                TOTAL_COINS to layoutProfileR2.tvValueCoin.text
                            )
                        )
                    }

                    layoutProfileR2.accountList.tvSwitchAccount -> {
                        // The link is disabled while an account list is loaded, and the dialog's
                        // dismiss handler enables it again, so repeated taps cannot open more
                        // dialogs. With no list, the link stays enabled and no dialog opens.
                        v?.isEnabled = mViewModel.mMeAccountListLiveData.value?.data() == null
                        showDialogSwitchAccount()
                    }

                    layoutProfileR2.cvSupport -> {
                        findNavController().navigateWithAnim(R.id.toHelpScreen)
                    }

                    layoutProfileR2.circleImageView -> {
                        findNavController().navigateWithAnim(R.id.toAccountInfoScreen)
                    }

                    layoutProfileR2.accountList.tvOpenAccount -> {
                        (parentFragment as? DashBoardScreen)?.setCurrentItemWithTabProfile()
                    }

                    layoutProfileR2.tvValueCoin -> {
                        toCoinHistoryScreen()
                    }

                    layoutProfileR2.ivIconCoin -> {
                        toCoinHistoryScreen()
                    }

                    layoutProfileR2.iclSmartParkCard.btnCard -> {
                        clickSmartPark()
                    }
                }
            } else {
                when (v) {
                    this.layoutProfileR1.iclNotificationCentre.root -> {
                        setNavigate(R.id.toNotificationCentreScreen, isAccountHolder = true)
                    }

                    // R1 rewards opens toMyRewardScreen, while R2 opens toRewardsScreen.
                    layoutProfileR1.iclRewards.root -> {
                        findNavController().navigateWithAnim(R.id.toMyRewardScreen, null)
                    }

                    layoutProfileR1.iclPromotions.root -> {
                        findNavController().navigateWithAnim(R.id.toActivityPromotionScreen)
                    }

                    layoutProfileR1.tvSwitchAccount -> {
                        v?.isEnabled = mViewModel.mMeAccountListLiveData.value?.data() == null
                        showDialogSwitchAccount()
                    }

                    layoutProfileR1.cvSupport -> {
                        findNavController().navigateWithAnim(R.id.toHelpScreen)
                    }

                    layoutProfileR1.circleImageView -> {
                        findNavController().navigateWithAnim(R.id.toAccountInfoScreen)
                    }

                    layoutProfileR1.tvOpenAccount -> {
                        (parentFragment as? DashBoardScreen)?.setCurrentItemWithTabProfile()
                    }

                    layoutProfileR1.iclSmartParkCard.btnCard -> {
                        clickSmartPark()
                    }
                }
            }
            when (v) {
                btnSetting -> {
                    findNavController().navigateWithAnim(R.id.toMeSettingCommonScreen)
                }
            }
        }
    }

    /**
     * Posts KEY_VIEW_EARNING_PROFILE with an empty bundle, then switches the dashboard to its
     * profile tab.
     */
    private fun clickViewEarnings() {
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_VIEW_EARNING_PROFILE,
            bundleOf()
        )
        (parentFragment as? DashBoardScreen)?.setCurrentItemWithTabProfile()
    }

    /**
     * Holders who have not opted in go to the intro, and opted-in holders go to the smart park
     * graph with SMART_PARK_TYPE. New-status users with smart park enabled go to the intro flagged
     * ACCOUNT_REGISTERED. A missing opt-in result counts as not opted in, and anyone else gets no
     * navigation.
     */
    private fun clickSmartPark() {
        val isOptIn =
            mSmartParkViewModel.mOptInSmartParkLiveData.value?.data()?.optedInSmartPark
                ?: false
        when {
            isAccountHolder() && !isOptIn -> {
                findNavController().navigateWithAnim(R.id.toSmartParkIntroduceScreen)
            }

            isAccountHolder() && isOptIn -> {
                findNavController().navigateWithAnim(
                    R.id.nav_smart_park, bundleOf(
                        "SMART_PARK_TYPE" to true
                    )
                )
            }

            isAccountRegister() -> {
                findNavController().navigateWithAnim(
                    R.id.toSmartParkIntroduceScreen, bundleOf(
                        "ACCOUNT_REGISTERED" to true
                    )
                )
            }
        }
    }

    /**
     * The coin value comes from the displayed coin text through getCoin, so it matches what the
     * user sees.
     */
    private fun toCoinHistoryScreen() {
        findNavController().navigateWithAnim(
            R.id.toCoinHistoryScreen, bundleOf(
                ARG_COIN_POINT_VALUE to mGamificationViewModel.getCoin(this.mProfileScreenBinding?.layoutProfileR2?.tvValueCoin?.text.toString()),
            )
        )
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /**
     * Returns early while no account list has been loaded. Labels come from getAccountInfo, using
     * each entry's value as the number and its text as the id. The entry equal to the saved
     * account number is marked as logged in.
     */
    private fun showDialogSwitchAccount() {
        val response = mViewModel.mMeAccountListLiveData.value ?: return
        response.data()?.let { list ->
            val data: List<BottomSwitchAccountModel> =
                list.map { BottomSwitchAccountModel(getAccountInfo(it.value, it.text), it.value ?: "") }
            // Mark the account that is currently logged in
            data.find {
                it.value == PrefUser.getAccountNo()
            }?.apply { isLogged = true }
            DialogSwitchAccount<MeAccountListModel>()
                .addOptions(data)
                .build(childFragmentManager)
                .setOnOptionClick { dialog, item ->
                    if (item.isLogged.not()) {
                        // Picking the current account only closes the dialog. Picking another
                        // account starts switchAccount, whose result arrives through
                        // mSwitchAccountLiveData.
                        item.value?.let {
                            mViewModel.switchAccount(it)
                        }
                    }
                    dialog.dismiss()
                }.onDismissDialog {
                    val isR2 = getSettingGeneralApp().isOnRound2Gamification
                    if (isR2) {
                        mProfileScreenBinding?.layoutProfileR2?.accountList?.tvSwitchAccount?.isEnabled =
                            true
                    } else {
                        mProfileScreenBinding?.layoutProfileR1?.tvSwitchAccount?.isEnabled =
                            true
                    }
                }
        }
    }

    /**
     * The column count depends on layout and font scale: R2 uses 4 columns at font scale 1.0 or
     * below and 3 above, so 1.15 gives 3. The R1 grid computes the same rule itself. The bind hook
     * at the end is set for both layouts.
     */
    private fun setupRecyclerView() {
        this.mProfileScreenBinding?.run {
            val lastFontSize = 1.0f
            val isR2 = this@ProfileScreen.getSettingGeneralApp().isOnRound2Gamification
            // Fewer columns when the system font is scaled up
            val spanCount =
                if (isR2) {
                    when {
                        this@ProfileScreen.resources.configuration.fontScale <= lastFontSize -> 4
                        else -> 3
                    }
                } else {
                    4
                }
            if (isR2) {
                layoutProfileR2.apply {
                    accountList.rvContainerProfile.apply {
                        adapter = mAccountAdapter
                        layoutManager =
                            GridLayoutManager(this@ProfileScreen.activity, spanCount)
                    }
                    this@ProfileScreen.bindListFeature(
                        cashList, this@ProfileScreen.context?.getString(R.string.cashLabel)
                            .toString(), mCashAdapter, spanCount
                    )
                    this@ProfileScreen.bindListFeature(
                        toolsList, this@ProfileScreen.context?.getString(R.string.toolsLabel)
                            .toString(), mToolsAdapter, spanCount
                    )
                    this@ProfileScreen.bindListFeature(
                        formsList, this@ProfileScreen.context?.getString(R.string.formsLabel)
                            .toString(), mFormsAdapter, spanCount
                    )
                    this@ProfileScreen.bindListFeature(
                        activationsList,
                        this@ProfileScreen.context?.getString(R.string.activationsLabel)
                            .toString(),
                        mActivationsAdapter, spanCount
                    )

                    rvMilestone.apply {
                        layoutManager = LinearLayoutManager(context)
                        adapter = mAdapterMilestone
                    }
                }
                // Each milestone tap builds a new detail dialog with the tapped title and
                // description and shows it under TAG_DIALOG_COIN.
                mAdapterMilestone.setOnClicked { title, description ->
                    mDialog = DialogQuestMilestonesDetail.newInstance(
                        "KEY_MILESTONES",
                        title.toString(),
                        description
                    ).also { dialog -> dialog?.show(childFragmentManager, TAG_DIALOG_COIN) }
                }
            } else {
                layoutProfileR1.rvContainerProfile.run {
                    this.adapter = mProfileAdapter
                    this.layoutManager = GridLayoutManager(
                        this@ProfileScreen.activity, when {
                            this.resources.configuration.fontScale <= lastFontSize -> 4
                            else -> 3
                        }
                    )
                }
            }

            // Counts each bind of the fractional share item and retries the auto-click, so a click
            // requested before the item appeared still happens once the item is bound twice.
            mActivationsAdapter.onViewHolderBound = { item, holder, _ ->
                if (item.type == ProfileItemType.FRACTIONAL_OPT_IN) {
                    fractionalShareHolder = holder
                    fractionalShareHolderBoundCount += 1
                    interceptAutoClickFractionShare()
                }
            }
        }
    }

    /**
     * Titles a feature section and gives it a grid with the shared span count.
     */
    private fun bindListFeature(
        binding: ItemListFeatureBinding,
        title: String,
        adapter: ProfileItemAdapter,
        spanCount: Int
    ) {
        binding.tvTitle.text = title
        binding.rvContainerProfile.apply {
            this.adapter = adapter
            this.layoutManager = GridLayoutManager(this.context, spanCount)
        }
    }

    /**
     * New-status users with smart park enabled always see the explore label, with status tags
     * following the opt-in flag. Everyone else gets the label chosen by handleClickButton.
     */
    private fun handleCheckBannerSmartPark(
        viewHolder: LayoutHomeSmartParkHolderBinding,
        isOptInSmartPark: OptInSmartParkModel? = null
    ) {
        if (isAccountRegister()) {
            viewHolder.sgdView.statusTv.visibility =
                if (isOptInSmartPark?.optedInSmartPark == true) View.VISIBLE else View.GONE
            viewHolder.usdView.statusTv.visibility =
                if (isOptInSmartPark?.optedInSmartPark == true) View.VISIBLE else View.GONE
            viewHolder.btnCard.text = this@ProfileScreen.getString(R.string.exploreNowLabel)
            viewHolder.imgMoneySmartPark.setImageResource(R.drawable.img_money_stack)
        } else {
            handleClickButton(viewHolder, isOptInSmartPark)
        }
    }

    /**
     * Applied to both layouts' cards, whether visible or not.
     */
    internal fun initSmartParkCard(isOptInSmartPark: OptInSmartParkModel? = null) {
        mProfileScreenBinding?.layoutProfileR1?.iclSmartParkCard?.apply {
            handleCheckBannerSmartPark(this, isOptInSmartPark)
        }

        mProfileScreenBinding?.layoutProfileR2?.iclSmartParkCard?.apply {
            handleCheckBannerSmartPark(this, isOptInSmartPark)
        }
    }

    /**
     * Status tags show only when opted in, and the button reads the view returns label only when
     * opted in.
     */
    private fun handleClickButton(
        viewHolder: LayoutHomeSmartParkHolderBinding,
        isOptInSmartPark: OptInSmartParkModel? = null
    ) {
        viewHolder.sgdView.statusTv.visibility =
            if (isOptInSmartPark?.optedInSmartPark == true) View.VISIBLE else View.GONE
        viewHolder.usdView.statusTv.visibility =
            if (isOptInSmartPark?.optedInSmartPark == true) View.VISIBLE else View.GONE
        viewHolder.imgMoneySmartPark.setImageResource(R.drawable.img_money_stack)

        viewHolder.btnCard.text = when (isOptInSmartPark?.optedInSmartPark) {
            true -> {
                this@ProfileScreen.getString(R.string.view_returns_label)
            }

            false -> {
                this@ProfileScreen.getString(R.string.exploreNowLabel)
            }

            else -> {
                // With a null opt-in state the user counts as not opted in, as in clickSmartPark.
                this@ProfileScreen.getString(R.string.exploreNowLabel)
            }
        }
    }

    /**
     * Writes the rates to both layouts' cards, so switching layouts needs no reload.
     */
    internal fun setDataSmartPark(annualisedValueModel: AnnualisedValueModel? = null) {
        mProfileScreenBinding?.layoutProfileR1?.iclSmartParkCard?.apply {
            setFormatDataCurrency(this, annualisedValueModel)
        }

        mProfileScreenBinding?.layoutProfileR2?.iclSmartParkCard?.apply {
            setFormatDataCurrency(this, annualisedValueModel)
        }
    }

    private fun setFormatDataCurrency(
        viewHolder: LayoutHomeSmartParkHolderBinding,
        annualisedValueModel: AnnualisedValueModel?
    ) {
        // An empty or null percent string is shown as "--" inside percentPaLabel, separately for
        // each currency.
        val sgd = annualisedValueModel?.mmfSgWk.getStringPercent()
        viewHolder.sgdView.annualInterestRateTv.text =
            String.format(
                this@ProfileScreen.getString(R.string.percentPaLabel),
                sgd.takeIf { it.isNullOrEmpty().not() } ?: "--"
            )
        val usd = annualisedValueModel?.mmfUsWk.getStringPercent()

        viewHolder.usdView.annualInterestRateTv.text =
            String.format(
                this@ProfileScreen.getString(R.string.percentPaLabel),
                usd.takeIf { it.isNullOrEmpty().not() } ?: "--"
            )

        viewHolder.usdView.countryNameTv.text = "USD"
        viewHolder.sgdView.countryNameTv.text = "SGD"

        viewHolder.usdView.flagImg.setImageDrawable(getAppDrawable(R.drawable.ic_usd))
        viewHolder.sgdView.flagImg.setImageDrawable(getAppDrawable(R.drawable.ic_sgd))
    }

    /**
     * True for users whose open account status is STATUS_NEW, compared ignoring case, while smart
     * park is enabled.
     */
    private fun isAccountRegister(): Boolean {
        return mDashBoardViewModel.mOpenAccount.value.equals(
            PageTradeStatus.STATUS_NEW.status,
            ignoreCase = true
        ) &&
                mSmartParkViewModel.isSmartParkEnabled
    }

    /**
     * The section shows for new-status users with smart park enabled, or for account holders with
     * a smart park account; in all other cases both layouts hide it.
     */
    private fun hideShowSmartPark() {
        val visible = if (isAccountRegister() || (isAccountHolder() && isAccountSmartPark())) View.VISIBLE else View.GONE
        mProfileScreenBinding?.layoutProfileR1?.apply {
            tvSmartPark.visibility = visible
            iclSmartParkCard.root.visibility = visible
        }
        mProfileScreenBinding?.layoutProfileR2?.apply {
            tvSmartPark.visibility = visible
            iclSmartParkCard.root.visibility = visible
        }
    }

    /**
     * Skips the item fetch while mainViewModel.isCFDActivation is set, or right after loadData
     * fetched the items; otherwise it runs the screener status call and item load again.
     */
    override fun onRefreshDataWhenResume() {
        super.onRefreshDataWhenResume()
        if (!mainViewModel.isCFDActivation && !isFirstCallProductAccess) {
            getProfileItem()
        }
    }

    /**
     * Clearing the flag here lets the next resume fetch items again, and any open tooltip is
     * hidden.
     */
    override fun onPause() {
        super.onPause()
        isFirstCallProductAccess = false
        CustomTooltipManager.hideTooltip(false)
    }

    /**
     * Nulls the binding and the captured holder, so callbacks that arrive after this find no views
     * to touch.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mainActivity?.clearProgress()
        mProfileScreenBinding = null
        fractionalShareHolder = null
    }

    /**
     * Uses the same screener-then-items sequence as loadData, without the other loads.
     */
    internal fun getProfileItem() {
        activity?.apply {
            mProfileViewModel.getEnableStatusScreener(this) {
                mProfileViewModel.getProfileItem(
                    this,
                    isAccountHolder(),
                    getSettingGeneralApp().isOnRound2Gamification()
                )
            }
        }
    }

    /**
     * Only deeplink is used; the quest task id, title and type are ignored, and the link goes to
     * the main activity's performDeeplink.
     */
    override fun getDeeplink(
        deeplink: String,
        questTaskId: String,
        questTaskTitle: String?,
        type: String
    ) {
        this@ProfileScreen.mainActivity?.performDeeplink(deeplink)
    }

    /**
     * The layout inflated into the view stub; onCreateViewAfterViewStubInflated runs once it
     * exists.
     */
    override val viewStubLayoutResource: Int
        get() = R.layout.fragment_profile_screen
}
