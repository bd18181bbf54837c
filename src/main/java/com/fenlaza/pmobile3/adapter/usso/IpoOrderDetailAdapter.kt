/*
 * Lists IPO order detail rows as name and value pairs, with each value shown through showPass
 * under one shared flag. setList replaces the rows and the flag together and refreshes every row
 * at once, with no diff.
 */
package com.fenlaza.pmobile3.adapter.usso

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemIpoOrderDetailBinding
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.model.usso.model.IpoDataModel

class IpoOrderDetailAdapter :
    RecyclerView.Adapter<IpoOrderDetailAdapter.OderDetailViewModelNormalType>() {

    /**
     * The adapter's own copy of the rows; setList clears and refills it, so the caller's list is
     * not held.
     */
    private val listOrderDetail = arrayListOf<IpoDataModel>()
    /**
     * Passed to showPass for every row, so a single setList call switches all values together.
     */
    private var isShowBuyingPower = false

    inner class OderDetailViewModelNormalType(var itemBinding: ItemIpoOrderDetailBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
    {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OderDetailViewModelNormalType {
        val binding = ItemIpoOrderDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OderDetailViewModelNormalType(binding)
    }

    override fun onBindViewHolder(holder: OderDetailViewModelNormalType, position: Int) {
        val data = listOrderDetail[position]
        val context = holder.itemView.context

        with(holder.itemBinding) {
            tvNameOrders.text = data.name
            tvValueOrders.showPass(isShowBuyingPower, data.value)

            // This row is found by comparing its name with the localized label string, so it
            // matches only when the name came from that same resource in the current locale. It
            // then calls showPass a second time, after the first call, with the extra true
            // argument.
            if (data.name == context.getString(R.string.optionsIntradayPLLabel)) {
                tvValueOrders.showPass(isShowBuyingPower, data.value, true)
            }
        }
    }

    override fun getItemCount(): Int {
        return listOrderDetail.size
    }

    fun setList(list: List<IpoDataModel>, isShow: Boolean) {
        isShowBuyingPower = isShow
        listOrderDetail.clear()
        listOrderDetail.addAll(list)
        // Rebinds every row, whether or not it changed.
        notifyDataSetChanged()
    }
}
