/*
 * Feeds PromotionData items through ListAdapter's diffing into HomeCardViewHolder cards sized from
 * widthScreen. Each bind sets the default thumbnail, the title and the call-to-action label, and
 * wires the tap to the callback last stored by setItemCLick.
 */
package com.fenlaza.pmobile3.adapter.home

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.promotion.PromotionData

/** The promotions of the home screen, one card each; a tap hands the promotion on. */
class PromotionHomeAdapter(private val widthScreen: Int?) :
    ListAdapter<PromotionData, HomeCardViewHolder>(DIFF) {

    /**
     * Read when a card is tapped, not when it is bound, so a callback set after the list is shown
     * still reaches cards that are already bound.
     */
    private var onItemClick: ((PromotionData) -> Unit)? = null

    fun setItemCLick(onItemClick: (PromotionData) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HomeCardViewHolder.create(parent, widthScreen)

    override fun onBindViewHolder(holder: HomeCardViewHolder, position: Int) {
        val item = getItem(position)
        // Every card gets the same default thumbnail; no picture is loaded from the promotion.
        holder.imgCover.setImageResource(R.drawable.thumbnail_article_default)
        holder.tvTitle.text = item.title.orEmpty()
        holder.tvSubTitle.text = item.ctaLabel.orEmpty()
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<PromotionData>() {
            // Identity comparison, so a newly fetched list of new objects counts as all items
            // removed and inserted, even where they are equal.
            override fun areItemsTheSame(oldItem: PromotionData, newItem: PromotionData) = oldItem === newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: PromotionData, newItem: PromotionData) = oldItem == newItem
        }
    }
}
