package com.fenlaza.pmobile3.model

/**
 * A bid size the trade ticket offers for a counter.
 */
class BidSizeItem
