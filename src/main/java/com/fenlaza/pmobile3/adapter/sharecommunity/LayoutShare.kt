package com.fenlaza.pmobile3.adapter.sharecommunity

import com.fenlaza.pmobile3.constant.Layout

/** A section of a share sheet: its items laid out one under another or in a grid. */
data class LayoutShare(
    val layout: Layout,
    val items: List<ShareItem>
)
