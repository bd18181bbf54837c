/*
 * Shows market data subscriptions as expandable rows, and a checkbox lets the user select at most
 * one row whose item returns true from canCancel(). The selection and expanded flags live on the
 * MySubscription objects in dataList, so they stay with the data when holders are recycled. A
 * checkbox click flips those flags in select(), then marks the affected rows with SELECT_PAYLOAD
 * so that only their enabled state and alpha are refreshed. After that, onClickSelect reports the
 * clicked item. A full bind fills in the text and status colour, picks which date groups to show
 * from the status, and restores the expanded state. isThereItemSelected and getSelectedItem read
 * the selection by scanning dataList.
 */
package com.fenlaza.pmobile3.adapter.marketlivedata

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.common.adapter.BaseAdapter
import com.fenlaza.pmobile3.common.adapter.BaseVH
import com.fenlaza.pmobile3.databinding.ItemMySubscribeMarketDataBinding
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.extensions.glide.setImageExpanded
import com.fenlaza.pmobile3.model.marketdata.domain.MySubscribeMarketDataStatus
import com.fenlaza.pmobile3.model.marketdata.domain.MySubscription
import com.fenlaza.pmobile3.utils.convertStringToStringDate
import java.util.Locale

class MySubscriptionsMarketDataAdapter : BaseAdapter() {

    override fun getLayoutResource(viewType: Int): Int {
        return R.layout.item_my_subscribe_market_data
    }

    override fun onCreateViewHolder(viewType: Int, binding: ViewDataBinding): BaseVH<*> {
        return MySubscriptionsMarketDataVH(binding)
    }

    /**
     * The cast is unchecked, so every entry of dataList must be a MySubscription; the scans
     * further down make the same assumption.
     */
    override fun getDataAtPosition(position: Int): MySubscription {
        return dataList[position] as MySubscription
    }

    override fun submitList(dataList: List<Any>) {
        // If the new list equals the current one by List equality, the submission is skipped and
        // the existing rows are left untouched.
        if (dataList != this.dataList)
            super.submitList(dataList)
    }

    /**
     * It runs after select() has already flipped the flags, so the item it receives carries its
     * new isSelected value.
     */
    var onClickSelect: ((MySubscription) -> Unit)? = null


    inner class MySubscriptionsMarketDataVH(val binding: ViewDataBinding) :
        BaseVH<MySubscription>(binding) {
        val viewBinding = binding as ItemMySubscribeMarketDataBinding

        init {
            viewBinding.cbMySubscriptionsMarketDataSelect.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION means the row has no current adapter position, for example while it
                // is being removed, and dataList cannot be indexed with it.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getDataAtPosition(position)
                select(item)
                onClickSelect?.invoke(item)
            }
        }

        override fun onBind(data: MySubscription) {
            with(viewBinding) {
                // The checkbox stays usable only on the selected row or when nothing is selected.
                // For example, with row 2 selected, the checkbox on row 5 is disabled.
                cbMySubscriptionsMarketDataSelect.isEnabled = data.isSelected || !isThereItemSelected()
                root.setOnClickListener {
                    // Expanding is blocked only for a cancellable, unselected row while some other
                    // row is selected.
                    if (!data.canCancel() || data.isSelected || !isThereItemSelected()) {
                        // The flag is written onto the item so that the next full onBind restores
                        // the same expanded state.
                        data.isExpand = !data.isExpand
                        showExpand(data.isExpand)
                    }
                }
                // Dim cancellable rows while another row is selected
                root.alpha = if (data.isSelected || !data.canCancel() || data.isSelected || !isThereItemSelected())
                    1.0f
                else
                    0.5f


                cbMySubscriptionsMarketDataSelect.isChecked = data.isSelected
                if (data.canCancel()) {
                    cbMySubscriptionsMarketDataSelect.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the checkbox's layout space reserved on
                    // rows that cannot be cancelled.
                    cbMySubscriptionsMarketDataSelect.visibility = View.INVISIBLE
                }
                tvMySubscriptionsMarketDataName.text = data.name
                tvMySubscriptionsMarketDataStatus.text = data.statusValue
                tvMySubscriptionsMarketDataStatus.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        data.statusColor
                    )
                )

                // Only APPROVED subscriptions show the active and expiry dates; every other status
                // hides those groups whatever the item holds.
                when (data.statusSubscribe) {
                    MySubscribeMarketDataStatus.APPROVED -> {
                        showDateGroup(data.requestDate, subDateGroup, subDate, true)
                        showDateGroup(data.subDate, activeDateGroup, activeDate)
                        showDateGroup(data.expiredDate, expireDateGroup, expireDate)
                    }
                    else -> {
                        showDateGroup(data.requestDate, subDateGroup, subDate, true)
                        activeDateGroup.hide()
                        expireDateGroup.hide()
                    }
                }

                tvMySubscriptionsMarketDataRemark.text = data.remark
                showExpand(data.isExpand)
            }
        }

        private fun showExpand(isExpand: Boolean) {
            with(viewBinding) {
                btExpand.setImageExpanded(isExpand)
                ctContent.visibility = if (isExpand) View.VISIBLE else View.GONE
            }
        }

        private fun showDateGroup(
            text: String?,
            group: Group,
            textView: TextView,
            showFullDateTime: Boolean = false
        ) {
            // A null or empty text hides the whole Group instead of showing a blank value.
            if (text.isNotNullOrEmpty()) {
                group.show()
                // The input is parsed as yyyy-MM-dd HH:mm:ss.SSS and reformatted with US locale.
                // The full form adds a 12-hour time with an AM/PM marker, and the short form keeps
                // only month, day and year.
                textView.text = if (showFullDateTime) {
                    convertStringToStringDate(text!!,
                        "MMM dd yyyy hh:mm a",
                        Locale.US,
                        "yyyy-MM-dd HH:mm:ss.SSS"
                    )
                } else {
                    convertStringToStringDate(text!!,
                        "MMM dd yyyy",
                        Locale.US,
                        "yyyy-MM-dd HH:mm:ss.SSS"
                    )
                }
            } else {
                group.hide()
            }
        }

        override fun onBind(data: MySubscription, payload: List<Any>) {
            // Only the first payload is inspected, and any value other than SELECT_PAYLOAD leaves
            // the row as it is.
            val select = payload[0]
            when (select) {
                SELECT_PAYLOAD ->{
                    // Only the enabled state and alpha are refreshed here; text, dates and
                    // expanded state keep their last full bind.
                    viewBinding.cbMySubscriptionsMarketDataSelect.isEnabled = data.isSelected || !isThereItemSelected()
                    viewBinding.root.alpha = if (data.isSelected || !isThereItemSelected())
                        1.0f
                    else
                        0.5f
                }
            }

        }

        // Toggles the selection; with no other row selected, every cancellable row is refreshed,
        // otherwise the selection moves from the previously selected row to this one
        private fun select(data: MySubscription) {
            // This is read before any flag changes, so it is the row that was selected before this
            // click.
            val oldIndex = getOldIndex()
            val position = bindingAdapterPosition

            when (oldIndex) {
                // Nothing was selected, so this row becomes selected and every cancellable row is
                // redrawn, because all of them change from enabled to disabled.
                INVALID_INDEX -> {
                    data.isSelected = !data.isSelected
                    dataList.forEachIndexed { index, any ->
                        if ((any as MySubscription).canCancel()) {
                            notifyItemChanged(index, SELECT_PAYLOAD)
                        }
                    }
                }
                // Clicking the already selected row deselects it and redraws every cancellable
                // row, because all of them become enabled again.
                position -> {
                    data.isSelected = !data.isSelected
                    dataList.forEachIndexed { index, any ->
                        if ((any as MySubscription).canCancel()) {
                            notifyItemChanged(index, SELECT_PAYLOAD)
                        }
                    }
                }

                else -> {
                    // A different row was selected: it is cleared and this one is set. Only these
                    // two rows change, because the rest stay disabled either way.
                    getDataAtPosition(oldIndex).isSelected = !getDataAtPosition(oldIndex).isSelected
                    data.isSelected = !data.isSelected
                    notifyItemChanged(oldIndex, SELECT_PAYLOAD)
                    notifyItemChanged(position, SELECT_PAYLOAD)
                }
            }
        }

        /**
         * Returns the first selected index; because only one row can be selected at a time, it is
         * the only one.
         */
        private fun getOldIndex(): Int {
            dataList.forEachIndexed { index, any ->
                if ((any as MySubscription).isSelected)
                    return index
            }
            return INVALID_INDEX
        }


    }

    fun isThereItemSelected(): Boolean {
        // This is a linear scan, and each bind calls it, so every bind costs time in proportion to
        // the size of dataList.
        return dataList.any { (it as MySubscription).isSelected }
    }

    fun getSelectedItem() : MySubscription {
        // Expects one row to be selected: with none, find returns null and the cast to non-null
        // MySubscription throws.
        return dataList.find { (it as MySubscription).isSelected } as MySubscription
    }

    companion object{
        /**
         * This sentinel lies outside every valid list index, and getOldIndex returns it when no
         * row is selected.
         */
        const val INVALID_INDEX = -1
        /**
         * It tags selection-only changes, and the payload onBind acts only on this value.
         */
        const val SELECT_PAYLOAD = "SELECT_PAYLOAD"
    }
}
