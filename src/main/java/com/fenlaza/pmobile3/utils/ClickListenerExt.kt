/*
 * Sets a click listener that receives the view as its own type.
 */
package com.fenlaza.pmobile3.utils

import android.view.View

fun <V : View> V.setOnClickListenerZ(listener: (V) -> Unit) {
    setOnClickListener {
        listener(this)
    }
}
