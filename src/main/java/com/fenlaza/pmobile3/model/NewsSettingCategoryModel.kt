package com.fenlaza.pmobile3.model

import androidx.annotation.StringRes

/** One news category row of the news settings: its type and whether it is checked. */
class NewsSettingCategoryModel(
    val typeCategory: TypeCategory,
    var isSelected: Boolean = false
) {
    /** A category's label, and whether it is a default one that can't be unchecked. */
    class TypeCategory(@StringRes val stringSrc: Int, val isDefault: Boolean = false)
}
