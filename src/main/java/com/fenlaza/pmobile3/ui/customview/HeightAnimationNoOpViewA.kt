/*
 * Defines a view callback that ignores its argument and does nothing.
 */
package com.fenlaza.pmobile3.ui.customview

import android.view.View

private val noOpViewA: (View) -> Unit = { _ -> }
