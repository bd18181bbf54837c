package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail

import androidx.appcompat.widget.TooltipCompat
import com.google.android.material.tabs.TabLayout

/**
 * Sets the text of each tab in the [TabLayout] to a string from the given list, and clears any tooltip text set for the tab.
 * @param listTabTitle A list of strings to use as the text for each tab.
 */
internal class TabTextAndTooltipSetter(private val listTabTitle: ArrayList<String>) :
    (TabLayout.Tab, Int) -> Unit {
    override fun invoke(tab: TabLayout.Tab, position: Int) {
        // A position past the end of the list leaves the tab's current text unchanged instead of
        // throwing.
        listTabTitle.getOrNull(position)?.let { tab.text = it }
        // The tooltip is cleared even when no title was set.
        TooltipCompat.setTooltipText(tab.view, null)
    }
}
