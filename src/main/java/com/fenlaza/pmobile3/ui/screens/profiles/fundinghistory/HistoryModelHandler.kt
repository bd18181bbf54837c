/*
 * Applies a fetched history model to the funding-history screen. It loads the adapter's list, then
 * uses the adapter's no-data flag to set which layout parts are visible, and stores the
 * password-required value on the screen.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.fundinghistory

import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentFundingHistoryBinding
import com.fenlaza.pmobile3.model.HistoryModel

internal class HistoryModelHandler(
    private val screen: FundingHistoryScreen,
    private val binding: FragmentFundingHistoryBinding
) : (HistoryModel?) -> Unit {
    override fun invoke(model: HistoryModel?) {
        // A null model or null history gives an empty list, copied into a new ArrayList.
        screen.mFundingHistoryAdapter.setList(ArrayList(model?.history ?: listOf()))

        // This flag is read after setList, so it matches the list just loaded.
        screen.mFundingHistoryAdapter.isCheckNoData.let { isCheckNoData ->
            binding.llFundingHistoryBar.visibility = if (isCheckNoData) View.GONE else View.VISIBLE
            binding.iclLayoutNodata.root.visibility =
                if (isCheckNoData) View.VISIBLE else View.GONE
            // The cancel button shows only while the checkbox toggle is selected and the no-data
            // flag is false.
            binding.tvButtonCancelRequest.visibility = if (binding.ivHideShowCheckbox.isSelected && !isCheckNoData) {
                View.VISIBLE
            } else View.GONE
        }
        binding.iclLayoutNodata.tvNodata.setText(R.string.emptyENetsHistoryLabel)
        screen.mPasswordRequire = model?.passwordRequire
    }
}
