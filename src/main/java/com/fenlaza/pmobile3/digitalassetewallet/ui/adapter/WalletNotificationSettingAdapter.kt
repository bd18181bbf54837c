package com.fenlaza.pmobile3.digitalassetewallet.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemWalletNotificationSettingBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications.WalletNotificationSetting

/**
 * WalletNotificationSettingAdapter class using to display the resources of list Wallet Notification Setting.
 *
 * */
class WalletNotificationSettingAdapter : RecyclerView.Adapter<WalletNotificationSettingAdapter.WalletNotificationSettingViewHolder>() {
    private var walletNotificationSettings: ArrayList<WalletNotificationSetting> = arrayListOf()
    var onClickSwitchItem: ((key: String, status: Boolean) -> Unit) = { _, _ -> }
    override fun getItemCount(): Int = walletNotificationSettings.size

    /**
     * Wallet Notification Settings Item View Holder
     *
     * @property itemBinding: [ItemWalletNotificationSettingBinding] - The resources of item views.
     * */
    inner class WalletNotificationSettingViewHolder(var itemBinding : ItemWalletNotificationSettingBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletNotificationSettingViewHolder {
        val binding = ItemWalletNotificationSettingBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
        return WalletNotificationSettingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WalletNotificationSettingViewHolder, position: Int) {
        val item = walletNotificationSettings[position]
        val itemBinding = holder.itemBinding
        itemBinding.tvWalletSettingLabel.text = item.display
        // A null value shows the switch off.
        itemBinding.switchWalletSetting.isChecked = item.value == true
        // The switch has already toggled when this runs, so isChecked is the new state. A null key
        // is sent as an empty string. The item's value is not written here, so getNotifySettings
        // reflects a tap only if the callback updates it.
        itemBinding.switchWalletSetting.setOnClickListener {
            onClickSwitchItem.invoke(item.key.orEmpty(), itemBinding.switchWalletSetting.isChecked)
        }
        addChildWalletSetting(position, itemBinding)
    }

    /**
     * Set margin top for wallet notification setting list
     *
     * @param view: View - The view to add margin top.
     * @param margin: - The value of margin top.
     * */
    private fun setMarginTop(view: View, margin: Int) {
        // Fresh params replace any existing ones, so the width is forced to match_parent and every
        // margin except the top one is reset to 0.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, margin, 0, 0)
        view.layoutParams = params
    }

    /**
     * Check is add margin item
     *
     * @param position: The position item in the list.
     * @return Boolean - Is add margin top or not.
     * */
    private fun isAddMarginItem(position: Int): Boolean {
        // isParent is true when the item has no sub-settings. The first row never gets a margin. A
        // row with sub-settings always does, and a row without them does only if the row before
        // has some. For example, [A(subs), B, C] gives A 0, B 4dp, C 0.
        val isParent = walletNotificationSettings[position].subSettings.isNullOrEmpty()
        if (position > 0) {
            if (!isParent) return true
            if (isParent) {
                return !walletNotificationSettings[position -1].subSettings.isNullOrEmpty()
            }
        }
        return false
    }

    /**
     * Add child wallet notification setting
     *
     * @param position: The position item in the list.
     * @param viewBinding: ViewBinding - The item view binding resources.
     * */
    private fun addChildWalletSetting(position: Int, viewBinding: ItemWalletNotificationSettingBinding?) {
        val item = walletNotificationSettings[position]
        viewBinding?.run {
            // The margin is recomputed on every bind because a recycled row may carry the previous
            // item's margin.
            setMarginTop(this.root, this.root.resources.getDimensionPixelOffset(if (isAddMarginItem(position)) R.dimen.dp4 else R.dimen.dp0))
            // Clearing first stops recycled rows from piling up sub-rows left by earlier items.
            llSubSetting.removeAllViews()
            item.subSettings?.forEach { subSetting ->
                val binding = ItemWalletNotificationSettingBinding.inflate(LayoutInflater.from((this.root.context)))
                binding.tvWalletSettingLabel.text = subSetting.display
                // The 25dp left padding indents sub-settings under their parent. The float
                // dimension is truncated to whole pixels.
                binding.tvWalletSettingLabel.setPadding(
                    binding.root.resources.getDimension(R.dimen.dp25).toInt(), 0, 0, 0
                )
                binding.switchWalletSetting.isChecked = subSetting.value == true
                binding.switchWalletSetting.setOnClickListener {
                    onClickSwitchItem.invoke(subSetting.key.orEmpty(), binding.switchWalletSetting.isChecked)
                }
                this.llSubSetting.addView(binding.root)
            }
        }
    }

    /**
     * Set list for Wallet Notification Setting Adapter
     *
     * @param list: ArrayList<[WalletNotificationSetting]> - The list to be displayed.
     * */
    fun setList(list: ArrayList<WalletNotificationSetting>) {
        // The caller's list is kept by reference, so setVisibleAllSettings also changes the
        // caller's objects.
        walletNotificationSettings = list
        notifyDataSetChanged()
    }

    /**
     * Switch on off for list
     *
     * @param isEnabled: Boolean - The status for set item.
     * */
    fun setVisibleAllSettings(isEnabled: Boolean) {
        // This mutates the items in place. The list returned by getNotifySettings and the one
        // passed to setList both see the new values.
        walletNotificationSettings.forEach {
            it.value = isEnabled
            it.subSettings?.forEach {value ->
                value.value = isEnabled
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Get all wallet notification value
     *
     * @return ArrayList<[WalletNotificationSetting]> - The wallet notification setting list.
     * */
    fun getNotifySettings(): ArrayList<WalletNotificationSetting> = walletNotificationSettings
}
