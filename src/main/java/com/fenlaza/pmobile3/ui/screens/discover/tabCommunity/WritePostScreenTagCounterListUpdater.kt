/*
 * Function object that replaces the SuggestionTextView's counter-tag list with each list it
 * receives, clearing first so earlier entries never remain.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import com.fenlaza.pmobile3.model.SuggestionTagModel
import com.fenlaza.pmobile3.ui.customview.SuggestionTextView

/**
 * Local class to replace lambda
 */
internal class WritePostScreenTagCounterListUpdater(
        private val view: SuggestionTextView
) : (List<SuggestionTagModel>) -> Unit {
    override fun invoke(tagCounterList: List<SuggestionTagModel>) {
        view.listCounterTag.clear()
        view.listCounterTag.addAll(tagCounterList)
    }
}
