/*
 * Shows the account detail screen for a futures FX account: the inherited cash and buying-power
 * rows are relabelled as account balance and maintenance margin, the second and third detail rows
 * and the default detail sections are hidden, and a single transaction history tab is installed.
 * onViewCreated runs view setup, then title setup, then the observers. Account data and a
 * show/hide flag come from a view model shared across the dashboard nav graph. A change to either
 * one re-renders the balances, the top board adapter and the first-row values through
 * showHideCashBalanceFX, which masks or reveals each value with showPass.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountdetail.fx

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEachIndexed
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.extensions.isLandScapeScreen
import com.fenlaza.pmobile3.extensions.setPortTraitOrientation
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailFeatureFxDataModel
import com.fenlaza.pmobile3.model.responseapimodel.LiveBalanceModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.AccountDetailScreen
import com.fenlaza.pmobile3.ui.screens.trade.fxinvest.tabtransactionhistory.TransactionHistoryTab
import com.fenlaza.pmobile3.viewmodels.accountdetails.AccountDetailFeatureViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel

class AccountDetailFxScreen : AccountDetailScreen() {
    /**
     * Built with a plain constructor on first use, so each instance of this screen gets its own
     * copy rather than one kept in a ViewModel store.
     */
    private val mAccountDetailFeatureViewModel: AccountDetailFeatureViewModel by lazy {
        AccountDetailFeatureViewModel()
    }
    /**
     * Scoped to the dashboard nav graph, so the account data and the show/hide flag are the same
     * objects other screens in that graph see.
     */
    protected val tradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initUIAccountDetail()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Puts the activity back in portrait when the screen is left while in landscape.
        if (context.isLandScapeScreen) {
            activity?.setPortTraitOrientation()
        }
    }

    /**
     * Initialize account detail UI
     */
    private fun initUIAccountDetail() {
        mAccountDetailScreenBinding?.apply {
            iclMoreAccountDetail.iclAccountDetailFirstRow.root.visibility = View.VISIBLE
            iclMoreAccountDetail.iclAccountDetailFirstRow.llAccountDetailTitle.visibility =
                View.VISIBLE
            // rowTab is left at its default "ROW_FIRST", so this row's title views get the first
            // label list.
            updateAccountTitle(iclMoreAccountDetail.iclAccountDetailFirstRow.llAccountDetailTitle)

            tvAccountCashBalance.text = getString(R.string.accountBalanceLabel)
            tvAccountBuyingPower.text = getString(R.string.maintenanceMarginLabel)
        }
    }

    /**
     * Sends the balance string under the key "cash_balance" with the event.
     */
    private fun logCashBalanceEvent(cashBalance: String) {
        hashMapOf<String, String>().apply {
            put("cash_balance", cashBalance)
            AppsflyerManager.sendEvent(
                context,
                "trade_futfxpos_details", this
            )
        }

    }

    /**
     * Fill the title views of the given row with that row's labels
     */
    private fun updateAccountTitle(view: View, rowTab: String = "ROW_FIRST") {
        // Does nothing while the fragment has no activity.
        activity?.let { activity ->
            val accountDetailFirst = mAccountDetailFeatureViewModel.getAccountDetailFirst(activity)
            val accountDetailSecond = mAccountDetailFeatureViewModel.getAccountDetailSecond(activity)
            val accountDetailThird = mAccountDetailFeatureViewModel.getAccountDetailThird(activity)

            (view as? LinearLayout)?.forEachIndexed { index, view ->
                if (view is TextView) {
                    // The TextView at child position index gets the label at the same index; a
                    // short list or an unknown rowTab gives null and clears the text. For example,
                    // three TextViews and a two-item list leave the third one empty. Non-TextView
                    // children keep their text but still use up an index.
                    view.text = when (rowTab) {
                        "ROW_FIRST" -> accountDetailFirst.getOrNull(index)
                        "ROW_SECOND" -> accountDetailSecond.getOrNull(index)
                        "ROW_THIRD" -> accountDetailThird.getOrNull(index)
                        else -> null
                    }
                }
            }
        }
    }

    private fun initObserver() {
        tradeAndAccountShareViewModel.mAccountDetailDataShare.observe(
            viewLifecycleOwner
        ) {
            // Only these three fields are copied into the balance model passed on at the end of
            // this block.
            val liveBalanceModel = LiveBalanceModel(
                marginExcessDeficit = it.marginExcessDeficit,
                accountBalance = it.accountBalance,
                maintenanceMargin = it.maintenanceMargin
            )
            // A null balance is logged as an empty string.
            logCashBalanceEvent(it.accountBalance.orEmpty())
            // A flag with no value yet is treated as hidden.
            showHideCashBalanceFX(tradeAndAccountShareViewModel.mIsShowBuyingPower.value
                ?: false)
            tradeAndAccountShareViewModel.setCashBalance(liveBalanceModel)
        }

        // Re-render the balances whenever the show/hide toggle changes
        tradeAndAccountShareViewModel.mIsShowBuyingPower.observe(
            viewLifecycleOwner
        ) {
            // Both observers go through showHideCashBalanceFX, which reads the latest shared data
            // itself, so the order in which the two sources emit does not change the result.
            showHideCashBalanceFX(it)
        }
    }

    /**
     * Update account detail of first row
     * @param data Account data
     * @param isShow is show or hide data
     */
    private fun updateUIAccountDetail(data: AccountDetailFeatureFxDataModel?, isShow: Boolean) {
        mAccountDetailScreenBinding?.apply {
            // Child 0 shows margin excess/deficit, 1 initial margin and 2 utilization; children
            // past index 2 are left alone, and a missing model or field shows "0".
            iclMoreAccountDetail.iclAccountDetailFirstRow.llAccountDetailValue
                .forEachIndexed { index, view ->
                    when (index) {
                        0 -> (view as? TextView)?.showPass(
                            isShow,
                            data?.marginExcessDeficit ?: "0"
                        )
                        1 -> (view as? TextView)?.showPass(
                            isShow,
                            data?.initialMargin ?: "0"
                        )
                        2 -> (view as? TextView)?.showPass(
                            isShow,
                            data?.utilization ?: "0"
                        )
                    }
                }
        }
    }

    /**
     * Uses the shared view model's current data rather than a parameter, so it can be called
     * whenever only the flag changes. The header toggle's selected state mirrors isShow.
     */
    fun showHideCashBalanceFX(isShow: Boolean) {
        mAccountDetailScreenBinding?.apply {
            iclAccountHeader.ivTradeToggle.isSelected = isShow
            tvAccountCashBalanceValue.showPass(
                isShow,
                tradeAndAccountShareViewModel.mAccountDetailDataShare.value?.accountBalance
            )
            tvAccountBuyingPowerValue.showPass(
                isShow,
                tradeAndAccountShareViewModel.mAccountDetailDataShare.value?.maintenanceMargin
            )
            topBoardAdapter.showPass(isShow)
        }
        updateUIAccountDetail(
            tradeAndAccountShareViewModel.mAccountDetailDataShare.value,
            isShow
        )
    }


    private fun initView() {
        // Pull-to-refresh is turned off on this screen.
        mAccountDetailScreenBinding?.layoutRefresh?.setEnabled(false)

        // Update height TabLayout
        setHeightTabLayoutFXScreen()

        mAccountDetailScreenBinding?.iclAccountHeader?.tvTradeLiveAccount?.text =
            getString(R.string.futureFXLabel)
        // Tabs and titles are paired by position, so both lists must keep the same length; here
        // each list has one entry.
        val tabs = arrayListOf<BaseFragment>(TransactionHistoryTab())
        val tabTitlesPager = arrayListOf(getString(R.string.transactionHistoryLabel))
        setUpTabLayoutWithPager(tabs, tabTitlesPager)
        initPageChange(arrayListOf(getString(R.string.transactionLabel)))

        mAccountDetailScreenBinding?.apply {
            iclMoreAccountDetail.iclAccountDetailSecondRow.apply {
                llAccountDetailTitle.visibility = View.GONE
                llAccountDetailValue.visibility = View.GONE
            }
            iclMoreAccountDetail.iclAccountDetailThirdRow.apply {
                llAccountDetailTitle.visibility = View.GONE
                llAccountDetailValue.visibility = View.GONE
            }
            // Because apply is inline, this return leaves initView entirely, so with no context
            // the background colour and the hiding of the default sections below are skipped.
            val context = context ?: return
            ctTradeCash.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))

            // Hide the default detail sections
            iclMoreAccountDetail.root.visibility = View.GONE
            layoutCfdMoreAccountDetail.root.visibility = View.GONE
        }
    }

    /**
     * Custom Tablayout height
     */
    private fun setHeightTabLayoutFXScreen() {
        val paramsLayoutTab: LinearLayout.LayoutParams? =
            mAccountDetailScreenBinding?.tabLayoutAccountDetail?.layoutParams as? LinearLayout.LayoutParams
        // The height comes from a dimension resource converted to whole pixels; if the params are
        // not LinearLayout params, this line does nothing.
        paramsLayoutTab?.height = resources.getDimensionPixelOffset(R.dimen.dp54)
        mAccountDetailScreenBinding?.tabLayoutAccountDetail?.layoutParams = paramsLayoutTab
        // Needed so the new height takes effect on the next layout pass.
        mAccountDetailScreenBinding?.tabLayoutAccountDetail?.requestLayout()
    }
}
