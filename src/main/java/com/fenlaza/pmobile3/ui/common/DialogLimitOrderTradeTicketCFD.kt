package com.fenlaza.pmobile3.ui.common

import com.fenlaza.pmobile3.model.Action

/**
 * The condition picker of the CFD and CFD index tickets; a chosen condition is handed back as
 * its text (the label of the ticket's condition field).
 */
class DialogLimitOrderTradeTicketCFD(
    orderType: String = "",
    mCodeOrder: String = "",
    mCodeProduct: String = "",
    onSaveDataClicked: ((String, String) -> Unit)? = null,
    private val onCodeOrderChanged: ((String) -> Unit)? = null
) : BaseDialogLimitOrderCFD(orderType, mCodeOrder, mCodeProduct, onSaveDataClicked) {

    override fun onConditionSelected(action: Action) {
        onCodeOrderChanged?.invoke(action.text.orEmpty())
    }
}
