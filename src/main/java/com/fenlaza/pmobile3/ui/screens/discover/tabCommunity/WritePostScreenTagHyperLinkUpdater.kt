/*
 * Function object that replaces the view's hyperlink list with each received list, then asks the
 * screen to show or hide the link preview once the list is current.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import com.fenlaza.pmobile3.model.SuggestionTagModel
import com.fenlaza.pmobile3.ui.customview.SuggestionTextView

/**
 * Local class to replace lambda
 */
internal class WritePostScreenTagHyperLinkUpdater(
        private val view: SuggestionTextView,
        private val screen: WritePostScreen
) : (List<SuggestionTagModel>) -> Unit {
    override fun invoke(hyperlinkList: List<SuggestionTagModel>) {
        view.listHyperLink.clear()
        view.listHyperLink.addAll(hyperlinkList)
        screen.showHidePreviewLink()
    }
}
