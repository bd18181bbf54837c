/*
 * Builds the home dashboard as one RecyclerView of widgets inside a NestedScrollView. The enabled
 * widget list from CustomizeHomeWidgetViewModel is turned into HomeModel entries in listHomeModel
 * and handed to ParentHomeAdapter. getData then fills each entry from cached view-model data or
 * starts a request, and the observers write results back through the set*Data helpers. Those
 * helpers find an entry by its ItemHomeType, clear its loading flag and ask the adapter to redraw
 * it. The fragment is created with isFirstCallApi true, which makes onViewInitialized register the
 * fragment-scoped observers and load data once; once it goes false, onResume reloads the widgets
 * instead. Watch-list widgets also stream live prices through PMPUtilViewModel, which is
 * reconnected whenever the watch-list tabs change.
 */
package com.fenlaza.pmobile3.ui.screens.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.home.HomePortalViewHolder
import com.fenlaza.pmobile3.adapter.home.ItemHomeType
import com.fenlaza.pmobile3.adapter.home.ParentHomeAdapter
import com.fenlaza.pmobile3.adapter.home.ScrollStateHolder
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.MarketoAction
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.constant.ProductMyPortfolio
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.constant.TypeEquivalent
import com.fenlaza.pmobile3.constant.TypeTabGroupListCommunity
import com.fenlaza.pmobile3.constant.WatchListSetting
import com.fenlaza.pmobile3.constant.getNavCounterDetail
import com.fenlaza.pmobile3.databinding.FragmentHomeScreenBinding
import com.fenlaza.pmobile3.extensions.isAccountSmartPark
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.KEY_PROMOTION_DATA
import com.fenlaza.pmobile3.local.KEY_UPDATE_LIST_ARTICLES
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.marketo.MarketoManager
import com.fenlaza.pmobile3.model.AlertCountModel
import com.fenlaza.pmobile3.model.AnnualisedValueModel
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.model.HomeModel
import com.fenlaza.pmobile3.model.PortfolioDetail
import com.fenlaza.pmobile3.model.SmartParkEnableModel
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.DisplayWatchListSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchListTabHome
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesPostModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.Event
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.ui.common.DialogFundSource
import com.fenlaza.pmobile3.ui.common.ProgressDialogApiRequest
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.common.showConfirmPasswordOpenAccountAlert
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles.ArticlesDetailScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.seminars.EventSeminarsEducationScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.PostDetailScreen
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.settings.DisplaySettingScreen
import com.fenlaza.pmobile3.utils.initStreakCheckInObserver
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.discover.FollowViewModel
import com.fenlaza.pmobile3.viewmodels.discover.SeminarsEducationViewModel
import com.fenlaza.pmobile3.viewmodels.home.CustomizeHomeWidgetViewModel
import com.fenlaza.pmobile3.viewmodels.home.HomeViewModel
import com.fenlaza.pmobile3.viewmodels.home.smartPark.SmartParkDetailsOfReturnsViewModel
import com.fenlaza.pmobile3.viewmodels.profile.SmartParkViewModel
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.settings.DisplaySettingViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab.WatchListTabViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.StreakCheckInViewModel
import timber.log.Timber

/**
 * Log calls such as the Timber.v in getData are not wrapped in a log-level check, which this
 * suppression allows.
 */
@SuppressLint("LogConditional")
class HomeScreen : BaseCacheFragment<FragmentHomeScreenBinding>() {

    /**
     * Screen width in pixels, set in onCreate; it must be set before parentHomeAdapter is first
     * read, because the lazy adapter copies the value once.
     */
    private var widthScreen = 0

    /**
     * Lazy, so it is built on first use in initRecycleView, after onCreate has set
     * scrollStateHolder and widthScreen; reading it earlier would fail on the uninitialised
     * lateinit holder.
     */
    internal val parentHomeAdapter: ParentHomeAdapter by lazy {
        ParentHomeAdapter(
            scrollStateHolder = scrollStateHolder, widthScreen = widthScreen
        )
    }
    /**
     * Created in onCreate from the saved state bundle and written back in onSaveInstanceState, so
     * the adapter's scroll positions survive recreation.
     */
    private lateinit var scrollStateHolder: ScrollStateHolder
    /**
     * Ordered widgets being shown; rebuilt on every widgets emission and passed to the adapter by
     * setItems. Lookups use find by type, so with a repeated type only the first entry would be
     * updated.
     */
    private val listHomeModel = ArrayList<HomeModel>()
    /**
     * Maps a widget id to its type name once that widget has had data set, filled by
     * checkShowNotificationHome.
     */
    private val listCheckItem = HashMap<String, String>()
    /**
     * Fragment-scoped view models are dropped with this fragment, while the navGraphViewModels
     * below are shared by every destination of nav_graph_dash_board and activityViewModels by the
     * whole activity.
     */
    private val mWatchListViewModel by viewModels<WatchListViewModel>()
    /**
     * The factory builds the view model on the application, which its constructor takes.
     */
    internal val mWatchListTabViewModel by viewModels<WatchListTabViewModel>(
        factoryProducer = { watchListTabViewModelFactory }
    )
    /**
     * Owns the live price connection for the watch-list widget; it is disconnected in onPause and
     * whenever the watch list is reloaded.
     */
    private val mWatchListPMPUtilViewModel by viewModels<PMPUtilViewModel>()
    private val postViewModel by viewModels<FollowViewModel>()
    private val mStreakCheckInViewModel by viewModels<StreakCheckInViewModel>()
    internal val viewModel: HomeViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val homeWidgetViewModel: CustomizeHomeWidgetViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val seminarViewModel by viewModels<SeminarsEducationViewModel>()
    private val settingViewModel by activityViewModels<SettingsViewModel>()
    private val mDisplaySettingVM by viewModels<DisplaySettingViewModel>()
    private val mSmartParkViewModel                 by viewModels<SmartParkViewModel>()
    private val mSmartParkDetailsOfReturnsViewModel by viewModels<SmartParkDetailsOfReturnsViewModel>()
    internal val mTradeViewModel by navGraphViewModels<TradeViewModel>(R.id.nav_graph_dash_board)
    private val mDashBoardViewModel by navGraphViewModels<DashBoardViewModel>(R.id.nav_graph_dash_board)
    private val mInboxViewModel: InboxViewModel by activityViewModels()
    /**
     * The three currency choices offered by the change-currency dialog, rebuilt on each
     * onViewInitialized so the labels follow the current language.
     */
    private var listFundSource: ArrayList<FundSource> = arrayListOf()
    /**
     * Set after a delisted counter is removed so the next watch-list redraw restores
     * selectedWatchlistTabPosition; setUpDataForWl clears it after one use.
     */
    private var requireKeepSelectedTab: Boolean = false
    /**
     * Last watch-list tab the user selected, reported by the adapter's tabLayoutSelectionCallback.
     */
    private var selectedWatchlistTabPosition: Int? = null
    /**
     * True only while the tapped watch-list counter is a bond and the KEY_BOND_FIRST_INTERACTIVE
     * preference is still true; recomputed on every tap.
     */
    var isFirstInteractiveBonds: Boolean = false
    /**
     * Callback from outside this fragment, invoked when a widget's direct link or the portfolio
     * empty button asks to move to another tab.
     */
    var switchTab: ((HomeModel) -> Unit)? = null

    /**
     * True until the first onPause or onDestroyView. While true, onViewInitialized runs the
     * one-time setup; after that, onResume reloads data instead.
     */
    private var isFirstCallApi = true

    /**
     * Registered on every view creation against viewLifecycleOwner, so the observers go away with
     * the view and are not stacked up.
     */
    private fun initObservableSmartPark() {
        // Every enable-status result goes to handleSmartParkActions, which starts the holding and
        // return requests observed just below.
        mSmartParkViewModel.smartParkEnableStatusLive.observe(viewLifecycleOwner) { results ->
            handleSmartParkActions(results)
        }
        mSmartParkDetailsOfReturnsViewModel.headerInfoData.observe(viewLifecycleOwner) {
            it.handleResult(false, true, onSuccess = SmartParkPortfolioValueHandler(this))
        }
        mSmartParkViewModel.mReturnAnnualisedValueLiveData.observe(viewLifecycleOwner) {
            it.handleResult(false, true) { value ->
                setDataSmartPark(value)
            }
        }
    }

    /**
     * Does nothing unless the status reports enable and the account is a SmartPark account. The
     * opt-in lookup runs only for approved account holders, but the overall holding and annualised
     * return are requested in both cases.
     */
    private fun handleSmartParkActions(it: Resource<SmartParkEnableModel>) {
        val model = it.data()
        if (model?.enable == true && isAccountSmartPark()) {
            // The adapter's SmartPark state comes from the opt-in indicator: a null response or a
            // false optedInSmartPark yields false.
            if (isAccountHolder()) mSmartParkViewModel.getSPOptInIndicator { opt ->
                val optedIn = opt?.optedInSmartPark == true
                val approveSmartPark = approveAccountOptedIn(optedIn)
                checkStatusAccountSmart(approveSmartPark)
            }
            mSmartParkDetailsOfReturnsViewModel.getOverallHolding()
            mSmartParkViewModel.getReturnAnnualisedValue()
        }
    }

    private fun initStreakCheckObserve() {
        initStreakCheckInObserver(mStreakCheckInViewModel)
    }

    /**
     * Approved means the dashboard's mOpenAccount matches the approval status ignoring case; a
     * null status compares false, and the stored account number must also be non-empty.
     */
    private fun isAccountHolder(): Boolean {
        return mDashBoardViewModel.mOpenAccount.value.equals(PageTradeStatus.STATUS_APPROVAL.status, true) &&
                PrefUser.getAccountNo().isNotNullOrEmpty()
    }

    /**
     * isSensitivePage is set before the layout is inflated, and is true whenever an account number
     * is stored, even an empty one.
     */
    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): FragmentHomeScreenBinding {
        isSensitivePage = PrefUser.getAccountNo() != null
        return FragmentHomeScreenBinding.inflate(inflater)
    }

    /**
     * The first block registers observers owned by the fragment lifecycle, so it runs only on the
     * first view creation; repeating it on a recreated view would add duplicate observers. The
     * calls after it run on every view creation.
     */
    override fun onViewInitialized(
        view: View, savedInstanceState: Bundle?, isViewCreated: Boolean,
    ) {
        if (isFirstCallApi) {
            initViews()
            initData()
            initObservable()
        }
        initObservableSmartPark()
        initAccountOpeningObserve()
        addFundSources()
        updateCountNotify()
        initListener()
        initAction()
        logEventMarketo()
    }

    /**
     * Sends the home-tab action's type, name and description each time the view is initialised.
     */
    private fun logEventMarketo() {
        val marketoAction = MarketoAction.TAB_HOME
        MarketoManager.sendAction(
            marketoAction.actionType, marketoAction.actionName, marketoAction.description
        )
    }

    /**
     * Each entry pairs the formatted label with the currency code it stands for, in the order SGD,
     * HKD, USD.
     */
    private fun addFundSources() {
        listFundSource.clear()
        listFundSource = arrayListOf(
            FundSource(
                getString(R.string.myPortfolioEquivalent, TypeEquivalent.SGD.type),
                TypeEquivalent.SGD.type
            ), FundSource(
                getString(R.string.myPortfolioEquivalent, TypeEquivalent.HKD.type),
                TypeEquivalent.HKD.type
            ), FundSource(
                getString(R.string.myPortfolioEquivalent, TypeEquivalent.USD.type),
                TypeEquivalent.USD.type
            )
        )
    }

    /**
     * Does nothing when the fragment is detached; the result arrives through mAlertCountLiveData
     * and showAlertNotify.
     */
    private fun updateCountNotify() {
        context?.let { mInboxViewModel.getAlertAndInboxCount(it) }
    }

    private fun initViews() {
        initRecycleView()
    }

    /**
     * The listener is attached to the activity's fragment manager with this fragment as the
     * lifecycle owner, so any screen that sets a KEY_UPDATE_LIST_ARTICLES result makes the
     * education widget reload.
     */
    private fun initListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_LIST_ARTICLES,
            this
        ) { key, _ ->
            when (key) {
                KEY_UPDATE_LIST_ARTICLES -> {
                    viewModel.getListEducation()
                }
            }
        }
    }

    /**
     * Keeps the adapter's scroll positions with the fragment's saved state so onCreate can restore
     * them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        scrollStateHolder.onSaveInstanceState(outState)
    }

    /**
     * Display metrics are read here rather than later because the lazy adapter needs widthScreen
     * at construction.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        scrollStateHolder = ScrollStateHolder(savedInstanceState)
        widthScreen = displayMetrics.widthPixels
    }

    /**
     * Stores the resume time used by onDestroyView to compute time spent on home.
     */
    override fun onResume() {
        viewModel.setCurrentTime(System.currentTimeMillis())
        // On the first resume the one-time setup in onViewInitialized has already loaded data, so
        // only later resumes reload.
        if (!isFirstCallApi) {
            reLoadData()
        }
        // The streak check-in request runs only while the general app setting enables the second
        // gamification round.
        val configAppSetting = getSettingGeneralApp()
        if (configAppSetting.isOnRound2Gamification && context != null) mStreakCheckInViewModel.getUsersStreakCheckIn()
        super.onResume()
    }

    /**
     * Marking the first call as done here makes the next onResume take the reLoadData path.
     */
    override fun onPause() {
        mWatchListPMPUtilViewModel.disconnectToPMP()
        isFirstCallApi = false
        super.onPause()
    }

    /**
     * Puts every reloaded widget into its loading state first, so the adapter shows progress until
     * the matching observer calls a set*Data helper.
     */
    private fun reLoadData() {
        setHomeDataLoading(ItemHomeType.WATCH_LIST)
        mWatchListPMPUtilViewModel.resetAllData()
        mWatchListPMPUtilViewModel.disconnectToPMP()
        mDisplaySettingVM.getWatchListSetting()
        mWatchListViewModel.getWatchListDataList(includeAll = true)

        val context = context

        // Orders and portfolio need both an attached context and an account number; without them
        // those widgets keep their current data.
        if (context != null && viewModel.accountNo.value.isNotNullOrEmpty()) {
            setHomeDataLoading(ItemHomeType.ORDERS)
            viewModel.getOrdersList(context = context, isSensitiveMode = false)
            setHomeDataLoading(ItemHomeType.MY_PORTFOLIO)
            // Keeps the currency of the last loaded portfolio; with no portfolio or an empty
            // currency it falls back to SGD.
            val currency = viewModel.portfolio.value?.currency
            viewModel.getAccountSummary(
                context = context,
                currency = if (currency.isNullOrEmpty()) TypeEquivalent.SGD.type else currency
            )
        }
        // The remaining sections reload only when their widget is currently in listHomeModel.
        listHomeModel.find { it.type == ItemHomeType.SMART_PARK_AS_EXISTING_HOLDER_OPTED }?.let {
            setHomeDataLoading(ItemHomeType.SMART_PARK_AS_EXISTING_HOLDER_OPTED)
            mSmartParkViewModel.getSmartParkEnableStatus()
        }

        listHomeModel.find { it.type == ItemHomeType.LATEST_NEWS }?.let {
            setHomeDataLoading(ItemHomeType.LATEST_NEWS)
            viewModel.getMyNews()
        }
        listHomeModel.find { it.type == ItemHomeType.CALENDAR }?.let {
            setHomeDataLoading(ItemHomeType.CALENDAR)
            viewModel.getSettingCalendar(requireActivity())
        }
        listHomeModel.find { it.type == ItemHomeType.COMMUNITY }?.let {
            setHomeDataLoading(ItemHomeType.COMMUNITY)
            postViewModel.getFollowedPosts(FIRST_PAGE, PAGE_SIZE_COMMUNITY, false)
        }
    }

    /**
     * Fallback community content: first page of popular groups, used when the user follows no
     * posts.
     */
    private fun getAllGroup() {
        viewModel.getSuggestedGroupList(TypeTabGroupListCommunity.POPULAR_GROUP.value, 1)
    }

    /**
     * getIsReloadData comes from the base class. The greeting and the widget list are fetched
     * whenever it is true, while orders and account summary also need an account number.
     */
    private fun initData() {
        context?.let { context ->
            if (getIsReloadData()) {
                viewModel.getAccountNo()
                if (viewModel.accountNo.value.isNotNullOrEmpty()) {
                    viewModel.getOrdersList(context = context, isSensitiveMode = false)
                    viewModel.getAccountSummary(context = context)
                }
                viewModel.getCustomerGreeting(context)
                getWidget()
            }
        }
    }

    /**
     * Used both by initData and from outside; requireActivity means it must be called while
     * attached. The greeting is requested here as well as in initData.
     */
    fun getWidget() {
        homeWidgetViewModel.getWidget(requireActivity())
        viewModel.getCustomerGreeting(requireActivity())
    }

    /**
     * Runs after each widget list rebuild. For each widget it shows data already held by its view
     * model, or starts a request when none is held, leaving the observers to fill it later.
     */
    private fun getData() {
        listHomeModel.forEach {
            when (it.type) {
                ItemHomeType.COMMUNITY -> {
                    // An empty result counts as missing, so an empty followed-posts list is
                    // requested again on every rebuild.
                    if (postViewModel.postListHomeLiveData.value?.data().isNullOrEmpty()) {
                        postViewModel.getFollowedPosts(FIRST_PAGE, PAGE_SIZE_COMMUNITY, false)
                    } else {
                        setHomeData(postViewModel.postListHomeLiveData.value?.data(), ItemHomeType.COMMUNITY)
                    }
                }

                // If the portfolio is missing but no context is attached, no request is made and
                // the widget shows an empty PortfolioDetail instead of staying in its loading
                // state.
                ItemHomeType.MY_PORTFOLIO -> {
                    var isRequested = false
                    if (viewModel.portfolio.value == null) {
                        context?.let { context ->
                            viewModel.getAccountSummary(context = context)
                            isRequested = true
                        }
                    }
                    if (!isRequested) {
                        val portfolioDetail = viewModel.portfolio.value ?: PortfolioDetail()
                        setMyPortfolioData(portfolioDetail)
                    }
                }

                ItemHomeType.EDUCATION -> {
                    if (viewModel.educations.value.isNullOrEmpty()) {
                        viewModel.getListEducation()
                    } else {
                        setEducationData(viewModel.educations.value)
                    }
                }

                // At most 5 promotions are requested.
                ItemHomeType.PROMOTION -> {
                    if (viewModel.promotionData.value.isNullOrEmpty()) {
                        viewModel.getTopPromotion(requireContext(), 5)
                    } else {
                        setHomeData(viewModel.promotionData.value, ItemHomeType.PROMOTION)
                    }
                }

                ItemHomeType.SEMINAR -> {
                    if (seminarViewModel.mListEducationSeminar.value?.data().isNullOrEmpty()) {
                        seminarViewModel.getEducationSeminar(
                            pageSize = PAGE_SIZE,
                            pageNumber = FIRST_PAGE,
                            headers = BaseMapRequest(),
                            callback = {},
                            filter = null
                        )
                    } else {
                        setHomeData(
                            seminarViewModel.mListEducationSeminar.value?.data(),
                            ItemHomeType.SEMINAR
                        )
                    }
                }

                // The watch list is always fully reloaded, resetting and disconnecting live prices
                // first so stale subscriptions do not feed the new tabs.
                ItemHomeType.WATCH_LIST -> {
                    mWatchListPMPUtilViewModel.resetAllData()
                    mWatchListPMPUtilViewModel.disconnectToPMP()
                    mDisplaySettingVM.getWatchListSetting()
                    mWatchListViewModel.getWatchListDataList(includeAll = true)
                }

                ItemHomeType.LATEST_NEWS -> viewModel.getMyNews()

                // The request uses the binding's root context; when the view is gone the cached
                // orders, possibly null, are shown.
                ItemHomeType.ORDERS -> {
                    var isRequested = false
                    if (viewModel.order.value.isNullOrEmpty()) {
                        mBinding?.root?.context?.let { context ->
                            viewModel.getOrdersList(context = context, isSensitiveMode = false)
                            isRequested = true
                        }
                    }
                    if (!isRequested) {
                        setHomeData(viewModel.order.value, ItemHomeType.ORDERS)
                    }
                }

                // Only a null calendar triggers a request; the observer in initObservable shows
                // the calendar only once both today's and tomorrow's calls are done.
                ItemHomeType.CALENDAR -> {
                    if (viewModel.calendarData.value == null) {
                        viewModel.getSettingCalendar(requireActivity())
                    } else {
                        setSingleHomeData(viewModel.calendarData.value, ItemHomeType.CALENDAR)
                    }
                }

                // Potential upsides never reach this loop, because initHomeWidgetObserve does not
                // add that type.
                ItemHomeType.POTENTIAL_UPSIDES -> {}
                ItemHomeType.SMART_PARK_AS_EXISTING_HOLDER_OPTED -> {
                    mSmartParkViewModel.getSmartParkEnableStatus()
                }

                else -> Timber.v("ItemHomeType: ", it.type)
            }
        }
    }

    /**
     * A null list becomes an empty list, so the widget leaves its loading state and shows its
     * empty view. Types not present in listHomeModel are ignored, but the type is still recorded
     * in listCheckItem.
     */
    private fun setHomeData(data: List<*>?, type: ItemHomeType) {
        listHomeModel.find {
            it.type == type
        }?.let {
            it.isLoading = false
            it.data = data ?: arrayListOf<Any>()
            parentHomeAdapter.changeItem(it)
        }

        checkShowNotificationHome(type)
    }

    /**
     * Only flags the entry and redraws it; the data it already holds stays in place until a setter
     * replaces it.
     */
    private fun setHomeDataLoading(type: ItemHomeType) {
        listHomeModel.find {
            it.type == type
        }?.let {
            it.isLoading = true
            parentHomeAdapter.changeItem(it)
        }
    }

    /**
     * A null type records nothing.
     */
    private fun checkShowNotificationHome(type: ItemHomeType? = null) {
        type?.let {
            listCheckItem[it.widgetId] = it.name
        }
    }

    /**
     * For widgets whose data is one object rather than a list; null data is stored as is, which
     * initWatchlistObserve uses to show the watch list after an error.
     */
    private fun setSingleHomeData(data: Any?, type: ItemHomeType) {
        listHomeModel.find {
            it.type == type
        }?.let {
            it.data = data
            it.isLoading = false
            parentHomeAdapter.changeItem(it)
        }
    }

    /**
     * The first data for the widget goes through the adapter. Later updates refresh only the
     * matching visible HomePortalViewHolder, which relies on adapter positions matching
     * listHomeModel indices because setItems was given that list.
     */
    private fun setEducationData(data: List<ArticlesPostModel>?) {
        listHomeModel.find {
            it.type == ItemHomeType.EDUCATION
        }?.let {
            it.isLoading = false
            val indexOf = listHomeModel.indexOf(it)

            // Any other holder at that position, or none because the row is off screen, means the
            // new data is stored but not redrawn until the adapter binds the row again.
            if (it.data == null) {
                it.data = data
                parentHomeAdapter.changeItem(it)
            } else {
                it.data = data
                val viewHolder = mBinding?.recyclerViewData?.findViewHolderForAdapterPosition(indexOf)

                if (viewHolder is HomePortalViewHolder) {
                    viewHolder.refreshEducation(it)
                }
            }
            checkShowNotificationHome(it.type)
        }
    }

    /**
     * Also used to show an empty PortfolioDetail when getData cannot request one.
     */
    private fun setMyPortfolioData(portfolioDetail: PortfolioDetail) {
        listHomeModel.find {
            it.type == ItemHomeType.MY_PORTFOLIO
        }?.let {
            it.isLoading = false
            it.data = portfolioDetail
            parentHomeAdapter.changeItem(it)
            checkShowNotificationHome(it.type)
        }
    }

    /**
     * Paging and scroll thresholds; the percent values are fractions of the scrollable height used
     * by the scroll listener in initRecycleView.
     */
    companion object {
        const val FROM_WATCHLIST_TAB = "FROM_WATCHLIST_TAB"
        const val NAVIGATE_FROM_HOME = "NAVIGATE_FROM_HOME"
        const val IS_ADD_COUNTER_WATCHLIST_CARD_HOME = "IS_ADD_COUNTER_WATCHLIST_CARD_HOME"
        /**
         * Page numbers start at 1 for seminars and followed posts.
         */
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 3
        private const val PAGE_SIZE_COMMUNITY = 5
        private const val WATCHLIST_ITEM = 5
        /**
         * With 3000 px of content in a 1000 px viewport the scrollable range is 2000 px, so the
         * three thresholds are reached past 600, 1200 and 1800 px of scroll.
         */
        private const val THIRTY_PERCENT = 0.3
        private const val SIXTY_PERCENT = 0.6
        private const val NINETY_PERCENT = 0.9
    }

    /**
     * The getter returns a new factory object on every read. It creates only
     * WatchListTabViewModel, so the unchecked cast holds as long as this factory is used only by
     * mWatchListTabViewModel.
     */
    private val watchListTabViewModelFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                WatchListTabViewModel(AppApplication.instance) as T
        }

    /**
     * Any unknown or null widget id maps to MY_PORTFOLIO; initHomeWidgetObserve skips such
     * widgets by comparing the mapped widget id with the original.
     */
    private fun getItemHomeType(widgetId: String?): ItemHomeType {
        return when (widgetId) {
            ItemHomeType.MY_PORTFOLIO.widgetId -> ItemHomeType.MY_PORTFOLIO
            ItemHomeType.WATCH_LIST.widgetId -> ItemHomeType.WATCH_LIST
            ItemHomeType.ORDERS.widgetId -> ItemHomeType.ORDERS
            ItemHomeType.LATEST_NEWS.widgetId -> ItemHomeType.LATEST_NEWS
            ItemHomeType.POTENTIAL_UPSIDES.widgetId -> ItemHomeType.POTENTIAL_UPSIDES
            ItemHomeType.CALENDAR.widgetId -> ItemHomeType.CALENDAR
            ItemHomeType.SEMINAR.widgetId -> ItemHomeType.SEMINAR
            ItemHomeType.COMMUNITY.widgetId -> ItemHomeType.COMMUNITY
            ItemHomeType.EDUCATION.widgetId -> ItemHomeType.EDUCATION
            ItemHomeType.REWARD_AND_TASK.widgetId -> ItemHomeType.REWARD_AND_TASK
            ItemHomeType.PROMOTION.widgetId -> ItemHomeType.PROMOTION
            ItemHomeType.SMART_PARK_AS_EXISTING_HOLDER_OPTED.widgetId -> ItemHomeType.SMART_PARK_AS_EXISTING_HOLDER_OPTED
            else -> ItemHomeType.MY_PORTFOLIO
        }
    }

    /**
     * Observed with the fragment as owner, so these observers outlive each view; that is why
     * onViewInitialized registers them only once.
     */
    private fun initObservable() {
        // The scroll waits until the fragment is resumed, so a request made while another tab is
        // in front runs when home comes back.
        settingViewModel.scrollHomeTop.observe(this) {
            lifecycleScope.launchWhenResumed {
                if (it == true) mBinding?.nestedLayout?.smoothScrollTo(0, 0)
            }
        }

        initStreakCheckObserve()

        // Any state other than Loading, including errors, dismisses the progress dialog.
        settingViewModel.isAskPassWorkLiveData.observe(this) {
            when (it) {
                is Resource.Loading -> ProgressDialogApiRequest.showProgressDialog(requireActivity())
                else -> ProgressDialogApiRequest.dismissProgressDialog()
            }
        }

        viewModel.lastNewsLiveData.observe(this) {
            setHomeData(data = it, type = ItemHomeType.LATEST_NEWS)
        }

        // A greeting such as "Hi" becomes "Hi!", and a missing greeting clears the title. Every
        // greeting also triggers an education reload.
        viewModel.customerGreeting.observe(this) {
            mBinding?.layoutHeader?.tvTitleName?.text =
                it.customer?.greeting?.let { greeting -> "$greeting!" }.orEmpty()
            viewModel.getListEducation()
        }

        viewModel.promotionData.observe(this) {
            setHomeData(viewModel.promotionData.value, ItemHomeType.PROMOTION)
        }

        // Partial calendar loads are ignored, so the widget keeps its loading state until both
        // days are done.
        viewModel.calendarData.observe(this) {
            if (it?.isCallDoneToday == true && it.isCallDoneTomorrow == true) {
                setSingleHomeData(it, ItemHomeType.CALENDAR)
            }
        }

        initHomeWidgetObserve()

        // An empty account number shows the open-account layout and marks the orders and portfolio
        // widgets as belonging to an unregistered user, so the adapter can draw them accordingly.
        viewModel.accountNo.observe(this) {
            mBinding?.layoutOpeningOption?.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE

            val listWidgetNeedShowHaveAccount = listHomeModel.filter {
                it.type == ItemHomeType.ORDERS || it.type == ItemHomeType.MY_PORTFOLIO
            }
            for (widget in listWidgetNeedShowHaveAccount) {
                widget.isRegisterUser = it.isNullOrEmpty()
                parentHomeAdapter.changeItem(widget)
            }
        }

        seminarViewModel.mListEducationSeminar.observe(this) { result ->
            setHomeData(result?.data(), ItemHomeType.SEMINAR)
        }

        // A failed or empty settings load counts as no settings, and the pre and post market check
        // runs against an empty list.
        mDisplaySettingVM.displaySettingsLiveData.observe(this) {
            updatePreMarketWL(it.data() ?: emptyList())
        }

        initWatchlistObserve()

        initPmpUtilObserve()

        viewModel.educations.observe(this) {
            setEducationData(data = it)
        }

        viewModel.order.observe(this) { setHomeData(data = it, type = ItemHomeType.ORDERS) }

        viewModel.portfolio.observe(this) { setMyPortfolioData(it) }

        // Each pair holds the counter to open and the watch list it came from.
        viewModel.counterBondToNavigate.observe(this) { pair ->
            navigateToCounterDetails(pair.first, pair.second)
        }

        // Feeds the bell badge in the header.
        mInboxViewModel.mAlertCountLiveData.observe(this) {
            showAlertNotify(it)
        }
    }

    /**
     * Every new tab set restarts the live price connection, then redraws the watch-list widget and
     * updates its topics.
     */
    private fun initPmpUtilObserve() {
        mWatchListTabViewModel.watchListTabHome.observe(this) {
            mWatchListPMPUtilViewModel.reSubscribe()
            checkWatchListCounterToConnectPMP()
            setUpDataForWl()
        }
        // Price pushes are dropped while the fragment is not visible to the user, and the adapter
        // update waits for the resumed state.
        mWatchListPMPUtilViewModel.setOnResponseListener { position, hashMapPMP ->
            if (!mIsVisibleWithUser) return@setOnResponseListener
            lifecycleScope.launchWhenResumed {
                parentHomeAdapter.updateWatchListPmpData(position, hashMapPMP)
            }
        }
        // Query results update a row only when the list is non-empty and the fragment is visible.
        mWatchListPMPUtilViewModel.setOnQueryCallback { position, list ->
            if (mIsVisibleWithUser && list.isNotEmpty()) {
                lifecycleScope.launchWhenResumed {
                    parentHomeAdapter.updateWatchListQueryData(position, list)
                }
            }
        }
    }

    /**
     * Each emission rebuilds listHomeModel from scratch and then reloads data for the new set.
     * Entries start with isLoading true and null data.
     */
    private fun initHomeWidgetObserve() {
        homeWidgetViewModel.widgets.observe(this) { list ->
            listHomeModel.clear()
            // The order field sets the display order; an enabled status of 1 is required.
            val widgets = list.sortedBy { it.order }
            widgets.forEach {
                // Both checks are needed: REWARD_AND_TASK maps to itself but is not in this list,
                // and an unknown id such as "X" maps to MY_PORTFOLIO, whose widgetId differs from
                // "X", so both are skipped.
                if (it.status == 1 && listOf(
                        ItemHomeType.WATCH_LIST,
                        ItemHomeType.COMMUNITY,
                        ItemHomeType.EDUCATION,
                        ItemHomeType.PROMOTION,
                        ItemHomeType.LATEST_NEWS,
                        ItemHomeType.SEMINAR,
                        ItemHomeType.ORDERS,
                        ItemHomeType.CALENDAR,
                        ItemHomeType.MY_PORTFOLIO,
                        ItemHomeType.SMART_PARK_AS_EXISTING_HOLDER_OPTED
                    ).contains(
                        getItemHomeType(
                            it.widgetId
                        )
                    ) && getItemHomeType(it.widgetId).widgetId == it.widgetId
                ) {
                    val item = HomeModel(getItemHomeType(it.widgetId), true, it.title, null)
                    listHomeModel.add(item)
                }
            }
            // With an account number every entry gets isRegisterUser false; without one the flags
            // keep the HomeModel defaults until the accountNo observer sets them.
            if (viewModel.accountNo.value.isNotNullOrEmpty()) {
                listHomeModel.forEach {
                    it.isRegisterUser = viewModel.accountNo.value.isNullOrEmpty()
                }
            }
            // The SmartPark widget is removed when the dashboard reports a pending or rejected
            // account, or when an approved account holder is not a SmartPark account.
            if (mDashBoardViewModel.isPendingOrReject==true || isNotHaveAccountSmartPark()){
                listHomeModel.removeIf { it.type == ItemHomeType.SMART_PARK_AS_EXISTING_HOLDER_OPTED }
            }
            // Images are attached before setItems so the adapter binds them on the first draw.
            initWidget()

            // The adapter gets the list before getData runs, so the loading rows appear while the
            // requests are made.
            parentHomeAdapter.setItems(listHomeModel)
            getData()
        }
    }

    private fun initWatchlistObserve() {
        // On error the watch-list widget gets null data so it leaves its loading state; success is
        // passed to WatchlistDataHandler.
        mWatchListViewModel.mWatchlistDataListLiveData.observe(this) { results ->
            results.handleResult(false, onHandleError = {
                setSingleHomeData(null, ItemHomeType.WATCH_LIST)
                false
            }) {
                WatchlistDataHandler(this@HomeScreen)(it)
            }
            // The raw result, which is null on failure, is copied to the shared dashboard view
            // model whatever the outcome.
            mDashBoardViewModel.mWatchlistDataList = results.data()
        }
    }

    private fun initWidget() {
        listHomeModel.forEach { item ->
            val currentNightMode = requireActivity().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // An undefined night mode gives null, which falls to the dark-mode image like
            // UI_MODE_NIGHT_YES.
            val isLightMode = when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> true
                Configuration.UI_MODE_NIGHT_YES -> false
                else -> null
            }

            // Only the portfolio and orders widgets carry an image. It is read from the widget
            // definition with the same id, and becomes an empty string when that widget or image
            // is missing.
            when (item.type) {
                ItemHomeType.MY_PORTFOLIO, ItemHomeType.ORDERS -> {
                    val widgetId = if (item.type == ItemHomeType.MY_PORTFOLIO) ItemHomeType.MY_PORTFOLIO.widgetId
                    else ItemHomeType.ORDERS.widgetId
                    val widget = homeWidgetViewModel.widgets.value?.find { it.widgetId == widgetId }
                    item.imgSrc = if (isLightMode == true) widget?.imageLightSrc.orEmpty()
                    else widget?.imageSrc.orEmpty()
                }

                else -> {}
            }
        }
    }

    /**
     * Registered on every view creation against viewLifecycleOwner, unlike initObservable.
     */
    private fun initAccountOpeningObserve() {
        viewModel.mAccountOpeningLiveData.observe(viewLifecycleOwner) {
            it.handleResult(true, onSuccess = AccountOpeningStatusHandler(this))
        }
        viewModel.mAccountOpeningPwLiveData.observe(viewLifecycleOwner) {
            it.handleResult(false, onSuccess = AccountOpeningUrlHandler(this))
        }

        viewModel.groupLiveData.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess()) {
                // At most the first 8 groups are shown, and a null response leaves the widget with
                // an empty list.
                val listGroup = result.data()?.response?.take(8)
                setHomeData(listGroup, ItemHomeType.COMMUNITY)
            }
        }

        postViewModel.postListHomeLiveData.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess()) {
                // An empty followed-posts result falls back to popular groups, which reach the
                // widget through groupLiveData above.
                if (result.data().isNullOrEmpty()) {
                    getAllGroup()
                } else {
                    setHomeData(result.data(), ItemHomeType.COMMUNITY)
                }
            }
        }
    }

    /**
     * Uri.Builder adds the query with "?" or "&" as needed, so a URL with no query ends in
     * "?lang=en" for languageApp "en".
     */
    internal fun getAOPLink(aopURL: String, languageApp: String): String {
        return Uri.parse(aopURL).buildUpon().appendQueryParameter("lang", languageApp).toString()
    }

    /**
     * Holds the password dialog opened by checkOpenAccountPassword.
     */
    private var dialogGlobal: Dialog? = null
    /**
     * A stored temporary password is used directly; a blank one asks the user through the dialog,
     * whose input is sent to the same request.
     */
    internal fun checkOpenAccountPassword() {
        val password = PrefUser.getTempPw()
        if (password.isBlank()) {
            dialogGlobal = context?.let { context ->

                context.showConfirmPasswordOpenAccountAlert {
                    viewModel.getAccountOpeningPw(it)
                }
            }
        } else {
            viewModel.getAccountOpeningPw(password)
        }
    }

    private fun showAlertNotify(it: AlertCountModel) {
        mBinding?.layoutHeader?.apply {
            // The badge shows only for a non-zero total.
            cvBadgeBell.visibility = if (it.getBadgeTotalBellIcon() != 0) View.VISIBLE else View.GONE
            // Totals above 99 use the fixed max label, so 150 shows that label while 42 shows
            // "42".
            tvTotalNotificationUnread.text =
                if (it.getBadgeTotalBellIcon() > 99) getString(R.string.notifyCountMaxLabel) else {
                    it.getBadgeTotalBellIcon().toString()
                }
        }
    }

    /**
     * Tells the tab view model whether the pre and post market setting is enabled in the loaded
     * list.
     */
    private fun updatePreMarketWL(list: List<DisplayWatchListSettingModel>) {
        mWatchListTabViewModel.isCallSettingDone(
            DisplaySettingScreen.isEnableSetting(
                list,
                WatchListSetting.SHOW_PRE_AND_POST_MARKET
            )
        )
    }

    /**
     * Joins counters from every watch-list tab into one list, skipping empty tabs; with no tab
     * data the result is empty.
     */
    private fun getAllCounterFromOtherTab(): MutableList<CounterDetail> {
        val watchListTabDataBinding: WatchListTabHome? = mWatchListTabViewModel.watchListTabHome.value
        val listCounter = mutableListOf<CounterDetail>()
        watchListTabDataBinding?.counters?.forEach {
            if (it.isNotEmpty()) listCounter.addAll(it)
        }
        return listCounter
    }

    /**
     * Starts from a clean state each time, so counters from earlier tabs do not stay subscribed.
     */
    private fun checkWatchListCounterToConnectPMP() {
        mWatchListPMPUtilViewModel.disconnectToPMP()
        mWatchListPMPUtilViewModel.resetAllData()
        val allCounterFromOtherTab = getAllCounterFromOtherTab()
        // With no counters the connection stays disconnected and initPmpConnections is not called.
        if (allCounterFromOtherTab.isNotEmpty()) {
            initPmpConnections(allCounterFromOtherTab)
        } else {
            mWatchListPMPUtilViewModel.disconnectToPMP()
        }
    }

    /**
     * Wires the header buttons and the open-account button; does nothing when the binding is gone.
     */
    private fun initAction() {
        mBinding?.let {
            it.layoutHeader.apply {
                ivSettings.setOnSafeclickListener {
                    findNavController().navigateWithAnim(R.id.customizeHomeWidget)
                }

                ivNotifyTopNavBar.setOnSafeclickListener {
                    findNavController().navigateWithAnim(R.id.notificationCentreScreen)
                }
                ivSearch.setOnSafeclickListener {
                    navigateToGlobalSearch(
                        watchlistData = null, isAddCounter = false
                    )
                }
            }
            // Logs the tap with the user id, then requests the account-opening flow in sensitive
            // API mode.
            it.tvOpenAccount.setOnSafeclickListener {
                FirebaseExt.logCustomerPortalEvent(
                    "Welcome_OpenAcount",
                    "user_id" to PrefUser.getUserId()
                )
                viewModel.getAccountOpening(StatusSensitive.MODE_API_SENSITIVE.value)
            }
        }
    }

    /**
     * Runs once the fragment is resumed and skips when a connection already exists, so repeated
     * tab emissions do not open a second one.
     */
    private fun initPmpConnections(listCounter: List<CounterDetail>) {
        lifecycleScope.launchWhenResumed {
            if (mWatchListPMPUtilViewModel.isInitializedPmpConn()) {
                return@launchWhenResumed
            }

            // No connection is made when either the counters or the configured columns are empty.
            val listFinalColumns = getFinalColumnsPMP()

            if (listCounter.isNotEmpty() && listFinalColumns.isNotEmpty()) {
                mWatchListPMPUtilViewModel.initPmpConnections(
                    listCounterDetail = listCounter as ArrayList<CounterDetail>,
                    columnFinalList = listFinalColumns.toList()
                )
            }
        }
    }

    /**
     * A null column setting becomes an empty list, which makes initPmpConnections skip connecting.
     */
    private fun getFinalColumnsPMP(): ArrayList<WatchListColumnsSettingModel> {
        val listColumns = getPmpColumnsWatchList()?.let { arrayListOf(*it.toTypedArray()) } ?: arrayListOf()
        return ArrayList(listColumns)
    }

    private fun getPmpColumnsWatchList(): List<WatchListColumnsSettingModel>? {
        return mWatchListTabViewModel.getPmpColumnsWatchList(context)
    }

    /**
     * By default it uses the current tab data, or an empty WatchListTabHome when none is loaded.
     */
    private fun setUpDataForWl(
        list: WatchListTabHome = mWatchListTabViewModel.watchListTabHome.value ?: WatchListTabHome()
    ) {
        // The spark-chart flag comes from the dashboard view model and is set on the tab data
        // before it is drawn.
        list.showChart = mDashBoardViewModel.isShowSparkChart
        val listAllCounters = mutableListOf<CounterDetail>().apply {
            list.counters?.forEach {
                addAll(it)
            }
        }

        // The redraw and topic update wait for the resumed state, since price updates are ignored
        // while the screen is hidden.
        lifecycleScope.launchWhenResumed {
            listHomeModel.find {
                it.type == ItemHomeType.WATCH_LIST
            }?.let {
                it.data = list
                it.isLoading = false
                // After a delisted counter has been removed, the saved tab position is passed once
                // so the user stays on the same tab.
                if (requireKeepSelectedTab) {
                    requireKeepSelectedTab = false
                    parentHomeAdapter.changeItem(
                        it, selectedWatchlistTabPosition
                    )
                } else {
                    parentHomeAdapter.changeItem(it)
                }
            }
            // Topics are updated from the full counter list after the widget is redrawn.
            mWatchListPMPUtilViewModel.updatePMPTopics(listAllCounters)
        }
    }

    // initialize RecycleView
    private fun initRecycleView() {
        // Sets the layout manager, wires every adapter callback to navigation or view-model calls,
        // attaches the adapter and adds the scroll tracking.
        mBinding?.let {
            it.recyclerViewData.layoutManager = LinearLayoutManager(context)
            parentHomeAdapter.apply {
                itemCalendarClickListener = { eventDate ->
                    findNavController().navigateWithAnim(
                        R.id.toCalendarDetailScreen,
                        bundleOf("KEY_EVENT_DATE_DETAIL" to eventDate)
                    )
                }
                // The cast requires the parent fragment to be DashBoardScreen; it throws
                // otherwise. The same holds for itemChildProductPortfolioClick.
                tabCalendarClickListener = { tab ->
                    (parentFragment as DashBoardScreen).moveCalendar(tab)
                }

                // Community widgets switch through the dashboard's live data with index 0; every
                // other widget goes through switchTab.
                directListener = {
                    if (it.type == ItemHomeType.COMMUNITY) {
                        mDashBoardViewModel.switchToCommunityLiveData.value = 0
                    } else {
                        this@HomeScreen.switchTab?.invoke(it)
                    }
                }
                openAccountListener = {
                    viewModel.getAccountOpening(StatusSensitive.MODE_API_SENSITIVE.value)
                }
                itemSeminarClick = {
                    val link = it.link
                    EventSeminarsEducationScreen.openFragment(this@HomeScreen, link)
                    sendAppsflyerEvent(it)
                }
                itemWatchListClick = { counterDetail, _, data ->
                    handleWatchListItemClick(counterDetail = counterDetail, watchListData = data)
                }
                // The empty-state button adds counters for the watch list and switches tabs for
                // the portfolio; other widget types ignore it.
                buttonEmptyClick = setButtonEmptyClick@{ homeModel, data ->
                    when (homeModel.type) {
                        ItemHomeType.WATCH_LIST -> navigateToGlobalSearch(
                            watchlistData = data, isAddCounter = true
                        )

                        ItemHomeType.MY_PORTFOLIO -> switchTab?.invoke(homeModel)

                        else -> return@setButtonEmptyClick
                    }
                }
                itemCommunityClick = { post ->
                    post?.let { PostDetailScreen.navigateFrom(this@HomeScreen, it) }
                }
                itemEducationClick = { articlesPostModel, isGuide ->
                    ArticlesDetailScreen.openFragmentIsGuide(this@HomeScreen, articlesPostModel?.id, isGuide)
                }
                itemPromotionClick = { promotionData ->
                    findNavController().navigateWithAnim(
                        R.id.meActivityPromotionScreen, bundleOf(KEY_PROMOTION_DATA to promotionData)
                    )
                }
                itemChildLastNewsClick = { it1 ->
                    findNavController().navigateWithAnim(
                        R.id.toMarketNewsArticle,
                        bundleOf("QUERY_CONTENT_URI" to it1?.contentURI.orEmpty())
                    )
                }

                // A product without an icon is treated as equities.
                itemChildProductPortfolioClick = {
                    (parentFragment as DashBoardScreen).moveOrderByProduct(
                        it.productIcon ?: ProductMyPortfolio.EQ.productIcon
                    )
                }

                // Opens the currency dialog with the three fund sources and the current choice
                // passed by the adapter.
                changeCurrencyClick = {
                    val listRadioButton = DialogFundSource.newInstance().apply {
                        setUpdateData(listFundSource, it) { _, _, _ ->
                        }
                    }
                    listRadioButton.show(childFragmentManager, null)
                }

                updateViewStateMyPortfolio = {
                    viewModel.saveViewState(it)
                }

                // Only records the position; it is applied only when requireKeepSelectedTab is
                // set.
                tabLayoutSelectionCallback = { position ->
                    selectedWatchlistTabPosition = position
                }

                onClickGroup = {
                    findNavController().navigateWithAnim(
                        R.id.toShowInGroup,
                        bundleOf("ARG_GROUP_ID" to it.groupId)
                    )
                }

                onClickMore = {
                    mDashBoardViewModel.switchToCommunityLiveData.value = 0
                }
                onClickApproveAccount = {
                    findNavController().navigateWithAnim(
                        R.id.nav_smart_park,
                        bundleOf("SMART_PARK_OVERALL_HOLDING_DATA" to it)
                    )
                }
                onClickRegisterAccount = {
                    clickSmartPark()
                }
            }
            it.recyclerViewData.adapter = parentHomeAdapter
            // The scrollable range is the content height minus the viewport height; a range of
            // zero or less logs nothing.
            var heightNested = 0
            it.nestedLayout.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                heightNested = (v.getChildAt(0).measuredHeight - v.measuredHeight)
                // Each threshold fires only while its view-model flag reads true, and the setter
                // runs before the event is logged.
                if (heightNested > 0 && scrollY > heightNested * THIRTY_PERCENT) {
                    viewModel.scrollThirtyPercent.value?.let {
                        if (it) {
                            viewModel.setThirtyPercent()
                            FirebaseExt.logCustomerPortalEvent("Scroll_30")
                        }
                    }
                }
                if (heightNested > 0 && scrollY > heightNested * SIXTY_PERCENT) {
                    viewModel.scrollSixtyPercent.value?.let {
                        if (it) {
                            viewModel.setSixtyPercent()
                            FirebaseExt.logCustomerPortalEvent("Scroll_60")
                        }
                    }
                }
                if (heightNested > 0 && scrollY > heightNested * NINETY_PERCENT) {
                    viewModel.scrollNinetyPercent.value?.let {
                        if (it) {
                            viewModel.setNinetyPercent()
                            FirebaseExt.logCustomerPortalEvent("Scroll_90")
                        }
                    }
                }
            })
        }
    }

    /**
     * Opens the SmartPark introduction for users who are not registered for it.
     */
    private fun clickSmartPark(){
        findNavController().navigateWithAnim(R.id.toSmartParkIntroduceScreen)
    }

    /**
     * Counters without a product are ignored, because the destination comes from the product.
     */
    private fun navigateToCounterDetails(counterDetail: CounterDetail, watchListData: WatchlistData?) {
        counterDetail.product?.let { product ->
            val navCounterDetail =
                product.getNavCounterDetail()
            // All tab counters are saved before navigating so the details screen can read the
            // watch-list set.
            PrefData.saveCountersOfWatchList(getAllCounterFromOtherTab())
            // IS_GROUP_WL_ALL is true only when the watch list's raw name matches the localised
            // "All" label in lower case; a null watch list gives false.
            findNavController().navigateWithAnim(
                navCounterDetail, bundleOf(
                    "COUNTER_DETAIL_ID_ARG" to counterDetail.counterID,
                    "COUNTER_DETAIL_PRODUCT" to counterDetail.product,
                    "COUNTER_DETAIL_HASH_MAP_BUNDLE" to counterDetail.hashMapPmpPricesDataBindDing.get(),
                    "BUNDLE_PRODUCT_ICON_ETF" to counterDetail.productIcon,
                    "COUNTER_DETAIL_MARKET" to counterDetail.market,
                    "IS_GROUP_WL_ALL" to (watchListData?.rawName?.lowerCase() == getString(R.string.allLabel).lowerCase()),
                    "WATCHLIST_ID_ARG" to watchListData?.watchlistID
                )
            )
        }
    }

    /**
     * With a watch list it opens search scoped to that list, passing whether a counter is being
     * added; without one it opens plain global search.
     */
    private fun navigateToGlobalSearch(watchlistData: WatchlistData?, isAddCounter: Boolean) {
        watchlistData?.let {
            GlobalSearchScreen.openFragment(
                this,
                bundleOf(
                    "WATCHLIST_ID_ARG" to it.watchlistID,
                    "IS_GROUP_WL_ALL" to it.showAll,
                    IS_ADD_COUNTER_WATCHLIST_CARD_HOME to isAddCounter
                )
            )
        } ?: findNavController().navigateWithAnim(R.id.GlobalSearchScreen)
    }

    /**
     * Categories are joined with ", ", so ["Stocks", "Bonds"] becomes "Stocks, Bonds"; missing
     * values become empty strings.
     */
    private fun sendAppsflyerEvent(it: Event) {
        val map = HashMap<String, Any>()
        map["seminar_name"] = it.title.orEmpty()
        map["category"] = it.eventCategory?.joinToString().orEmpty()
        // The same map is sent under a second event name.
        AppsflyerManager.sendEvent(AppApplication.instance, "community_education_seminar", map)
        AppsflyerManager.sendEvent(AppApplication.instance, "freemium_community_education_seminar", map)
    }

    /**
     * Refreshes the static texts when the base class reloads on resume.
     */
    override fun onRefreshDataWhenResume() {
        super.onRefreshDataWhenResume()
        updateTextAfterLanguageChanged()
    }

    /**
     * Reloads the welcome and open-account texts from the current resources.
     */
    private fun updateTextAfterLanguageChanged() {
        mBinding?.let {
            it.tvWelcomePOEMS.text = requireContext().getString(R.string.registered_user_welcome_to_poems)
            it.tvInvestmentOnTheGo.text = requireContext().getString(R.string.registered_claim_your_gifts_here)
            it.tvOpenAccount.text = requireContext().getString(R.string.openAccountLabel)
        }
    }

    /**
     * isFirstCallApi is also cleared here because the view can be destroyed without a later
     * onPause.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isFirstCallApi = false
        // Time is logged in whole seconds, so 125400 ms becomes "125". The start time is cleared
        // only after logging, and a non-positive duration logs nothing.
        viewModel.timeStayInHome.value?.let {
            val timeStay = System.currentTimeMillis() - it
            if (timeStay > 0) {
                FirebaseExt.logCustomerPortalEvent("Staytime", "time_spent" to (timeStay / 1000).toString())
                viewModel.setCurrentTime(null)
            }
        }
    }

    /**
     * Confirming removes the counter; cancelling does nothing.
     */
    private fun showDelistedDialog(counterId: String) {
        val resources = resources
        context?.let { cxt ->
            cxt.showDialogCommonTwoOption(
                title = resources.getString(R.string.remove_counter),
                content = resources.getString(R.string.delisted_counter_to_remove_msg),
                stringNegative = resources.getString(R.string.cancel),
                stringPositive = resources.getString(R.string.btnOk),
                callBackNegative = {},
                callBackPositive = { removeCounterFromWatchList(counterId) }
            )
        }
    }

    /**
     * The counter is removed from the group-all watch list, and errors show an alert when an
     * activity is attached.
     */
    private fun removeCounterFromWatchList(counterId: String) {
        mWatchListTabViewModel.removeCounterFromWatchList(
            watchListId = PrefData.getGroupAllWLId(),
            counterId = listOf(counterId),
            onError = { error -> activity?.let { act -> act.showAlertDialog(error) } },
        ) {
            // On success the selected tab is kept, the widget returns to loading and the watch
            // list is fetched again.
            requireKeepSelectedTab = true
            setHomeDataLoading(ItemHomeType.WATCH_LIST)
            reloadWatchListSection()
            activity?.showCustomToast(getString(R.string.success_removal_delisted_counter_msg))
        }
    }

    /**
     * Same watch-list reload sequence as in getData and reLoadData: reset and disconnect live
     * prices, then reload settings and lists.
     */
    private fun reloadWatchListSection() {
        mWatchListPMPUtilViewModel.resetAllData()
        mWatchListPMPUtilViewModel.disconnectToPMP()
        mDisplaySettingVM.getWatchListSetting()
        mWatchListViewModel.getWatchListDataList(includeAll = true)
    }

    /**
     * A delisted counter with a known id opens the removal dialog instead of navigating.
     */
    private fun handleWatchListItemClick(counterDetail: CounterDetail, watchListData: WatchlistData?) {
        if (mWatchListTabViewModel.isDelistedCounter(counterDetail) && counterDetail.counterID != null) {
            return showDelistedDialog(counterDetail.counterID)
        }

        // Only bonds can show the acknowledgement; the preference defaults to true, so a bond
        // opened for the first time goes there.
        val isBond = counterDetail.isBOProduct()
        isFirstInteractiveBonds = if (isBond) {
            PrefUtil.getInstance(requireContext()).getValue("KEY_BOND_FIRST_INTERACTIVE", true)
        } else {
            false
        }

        // The acknowledgement screen gets the counter and watch list so it can continue to the
        // details screen.
        if (isFirstInteractiveBonds) {
            findNavController().navigateWithAnim(
                R.id.toAcknowledgement, bundleOf(
                    NAVIGATE_FROM_HOME to true,
                    "COUNTER_DETAIL_OBJECT" to counterDetail,
                    FROM_WATCHLIST_TAB to watchListData,
                )
            )
        } else {
            navigateToCounterDetails(counterDetail, watchListData)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun setDataSmartPark(annualisedValue: AnnualisedValueModel?) {
        parentHomeAdapter.setDataAnnualisedSmartPark(annualisedValue)
    }

    /**
     * True only for an approved account holder with a stored account number who has opted in.
     */
    private fun approveAccountOptedIn(optedInSmartPark: Boolean): Boolean {
        return mDashBoardViewModel.mOpenAccount.value.equals(
            PageTradeStatus.STATUS_APPROVAL.status,
            true
        ) && PrefUser.getAccountNo().isNotNullOrEmpty() && optedInSmartPark
    }

    /**
     * Same approval checks as isAccountHolder, plus the account not being a SmartPark account; a
     * true result removes the SmartPark widget.
     */
    private fun isNotHaveAccountSmartPark(): Boolean {
        return mDashBoardViewModel.mOpenAccount.value.equals(
            PageTradeStatus.STATUS_APPROVAL.status,
            true
        ) && PrefUser.getAccountNo().isNotNullOrEmpty() && !isAccountSmartPark()
    }

    /**
     * The default false treats a missing opt-in as not approved.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun checkStatusAccountSmart(approveSmartParkOptedIn: Boolean? = false) {
        parentHomeAdapter.checkAccountSmartPark(approveSmartParkOptedIn)
    }
}
