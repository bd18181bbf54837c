/*
 * Lists inbox notification settings, each shown as a labelled switch, with its sub-settings built
 * as extra switch rows inside the same item. Both levels report a tap to the callback with the
 * parent item's key and the switch's new state. The third argument is the top-level item's
 * messageType or the sub-setting's own key. setVisibleAllSettings and getNotifySettings work on
 * the very list given to setList, so flags changed there are what callers read back.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemInboxSettingBinding
import com.fenlaza.pmobile3.model.InboxSetting

class AlertInboxAdapter : RecyclerView.Adapter<AlertInboxAdapter.InboxSettingViewHolder>() {

    private var mListInboxSetting = ArrayList<InboxSetting>()

    private var mCallback: ((alertKey: String, isVisible: Boolean, messageType: String) -> Unit)? =
        null

    fun setList(list: ArrayList<InboxSetting>) {
        this.mListInboxSetting = list
        notifyDataSetChanged()
    }

    fun setCallback(callback: (alertKey: String, isVisible: Boolean, messageType: String) -> Unit) {
        this.mCallback = callback
    }

    fun setVisibleAllSettings(isEnabled: Boolean) {
        // Only top-level values change here, and sub-setting values are left as they were.
        mListInboxSetting.forEach {
            it.value = isEnabled
        }
        notifyDataSetChanged()
    }

    fun getNotifySettings(): ArrayList<InboxSetting> {
        return mListInboxSetting
    }

    inner class InboxSettingViewHolder(var itemBinding: ItemInboxSettingBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxSettingViewHolder {
        /**
         * Requires the parent's context to be an Activity, since it is cast to one to reach its
         * layout inflater.
         */
        val view: ItemInboxSettingBinding =
            ItemInboxSettingBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
        return InboxSettingViewHolder(view)
    }

    override fun onBindViewHolder(holder: InboxSettingViewHolder, position: Int) {
        val item = mListInboxSetting[position]

        // Items whose display equals YOUR_MESSAGES get their label from string resources instead
        // of the raw text.
        holder.itemBinding.tvInBoxSetting.text = if (item.display == YOUR_MESSAGES) {
            holder.itemBinding.root.context.getString(R.string.latestUpdates)
        } else item.display

        holder.itemBinding.switchInboxSetting.isChecked = item.value
        holder.itemBinding.switchInboxSetting.setOnClickListener {
            // The new state is the inverse of the model's value, not of the switch's current
            // state, and the adapter does not store it back into item.value.
            holder.itemBinding.switchInboxSetting.isChecked = !(item.value)
            mCallback?.invoke(
                item.key ?: "",
                holder.itemBinding.switchInboxSetting.isChecked,
                item.messageType.toString()
            )
        }

        addChildInboxSetting(position, holder.itemBinding)
    }

    private fun setMarginTop(view: View, margin: Int) {
        // Fresh params replace whatever the view had, so the row is always match-parent wide and
        // content-high.
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, margin, 0, 0)
        view.layoutParams = layoutParams
    }


    // Larger top margin for items with sub settings and for items that follow one
    private fun isAddMarginItem(position: Int): Boolean {
        val isCurrentListSettingEmpty = mListInboxSetting[position].subSettings.isNullOrEmpty()

        // Position 0 never gets the larger margin. Example: with sub-settings only at index 1,
        // index 1 returns true because of its own list, index 2 returns true because of its
        // predecessor, and index 3 returns false.
        if (position > 0) {
            if (!isCurrentListSettingEmpty) {
                return true
            } else {
                val isPreviousListSettingEmpty =
                    mListInboxSetting[position - 1].subSettings.isNullOrEmpty()
                if (!isPreviousListSettingEmpty) {
                    return true
                }
            }
        }
        return false
    }

    private fun addChildInboxSetting(position: Int, viewBinding: ItemInboxSettingBinding?) {
        val item = mListInboxSetting[position]
        if (viewBinding != null) {
            setMarginTop(
                viewBinding.root,
                viewBinding.root.resources.getDimensionPixelOffset(
                    if (isAddMarginItem(position)) R.dimen.dp4 else R.dimen.dp1
                )
            )

            // Recycled holders still carry the sub rows of their previous item, so they are
            // cleared before rebuilding to avoid duplicates.
            viewBinding.llSubInboxSetting.removeAllViews()
            item.subSettings?.forEach { subSetting ->
                val binding: ItemInboxSettingBinding = ItemInboxSettingBinding.inflate(
                    LayoutInflater.from(viewBinding.root.context)
                )
                binding.tvInBoxSetting.text = subSetting.display
                // Indents the sub-setting label by 25dp, and the other padding sides are set to
                // zero.
                binding.tvInBoxSetting.setPadding(
                    binding.root.resources.getDimension(R.dimen.dp25).toInt(), 0, 0, 0
                )

                binding.switchInboxSetting.isChecked = subSetting.value
                binding.switchInboxSetting.setOnClickListener {
                    binding.switchInboxSetting.isChecked = !(subSetting.value)
                    mCallback?.invoke(
                        item.key ?: "",
                        binding.switchInboxSetting.isChecked,
                        subSetting.key
                    )
                }

                viewBinding.llSubInboxSetting.addView(binding.root)
            }
        }
    }

    override fun getItemCount(): Int {
        return mListInboxSetting.size
    }


    companion object {
        const val YOUR_MESSAGES = "Your Messages"
    }

}
