/*
 * Shows funding history entries for one product tab and one month, and lets the user select
 * entries and cancel them with a password. onViewCreated fills the month list and dropdown,
 * attaches the adapter, then registers observers and listeners. Once the deposit view model
 * reports the HISTORY page, a tab is chosen from the parent's arguments or from the saved product
 * access. setTabSelected records mCurrentProduct and calls getListFundingHistory, which sends
 * options, stock or CFD requests whose results come back through LiveData handlers.
 * mCurrentProduct, _period and _lastLoadProduct are shared by loading, cancelling and tab
 * switching, and they stop repeat loads.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.fundinghistory

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FundingHistoryItemAdapter
import com.fenlaza.pmobile3.adapter.TradeArrayAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.DepositTab
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentFundingHistoryBinding
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setFontFamilySelectedText
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_CHECK_TRADABLE_ACCOUNT
import com.fenlaza.pmobile3.local.KEY_SUBMIT_WITHDRAW_SUCCESSFULLY
import com.fenlaza.pmobile3.model.FundHistoryCancelRequest
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccess
import com.fenlaza.pmobile3.network.helper.observeOnce
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DetailFundingHistoryDialog
import com.fenlaza.pmobile3.ui.common.showCancelFundingHistoryDialog
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.ui.screens.profiles.DepositTabScreen
import com.fenlaza.pmobile3.ui.screens.trade.fxinvest.tabtransactionhistory.TransactionHistoryTab
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.viewmodels.deposit.DepositViewModel
import com.fenlaza.pmobile3.viewmodels.profile.FundingHistoryItemViewModel
import com.fenlaza.pmobile3.viewmodels.usso.WithdrawnAndHistoryViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Product tab changes arrive in onCheckedChanged. The fragment is also passed to
 * setOnClickListener, so clicks reach onClick through BaseFragment.
 */
class FundingHistoryScreen : BaseFragment(), SingleSelectToggleGroup.OnCheckedChangeListener {
    //region var, let
    private val mFundingHistoryItemViewModel: FundingHistoryItemViewModel by viewModels()
    private val ussoViewModel: WithdrawnAndHistoryViewModel by viewModels()
    /**
     * Scoped to the parent fragment when there is one, so this screen shares the parent's
     * instance. Otherwise it falls back to this fragment.
     */
    private val depositViewModel by viewModels<DepositViewModel>({ parentFragment ?: this })
    /**
     * Held by the fragment rather than the view, so the instance outlives onDestroyView. It is
     * internal so the handler classes given this fragment can reach it.
     */
    internal val mFundingHistoryAdapter by lazy { FundingHistoryItemAdapter() }
    /**
     * Set to true only when the ST, CFD, FT and OPT access flags are all explicitly false.
     * setChooseTab then does nothing.
     */
    private var isNoMoreTrade: Boolean? = false
    /**
     * Never assigned in this class. It is handed to the cancel dialog unchanged, including null.
     */
    var mPasswordRequire: Boolean? = null
    private var mProductFromBundle: String? = null
    /**
     * Keeps the first non-null access it receives, because saveProductAccess never replaces a
     * value already stored.
     */
    private var mCurrentProductAccess: ProductAccess? = null
    private var mCurrentProduct: ProductAccessType? = null
    /**
     * Months as yyyyMM strings. The spinner list is mapped from this list in the same order, so a
     * spinner position indexes straight into it.
     */
    private val mListHistoryMonth = arrayListOf<String>()
    /**
     * Becomes true when a withdraw-submitted result arrives. onResume reads it to decide whether
     * to switch to the tab the parent asks for.
     */
    private var isComingAfterSubmit: Boolean? = false
    /**
     * The most recent cancel dialog, kept so dismissDialogFromAppsFlyers can close it.
     */
    private var dialogGlobal: Dialog? = null
    /**
     * _lastLoadProduct and _period record the product and month of the last load.
     * hasTheSameHistoryParams compares against them and updates them.
     */
    private var _lastLoadProduct: ProductAccessType? = null
    private var _period: String? = null
    //endregion
    var mBinding: FragmentFundingHistoryBinding? = null

    //region Override Function
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentFundingHistoryBinding.inflate(inflater)
        return mBinding?.root
    }

    /**
     * initViews must run before initObservable, because loading reads mListHistoryMonth and the
     * spinner position that initViews sets up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initRecyclerView()
        initObservable()
        initListener()
    }

    //endregion
    //region
    fun showShimmerLoading(isShow: Boolean) {
        // Runs on the main dispatcher so any caller can switch the shimmer. Turning it on hides
        // the data layout and the no-data layout. Turning it off shows only the data layout again.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.shimmerLayout?.setShowShimmer(isShow)
            showUiData(isShow.not())
            if (isShow) {
                mBinding?.iclLayoutNodata?.root?.isVisible = false
            }
        }
    }

    private fun showUiData(isShow: Boolean) {
        mBinding?.layoutData?.isVisible = isShow
    }

    private fun initDropdownFundHistory() {
        val vBinding = mBinding ?: return
        // Display labels come from the yyyyMM strings in the same order, keeping spinner positions
        // aligned with mListHistoryMonth.
        val mListDateSpinner = mListHistoryMonth.map {
            TimeUtils.convertYYYYMMTODateMMMYYYYLocaleEnglish(it)
        }
        val historyDateAdapter = TradeArrayAdapter(AppApplication.instance, mListDateSpinner, true, true)
        // Both the adapter's highlighted entry and the spinner start at the first month.
        historyDateAdapter.setChoose(0)
        vBinding.spFundingHistoryDate.apply {
            adapter = historyDateAdapter
            dropDownVerticalOffset = OFFSET_DRP
            setSelection(0)
            // Each selection asks for a load. getListFundingHistory returns early when neither the
            // month nor the product changed, so choosing the same month again does not refetch.
            onItemSelected { position ->
                getListFundingHistory()
                historyDateAdapter.setChoose(position)
            }
        }
    }

    /**
     * Jumps back to the first month and forces a reload even when the parameters match the last
     * load. Selection mode is cleared in every case.
     */
    fun onHistoryLoadMonth() {
        val mPosition = mBinding?.spFundingHistoryDate
        if (mPosition != null) {
            mPosition.setSelection(0)
            getListFundingHistory(isForcedReload = true)
        }
        uncheckCheckBox()
    }

    private fun uncheckCheckBox() {
        mBinding?.ivHideShowCheckbox?.isSelected = false
        mFundingHistoryAdapter.forceHideShowCheckbox()
    }

    /**
     * Not a pure check: it stores any new month and product as the last-loaded ones. Example:
     * _period "202401" and the spinner on "202402" gives a changed period, so "202402" is stored
     * and the method returns false. An out-of-range position yields a null month, which never
     * counts as a change.
     */
    private fun hasTheSameHistoryParams(): Boolean {
        val historyMonth = mListHistoryMonth
        val vBinding = mBinding ?: return false
        val historyPeriod = historyMonth.getOrNull(vBinding.spFundingHistoryDate.selectedItemPosition)
        val isPeriodChanged = (_period != historyPeriod) && historyPeriod != null
        if (isPeriodChanged) {
            _period = historyPeriod
        }
        val isProductChanged = (_lastLoadProduct != mCurrentProduct)
        if (isProductChanged) {
            _lastLoadProduct = mCurrentProduct
        }
        return !(isPeriodChanged || isProductChanged)
    }

    /**
     * The parameter check runs even on a forced reload, so the stored month and product stay
     * current. OPTIONS, STOCK and CFD each start their own request. FUTURE_FX or no product loads
     * nothing here.
     */
    fun getListFundingHistory(isForcedReload: Boolean = false) {
        if (hasTheSameHistoryParams() && isForcedReload.not()) return

        // Only the options tab marks the page as sensitive.
        isSensitivePage = mCurrentProduct == ProductAccessType.OPTIONS
        if (mCurrentProduct == ProductAccessType.OPTIONS) getOptionWithDrawalHistory()
        else {
            if (mBinding == null) return
            if (mCurrentProduct == ProductAccessType.STOCK) {
                // A missing context or a null _period returns without a request. A null decrypted
                // account type is sent as an empty string.
                mFundingHistoryItemViewModel.getStockFundingHistoryList(
                    accType = EncryptUtil.decryptData(
                        context ?: return,
                        "ACCOUNT_TYPE_SESSION"
                    ) ?: "",
                    historyMonth = _period ?: return,
                    formType = StockFormType.toList(),
                    onLoading = GetListFundingHistoryShimmer(this)
                )
            } else if (mCurrentProduct == ProductAccessType.CFD) {
                mFundingHistoryItemViewModel.getFundingHistoryList(
                    monthSelected = _period ?: return,
                    product = ProductFlag.CFD.nameID.product?.lowerCase(),
                    onLoading = GetListFundingHistoryShimmer(this),
                )
            }
        }
    }

    /**
     * Once a value is stored, later calls are ignored. A null argument leaves the slot open for
     * the next call.
     */
    fun saveProductAccess(productAccess: ProductAccess?) {
        if (mCurrentProductAccess == null) {
            mCurrentProductAccess = productAccess
        }
    }

    /**
     * The default argument is read at call time, so calling with no argument uses whatever access
     * is already saved.
     */
    fun setUIByProductAccess(productAccess: ProductAccess? = mCurrentProductAccess) {
        saveProductAccess(productAccess)
        val vBinding = mBinding ?: return
        vBinding.apply {
            iclStock.isVisible = productAccess.isHaveStock()
            iclCFD.isVisible = productAccess.isHaveCFD()
            iclFuturesFx.isVisible = productAccess.isHaveFutureFx()
            iclOPT.isVisible = productAccess.isHaveUSSO()
        }
        // Each of the four flags must be false, not null. Example: ST, CFD and FT false with OPT
        // null skips this branch. When taken, it notifies the activity under
        // KEY_CHECK_TRADABLE_ACCOUNT and replaces the tabs and both containers with the empty
        // view.
        if (
            productAccess?.ST?.access == false
            && productAccess.CFD?.access == false
            && productAccess.FT?.access == false
            && productAccess.OPT?.access == false
        ) {
            activity?.supportFragmentManager?.setFragmentResult(KEY_CHECK_TRADABLE_ACCOUNT, bundleOf())
            isNoMoreTrade = true
            vBinding.emptyView.isVisible = true
            vBinding.emptyView.setData(R.drawable.ic_empty_position, getString(R.string.emptyTransactionLabel), true)
            vBinding.layoutHeaderControlBar.isVisible = false
            vBinding.containerViewCFDST.isVisible = false
            vBinding.containerFutureFx.isVisible = false
        }
    }

    /**
     * Each helper returns false for a null receiver or a null flag. Only an explicit true access
     * counts.
     */
    private fun ProductAccess?.isHaveStock() =
        this?.ST?.access == true || this?.UT?.access == true || this?.BO?.access == true

    private fun ProductAccess?.isHaveCFD() = this?.CFD?.access == true
    private fun ProductAccess?.isHaveFutureFx() = this?.FX?.access == true || this?.FT?.access == true
    private fun ProductAccess?.isHaveUSSO() = this?.OPT?.access == true
    /**
     * Months are formatted with the English locale so the yyyyMM keys do not depend on the device
     * locale.
     */
    private fun initViews() {
        val listHistoryDate = mFundingHistoryItemViewModel.getListMonthAgo()
        mListHistoryMonth.clear()
        mListHistoryMonth += listHistoryDate.map { SimpleDateFormat("yyyyMM", Locale.ENGLISH).format(it) }
        initDropdownFundHistory()

        mBinding?.apply {
            iclStock.text = getString(
                if (mainActivity?.isShowBonds() == true) {
                    R.string.stocksAndFundsBondsLabel
                } else {
                    R.string.stocksAndFundsLabel
                }
            )
            iclCFD.text = getString(R.string.cfdLabel)
            iclFuturesFx.text = getString(R.string.futureFXLabel)
            iclOPT.text = getString(R.string.optUpperCaseLabel)
            // The cancel button starts enabled only if the checkbox toggle is already selected.
            tvButtonCancelRequest.setEnableButton(ivHideShowCheckbox.isSelected)
            // Runs with the saved access, which is still null unless saveProductAccess was called
            // before the view was built.
            setUIByProductAccess()
        }
    }

    /**
     * A product named in the parent's arguments takes priority and clears the after-submit flag.
     * Without one, the tab is chosen from product access.
     */
    private fun initTabSelectedAndLoadData() {
        mProductFromBundle = parentFragment?.arguments?.getString("MARKET_TAB_SCREEN")
        mProductFromBundle?.let {
            setChooseTab(it)
            isComingAfterSubmit = false //DEFAULT
        } ?: checkTabSelected()
    }

    /**
     * Branches are tried in order. Any of ST, UT or BO true picks stock. FX or FT true picks
     * futures/FX only when ST and CFD are explicitly false. Example: FX true with ST null matches
     * neither futures branch. With no match, setTabSelected falls back to the first visible
     * toggle.
     */
    private fun checkTabSelected() {
        val vBinding = mBinding ?: return
        val stockAccess = mCurrentProductAccess?.ST?.access
        val userAccess = mCurrentProductAccess?.UT?.access
        val boAccess = mCurrentProductAccess?.BO?.access
        val fxAccess = mCurrentProductAccess?.FX?.access
        val futuresAccess = mCurrentProductAccess?.FT?.access
        val cfdAccess = mCurrentProductAccess?.CFD?.access
        val uUssoAccess = mCurrentProductAccess?.OPT?.access

        val (vId, product) = when {
            (stockAccess == true || userAccess == true || boAccess == true) -> {
                vBinding.iclStock to ProductAccessType.STOCK
            }

            fxAccess == true && stockAccess == false && cfdAccess == false -> {
                vBinding.iclFuturesFx to ProductAccessType.FUTURE_FX
            }

            futuresAccess == true && stockAccess == false && cfdAccess == false -> {
                vBinding.iclFuturesFx to ProductAccessType.FUTURE_FX
            }

            stockAccess == false && cfdAccess == true -> {
                vBinding.iclCFD to ProductAccessType.CFD
            }

            cfdAccess == false && uUssoAccess == true -> {
                vBinding.iclOPT to ProductAccessType.OPTIONS
            }

            else -> {
                null to null
            }
        }

        setTabSelected(vId, product)
    }

    private fun setChooseTab(productValue: String?) {
        if (isNoMoreTrade == true) return
        val vBinding = mBinding ?: return
        val (vId, product) = when {
            (productValue == ProductFlag.STOCK.nameID.product) || (productValue == ProductFlag.FUNDS.nameID.product) || (productValue == ProductFlag.BONDS.nameID.product) -> {
                vBinding.iclStock to ProductAccessType.STOCK
            }

            productValue == ProductFlag.CFD.nameID.product -> {
                vBinding.iclCFD to ProductAccessType.CFD
            }

            productValue == ProductFlag.FUTURE_FX.nameID.product -> {
                vBinding.iclFuturesFx to ProductAccessType.FUTURE_FX
            }

            productValue == ProductFlag.OPTIONS.nameID.product -> {
                vBinding.iclOPT to ProductAccessType.OPTIONS
            }

            else -> {
                null to null
            }
        }

        setTabSelected(vId, product)
    }

    private fun initListener() {
        mBinding?.apply binding@{
            layoutHeaderControlBar.setOnCheckedChangeListener(this@FundingHistoryScreen)
            tvButtonCancelRequest.setOnClickListener(this@FundingHistoryScreen)
            ivHideShowCheckbox.setOnClickListener(this@FundingHistoryScreen)
            mFundingHistoryAdapter.apply {
                // The detail dialog uses STOCK when no product has been chosen yet.
                setCallBackDetail { historyItemModel ->
                    DetailFundingHistoryDialog(historyItemModel, mCurrentProduct ?: ProductAccessType.STOCK).show(
                        childFragmentManager,
                        TAG_DIALOG_DETAIL
                    )
                }
                setCallBackItemSelected(FundHistoryItemSelectedHandler(this@binding, this@FundingHistoryScreen))
            }
        }
        // Registered on the activity's fragment manager and tied to the view lifecycle. It only
        // raises isComingAfterSubmit, which onResume acts on.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_SUBMIT_WITHDRAW_SUCCESSFULLY,
            viewLifecycleOwner
        ) { _, _ ->
            isComingAfterSubmit = true
            mFundingHistoryItemViewModel.getListMonthAgo()
        }
    }

    private fun initObservable() {
        val vBinding = mBinding ?: return
        // Each LiveData result goes to a handler object given this fragment and, where needed, the
        // binding. The observers stop with the view lifecycle.
        mFundingHistoryItemViewModel.mFundHistoryLiveData.observe(viewLifecycleOwner) { resources ->
            resources.handleResult(
                onSuccess = HistoryModelHandler(this, vBinding)
            )
        }

        mFundingHistoryItemViewModel.mCancelFundHistoryLiveData.observe(viewLifecycleOwner) { resources ->
            resources.handleResult(
                onSuccess = BaseResponseHandler(resources, this)
            )
        }

        ussoViewModel.mCancelCashOPTLiveData.observe(viewLifecycleOwner) { resources ->
            resources.handleResult(
                onSuccess = UssoResponseHandler(this)
            )
        }

        ussoViewModel.withDrawalHistoryLiveData.observe(viewLifecycleOwner) { resources ->
            resources.handleResult(
                onSuccess = WithdrawlHistoryHandler(this, vBinding)
            )
        }

        // The first tab selection and load wait until the mapped page value is DepositTab.HISTORY.
        depositViewModel.pageSelected.observeOnce(viewLifecycleOwner, pageSelectedMapper) {
            if (it == DepositTab.HISTORY) {
                initTabSelectedAndLoadData()
            }
        }
    }

    private fun initRecyclerView() {
        mBinding?.rvListFundingHistory?.adapter = mFundingHistoryAdapter
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val vBinding = mBinding ?: return
        when (v) {
            vBinding.tvButtonCancelRequest -> onCancelFundHistories()
            // Switches the adapter's checkbox mode and flips the toggle's selected state. The
            // cancel button is shown only while selection mode is on.
            vBinding.ivHideShowCheckbox -> {
                mFundingHistoryAdapter.hideShowCheckbox()
                vBinding.ivHideShowCheckbox.isSelected = !vBinding.ivHideShowCheckbox.isSelected
                vBinding.tvButtonCancelRequest.isVisible = vBinding.ivHideShowCheckbox.isSelected
            }
        }
    }

    /**
     * Runs after onCheckedChanged has cleared selection, so the cancel button is disabled until
     * entries are selected again.
     */
    private fun onClickProduct(
        customMaterialToggleButton: CustomMaterialToggleButton,
        product: ProductAccessType
    ) {
        val vBinding = mBinding ?: return
        setTabSelected(customMaterialToggleButton, product)
        mFundingHistoryAdapter.setCurrentProduct(product)
        vBinding.tvButtonCancelRequest.isVisible = vBinding.ivHideShowCheckbox.isSelected
        vBinding.tvButtonCancelRequest.setEnableButton(false)
    }

    /**
     * CFD uses form codes "1" and "2", other products use "WD" and "CC". Example: selected non-CFD
     * items CC 11, WD 12 and CC 13 give listWD "12," and listCC "11,13,". Other form types are
     * left out. The pair returns WD first.
     */
    private fun getListCcAndWdProgressNo(): Pair<String, String> {
        var listWD = ""
        var listCC = ""
        val listFundHistories = mFundingHistoryAdapter.getFundHistoriesSelected()
        listFundHistories.forEach {
            if (it.formType == if (isTypeCfd()) FORM_TYPE_CC_CFD else FORM_TYPE_CC) {
                listCC += "${it.processNo},"
            } else if (it.formType == if (isTypeCfd()) FORM_TYPE_WD_CFD else FORM_TYPE_WD) {
                listWD += "${it.processNo},"
            }
        }
        return listWD to listCC
    }

    private fun cancelFundingHistory(password: String) {
        val context = context ?: return
        val binding = mBinding ?: return
        var (listWD, listCC) = getListCcAndWdProgressNo()
        // Drop the trailing comma
        listWD = if (listWD.isBlank()) listWD else listWD.substring(0, listWD.lastIndex)
        // "11,13," becomes "11,13". Blank lists stay as they are and are sent empty.
        listCC = if (listCC.isBlank()) listCC else listCC.substring(0, listCC.lastIndex)
        // The month comes from the spinner position, so the month list must not be empty here.
        val dateFundHistory = mListHistoryMonth[binding.spFundingHistoryDate.selectedItemPosition]
        // Every product other than CFD is sent with the STOCK flag value. A null value is sent as
        // an empty string by orEmpty.
        val product = if (isTypeCfd()) ProductFlag.CFD.nameID.product?.lowerCase() else ProductFlag.STOCK.nameID.product?.lowerCase()

        mFundingHistoryItemViewModel.cancelFundingHistory(
            context,
            FundHistoryCancelRequest(dateFundHistory, product.orEmpty(), listWD, listCC, password),
            CancelFundingHistoryShimmer(this)
        )
    }

    private fun cancelCashOPTHistory(password: String) {
        val context = context ?: return
        if (mBinding == null) return
        val fundHistoriesSelected = mFundingHistoryAdapter.getFundHistoriesSelected()
        // Options entries are converted one by one into cancel-cash requests, preserving the order
        // of the selection.
        val cashModelRequest = fundHistoriesSelected.map { it.convertToFundCancelCashRequest() }
        ussoViewModel.cancelCash(
            context = context,
            showLoading = true,
            password = password,
            listItem = cashModelRequest,
            onLoading = CancelCashOPTHistoryShimmer(this)
        )
    }

    private fun onCancelFundHistories() {
        val context = context ?: return
        // The route is chosen when the user confirms, using mCurrentProduct at that moment:
        // options go to cancelCashOPTHistory, everything else to cancelFundingHistory.
        dialogGlobal = context.showCancelFundingHistoryDialog(mFundingHistoryAdapter.getFundHistoriesSelected(), mPasswordRequire) { password ->
            if (mCurrentProduct == ProductAccessType.OPTIONS) cancelCashOPTHistory(password)
            else cancelFundingHistory(password)
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    private fun isTypeCfd(): Boolean {
        return mCurrentProduct == ProductAccessType.CFD
    }

    /**
     * A null tab or product checks the first visible toggle instead. Toggles are checked only when
     * not already checked. setVisibleText sets mCurrentProduct and bolds only the matching
     * toggle's text.
     */
    private fun setTabSelected(tab: View?, product: ProductAccessType?) {
        if (tab == null || product == null) {
            setFirstTabIsSelected()
            return
        }
        mBinding?.apply {
            if (tab.id == iclStock.id && iclStock.isChecked.not()) {
                layoutHeaderControlBar.check(iclStock.id)
            }

            if (tab.id == iclCFD.id && iclCFD.isChecked.not()) {
                layoutHeaderControlBar.check(iclCFD.id)
            }

            if (tab.id == iclFuturesFx.id && iclFuturesFx.isChecked.not()) {
                layoutHeaderControlBar.check(iclFuturesFx.id)
            }

            if (tab.id == iclOPT.id && iclOPT.isChecked.not()) {
                layoutHeaderControlBar.check(iclOPT.id)
            }

            setVisibleText(iclStock, tab, product)
            setVisibleText(iclCFD, tab, product)
            setVisibleText(iclFuturesFx, tab, product)
            setVisibleText(iclOPT, tab, product)
        }

        // With OPT access true, the cancel button is hidden whatever product is chosen. The
        // progress-number remark shows only on the options tab.
        if (mCurrentProductAccess?.OPT?.access == true) {
            initViewOptionProduct(product)
        }
        // Subject to the parameter check, so re-selecting the current product and month does not
        // refetch.
        getListFundingHistory()
    }

    private fun setFirstTabIsSelected() {
        val vBinding = mBinding ?: return
        val viewGroup: ViewGroup = vBinding.layoutHeaderControlBar as ViewGroup
        // Walks the children in layout order and checks the first visible one. If none is visible,
        // nothing is checked.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child.isVisible) {
                vBinding.layoutHeaderControlBar.check(child.id)
                break
            }
        }
    }

    private fun setVisibleText(
        toggle: CustomMaterialToggleButton,
        tab: View,
        product: ProductAccessType
    ) {
        // FUTURE_FX shows containerFutureFx. Every other product shows containerViewCFDST.
        val isFutureFx = product == ProductAccessType.FUTURE_FX
        mCurrentProduct = product
        toggle.binding.tvText.setFontFamilySelectedText(toggle == tab)
        mBinding?.containerFutureFx?.isVisible = isFutureFx
        mBinding?.containerViewCFDST?.isVisible = isFutureFx.not()
    }

    private fun initViewOptionProduct(product: ProductAccessType?) {
        mBinding?.apply {
            tvProgressNoRemarks.isVisible = product == ProductAccessType.OPTIONS
            tvButtonCancelRequest.isGone = true
        }
    }

    private fun getOptionWithDrawalHistory() {
        if (mBinding == null) return
        mBinding?.apply {
            // Options history always uses the WD_OPT form type. The shimmer is driven by the
            // onLoading callback rather than showLoading.
            ussoViewModel.postWithDrawalHistory(
                accType = EncryptUtil.decryptData(context ?: return, "ACCOUNT_TYPE_SESSION") ?: "",
                historyMonth = _period ?: return,
                formType = DEFAULT_FORM_TYPE,
                showLoading = false,
                onLoading = GetListFundingHistoryShimmer(this@FundingHistoryScreen)
            )
        }
    }
    //endregion

    //region companion
    companion object {
        /**
         * Form types sent for the stock history request.
         */
        private val StockFormType = arrayOf("WD", "CC", "AC")
        const val FORM_TYPE_WD = "WD"
        const val FORM_TYPE_CC = "CC"
        private const val DEFAULT_FORM_TYPE = "WD_OPT"
        /**
         * CFD form codes compared in getListCcAndWdProgressNo.
         */
        private const val FORM_TYPE_CC_CFD = "2"
        private const val FORM_TYPE_WD_CFD = "1"
        val stockFormType: Array<String>
            get() = StockFormType

        private const val TAG_DIALOG_DETAIL = "TAG_DIALOG_DETAIL"
        private const val OFFSET_DRP = 100

        /**
         * Stores the product in this fragment's own arguments under "MARKET_TAB_SCREEN".
         * initTabSelectedAndLoadData and onResume read that key from the parent fragment's
         * arguments.
         */
        @JvmStatic
        fun newInstance(product: String) =
            FundingHistoryScreen().apply {
                arguments = bundleOf("MARKET_TAB_SCREEN" to product)
            }
    }
    //endregion
    override fun onResume() {
        super.onResume()
        val chooseTab = parentFragment?.arguments?.getString("MARKET_TAB_SCREEN")
        // Without a current product, access decides the tab in the order stock, CFD, futures/FX,
        // then options.
        val currentTab = when (mCurrentProduct) {
            ProductAccessType.CFD -> ProductFlag.CFD.nameID.product
            ProductAccessType.STOCK ->ProductFlag.STOCK.nameID.product
            ProductAccessType.FUTURE_FX -> ProductFlag.FUTURE_FX.nameID.product
            ProductAccessType.OPTIONS -> ProductFlag.OPTIONS.nameID.product
            else -> {
                when {
                    mCurrentProductAccess.isHaveStock() -> ProductFlag.STOCK.nameID.product
                    mCurrentProductAccess.isHaveCFD() -> ProductFlag.CFD.nameID.product
                    mCurrentProductAccess.isHaveFutureFx() -> ProductFlag.FUTURE_FX.nameID.product
                    else -> ProductFlag.OPTIONS.nameID.product
                }
            }
        }
        // Example: the parent asks for CFD while STOCK is current and a submit came in, so the CFD
        // tab is chosen and the flag reset. Same request without a submit calls setChooseTab with
        // STOCK, which keeps the current tab. A matching request returns at once.
        if (chooseTab != null && (chooseTab == currentTab || isComingAfterSubmit != false)) {
            if (chooseTab != currentTab && isComingAfterSubmit == true) {
                setChooseTab(chooseTab)
                isComingAfterSubmit = false //DEFAULT
            }
            return
        }
        setChooseTab(currentTab)
    }

    /**
     * Requires the parent to be a DepositTabScreen, or the cast throws.
     */
    override fun onRefreshDataWhenResume() {
        super.onRefreshDataWhenResume()
        (parentFragment as DepositTabScreen).onRefreshDataWhenResume()
    }

    /**
     * Same parent requirement as onRefreshDataWhenResume.
     */
    override fun onPause() {
        super.onPause()
        (parentFragment as DepositTabScreen).resetValueRefreshedProductAccess()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so later callbacks and coroutines find null and return.
        mBinding = null
    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        val vBinding = mBinding ?: return
        // Any tab change first leaves selection mode and clears the adapter's checkboxes.
        uncheckCheckBox()
        when (checkedId) {
            vBinding.iclStock.id -> {
                if (mCurrentProduct != ProductAccessType.STOCK) {
                    onClickProduct(vBinding.iclStock, ProductAccessType.STOCK)
                }
            }

            vBinding.iclCFD.id -> {
                if (mCurrentProduct != ProductAccessType.CFD) {
                    onClickProduct(vBinding.iclCFD, ProductAccessType.CFD)
                }
            }

            vBinding.iclFuturesFx.id -> {
                if (mCurrentProduct != ProductAccessType.FUTURE_FX) {
                    // Futures/FX skips onClickProduct, so the adapter's current product is not
                    // updated. Its data comes from the TransactionHistoryTab in containerFutureFx
                    // when one is present.
                    setTabSelected(vBinding.iclFuturesFx, ProductAccessType.FUTURE_FX)
                    val currentChildFrg = childFragmentManager.findFragmentById(R.id.containerFutureFx)
                    if (currentChildFrg is TransactionHistoryTab) {
                        currentChildFrg.loadData()
                    }
                }
            }

            vBinding.iclOPT.id -> {
                if (mCurrentProduct != ProductAccessType.OPTIONS) {
                    onClickProduct(vBinding.iclOPT, ProductAccessType.OPTIONS)
                }
            }
        }
    }
}
