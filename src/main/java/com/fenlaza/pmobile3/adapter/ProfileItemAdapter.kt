/*
 * Binds profile menu entries into rows with an icon and a label, plus an unread-count badge on the
 * notification-centre row. The host supplies rows through setList and a click handler through
 * setCallback. It pushes counts through updateNotifyCountAlert, which stores the count and rebinds
 * just that row. Each bind styles the row from its type and enabled flag, then wires a click that
 * reports the type, or logs an event and toggles a tooltip for a disabled fractional opt-in row.
 * Last, it hands the row to onViewHolderBound.
 */
package com.fenlaza.pmobile3.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.ProfileItemType
import com.fenlaza.pmobile3.databinding.ItemProfileBinding
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.model.ProfileItemModel
import com.fenlaza.pmobile3.ui.customview.customtooltip.CustomTooltipManager

class ProfileItemAdapter : RecyclerView.Adapter<ProfileItemAdapter.ProfileItemViewHolder>() {

    /**
     * Replaced as a whole by setList rather than changed in place.
     */
    private var mListProfileItem: ArrayList<ProfileItemModel> = arrayListOf()
    private var mCallback: ((ProfileItemType) -> Unit)? = null
    /**
     * Shared by every bind, but only the notification-centre row reads it, and zero hides its
     * badge.
     */
    private var mCountAlertProfile: Int = 0

    /**
     * Runs at the very end of each bind, after the adapter's own styling, so a host can adjust or
     * override the row; the default does nothing.
     */
    var onViewHolderBound: (ProfileItemModel, ProfileItemViewHolder, Int) -> Unit =
        { _, _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemProfileBinding = ItemProfileBinding.inflate(inflater, parent, false)
        return ProfileItemViewHolder(itemProfileBinding)
    }

    fun setList(list: ArrayList<ProfileItemModel>) {
        // Copies the list so later edits to the caller's list cannot change rows without a
        // matching notify.
        mListProfileItem = ArrayList(list)
        notifyDataSetChanged()
    }

    fun setCallback(callback: (ProfileItemType) -> Unit) {
        this.mCallback = callback
    }

    fun updateNotifyCountAlert(context: Context, count: Int?) {
        // A null count leaves the stored count and all rows untouched.
        count ?: return
        mCountAlertProfile = count
        val index = mListProfileItem.indexOfFirst {
            it.type == ProfileItemType.NOTIFICATION_CENTRE
        }
        // Rebinds only the first notification-centre row rather than the whole list.
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int {
        return mListProfileItem.size
    }

    override fun onBindViewHolder(holder: ProfileItemViewHolder, position: Int) {
        val model = mListProfileItem[position]
        val itemBinding = holder.itemBinding

        if (model.type == ProfileItemType.NOTIFICATION_CENTRE) {
            itemBinding.cvTotalNotification.isVisible = mCountAlertProfile != 0
            // The badge text is capped: a count of 42 shows "42", while 150 shows the
            // notifyCountMaxLabel string.
            itemBinding.tvTotalNotificationUnread.text = if (mCountAlertProfile > 99)
                itemBinding.root.context.getString(R.string.notifyCountMaxLabel) else
                mCountAlertProfile.toString()
        } else {
            // Holders are recycled, so the badge must be hidden explicitly for every other type.
            itemBinding.cvTotalNotification.isVisible = false
        }

        if (model.isEnabled) {
            itemBinding.ivIconProfile.alpha = 1f
            itemBinding.tvItemProfile.alpha = 1f
        } else {
            // Disabled rows are only dimmed to 40% opacity and stay clickable.
            itemBinding.ivIconProfile.alpha = 0.4f
            itemBinding.tvItemProfile.alpha = 0.4f
        }

        // Any exception from setting the icon is swallowed so the rest of the row still binds; a
        // null drawableId leaves the image view as it was.
        kotlin.runCatching {
            model.type.drawableId?.let { it1 -> itemBinding.ivIconProfile.setImageResource(it1) }
        }
        itemBinding.tvItemProfile.setText(model.type.stringId)
        itemBinding.root.setOnSafeClick {
            // A disabled fractional opt-in item shows a tooltip instead of triggering the callback
            if (model.type == ProfileItemType.FRACTIONAL_OPT_IN && !model.isEnabled) {
                AppsflyerManager.sendEvent(
                    itemBinding.root.context, "me_fractional_registered_user",
                    hashMapOf()
                )

                CustomTooltipManager.toggleTooltipFromView(itemBinding.root,
                    itemBinding.root.context.getString(R.string.fractional_share_tool_tip_me_tab),
                    tipModel = CustomTooltipManager.TooltipBehaviorModel(
                        isWrapContent = true,
                        isAutoShowCountFlag = false,
                        bubbleColor = ContextCompat.getColor(
                            itemBinding.root.context, R.color.colorFractionalSharesTooltip
                        ),
                        rippleColor = ContextCompat.getColor(
                            itemBinding.root.context, R.color.colorFractionalSharesTooltip
                        ),
                        textColor = -1
                    )
                )

            } else {
                // Disabled rows of any other type still reach the callback.
                mCallback?.invoke(model.type)
            }
        }

        onViewHolderBound.invoke(model, holder, position)
    }

    inner class ProfileItemViewHolder(val itemBinding: ItemProfileBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
