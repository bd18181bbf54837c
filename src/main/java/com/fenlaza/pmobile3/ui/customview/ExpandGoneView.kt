/*
 * Defines a view callback that takes the given view out of layout by setting it to GONE.
 */
package com.fenlaza.pmobile3.ui.customview

import android.view.View

private val ifCollapsed: (View) -> Unit = {
    it.visibility = View.GONE
}
