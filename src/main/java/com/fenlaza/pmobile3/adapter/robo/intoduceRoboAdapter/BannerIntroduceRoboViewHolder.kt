/*
 * Binds the top banner by routing the start button to the item's getStartedCallback and handing
 * the whole binding to initBannerCallback, so the owner of the item sets up the rest of the
 * banner.
 */
package com.fenlaza.pmobile3.adapter.robo.intoduceRoboAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenlaza.pmobile3.databinding.LayoutBannerIntroduceRoboBinding
import com.fenlaza.pmobile3.model.uiState.robo.BannerIntroduceRoboUiState

class BannerIntroduceRoboViewHolder(val mBinding: LayoutBannerIntroduceRoboBinding) :
    IntroduceRoboScreenAdapter.ViewHolder(mBinding) {
    companion object {
        fun createViewHolder(parent: ViewGroup): BannerIntroduceRoboViewHolder {
            return BannerIntroduceRoboViewHolder(
                LayoutBannerIntroduceRoboBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
            )
        }
    }

    /**
     * Either callback may be null and is then skipped. The click listener is replaced on each
     * bind, so it calls the current item.
     */
    override fun bindView(item: Any) {
        if (item is BannerIntroduceRoboUiState) {
            mBinding.btnGetStarted.setOnClickListener {
                item.getStartedCallback?.invoke()
            }
            item.initBannerCallback?.invoke(mBinding)
        }
    }
}
