/*
 * Lists the notification-centre categories, each shown with its label and an ON or OFF status. The
 * rows can be toggled one at a time by type. setData stores the caller's list by reference.
 * updateNotify and updateUserSetting change the isEnabled flag on those shared models in place and
 * then redraw the affected row. A tap reports the row's category type through the registered
 * callback.
 */
package com.fenlaza.pmobile3.adapter.phase1

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.NotificationCentreType
import com.fenlaza.pmobile3.constant.StatusSwitchCompat
import com.fenlaza.pmobile3.databinding.ItemMeSettingCommonBinding
import com.fenlaza.pmobile3.model.responseapimodel.NotificationCentreModel
import com.fenlaza.pmobile3.model.responseapimodel.UserSettingNotificationResponse

class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.Holder>() {

    /**
     * Stays null until callbackNotification is called; until then taps do nothing.
     */
    private var mCallback: ((notificationType: NotificationCentreType) -> Unit)? = null
    private var mListNotification: List<NotificationCentreModel> = listOf()

    fun callbackNotification(callback: (notificationType: NotificationCentreType) -> Unit) {
        mCallback = callback
    }

    fun setData(listNotification: List<NotificationCentreModel>) {
        // Keeps a reference to the caller's list, so flag changes made by updateNotify are also
        // visible to the caller.
        mListNotification = listNotification
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
       return Holder(ItemMeSettingCommonBinding.inflate(((parent.context as Activity).layoutInflater), parent, false))
    }
      fun updateNotify(updateStatus : Boolean,typeNotify:NotificationCentreType){
          // Only the first model of the given type is updated; any later model of the same type
          // keeps its old flag.
          val model = mListNotification.firstOrNull { typeNotify == it.notifyType }
          val indexOf = mListNotification.indexOf(model)
          model?.isEnabled = updateStatus
          notifyItemChanged(indexOf)

    }

    /**
     * The community activities row is on when any of the user's community notifications (posts,
     * tags, comments) is on.
     */
    fun updateUserSetting(data: UserSettingNotificationResponse?) {
        // A null response or a null data section leaves every row unchanged. For example, posts
        // off, tags on and comments off gives ON.
        val setting = data?.data ?: return
        updateNotify(
            setting.isPostNotify || setting.isTagNotify || setting.isCommentNotify,
            NotificationCentreType.COMMUNITY_ACTIVITIES
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = mListNotification[position]
        val mBinding = holder.mBinding
        mBinding.tvValueMeSettingCommon.text = mBinding.root.context.getString(
            when (model.notifyType) {
                NotificationCentreType.ALERTS -> R.string.alertLabel
                NotificationCentreType.INBOX ->  R.string.inboxLabel
                NotificationCentreType.WALLETS -> R.string.digitalAssetWalletsLable
                else -> R.string.communityActivitiesLabel
            }
        )
        // The ON or OFF text comes from the isEnabled flag of the model in place at bind time.
        mBinding.tvValueItem.text = (if(model.isEnabled)StatusSwitchCompat.ON else StatusSwitchCompat.OFF).value
        mBinding.root.setOnClickListener {
                // Reports the category type, not the row position.
                mCallback?.invoke(model.notifyType)
            }
    }

    override fun getItemCount(): Int = mListNotification.size

    inner class Holder(var mBinding: ItemMeSettingCommonBinding) : RecyclerView.ViewHolder(mBinding.root)
}
