/*
 * Binds a collapsible learn-more section whose open state is kept on the item, so a recycled
 * holder shows each item as it was left.
 */
package com.fenlaza.pmobile3.adapter.robo.intoduceRoboAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutLearnMoreIntroduceRoboBinding
import com.fenlaza.pmobile3.model.uiState.robo.LearnMoreIntroduceRoboUiState

class LearnMoreIntroduceRoboViewHolder(val mBinding: LayoutLearnMoreIntroduceRoboBinding) :
    IntroduceRoboScreenAdapter.ViewHolder(mBinding) {
    companion object {
        fun createViewHolder(parent: ViewGroup): LearnMoreIntroduceRoboViewHolder {
            return LearnMoreIntroduceRoboViewHolder(
                LayoutLearnMoreIntroduceRoboBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Draws the stored state first, then sets a header click that flips isExpended and redraws.
     * Items of any other type are ignored.
     */
    override fun bindView(item: Any) {
        if (item is LearnMoreIntroduceRoboUiState) {
            with(mBinding) {
                // An up arrow means expanded and a down arrow means collapsed. The same mapping is
                // repeated in the click handler below, so a change to one must be made to both.
                this.groupDetail.isVisible = item.isExpended
                this.iconExpand.setImageResource(
                    if (item.isExpended) {
                        R.drawable.ic_arrow_up
                    } else {
                        R.drawable.ic_arrow_down
                    }
                )
                // Replaced on every bind, so the handler always captures the item now shown.
                this.tvHeader.setOnClickListener {
                    item.isExpended = !item.isExpended
                    this.groupDetail.isVisible = item.isExpended
                    this.iconExpand.setImageResource(
                        if (item.isExpended) {
                            R.drawable.ic_arrow_up
                        } else {
                            R.drawable.ic_arrow_down
                        }
                    )
                }
            }
        }
    }
}
