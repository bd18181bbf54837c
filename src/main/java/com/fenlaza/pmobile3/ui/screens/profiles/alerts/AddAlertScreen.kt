/*
 * A fragment for searching counters to set a price alert, which shows recent alert searches while
 * the search box is empty. On view creation it registers observers, sets up views, attaches one
 * adapter to the list, and wires clicks and a text watcher. loadData asks the alert view model for
 * the history stored under the station id, and the trade view model for product access. Each text
 * change reposts a search: an empty query restores the cached history, otherwise the counter view
 * model searches using the product access search value. Tapping a row either opens the watch list
 * group dialog or opens the alert detail chosen by product and records the counter in history.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.alerts

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.SearchCounterItemAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentAddAlertScreenBinding
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.showKeyboard
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.extensions.hideKeyBoard
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DiaLogAddGroup
import com.fenlaza.pmobile3.viewmodels.profile.alerts.PriceAlertViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListShareViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.settings.DetailSettingViewModel

class AddAlertScreen : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = AddAlertScreen()
        private const val SIZE_LIST = 3
        /**
         * Bundle key set to true when the detail screen is opened from this search list.
         */
        const val IS_SEARCH_ALERT = "IS_SEARCH_ALERT"
        const val KEY_ADD_ALERT_SEARCH = "KEY_ADD_ALERT_SEARCH"
    }

    /**
     * Set only between onCreateView and onDestroyView; every use goes through a null-safe call, so
     * callbacks arriving after the view is gone change nothing.
     */
    private var mAddAlertScreenBinding: FragmentAddAlertScreenBinding? = null

    /**
     * One adapter serves both the stored history and live search results; each setList call
     * replaces whatever it showed before.
     */
    private val mHistoryAlertAdapter: SearchCounterItemAdapter by lazy {
        SearchCounterItemAdapter(false, false)
    }
    /**
     * Built with its constructor rather than a view model provider, so it lives as long as this
     * fragment instance.
     */
    private val mPriceAlertViewModel: PriceAlertViewModel by lazy {
        initPriceAlertViewModel()
    }
    private val mCounterViewModel: CounterViewModel by viewModels()
    /**
     * Scoped to the dashboard navigation graph, so watch list data loaded by other screens in that
     * graph is visible here.
     */
    private val mWatchListShareViewModel: WatchListShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mDetailSettingViewModel: DetailSettingViewModel by lazy {
        initDetailSettingViewModel()
    }
    private val mTradeViewModel: TradeViewModel by viewModels()
    private val mKeyCqStationId: String by lazy {
        initKeyCqStationId()
    }

    /**
     * Last history list delivered by the price alert view model, kept so the list can be restored
     * when the query is empty or finds nothing; empty until the first delivery.
     */
    private var listCounterHistory: List<CounterDetail> = listOf()

    private fun initPriceAlertViewModel() = PriceAlertViewModel()

    private fun initDetailSettingViewModel() = DetailSettingViewModel()

    /** The community station id the search history is kept under; empty without one. */
    private fun initKeyCqStationId(): String = PrefUtil.getInstance().getValue(KEY_CQ_STATION_ID, "")

    /**
     * The history result arrives through the observer set in initObserver; product access is
     * requested only while a context exists, and its loading flag drives the shimmer.
     */
    override fun loadData() {
        super.loadData()
        mPriceAlertViewModel.loadListCounterHistorySearch(mKeyCqStationId)
        context?.let {
            mTradeViewModel.getProductAccess(it) { isLoading ->
                showShimmerLoading(isLoading)
            }
        }
    }

    /**
     * Shimmer and list are shown one at a time; starting a load also hides the no-data label, but
     * ending it leaves that label as it was.
     */
    fun showShimmerLoading(isShow: Boolean) {
        mAddAlertScreenBinding?.let {
            val shimmerLoading = it.layoutShimmer.root
            shimmerLoading.setShowShimmer(isShow)
            it.rvAddAlert.isVisible = !isShow
            if (isShow) {
                it.tvPageNotData.isGone = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mAddAlertScreenBinding = FragmentAddAlertScreenBinding.inflate(inflater)
        return mAddAlertScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the listeners and the text watcher, so results from
        // searches those start already have a subscriber.
        initObserver()
        initViews()
        setUpRecyclerView()
        initListener()
        initViewSearch()
    }

    private fun initViewSearch() {
        // Created on the main thread, so the posted search runs there and may touch views.
        val handler = Handler()
        val runnable = Runnable {
            searchNameCompany { isLoading -> showShimmerLoading(isLoading) }
        }
        mAddAlertScreenBinding?.edtSearch?.apply {
            // Restart the search each time the text changes
            watchText {
                // Removing before posting leaves at most one pending search; because the post has
                // no delay, most text changes still run their own search.
                handler.removeCallbacks(runnable)
                handler.post(runnable)
            }
        }
    }

    /**
     * Init or handle all views on layout
     *
     */
    private fun initViews() {
        arguments?.let {
            // A missing IS_ADD_ALERT reads as false, so the title switches to the search alerts
            // label unless the flag is passed as true.
            val isStatusAddAlert = it.getBoolean("IS_ADD_ALERT")
            if (!isStatusAddAlert) {
                mAddAlertScreenBinding?.tvBackAddAlert?.text = getString(R.string.searchAlertsLabel)
            }
        }
        mAddAlertScreenBinding?.apply {
            root.setHideKeyboardOnTouchOutside()
            edtSearch.requestFocus()
            activity?.showKeyboard(edtSearch)
        }
        // The favourite icon stays hidden on every row of this screen.
        this.mHistoryAlertAdapter.setHideIconFavorite(true)
    }

    /**
     * Handle or listener on click of some view layout
     *
     */
    private fun initListener() {
        mAddAlertScreenBinding?.let {
            it.imageBack.setOnClickListener(this)
            it.ivDeleteAllHistoryAlert.setOnClickListener(this)
        }
        // The adapter's first argument decides between adding the counter to watch lists and
        // opening its alert detail.
        mHistoryAlertAdapter.mOnItemClick = { isShowGroup, counterModel ->
            mAddAlertScreenBinding?.edtSearch?.let { edtSearch -> context?.hideKeyboard(edtSearch) }
            if (isShowGroup) {
                showGroupWatchList(counterModel)
            } else {
                // The detail screen reads the counter id, product and market from these keys, with
                // IS_SEARCH_ALERT marking that it came from this search.
                val bundle = bundleOf(
                    "TYPE_ALERT" to counterModel.counterID,
                    IS_SEARCH_ALERT to true,
                    "ALERT_PRODUCT" to counterModel.product,
                    "ALERT_MARKET" to counterModel.market
                )
                findNavController().navigateWithAnim(getIdNavigateToSetAlertDetail(counterModel.product), bundle)
                // The counter is saved to history only on the alert path; the history is then
                // reloaded so the list is current when the user returns.
                PrefData.addSearchKeyAlerts(counterModel, mKeyCqStationId)
                mPriceAlertViewModel.loadListCounterHistorySearch(mKeyCqStationId)
            }
        }
    }

    private fun getIdNavigateToSetAlertDetail(product: String? = null): Int {
        // Both CFD product flags lead to the CFD detail and FUNDS to the UT detail; any other
        // product, including null, uses the general detail screen.
        return when (product) {
            ProductFlag.CFD.nameID.product, ProductFlag.CFD_DMA.nameID.product ->
                R.id.toDetailAlertScreenCFD

            ProductFlag.FUNDS.nameID.product ->
                R.id.toDetailAlertScreenUT

            else -> R.id.toDetailAlertScreen
        }
    }

    private fun searchNameCompany(onLoading: (Boolean) -> Unit) {
        val strSearch = mAddAlertScreenBinding?.edtSearch?.text.toString()
        if (!TextUtils.isEmpty(strSearch) && activity != null) {
            val allSearchValue = mTradeViewModel.mProductAccessLiveData.value?.allSearchValue
            val boProductAccess = mTradeViewModel.mProductAccessLiveData.value?.BO
            val binaryFlag = boProductAccess?.binaryFlag

            // When BO access is granted and searchable, the binary flag is taken out of
            // allSearchValue with minus; if that flag is null, the return abandons the search
            // entirely.
            val tempAllSearchValue = if (boProductAccess?.access == true && boProductAccess.searchEnabled == true) {
                allSearchValue?.minus(binaryFlag ?: return)
            } else allSearchValue

            // Without product access data no search runs, and the loading callback is never
            // called.
            tempAllSearchValue?.let {
                mCounterViewModel.getSearchCounter(requireActivity(), strSearch, tempAllSearchValue, onLoading = onLoading)
            }
        } else {
            // An empty query shows the cached history again and reveals its container only if that
            // history has entries.
            mHistoryAlertAdapter.setList(listCounterHistory)
            setVisibleContainerHistory(listCounterHistory.isNotEmpty())
        }
    }

    private fun showGroupWatchList(counterDetail: CounterDetail) {
        // If no watch list data has been shared yet, no dialog is shown.
        val listWatchListData = mWatchListShareViewModel.mWatchlistShareData.value as ArrayList<WatchlistData>?
        listWatchListData?.let {
            // The dialog returns the watch lists the user picked, and the counter is added to each
            // of them.
            DiaLogAddGroup(listItem = it, confirmCallBack = { outputListWatchList ->
                addFavoriteCounterToWatchList(outputListWatchList, counterDetail)
            }).show(childFragmentManager, "DIALOG_FAVORITE_COUNTER")
        }
    }

    private fun addFavoriteCounterToWatchList(listWatchList: List<WatchlistData>, counterDetail: CounterDetail) {
        // Skipped when the fragment is detached from its activity.
        activity?.let {
            mDetailSettingViewModel.addCounterToWatchLists(it, listWatchList, counterDetail)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mAddAlertScreenBinding?.let {
            when (v) {
                it.imageBack -> {
                    it.edtSearch.hideKeyBoard()
                    // The keyboard is hidden before navigating back so it does not stay open on
                    // the previous screen.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                it.ivDeleteAllHistoryAlert -> {
                    // Stored history is cleared and reloaded, and the adapter is emptied at once
                    // rather than waiting for the reload to arrive.
                    PrefData.deleteAllKeySearchCounter(this.mKeyCqStationId)
                    mPriceAlertViewModel.loadListCounterHistorySearch(this.mKeyCqStationId)
                    mHistoryAlertAdapter.setList(arrayListOf())
                    mHistoryAlertAdapter.notifyDataSetChanged()
                    setVisibleContainerHistory(false)
                }
            }
        }
    }

    private fun setUpRecyclerView() {
        mAddAlertScreenBinding?.let {
            it.rvAddAlert.adapter = mHistoryAlertAdapter
            it.rvAddAlert.layoutManager = LinearLayoutManager(it.rvAddAlert.context)
        }
    }
    /**
     * Called with no argument, it hides the history container.
     */
    private fun setVisibleContainerHistory(isVisible: Boolean = false) {
        mAddAlertScreenBinding?.containerHistory?.isVisible = isVisible
    }

    /**
     *  Definition observer for ViewModel
     *
     */
    private fun initObserver() {
        mAddAlertScreenBinding?.let {
            // An empty result restores the history list, shows a toast and shows the no-data
            // label, so the history container and that label can be visible together.
            mCounterViewModel.mSearchListCounter.observe(viewLifecycleOwner) { listCounter ->
                if (listCounter.isEmpty()) {
                    mHistoryAlertAdapter.setList(listCounterHistory)
                    setVisibleContainerHistory(listCounterHistory.isNotEmpty())
                    Toast.makeText(
                        context, getString(R.string.emptyResultSearch), Toast.LENGTH_SHORT
                    ).show()
                    it.tvPageNotData.isVisible = true
                } else {
                    // Results replace the history in the shared adapter, so the history container
                    // and the no-data label are both hidden.
                    setVisibleContainerHistory(false)
                    it.tvPageNotData.isVisible = false
                    this.mHistoryAlertAdapter.setList(listCounter)
                }
            }

            // Each delivery replaces the cached history and the list, even while search results
            // are on screen.
            this.mPriceAlertViewModel.mListCounterSearchLiveData.observe(viewLifecycleOwner) {
                listCounterHistory = it
                mHistoryAlertAdapter.setList(it)
                setVisibleContainerHistory(it.isNotEmpty())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be released while the fragment
        // instance survives.
        mAddAlertScreenBinding = null
    }
}
