/*
 * Shows the companies in a thematic portfolio in a RecyclerView, one row each with the company
 * name, the code, the market cap and a P/E figure. setList copies the incoming list and redraws
 * every row. Each bind formats both numbers with the pattern "#,###.##" under the Japanese locale.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemDetailThematicPortfolioBinding
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.model.responseapimodel.tabIdeas.ThematicPortfoliosModel
import com.fenlaza.pmobile3.utils.format
import java.util.ArrayList
import java.util.Locale

class DetailThematicPortfolioAdapter : RecyclerView.Adapter<DetailThematicPortfolioAdapter.DetailThematicPortfolioViewHolder>() {

    private var mListDetail: List<ThematicPortfoliosModel> = ArrayList()

    fun setList(list: List<ThematicPortfoliosModel>) {
        // Because the list is copied, later changes to the caller's list do not affect the rows
        // until setList is called again.
        mListDetail = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailThematicPortfolioViewHolder = DetailThematicPortfolioViewHolder(
        ItemDetailThematicPortfolioBinding.inflate((LayoutInflater.from(parent.context as Activity)), parent, false)
    )

    override fun onBindViewHolder(holder: DetailThematicPortfolioViewHolder, position: Int) {
        val data: ThematicPortfoliosModel = mListDetail[position]

        holder.bindData(data)
    }

    override fun getItemCount(): Int {
        return mListDetail.size
    }

    inner class DetailThematicPortfolioViewHolder(val itemBinding: ItemDetailThematicPortfolioBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bindData(model: ThematicPortfoliosModel) {
            itemBinding.tvNameCompany.text = model.companyName
            itemBinding.tvSymbolCompany.text = model.companyCode
            itemBinding.tvMarketCap.text = model.marketCap?.format("#,###.##", Locale.JAPAN)
            // A null peRatioTTM leaves this value null, so the row's text is null as well.
            val peRatioTTM = model.peRatioTTM?.format("#,###.##", Locale.JAPAN)
            // A formatted value exactly equal to "0.00" is shown as a dash, but the color helper
            // on the next line still receives the formatted string rather than the dash.
            itemBinding.tvPercentReturn.text = if (peRatioTTM == "0.00") "-" else peRatioTTM
            itemBinding.tvPercentReturn.setColorText(peRatioTTM)
        }
    }
}
