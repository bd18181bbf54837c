/*
 * Tells whether a page number is the first page, PAGE_BEGIN.
 */
@file:JvmName("LoadMoreScrollListenerKt")

package com.fenlaza.pmobile3.extensions.loading

fun Int.isFirstPage() = this == LoadMoreScrollListener.PAGE_BEGIN
