/*
 * Shows group members as rows with avatar, name and a follow toggle, on top of NewLoadingAdapter,
 * whose itemList holds the DataGroupUser objects. Taps on the toggle and on the row go out through
 * callbacks registered by the host. Follow state is written back into the data through
 * updateStatusFollowing, which re-sorts so the current user comes first and followed users come
 * before the rest. The toggle's enabled state depends on the suspension flag, read from
 * preferences once at construction and changed only by changeUserStatus.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemUserSearchBinding
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.extensions.setFontFamilySelectedText
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setVisualCues
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_USER_SUSPENSION
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.DataGroupUser

class GroupMemberAdapter(layoutManager: RecyclerView.LayoutManager) :
    NewLoadingAdapter<DataGroupUser>(layoutManager) {

    private var mCallBackShowDialogWarning: (() -> Unit)? = null
    /**
     * Null counts as registered: only an explicit false makes the follow toggle show the warning
     * instead.
     */
    private var isRegistered: Boolean? = null
    private var mCallBackUserFollow: ((String, Boolean) -> Unit)? = null
    private var isUserSuspended = PrefUtil.getInstance()
        .getValue(KEY_USER_SUSPENSION, false)

    internal var mCallBackUserProfile: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GroupMemberHolder(
            ItemUserSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupMemberHolder -> {
                holder.bind(itemList[position])
            }
        }
    }

    /**
     * With isFollow null the stored flag is flipped, and a null flag stays null; otherwise it is
     * set. The callback fires only when the user ends up followed, with an empty name if
     * displayName is null.
     */
    fun updateStatusFollowing(
        userId: String,
        isFollow: Boolean? = null,
        callback: ((userName: String, userId: String) -> Unit)? = null
    ) {
        // The last entry with this id is the one updated; if none matches, nothing changes and no
        // callback runs.
        val user = itemList.lastOrNull {
            it.userId == userId
        }
        user?.let {
            val index = this.itemList.indexOf(it)
            if (isFollow == null) {
                it.isFollowing = it.isFollowing?.not()
            } else {
                it.isFollowing = isFollow
            }
            this.itemList[index] = it
            this.sortByFollowing()
        }

        if (user?.isFollowing == true) {
            callback?.invoke(user.displayName ?: "", userId)
        }
    }

    /**
     * Rebinds all rows only when the value changes, so each toggle's enabled state follows the new
     * status.
     */
    fun changeUserStatus(userSuspension: Boolean) {
        if (isUserSuspended != userSuspension) {
            isUserSuspended = userSuspension
            notifyDataSetChanged()
        }
    }

    /**
     * Two stable sorts, where false sorts before true: the first puts followed users before
     * others, the second moves the current user's id to the front and keeps that order. Example:
     * [A not followed, B followed, Me] becomes [B, A, Me] and then [Me, B, A].
     */
    fun sortByFollowing() {
        val watchListUser =
            PrefUser.getProfileCommunity()?.let {
                DataGroupUser(it.userId)
            }

        if (this.itemList.size > 1) {
            this.itemList.sortWith { u1: DataGroupUser, u2: DataGroupUser ->
                compareValues(
                    u1.isFollowing != true,
                    u2.isFollowing != true
                )
            }
        }

        // The current user is always placed first
        if (this.itemList.size > 1) {
            this.itemList.sortWith { u1: DataGroupUser, u2: DataGroupUser ->
                compareValues(
                    u1.userId != watchListUser?.userId,
                    u2.userId != watchListUser?.userId
                )
            }
        }
        notifyDataSetChanged()
    }

    fun callBackUserFollow(userFollow: (userId: String, isFollow: Boolean) -> Unit) {
        mCallBackUserFollow = userFollow
    }

    fun callBackUserProfile(userProfile: (userId: String) -> Unit) {
        mCallBackUserProfile = userProfile
    }

    fun callBackShowDialogWarning(showDialogWarning: () -> Unit) {
        mCallBackShowDialogWarning = showDialogWarning
    }

    fun setRegistered(isRegistered: Boolean) {
        this.isRegistered = isRegistered
    }

    inner class GroupMemberHolder(val binding: ItemUserSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DataGroupUser) {
            binding.apply {
                tvNameUserSearch.text = data.displayName
                tvNameUserSearch.setVisualCues(data.categoryCd)
                imgAvtUserSearch.loadRoundedCropImage(
                    data.avatar,
                    defaultDrawableId = R.drawable.ic_avatar
                )

                // Set from the data on every bind so a recycled row doesn't keep another user's
                // toggle state.
                checkFollow(binding, data.isFollowing ?: false)

                tvFollowStatus.setOnClickListener {
                    if (isRegistered == false) {
                        mCallBackShowDialogWarning?.invoke()
                    } else {
                        // Flips the label at once; the callback below receives data.isFollowing as
                        // it was before the tap, since data isn't changed here.
                        checkFollow(binding, !tvFollowStatus.isSelected)

                        data.userId?.let {
                            mCallBackUserFollow?.invoke(
                                it,
                                data.isFollowing ?: false
                            )
                        }
                    }
                }

                itemUserSearch.setOnSafeclickListener {
                    data.userId?.let { userId ->
                        mCallBackUserProfile?.invoke(userId)
                    }
                }

                // Hidden for the user whose id matches the stored KEY_CQ_STATION_ID value.
                tvFollowStatus.visibility =
                    if (data.userId == PrefUtil.getInstance().getValue(KEY_CQ_STATION_ID, ""))
                        View.GONE
                    else
                        View.VISIBLE

                tvFollowStatus.enableCommunity(isUserSuspended.not())
            }
        }

    }

    /**
     * Keeps selected state, font and label in step: selected shows the following label, unselected
     * shows the follow label.
     */
    private fun checkFollow(binding: ItemUserSearchBinding, check: Boolean) {
        binding.tvFollowStatus.let {
            it.isSelected = check
            it.setFontFamilySelectedText(!check)
            it.text =
                if (check) it.context.getString(R.string.followingLabel) else it.context.getString(R.string.followLabel)
        }
    }
}
