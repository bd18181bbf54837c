/*
 * Shows each notification category with an optional icon, a title chosen by type and a count
 * badge. setData stores the caller's list by reference. updateNotifyCount changes one model's
 * count in place and redraws that position. Tapping a row reports its category type through the
 * callback set by setCallback.
 */
package com.fenlaza.pmobile3.adapter.phase1

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.NotificationCentreType
import com.fenlaza.pmobile3.databinding.ItemNotificationCentreBinding
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.model.responseapimodel.NotificationCentreModel

class NotificationCentreAdapter : RecyclerView.Adapter<NotificationCentreAdapter.NotificationCentreViewHolder>() {
    inner class NotificationCentreViewHolder(var mBinding: ItemNotificationCentreBinding) : RecyclerView.ViewHolder(mBinding.root)

    private var mCallback : ((notificationType: NotificationCentreType) -> Unit)? = null

    fun setCallback(callback: (notificationType: NotificationCentreType) -> Unit){
       mCallback = callback
    }

    private var mListNotification: List<NotificationCentreModel> = listOf()

    fun setData(listNotification: List<NotificationCentreModel>) {
        mListNotification = listNotification
        notifyDataSetChanged()
    }

    fun updateNotifyCount(count: Int?, position: Int) {
        // getOrNull skips the update when the position is outside the list; a valid position
        // changes the shared model object itself.
        mListNotification.getOrNull(position)?.notifyCount = count
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationCentreViewHolder {
       // The parent's context must be an Activity, or this cast throws.
       return NotificationCentreViewHolder(ItemNotificationCentreBinding.inflate((parent.context as Activity).layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: NotificationCentreViewHolder, position: Int) {
        val model = mListNotification[position]
        val mBinding = holder.mBinding
        // The image is set only when the model has an icon.
        model.notifyIcon?.let {
            mBinding.ivIconNotification.setImageResource(it)
        }
        mBinding.tvTitleNotification.text = mBinding.root.context.getString(
            when (model.notifyType) {
                NotificationCentreType.ALERTS -> R.string.alertLabel
                NotificationCentreType.INBOX ->  R.string.inboxLabel
                NotificationCentreType.WALLETS -> R.string.digitalAssetWalletsLable
                else -> R.string.communityActivitiesLabel
            }
        )
        // A null count counts as zero, so the badge shows only for positive counts; for example, 3
        // shows and 0 or null hides it.
        mBinding.tvNotificationCount.visibility = if((model.notifyCount?:0) > 0) View.VISIBLE else View.GONE
        // Text is set even when the badge is hidden, so a null count becomes the string of null
        // passed through formatDecimal.
        mBinding.tvNotificationCount.text = model.notifyCount.toString().formatDecimal()
        mBinding.root.setOnClickListener {
            // Passes the category type captured when the row was bound.
            mCallback?.invoke(model.notifyType)

        }
    }

    override fun getItemCount(): Int = mListNotification.size
}
