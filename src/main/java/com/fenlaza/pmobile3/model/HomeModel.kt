package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.adapter.home.ItemHomeType

/**
 * A widget of the home screen: its kind, whether its data is still loading, its title, the data it
 * shows (watch list, events, articles, posts, promotions, news or portfolio) and whether the user
 * is registered.
 */
data class HomeModel(
    val type: ItemHomeType,
    var isLoading: Boolean = false,
    val titleName: String? = null,
    var data: Any? = null,
    var isRegisterUser: Boolean = false,
    var imgSrc: String? = null
)
