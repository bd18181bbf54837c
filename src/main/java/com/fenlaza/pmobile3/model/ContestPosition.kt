package com.fenlaza.pmobile3.model

/**
 * Places of a counter's screens where a contest icon can show. The saved position is an index
 * into values(), so the order is kept.
 */
enum class ContestPosition {
    STOCK_ANALYTICS_2,
    STOCK_ANALYTICS_3,
    STOCK_QUOTES_MARKET_DEPTH,
    STOCK_QUOTES_TIME_SALES
}

/**
 * A position picked at random, as an index into ContestPosition.values().
 */
val randomContestPosition: Int
    get() = ContestPosition.values().indices.random()
