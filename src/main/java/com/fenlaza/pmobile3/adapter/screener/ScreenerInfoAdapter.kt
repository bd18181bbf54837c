/*
 * Shows a list of screeners, each row with a title, a description and a nested list of filter
 * groups, and switches between browsing and editing. Each row is a ScreenerInfoVHData wrapper that
 * pairs a model with a selection flag kept only in this adapter. setEditMode rebinds every row so
 * handleButtonEdit can swap the next button for the edit button and delete checkbox. Ticking boxes
 * reports getItemSelected through onSelectItem. Rows can be removed by model or by id, or renamed
 * in place through updateItemInfo.
 */
package com.fenlaza.pmobile3.adapter.screener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemScreenerInfoBinding
import com.fenlaza.pmobile3.extensions.updateMargin
import com.fenlaza.pmobile3.model.screener.ScreenerInfoResModel
import java.util.LinkedList

class ScreenerInfoAdapter : RecyclerView.Adapter<ScreenerInfoAdapter.ScreenerViewHolder>() {

    /**
     * Copied into a row's FilterInfoAdapter when that row is bound, so a change reaches only rows
     * bound afterwards.
     */
    var isPoems = false

    private var isEdit = false
    private var dataList: MutableList<ScreenerInfoVHData> = mutableListOf()

    var onNotifyEmptyData : (()->Unit)? = null
    var onEditItem: ((Int, ScreenerInfoResModel) -> Unit)? = null
    var onSelectItem: ((List<ScreenerInfoResModel>) -> Unit)? = null
    var onViewDetailItem: ((ScreenerInfoResModel) -> Unit)? = null

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreenerViewHolder {
        return ScreenerViewHolder(
            ItemScreenerInfoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ScreenerViewHolder, position: Int) {
        holder.bindData(dataList[position])
        // Applied on every bind because a reused holder would otherwise keep the button layout of
        // the row it showed before.
        holder.binding.handleButtonEdit(isEdit)
    }

    fun setEditMode(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }

    /**
     * Wraps each model anew, so every selection flag is false again after a reload.
     */
    fun setData(list: List<ScreenerInfoResModel>) {
        dataList = list.map {
            ScreenerInfoVHData(it)
        }.toMutableList()

        notifyDataSetChanged()
    }

    /**
     * Changes the model object that setData received, then rebinds only that row.
     */
    fun updateItemInfo(editPosition: Int, nameScreener: String, descScreener: String) {
        dataList[editPosition].getScreenerInfoRes().screenerName = nameScreener
        dataList[editPosition].getScreenerInfoRes().screenerDesc = descScreener
        notifyItemChanged(editPosition)
    }

    fun removeListData(list: List<ScreenerInfoResModel>) {
        list.forEach {
            removeData(it)
        }
        // Only this removal path fires onNotifyEmptyData; removeByIds does not.
        if (dataList.isEmpty()) onNotifyEmptyData?.invoke()
    }

    /**
     * Walks rows from the end so a removal never shifts a row still to be visited. Each id is used
     * up on its first match, so it removes at most one row, the last one carrying it. Example: ids
     * [5, 7, 9] with idList [7]: i=2 misses, i=1 matches, removes row 1 and empties the list, so
     * row 0 is never checked.
     */
    fun removeByIds(idList: List<Int>) {
        val list = LinkedList(idList)

        for (i in dataList.size - 1 downTo 0) {

            val indexFound = list.indexOf(dataList[i].getScreenerInfoRes().screenerId)
            // indexOf gives -1 for an id not in the list, which this range rejects.
            if (indexFound in (0 until list.size)) {
                dataList.removeAt(i)
                notifyItemRemoved(i)
                list.removeAt(indexFound)
                if (list.isEmpty()) break
            }
        }
    }

    private fun removeData(model: ScreenerInfoResModel) {
        val indexData = dataList.indexOfFirst { it.getScreenerInfoRes().screenerId == model.screenerId }
        dataList.removeAt(indexData)
        notifyItemRemoved(indexData)
        // Rebinds every row from the removed index onward, since their positions have shifted by
        // one.
        notifyItemRangeChanged(indexData, itemCount)
    }

    /**
     * Models of ticked rows, in list order; empty when none are ticked.
     */
    fun getItemSelected() : MutableList<ScreenerInfoResModel> {
        return dataList.filter {
            it.isSelect
        }.map {
            it.getScreenerInfoRes()
        }.toMutableList()
    }


    inner class ScreenerViewHolder(val binding: ItemScreenerInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set once per holder, so each listener reads bindingAdapterPosition at click time to find
         * the row the holder currently shows.
         */
        init {
            binding.clScreenerInfoRoot.setOnClickListener {
                onViewDetailItem?.invoke(dataList[bindingAdapterPosition].getScreenerInfoRes())
            }

            binding.rvScreenerInfoFilterGroup.setOnClickListener{
                onViewDetailItem?.invoke(dataList[bindingAdapterPosition].getScreenerInfoRes())
            }

            binding.btScreenInfoEdit.setOnClickListener {
                onEditItem?.invoke(bindingAdapterPosition, dataList[bindingAdapterPosition].getScreenerInfoRes())
            }

            // Also fires when bindData sets isChecked to a different value, which writes that same
            // flag back and reports the selection again.
            binding.cbScreenInfoDelete.setOnCheckedChangeListener { _, isChecked ->
                dataList[bindingAdapterPosition].apply {
                    isSelect = isChecked
                }
                onSelectItem?.invoke(getItemSelected())
            }
        }

        fun bindData(model: ScreenerInfoVHData) {
            // Builds a fresh nested adapter on each bind, whose root click opens the same detail
            // as tapping the row.
            FilterInfoAdapter().apply {
                onClickRoot = {
                    onViewDetailItem?.invoke(dataList[bindingAdapterPosition].getScreenerInfoRes())
                }

                isPoems = this@ScreenerInfoAdapter.isPoems
            }.run {
                context = binding.root.context
                setData(model.getScreenerInfoRes().filterGroups.toMutableList())

                binding.apply {
                    tvScreenInfoTitle.text = model.getScreenerInfoRes().screenerName
                    tvScreenInfoDesc.text = model.getScreenerInfoRes().screenerDesc

                    rvScreenerInfoFilterGroup.adapter = this@run
                    cbScreenInfoDelete.isChecked = model.isSelect
                }
            }
        }
    }

    private fun ItemScreenerInfoBinding.handleButtonEdit(isEdit: Boolean) {
        cbScreenInfoDelete.isVisible = isEdit
        btScreenInfoEdit.isVisible = isEdit
        btScreenInfoNext.isVisible = !isEdit
        // The start margin grows from dp16 to dp45 in edit mode, the mode in which the checkbox is
        // shown.
        clScreenInfoContent.updateMargin(root.context.resources.getDimensionPixelOffset(
            if (isEdit) R.dimen.dp45 else R.dimen.dp16
        ), 0, 0, 0)
        clScreenInfoContent.run {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            // Ends the row at whichever of the edit or next button is visible in the current mode.
            constraintSet.connect(clScreenerInfoRoot.id, ConstraintSet.END, if (isEdit) btScreenInfoEdit.id else btScreenInfoNext.id, ConstraintSet.START, 0)
            constraintSet.applyTo(this)
        }
    }

    /**
     * isSelect lives here rather than on the model, so setData discards it.
     */
    inner class ScreenerInfoVHData(val data: ScreenerInfoResModel) {
        var isSelect: Boolean = false
        fun getScreenerInfoRes(): ScreenerInfoResModel {
            return data
        }
    }
}
