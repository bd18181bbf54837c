/*
 * Lists notification settings as rows with a switch and turns their on/off states into a
 * DataUserSettingModel. setData puts the same list in both mListItemSetting, which drives the
 * display, and mListChangeSettings, which is read for the result. Because both fields hold one
 * list, a change made through either is seen through the other. A switch click writes the new
 * state into the model and then asks the callback which state to show. Bulk and single updates
 * change isEnable and redraw the affected rows.
 */
package com.fenlaza.pmobile3.adapter.phase1

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.NotificationSettingFlag
import com.fenlaza.pmobile3.databinding.ItemCommunityNotificationSettingBinding
import com.fenlaza.pmobile3.model.NotificationItemSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.DataUserSettingModel

class NotificationSettingAdapter :
    RecyclerView.Adapter<NotificationSettingAdapter.NotificationSettingViewHolder>() {

    /**
     * Gets the new switch state, the row's flag and its position, and returns the state the switch
     * should show.
     */
    private var mCallback: ((Boolean, String, Int) -> Boolean)? = null
    private var mListItemSetting: List<NotificationItemSettingModel> = arrayListOf()
    private var mListChangeSettings: List<NotificationItemSettingModel> = arrayListOf()

    fun getListNotifySettings(): List<NotificationItemSettingModel> {
        return mListChangeSettings
    }

    fun setData(list: List<NotificationItemSettingModel>) {
        mListItemSetting = list
        mListChangeSettings = list
        notifyDataSetChanged()
    }

    /**
     * If no callback is set, every click leaves the switch unchecked, because the null result
     * falls back to false.
     */
    fun setCallback(callback: (isEnable: Boolean, valueFlag: String, position: Int) -> Boolean) {
        this.mCallback = callback
    }

    inner class NotificationSettingViewHolder(var mBinding: ItemCommunityNotificationSettingBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(data: NotificationItemSettingModel, position: Int) {
            mBinding.apply {
                tvTitle.text = data.title
                tvDescription.text = data.description
                tvDescription.isVisible = !(data.description.isNullOrEmpty())
                swCommunitySetting.isChecked = data.isEnable == true
                swCommunitySetting.setOnClickListener {
                    // The model is updated before the callback runs, so a callback that reads
                    // getListNotifySettings already sees the new value.
                    mListChangeSettings[position].isEnable = swCommunitySetting.isChecked
                    // The switch stays checked only if the callback accepts the change
                    val check = mCallback?.invoke(
                        swCommunitySetting.isChecked, data.notifyNameFlag,position) ?: false
                    swCommunitySetting.isChecked = check
                }
            }
        }
    }

    private fun isMsgSettingsExist(notifyFlag : String): Boolean{
        return notifyFlag == NotificationSettingFlag.DIRECT_MESSAGE.flag || notifyFlag == NotificationSettingFlag.GROUP_MESSAGE.flag
    }

    /**
     * Rows are chosen by flag. With isMsgExist true, only the direct and group message rows
     * change; with it false, every other row changes. When isCommunityNotificationSetting is true,
     * all rows change.
     */
    fun setAllVisibleSettings(isVisible: Boolean, isMsgExist: Boolean, isCommunityNotificationSetting: Boolean = false) {
        mListItemSetting.forEachIndexed { position, data ->
            if((if (isMsgExist) isMsgSettingsExist(data.notifyNameFlag) else !isMsgSettingsExist(data.notifyNameFlag)) || isCommunityNotificationSetting){
                data.isEnable = isVisible
                notifyItemChanged(position)
            }
        }
    }

    /**
     * An out-of-range position changes no data, but it is still passed to notifyItemChanged.
     */
    fun updateSettings(position : Int, isVisible: Boolean) {
        mListItemSetting.getOrNull(position)?.isEnable = isVisible
        notifyItemChanged(position)
    }

    /**
     * With COUNT_ENABLE_SWITCH_ALL at 0, this is true once any row is enabled; an empty list gives
     * false.
     */
    fun isShowAllSettings(): Boolean {
        return mListItemSetting.count { it.isEnable == true } > COUNT_ENABLE_SWITCH_ALL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationSettingViewHolder {
        val binding = ItemCommunityNotificationSettingBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )
        return NotificationSettingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationSettingViewHolder, position: Int) {
        val data = mListItemSetting[position]
        holder.bind(data, position)
    }

    override fun getItemCount(): Int {
        return mListItemSetting.size
    }

    /**
     * The first two fields are always false; the other five come from the rows matched by flag.
     */
    fun getNotifySetting(): DataUserSettingModel {
        val isPostNotify =
            isNotifySetting(NotificationSettingFlag.POST_NOTIFY.flag)
        val isTagSetting =
            isNotifySetting(NotificationSettingFlag.TAG_NOTIFY.flag)
        val isCommentNotify =
            isNotifySetting(NotificationSettingFlag.COMMENT_NOTIFY.flag)
        val isDirMsg = isNotifySetting(NotificationSettingFlag.DIRECT_MESSAGE.flag)
        val isGrMsg = isNotifySetting(NotificationSettingFlag.GROUP_MESSAGE.flag)
        return DataUserSettingModel(
            false, false, isDirMsg, isGrMsg, isPostNotify, isTagSetting, isCommentNotify = isCommentNotify
        )
    }

    /**
     * A flag with no row makes indexOfFirst return -1, so getOrNull gives null and the result is
     * false; a null isEnable also gives false.
     */
    private fun isNotifySetting(key: String): Boolean {
        val i = mListChangeSettings.indexOfFirst {
            it.notifyNameFlag == key
        }
        val item = mListChangeSettings.getOrNull(i)

        return item?.isEnable == true
    }
    companion object{
        const val COUNT_ENABLE_SWITCH_ALL = 0
    }

}
