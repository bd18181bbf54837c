/*
 * One engagement category with an Int resName and mutable selection and read-all flags.
 */
package com.fenlaza.pmobile3.model

data class EngagementCateModel(val cateType: EngagementCateType, val resName: Int, var isSelected: Boolean, var isReadAll: Boolean)
