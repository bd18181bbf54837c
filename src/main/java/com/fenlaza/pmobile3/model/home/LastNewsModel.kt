/*
 * Holds a nullable watch-list flag alongside an untyped list of headline items.
 */
package com.fenlaza.pmobile3.model.home

data class LastNewsModel(var isWatchList: Boolean? ,
                         var newsHeadline: List<Any>)
