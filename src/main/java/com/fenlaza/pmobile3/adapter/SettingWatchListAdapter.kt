/*
 * Lists display settings as rows with a title and a toggle. Each toggle change goes to one
 * callback as the setting's key and its new state. The list given to setList is kept as is, and
 * each toggle starts from the model's value.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenlaza.pmobile3.databinding.LayoutDisplaySettingBinding
import com.fenlaza.pmobile3.model.SettingModel

class SettingWatchListAdapter : RecyclerView.Adapter<SettingWatchListAdapter.SettingWatchListViewHolder>() {

    private var mListData: ArrayList<SettingModel> = arrayListOf()

    fun setList(list: ArrayList<SettingModel>) {
        this.mListData = list
        notifyDataSetChanged()
    }

    private var mCallback: ((String, Boolean) -> Unit)? = null

    fun setCallback(callback: (String, Boolean) -> Unit) {
        mCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingWatchListViewHolder {
        val binding = LayoutDisplaySettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingWatchListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SettingWatchListViewHolder, position: Int) {
        val model = mListData[position]
        holder.itemBinding.apply {
            tvTitle.text = model.display
            // The listener is cleared first, so setting isChecked on a recycled row does not
            // report a change for whatever item the view showed before.
            btnToggle.setOnCheckedChangeListener(null)
            // A null value shows as off.
            btnToggle.isChecked = model.value == true

            btnToggle.setOnCheckedChangeListener { _, isChecked ->
                mCallback?.invoke(model.key ?: "", isChecked)
            }
        }
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    inner class SettingWatchListViewHolder(var itemBinding: LayoutDisplaySettingBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
