/*
 * Holds an empty fragment with no content of its own, built through a static factory method.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.bonds.newissue

import com.fenlaza.pmobile3.ui.common.BaseFragment

class NewIssueBondArticleTab : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): NewIssueBondArticleTab {
            return NewIssueBondArticleTab()
        }
    }
}
