/*
 * A tab fragment that lists a product's outstanding positions and opens a detail dialog for a
 * tapped row. Each time the fragment resumes, it reloads through one of three view model calls:
 * bonds, stock with sort and contract filters, or any other product. The view model reports back
 * two ways. A callback toggles the shimmer, and LiveData fills the adapter. Row clicks and contra
 * fee clicks trigger further view model fetches, and their results open dialogs only once the
 * fragment is resumed. In stock mode two spinners keep their chosen index in CommonUtils and
 * refetch whenever the user changes them.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountdetail.tabunsettled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.OutstandingItemAdapter
import com.fenlaza.pmobile3.adapter.TradeArrayAdapter
import com.fenlaza.pmobile3.constant.ContraFeeKey
import com.fenlaza.pmobile3.constant.OutStandingContracts
import com.fenlaza.pmobile3.constant.OutStandingSortType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentUnsettledScreenBinding
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.extensions.timeUpperCase
import com.fenlaza.pmobile3.extensions.toListOrEmpty
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.KEY_REFRESH_OUTSTANDING
import com.fenlaza.pmobile3.model.UnsettledPositionItemModel
import com.fenlaza.pmobile3.model.responseapimodel.OutstandingPositionDetailModel
import com.fenlaza.pmobile3.ui.common.DialogOutStandingBondsDetail
import com.fenlaza.pmobile3.ui.common.DialogOutStandingDetail
import androidx.fragment.app.FragmentActivity
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogCustodyFee
import com.fenlaza.pmobile3.ui.common.DialogShowDisclaimerTrade
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.viewmodels.details.AccountDetailUnsettledViewModel

class TabOutstandingScreen : BaseFragment() {

    companion object {
        private const val ARG_FROM_ACC_DETAIL = "ARG_FROM_ACC_DETAIL"
        private const val ARG_IS_STOCK = "ARG_IS_STOCK"
        private const val ARG_BONDS_TRANSACTION_HISTORY = "ARG_BONDS_TRANSACTION_HISTORY"

        const val DETAIL_URL_OUTSTANDING_POSITION = "st/osposition/contract"
        const val DETAIL_URL_OUTSTANDING_POSITION_FUNS_FROMYOU = "ut/osposition/fromyou"
        const val DETAIL_URL_OUTSTANDING_POSITION_FUNS_TOYOU = "ut/osposition/toyou"

        /**
         * The product is stored under the literal key "PRODUCT_ARG", which mProduct reads back. A
         * null product makes every fetch in getDataUnsettledPosition return early.
         */
        @JvmStatic
        fun newInstance(
            product: String?,
            isFromAccDetail: Boolean = false,
            isStock: Boolean = false,
            isBondsTransactionHistory: Boolean = false
        ) =
            TabOutstandingScreen().apply {
                arguments = bundleOf(
                    "PRODUCT_ARG" to product,
                    ARG_FROM_ACC_DETAIL to isFromAccDetail,
                    ARG_IS_STOCK to isStock,
                    ARG_BONDS_TRANSACTION_HISTORY to isBondsTransactionHistory
                )
            }
    }

    /**
     * isStockState is copied only once, on first access in initAdapter, so later changes to
     * isStock would not reach the adapter.
     */
    private val mAmountDueAdapter by lazy { OutstandingItemAdapter().apply { isStockState = isStock } }
    /**
     * Both delegates take the default key for the same class from this fragment's ViewModelStore,
     * so they resolve to one shared instance.
     */
    private val mAccountDetailUnsettledViewModel: AccountDetailUnsettledViewModel by viewModels()
    private val mAccountDetailUnsettledVM: AccountDetailUnsettledViewModel by viewModels()

    private var adapterSortTypes: TradeArrayAdapter? = null
    private var adapterContracts: TradeArrayAdapter? = null
    private val mProduct: String? by lazy { arguments?.getString("PRODUCT_ARG") }
    /**
     * getBoolean returns false for a missing key, so this is null only when arguments itself is
     * null.
     */
    private val isBondsOSPosition: Boolean? by lazy { arguments?.getBoolean(ARG_BONDS_TRANSACTION_HISTORY) }
    private val isStock: Boolean? by lazy { arguments?.getBoolean(ARG_IS_STOCK) }
    private var isFromAccDetail: Boolean = false

    private var mBinding: FragmentUnsettledScreenBinding? = null
    private var listDisclaimer: List<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromAccDetail = arguments?.getBoolean(ARG_FROM_ACC_DETAIL, false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentUnsettledScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    /**
     * The adapter must be attached and the observers registered before super.onViewCreated runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initAdapter()
        initObservable()
        initListener()
        initFragmentListener()
        super.onViewCreated(view, savedInstanceState)

        // The filter bar is shown only in stock mode, and the spinners are built only then.
        // Outside stock mode adapterContracts and adapterSortTypes stay null.
        mBinding?.itemFilter?.root?.isVisible = isStock ?: false
        if (isStock == true) {
            initFilters()
        }
    }

    private fun initFragmentListener() {
        // The listener sits on the activity's fragment manager, so any screen that sets a result
        // under KEY_REFRESH_OUTSTANDING there triggers a reload. Because it is bound to
        // viewLifecycleOwner, it is dropped when this view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REFRESH_OUTSTANDING,
            viewLifecycleOwner
        ) { _, _ ->
            getDataUnsettledPosition()
        }
    }

    /**
     * Analytics are logged only when the tab was opened from account detail. The data is refetched
     * on every resume, including after a dialog closes.
     */
    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        if (isFromAccDetail) {
            if (isBondsOSPosition == true) {
                FirebaseExt.logTradeBondsEvent(
                    "outpos",
                    "screen_name" to "Trade_Bonds_TransactionHistory"
                )
            } else {
                FirebaseExt.logTradeStockEvent("outpos")
            }
        }
        getDataUnsettledPosition()
    }

    override fun onPause() {
        super.onPause()
        // Turning the shimmer on when paused means that on return the stale list stays hidden
        // until the fetch callback passes false.
        showShimmer(true)
    }

    private fun initObservable() {
        // The contra fee block becomes the first row only when it has groups. For example, a fee
        // with 2 groups and 3 positions gives 4 rows with the fee first, while a fee with no
        // groups gives just the 3 positions. When disclaimers is null, the previously received
        // list stays in place.
        mAccountDetailUnsettledViewModel.mUnsettledPositionModelLiveData.observe(viewLifecycleOwner) { model ->
            showViewDisclaimer(model.needDisclaimer, model.lastUpdated)
            val items =
                model.osContraFee?.takeIf { m -> !m.osContraFeeGroups.isNullOrEmpty() }?.let { m -> listOf(m) }.orEmpty()
                    .plus(model.osposition.toListOrEmpty())

            mAmountDueAdapter.setList(items)
            updateEmptyView(items)
            model.disclaimers?.apply { listDisclaimer = this.toMutableList() }
        }

        // loadContraFee answers here. launchWhenResumed holds the dialog back until the fragment
        // is resumed, and an empty group list opens nothing.
        mAccountDetailUnsettledViewModel.contraFee.observe(viewLifecycleOwner) {
            if (it != null) {
                lifecycleScope.launchWhenResumed {
                    it.data?.osContraFeeGroups?.apply {
                        if (this.isNotEmpty()) {
                            DialogCustodyFee
                                .newInstance(it)
                                .show(childFragmentManager, DialogCustodyFee.TAG)
                        }
                    }
                }
            }
        }
    }

    /**
     * After the base handling, the list is treated as empty, so the user sees either the no data
     * or the no network message.
     */
    override fun handleError(
        throwable: Throwable,
        onHandleError: (AppException?) -> Boolean,
        onRetry: (() -> Unit)?
    ) {
        super.handleError(throwable, onHandleError, onRetry)
        updateEmptyView()
    }

    /**
     * Bonds takes precedence over stock when both flags are set. In stock mode the sort and filter
     * come from the spinner adapters' indices and default to index 0.
     */
    fun getDataUnsettledPosition() {
        val parentActivity = context ?: return
        val product = mProduct ?: return

        if (isBondsOSPosition == true) {
            mAccountDetailUnsettledViewModel.getDataUnsettledPositionBonds(parentActivity) { showShimmer(it) }

        } else if (isStock == true) {
            val sortType = getSortType(adapterSortTypes?.getIndex() ?: 0)
            val contracts = getContractFilterType()
            mAccountDetailUnsettledViewModel.getSortDataUnsettledPosition(
                parentActivity,
                product = product,
                sortType = sortType.value,
                filterType = contracts.value,
                isExporting = false,
                callback = { showShimmer(it) }
            )
        } else {
            mAccountDetailUnsettledViewModel.getDataUnsettledPosition(
                parentActivity,
                product,
                isExporting = false,
                { showShimmer(it) }
            )
        }
    }

    /**
     * For bonds, the panel stays visible unless needDisclaimer is exactly false and lastUpdate is
     * empty. For example, null with "" still shows it. For other products this method never
     * changes the panel's visibility.
     */
    private fun showViewDisclaimer(needDisclaimer: Boolean?, lastUpdate: String?) {
        /**check show view fund last updated**/
        if (mProduct == ProductFlag.BONDS.nameID.product) {
            mBinding?.itemLastUpdated?.root?.isVisible = needDisclaimer != false || !lastUpdate.isNullOrEmpty()
        }

        // A null flag leaves both inner views as they were.
        if (needDisclaimer == null) {
            return
        }

        val fundLastUpdated = mBinding?.itemLastUpdated ?: return

        fundLastUpdated.tvDisClaimerFund.isVisible = needDisclaimer

        // An empty timestamp returns before tvLastUpdateDetail is touched, so any text it showed
        // before stays.
        if (lastUpdate.isNullOrEmpty()) {
            return
        }

        fundLastUpdated.apply {
            tvLastUpdateDetail.isVisible = true
            if (this@TabOutstandingScreen.mProduct == ProductFlag.BONDS.nameID.product) {
                tvLastUpdateDetail.text = getString(R.string.lastUpdateFormatLabel, lastUpdate)
            } else {
                // Both patterns depend on the product. Stock takes the first branch of the first
                // when, funds the first branch of the second, and every other product the else
                // branches.
                val date = lastUpdate.convertToDateStr(
                    when (this@TabOutstandingScreen.mProduct) {
                        ProductFlag.STOCK.nameID.product -> {
                            "MMM dd yyyy hh:mm aa"
                        }
                        else -> {
                            "dd-MMM-yyyy hh:mmaa"
                        }
                    },
                    when (this@TabOutstandingScreen.mProduct) {
                        ProductFlag.FUNDS.nameID.product -> {
                            "dd MMM yyyy hh:mm aa"
                        }
                        else -> {
                            "dd MMMM yyyy hh:mm aa"
                        }
                    }
                )
                this@TabOutstandingScreen.context?.let {
                    fundLastUpdated.tvLastUpdateDetail.timeUpperCase(it, date)
                }
            }
        }
    }

    private fun initListener() {
        mAmountDueAdapter.setOnClickItemListener {
            showDialogOutStandingPosition(it)
        }

        // An item without its own key falls back to the custody fee type. The response arrives
        // through the contraFee observer, which opens DialogCustodyFee.
        mAmountDueAdapter.onContraFeeItemClick = {
            context?.apply {
                mAccountDetailUnsettledViewModel.loadContraFee(
                    this,
                    ccyEnc = it.currency.orEmpty(),
                    contraFeeType = it.contraFeeKey ?: ContraFeeKey.CUSTODY_FEE.value
                )
            }
        }

        // The dialog shows whatever disclaimer list the observer stored last, which is empty until
        // the first response.
        mBinding?.itemLastUpdated?.tvDisClaimerFund?.clickLink {
            DialogShowDisclaimerTrade(
                getString(R.string.outstandingPositionsDisclaimerLabel),
                listDisclaimer
            ).show(childFragmentManager, "DIALOG_DISCLAIMER")
        }
    }

    private fun showDialogOutStandingPosition(unsettledExpanseModel: UnsettledPositionItemModel) {
        val parentActivity = context ?: return
        // The account type is passed only on the non-bonds detail request.
        val accountType = EncryptUtil.decryptData(parentActivity, "ACCOUNT_TYPE_SESSION").orEmpty()
        // A row without detailURI opens nothing. replaceFirst drops the first slash, so
        // "/st/osposition/contract" becomes "st/osposition/contract".
        val detailFormatDetailURI = unsettledExpanseModel.detailURI?.replaceFirst("/", "") ?: return
        if (isBondsOSPosition == true) {
            mAccountDetailUnsettledVM.getOutstandingPositionBondsDetail(
                parentActivity,
                detailFormatDetailURI,
                unsettledExpanseModel.id.orEmpty()
            ) { osPosition ->
                lifecycleScope.launchWhenResumed {
                    showBondsOutstandingPositionDetail(
                        osPosition,
                        unsettledExpanseModel,
                        activity
                    )
                }
            }
        } else {
            // The returned detail is filled with fields from the list row before display.
            // counterID is taken from the row only when the response lacks it, and every other
            // field is overwritten.
            mAccountDetailUnsettledVM.getOutstandingPositionDetail(
                parentActivity,
                detailFormatDetailURI,
                unsettledExpanseModel.id.orEmpty(),
                accountType
            ) {
                it.apply {
                    if (counterID.isNullOrEmpty()) {
                        counterID = unsettledExpanseModel.counterID
                    }
                    name = unsettledExpanseModel.name
                    tradable = unsettledExpanseModel.tradable
                    market = unsettledExpanseModel.market
                    product = unsettledExpanseModel.product
                    detailUri = detailFormatDetailURI
                }
                lifecycleScope.launchWhenResumed {
                    showOutstandingPositionDialog(
                        uri = detailFormatDetailURI,
                        model = it,
                        uns = unsettledExpanseModel,
                        activity = activity
                    )
                }
            }
        }
    }

    /** The bonds position detail of a tapped outstanding row; nothing once the screen has left. */
    private fun showBondsOutstandingPositionDetail(
        model: OutstandingPositionDetailModel,
        uns: UnsettledPositionItemModel,
        activity: FragmentActivity?
    ) {
        // The isAdded check stops childFragmentManager from being used after the fragment has been
        // detached while the request was running.
        if (activity == null || !isAdded) return
        DialogOutStandingBondsDetail.newInstance(model, uns)
            .show(childFragmentManager, "DIALOG_OUTSTANDING_BONDS_DETAIL")
    }

    /**
     * The position detail of a tapped outstanding row. A contract address (".../contract") opens
     * the contract layout of the sheet, any other the outstanding position layout.
     */
    private fun showOutstandingPositionDialog(
        uri: String,
        model: OutstandingPositionDetailModel,
        uns: UnsettledPositionItemModel,
        activity: FragmentActivity?
    ) {
        if (activity == null || !isAdded) return
        // With the constants in the companion, "st/osposition/contract" selects the contract
        // layout, while "ut/osposition/fromyou" and "ut/osposition/toyou" select the outstanding
        // position layout.
        val type = if (uri.contains("contract", ignoreCase = true)) DialogOutStandingDetail.TYPE_CONTRACT_DIALOG
        else DialogOutStandingDetail.DETAIL_OUTSTANDING_POSITION
        DialogOutStandingDetail.newInstance(type, model, uns)
            .show(childFragmentManager, "DIALOG_OUTSTANDING_DETAIL")
    }

    private fun initAdapter() {
        mBinding?.apply {
            rvListItemDueDate.layoutManager = LinearLayoutManager(context)
            rvListItemDueDate.adapter = mAmountDueAdapter

            // setAnimateParentHierarchy(false) keeps the root's layout transition from animating
            // its ancestors when children change visibility. Nothing happens if the root has no
            // transition.
            root.layoutTransition?.apply {
                setAnimateParentHierarchy(false)
            }
        }
    }

    /**
     * Hiding the shimmer reveals the data container and the list but leaves tvPageNotData as it
     * is. updateEmptyView decides it afterwards, from the observer or from handleError.
     */
    fun showShimmer(isShow: Boolean) {
        mBinding?.apply {
            shimmerLayout.setShowShimmer(isShow)
            llHaveData.isVisible = !isShow
            rvListItemDueDate.isGone = isShow
            if (isShow) {
                tvPageNotData.visibility = View.GONE
            }
        }
    }

    /**
     * A null or empty list shows the empty message and hides the list. Connectivity picks both the
     * text and the icon, so the no data message appears only while the network is available.
     */
    fun updateEmptyView(list: List<Any>? = null) {
        mBinding?.apply {
            val isNetworkConnected = context?.isNetworkAvailable() ?: false
            tvPageNotData.showPageNotData(
                if (isNetworkConnected) {
                    getString(R.string.emptyOPLabel)
                } else {
                    getString(R.string.stockAnalystNotNetWorkLabel)
                },
                if (isNetworkConnected) {
                    R.drawable.ic_empty_position
                } else {
                    R.drawable.ic_network_error
                },
                list.isNullOrEmpty()
            )
            rvListItemDueDate.isVisible = !list.isNullOrEmpty()
        }
    }

    private fun initFilters() {
        initContractsFilter()
        initSortTypes()
    }

    /**
     * The position of each label is the index passed to OutStandingContracts.toEnum, so reordering
     * these lines changes which filter a selection sends.
     */
    private fun initContractsFilter() {
        val contracts = ArrayList<String>()
        contracts.add(getString(R.string.all_contracts))
        contracts.add(getString(R.string.buy_contracts))
        contracts.add(getString(R.string.sell_contracts))
        contracts.add(getString(R.string.contra_contracts))
        context?.apply {
            adapterContracts =
                TradeArrayAdapter(this, contracts, false, false, R.drawable.ripple_surface_filterbar)

            // The saved index from CommonUtils becomes the initial selection, so the filter
            // survives recreation of the screen.
            mBinding?.itemFilter?.spinnerCurrencyTransaction?.initSpinner(
                adapterContracts,
                CommonUtils.getFilterContract()
            ) {
                // setChoose must run before the fetch, because getDataUnsettledPosition reads the
                // filter from adapterContracts, not from CommonUtils.getFilterContract().
                adapterContracts?.setChoose(it)
                getDataUnsettledPosition()
                // The choice is saved only after the fetch has been started.
                CommonUtils.setFilterContract(it)
            }
        }
    }

    private fun initSortTypes() {
        // Index 0 and index 1 are the positions handed to OutStandingSortType.toEnum, and anything
        // unmapped falls back to DUE_DATE.
        val sortTypes = ArrayList<String>()
        sortTypes.add(getString(R.string.sort_by_due_date))
        sortTypes.add(getString(R.string.sort_by_stock_name))
        mBinding?.itemFilter?.dropdownOverlay?.visibility = View.GONE
        context?.apply {
            adapterSortTypes =
                TradeArrayAdapter(this, sortTypes, false, false, R.drawable.ripple_surface_filterbar)

            // The adapter gets the saved sort before the spinner is built, so rows are ordered
            // consistently even before the first selection event.
            mAmountDueAdapter.sortType = getSortType(CommonUtils.getFilterSortType())
            mBinding?.itemFilter?.spinnerMonthTransaction?.initSpinner(
                adapterSortTypes,
                CommonUtils.getFilterSortType()
            ) {
                // setChoose has to come before the fetch, because getDataUnsettledPosition reads
                // the sort from adapterSortTypes.getIndex(). The adapter's sortType is updated
                // here as well, so the local ordering matches the sort sent with the request.
                adapterSortTypes?.setChoose(it)
                mAmountDueAdapter.sortType = getSortType(it)
                getDataUnsettledPosition()
                CommonUtils.setFilterSortType(it)
            }
        }
    }

    /**
     * An index that toEnum does not map, such as a stale saved value, falls back to DUE_DATE.
     */
    private fun getSortType(position: Int): OutStandingSortType =
        OutStandingSortType.toEnum(position) ?: OutStandingSortType.DUE_DATE

    /**
     * Before initContractsFilter runs, or outside stock mode, the index defaults to 0.
     */
    private fun getContractFilterType(): OutStandingContracts =
        OutStandingContracts.toEnum(adapterContracts?.getIndex() ?: 0) ?: OutStandingContracts.ALL

    private fun Spinner.initSpinner(
        spinnerAdapter: TradeArrayAdapter?,
        defaultSelectedPosition: Int = 0,
        verticalOffset: Int = this@TabOutstandingScreen.resources.getDimensionPixelOffset(R.dimen.dp40),
        dropDownRes: Int = R.layout.item_spinner_transaction_dropdown,
        itemSelected: ((Int) -> Unit) = {}
    ) {
        // The old listener is removed while the adapter and default selection are applied, and a
        // new one is installed only at the end through onItemSelected.
        onItemSelectedListener = null
        spinnerAdapter?.setDropDownViewResource(dropDownRes)
        adapter = spinnerAdapter
        // The adapter's own chosen index is set alongside the spinner's selection, because the
        // fetch reads getIndex() from the adapter.
        spinnerAdapter?.setChoose(defaultSelectedPosition)
        isSelected = false
        setSelection(defaultSelectedPosition, true)
        dropDownVerticalOffset = verticalOffset

        onItemSelected { position -> itemSelected(position) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every binding access uses a safe call, so callbacks that arrive after the view is gone
        // change nothing.
        mBinding = null
    }
}
