/*
 * Page change listener that, when a page is selected, has the matching fragment's view resize the
 * ViewPager2 via updatePagerHeightForChild; positions past the list, non-fragment items and
 * fragments without a view are skipped.
 */
package com.fenlaza.pmobile3.extensions

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

class PagerHeightCallback(
    private val fragments: List<*>,
    private val viewPager2: ViewPager2,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (fragments.size > position) {
            (fragments[position] as? Fragment)?.view?.also { currentView ->
                currentView.updatePagerHeightForChild(viewPager2)
            }
        }
    }
}
