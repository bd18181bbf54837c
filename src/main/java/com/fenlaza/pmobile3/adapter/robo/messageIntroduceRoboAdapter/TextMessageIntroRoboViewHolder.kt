/*
 * Shows a CioMessageModel's urlName and runs the model's optional callBackWhenClickItem on tap; a
 * null callback makes the tap do nothing, and other item types leave the view untouched.
 */
package com.fenlaza.pmobile3.adapter.robo.messageIntroduceRoboAdapter

import com.fenlaza.pmobile3.databinding.LayoutTextMessageIntroRoboBinding
import com.fenlaza.pmobile3.model.robo.CioMessageModel

class TextMessageIntroRoboViewHolder(val mBinding: LayoutTextMessageIntroRoboBinding) :
    SimpleRecyclerViewAdapter.ViewHolder(mBinding) {

    override fun bindView(item: Any?, vararg subData: Any) {
        when (item) {
            is CioMessageModel -> {
                mBinding.tvContent.text = item.urlName
                mBinding.tvContent.setOnClickListener {
                    item.callBackWhenClickItem?.invoke()
                }
            }
        }
    }

}
