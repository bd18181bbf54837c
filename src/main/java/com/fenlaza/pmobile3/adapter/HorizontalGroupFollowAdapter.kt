/*
 * Wraps a horizontal group list in a one-row outer adapter: getItemCount is fixed at 1, and that
 * holder hosts a nested RecyclerView backed by ListGroupHorizontalAdapter. callDataListGroup
 * replaces the list, show-more flag and count, then rebinds. Each full bind passes that state to
 * the inner adapter and re-attaches the browse, detail and list-group callbacks. A non-empty
 * payload skips the full bind and only resets the browse label text.
 */
package com.fenlaza.pmobile3.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutItemGroupHorizontalBinding
import com.fenlaza.pmobile3.model.ResponseGroup

class HorizontalGroupFollowAdapter : RecyclerView.Adapter<HorizontalGroupFollowAdapter.GroupHorizontalViewHolder>() {
    private var mGroupTabHorizontalModel: MutableList<ResponseGroup> = mutableListOf()
    private var mIsShowMoreImage: Boolean = false
    var context: Context? = null
    private var numberGroup = 0

    companion object {
        /**
         * onBindViewHolder never compares payloads against this value, so any non-empty payload
         * takes the label-only path.
         */
        const val CHANGE_LANGUAGE = "payload_change_language"
    }
    var onClickBrowseOtherGroup: (() -> Unit)? = null
    var onClickDetailGroup: ((ResponseGroup) -> Unit)? = null
    var onClickListGroup: (() -> Unit)? = null

    fun callDataListGroup(list: MutableList<ResponseGroup>, isShowMore: Boolean, number: Int) {
        // Stores the caller's list reference without copying it.
        mGroupTabHorizontalModel = list
        mIsShowMoreImage = isShowMore
        numberGroup = number
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHorizontalViewHolder {
        val binding = LayoutItemGroupHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupHorizontalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupHorizontalViewHolder, position: Int) {
        // Position is ignored because the single row always shows the whole list.
        holder.bindGroup(mGroupTabHorizontalModel, mIsShowMoreImage, numberGroup)
    }

    override fun onBindViewHolder(holder: GroupHorizontalViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list falls through to the base implementation, which runs the
        // two-argument onBindViewHolder for a full bind.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Payload update: only refresh the localized label
            holder.binding.tvBrowseOthersGroup.text =
                (context ?: holder.binding.root.context)?.getString(R.string.browseOtherGroups)
        }
    }

    /**
     * Same effect as assigning onClickBrowseOtherGroup directly.
     */
    fun setCallbackBrowseOtherGroup(callback: () -> Unit) {
        onClickBrowseOtherGroup = callback
    }

    override fun getItemCount(): Int = 1
    inner class GroupHorizontalViewHolder(var binding: LayoutItemGroupHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once with the holder and reused across binds.
         */
        private val adapterGroup = ListGroupHorizontalAdapter()
        fun bindGroup(
            group: MutableList<ResponseGroup>,
            mIsShowMoreImage: Boolean,
            number: Int
        ) {
            binding.apply {
                rcvListGroup.apply {
                    // A new LinearLayoutManager and the adapter are set again on every bind.
                    layoutManager =
                        LinearLayoutManager(
                            root.context,
                            LinearLayoutManager.HORIZONTAL, false
                        )
                    adapter = adapterGroup
                }
                // Reads the property at tap time, so a callback set after binding still applies.
                tvBrowseOthersGroup.setOnClickListener { onClickBrowseOtherGroup?.invoke() }
                adapterGroup.setListGroupHorizontal(group, mIsShowMoreImage, number)
                bindCallback()
            }
        }

        /**
         * Detail and list callbacks reach the inner adapter only if non-null at bind time; setting
         * them later needs another bind, such as through callDataListGroup.
         */
        private fun bindCallback() {
            onClickDetailGroup?.let {
                adapterGroup.setShowGroupCallBack(it)
            }
            onClickListGroup?.let {
                adapterGroup.callListGroup(it)
            }
        }
    }
}
