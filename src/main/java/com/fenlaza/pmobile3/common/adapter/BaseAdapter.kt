/*
 * Holds the items of a data-binding RecyclerView and routes creation and binding to subclasses.
 * onCreateViewHolder inflates the layout that getLayoutResource names for the view type and hands
 * the binding to the subclass's holder factory. Each bind asks getDataAtPosition for its item.
 * Payload binds forward the payload list to BaseVH.onBind, and an empty payload list falls back to
 * a full bind.
 */
package com.fenlaza.pmobile3.common.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A data-binding list adapter: a subclass names the layout of each view type, makes the holder
 * for an inflated binding and gives the item of each position; [BaseVH.onBind] does the rest.
 */
abstract class BaseAdapter : RecyclerView.Adapter<BaseVH<*>>() {

    private val mDataList = arrayListOf<Any>()

    protected val dataList: List<Any>
        @JvmName("dataListProperty") get() = mDataList

    fun getDataList(): List<Any> = mDataList

    @LayoutRes
    abstract fun getLayoutResource(viewType: Int): Int

    abstract fun onCreateViewHolder(viewType: Int, binding: ViewDataBinding): BaseVH<*>

    /**
     * getItemCount counts mDataList, so getDataAtPosition must answer for every index below its
     * size.
     */
    abstract fun getDataAtPosition(position: Int): Any

    /** Replaces the items and redraws the list. */
    @SuppressLint("NotifyDataSetChanged")
    open fun submitList(dataList: List<Any>) {
        // Copying first keeps the new items when dataList is the adapter's own list, which clear
        // would otherwise empty before addAll runs.
        val items = dataList.toList()
        mDataList.clear()
        mDataList.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH<*> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getLayoutResource(viewType), parent, false
        )
        return onCreateViewHolder(viewType, binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseVH<*>, position: Int) {
        (holder as BaseVH<Any>).onBind(getDataAtPosition(position))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseVH<*>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            (holder as BaseVH<Any>).onBind(getDataAtPosition(position), payloads)
        }
    }
}
