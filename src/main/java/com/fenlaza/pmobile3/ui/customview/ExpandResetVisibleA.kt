/*
 * Defines a view callback that sets the view's height to 0 through setHeight, then makes it
 * VISIBLE.
 */
package com.fenlaza.pmobile3.ui.customview

import android.view.View
import com.fenlaza.pmobile3.extensions.setHeight

private val resetVisibleA: (view: View) -> Unit = {
    it.setHeight(0)
    it.visibility = View.VISIBLE
}
