/*
 * Shows one month of realized profit and loss in a list, picked from a month spinner whose choices
 * open in a custom popup. Choosing a month stores it in mSelectedMonth, clears the adapter and
 * asks RealizedViewModel for that month; the view model drives the shimmer through a callback and
 * posts the result to mListRealizedItemLiveData. The observer fills the adapter, the disclaimer
 * and last-updated footer, and the empty page. onResume rebuilds the spinner through loadData,
 * onPause puts the shimmer back, and a KEY_REFRESH_REALIZED fragment result reloads the stored
 * month.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountdetail.tabrealized

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.RealizedPLAdapter
import com.fenlaza.pmobile3.adapter.TradeOrderArrayAdapter
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TransactionHistoryRealized
import com.fenlaza.pmobile3.databinding.FragmentRealizedScreenBinding
import com.fenlaza.pmobile3.databinding.PopupHistoryDateBinding
import com.fenlaza.pmobile3.extensions.getWindowHeight
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.getLocationRectInWindow
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.KEY_REFRESH_REALIZED
import com.fenlaza.pmobile3.model.responseapimodel.RealizedPLModel
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogRealizedPLDetail
import com.fenlaza.pmobile3.ui.common.DialogShowDisclaimerTrade
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.utils.getListMonthAgoHistory
import com.fenlaza.pmobile3.utils.getLocale
import com.fenlaza.pmobile3.viewmodels.details.RealizedViewModel
import java.text.SimpleDateFormat

class TabRealizedScreen : BaseFragment() {
    /**
     * Null from onDestroyView until the next onCreateView, so every view access goes through a
     * safe call.
     */
    private var mTabRealizedScreenBinding: FragmentRealizedScreenBinding? = null
    /**
     * Read once in onCreate from the arguments, and false when there are none; onResume uses it to
     * decide whether to log the analytics event.
     */
    private var isFromAccDetail = false
    private val mRealizedViewModel: RealizedViewModel by lazy { RealizedViewModel() }
    internal val mRealizedPLAdapter: RealizedPLAdapter by lazy { RealizedPLAdapter() }
    /**
     * Flattened disclaimer lines from the latest response, kept so the disclaimer link can open
     * its dialog without looking at the model again.
     */
    private var listDisclaimer: List<String> = arrayListOf()
    /**
     * Epoch milliseconds of the month last chosen in the spinner, or null before any choice, in
     * which case a refresh result does nothing.
     */
    internal var mSelectedMonth: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromAccDetail = arguments?.getBoolean(ARG_FROM_ACC_DETAIL, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mTabRealizedScreenBinding = FragmentRealizedScreenBinding.inflate(inflater)
        return mTabRealizedScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before any request is sent, because the request is only sent
        // later, when onResume builds the spinner.
        setReloadData(true)
        initObserve()
        initListener()
        initRecyclerView()
        initFragmentListener()
    }

    private fun initFragmentListener() {
        // The listener is registered on the activity's fragment manager and tied to
        // viewLifecycleOwner, so another screen can ask for a reload and the listener is dropped
        // with this view.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REFRESH_REALIZED,
            viewLifecycleOwner,
            result@{ _, _ ->
                mSelectedMonth?.let { updateDataFromUI(it) }
            },
        )
    }

    override fun loadData() {
        super.loadData()
        setUpSpinner()
    }

    override fun onResume() {
        super.onResume()

        isSensitivePage = true

        if (isFromAccDetail) {
            FirebaseExt.logTradeStockEvent(
                "realizedpl",
            )
        }
        // Runs on every resume, so the spinner adapter, popup layout and click listeners are
        // rebuilt each time and the previously chosen month is selected again.
        loadData()
    }

    private fun initListener() {
        if (mTabRealizedScreenBinding != null) {
            // Row and disclaimer callbacks are set only while a binding exists; the sort callback
            // below is set in every case.
            mRealizedPLAdapter.callback = {
                DialogRealizedPLDetail.newInstance(it).show(childFragmentManager, "POSITION_DETAIL_ARG")
            }
            mTabRealizedScreenBinding?.itemLastUpdated?.tvDisClaimerFund?.clickLink {
                DialogShowDisclaimerTrade(getString(R.string.realizedPLDisclaimerLabel), listDisclaimer)
                    .show(childFragmentManager, "DIALOG_DISCLAIMER")
            }
        }
        mRealizedPLAdapter.setCallBackSort { sortField, position ->
            sortTradePosition(sortField, position)
        }
    }

    /**
     * Sort keys other than these four match no branch and are ignored.
     */
    private fun sortTradePosition(sortField: String, position: Int) {
        val nameSort = TransactionHistoryRealized.NAME_SORT.action
        val qtySort = TransactionHistoryRealized.QTY_SORT.action
        val buyPriceSort = TransactionHistoryRealized.BUY_PRICE_SORT.action
        val unrealizedSort = TransactionHistoryRealized.UNREALIZED_SORT.action

        when (sortField) {
            nameSort -> {
                sortListTradePositionField(position, nameSort)
            }

            qtySort -> {
                sortListTradePositionField(position, qtySort)
            }

            buyPriceSort -> {
                sortListTradePositionField(position, buyPriceSort)
            }

            unrealizedSort -> {
                sortListTradePositionField(position, unrealizedSort)
            }
        }
    }

    private fun sortListTradePositionField(position: Int, sortField: String) {
        // The view model sorts its own list and returns it; the sort type is read afterwards, so
        // it reflects the new order and falls back to NORMAL if unset.
        val list = mRealizedViewModel.sortListHoldingByField(position, sortField)

        val sortType = mRealizedViewModel.mSortType.value ?: SortType.NORMAL.value

        mRealizedPLAdapter.setSortType(sortType)

        // Only the item at position is rebound, and it gets the sorted list as a change payload
        // rather than a full refresh.
        mRealizedPLAdapter.notifyItemChanged(position, list)
    }

    private fun setUpSpinner() {
        // SimpleDateFormat.format treats each Long as epoch milliseconds, so every entry becomes a
        // short month name and year in the app locale.
        val listMonth = getListMonthAgoHistory(12)
        val stringsList = listMonth.map {
            SimpleDateFormat("MMM yyyy", getLocale()).format(it)
        }

        mTabRealizedScreenBinding?.run {
            val context = spinnerDateRealized.context
            context ?: return@run
            val adapter = TradeOrderArrayAdapter(context, stringsList)
            // The highlighted row starts at the last entry; the month chosen earlier, if there is
            // one, is selected below.
            adapter.setChoose(stringsList.lastIndex)

            spinnerDateRealized.adapter = adapter
            // A month chosen before is selected again, so a resume keeps it.
            mSelectedMonth?.let { stringsList.indexOf(SimpleDateFormat("MMM yyyy", getLocale()).format(it)) }
                ?.takeIf { it >= 0 }?.let { spinnerDateRealized.setSelection(it) }
            spinnerDateRealized.dropDownVerticalOffset =
                spinnerDateRealized.resources.getDimensionPixelOffset(R.dimen.height_spin_funding_history)

            // tạo popup cho spinner
            var popup: PopupWindow? = null
            dropdownOverlay.show()
            // The popup reuses the spinner's adapter, so a tap in the list passes its index
            // straight to setSelection and then closes the popup.
            val layout = PopupHistoryDateBinding.inflate(LayoutInflater.from(spinnerDateRealized.context))
            layout.popupHistoryDate.adapter = adapter
            layout.popupHistoryDate.setOnItemClickListener { _, _, which, _ ->
                spinnerDateRealized.setSelection(which)
                popup?.dismiss()
                popup = null
            }

            // The window height is read once per setup, while the spinner's position is measured
            // on each tap.
            val windowHeight = requireContext().getWindowHeight()
            dropdownOverlay.setOnSafeClick {
                // The popup is capped at six row heights and shrunk to fit the space below the
                // spinner; with 48px rows and a 2000px window where the spinner ends at 1800px,
                // the cap of 288 is cut to 200.
                val maxPopupHeight = 6 * requireContext().resources.getDimensionPixelSize(R.dimen.height_spin_funding_history)
                val availableSpaceBelowSpinner = windowHeight - spinnerDateRealized.getLocationRectInWindow().bottom
                val popupHeight = if (maxPopupHeight > availableSpaceBelowSpinner) availableSpaceBelowSpinner else maxPopupHeight

                // Create the popup window
                popup = PopupWindow(layout.root, dropdownOverlay.width, popupHeight, true)
                popup?.run {
                    animationStyle = R.style.popupHistoryDate
                    setBackgroundDrawable(ColorDrawable(Color.WHITE))
                    elevation = requireContext().resources.getDimensionPixelSize(R.dimen.dp8).toFloat()
                    showAsDropDown(dropdownOverlay, 0, 0)
                }
            }

            // update data khi spinner thay đổi pos
            spinnerDateRealized.onItemSelected { pos ->
                adapter.setChoose(pos)
                // The month list is built again for the index; because the same count of 12 is
                // used, the position matches the spinner entries.
                mSelectedMonth = getListMonthAgoHistory(12)[pos]
                // Old rows are cleared before the request, so the list from the previous month
                // does not stay visible while the new one loads.
                mRealizedPLAdapter.clearData()
                updateDataFromUI(getListMonthAgoHistory(12)[pos])
            }
        }
    }

    internal fun updateDataFromUI(data: Long) {
        activity?.let {
            // The month is sent as a two-digit month, a slash and a four-digit year, formatted in
            // the default locale; the callback switches the shimmer on and off.
            mRealizedViewModel.getRealizedPl(
                it,
                SimpleDateFormat("MM/yyyy").format(data),
                false,
            ) { isShow -> showShimmer(isShow) }
        }
    }

    private fun initObserve() {
        val realizedData = mRealizedViewModel.mListRealizedItemLiveData
        realizedData.observe(viewLifecycleOwner) {
            // If realizeProfit is null, the adapter keeps its previous rows, but the empty view
            // below still gets null and hides the list.
            it.realizeProfit?.let {
                mRealizedPLAdapter.listCurrency = it
            }
            showViewDisclaimer(it)
            updateEmptyView(it.realizeProfit)
        }
    }

    override fun handleError(
        throwable: Throwable,
        onHandleError: (AppException?) -> Boolean,
        onRetry: (() -> Unit)?,
    ) {
        super.handleError(throwable, onHandleError, onRetry)
        // Called with no list, so after the base handling the empty or no-network page is shown
        // and the list is hidden.
        updateEmptyView()
    }

    internal fun showShimmer(isShow: Boolean) {
        mTabRealizedScreenBinding?.apply {
            shimmerLayout.setShowShimmer(isShow)
            // The data block is made INVISIBLE rather than GONE, so it keeps its space while the
            // list is collapsed.
            llHaveData.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
            rvListItemRealized.visibility = if (isShow) View.GONE else View.VISIBLE
            // The empty page is hidden only while loading; when loading ends it is left for
            // updateEmptyView to set.
            if (isShow) {
                tvPageNotData.visibility = View.GONE
            }
        }
    }

    private fun showViewDisclaimer(realizedPLModel: RealizedPLModel) {
        // The footer is always shown, and the disclaimer link inside it only appears when the
        // response has disclaimers.
        mTabRealizedScreenBinding?.itemLastUpdated?.root?.run {
            visibility = View.VISIBLE
            mTabRealizedScreenBinding?.itemLastUpdated?.tvDisClaimerFund?.visibility =
                if (realizedPLModel.disclaimers.isNotEmpty()) View.VISIBLE else View.GONE
        }

        val isHaveUpdated = realizedPLModel.updatedDate.isNotNullOrEmpty()
        mTabRealizedScreenBinding?.itemLastUpdated?.tvLastUpdateDetail?.visibility = if (isHaveUpdated) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (isHaveUpdated) {
            // The server date is parsed with one pattern and rewritten with another, then shown
            // after the last-updated label.
            val fomatDate = realizedPLModel.updatedDate.convertToDateStr("dd-MMM-yyyy hh:mm aa", "dd MMM yyyy hh:mm aa")
            val dateModifyTime = fomatDate.format(getLocale())
            mTabRealizedScreenBinding?.itemLastUpdated?.tvLastUpdateDetail?.text =
                "${context?.getString(R.string.lastUpdatedLabel)} $dateModifyTime"
        }
        // Disclaimers with a null line list add nothing, so the dialog gets a flat list of every
        // line.
        listDisclaimer = realizedPLModel.disclaimers.flatMap { it.disclaimer.orEmpty() }
    }

    private fun initRecyclerView() {
        mTabRealizedScreenBinding ?: return
        mTabRealizedScreenBinding?.rvListItemRealized?.layoutManager = LinearLayoutManager(activity)
        mTabRealizedScreenBinding?.rvListItemRealized?.adapter = mRealizedPLAdapter
    }

    fun updateEmptyView(list: List<Any>? = null) {
        mTabRealizedScreenBinding?.run {
            // Connectivity picks both the message and the icon, so an empty list offline is shown
            // as a network problem and not as "no data".
            val isNetworkAvailable = context?.isNetworkAvailable() == true
            tvPageNotData.showPageNotData(
                getString(if (isNetworkAvailable) R.string.emptyRPLLabel else R.string.stockAnalystNotNetWorkLabel),
                if (isNetworkAvailable) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                list.isNullOrEmpty(),
            )
            rvListItemRealized?.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        // The shimmer is put back before the screen is left, so the resume that follows starts
        // from the loading state while the spinner is rebuilt.
        showShimmer(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mTabRealizedScreenBinding = null
    }

    companion object {
        private const val ARG_FROM_ACC_DETAIL = "ARG_FROM_ACC_DETAIL"
        private const val OFFSET_MONTH = 100

        /**
         * With the default false, no analytics event is logged when this screen resumes.
         */
        fun newInstance(isFromAccDetail: Boolean = false) = TabRealizedScreen().apply {
            arguments = bundleOf(ARG_FROM_ACC_DETAIL to isFromAccDetail)
        }
    }
}
