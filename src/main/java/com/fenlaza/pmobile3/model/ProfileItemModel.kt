/*
 * Describes one profile list entry; isEnabled is a var defaulting to true, so it can change after
 * creation.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.constant.ProfileItemType

data class ProfileItemModel(
    val src: Int,
    val name: String,
    val type: ProfileItemType,
    var isEnabled:Boolean = true
)
