/*
 * Lists thematic portfolio categories as rows with a name and a rounded image, and gives odd
 * positions a start margin. setList replaces the whole list and rebinds everything. Tapping a row
 * passes its portfolio name to the callback from setCallBack, which is read at click time, so it
 * can be set before or after the list.
 */
package com.fenlaza.pmobile3.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemThematicPortfolioBinding
import com.fenlaza.pmobile3.extensions.glide.loadRoundedImage
import com.fenlaza.pmobile3.model.responseapimodel.tabIdeas.ThematicCategoriesModel

class ThematicPortfolioAdapter :
    RecyclerView.Adapter<ThematicPortfolioAdapter.ThematicPortfolioViewHolder>() {

    /**
     * Receives the tapped portfolio's name, and is never called with null.
     */
    private var mCallBack: ((String) -> Unit)? = null

    fun setCallBack(callback: (String) -> Unit) {
        mCallBack = callback
    }

    inner class ThematicPortfolioViewHolder(var itemBinding: ItemThematicPortfolioBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    private var mListThematicPortfolio: List<ThematicCategoriesModel> = mutableListOf()

    fun setList(list: List<ThematicCategoriesModel>) {
        /**
         * Copies into a new list, so later changes to the caller's list do not reach the adapter
         * until setList is called again.
         */
        mListThematicPortfolio = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThematicPortfolioViewHolder {
        return ThematicPortfolioViewHolder(
            ItemThematicPortfolioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = mListThematicPortfolio.size

    override fun onBindViewHolder(holder: ThematicPortfolioViewHolder, position: Int) {
        val model = mListThematicPortfolio[position]
        with(holder.itemBinding) {
            // Fresh WRAP_CONTENT params are built on every bind, so odd rows never reuse sizing
            // left on a recycled view.
            var params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // Converts 8dp to pixels for the current screen, for example 16 px at a density of
            // 2.0.
            params.marginStart =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    holder.itemBinding.root.resources.displayMetrics
                )
                    .toInt()
            // Only odd positions get the new params with the start margin; even positions keep
            // their current layout params with the start margin cleared.
            if (position % 2 == 1) {
                root.layoutParams = params
            } else {
                (root.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = 0
            }
            with(tvTitleAnalystCall) {
                text = model.portfolioName
            }
            ivImageAnalystCall.loadRoundedImage(model.imageThematic?.url)
            root.setOnClickListener {
                // The click is dropped when portfolioName is null.
                model.portfolioName?.let { it1 -> mCallBack?.invoke(it1) }
            }

        }
    }

}
