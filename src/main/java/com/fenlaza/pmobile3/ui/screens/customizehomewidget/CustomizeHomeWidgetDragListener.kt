package com.fenlaza.pmobile3.ui.screens.customizehomewidget

import androidx.recyclerview.widget.ItemTouchHelper
import com.fenlaza.pmobile3.adapter.CustomizeHomeWidgetAdapter

/**
 * A long press on a widget row starts dragging it, to move the widget in the home order.
 */
internal class CustomizeHomeWidgetDragListener(
    private val itemTouchHelper: ItemTouchHelper
) : (CustomizeHomeWidgetAdapter.CustomizeHomeWidgetViewHolder) -> Unit {
    override fun invoke(viewHolder: CustomizeHomeWidgetAdapter.CustomizeHomeWidgetViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }
}
