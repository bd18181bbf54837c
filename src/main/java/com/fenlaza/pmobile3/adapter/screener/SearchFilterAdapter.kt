/*
 * Lists search results as tappable titles, hiding any "[%]" marker in the shown text while passing
 * the unaltered string to onClickFilterSearched on tap. setData replaces the whole list and
 * redraws every row.
 */
package com.fenlaza.pmobile3.adapter.screener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemSearchFilterBinding

class SearchFilterAdapter : RecyclerView.Adapter<SearchFilterAdapter.SearchFilterVH>() {

    var onClickFilterSearched: ((String) -> Unit)? = null

    private val dataList = arrayListOf<String>()

    /**
     * Copies the entries into this adapter's own list, so later changes to the caller's list do
     * not show here.
     */
    fun setData(list: List<String>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFilterVH {
        return SearchFilterVH(
            ItemSearchFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SearchFilterVH, position: Int) {
        dataList.getOrNull(position)?.run {
            // For "ROE[%]" the title reads "ROE", but a tap still sends "ROE[%]".
            holder.mBinding.tvTitle.text = if (contains("[%]")) {
                dataList[position].replace("[%]", "")
            } else {
                dataList[position]
            }
        }

        holder.mBinding.tvTitle.setOnClickListener {
            onClickFilterSearched?.invoke(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class SearchFilterVH(val mBinding: ItemSearchFilterBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

    }
}
