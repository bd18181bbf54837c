/*
 * Binds an expandable performance section of the robo intro list. The expanded flag lives on the
 * PerformanceIntroduceRoboUiSate item, so each bind restores the detail group's visibility and the
 * arrow icon from it. Header taps flip the same flag, so the state still holds when a recycled
 * holder binds the item again.
 */
package com.fenlaza.pmobile3.adapter.robo.intoduceRoboAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutPerformanceIntroRoboBinding
import com.fenlaza.pmobile3.model.uiState.robo.PerformanceIntroduceRoboUiSate

class PerformanceIntroRoboViewHolder(val mBinding: LayoutPerformanceIntroRoboBinding) :
    IntroduceRoboScreenAdapter.ViewHolder(mBinding) {

    override fun bindView(item: Any) {
        when (item) {
            is PerformanceIntroduceRoboUiSate -> {
                mBinding.groupDetail.isVisible = item.isExpended
                mBinding.ivPerformanceIntroRoboExpandContent.setImageResource(
                    if (!item.isExpended) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up
                )
                // The listener is replaced on every bind, so it always acts on the item currently
                // bound rather than on one from an earlier bind.
                mBinding.tvPerformanceIntroRoboHeader.setOnClickListener {
                    // Mutating the item, not just the views, is what lets the next bind of this
                    // position show the same state.
                    item.isExpended = !item.isExpended
                    mBinding.groupDetail.isVisible = item.isExpended
                    mBinding.ivPerformanceIntroRoboExpandContent.setImageResource(
                        if (!item.isExpended) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up
                    )
                }
            }

        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): PerformanceIntroRoboViewHolder {
            return PerformanceIntroRoboViewHolder(
                LayoutPerformanceIntroRoboBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }
}
