/*
 * Hosts the transaction-history tab, with a currency spinner, a month spinner with its own popup
 * picker, and one list that takes one of three adapter types. The binding is created in
 * onCreateView and cleared in onDestroyView, and every method reaches it through a null check, so
 * calls made without a view do nothing. The currency spinner is rebuilt whenever the
 * transaction-history view model emits a currency list. setSpinnerMonth must run before the month
 * popup is wired, because the popup reuses the month adapter it creates. A shimmer hides the
 * content while loading and is turned on again in onPause.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TradeArrayAdapter
import com.fenlaza.pmobile3.adapter.TransactionHistoryAdapter
import com.fenlaza.pmobile3.adapter.TransactionHistoryBondsAdapter
import com.fenlaza.pmobile3.adapter.TransactionHistoryUTAdapter
import com.fenlaza.pmobile3.databinding.FragmentTransactionHistoryScreenBinding
import com.fenlaza.pmobile3.databinding.PopupHistoryDateBinding
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.getListMonthAgoHistory
import com.fenlaza.pmobile3.viewmodels.details.AccountDetailOrderViewModel
import com.fenlaza.pmobile3.viewmodels.details.TransactionHistoryViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class TabTransactionHistoryScreen : BaseFragment() {
    /**
     * Null outside the view's lifetime, so callers must tolerate their updates being silently
     * skipped.
     */
    var mBinding: FragmentTransactionHistoryScreenBinding? = null
    protected val mTransactionHistoryViewModel by viewModels<TransactionHistoryViewModel>()

    var mIsFirstLaunch: Boolean = true

    /**
     * Reading either adapter before it is assigned throws UninitializedPropertyAccessException, so
     * the currency and month setup methods must run first.
     */
    protected lateinit var adapterCurrency: TradeArrayAdapter
    protected lateinit var adapterMonth: TradeArrayAdapter
    /**
     * Scoped to the dashboard navigation graph, so this instance is shared with other fragments
     * inside that graph rather than owned by this tab.
     */
    val mTradeAndAccountShareViewModel by navGraphViewModels<TradeAndAccountShareViewModel>(R.id.nav_graph_dash_board)

    private val mTradeOrderViewModel : AccountDetailOrderViewModel by viewModels<AccountDetailOrderViewModel>()
    /**
     * Past orders are requested only while the fragment is attached to an activity, which the call
     * needs as its argument.
     */
    override fun loadData() {
        super.loadData()
        activity?.let {
            mTradeOrderViewModel.getPastOrder(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }

    /**
     * Observed with viewLifecycleOwner so emissions stop once the view is destroyed and resume
     * with the next view.
     */
    private fun initObserver() {
        mTransactionHistoryViewModel.mListCurrencyLiveData.observe(viewLifecycleOwner) {
            updateDataCurrencyForUI(it)
        }
    }

    /**
     * Posts to the main thread so it can be called from any thread; the binding is read only when
     * the coroutine runs, so a view destroyed in between is skipped. Hiding the shimmer shows the
     * content and list but leaves the no-data text as it was.
     */
    fun showShimmer(isShow:Boolean){
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.let {
                it.shimmerLayout.setShowShimmer(isShow)

                mBinding?.let {
                    it.llContent.visibility = if (isShow) View.GONE else View.VISIBLE
                }

                it.rvTransactionHistory.visibility = if (isShow) View.GONE else View.VISIBLE
                if(isShow){
                    it.tvPageNotData.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Each call replaces the spinner's adapter with a new one built from the given list, dropping
     * the previous selection's adapter.
     */
    protected fun updateDataCurrencyForUI(listCurrency: ArrayList<String>) {
        activity?.let { mContext ->
            mBinding?.llChooseItemTransaction?.let {
                val spinnerCurrency = it.spinnerCurrencyTransaction
                adapterCurrency = TradeArrayAdapter(mContext, listCurrency)
                spinnerCurrency.adapter = adapterCurrency
                spinnerCurrency.dropDownVerticalOffset = spinnerCurrency.resources
                    .getDimensionPixelOffset(
                        R.dimen.dp40
                    )
            }
        }
    }

    fun setSpinnerMonth(isCenter: Boolean = false) {
        // Formatted with Locale.ENGLISH so labels show a three-letter English month and a
        // four-digit year whatever the device language is.
        val list = getListMonthAgoHistory(12).map {
            SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(it)
        }

        activity?.let { mContext ->
            mBinding?.llChooseItemTransaction?.let {
                val spinnerMonth = it.spinnerMonthTransaction

                adapterMonth = TradeArrayAdapter(mContext, list, isCenter, isCenter)
                adapterMonth.setDropDownViewResource(com.fenlaza.pmobile3.R.layout.item_spinner_transaction_dropdown)
                spinnerMonth.adapter = adapterMonth
                spinnerMonth.dropDownVerticalOffset = spinnerMonth.resources
                    .getDimensionPixelOffset(
                        R.dimen.dp40
                    )
                // Must come after adapterMonth is assigned above, since the popup list is given
                // that same adapter.
                setupHistoryDatePopupOverlay()
            }
        }
    }

    /**
     * The popup list shares the spinner's adapter, so a clicked position is the same spinner
     * position; at most limitedSize rows are visible before scrolling.
     */
    private fun setupHistoryDatePopupOverlay(limitedSize:Int = 6) {
        mBinding?.llChooseItemTransaction?.let {
            val llSpinnerMonth = it.dropdownOverlay
            val popupBinding = PopupHistoryDateBinding.inflate(LayoutInflater.from(context))
            popupBinding.popupHistoryDate.adapter = adapterMonth
            // Shared by both listeners below: holds the open window, and is null when none is
            // open.
            var popupWindow: PopupWindow? = null
            // Picking a month in the popup selects it on the spinner and closes the popup
            popupBinding.popupHistoryDate.setOnItemClickListener { _, _, position, _ ->

                it.spinnerMonthTransaction.setSelection(position)
                popupWindow?.dismiss()
                popupWindow = null

            }


            // Passing the current window lets a second tap close it instead of opening another;
            // the result is stored back so the next tap sees it.
            llSpinnerMonth.setOnSafeClick {
                popupWindow =
                    historyDatePopupClickListener(popupBinding, llSpinnerMonth, this, limitedSize,popupWindow)
            }
        }

    }

    /**
     * Open so subclasses can replace it; itemAnimator is cleared to turn off item change
     * animations.
     */
    open fun setupRecyclerView(transactionHistoryAdapter: TransactionHistoryAdapter) {
        mBinding?.let {
            it.rvTransactionHistory?.let { rcv ->
                rcv.itemAnimator = null
                rcv.adapter = transactionHistoryAdapter
                rcv.layoutManager = LinearLayoutManager(activity)
            }
        }
    }

    /**
     * Unlike the other two setups, this sets no layout manager, so the list keeps whichever one it
     * already has.
     */
    fun setupRecyclerViewUT(transactionHistoryAdapter: TransactionHistoryUTAdapter) {
        mBinding?.let {
            it.rvTransactionHistory?.let { rcv ->
                rcv.adapter = transactionHistoryAdapter
                rcv.itemAnimator = null
            }
        }
    }

    fun setupRecyclerViewBonds(transactionHistoryAdapter: TransactionHistoryBondsAdapter) {
        mBinding?.let {
            it.rvTransactionHistory?.let { rcv ->
                rcv.itemAnimator = null
                rcv.adapter = transactionHistoryAdapter
                rcv.layoutManager = LinearLayoutManager(activity)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTransactionHistoryScreenBinding.inflate(inflater, container, false)
        // Non-null here since it was assigned on the previous line.
        return mBinding!!.root
    }

    override fun onPause() {
        super.onPause()
        // The content stays hidden after resuming until something calls showShimmer(false).
        showShimmer(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, which the fragment instance would
        // otherwise keep after its view is gone.
        mBinding = null
    }


    companion object {

        @JvmStatic
        fun newInstance() =
            TabTransactionHistoryScreen()

        const val OFFSET_TRANSACTION_HISTORY = 120
        const val DEFAULT_CURRENCY = ""
    }

}

/**
 * The month picker of the transaction history: opens the month list of [popupBinding] under
 * [anchor] (as wide as the anchor, at most [limitedSize] rows tall, scrolling beyond that), or
 * closes it when [current] is already showing. Returns the window left open, or null.
 */
internal fun historyDatePopupClickListener(
    popupBinding: PopupHistoryDateBinding,
    anchor: View,
    fragment: Fragment,
    limitedSize: Int,
    current: PopupWindow?
): PopupWindow? {
    // A second tap on the anchor closes the open window and reports that none is open.
    if (current?.isShowing == true) {
        current.dismiss()
        return null
    }
    // Without a context no window is created, and the caller is told none is open.
    if (fragment.context == null) return null
    val listView = popupBinding.popupHistoryDate
    var height = ViewGroup.LayoutParams.WRAP_CONTENT
    val adapter = listView.adapter
    // A fixed height is set only when there are more rows than the limit, using the first row's
    // unconstrained height and assuming every row matches it; for example 12 months, limit 6 and
    // 40 px rows give 240 px, and the rest scrolls.
    if (adapter != null && adapter.count > limitedSize) {
        val row = adapter.getView(0, null, listView)
        row.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        height = row.measuredHeight * limitedSize
    }
    // The same content view is reused on every open, so it is detached from a previous window.
    (popupBinding.root.parent as? ViewGroup)?.removeView(popupBinding.root)
    // Passing true makes the window focusable, and together with isOutsideTouchable, a touch
    // outside it closes it; its width matches the anchor.
    return PopupWindow(popupBinding.root, anchor.width, height, true).apply {
        isOutsideTouchable = true
        showAsDropDown(anchor)
    }
}
