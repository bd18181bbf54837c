/*
 * Shows a tab that searches counters by keyword and product filter, then opens the chosen
 * counter's detail screen, hands it back to a community screen, or adds it to or removes it from a
 * watchlist. onViewCreated requests product access, and handleListFilter turns the reply into
 * filter chips: options whose products are not search-enabled are dropped, and the "all" chip's
 * flag is rebuilt from the rest. Picking a chip calls searchCounter, and results arrive through
 * the counter view model's LiveData. Bond counters on first interaction go through an
 * acknowledgement screen, whose fragment result is handled in initListener. initView must run
 * before initObserver and initListener, because both use the lateinit adapters it creates.
 */
package com.fenlaza.pmobile3.ui.screens.globalsearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FilterProductAdapter
import com.fenlaza.pmobile3.adapter.SearchCounterItemAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.getNavCounterDetail
import com.fenlaza.pmobile3.databinding.FragmentSearchCounterTabBinding
import com.fenlaza.pmobile3.extensions.navigateToCounterDetailBonds
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.KEY_ACCEPT_ACKNOWLEDGEMENT
import com.fenlaza.pmobile3.local.KEY_REQUEST_COUNTERS
import com.fenlaza.pmobile3.local.KEY_UPDATE_EDIT_WATCHLIST
import com.fenlaza.pmobile3.local.PRODUCT_ITEM_SEARCH
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccess
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccessModel
import com.fenlaza.pmobile3.model.responseapimodel.SearchOption
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.CommonUtils
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab.WatchListTabViewModel
import java.util.concurrent.CountDownLatch

class SearchCounterTab : BaseFragment() {
    private val mCounterViewModel: CounterViewModel by viewModels()
    private val mTradeViewModel: TradeViewModel by viewModels()
    /**
     * Null only when the fragment has no arguments. If the key is missing it defaults to true.
     * newInstance always writes it.
     */
    internal val mIsGroupWLAll by lazy { arguments?.getBoolean("IS_GROUP_WL_ALL", true) }
    /**
     * Read from the parent fragment's arguments, not this tab's. It falls back to the "all" group
     * id when the key is absent, and is null when there is no parent or the parent has no
     * arguments.
     */
    private val mWatchListID by lazy {
        parentFragment?.arguments?.getInt("WATCHLIST_ID_ARG", PrefData.getGroupAllWLId())
    }
    /**
     * Built directly as a field rather than through a ViewModel provider, so each fragment
     * instance gets its own copy and it is not kept in a ViewModelStore.
     */
    private val mWatchListTabViewModel = WatchListTabViewModel(AppApplication.instance)
    private lateinit var mFilterProductAdapter: FilterProductAdapter
    internal lateinit var mSearchCounterAdapter: SearchCounterItemAdapter
    var mBinding: FragmentSearchCounterTabBinding? = null
    /**
     * Current keyword and filter flag; searchCounter uses them as its defaults. mBinaryFlag is
     * rewritten by the product-access observer and the filter callback, and null becomes 0 in
     * both.
     */
    var mKeySearch = ""
    var mBinaryFlag = 0
    private var isAddCounterWatchlist: Boolean? = false
    private var isAddCounterWatchlistHome: Boolean? = false
    private val latch = CountDownLatch(1)

    /**
     * INVISIBLE keeps the chip row's space during loading, so the list below does not jump when
     * the chips appear.
     */
    internal fun showShimmerFilter(isShow: Boolean) {
        mBinding?.let {
            it.layoutShimmerFilter.root.setShowShimmer(isShow)
            it.rvFilterProduct.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Passed as the loading callback to getSearchCounter.
     */
    internal fun showShimmerLoadingData(isShow: Boolean) {
        mBinding?.shimmerLayout?.setShowShimmer(isShow)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Cleared in onDestroyView, which is why every later access goes through mBinding?.
        mBinding = FragmentSearchCounterTabBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reply is observed in initObserver. LiveData delivers the latest value once it is
        // observed, so asking before the observer exists loses nothing. With no context, no
        // request is made.
        context?.let { mTradeViewModel.getProductAccess(it) { isShow -> showShimmerFilter(isShow) } }
        // Read before initView because the search adapter's constructor takes these two flags.
        isAddCounterWatchlist = arguments?.getBoolean(IS_ADD_COUNTER, false) ?: false
        isAddCounterWatchlistHome = arguments?.getBoolean(IS_ADD_COUNTER_HOME, false) ?: false
        initView()
        initObserver()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    private fun scrollToTop() = mBinding?.rvItemSearch?.smoothScrollToPosition(0)

    private fun initObserver() {
        // Each product-access reply rebuilds the chips, then takes the adapter's current flag as
        // the default filter, or 0 if it has none.
        mTradeViewModel.mProductAccessLiveData.observe(viewLifecycleOwner) { productAccess ->
            mFilterProductAdapter.setList(handleListFilter(productAccess))
            mBinaryFlag = mFilterProductAdapter.getBinaryFlag() ?: 0
        }
        // The list is replaced only when mIsGroupWLAll is known and the adapter reports a change,
        // and only then does it scroll to the top. The empty label still follows every emission,
        // including a null list.
        mCounterViewModel.mSearchListCounter.observe(viewLifecycleOwner) { listSearch ->
            if (mIsGroupWLAll != null) {
                val isAll = mIsGroupWLAll!!
                if (mSearchCounterAdapter.isChangeData(listSearch)) {
                    mSearchCounterAdapter.setList(listSearch, isAll)
                    scrollToTop()
                }
            }
            mBinding?.tvPageNotData?.isVisible = listSearch.isNullOrEmpty()
        }
        mCounterViewModel.mSearchHideProgress.observe(viewLifecycleOwner) { hideProgress ->
            mBinding?.shimmerLayout?.setShowShimmer(!hideProgress)
        }
        // On a successful watchlist update, favourite marks are reloaded from preferences, for the
        // "all" group or the current watchlist, and the server message is shown as a toast if
        // present.
        mWatchListTabViewModel.mMessageUpdateGroupWLLiveData.observe(viewLifecycleOwner) { result ->
            result.handleSuccessResult { response ->
                mSearchCounterAdapter.updateFavoriteCounters(
                    if (mIsGroupWLAll == true) PrefData.getCountersGroupWLAll()
                    else PrefData.getCountersOfWatchList()
                )
                activity?.let {
                    response?.msg?.let { msg -> it.showCustomToast(msg) }
                }
            }
        }
    }

    /**
     * Builds the chip list from product access. The copy keeps removals away from
     * productAccess.searchOptions, but its elements are the same objects, so the "all" option's
     * rewritten flag is also visible through productAccess.
     */
    private fun handleListFilter(productAccess: ProductAccess): ArrayList<SearchOption>{
        //duplicate ArrayList
        val searchOption = ArrayList<SearchOption>(productAccess.searchOptions ?: ArrayList())
        // remove options
        searchOption.removeAll { it.binaryFlag == productAccess.OPT?.binaryFlag }

        // The "all" option is the one whose flag equals allSearchValue. It is never removed below.
        val nameOption = searchOption.find(predicate = { it.binaryFlag == productAccess.allSearchValue })

        // Maps each product's flag to its searchEnabled value. A missing product puts a null key,
        // and the "all" flag is forced to true. For example, ST=1 enabled and FT=2 disabled give
        // {1:true, 2:false}.
        val searchOptionToCompare = HashMap<Int?, Boolean>().also { map ->
            map[productAccess.ST?.binaryFlag] = isProductEnabled(productAccess.ST)
            map[productAccess.FT?.binaryFlag] = isProductEnabled(productAccess.FT)
            map[productAccess.FX?.binaryFlag] = isProductEnabled(productAccess.FX)
            map[productAccess.FXMN?.binaryFlag] = isProductEnabled(productAccess.FXMN)
            map[productAccess.UT?.binaryFlag] = isProductEnabled(productAccess.UT)
            map[productAccess.ETF?.binaryFlag] = isProductEnabled(productAccess.ETF)
            map[productAccess.BO?.binaryFlag] = isProductEnabled(productAccess.BO)
            map[productAccess.BONDS?.binaryFlag] = isProductEnabled(productAccess.BONDS)
            map[productAccess.CFD?.binaryFlag] = isProductEnabled(productAccess.CFD)
            map[productAccess.CFDDMA?.binaryFlag] = isProductEnabled(productAccess.CFDDMA)
            map[nameOption?.binaryFlag] = true
        }
        // Walking from the end lets removeAt(i) shift only entries that were already visited.
        for (i in searchOption.size - 1 downTo 0) {
            if (nameOption?.name != searchOption[i].name) {
                // A flag that is a key is kept only if it maps to true. In the example, option 1
                // stays and option 2 goes. Flags that are not keys are treated as combined and
                // checked part by part.
                if (searchOptionToCompare.containsKey(searchOption[i].binaryFlag)) {
                    // hide all option binary flag not active
                    if (searchOptionToCompare[searchOption[i].binaryFlag] != true) {
                        searchOption.removeAt(i)
                    }
                } else {
                    removeCombinedFlag(searchOptionToCompare, searchOption, i)
                }
            }
        }
        // The "all" option's flag becomes the bitwise OR of the surviving options' flags. For example,
        // options 1, 2 and 4 remaining give 7. Bits shared by several options count once. If
        // nothing else survives, it is 0.
        var defaultBinaryFlag = 0
        searchOption.forEach { option ->
            if (option.name != nameOption?.name) {
                option.binaryFlag?.let {
                    defaultBinaryFlag = defaultBinaryFlag or it
                }
            }
        }
        // If no "all" option exists, nothing is rewritten.
        nameOption?.binaryFlag = defaultBinaryFlag
        return searchOption
    }

    /**
     * Splits the option's flag with CommonUtils. No parts removes the option. One part must map to
     * true. With several parts, every part must be a key mapped to true. The first failing part
     * removes the option and breaks, so it is removed at most once.
     */
    private fun removeCombinedFlag(
        searchOptionToCompare: HashMap<Int?, Boolean>,
        searchOption: ArrayList<SearchOption>,
        index: Int
    ) {
        val listSplitFlag = CommonUtils.splitToPowerOfTwoDecrease(searchOption[index].binaryFlag)
        when (listSplitFlag.size) {
            0 -> searchOption.removeAt(index)
            1 -> {
                if (searchOptionToCompare[listSplitFlag[0]] != true) {
                    searchOption.removeAt(index)
                }
            }
            else -> for (item in listSplitFlag.indices) {
                if (searchOptionToCompare.containsKey(listSplitFlag[item])) {
                    // hide all option binary flag not active
                    if (searchOptionToCompare[listSplitFlag[item]] != true) {
                        searchOption.removeAt(index)
                        break
                    }
                } else {
                    searchOption.removeAt(index)
                    break
                }
            }
        }
    }

    /**
     * A missing model or a null searchEnabled counts as disabled.
     */
    private fun isProductEnabled(productAccessModel: ProductAccessModel?): Boolean {
        return productAccessModel?.searchEnabled ?: false
    }

    /**
     * The filter adapter field outlives a destroyed view, so its chosen chip position is carried
     * into the new adapter, starting at 0 on the first run. The search adapter is always rebuilt
     * empty.
     */
    fun initView() {
        mBinding?.let {
            val positionSelected = if (this::mFilterProductAdapter.isInitialized) {
                mFilterProductAdapter.chosenItem
            } else {
                0
            }
            mFilterProductAdapter = FilterProductAdapter().apply {
                chosenItem = positionSelected
            }
            mSearchCounterAdapter = SearchCounterItemAdapter(isAddCounterWatchlist ?: false, isAddCounterWatchlistHome ?: false)
            it.shimmerLayout.setShowShimmer(false)
            it.rvFilterProduct.apply {
                adapter = mFilterProductAdapter
                layoutManager = LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false)
            }

            it.rvItemSearch.apply {
                // On the first bond interaction (the preference defaults to true), the
                // acknowledgement screen is shown first. In either add-counter mode a click always
                // takes the add path and ignores the adapter's isAddCounter flag.
                mSearchCounterAdapter.mOnItemClick = { isAddCounter, counterModel ->
                    val isBondInteractive = PrefUtil.getInstance(requireContext())
                        .getValue("KEY_BOND_FIRST_INTERACTIVE", true)
                    val isBondProduct = counterModel.isBOProduct()
                    if (isAddCounterWatchlist == true || isAddCounterWatchlistHome == true) {
                        if (isBondProduct && isBondInteractive) {
                            navigateToAcknowledgement(counterModel, isAddCounter = true)
                        } else {
                            // add counter to watchlist
                            updateCounters(counterModel)
                        }
                    } else {
                        if (isBondProduct && isBondInteractive) {
                            navigateToAcknowledgement(counterModel, isAddCounter)
                        } else {
                            handleNonAddCounter(isAddCounter, counterModel)
                        }
                    }
                }
                adapter = mSearchCounterAdapter
                layoutManager = LinearLayoutManager(mainActivity)
            }
        }
    }

    /**
     * this function for case not of add counter to watchlist
     * the @param isAddCounter is true when add counter to watchlist, else go to detail or back that screen
     */
    private fun handleNonAddCounter(isAddCounter: Boolean, counterModel: CounterDetail) {
        if (isAddCounter) {
            // add counter to watchlist
            updateCounters(counterModel)
        } else {
            // Only a GlobalSearchScreen parent can request the community hand-off. Any other
            // parent goes to the detail screen.
            val isCommunity = (parentFragment as? GlobalSearchScreen)?.isSearchCounterCommunity == true
            if (isCommunity) {
                onBackPressToCommunity(counterModel)
            } else {
                // navigate to detail
                goToCounterDetail(counterModel)
            }
        }
    }

    /**
     * The acknowledgement screen gets the counter and the add flag. Its answer comes back through
     * the KEY_ACCEPT_ACKNOWLEDGEMENT listener set in initListener.
     */
    private fun navigateToAcknowledgement(counterDetail: CounterDetail, isAddCounter: Boolean) {
        findNavController().navigateWithAnim(
            R.id.toAcknowledgement,
            bundleOf("COUNTER_DETAIL_OBJECT" to counterDetail, IS_ADD_COUNTER to isAddCounter)
        )
    }

    private fun onBackPressToCommunity(counterDetail: CounterDetail?) {
        // The result is set on the activity's fragment manager, so a listener registered there
        // receives it. The cursor positions come from the parent search screen and are null for
        // any other parent.
        activity?.supportFragmentManager?.apply {
            val resultBundle = bundleOf(
                COUNTER_MODEL_TO_COMMUNITY to counterDetail?.getCounter(getString(R.string.perpLabel)),
                IS_FROM_SEARCH_COUNTER to true,
                "START_POSITION_TEXT" to (parentFragment as? GlobalSearchScreen)?.mStartPositionText,
                "END_POSITION_TEXT" to (parentFragment as? GlobalSearchScreen)?.mEndPositionText,
            )
            setFragmentResult(SEARCH_COUNTER_BACK_TO_COMMUNITY, resultBundle)
        }
        // The stored product search item is removed before leaving the screen.
        PrefUtil.getInstance().removeKey(PRODUCT_ITEM_SEARCH)
        onBackPressed()
    }

    private fun goToCounterDetail(counterDetail: CounterDetail?) {
        val isFromTrade = arguments?.getBoolean("IS_FROM_OPTIONS_TRADE_TAB", false) ?: false
        // Does nothing when the counter or its product is null. The navigation destination is
        // chosen from the product by getNavCounterDetail.
        counterDetail?.product?.let { product ->
            val counterDetailArgs =
                bundleOf(
                    "COUNTER_DETAIL_ID_ARG" to counterDetail.counterID,
                    "COUNTER_DETAIL_PRODUCT" to counterDetail.product,
                    "COUNTER_DETAIL_MARKET" to counterDetail.market,
                    "BUNDLE_PRODUCT_ICON_ETF" to counterDetail.productIcon,
                    "WATCHLIST_ID_ARG" to mWatchListID,
                    "IS_GROUP_WL_ALL" to mIsGroupWLAll,
                    "IS_FROM_OPTIONS_TRADE_TAB" to isFromTrade
                )
            val whichNavigate = getNavCounterDetail(product)
            findNavController().navigateWithAnim(whichNavigate, counterDetailArgs)
        }
    }

    private fun updateCounters(counterDetail: CounterDetail) {
        // The "all" group id comes from preferences, otherwise from the parent's watchlist id. If
        // that is null, the method returns without any request.
        val watchListID = if (mIsGroupWLAll == true) PrefData.getGroupAllWLId() else mWatchListID
        val iID = watchListID ?: return
        // isSelected decides the direction: true adds and false removes. A null counter id is sent
        // as an empty string. Both callbacks pass on the new counter count.
        if (counterDetail.isSelected) {
            mWatchListTabViewModel.addCounterToWatchList(
                iID,
                counterDetail.counterID ?: ""
            ) { counterID, listCountersSize ->
                // log follow event
                logFollowEvent(counterID)
                onReloadCounterListener(listCountersSize)
            }
        } else {
            mWatchListTabViewModel.removeCounterFromWatchList(iID, listOf(counterDetail.counterID ?: "")) {
                onReloadCounterListener(it)
            }
        }
    }

    private fun logFollowEvent(counterName: String) {
        FirebaseExt.logWatchListEvent("follow", "counter_name" to counterName)
    }

    /**
     * Broadcasts the new counter count so listeners on the activity's fragment manager can reload.
     */
    private fun onReloadCounterListener(count: Int) {
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_REQUEST_COUNTERS,
            bundleOf("IS_CREATE_GROUP_SUCCESS_ARG" to true, "WATCHLIST_COUNT_ARG" to count)
        )
    }

    private fun initListener() {
        mBinding?.let {
            // The flag is stored with null as 0, but the raw value is passed on, and searchCounter
            // also maps null to 0.
            mFilterProductAdapter.setCallBack { binaryFlag ->
                mBinaryFlag = binaryFlag ?: 0
                searchCounter(mKeySearch, binaryFlag)
            }
        }
        // After a watchlist edit elsewhere, favourite marks are reloaded. This is skipped when
        // mIsGroupWLAll is unknown.
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_UPDATE_EDIT_WATCHLIST, viewLifecycleOwner) { _, _ ->
            mIsGroupWLAll?.let { isGroupAll ->
                mSearchCounterAdapter.updateFavoriteCounters(
                    if (isGroupAll) PrefData.getCountersGroupWLAll()
                    else PrefData.getCountersOfWatchList()
                )
            }
        }
        // Handles the acknowledgement screen's answer: it either adds or removes the counter, or
        // goes on to community or detail as a normal click would.
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_ACCEPT_ACKNOWLEDGEMENT, viewLifecycleOwner) { _, bundle ->
            val counterDetail = bundle.getParcelable<CounterDetail>("COUNTER_DETAIL_OBJECT")
            val isAddCounter = bundle.getBoolean(IS_ADD_COUNTER, false)
            val counterId = bundle.getString("COUNTER_ID", "")
            if (isAddCounter) {
                counterDetail?.let {
                    // Non-bond counters have isSelected flipped before updateCounters reads it.
                    // Bond counters are passed as they arrived.
                    if (!it.isBOProduct())
                        it.isSelected = !it.isSelected
                    updateCounters(it)
                }
            } else {
                val isCommunity = (parentFragment as? GlobalSearchScreen)?.isSearchCounterCommunity == true
                if (isCommunity) {
                    onBackPressToCommunity(counterDetail)
                } else {
                    counterDetail?.let { goToCounterDetail(it) }
                        // no counter object in the result: open the bond detail by id
                        ?: navigateToCounterDetailBonds(counterId)
                }
            }
        }
    }

    /**
     * Called with no arguments, it repeats the last keyword and filter. It returns if the fragment
     * is not attached or has no view.
     */
    fun searchCounter(keyWord: String? = mKeySearch, binaryFlag: Int? = mBinaryFlag) {
        if (!isAdded) return
        mBinding?.let { binding ->
            context?.let { context ->
                mSearchCounterAdapter.setList(arrayListOf())
                if (!keyWord.isNullOrEmpty()) {
                    mBinding?.shimmerLayout?.setShowShimmer(true)
                    mBinding?.tvPageNotData?.isVisible = false
                    // Always requests the first page, index 0. The callback drives the loading
                    // shimmer.
                    mCounterViewModel.getSearchCounter(
                        context,
                        keyWord,
                        binaryFlag ?: 0,
                        0
                    ) { isShow -> showShimmerLoadingData(isShow) }
                    // An analytics event is sent for each non-empty search request.
                    AppsflyerManager.senAppsflyerGlobalSearchEvent(context, "freemium_watchlist_search", keyWord)
                } else {
                    binding.tvPageNotData.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * String keys shared with other screens for arguments and fragment results.
     */
    companion object {
        const val SEARCH_COUNTER_IN_COMMUNITY = "SEARCH_COUNTER_IN_COMMUNITY"
        const val SEARCH_COUNTER_BACK_TO_COMMUNITY = "SEARCH_COUNTER_BACK_TO_COMMUNITY"
        const val GLOBAL_COUNTER_BACK_TO_COMMUNITY = "GLOBAL_COUNTER_BACK_TO_COMMUNITY"
        const val COUNTER_MODEL_TO_COMMUNITY = "COUNTER_MODEL_TO_COMMUNITY"
        const val OPT_OPTION = "OPT"
        const val IS_FROM_SEARCH_COUNTER = "IS_FROM_SEARCH_COUNTER"
        const val IS_ADD_COUNTER = "IS_ADD_COUNTER"
        const val IS_ADD_COUNTER_HOME = "IS_ADD_COUNTER_HOME"

        /**
         * Writes every argument key this tab reads from its own arguments.
         */
        @JvmStatic
        fun newInstance(isShowWlAll: Boolean, isFromOptionsTradeTab: Boolean, isAddCounter: Boolean, isAddCounterHome: Boolean) =
            SearchCounterTab().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_GROUP_WL_ALL", isShowWlAll)
                    putBoolean("IS_FROM_OPTIONS_TRADE_TAB", isFromOptionsTradeTab)
                    putBoolean(IS_ADD_COUNTER, isAddCounter)
                    putBoolean(IS_ADD_COUNTER_HOME, isAddCounterHome)
                }
            }
    }
}
