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

class ProfileScreen : BaseViewStubFragment(), DeeplinkCallBack {

    companion object {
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
        const val ARG_COIN_POINT_VALUE = "ARG_COIN_POINT_VALUE"
        const val TAG_DIALOG_COIN = "TAG_DIALOG_COIN"
        const val SPAN_COUNT_FONT_LARGE = 3

        @JvmStatic
        fun newInstance() =
                ProfileScreen()
    }

    private var mDialog: DialogQuestMilestonesDetail? = null
    private lateinit var mUserName: String
    var dialogGlobal: Dialog? = null
    private var isAutoClickFractionalShare = false
    private var isFirstCallProductAccess = false
    private var fractionalShareHolder: ProfileItemAdapter.ProfileItemViewHolder? = null
    private var fractionalShareHolderBoundCount = 0
    var isCompleteMineStone = false

    private val mProfileAdapter by lazy { ProfileItemAdapter() }
    lateinit var mProfileScreenBinding: FragmentProfileScreenBinding
    lateinit var mUserAvatar: String
    val mProfileViewModel by viewModels<ProfileViewModel>()
    private val mMarketoViewModel by viewModels<MarketoViewModel>()
    /**
     * Built directly rather than through a ViewModel provider, so each fragment instance gets its
     * own copy that is not retained across recreation.
     */
    private val mGamificationViewModel by lazy { GamificationViewModel() }
    val mEStatementViewModel by lazy { StatementViewModel() }
    private val mViewModel by viewModels<MeSwitchAccountViewModel>()
    private val mAccountInfoVM by viewModels<AccountInfoTabViewModel>()
    private val mInboxViewModel by viewModels<InboxViewModel>()
    val mSmartParkViewModel by viewModels<SmartParkViewModel>()
    /**
     * Shared with the host activity, so state outlives this fragment.
     */
    private val mCommunityViewModel by activityViewModels<CommunityViewModel>()

    /**
     * Scoped to the dashboard nav graph, so this instance is shared with other destinations in
     * that graph, and access throws if that graph is not on the back stack.
     */
    private val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    private val mStreakCheckInViewModel by viewModels<StreakCheckInViewModel>()

    val digitalAssetWalletViewModel by viewModels<DigitalAssetWalletViewModel>()

    private val mSettingViewModel by navGraphViewModels<SettingsViewModel>(R.id.nav_graph_dash_board)

    private val mAdapterMilestone by lazy { MilestoneListAdapter() }
    var isAppsflyerDigitalAsset = false
    private val mainViewModel: MainViewModel by activityViewModels()
    val appsflyerViewModel: AppsflyerViewModel by activityViewModels()
    var firstToDeeplink = true

    private val mAccountAdapter by lazy { ProfileItemAdapter() }
    private val mCashAdapter by lazy { ProfileItemAdapter() }
    private val mToolsAdapter by lazy { ProfileItemAdapter() }
    private val mFormsAdapter by lazy { ProfileItemAdapter() }
    private val mActivationsAdapter by lazy { ProfileItemAdapter() }


    override fun loadData() {
        super.loadData()

        clearProgress()

        // With no activity attached, none of the profile, equity, inbox or wallet requests run;
        // only the account list at the end is still fetched.
        activity?.let {
            mProfileViewModel.loadCacheProfileInfo()
            mProfileViewModel.getEquityBalance(it)
            // Profile items are requested only from this callback, so they load after the screener
            // status is known and not on the initial pass.
            mProfileViewModel.getEnableStatusScreener(it) {
                mProfileViewModel.getProfileItem(it, isAccountHolder(), getSettingGeneralApp(this).isOnRound2Gamification())
            }
            // Set as soon as the requests are issued, before any of their callbacks have
            // necessarily run.
            isFirstCallProductAccess = true
            mInboxViewModel.getAlertAndInboxCount(it)
            digitalAssetWalletViewModel.getDigitalAssetWalletEnableStatus()
        }
        mViewModel.getAccountList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Started at attach, before any view is created, so the trace spans the full screen load.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]me_tab_screen")
    }

    fun getUserProfile() {
        // Nothing is requested while the fragment is detached and has no context.
        context?.let { mCommunityViewModel.getUserStatus(
            it,
            PrefUser.getUserId(),
            null,
            null,
            responseCallBack = { resp ->
                resp.cqStationID?.let {
                    // The user wall is only fetched when the status response carries a station ID;
                    // a null ID skips it silently.
                    mAccountInfoVM.getDataUserWall(UserProfileRequest(it), isNeedUpdateWallet = false)
                }
            },
            false
        ) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container; the view returned by super is discarded in favour of this root.
        mProfileScreenBinding = FragmentProfileScreenBinding.inflate(inflater)
        return mProfileScreenBinding.root
    }

}
