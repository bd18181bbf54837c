package com.fenlaza.pmobile3.constant

/**
 * One sort enum serves both packages.
 */
typealias SortType = com.fenlaza.pmobile3.adapter.SortType
