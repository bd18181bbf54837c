/*
 * Defines a two-argument callback that passes the target height straight to the view's setHeight
 * extension.
 */
package com.fenlaza.pmobile3.ui.customview

import android.view.View
import com.fenlaza.pmobile3.extensions.setHeight

private val collapseSetHeight: (view: View, targetHeight: Int) -> Unit = { view, targetHeight ->
    view.setHeight(targetHeight)
}
