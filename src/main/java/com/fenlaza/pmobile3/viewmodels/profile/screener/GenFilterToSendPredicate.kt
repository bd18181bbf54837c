/*
 * Accepts a filter group only when it is unchanged and not expanded, and its display type equals
 * either the SUB_TYPE or the SUB_TYPE_TAB value.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import com.fenlaza.pmobile3.constant.ScreenerDisplayType
import com.fenlaza.pmobile3.model.screener.FilterGroup

internal object GenFilterToSendPredicate : Function1<FilterGroup, Boolean> {
    override fun invoke(it: FilterGroup) =
        !it.isChange && !it.isExpanded && (it.displayTYpe == ScreenerDisplayType.SUB_TYPE.type || it.displayTYpe == ScreenerDisplayType.SUB_TYPE_TAB.type)
}
