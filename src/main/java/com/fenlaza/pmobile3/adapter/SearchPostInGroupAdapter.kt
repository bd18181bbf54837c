/*
 * Lists saved search keywords, and each row reports clicks through a single callback that receives
 * a tag and the row position. A row tap sends SEARCH_KEY_TAG and the delete icon sends
 * DELETE_KEY_TAG, so the caller can look the keyword up in getListSearchPost by that position.
 * setList replaces the whole list and rebinds every row.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemKeySearchBinding

class SearchPostInGroupAdapter : RecyclerView.Adapter<SearchPostInGroupAdapter.KeySearchHolder>() {
    private var mSearchKeyWorlds = listOf<String>()
    private var mCallback: ((Int, Int) -> Unit)? = null

    inner class KeySearchHolder(var binding: ItemKeySearchBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * position is fixed at bind time, and setList rebinds all rows, so it matches the current
         * list after each replacement.
         */
        fun bind(data: String, position: Int) {
            binding.tvKeySearch.text = data
            binding.root.setOnClickListener {
                mCallback?.invoke(SEARCH_KEY_TAG, position)
            }
            binding.imgIconDelete.setOnClickListener {
                mCallback?.invoke(DELETE_KEY_TAG, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeySearchHolder {
        // Requires an Activity context, since the cast throws otherwise.
        return KeySearchHolder(ItemKeySearchBinding.inflate((parent.context as Activity).layoutInflater, parent, false))
    }

    fun setCallback(callback: (Int, Int) ->Unit) {
        mCallback = callback
    }

    fun setList(list: List<String>) {
        mSearchKeyWorlds = list
        notifyDataSetChanged()
    }

    fun getListSearchPost() = mSearchKeyWorlds

    override fun onBindViewHolder(holder: KeySearchHolder, position: Int) {
        holder.bind(mSearchKeyWorlds[position], position)
    }

    override fun getItemCount(): Int {
        return mSearchKeyWorlds.size
    }

    companion object {
        const val SEARCH_KEY_TAG = 0
        const val DELETE_KEY_TAG = 1
    }
}
