package com.fenlaza.pmobile3.network.request

/**
 * A request sent as multipart form parts (toMap gives the parts); the same as
 * BaseGamificationPartMapRequest.
 */
typealias BasePartMapRequest = BaseGamificationPartMapRequest
