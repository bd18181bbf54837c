/*
 * Lists groups on top of NewLoadingAdapter, whose itemList holds the rows. Each row shows a cover,
 * a name, a description and a join button whose label and selected state come from the group's
 * requesting and joined flags. A tap on the button and a tap on the row both report through the
 * single callback. Join state changes in one of two ways: updateGroupStatus sets it from the
 * group's privacy, and updateStatusJoin sets explicit values by groupId. The user's suspension
 * flag disables the button through enableCommunity.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutItemYourGroupsVerticalBinding
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.local.KEY_USER_SUSPENSION
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.ResponseGroup

class ListYourGroupAdapter(
    layoutManager: RecyclerView.LayoutManager,
    var checkScreenJoin: Boolean
) : NewLoadingAdapter<ResponseGroup>(layoutManager) {

    companion object {
        /**
         * Compared with a group's privacy to choose between joining at once and sending a request.
         */
        const val PUBLIC_GROUP = "public"
    }

    /**
     * Receives whether the group is joined or requested, the group itself, and its adapter
     * position.
     */
    private var mCallback: ((isJoined: Boolean, group: ResponseGroup, position: Int) -> Unit)? = null

    /**
     * Read once from preferences at construction; later changes only reach the rows through
     * changeUserStatus.
     */
    private var isUserSuspended: Boolean = PrefUtil.getInstance().getValue(KEY_USER_SUSPENSION, false)

    fun setCallback(callback: (isJoined: Boolean, group: ResponseGroup, position: Int) -> Unit) {
        this.mCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GroupViewHolder.create(parent)
    }

    fun changeUserStatus(userSuspension: Boolean) {
        // Redraws only when the flag really changes, which avoids a full rebind on repeated calls.
        if (isUserSuspended != userSuspension) {
            isUserSuspended = userSuspension
            notifyDataSetChanged()
        }
    }

    /**
     * A public group becomes joined, any other group becomes requested.
     */
    fun updateGroupStatus(position: Int, itemGroup: ResponseGroup) {
        // Privacy "public" gives joined true and requesting false; any other value, null included,
        // gives requesting true and joined false.
        itemGroup.requesting = itemGroup.privacy != PUBLIC_GROUP
        itemGroup.joined = itemGroup.privacy == PUBLIC_GROUP
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only GroupViewHolder rows are bound; any other holder type is left as it is.
        if (holder is GroupViewHolder) {
            val group = itemList[position]
            val binding = holder.itemBinding
            binding.imgAvtGroup.loadRoundedCropImage(
                group.coverPhoto,
                defaultDrawableId = R.drawable.img_default_group_cover
            )
            binding.tvNameGroup.text = group.groupName
            binding.tvExtraText.text = group.groupDescription
            // When checkScreenJoin is false the button is hidden, but its label and listener are
            // still set.
            binding.tvJoinGroups.isVisible = checkScreenJoin
            binding.tvJoinGroups.checkScreenJoin(
                group.requesting == true,
                group.joined == true
            )

            binding.tvJoinGroups.setOnClickListener {
                // The flags are nullable, and null counts as false, so a group with neither flag
                // set reports false and shows Join.
                mCallback?.invoke(
                    group.requesting == true || group.joined == true,
                    group,
                    position
                )
            }
            binding.root.setOnClickListener {
                // A tap on the row always passes true, whatever the group's real join state is.
                mCallback?.invoke(true, group, position)
            }
            // Applied on every bind so that recycled rows pick up the current suspension state.
            binding.tvJoinGroups.enableCommunity(!isUserSuspended)
        }
    }

    fun updateStatusJoin(groupId: String, isJoined: Boolean? = null, isRequesting: Boolean? = null) {
        // An unknown groupId returns without any change. Calling with only groupId sets both flags
        // to null, and the row then shows Join.
        val itemGroup = itemList.lastOrNull { it.groupId == groupId } ?: return
        val index = itemList.indexOf(itemGroup)
        itemGroup.joined = isJoined
        itemGroup.requesting = isRequesting
        itemList[index] = itemGroup
        notifyItemChanged(index)
    }

    private fun TextView.checkScreenJoin(checkRequest: Boolean, checkJoin: Boolean) {
        // Requested wins over joined: when both flags are true, the label reads requested and the
        // button is selected.
        isSelected = checkJoin || checkRequest
        text = context.getString(
            when {
                checkRequest -> R.string.requestedLabel
                checkJoin -> R.string.joinedLabel
                else -> R.string.join
            }
        )
    }

    private class GroupViewHolder(var itemBinding: LayoutItemYourGroupsVerticalBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        companion object {
            fun create(parent: ViewGroup): GroupViewHolder {
                val binding: LayoutItemYourGroupsVerticalBinding = LayoutItemYourGroupsVerticalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return GroupViewHolder(binding)
            }
        }
    }
}
