/*
 * Lists plain-text setting entries and reports a tapped entry's text and index to a callback.
 * setListRealizedPL keeps the given list itself, not a copy, and redraws, so the rows come only
 * from that call.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemMeSettingCommonBinding

class MeSettingCommonAdapter : RecyclerView.Adapter<MeSettingCommonAdapter.MyViewHolder>() {
    /**
     * Because this is lateinit, setCallback must run before any row is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCallback: (data: String, index: Int) -> Unit
    private var mListSettingCommon = ArrayList<String>()

    fun setCallback(callback: (data: String, index: Int) -> Unit) {
        this.mCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The RecyclerView's context must be an Activity; any other context fails this cast with
        // ClassCastException.
        val binding = ItemMeSettingCommonBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    fun setListRealizedPL(list: ArrayList<String>) {
        mListSettingCommon = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mListSettingCommon.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item: String = mListSettingCommon[position]
        holder.itemBinding.apply {
            tvValueMeSettingCommon.text = item
            root.setOnClickListener {
                mCallback.invoke(item, position)
            }
        }
    }

    inner class MyViewHolder(var itemBinding: ItemMeSettingCommonBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
