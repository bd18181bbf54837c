/*
 * Lists basket entries by fund name in one of two modes. On the edit screen each row shows a
 * checkbox that marks its model for deletion. Otherwise each row shows a product counter card, and
 * total rows hide both controls. Checkbox changes are written straight onto the model, and
 * `mCallBack` is told whether any row is now marked. After each bind the row's measured height is
 * stored on its model, and binding the last position fires `onCompleteMakeHeight`.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemNameCartBasketBinding
import com.fenlaza.pmobile3.extensions.updateMargin
import com.fenlaza.pmobile3.model.BasketOrderModel

/**
 * `isEditScreen` is mutable, but a change shows only on rows bound afterwards, for example after
 * `setList`.
 */
class NameCartAdapter(var isEditScreen: Boolean) :
    RecyclerView.Adapter<NameCartAdapter.NameCartViewHolder>() {
    /**
     * Receives true while at least one entry has `isDelete` set.
     */
    private var mCallBack: ((Boolean) -> Unit)? = null
    /**
     * One listener is shared by the row root and the fund name of every row. A new value takes
     * effect only on later binds.
     */
    var onClickItem: View.OnClickListener? = null
    /**
     * Can fire more than once, once each time the last position is bound.
     */
    private var onCompleteMakeHeight: (() -> Unit)? = null

    fun setCallback(callBack: ((Boolean) -> Unit)) {
        mCallBack = callBack
    }

    fun setCompleteViews(onComplete: (() -> Unit)) {
        onCompleteMakeHeight = onComplete
    }

    private var mListHistoryAlert: ArrayList<BasketOrderModel> = ArrayList()
    inner class NameCartViewHolder(val itemBinding: ItemNameCartBasketBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameCartViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return NameCartViewHolder(ItemNameCartBasketBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: NameCartViewHolder, position: Int) {
        val model: BasketOrderModel = mListHistoryAlert[position]
        holder.itemBinding.let { view ->
            view.root.setOnClickListener(onClickItem)
            if (isEditScreen) {
                // `getDimension` returns pixels as a float; `toInt` truncates it to a margin of
                // 7dp in edit mode and 4dp otherwise.
                view.tvFunds.updateMargin(view.root.context.resources.getDimension(R.dimen.dp7).toInt())
                view.cbItem.isVisible = true
                view.cardCounter.isVisible = false
            } else {
                view.tvFunds.updateMargin(view.root.context.resources.getDimension(R.dimen.dp4).toInt())
                view.cardCounter.isVisible = true
                view.cbItem.isVisible = false
            }
            // Checked after the mode switch, so a total row hides both controls in either mode.
            if (model.isTotal) {
                view.cbItem.isVisible = false
                view.cardCounter.isVisible = false
            }
            view.tvFunds.text = model.fundName
            view.tvFunds.setOnClickListener(onClickItem)
            view.tvProductCounter.text = "UT"
            // The old listener must be detached first. Otherwise setting `isChecked` on a recycled
            // checkbox would fire the previous row's listener and overwrite that model's
            // `isDelete`.
            view.cbItem.setOnCheckedChangeListener(null)
            view.cbItem.isChecked = model.isDelete
            view.cbItem.setOnCheckedChangeListener { _, isChecked ->
                model.isDelete = isChecked
                // Rescans the whole list on each toggle, so the result reflects every entry and
                // not just this one.
                mCallBack?.invoke(mListHistoryAlert.filter { it.isDelete }.isNotEmpty())
            }

            // The height is read in a posted runnable rather than during bind, when a freshly
            // inflated row has not been measured yet.
            view.root.post {
                model.heightLayout = view.root.measuredHeight
                // Compares against the last index. An empty list binds nothing, so the completion
                // callback never fires.
                if (position == mListHistoryAlert.size - 1) {
                    onCompleteMakeHeight?.invoke()
                }
            }
        }
    }

    override fun getItemCount() = mListHistoryAlert.size

    fun setList(list: ArrayList<BasketOrderModel>) {
        mListHistoryAlert = list
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, including any `isDelete` and `heightLayout` values written during
     * binding.
     */
    fun getData() = mListHistoryAlert
}
