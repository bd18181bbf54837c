/*
 * Shows the bonds tab of the market area: a popular list, a recent list and a list of new bond
 * issues, each in its own RecyclerView. The market lists come from three MarketBondViewModel
 * requests whose loading callbacks drive one shared shimmer through a counter, while new issues
 * and watchlist groups come from loadData. Every item tap first checks a stored first-interaction
 * flag and, while it is set, sends the user to the bonds acknowledgement screen instead of acting.
 * Otherwise taps open a detail screen or add the bond to watchlist groups. Adding results are
 * broadcast through the activity's fragment manager, and a result under
 * KEY_UPDATE_GROUP_WATCH_LIST_BONDS triggers loadData again.
 */
package com.fenlaza.pmobile3.ui.screens.market.bonds

import com.fenlaza.pmobile3.app.AppApplication
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.BondsMarketTopAdapter
import com.fenlaza.pmobile3.adapter.NewBondsAdapter
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentBondsTabBinding
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.navigateToCounterDetailBonds
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_UPDATE_GROUP_WATCH_LIST_BONDS
import com.fenlaza.pmobile3.local.KEY_WATCH_LIST_REQUEST
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.MarketBondsItemModel
import com.fenlaza.pmobile3.model.NewIssueAdsModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DiaLogAddGroup
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.watchlists.searchcounter.BondsAcknowledgement
import com.fenlaza.pmobile3.viewmodels.bond.MarketBondViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.bonds.CounterDetailScreenBondsViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab.WatchListTabViewModel

class TabBondsScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through a safe call, so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentBondsTabBinding? = null

    /**
     * The popular and recent lists each get their own adapter instance, because setList replaces
     * the single list an instance holds.
     */
    private val mPopularBondAdapterFactory: BondsMarketTopAdapter by lazy {
        BondsMarketTopAdapter()
    }

    private val mRecentBondAdapterFactory: BondsMarketTopAdapter by lazy {
        BondsMarketTopAdapter()
    }

    /**
     * Callbacks from the new-issues list. The add action never reaches the watchlist dialog. On
     * first interaction it opens the acknowledgement with no counter and isAddNewBonds set, and
     * after that it only shows an error toast.
     */
    private val newBondAdapter = NewBondsAdapter { item, isDetail ->
        if (!isDetail) {
            if (isFirstInteractBond()) {
                BondsAcknowledgement.navigateToAcknowledgement(
                    fragment = this,
                    counterID = null,
                    isAddCounter = false,
                    isNewBonds = true,
                    isAddNewBonds = true
                )
            } else {
                showToastAddNewBonds()
            }
        } else {
            onClickMarketTopItem(
                isDetail = true,
                newIssueAdsModel = item,
                isNewBonds = true
            )
        }
    }

    /**
     * These three view models are constructed directly rather than through a provider, so they
     * belong to this fragment instance. The two below come from the activity scope and the
     * fragment scope.
     */
    private val mMarketBondViewModelFactory: MarketBondViewModel by lazy {
        MarketBondViewModel()
    }

    private val mWatchListViewModelFactory: WatchListViewModel by lazy {
        WatchListViewModel()
    }

    private val mWatchListTabViewModelFactory: WatchListTabViewModel by lazy {
        WatchListTabViewModel(AppApplication.instance)
    }

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity.
     */
    private val mMamboViewModel: MamboViewModel by activityViewModels()

    private val counterDetailScreenBondsViewModel: CounterDetailScreenBondsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBondsTabBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Fetches the watchlist groups that showGroupWatchList reads later, and the first
     * PAGE_SIZE_NEW_BONDS new issues. The three market lists are not reloaded here. It also runs
     * again whenever the update-group result arrives.
     */
    override fun loadData() {
        super.loadData()
        mWatchListViewModelFactory.getWatchListDataList()
        context?.let {
            counterDetailScreenBondsViewModel.getNewIssueAdsList(PAGE_SIZE_NEW_BONDS, it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts a named performance trace at attach time, before any view exists.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]market_bonds_screen")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with the overlay hidden, so it only appears once a request reports that it is
        // loading.
        hideShimmer()
        initViews()
        onLoadInitial()
        registerFragmentResult()
    }

    private fun initViews() {
        binding?.let { activityBondsBinding ->
            activityBondsBinding.iclHeaderListNew.tvCouponRate.text =
                getString(R.string.priceGuidanceLabel)
        }
        initListener()
        initObserver()
        setupRcvPopularBond()
        setupRcvRecentBond()
        setupRcvNewBond()
    }

    private fun initListener() {
        binding?.apply {
            tvPopularBonds.setOnClickListener {
                findNavController().navigateWithAnim(R.id.toBondPopularScreen, bundleOf())
            }

            tvRecentBonds.setOnClickListener {
                findNavController().navigateWithAnim(R.id.toBondRecentScreen, bundleOf())
            }

            tvNewBonds.setOnClickListener {
                findNavController().navigateWithAnim(R.id.toBondNewScreen, bundleOf())
            }
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they are dropped when the view is
     * destroyed and added again with the next view.
     */
    private fun initObserver() {
        mMarketBondViewModelFactory.mPopularBondLiveData.observe(viewLifecycleOwner) {
            mPopularBondAdapterFactory.setList(it)
        }

        mMarketBondViewModelFactory.mRecentBondLiveData.observe(viewLifecycleOwner) {
            mRecentBondAdapterFactory.setList(it)
        }

        // On a watchlist update result, it posts IS_ADD_COUNTERS_GROUP under
        // KEY_WATCH_LIST_REQUEST to any listener on the activity's fragment manager. It then shows
        // the response message if there is one.
        mWatchListTabViewModelFactory.mMessageUpdateGroupWLLiveData.observe(viewLifecycleOwner) {
            it.handleResult { dataResponse ->
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_WATCH_LIST_REQUEST,
                    bundleOf("IS_ADD_COUNTERS_GROUP" to true)
                )
                dataResponse?.let { res ->
                    activity?.showAlertDialog(mess = "${res.msg}")
                }
            }
        }

        // A null payload is treated as an empty list for the empty-state view, so the placeholder
        // still appears.
        counterDetailScreenBondsViewModel.mNewIssueAdsListLiveData.observe(viewLifecycleOwner) { data ->
            updateEmptyView(data.data ?: listOf())
            newBondAdapter.submitList(data.data)
        }

    }

    private fun setupRcvPopularBond() {
        // The third callback argument is ignored. Taps are routed with isNewBonds false, so the
        // counter ID comes from the MarketBondsItemModel.
        mPopularBondAdapterFactory.setCallbackUnitTrust { item, isDetail, _ ->
            onClickMarketTopItem(
                marketBondsItemModel = item,
                isDetail = isDetail,
            )
        }
        binding?.rcvPopularBonds?.apply {
            setItemViewCacheSize(5)
            itemAnimator = ReuseItemAnimator()
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mPopularBondAdapterFactory
        }
    }

    private fun setupRcvRecentBond() {
        mRecentBondAdapterFactory.setCallbackUnitTrust { item, isDetail, _ ->
            onClickMarketTopItem(
                marketBondsItemModel = item,
                isDetail = isDetail,
            )
        }
        binding?.rcvRecentBonds?.apply {
            setItemViewCacheSize(5)
            itemAnimator = ReuseItemAnimator()
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mRecentBondAdapterFactory
        }
    }

    private fun setupRcvNewBond() {

        binding?.apply {
            // Relabels the shared header columns for new issues: minimum investment and coupon
            // guidance.
            iclHeaderListNew.tvMaturityDate.text = getString(R.string.minInvestAmountLabel)
            iclHeaderListNew.tvCouponRate.text = getString(R.string.couponGuidanceLabel)

            rcvNewBonds.apply {
                setItemViewCacheSize(5)
                itemAnimator = ReuseItemAnimator()
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = newBondAdapter
            }

        }
    }

    private fun onLoadInitial() {
        context?.let {

            // The three requests differ only in their last argument. They share one shimmer
            // overlay, which stays visible until every request has finished loading.
            loadingCount = 0
            mMarketBondViewModelFactory.getMarketListBonds(it, 5, 1) { loading ->
                onListLoading(loading)
            }
            mMarketBondViewModelFactory.getMarketListBonds(it, 5, 2) { loading ->
                onListLoading(loading)
            }
            mMarketBondViewModelFactory.getMarketListBonds(it, 5, 3) { loading ->
                onListLoading(loading)
            }
        }
    }

    /**
     * Reset to zero in onLoadInitial, so a recreated view does not inherit counts from the
     * previous one.
     */
    private var loadingCount = 0

    private fun onListLoading(loading: Boolean) {
        // Example: three requests report true and the count goes 1, 2, 3 with the shimmer shown.
        // Two report false and the count is 1, so it stays shown. The last false brings it to 0
        // and hides it. A false with no matching true drives the count negative, which also hides
        // the shimmer.
        if (loading) loadingCount++ else loadingCount--
        if (loadingCount > 0) showShimmer() else hideShimmer()
    }

    private fun showShimmer() {
        binding?.let {
            it.layoutShimmer.layoutShimmer.setShowShimmer(true)
            it.layoutShimmer.root.visibility = View.VISIBLE
        }
    }

    private fun hideShimmer() {
        binding?.let {
            it.layoutShimmer.layoutShimmer.setShowShimmer(false)
            it.layoutShimmer.root.visibility = View.GONE
        }
    }

    /**
     * Routes taps from every list. The add and detail paths both defer to the acknowledgement
     * while the first-interaction flag is set, and isAddCounter tells the acknowledgement which
     * action was intended.
     */
    private fun onClickMarketTopItem(
        marketBondsItemModel: MarketBondsItemModel? = null,
        isDetail: Boolean,
        isNewBonds: Boolean = false,
        newIssueAdsModel: NewIssueAdsModel? = null,
    ) {
        // An empty string results when the relevant model or its code is null.
        val counterID = getCounterID(isNewBonds, marketBondsItemModel, newIssueAdsModel)
        if (!isDetail) {
            if (isFirstInteractBond()) {
                BondsAcknowledgement.navigateToAcknowledgement(
                    fragment = this,
                    counterID = counterID,
                    isAddCounter = true,
                    isNewBonds = isNewBonds
                )
            } else {
                showGroupWatchList(counterID)
            }
        } else {
            if (isFirstInteractBond()) {
                BondsAcknowledgement.navigateToAcknowledgement(
                    fragment = this,
                    counterID = counterID,
                    isAddCounter = false,
                    isNewBonds = isNewBonds
                )
            } else {
                onClickItemDetail(isNewBonds, counterID)
            }
        }
    }

    /**
     * New issues open the issue detail screen keyed by NEW_ISSUE_CODE. All other bonds go through
     * navigateToCounterDetailBonds.
     */
    private fun onClickItemDetail(isNewBonds: Boolean, counterID: String) {
        if (isNewBonds) {
            findNavController().navigateWithAnim(
                R.id.moveToNewIssueDetailScreen,
                bundleOf(
                    "NEW_ISSUE_CODE" to counterID
                )
            )
        } else if (!isNewBonds) {
            this.navigateToCounterDetailBonds(counterID)
        }
    }


    private fun getCounterID(
        isNewBonds: Boolean,
        marketBondsItemModel: MarketBondsItemModel? = null,
        newIssueAdsModel: NewIssueAdsModel? = null
    ) = when (isNewBonds) {
        true -> newIssueAdsModel?.newIssueCode.orEmpty()
        false -> marketBondsItemModel?.counterID.orEmpty()
    }

    private fun showToastAddNewBonds() {
        (activity as Activity).showCustomToast(getString(R.string.messageErrorNewBonds),true)
    }

    /**
     * The flag defaults to true when nothing is stored, and this fragment never writes it. Every
     * tap therefore goes to the acknowledgement until some other code stores false.
     */
    private fun isFirstInteractBond() =
        PrefUtil.getInstance(requireContext())
            .getValue("KEY_BOND_FIRST_INTERACTIVE", true)


    private fun showGroupWatchList(counterID: String?) {
        // Keeps only groups whose showAll is exactly false, so null is excluded, and orders them
        // by index. If the watchlist data has not arrived yet, the result is null and the tap does
        // nothing.
        val listSystemGroup =
            mWatchListViewModelFactory.mWatchlistDataListLiveData.value?.data()?.filter {
                it.showAll == false
            }?.sortedBy { it.index }?.toMutableList()

        listSystemGroup?.let { listGroup ->
            if (listGroup.isNotEmpty()) {
                val group = DiaLogAddGroup(
                    listItem = ArrayList(listGroup),
                    titleGroupWL = getString(R.string.addToLabel),
                    confirmCallBack = { dialogItemList ->
                        dialogItemList.forEach {
                            // Each group chosen in the dialog gets the counter. A null watchlistID
                            // is sent as 0, and a null counter ID skips that group.
                            mWatchListTabViewModelFactory.addCounterToWatchList(
                                it.watchlistID ?: 0,
                                counterID ?: return@forEach
                            )
                        }
                    }
                )

                group.show(childFragmentManager, "DIALOG_MARKET_TOP")
            } else {
                // When no eligible group exists, the counter goes straight into the group ID from
                // PrefData.getGroupAllWLId(), with no dialog.
                mWatchListTabViewModelFactory.addCounterToWatchList(
                    PrefData.getGroupAllWLId(),
                    counterID ?: return
                )
            }
        }
    }

    /**
     * For an empty list it shows the placeholder and hides the header and rows. The text and icon
     * depend on connectivity: with no network, an empty list shows the network-error message and
     * icon instead of "no data".
     */
    fun updateEmptyView(data: List<Any>) {
        binding?.run {
            val isNetworkConnected = context?.isNetworkAvailable() ?: false
            tvPageNotData.showPageNotData(
                if (isNetworkConnected) getString(R.string.noDataCurrently) else getString(
                    R.string.stockAnalystNotNetWorkLabel
                ),
                if (isNetworkConnected) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                data.isEmpty()
            )
            iclHeaderListNew.root.setVisibility(
                if (data.isNotEmpty()) View.VISIBLE else View.GONE
            )
            rcvNewBonds.setVisibility(
                if (data.isEmpty()) View.GONE else View.VISIBLE
            )
        }
    }

    private fun registerFragmentResult() {
        // Registered on the activity's fragment manager, so results posted by other screens reach
        // it. It is tied to viewLifecycleOwner, so it is removed along with the view.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_GROUP_WATCH_LIST_BONDS,
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
    }

    /**
     * Submitted on every resume, so returning from a detail screen records another page view.
     */
    override fun onResume() {
        super.onResume()
        val data = MamboModel(
            type = VerbType.VIEW_MAIN_PAGE.verb,
            pageName = BONDS,
            pageGroup = "Markets"
        )

        mMamboViewModel.onMamboSubmit(data)
    }

    companion object {
        const val BONDS = "Bonds"
        const val PAGE_SIZE_NEW_BONDS = 5
        fun newInstance() = TabBondsScreen().apply {
            arguments = bundleOf()
        }
    }
}
