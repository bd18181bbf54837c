/*
 * Drives the Ideas tab of the discover area, where four sections load independently. loadData
 * starts requests for analyst calls, recommended counters, thematic categories and the first
 * market-pulse page. Each request reports a loading flag that switches its own shimmer and, while
 * loading, clears the server-down state, and LiveData observers fill the adapters when results
 * arrive. Once both the PMP setting and a non-empty counter list exist, live prices are subscribed
 * at most once per loadData, and their callbacks patch card rows on the UI thread. Clicks lead to
 * navigation, watch-list toggling or the post-option overlay, and pending deeplink data is used
 * once and then cleared.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabIdeas

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DiscoverIdeasCardAdapter
import com.fenlaza.pmobile3.adapter.IdeasAnalystCallAdapter
import com.fenlaza.pmobile3.adapter.MarketPulsePageAdapter
import com.fenlaza.pmobile3.adapter.ThematicPortfolioAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.IdeasCommunity
import com.fenlaza.pmobile3.constant.MarketPulseMenu
import com.fenlaza.pmobile3.constant.MarketoAction
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTabIdeasBinding
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.select
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_ADD_COUNTER_TO_WATCH_LIST
import com.fenlaza.pmobile3.local.KEY_CREATE_POST_FROM_ANOTHER_TAB
import com.fenlaza.pmobile3.local.KEY_POST_FROM_POST_ON_YOUR_GROUP
import com.fenlaza.pmobile3.local.KEY_POST_FROM_POST_ON_YOUR_WALL
import com.fenlaza.pmobile3.local.KEY_REQUEST_COUNTERS
import com.fenlaza.pmobile3.local.KEY_REQUEST_UPDATE_FAVORITE_COUNTER
import com.fenlaza.pmobile3.local.KEY_USER_SUSPENSION
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.marketo.MarketoManager
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.PostMarketCall
import com.fenlaza.pmobile3.model.ResponseGroup
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.Price
import com.fenlaza.pmobile3.ui.common.DialogSelectGroup
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles.PlayVideoDialogFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.utils.LanguageUtils
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.common.PMPSettingViewModel
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.discover.DetailsPortfolioViewModel
import com.fenlaza.pmobile3.viewmodels.discover.DiscoverIdeasViewModel
import com.fenlaza.pmobile3.viewmodels.discover.ideas.IdeasViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListShareViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.settings.DetailSettingViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab.WatchListTabViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The isViewCreated flag passed to onViewInitialized decides whether the RecyclerViews and
 * ViewPager get their adapters again. Listeners, observers and deeplink handling are registered on
 * every call.
 */
class TabIdeas : BaseCacheFragment<FragmentTabIdeasBinding>() {

    /**
     * Holds the Price rows of the "people also bought" strip. Because the field is lazy it is
     * created once per fragment instance, and live PMP updates patch its rows by position.
     */
    private val mDiscoverIdeasCardAdapter by lazy { DiscoverIdeasCardAdapter() }
    private val mDiscoverIdeasViewModel: DiscoverIdeasViewModel by viewModels()

    /**
     * Scoped to the dashboard navigation graph, so its state outlives this tab. Here it only
     * receives mIsReloadData = true after watch lists are modified.
     */
    private val mWatchListShareViewModel by navGraphViewModels<WatchListShareViewModel>(R.id.nav_graph_dash_board)

    private val mDetailSettingViewModel: DetailSettingViewModel by viewModels()

    private val mDiscoverPMPUtilViewModel: PMPUtilViewModel by viewModels()

    /**
     * Gate for initPmpConnections. It is cleared only after a subscription has started and is set
     * to true again by loadData, so each reload subscribes to the newly fetched counters.
     */
    private var mIsFirstInitPmpConnection = true

    private val mThematicPortfolioAdapter: ThematicPortfolioAdapter by lazy { ThematicPortfolioAdapter() }

    private val mThematicPortfolioVM: DetailsPortfolioViewModel by viewModels()

    private val mAnalystCallAdapter: IdeasAnalystCallAdapter by lazy { IdeasAnalystCallAdapter() }

    /**
     * Kept so onDestroy can destroy the dialog and drop the reference.
     */
    private var mDialogSelectGroup: DialogSelectGroup? = null

    private val mIdeasViewModel: IdeasViewModel by viewModels()

    /**
     * Activity-scoped and shared with other screens. Here it is only asked whether the account is
     * a dummy before the post overlay opens.
     */
    private val mCommunityViewModel: CommunityViewModel by activityViewModels()

    /**
     * Built on first access, which is initViewPager. If the context is null at that moment, lazy
     * caches the null, and every later call through this adapter silently does nothing.
     */
    val mMarketPulsePageAdapter by lazy {
        context?.let { context ->
            MarketPulsePageAdapter(context)
        }
    }

    /**
     * Constructed directly instead of through a ViewModel provider, so it lives exactly as long as
     * this fragment instance. It supplies watch-list add and remove and the group-update message.
     */
    private val mWatchListTabViewModel: WatchListTabViewModel by lazy {
        WatchListTabViewModel(AppApplication.instance)
    }

    private val mMamboViewModel: MamboViewModel by activityViewModels()
    /**
     * Seeded from preferences when the fragment is constructed. It is refreshed by
     * userStatusChangeLiveData and decides whether the pencil button is enabled.
     */
    private var isUserSuspended =
        PrefUtil.getInstance().getValue(KEY_USER_SUSPENSION, false)

    /**
     * Created in onCreate only when the application is an AppApplication, so every use is
     * null-safe. Its setting LiveData is one of the two inputs needed before PMP subscription.
     */
    private var mPMPSettingViewModel: PMPSettingViewModel? = null

    /**
     * Activity-scoped holder of a pending deeplink: the target screen name and optional ids.
     */
    private val mAppsflyerViewModel by activityViewModels<AppsflyerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as? AppApplication)?.let {
            mPMPSettingViewModel = PMPSettingViewModel(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The trace opened here is stopped by the first emission of dailyMorningData, whether or
        // not that value is null.
        FirebasePerformanceManager.createAndStartTracePerformance(
            "[screen_loading]community_ideas_screen"
        )
    }

    override fun loadData() {
        // Without a context no request starts and the shimmers keep their current state.
        context?.let {
            // Re-arms the one-time PMP subscription so the counter list from this reload gets live
            // prices.
            mIsFirstInitPmpConnection = true
            // The callback may arrive off the main thread, so it is moved to Main before the view
            // is touched.
            mDiscoverIdeasViewModel.getAnalystCall {
                CoroutineScope(Dispatchers.Main).launch {
                    showShimmerAnalystCall(it)
                }
            }
            mDiscoverIdeasViewModel.getDisCoverRecommended(it) {
                showShimmerPeopleAlsoBought(it)
            }
            mThematicPortfolioVM.getThematicCategoriesList(it) {
                showShimmerThematicPortfolio(it)
            }
            getPageWeeklyMarket()
        }

    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTabIdeasBinding {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        return FragmentTabIdeasBinding.inflate(inflater, container, false)
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // The adapters and layout managers are attached only when isViewCreated is false.
        // Everything after this block runs on every call, bound to the current viewLifecycleOwner.
        if (isViewCreated.not()) {
            setupRecyclerView()
            initViewPager()
        }
        initListener()
        initFragmentListener()
        initObserver()
        logEventMarketo()
        // Runs after the observers are set up, so the deeplink navigation happens on an
        // initialised screen.
        onHandleAppsFlyerIfNeed()
    }

    /**
     * Acts only when the pending screen name is COMMUNITY_IDEA. The analyst id must parse as an
     * Int: "42" navigates with 42, while "abc" or null does not navigate. The data is cleared in
     * both cases, so the deeplink never fires twice.
     */
    private fun onHandleAppsFlyerIfNeed() {
        if (mAppsflyerViewModel.onGetScreenName() == AppsFlyerValue.COMMUNITY_IDEA.value) {
            mAppsflyerViewModel.onGetAnalystCallID()?.toIntOrNull()?.let {
                findNavController().navigateWithAnim(
                    R.id.toAnalystCallDetailsScreen,
                    bundleOf(
                        "ANALYST_ID" to it
                    )
                )
            }
            mAppsflyerViewModel.onClearData()
        }
    }

    /**
     * Called with the daily-morning-note item each time dailyMorningData emits. Navigation happens
     * only while the pending screen name matches, and clearing afterwards stops later emissions
     * from navigating again.
     */
    private fun onHandleDailyMorningNoteDeeplink(postMarketCall: PostMarketCall) {
        if (mAppsflyerViewModel.onGetScreenName() == AppsFlyerValue.COMMUNITY_IDEAS_DAILYMORNINGNOTE.value) {
            findNavController().navigateWithAnim(
                R.id.toMarketPulseScreen,
                bundleOf(
                    SEND_MODEL_POST_MARKET to postMarketCall
                )
            )
            mAppsflyerViewModel.onClearData()
        }
    }

    /**
     * Sends the community-ideas action on every onViewInitialized call, so a recreated view
     * reports it again.
     */
    private fun logEventMarketo() {
        val actionName = MarketoAction.COMMUNITY_IDEAS.actionName
        MarketoManager.sendAction(
            MarketoAction.COMMUNITY_IDEAS.actionType,
            actionName, MarketoAction.COMMUNITY_IDEAS.description,
        )
    }

    /**
     * A true flag means loading: the shimmer runs and the header and list are hidden. A false flag
     * reverses this. Switching to Main makes the method safe to call from any thread.
     */
    private fun showShimmerAnalystCall(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            // A section that starts loading counts as proof the server is reachable, so the
            // server-down layout is dismissed.
            onTurnOffServerDownIfNeed(isShow)
            mBinding?.let {
                it.shimmerLayoutAnalystCall.setShowShimmer(isShow)
                it.tvAnalystCall.isVisible = !isShow
                it.rvAnalystCallIdeas.isVisible = !isShow
            }
        }
    }

    private fun initFragmentListener() {
        // The listener is registered on the activity's fragment manager but removed with this
        // view's lifecycle. A missing flag reads as false, so nothing reloads.
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_REQUEST_UPDATE_FAVORITE_COUNTER, viewLifecycleOwner) { _, bundle ->
            val isUpdateFavoriteCounter = bundle.getBoolean(ARG_IS_UPDATE_FAVORITE_COUNTER)
            if (isUpdateFavoriteCounter) {
                activity?.let {
                    mDiscoverIdeasViewModel.getDisCoverRecommended(it) {
                        showShimmerPeopleAlsoBought(it)
                    }
                }
                // Forwards the change so counter lists elsewhere refresh, reusing the create-group
                // success key.
                activity?.supportFragmentManager?.setFragmentResult(KEY_REQUEST_COUNTERS, bundleOf("IS_CREATE_GROUP_SUCCESS_ARG" to true))
            }
        }
    }

    /**
     * A true value shows the down layout and hides the scroll content and the pencil. A false
     * value does not restore the pencil; that is left to onTurnOffServerDownIfNeed and
     * onShowWritePost.
     */
    private fun onHandleUIServerDown(isServerDown: Boolean) {
        mBinding?.apply {
            iclLayoutDownCommunity.root.isVisible = isServerDown
            nestedScrollView.isVisible = !isServerDown
            if (isServerDown) {
                flPencil.isVisible = false
            }
        }
    }

    private fun showShimmerThematicPortfolio(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            onTurnOffServerDownIfNeed(isShow)
            mBinding?.let {
                it.shimmerLayoutThematicPortfolio.setShowShimmer(isShow)
                it.tvThematicPortfolio.isVisible = !isShow
                it.tvUncoverLongTermTrends.isVisible = !isShow
                it.rvThematicPortfolio.isVisible = !isShow
            }
        }
    }

    private fun showShimmerPeopleAlsoBought(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            onTurnOffServerDownIfNeed(isShow)
            mBinding?.let {
                it.shimmerLayoutPeopleAlsoBought.setShowShimmer(isShow)
                it.tvPeopleAlsoBought.isVisible = !isShow
                it.tvSubHeaderPeopleAlsoBought.isVisible = !isShow
                it.rvPeopleAlsoBought.isVisible = !isShow
            }
        }
    }

    /**
     * Requests page 1 with an empty second argument. The results arrive through dailyMorningData,
     * not through this callback, which only carries the loading flag.
     */
    private fun getPageWeeklyMarket() {
        mIdeasViewModel.getDailyMorning(1, "") {
            showShimmerMarketPulse(it)
        }
    }

    private fun showShimmerMarketPulse(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            onTurnOffServerDownIfNeed(isShow)
            mBinding?.let {
                it.shimmerLayoutMarketPulse.setShowShimmer(isShow)
                it.layoutDataMarketPulse.isVisible = !isShow
            }
        }
    }

    /**
     * A true flag resets both server-down sources and hides the pencil. A false flag shows the
     * pencil as soon as any one section finishes, even if other sections are still loading.
     */
    private fun onTurnOffServerDownIfNeed(isShow: Boolean) {
        mBinding?.let {
            if (isShow) {
                serverDownViewModel.setServerDown(false)
                mIdeasViewModel.setServerDown(false)
            }
            it.flPencil.isVisible = !isShow
        }
    }

    private fun initObserver() {
        // Two independent sources drive the same server-down UI, so whichever emits last decides
        // what is shown.
        mIdeasViewModel.exceptionLiveData.observe(viewLifecycleOwner) {
            onHandleUIServerDown(it)
        }
        serverDownViewModel.serverDownLiveData.observe(viewLifecycleOwner) {
            onHandleUIServerDown(it)
        }
        // These observers are registered only while a binding exists.
        mBinding?.let { binding ->
            mIdeasViewModel.dailyMorningData.observe(viewLifecycleOwner) {
                // A null list leaves the pager content unchanged, but the loading trace is still
                // stopped.
                if (it != null) {
                    mMarketPulsePageAdapter?.setList(it)
                    // Only the first item whose position equals the daily-morning-note position is
                    // passed to the deeplink handler.
                    it.firstOrNull { item ->
                        item?.position == MarketPulseMenu.DAILY_MORNING_NOTE.position
                    }?.let { postMarketCallItem ->
                        onHandleDailyMorningNoteDeeplink(postMarketCallItem)
                    }
                }
                FirebasePerformanceManager.stopTracePerformance("[screen_loading]community_ideas_screen")
            }

            // Only the first NUMBER_TAKE_ANALYST_CALL items are kept: with 5 calls returned, the
            // first 2 are shown. A null model shows an empty list.
            mDiscoverIdeasViewModel.mListAnalystCallLiveData.observe(viewLifecycleOwner) {
                it.handleResult { analystCallModel ->
                    mAnalystCallAdapter.setData(analystCallModel?.data.orEmpty().take(NUMBER_TAKE_ANALYST_CALL).toMutableList())
                }
            }
            // The adapter receives each counter's price. A subscription is attempted here and also
            // when the PMP setting arrives, so whichever input lands second actually starts it.
            mDiscoverIdeasViewModel.mListCounterResponseLiveData.observe(viewLifecycleOwner) {
                it.handleResult { listCounterDetail ->
                    mDiscoverIdeasCardAdapter.setList(listCounterDetail.orEmpty().map { it.price })
                    subscribePMPTopicWithPmpSetting()
                }
            }

            mDiscoverIdeasViewModel.mSubHeaderDiscoverIdeaText.observe(viewLifecycleOwner) { subHeaderText ->
                binding.tvSubHeaderPeopleAlsoBought.text = subHeaderText
            }

            // Marks the shared watch-list state as stale so other watch-list screens reload.
            mDetailSettingViewModel.mIsDoneApiModifiedWatchLists.observe(viewLifecycleOwner) { isDoneApi ->
                if (isDoneApi) {
                    mWatchListShareViewModel.mIsReloadData = true
                }
            }

            mPMPSettingViewModel?.mPMPSettingModelLiveData?.observe(viewLifecycleOwner) {
                subscribePMPTopicWithPmpSetting()
            }

            // At most LAST_INDEX_THEMATIC categories are shown, which fills the two-column grid to
            // three rows.
            mThematicPortfolioVM.mThematicPortfolioLiveData.observe(viewLifecycleOwner) {
                it.handleResult { thematicCategories ->
                    mThematicPortfolioAdapter.setList(thematicCategories?.data.orEmpty().take(LAST_INDEX_THEMATIC))
                }
            }

            // On success every card is redrawn so the favourite stars reflect the changed group.
            mWatchListTabViewModel.mMessageUpdateGroupWLLiveData.observe(viewLifecycleOwner) {
                it.handleSuccessResult {
                    mDiscoverIdeasCardAdapter.notifyDataSetChanged()
                }
            }
        }
        // The analyst-call header is re-read from resources whenever the language signal emits.
        LanguageUtils.tabIdeasScreen.observe(viewLifecycleOwner) {
            mBinding?.tvAnalystCall?.text = context?.getString(R.string.analystCall)
        }

        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner) {
            isUserSuspended = it
            mBinding?.flPencil?.enableCommunity(!isUserSuspended)
        }
    }

    /**
     * Reads the current values of both LiveData rather than the emitted ones. It needs a non-null
     * setting and a non-empty counter list. It requests four fields: trade price, net change,
     * percent change and last done. After it succeeds, later counter emissions do not subscribe
     * again until loadData runs.
     */
    private fun subscribePMPTopicWithPmpSetting() {
        if (mIsFirstInitPmpConnection) {
            val pmpSettingModel = mPMPSettingViewModel?.mPMPSettingModelLiveData?.value?.pmpSettingModel
            val listCounterDetail = mDiscoverIdeasViewModel.mListCounterResponseLiveData.value?.data()
            if (mIsFirstInitPmpConnection && pmpSettingModel != null) {
                if (!listCounterDetail.isNullOrEmpty()) {
                    mIsFirstInitPmpConnection = false
                    mDiscoverPMPUtilViewModel.initPmpConnections(
                        ArrayList(listCounterDetail), pmpSettingModel, arrayListOf(
                            PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
                            PMPFields.NET_CHANGE.columnsSettingModel,
                            PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
                            PMPFieldsForSetting.LAST_DONE.columnsSettingModel,
                        ))
                }
            }
        }
    }

    /**
     * Toggles the counter in the "all" watch-list group: a price not yet favourite is added,
     * otherwise it is removed. Only an add publishes KEY_ADD_COUNTER_TO_WATCH_LIST. A null
     * counterID does nothing.
     */
    private fun updateCounterGroupWL(price: Price) {
        val allGroupWLId = PrefData.getGroupAllWLId()
        price.counterID?.let {
            if (price.isShowFavorite.not()) {
                mWatchListTabViewModel.addCounterToWatchList(allGroupWLId, it) { _, _ ->
                    activity?.supportFragmentManager?.setFragmentResult(KEY_ADD_COUNTER_TO_WATCH_LIST, bundleOf())
                }
            } else {
                mWatchListTabViewModel.removeCounterFromWatchList(allGroupWLId, listOf(it))
            }
        }
    }

    private fun initListener() {
        mAnalystCallAdapter.setCallbackAnalystDetail { analystId, _ ->
            findNavController().navigateWithAnim(
                R.id.toAnalystCallDetailsScreen,
                bundleOf(
                    "ANALYST_ID" to analystId
                )
            )
        }
        // The adapter's isFavorite argument selects between two actions: toggling the star, or
        // opening counter detail for the all-group watch list.
        mDiscoverIdeasCardAdapter.setCallbackAddGroup { price, isFavorite ->
            if (isFavorite) {
                updateCounterGroupWL(price)
            } else {
                CounterDetailScreen.openScreen(
                    frg = this,
                    product = price.product,
                    bundle = bundleOf(
                        "COUNTER_DETAIL_ID_ARG" to price.counterID,
                        "IS_GROUP_WL_ALL" to true
                    )
                )
            }
        }
        // PMP responses may arrive on a worker thread, so rows are patched through runOnUiThread.
        // An update is dropped if the activity is gone.
        mDiscoverPMPUtilViewModel.setOnResponseListener { position, listCounterDetailPMPModel ->
            activity?.runOnUiThread {
                mDiscoverIdeasCardAdapter.updateListWithLivePmp(position, listCounterDetailPMPModel)
            }
        }
        mDiscoverPMPUtilViewModel.setOnQueryCallback { position, listChartPMPModel ->
            activity?.runOnUiThread {
                mDiscoverIdeasCardAdapter.updateHistoryChart(position, listChartPMPModel)
            }
        }
        // The fragment itself is the click listener, and onClick tells the views apart by
        // identity.
        mBinding?.apply {
            tvThematicPortfolio.setOnClickListener(this@TabIdeas)
            tvAnalystCall.setOnClickListener(this@TabIdeas)
            flPencil.setOnClickListener(this@TabIdeas)
            vGroupOption.root.setOnClickListener(this@TabIdeas)
            vGroupOption.fbPostGroupWall.setOnClickListener(this@TabIdeas)
            vGroupOption.fbPostYourWall.setOnClickListener(this@TabIdeas)
            vGroupOption.tvPostOnYourWall.setOnClickListener(this@TabIdeas)
            vGroupOption.tvPostOnYourGroup.setOnClickListener(this@TabIdeas)
        }
        mThematicPortfolioAdapter.setCallBack {
            findNavController().navigateWithAnim(
                R.id.toDetailThematicPortfolio, bundleOf(
                    "KEY_DETAIL" to it
                )
            )
            AppsflyerManager.sendAppsflyerThematicPortfolioEvent(context)
        }
        // When KEY_HIDE_GROUP is checked, the post-option overlay is shown and the pencil is
        // hidden; when it is unchecked, the pencil returns.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "HIDE_GROUP", viewLifecycleOwner
        ) { _, b ->
            val isChecked = b.getBoolean("KEY_HIDE_GROUP")
            onShowWritePost(!isChecked)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            when (v) {
                tvThematicPortfolio -> {
                    findNavController().navigateWithAnim(R.id.toThematicPortfolio)
                }

                tvAnalystCall -> {
                    findNavController().navigateWithAnim(R.id.toAnalystCallScreen)
                }

                flPencil -> {
                    // A dummy account gets the registration warning and the overlay stays closed.
                    if (mCommunityViewModel.checkAccountDummy()) {
                        showDialogWarningRegister()
                        return@apply
                    }
                    // Opens the post-option overlay and asks the dashboard to hide its own chrome.
                    onShowWritePost(false)
                    activity?.supportFragmentManager?.setFragmentResult(
                        "HIDE_DASHBOARD",
                        bundleOf(
                            "KEY_HIDE_DASHBOARD" to true
                        )
                    )
                }

                // Tapping the overlay background closes it and asks the dashboard to reappear.
                vGroupOption.root -> {
                    activity?.supportFragmentManager?.setFragmentResult(
                        "HIDE_DASHBOARD",
                        bundleOf(
                            "KEY_HIDE_DASHBOARD" to false
                        )
                    )
                    onShowWritePost(true)
                }

                // Closes the overlay before opening the wall-post editor.
                vGroupOption.fbPostYourWall, vGroupOption.tvPostOnYourWall -> {
                    onShowWritePost(true)
                    onGoToWritePostScreen()
                }

                vGroupOption.fbPostGroupWall, vGroupOption.tvPostOnYourGroup -> {
                    onShowDialogSelectGroup()
                }
            }
        }
    }

    /**
     * A new callback is built each time the dialog opens. It closes the overlay, then navigates
     * through the parent fragment's controller to the group post editor. The callback is stored so
     * onDestroy can release it.
     */
    private fun onShowDialogSelectGroup() {
        mCallback = { group ->
            onShowWritePost(true)
            parentFragment?.findNavController()?.navigateBottomWithAnim(
                R.id.toScreenWritePost,
                bundleOf(
                    "ARG_GROUP_ID" to group.groupId,
                    "ARG_GROUP_NAME" to group.groupName,
                    "ARG_TYPE_WRITE_POST" to "WRITE_POST_GROUP",
                    KEY_POST_FROM_POST_ON_YOUR_GROUP to true
                )
            )
        }
        mDialogSelectGroup = DialogSelectGroup().apply {
            setSelectGroupClicked(mCallback)
        }
        mDialogSelectGroup?.show(childFragmentManager, "TAG_TAB_GROUP")
    }

    private var mCallback: ((ResponseGroup) -> Unit)? = null

    /**
     * After any call the overlay and the pencil have opposite visibility: true shows the pencil
     * and hides the overlay, false does the reverse.
     */
    private fun onShowWritePost(isShow: Boolean) {
        mBinding?.apply {
            vGroupOption.root.isVisible = !isShow
            flPencil.isVisible = isShow
        }
    }

    /**
     * The flags mark the post as created from another tab and aimed at the user's own wall.
     */
    private fun onGoToWritePostScreen() {
        val bundle = bundleOf(
            "ARG_TYPE_WRITE_POST" to "WRITE_POST_DEFAULT",
            KEY_CREATE_POST_FROM_ANOTHER_TAB to true,
            KEY_POST_FROM_POST_ON_YOUR_WALL to true
        )
        findNavController().navigateBottomWithAnim(
            R.id.toWritePostCommunity, bundle
        )
    }

    /**
     * The recommended strip is horizontal, caches 10 off-screen views and uses ReuseItemAnimator.
     * The thematic list is a SPAN_COUNT-column vertical grid.
     */
    private fun setupRecyclerView() {
        mBinding?.apply {
            rvPeopleAlsoBought.apply {
                setItemViewCacheSize(10)
                layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                itemAnimator = ReuseItemAnimator()
                adapter = mDiscoverIdeasCardAdapter
            }
            rvAnalystCallIdeas.adapter = mAnalystCallAdapter
            rvThematicPortfolio.apply {
                adapter = mThematicPortfolioAdapter
                layoutManager = GridLayoutManager(
                    context,
                    SPAN_COUNT, GridLayoutManager.VERTICAL, false
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the query subscription dropped in onPause, then logs a main-page view on every
        // resume.
        mDiscoverPMPUtilViewModel.reSubscribe()
        val mamboModel = MamboModel(
            verb = VerbType.VIEW_MAIN_PAGE.verb,
            primaryTab = context?.getString(R.string.ideasLabel) ?: "",
            mainTab = "Community"
        )
        mMamboViewModel.onMamboSubmit(mamboModel)
    }

    override fun onPause() {
        super.onPause()
        // Only query requests stop here; the PMP connection stays open until onDestroy.
        mDiscoverPMPUtilViewModel.unSubscribeQueryRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnecting in onDestroy rather than onDestroyView keeps the connection across view
        // recreation.
        mDiscoverPMPUtilViewModel.disconnectToPMP()
        mDialogSelectGroup?.onDestroy()
        mDialogSelectGroup = null
        mCallback = null
    }

    private fun initViewPager() {
        // The adapter may be null, which leaves the pager empty.
        mBinding?.vpMarketPulseContent?.apply {
            adapter = mMarketPulsePageAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Keeps the radio indicator in step with the visible page.
                    mBinding?.radioGrp?.select(position)
                }

            })
        }
        // The action depends on the pager's current page rather than on the tapped item. The
        // current item is matched against the MarketPulseMenu positions, and any other position
        // does nothing.
        mMarketPulsePageAdapter?.setCallback { postMarketCall ->
            val position = mBinding?.vpMarketPulseContent?.currentItem
            when (position) {
                MarketPulseMenu.DAILY_MORNING_NOTE.position -> {
                    findNavController().navigateWithAnim(
                        R.id.toMarketPulseScreen,
                        bundleOf(
                            SEND_MODEL_POST_MARKET to postMarketCall
                        )
                    )
                    AppsflyerManager.sendAppsflyerMorningNoteEvent(
                        context,
                        postMarketCall.id?.toString().orEmpty()
                    )
                }

                MarketPulseMenu.MARKET_JOURNAL.position -> {
                    findNavController().navigateWithAnim(
                        R.id.toArticlesDetail,
                        bundleOf(
                            "ARG_ARTICLES_ID" to postMarketCall.id,
                            ARG_IS_MARKET_JOURNAL to true
                        )
                    )
                    AppsflyerManager.sendAppsflyerMarketJournalEvent(
                        context,
                        postMarketCall.id?.toString().orEmpty()
                    )
                }

                // Plays the value of the YouTube-link meta entry. When that entry is absent, the
                // tap does nothing.
                MarketPulseMenu.WEEKLY_MARKET_CALL.position -> {
                    postMarketCall.postMeta?.find {
                        it.key == IdeasCommunity.YOUTUBE_VIDEO_LINK.key
                    }?.value?.let { playVideo(it) }
                }

                // Ignores postMarketCall and uses the id of the first loaded item at the research
                // position. If nothing is loaded, or that item has no id, nothing happens.
                MarketPulseMenu.ANALYST_RESEARCH_REPORT.position -> {
                    mIdeasViewModel.dailyMorningData.value?.let {
                        val analystResearchItem = it.firstOrNull {
                            it?.position == MarketPulseMenu.ANALYST_RESEARCH_REPORT.position
                        }
                        analystResearchItem?.id?.let {
                            findNavController().navigateWithAnim(
                                R.id.toAnalystCallDetailsScreen,
                                bundleOf(
                                    "ANALYST_ID" to it,
                                    ARG_IS_ANALYST_RESEARCH to true
                                )
                            )
                        }
                    }
                }

                else -> Unit
            }
        }

        // Applies the suspension state read at construction or from the last status change.
        mBinding?.flPencil?.enableCommunity(!isUserSuspended)
    }

    private fun playVideo(url: String) {
        // A dialog is not shown after the view is gone.
        if (mBinding == null) return
        childFragmentManager.let {
            PlayVideoDialogFragment.newInstance(
                url
            ).show(it, "")
        }
    }

    companion object {
        private const val SPAN_COUNT = 2
        private const val NUMBER_TAKE_ANALYST_CALL = 2
        private const val FIRST_INDEX = 0
        /**
         * take(6) on the thematic list yields at most six cards, which is three rows at two per
         * row.
         */
        private const val LAST_INDEX_THEMATIC = 6
        const val SEND_ANALYST_ID = "SEND_ANALYST_ID"

        @JvmStatic
        fun newInstance() =
            TabIdeas()

        const val SEND_CURRENT_TAB = "SEND_CURRENT_TAB"
        private const val IDEAS_TAB = 1
        const val ARG_IS_MARKET_JOURNAL = "ARG_IS_MARKET_JOURNAL"
        const val ARG_IS_ANALYST_RESEARCH = "ARG_IS_ANALYST_RESEARCH"
        const val ARG_IS_UPDATE_FAVORITE_COUNTER = "ARG_IS_UPDATE_FAVORITE_COUNTER"
        const val SEND_MODEL_POST_MARKET = "SEND_MODEL_POST_MARKET"
    }
}
