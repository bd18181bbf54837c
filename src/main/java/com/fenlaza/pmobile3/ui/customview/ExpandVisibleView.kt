/*
 * Defines a view callback that makes the given view VISIBLE.
 */
package com.fenlaza.pmobile3.ui.customview

import android.view.View

private val ifExpanded: (view: View) -> Unit = {
    it.visibility = View.VISIBLE
}
