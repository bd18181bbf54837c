package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.cfd

import com.fenlaza.pmobile3.model.responseapimodel.PositionCFDDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.SubListModel
import com.fenlaza.pmobile3.ui.common.DialogPositionCFDDetail

/**
 * Shows the detail of a child order once it has been loaded; nothing is shown without a detail.
 */
internal class OrderDetailCallback(
    private val subListModel: SubListModel,
    private val screen: TradePositionOrderChildScreen
) : (PositionCFDDetailModel?) -> Unit {
    override fun invoke(detail: PositionCFDDetailModel?) {
        detail ?: return
        DialogPositionCFDDetail.newInstance(detail, subListModel.name.orEmpty())
            .show(screen.childFragmentManager, "DIALOG_POSITION_CFD_DETAIL")
    }
}
