/*
 * Shows a horizontal list of UT markets and, in two child fragments, the top and worst performing
 * entries for the market that is selected. loadData asks MarketUtViewModel for the market list,
 * and each emission of utTabModel fills the adapter, picks a default market if none is set and
 * asks both child fragments for that market's data. Tapping a market reloads both child lists,
 * stores the choice in the view model and scrolls back to the top. All three loading callbacks
 * drive the same shimmer overlay. A Mambo view event goes out on the first list emission and on
 * each later resume, with the selected market as level3.
 */
package com.fenlaza.pmobile3.ui.screens.market.uttab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.MarketUtTabAdapter
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.TabMarketUtScreenBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.market.MarketUtViewModel

open class TabMarketUtScreen : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while no view exists.
     */
    private var mTabMarketUtScreenBinding: TabMarketUtScreenBinding? = null
    private val mMarketUtTabAdapter : MarketUtTabAdapter by lazy {
        MarketUtTabAdapter()
    }
    private val mUtTabVM: MarketUtViewModel by viewModels()
    /**
     * Activity-scoped, so the same MamboViewModel instance is shared with other fragments of this
     * activity, while mUtTabVM belongs to this fragment alone.
     */
    private val mMamboViewModel: MamboViewModel by activityViewModels()
    /**
     * Lives on the fragment, not the view, so it stays false after the view is rebuilt and the
     * first-time event is not sent again.
     */
    private var mIsFirstTime = true

    override fun loadData() {
        super.loadData()
        activity?.run {
            // The loading flag reported by the view model switches the shimmer overlay on and off.
            mUtTabVM.getUtTab(this, EncryptUtil.decryptData(this, "ACCOUNT_TYPE_SESSION").toString(), false)
            {   isLoading ->
                if (isLoading){
                    showShimmer()
                }else hideShimmer() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The trace is started at attach time, before any view or data exists.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]market_UT_screen")
        
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mTabMarketUtScreenBinding = TabMarketUtScreenBinding.inflate(inflater)
        return mTabMarketUtScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with the overlay hidden until a loading callback reports true.
        hideShimmer()
        setUpRecyclerView()
        initPullToRefresh()
        initObservable()
        initListener()
    }

    private fun initListener() {
        mMarketUtTabAdapter.setOnclickItemListener { market, index ->
            loadDataForTopMarkets(market)
            // The child lists are asked for data first, and only then is the selection stored in
            // the view model.
            mUtTabVM.mCurrentUtTabSelected.value = market

            //mambo event
            mMamboViewModel.onMamboSubmit(
                MamboModel(
                    verb = VerbType.VIEW_MAIN_PAGE.verb,
                    subSection = UT,
                    level2 = "Markets",
                    level3 = market
                )
            )

             mTabMarketUtScreenBinding?.scrollMarketUT?.fullScroll(View.FOCUS_UP)
        }
    }

    private fun initObservable() {
        // Each new market list reloads both child lists for the market selected, at first the
        // one that the adapter highlights first.
        mUtTabVM.utTabModel.observe(viewLifecycleOwner) {
            mMarketUtTabAdapter.setList(it)
            // Keeps an existing selection across emissions. For example, with list ["A","B"] and
            // no selection, "A" is chosen and both children load "A". With an empty list the
            // selection stays null and loadDataForTopMarkets does nothing.
            if (mUtTabVM.mCurrentUtTabSelected.value == null) mUtTabVM.mCurrentUtTabSelected.value = it.firstOrNull()
            //loadData top performing by current market tab is selected
            loadDataForTopMarkets(mUtTabVM.mCurrentUtTabSelected.value)

            // Only the first emission sends the event, because onResume skips it while the flag is
            // still true.
            if (mIsFirstTime){
                mMamboViewModel.onMamboSubmit(
                    MamboModel(
                        verb = VerbType.VIEW_MAIN_PAGE.verb,
                        subSection = UT,
                        level2 = "Markets",
                        level3 = mUtTabVM.mCurrentUtTabSelected.value ?: ""
                    )
                )
                mIsFirstTime = false
            }
        }

    }

    private fun initPullToRefresh() {
        mTabMarketUtScreenBinding?.apply {
            // The pull gesture only clears the refreshing indicator straight away.
            pullToRefresh.setOnRefreshListener {
                pullToRefresh.isRefreshing = false
            }
        }
    }

    private fun setUpRecyclerView() {
        mTabMarketUtScreenBinding?.apply {
            rvUtMarketsTab.adapter = mMarketUtTabAdapter
            rvUtMarketsTab.layoutManager =
                LinearLayoutManager(rvUtMarketsTab.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * Both containers must already hold MarketUtTopBaseFragment instances, because the casts are
     * unchecked and throw otherwise. A null market skips both requests. The top list asks with
     * rank type "0" and the worst list with "1".
     */
    private fun loadDataForTopMarkets(marketUtTab: String? = null) {
        //show loading when data in TopPerformingScreen or Worst Performing init

        childFragmentManager.run {
            val isDelay = false
            //load data for top performing
            marketUtTab?.let {
                (findFragmentById(R.id.frgContainerTopPerforming) as MarketUtTopBaseFragment).getDataForMarketTop(
                    TOP_PERFORMING_RANK_TYPE,
                    marketUtTab,
                    isDelay
                ) { isLoading ->
                    if (isLoading){
                        showShimmer()
                    }else hideShimmer() }
            }

            //load data for worst performing
            marketUtTab?.let {
                (findFragmentById(R.id.frgContainerWorstPerforming) as MarketUtTopBaseFragment).getDataForMarketTop(
                    WORST_PERFORMING_RANK_TYPE,
                    marketUtTab,
                    isDelay
                ) { isLoading ->
                    if (isLoading){
                        showShimmer()
                    }else hideShimmer() }
            }
        }
    }

    private fun showShimmer() {
        mTabMarketUtScreenBinding?.apply {
            // The shimmer animation and the overlay's visibility are switched together, and GONE
            // removes the overlay from layout.
            layoutShimmer.layoutShimmer.setShowShimmer(true)
            layoutShimmer.root.visibility = View.VISIBLE
        }
    }

    private fun hideShimmer() {
        mTabMarketUtScreenBinding?.apply {
            layoutShimmer.layoutShimmer.setShowShimmer(false)
            layoutShimmer.root.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mTabMarketUtScreenBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Before the first list arrives the flag is true and nothing is sent. After that, each
        // return to the screen logs the market still selected, or an empty level3 if none.
        if(!mIsFirstTime){
            mMamboViewModel.onMamboSubmit(
                MamboModel(
                    verb = VerbType.VIEW_MAIN_PAGE.verb,
                    subSection = UT,
                    level2 = "Markets",
                    level3 = mUtTabVM.mCurrentUtTabSelected.value ?: ""
                )
            )
        }
    }

    companion object {
        const val UT: String = "UT"
        /**
         * Rank type codes passed to getDataForMarketTop, with the top list using one and the worst
         * list the other.
         */
        const val TOP_PERFORMING_RANK_TYPE = "0"
        const val WORST_PERFORMING_RANK_TYPE = "1"
    }
}
