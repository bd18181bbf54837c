/*
 * Pairs an integer text id with a category type, plus mutable selected and read-all flags.
 */
package com.fenlaza.pmobile3.model

data class CateNotificationModel(val textId: Int, val cateType: CateType, var isSelected: Boolean = false, var isReadAll: Boolean = true)
