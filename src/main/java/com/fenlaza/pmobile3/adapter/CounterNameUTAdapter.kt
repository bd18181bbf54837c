package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemChildColumnUtOrderBinding

/**
 * The fixed fund-name column of the unit trust order confirmation; its rows line up with the
 * rows of [OrderConfirmationUTAdapter], which scroll sideways beside it.
 */
class CounterNameUTAdapter : RecyclerView.Adapter<CounterNameUTAdapter.CounterNameUTHolder>() {
    private var mListName: List<String> = arrayListOf()

    inner class CounterNameUTHolder(val itemBinding: ItemChildColumnUtOrderBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    fun setList(listName: List<String>) {
        mListName = listName.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CounterNameUTHolder {
        val binding = ItemChildColumnUtOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CounterNameUTHolder(binding)
    }

    override fun onBindViewHolder(holder: CounterNameUTHolder, position: Int) {
        holder.itemBinding.tvColumnHeader.text = mListName[position]
    }

    override fun getItemCount(): Int = mListName.size
}
