/*
 * Enables or disables the cancel-request button from the list of ticked requests the caller hands
 * in.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.fundinghistory

import com.fenlaza.pmobile3.databinding.FragmentFundingHistoryBinding
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.model.HistoryItemModel

/**
 * The cancel-request button is enabled while at least one request is ticked.
 */
internal class FundHistoryItemSelectedHandler(
    private val binding: FragmentFundingHistoryBinding,
    private val screen: FundingHistoryScreen
) : (List<HistoryItemModel>) -> Unit {
    override fun invoke(selected: List<HistoryItemModel>) {
        // The check is on the screen's own binding, so the button is not touched once the screen's
        // view is gone.
        if (screen.mBinding == null) return
        binding.tvButtonCancelRequest.setEnableButton(selected.isNotEmpty())
    }
}
