package com.fenlaza.pmobile3.ui.screens.home

import com.fenlaza.pmobile3.adapter.home.ItemHomeType
import com.fenlaza.pmobile3.model.HomeModel

/**
 * Filter predicate matching the Smart Park (existing-holder-opted) Home widget type.
 */
internal object SmartParkExistingHolderFilter : (HomeModel) -> Boolean {
    /**
     * Matches on type equality alone; no other HomeModel field is checked.
     */
    override fun invoke(homeModel: HomeModel): Boolean =
        homeModel.type == ItemHomeType.SMART_PARK_AS_EXISTING_HOLDER_OPTED
}
