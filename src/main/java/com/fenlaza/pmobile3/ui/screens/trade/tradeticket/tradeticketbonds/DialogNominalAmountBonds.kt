package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketbonds

import com.fenlaza.pmobile3.ui.common.DialogFundSource

class DialogNominalAmountBonds : DialogFundSource() {

    /** Index of the amount to bring into view when the list is shown (the selected amount). */
    var positionToScroll: Int = 0

    override fun setUpRecyclerView() {
        super.setUpRecyclerView()
        // Runs after the base setup, and the safe calls skip it when mBinding is null.
        mBinding?.rvLimitOrderNoCFD?.setHeightPercent(0.3f)
        mBinding?.rvLimitOrderNoCFD?.scrollToPosition(positionToScroll)
    }
}
