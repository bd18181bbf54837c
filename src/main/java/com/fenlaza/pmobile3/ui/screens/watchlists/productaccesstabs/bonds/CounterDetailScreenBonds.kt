/*
 * Shows the detail screen for one bond counter on top of CounterDetailScreen. loadData asks the
 * view model for the bond's general info and for new issue ads, and a shimmer stays up until both
 * loads report that they are done. Each general info emission fills the header and builds the
 * Quotes and Articles tabs. Deep-link arguments are acted on once those tabs exist, then removed.
 * New issue ads run in a ViewPager padded with copies of the edge items, so swiping and a
 * Handler-driven auto-slide loop endlessly; the handler is started in onResume and dropped in
 * onPause.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.bonds

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.NewIssueAdsSliderAdapter
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.model.GeneralInfoBondModel
import com.fenlaza.pmobile3.model.NewIssueAdsModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.utils.convertToDate
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketBondViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.bonds.CounterDetailScreenBondsViewModel

class CounterDetailScreenBonds : CounterDetailScreen() {

    companion object {
        /**
         * Passed as the first argument of getNewIssueAdsList.
         */
        const val PAGE_SIZE_NEW_BONDS = 5
        /**
         * Delay between automatic slider moves.
         */
        const val SLIDE_TIME_IN_MILLIS = 5000L
        const val APPSFLYER_DEEP_LINK_TAB_SELECTED = "APPSFLYER_DEEP_LINK_TAB_SELECTED"
        /**
         * Value indexOfLast returns when no tab matches.
         */
        const val INVALID_INDEX = -1
        const val APPSFLYER_DEEP_LINK_ARTICLE_ID = "APPSFLYER_DEEP_LINK_ARTICLE_ID"
    }

    private val mCounterDetailBondsViewModel: CounterDetailScreenBondsViewModel by viewModels()
    private var mHandler: Handler? = null
    private var mSliderAdapter: NewIssueAdsSliderAdapter? = null
    private var mListInfinity: List<NewIssueAdsModel> = listOf()
    /**
     * Pager index the runnable will show next; 1 is the first real ad in the padded list.
     */
    private var mPage = 1
    private val mTradeTicketBondViewModel: TradeTicketBondViewModel by viewModels()
    /**
     * Read once from the arguments; when null, general info is never requested.
     */
    private val counterId by lazy {
        arguments?.getString("COUNTER_DETAIL_ID_ARG")
    }
    private val mAppsflyerViewModel: AppsflyerViewModel by activityViewModels()

    /**
     * Both flags start true so the shimmer shows until each load reports false through its
     * callback.
     */
    private var isGeneralInfoLoading = true
    private var isNewIssueLoading = true

    // Auto-advances the new issue slider, restarting after the trailing duplicate page
    private val mRunnable = object : Runnable {
        override fun run() {
            binding?.iclNewIssueAds?.pagerAds?.currentItem = mPage
            // Trace with an adapter of 5 pages (three ads plus two copies): mPage runs 1, 2, 3, 4;
            // after showing page 4, the copy of the first ad, it resets to 2. The idle handler has
            // meanwhile jumped from 4 back to 1, so the next move lands on the second ad.
            if ((mSliderAdapter?.count ?: 0) - 1 <= mPage) {
                mPage = 2
            } else {
                mPage++
            }
            // Reposting keeps the loop running until onPause removes all callbacks.
            mHandler?.postDelayed(this, SLIDE_TIME_IN_MILLIS)
        }
    }

    override fun loadData() {
        super.loadData()
        // With no counterId the general info flag is cleared at once, because no callback would
        // ever clear it and the shimmer would never hide.
        context?.let { ctx ->
            if (counterId == null) isGeneralInfoLoading = false
            counterId?.let {
                // A dismissed error dialog backs out of the screen; the loading callback updates
                // its flag and re-evaluates the shimmer.
                mCounterDetailBondsViewModel.getGeneralInfoBond(
                    ctx,
                    counterID = it,
                    onOkDismiss = { activity?.onBackPressedDispatcher?.onBackPressed() }
                ) { generalInfoLoading -> isGeneralInfoLoading = generalInfoLoading; showShimmerLayout() }
            }
            mCounterDetailBondsViewModel.getNewIssueAdsList(
                PAGE_SIZE_NEW_BONDS,
                ctx,
            ) { newIssueLoading -> isNewIssueLoading = newIssueLoading; showShimmerLayout() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initObserve()
        setupViewTypeForButtonTrade(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        showButtonTradeWhenRotateScreen(false)
    }

    private fun showShimmerLayout() {
        binding?.apply {
            // The shimmer stays while either load is pending, and the content layout is hidden
            // meanwhile.
            val isLoading = isGeneralInfoLoading || isNewIssueLoading

            shimmerLayoutBond.isVisible = isLoading
            swipeRefreshLayout.isVisible = !isLoading
        }
    }

    private fun initObserve() {
        // Every emission rebuilds both the header and the tabs, which also re-runs the deep-link
        // checks.
        mCounterDetailBondsViewModel.mGeneralInfoBondLiveData.observe(viewLifecycleOwner) {
            setDataHeader(it)
            setTabLayout(it)
        }
        mCounterDetailBondsViewModel.mNewIssueAdsListLiveData.observe(viewLifecycleOwner) {
            // The ad layout needs a non-empty list, since it calls first() and last(), which throw
            // on an empty list.
            if (!it.data.isNullOrEmpty()) {
                binding?.iclNewIssueAds?.layoutNewIssue?.isVisible = true
                setNewIssueAdsLayout(it.data)
            } else {
                binding?.iclNewIssueAds?.layoutNewIssue?.isVisible = false
            }
        }
    }

    private fun setDataHeader(bondModel: GeneralInfoBondModel) {
        binding?.iclLayoutTopCounter?.layoutStockProduct?.apply {
            // Fills the inherited mCounterWritePost, passing the perpetual label used when the
            // bond has no maturity.
            mCounterWritePost = bondModel.getCounter(counterId, getString(R.string.perpLabel))
            tvStockName.text = bondModel.issuer
            tvProductIcon.text = bondModel.productIcon?.removeBreakLineAndSpaces()
            tvProductIcon.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    ProductFlag.getColorOf(bondModel.productIcon.toString())
                )
            )
            val couponValue = bondModel.couponRate
                .toString()
                .formatDecimalBO(
                    ModuleDecimal.COUNTER_DETAIL,
                    fieldDecimal = FieldDecimal.PRICE
                )
            // A missing or empty maturity date marks the bond as perpetual, so the perpetual label
            // replaces the date.
            val date = if (bondModel.maturityDate.isNotNullOrEmpty()) {
                bondModel.maturityDate?.convertToDate(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "ddMMMyy",
                )?.upperCase()
            } else {
                getString(R.string.perpLabel)
            }

            // Symbol line reads currency, formatted coupon rate, then maturity date or perpetual
            // label.
            tvSymbol.text =
                "${bondModel.currency} $couponValue $date"
        }
    }

    private fun initListener() {
        binding?.apply {
            // All four views send their clicks to this fragment's onClick.
            tvButtonTrade.setOnClickListener(this@CounterDetailScreenBonds)
            iclLayoutTopCounter.ivSearchCounterDetail.setOnClickListener(this@CounterDetailScreenBonds)
            iclNewIssueAds.btnSubscribe.setOnClickListener(this@CounterDetailScreenBonds)
            iclNewIssueAds.pagerAds.setOnClickListener(this@CounterDetailScreenBonds)
        }
    }

    private fun initView() {
        binding?.frgFullChart?.isVisible = false
        binding?.swipeRefreshLayout?.isEnabled = false
        // Locks the screen to portrait while the full chart is hidden and pull-to-refresh is off.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun setTabLayout(bondModel: GeneralInfoBondModel) {
        val icon = bondModel.productIcon?.removeBreakLineAndSpaces()
        // Quotes is tab 0 and Articles is tab 1; the deep-link steps below rely on these
        // positions.
        val fragmentList = arrayListOf<BaseFragment>(
            CounterDetailQuotesTabBonds.newInstance(
                bondModel,
                counterId,
                icon
            ),
            CounterDetailArticlesTabBonds.newInstance(
                bondModel.instrumentCode,
                counterId,
                icon
            )
        )
        val titleList =
            arrayListOf(
                getString(R.string.quotesLabel),
                getString(R.string.articlesLabel)
            )
        // The tabs must exist before either deep-link step calls setSelectTab.
        initCounterDetailTabs(fragmentList, titleList, icon)
        // The explicit tab path runs first. Because it removes the article id when a tab position
        // is present, the next step only acts when no tab position was passed.
        handleClickDeepLinkEvent()
        onHandleDeepLinkCounterDetailArticlesIfNeed(fragmentList)
    }

    /**
     * Handles the AppsFlyer route: when the stored screen name is the articles screen and an
     * article id argument exists, it selects the Articles tab and opens that article. Removing the
     * argument and clearing the AppsFlyer data stops a later general info emission from opening
     * the article again.
     */
    private fun onHandleDeepLinkCounterDetailArticlesIfNeed(fragmentList: ArrayList<BaseFragment>) {
        val isCounterDetailArticlesScreen =
            mAppsflyerViewModel.onGetScreenName() == AppsFlyerValue.COUNTER_DETAIL_ARTICLES.value
        val articleId = arguments?.getString(APPSFLYER_DEEP_LINK_ARTICLE_ID)
        val counterDetailArticlesTabIndex = fragmentList.indexOfLast { it is CounterDetailArticlesTabBonds }
        if (isCounterDetailArticlesScreen &&
            articleId.isNotNullOrEmpty() &&
            counterDetailArticlesTabIndex != INVALID_INDEX) {

            setSelectTab(counterDetailArticlesTabIndex)
            findNavController().navigateWithAnim(
                R.id.toArticlesDetailBondsScreen,
                bundleOf(
                    "ARTICLES_ID_ARG" to articleId,
                    "COUNTER_ID_ARG" to counterId
                )
            )
            arguments?.remove(APPSFLYER_DEEP_LINK_ARTICLE_ID)
            mAppsflyerViewModel.onClearData()
        }
    }

    private fun handleClickDeepLinkEvent() {
        // getInt yields -1 when the key is absent; with no arguments at all it is null, and the
        // let below skips.
        val tabSelectedPosition = arguments?.getInt(APPSFLYER_DEEP_LINK_TAB_SELECTED, -1)
        val articleId = arguments?.getString(APPSFLYER_DEEP_LINK_ARTICLE_ID)
        if (tabSelectedPosition == -1) return

        tabSelectedPosition?.let {
            setSelectTab(it)
            // An empty or missing article id only selects the tab.
            articleId?.takeIf { id -> id.isNotEmpty() }?.let { articleIdNotNullOrEmpty ->
                findNavController().navigateWithAnim(
                    R.id.toArticlesDetailBondsScreen,
                    bundleOf(
                        "ARTICLES_ID_ARG" to articleIdNotNullOrEmpty,
                        "COUNTER_ID_ARG" to counterId
                    )
                )
            }

            // Both keys are removed so that rebuilding the tabs later does not repeat the
            // navigation.
            arguments?.remove(APPSFLYER_DEEP_LINK_TAB_SELECTED)
            arguments?.remove(APPSFLYER_DEEP_LINK_ARTICLE_ID)
        }
    }

    private fun setNewIssueAdsLayout(listNewIssueAds: List<NewIssueAdsModel>) {
        // Wrap the list with the last and first items so the slider can loop endlessly
        val listInfinity = mutableListOf<NewIssueAdsModel>().apply {
            add(listNewIssueAds.last())
            addAll(listNewIssueAds)
            add(listNewIssueAds.first())
        }
        // Kept for the page listener, the runnable and goToNewIssueDetail, which all index the
        // padded list. For ads A, B, C it is [C, A, B, C, A].
        mListInfinity = listInfinity
        binding?.iclNewIssueAds?.layoutIndicator?.apply {
            // The indicator counts only real ads, so padded positions must be mapped before
            // selecting one.
            setIndicatorCount(listNewIssueAds.size)
            selectCurrentPosition(0)
        }

        mSliderAdapter = context?.let {
            NewIssueAdsSliderAdapter(
                it,
                listInfinity
            ) {
                goToNewIssueDetail()
            }
        }

        binding?.iclNewIssueAds?.pagerAds?.apply {
            adapter = mSliderAdapter
            // Page 1 is the first real ad.
            currentItem = 1
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

                override fun onPageSelected(position: Int) {
                    // The first and last pages are copies, map them back to the real item
                    val realPosition = when (position) {
                        // With [C, A, B, C, A] (size 5), position 0 maps to 2 (C), position 4 maps
                        // to 0 (A), and position 2 maps to 1 (B).
                        0 -> mListInfinity.size - 3
                        mListInfinity.size - 1 -> 0
                        else -> position - 1
                    }
                    binding?.iclNewIssueAds?.layoutIndicator?.selectCurrentPosition(realPosition)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        // Once scrolling settles on a copy, the pager jumps without animation to
                        // the matching real page. In the five-page example, 0 goes to 3 and 4 goes
                        // to 1.
                        when (currentItem) {
                            0 -> setCurrentItem(mListInfinity.size - 2, false)
                            mListInfinity.size - 1 -> setCurrentItem(1, false)
                        }
                    }
                }
            })
        }
    }

    private fun goToTradeTicketBond() {
        // After the view's pending work, trade info is fetched for the bond's instrument code
        // (empty when no general info has arrived), and navigation happens in the success
        // callback.
        binding?.root?.post {
            context?.let {
                val instrumentCode =
                    mCounterDetailBondsViewModel.mGeneralInfoBondLiveData.value?.instrumentCode ?: ""
                mTradeTicketBondViewModel.getTradeBondInfo(
                    context = it,
                    instrumentCode = instrumentCode
                ) {
                    findNavController().navigateWithAnim(R.id.toTradeTicketBondScreen, bundleOf("INSTRUMENT_CODE" to instrumentCode))
                }
            }
        }
    }

    /**
     * Indexes the padded list by the pager's current page, so a copy page opens the same issue as
     * its original.
     */
    private fun goToNewIssueDetail() {
        findNavController().navigateWithAnim(
            R.id.moveToNewIssueDetailScreen,
            bundleOf(
                "NEW_ISSUE_CODE" to mListInfinity[binding?.iclNewIssueAds?.pagerAds?.currentItem ?: 0].newIssueCode
            ),
        )
    }

    private fun runSlider() {
        // The null check keeps a single runnable chain alive; the first move runs with no delay.
        if (mHandler == null) {
            mHandler = Handler(Looper.getMainLooper())
            mHandler?.postDelayed(mRunnable, 0)
        }
    }

    fun navigationToSearchCounter() {
        GlobalSearchScreen.openFragment(
            this,
            bundleOf(
                "NAME_SCREEN" to NameScreenToSearch.COUNTER_DETAIL.nameScreen,
                "WATCHLIST_ID_ARG" to mWatchListShareVM.mCurrentWatchListId,
                "IS_GROUP_WL_ALL" to arguments?.getBoolean("IS_GROUP_WL_ALL", true)
            ),
        )
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        binding?.apply {
            when (v) {
                iclLayoutTopCounter.ivSearchCounterDetail -> {
                    mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.BONDS)
                    navigationToSearchCounter()
                }
                tvButtonTrade -> {
                    // Users who are not account holders are sent to the trade tab instead of the
                    // bond trade ticket.
                    if (isAccountHolder().not()) {
                        navToTradeTab()
                    } else {
                        goToTradeTicketBond()
                    }
                }
                iclNewIssueAds.pagerAds -> goToNewIssueDetail()
                iclNewIssueAds.btnSubscribe -> goToNewIssueDetail()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        runSlider()
    }

    override fun onPause() {
        super.onPause()

        // Removing every callback stops the slider chain; clearing the handler lets runSlider
        // start a new chain on resume.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding once the fragment is destroyed.
        binding = null
    }
}
