package com.fenlaza.pmobile3.common.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Both onBind overloads do nothing by default, so a subclass overrides only the one its adapter
 * calls.
 */
open class BaseVH<DATA>(binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root) {
    // override to bind the item data to the view
    open fun onBind(data: DATA){}
    // override to bind only the parts named in the payload
    open fun onBind(data: DATA, payload: List<Any>) {}
}
