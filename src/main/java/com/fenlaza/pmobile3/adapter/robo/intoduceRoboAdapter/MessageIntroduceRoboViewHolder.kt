/*
 * Binds a collapsible message section. The header toggles the detail group and arrow, while a
 * nested list shows each CioMessageModel's content through a row adapter owned by this holder. The
 * expanded flag lives on the item, so it survives recycling.
 */
package com.fenlaza.pmobile3.adapter.robo.intoduceRoboAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.robo.messageIntroduceRoboAdapter.SimpleRecyclerViewAdapter
import com.fenlaza.pmobile3.databinding.ItemMessageIntroduceRoboBinding
import com.fenlaza.pmobile3.databinding.LayoutMessageIntroduceRoboBinding
import com.fenlaza.pmobile3.model.robo.CioMessageModel
import com.fenlaza.pmobile3.model.uiState.robo.MessageIntroduceRoboUiSate

class MessageIntroduceRoboViewHolder(val mBinding: LayoutMessageIntroduceRoboBinding) :
    IntroduceRoboScreenAdapter.ViewHolder(mBinding) {
    companion object {
        fun createViewHolder(parent: ViewGroup): MessageIntroduceRoboViewHolder {
            return MessageIntroduceRoboViewHolder(
                LayoutMessageIntroduceRoboBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
            )
        }
    }

    /**
     * The row lambda sets only the content text; rows whose binding isn't
     * ItemMessageIntroduceRoboBinding are left untouched.
     */
    private val adapter = SimpleRecyclerViewAdapter<CioMessageModel>({ binding, data ->
        (binding as? ItemMessageIntroduceRoboBinding)?.apply {
            tvContent.text = data.content
        }
    })

    override fun bindView(item: Any) {
        if (item is MessageIntroduceRoboUiSate) {
            with(mBinding) {
                this.groupDetail.isVisible = item.isExpended
                this.iconExpand.setImageResource(
                    if (item.isExpended) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                )
                // Reattaches the adapter and gives it a fresh copy of the item's messages on every
                // bind, so after recycling the list matches the item being shown.
                this.rcvContent.adapter = adapter
                adapter.setData(item.data.toMutableList())
                // Flips the stored flag and redraws the group and arrow with the same mapping used
                // above; items of other types never get here.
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
