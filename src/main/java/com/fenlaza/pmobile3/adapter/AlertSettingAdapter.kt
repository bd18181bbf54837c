/*
 * Renders a list of alert settings as rows with a switch each, with nested rows for any sub
 * settings. setList replaces the whole list and redraws everything. onBindViewHolder treats
 * position 0 as a header with a back icon and a link-styled title, and every later row as a plain
 * setting. Toggling any switch, top-level or nested, reports the key and the new checked state
 * through the callback from setCallback. The back icon calls the one from setCallBackPress. When
 * the first row has key "All" and is off, the header's sub settings and every later setting row
 * are hidden.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.MeAlertSetting
import com.fenlaza.pmobile3.databinding.ItemInboxSettingBinding
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.invisibleIf
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.model.AlertSetting
import com.fenlaza.pmobile3.utils.spannable.setLinkSpanText
import com.fenlaza.pmobile3.utils.spannable.withLinkAlertsSetting

class AlertSettingAdapter: RecyclerView.Adapter<AlertSettingAdapter.AlertSettingViewHolder>() {
    /**
     * setList keeps the caller's list itself rather than a copy.
     */
    private var mListInboxSetting = ArrayList<AlertSetting>()
    private var mCallBackPress: (() -> Unit)? = null
    private var mCallback: ((String, Boolean) -> Unit)? = null
    /**
     * Set from the header row's value when position 0 binds and read by every row bound after it,
     * so it reflects the header only once position 0 has been bound.
     */
    private var isHideSubSetting = false

    fun setList(list: ArrayList<AlertSetting>) {
        mListInboxSetting = list
        notifyDataSetChanged()
    }

    fun setCallBackPress(callBackPress: () -> Unit) {
        this.mCallBackPress = callBackPress
    }

    fun setCallback(callback: (String, Boolean) -> Unit) {
        this.mCallback = callback
    }

    override fun getItemViewType(position: Int): Int {
        // The type decides in onBindViewHolder whether a row is filled in at all; rows of any
        // other type are left unbound.
        return this.mListInboxSetting[position].type
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertSettingViewHolder {
        // Casting the parent's context to Activity means the RecyclerView must have an Activity
        // context, or this throws ClassCastException. Every view type gets the same layout.
        val layoutInflater = (parent.context as Activity).layoutInflater
        val binding: ViewBinding
        binding = ItemInboxSettingBinding.inflate(layoutInflater, parent, false)
        return AlertSettingViewHolder(binding)
    }

    private fun setMarginTop(view: View, marginTop: Int) {
        // Replaces the view's layout params outright, so any width, height or side margins from
        // XML become full width, wrap height and this top margin only.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, marginTop, 0, 0)
        }
        view.layoutParams = params
    }

    // Extra top margin for the first setting row and around rows that have sub settings.
    private fun isAddMarginItem(position: Int): Boolean {
        // With rows [header, A, B with sub settings, C], A gets the larger margin as position 1, B
        // because it has sub settings, and C because B before it has them. The header at position
        // 0 never does. A null subSettings counts as empty.
        val isEndChild = this.mListInboxSetting[position].subSettings.isNullOrEmpty()
        return if (position == 1) {
            true
        } else if (position > 1) {
            if (!isEndChild) {
                true
            } else if (isEndChild && !this.mListInboxSetting[position - 1].subSettings.isNullOrEmpty()) {
                true
            } else false
        } else false
    }

    override fun onBindViewHolder(holder: AlertSettingViewHolder, position: Int) {
        val item = this.mListInboxSetting[position]
        if (item.type == MeAlertSetting.SETTING_TYPE.viewType) {
            val binding = holder.itemBinding as ItemInboxSettingBinding
            this.setMarginTop(
                binding.root,
                binding.root.resources.getDimensionPixelOffset(
                    if (this.isAddMarginItem(position)) R.dimen.dp4 else R.dimen.dp1
                )
            )

            if (position < 1) {
                binding.imgIconBack.show()
                binding.imgIconBack.setOnClickListener {
                    this.mCallBackPress?.invoke()
                }

                val actionTitle =
                    SpannableStringBuilder().withLinkAlertsSetting(
                        binding.root.context,
                        binding.root.context.getString(R.string.alertLabel)
                    ) {

                    }
                binding.tvInBoxSetting.setLinkSpanText(actionTitle)

                // Stored for the rows bound after this one.
                this.isHideSubSetting = !item.value

                // The header itself stays visible; its sub-setting container is hidden only when
                // the header is the "All" setting and it is switched off.
                this.onHideSwitchModeIfNeed(
                    binding,
                    isHideSettingMode = false,
                    isHideSubSettingMode = if (ALL_ALERT == item.key) {
                        !item.value
                    } else false
                )
            } else {
                binding.imgIconBack.invisibleIf(this.isHideSubSetting)
                // The display text is shown as is, with an asterisk appended only when it equals
                // "Order Alerts" exactly.
                binding.tvInBoxSetting.text = "${item.display}${
                    if (item.display.equals(VALUE_ORDER_ALERTS)) "*" else ""
                }"
                binding.tvInBoxSetting.setPadding(
                    binding.root.resources.getDimensionPixelOffset(R.dimen.dp16), 0, 0, 0
                )
                binding.imgIconBack.hide()
                // Non-header rows look at the first list item rather than at themselves: if it is
                // "All" and off, both this row and its sub settings are hidden. A null key on the
                // first item counts as not "All".
                val isHideView = (this.mListInboxSetting.firstOrNull()?.key ?: "") == ALL_ALERT
                val isAllAlertHasOffValue = if (isHideView) {
                    !(this.mListInboxSetting.firstOrNull()?.value ?: false)
                } else false

                this.onHideSwitchModeIfNeed(
                    binding,
                    isHideSettingMode = isAllAlertHasOffValue,
                    isHideSubSettingMode = isAllAlertHasOffValue,
                )
            }
            // Sub rows are rebuilt on every bind, because a recycled holder may still carry
            // children from another item.
            this.addChildInboxSetting(position, binding)
            binding.switchInboxSetting.run {
                this.isChecked = item.value

                this.setOnClickListener {
                    // The reported state is computed from item.value as bound, not from the
                    // switch's current state, and the item is left unchanged here. A null key is
                    // sent as an empty string.
                    this.isChecked = !item.value
                    this@AlertSettingAdapter.mCallback?.invoke(
                        item.key ?: "", binding.switchInboxSetting.isChecked)
                }
            }
        }
    }

    private fun onHideSwitchModeIfNeed(
        binding: ItemInboxSettingBinding,
        isHideSettingMode: Boolean,
        isHideSubSettingMode: Boolean,
    ) {
        binding.clInboxSetting.visibility = if (isHideSettingMode) View.GONE else View.VISIBLE
        binding.llSubInboxSetting.visibility = if (isHideSubSettingMode) View.GONE else View.VISIBLE
    }

    private fun addChildInboxSetting(position: Int, viewBinding: ItemInboxSettingBinding?) {
        val item = this.mListInboxSetting[position]

        viewBinding?.let {
            // Clearing first stops children from an earlier bind of this recycled row from piling
            // up.
            it.llSubInboxSetting.removeAllViews()
            item.subSettings?.forEach { subItem ->
                val subBinding =
                    ItemInboxSettingBinding.inflate(LayoutInflater.from(viewBinding.root.context))
                subBinding.root.apply {
                    setMarginTop(
                        this,
                        subBinding.root.resources.getDimensionPixelOffset(R.dimen.dp1)
                    )
                }
                subBinding.tvInBoxSetting.run {
                    this.text = subItem.display

                    // Sub rows are indented by dp25, deeper than the dp16 used for non-header
                    // top-level rows.
                    this.setPadding(
                        subBinding.root.resources.getDimension(R.dimen.dp25).toInt(),
                        0, 0, 0
                    )
                }

                subBinding.switchInboxSetting.run {
                    this.isChecked = subItem.value

                    this.setOnClickListener {
                        // Same rule as the parent switch: the new state is the inverse of
                        // subItem.value as bound, and the key is sent as is.
                        this.isChecked = !subItem.value
                        this@AlertSettingAdapter.mCallback?.invoke(
                            subItem.key, subBinding.switchInboxSetting.isChecked)
                    }
                }

                it.llSubInboxSetting.addView(subBinding.root)
            }
        }
    }

    override fun getItemCount(): Int = this.mListInboxSetting.size

    companion object {
        /**
         * Compared against the first item's key to decide whether the header acts as a master
         * switch for the rows below it.
         */
        const val ALL_ALERT = "All"
        const val VALUE_ORDER_ALERTS = "Order Alerts"
    }

    inner class AlertSettingViewHolder(
        var itemBinding: ViewBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

    }
}
