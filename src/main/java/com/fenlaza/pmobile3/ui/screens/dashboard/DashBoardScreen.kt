package com.fenlaza.pmobile3.ui.screens.dashboard

import android.os.Handler
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.databinding.FragmentDashBoardScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDataModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen.AccountInfoTabViewModel
import com.fenlaza.pmobile3.viewmodels.common.PMPSettingViewModel
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.login.LoginViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.profile.ProfileViewModel
import com.fenlaza.pmobile3.viewmodels.profile.estatement.StatementViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.GamificationViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.StreakCheckInViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import com.fenlaza.pmobile3.viewmodels.trade.MarketoViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import com.fenlaza.pmobile3.viewmodels.usso.USSOViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.funds.CounterDetailFundsVM
import com.fenlaza.pmobile3.viewmodels.watchlist.settings.ColumnSettingViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab.WatchListTabViewModel
import java.util.ArrayList
import kotlin.jvm.JvmStatic

class DashBoardScreen : BaseFragment() {
    companion object{
        const val SIZE_WIDTH_PORT_TRAIT = 0.8
        const val SIZE_WIDTH_NO_PORT_TRAIT = 0.4

        private const val INDEX_OF_GROUP_TAB = 0
        const val KEY_HIDE_DASHBOARD = "KEY_HIDE_DASHBOARD"
        const val KEY_HIDE_GROUP = "KEY_HIDE_GROUP"
        const val KEY_BOTTOM_NAV_ITEM = "KEY_BOTTOM_NAV_ITEM"
        const val KEY_PERFORM_DEEPLINK = "KEY_PERFORM_DEEPLINK"
        /**
         * Lets Java callers write DashBoardScreen.newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance(): DashBoardScreen {
            return DashBoardScreen()
        }

        const val TRADE = "Trade"
        const val COMMUNITY = "Community"
        const val MARKETS = "Markets"
        const val MARKETDATA = "marketData"
        const val WATCHLIST = "Watchlist"
        const val HOME = "Home"
        const val ME = "Me"
        const val VERB_VIEW_MAIN_PAGE = "view_main_page"
        const val GO_TO_TAB_TRADE = "GO_TO_TAB_TRADE"
        const val ARG_TO_TRADE_SCREEN = "ARG_TO_TRADE_SCREEN"
        const val HIDE_DASHBOARD = "HIDE_DASHBOARD"
        const val HIDE_GROUP = "HIDE_GROUP"
    }

    private var mUserID: String? = null
    private var mKeyID: String? = null
    private var mNotifyTypeNotification: String? = null
    var mIsHandlerAppsflyerDefault = false
    private var isRequestToHandleDeeplinkToSmartParkIntro = false
    private var marketDataScreenName: String? = null
    private var navigateToTradeTab = false
    /**
     * Both must be assigned before use; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable
    var binding: FragmentDashBoardScreenBinding? = null
    var mListFragment: ArrayList<BaseFragment>? = null
    var homeClicked : Boolean = false
    private var bundleKeyDeeplinkSmartPark: String = ""
    /**
     * Activity-scoped, so it is shared with the host activity and every fragment in it, and it
     * outlives this fragment.
     */
    private val mCommunityViewModel by activityViewModels<CommunityViewModel>()
    /**
     * Scoped to the nav_graph_dash_board back stack entry, so every destination in that graph
     * shares this instance. Reading it while that graph is not on the back stack throws
     * IllegalArgumentException.
     */
    private val mDashBoardViewModel by navGraphViewModels<DashBoardViewModel>(R.id.nav_graph_dash_board)
    private val mTradeTicketShareViewModel by navGraphViewModels<TradeTicketShareViewModel>(R.id.nav_graph_dash_board)
    /**
     * Fragment-scoped view models are cleared only when this fragment is destroyed for good, not
     * when its view is recreated.
     */
    private val counterDetailFundsVM: CounterDetailFundsVM by viewModels()
    private val ussoViewModel: USSOViewModel by viewModels()
    private val mStreakCheckInViewModel : StreakCheckInViewModel by viewModels()
    private val mTradeViewModel: TradeViewModel by viewModels()
    private val mGamificationViewModel: GamificationViewModel by viewModels()
    private val mMamboViewModel: MamboViewModel by viewModels()
    private val settingViewModel: SettingsViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val mLoginVM: LoginViewModel by viewModels()
    private val mAppsflyerViewModel: AppsflyerViewModel by activityViewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    private val mListCounterIndices: ArrayList<CounterDataModel> = arrayListOf()
    // Null while the fragment is detached or the application is not an AppApplication
    private val mColumnSettingViewModel by lazy {
        (activity?.application as? AppApplication)?.run {
            ColumnSettingViewModel(this)
        }
    }

    private val digitalAssetWalletViewModel by viewModels<DigitalAssetWalletViewModel>()

    /**
     * Built directly rather than through a ViewModelProvider, so it is not kept across
     * configuration changes and the framework never calls its onCleared.
     */
    private val mWatchListTabViewModel by lazy {
        WatchListTabViewModel()
    }
    /**
     * Fragment-scoped, so this is a separate instance from the activity-scoped settingViewModel
     * above. State set on one is not seen by the other.
     */
    private val mSettingViewModel by viewModels<SettingsViewModel>()
    private val mPMPSettingViewModel by viewModels<PMPSettingViewModel>{
        mPMPSettingViewModelFactory()
    }


    /**
     * Like mWatchListTabViewModel, this is a plain instance tied to this fragment object and
     * created on first access.
     */
    private val mEStatementViewModel by lazy {
        StatementViewModel()
    }
    private val mAccountInfoVM : AccountInfoTabViewModel by viewModels()

    private val mMarketoViewModel: MarketoViewModel by activityViewModels()
    private val mTradeAndAccountShareViewModel by navGraphViewModels<TradeAndAccountShareViewModel>(R.id.nav_graph_dash_board)
}
