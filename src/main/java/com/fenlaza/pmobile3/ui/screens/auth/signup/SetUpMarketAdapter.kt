/*
 * Holds the market list and a separate set of chosen codes, so choices can outlive a call to
 * setData. Each tap flips a code in the set, redraws that row and reports through the callback
 * whether any code is chosen. setData drops chosen codes that are absent from the new list, then
 * reports again. selectedItem joins the codes in the order they were chosen.
 */
package com.fenlaza.pmobile3.ui.screens.auth.signup

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemSetupMarketBinding
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OnBoardingCountryModel

/**
 * The markets offered after sign-up; a tap toggles a market, and the screen's next button follows
 * whether any market is chosen.
 */
class SetUpMarketAdapter : RecyclerView.Adapter<SetUpMarketAdapter.MarketViewHolder>() {
    private var items: List<OnBoardingCountryModel> = listOf()
    /**
     * The set keeps insertion order, so selectedItem lists codes in tap order; being a set, it
     * holds each code once.
     */
    private val selectedCodes = linkedSetOf<String>()
    private var onItemSelectedChange: ((Boolean) -> Unit)? = null

    /** The chosen market codes, e.g. "SG, US"; null when none is chosen. */
    val selectedItem: String?
        get() = if (selectedCodes.isEmpty()) null else selectedCodes.joinToString()

    fun setOnItemSelectedChange(callback: (Boolean) -> Unit) {
        onItemSelectedChange = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<OnBoardingCountryModel>) {
        items = data
        // Codes no longer offered are dropped from the choice, so a refreshed list cannot leave a
        // hidden market chosen.
        selectedCodes.retainAll(data.mapNotNull { it.code }.toSet())
        notifyDataSetChanged()
        onItemSelectedChange?.invoke(selectedCodes.isNotEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MarketViewHolder(
        ItemSetupMarketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: MarketViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvMarketName.text = item.name ?: item.code
        holder.binding.root.isSelected = item.code in selectedCodes
        holder.binding.root.setOnClickListener {
            // A market without a code cannot be chosen; a tap on it does nothing.
            val code = item.code ?: return@setOnClickListener
            // remove returns false when the code was not chosen, so this one call both unchooses a
            // chosen code and chooses an unchosen one.
            if (!selectedCodes.remove(code)) selectedCodes.add(code)
            notifyItemChanged(holder.bindingAdapterPosition)
            onItemSelectedChange?.invoke(selectedCodes.isNotEmpty())
        }
    }

    override fun getItemCount() = items.size

    class MarketViewHolder(val binding: ItemSetupMarketBinding) : RecyclerView.ViewHolder(binding.root)
}
