package com.fenlaza.pmobile3.ui.screens.profiles.screener.resultedit

import com.fenlaza.pmobile3.model.screener.FilteredItemModel

// Click handler for dynamic column items; intentionally does nothing.
internal object AdapterDynamicColumnDetailScreenerListener : (FilteredItemModel, Int) -> Unit {
    /**
     * One shared instance serves every caller; the model and position are ignored.
     */
    override fun invoke(model: FilteredItemModel, position: Int) {
    }
}
