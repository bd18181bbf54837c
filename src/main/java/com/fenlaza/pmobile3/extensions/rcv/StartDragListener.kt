/*
 * Single-method callback, usable as a lambda, that receives the view holder to drag.
 */
package com.fenlaza.pmobile3.extensions.rcv

import androidx.recyclerview.widget.RecyclerView

fun interface StartDragListener {
    fun requestDrag(viewHolder: RecyclerView.ViewHolder)
}
