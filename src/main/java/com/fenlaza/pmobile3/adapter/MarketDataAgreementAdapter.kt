/*
 * Shows a fixed list of AgreementItem entries, given at construction and never replaced, as
 * numbered lines. Each row gets a number prefix, and CommonUtils.createHighlightedText builds its
 * body from the item's highlight and full-content resources in a bold font.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutUsOptionPrice2ndItemBinding
import com.fenlaza.pmobile3.model.marketdata.domain.AgreementItem
import com.fenlaza.pmobile3.ui.common.CommonUtils

class MarketDataAgreementAdapter(
    val items: List<AgreementItem>
) : RecyclerView.Adapter<MarketDataAgreementAdapter.AgreementVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgreementVH {
        val binding = LayoutUsOptionPrice2ndItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AgreementVH(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AgreementVH, position: Int) {
        holder.bind(items[position])
    }

    inner class AgreementVH(
        val binding: LayoutUsOptionPrice2ndItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AgreementItem) {
            with(binding) {
                // Numbers below 10 get a leading space, so " 9. " lines up with "10. " in the
                // column.
                usOption2ndItemNo.text = "${item.itemNo}. ".let {
                    if (item.itemNo < 10) " $it" else it
                }
                usOption2ndItemContent.text = CommonUtils.createHighlightedText(
                    root.context,
                    item.highlightRes,
                    item.contentFullRes,
                    R.font.d_din_pro_bold
                )
            }
        }
    }
}
