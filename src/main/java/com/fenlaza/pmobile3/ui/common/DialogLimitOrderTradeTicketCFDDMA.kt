package com.fenlaza.pmobile3.ui.common

import com.fenlaza.pmobile3.model.Action

/**
 * The condition picker of the CFD DMA and CFD FX tickets; a chosen condition is handed back
 * whole (text, operator value and trigger type).
 */
class DialogLimitOrderTradeTicketCFDDMA(
    orderType: String = "",
    mCodeOrder: String = "",
    mCodeProduct: String = "",
    onSaveDataClicked: ((String, String) -> Unit)? = null,
    private val onCodeOrderChanged: ((Action) -> Unit)? = null
) : BaseDialogLimitOrderCFD(orderType, mCodeOrder, mCodeProduct, onSaveDataClicked) {

    override fun onConditionSelected(action: Action) {
        onCodeOrderChanged?.invoke(action)
    }
}
