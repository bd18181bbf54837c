/*
 * Applies a withdrawal-history response to the funding-history screen. It stores the
 * password-required value, loads the adapter's list, then sets the list bar and the no-data layout
 * from the adapter's no-data flag.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.fundinghistory

import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentFundingHistoryBinding
import com.fenlaza.pmobile3.model.usso.response.WithdrawlHistoryResponse

internal class WithdrawlHistoryHandler(
    private val screen: FundingHistoryScreen,
    private val binding: FragmentFundingHistoryBinding
) : (WithdrawlHistoryResponse?, String?) -> Unit {
    override fun invoke(response: WithdrawlHistoryResponse?, error: String?) {
        screen.mPasswordRequire = response?.passwordRequire
        // A null response or a null list falls back to an empty ArrayList.
        screen.mFundingHistoryAdapter.setList(ArrayList(response?.listHistoryItemModel ?: listOf()))
        // This flag is read after setList so it matches the new list. The cancel button's
        // visibility is not changed here.
        screen.mFundingHistoryAdapter.isCheckNoData.let {
            binding.llFundingHistoryBar.visibility = if (it) View.GONE else View.VISIBLE
            binding.iclLayoutNodata.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.iclLayoutNodata.tvNodata.setText(R.string.emptyENetsHistoryLabel)
    }
}
