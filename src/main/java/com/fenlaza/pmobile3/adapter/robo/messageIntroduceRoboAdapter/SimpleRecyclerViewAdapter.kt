/*
 * Shows a generic list whose rows come from a binding factory. onCreateViewHolder builds each
 * row's binding with createBinding and wraps it in an anonymous ViewHolder. onBindViewHolder
 * passes the item at the position through that holder to bindData. setData replaces the whole
 * backing list and redraws every row.
 */
package com.fenlaza.pmobile3.adapter.robo.messageIntroduceRoboAdapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.databinding.ItemMessageIntroduceRoboBinding

/**
 * A list whose rows are made by createBinding (a robo message row unless given) and filled by
 * bindData with their item.
 */
class SimpleRecyclerViewAdapter<T>(
    private val bindData: (ViewBinding, T) -> Unit,
    private val createBinding: (ViewGroup) -> ViewBinding = { parent ->
        ItemMessageIntroduceRoboBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
) : RecyclerView.Adapter<SimpleRecyclerViewAdapter.ViewHolder>() {

    abstract class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bindView(item: Any?, vararg subData: Any)
    }

    // setData copies the given items in here, so later changes to the caller's list don't reach
    // the adapter until setData is called again.
    private val mListItem = arrayListOf<T>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: MutableList<T>) {
        mListItem.clear()
        mListItem.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = createBinding(parent)
        return object : ViewHolder(binding) {
            @Suppress("UNCHECKED_CAST")
            override fun bindView(item: Any?, vararg subData: Any) {
                // The cast to T is unchecked and erased at runtime; it holds because bindView only
                // ever receives items taken from mListItem, which holds T.
                bindData(binding, item as T)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(mListItem[position])
    }

    override fun getItemCount(): Int = mListItem.size
}
