package com.fenlaza.pmobile3.adapter

/**
 * A section of the open-robo-account screen: its header, the text under it, its bullet lines,
 * and whether it is opened.
 */
data class OpenRoboAccountContentModel(
    val header: String,
    val headerContent: String,
    val listContent: List<String> = emptyList(),
    var isSelected: Boolean = false
)
