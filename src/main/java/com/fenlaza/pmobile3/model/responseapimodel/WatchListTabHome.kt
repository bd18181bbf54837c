package com.fenlaza.pmobile3.model.responseapimodel

/**
 * The watch list widget of the home screen: the watch list groups (tabs), one counter list per
 * tab, whether pre-market prices are shown, and whether the spark chart is shown.
 */
data class WatchListTabHome(
    val tabs: List<WatchlistData> = emptyList(),
    val counters: List<List<CounterDetail>>? = null,
    val isPreMarket: Boolean = false,
    var showChart: Boolean = false
) {
    val isShowChart: Boolean get() = showChart
}
