/*
 * Callbacks for a filter screen's back, search, reset and view-result actions.
 */
package com.fenlaza.pmobile3.utils.event.screener

interface FilterGeneralClickEvent {
    fun onClickBack()
    fun onClickSearch()
    fun onClickResetFilter()
    fun onClickViewResult()
}
