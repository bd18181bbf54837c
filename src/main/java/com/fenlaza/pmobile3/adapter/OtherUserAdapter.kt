/*
 * Shows a paged list of users, each row with an avatar, a name and a follow button, on top of
 * NewLoadingAdapter, whose itemList it reads and changes. Rows never change their own follow
 * state: a tap on the follow button or on the row goes to the lambdas set with callBackUserFollow
 * and callViewProfileUser, and the host then calls changeStatusFollow or updateStatusFollowing to
 * change the item and redraw its row. The click listeners read those lambda fields only when
 * tapped, so the callbacks can be set before or after binding. The suspension flag starts from
 * PrefUtil and is refreshed through changeUserStatus.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemUserSearchBinding
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.setFontFamilySelectedText
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setVisualCues
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_USER_SUSPENSION
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.ResponseUser

class OtherUserAdapter(layoutManager: RecyclerView.LayoutManager) : NewLoadingAdapter<ResponseUser>(layoutManager) {
    /**
     * Read once when the adapter is built and defaults to false. After that only changeUserStatus
     * changes it.
     */
    private var isUserSuspended = PrefUtil.getInstance().getValue(KEY_USER_SUSPENSION, false)

    private class UserHolder(var itemBinding: ItemUserSearchBinding) : RecyclerView.ViewHolder(
        itemBinding.root
    ) {
        companion object {
            fun create(parent: ViewGroup): UserHolder {
                val itemBinding = ItemUserSearchBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return UserHolder(itemBinding)
            }
        }
    }

    private var mViewProfileUser: ((ResponseUser) -> Unit)? = null
    /**
     * The receiver gets the user id (empty if null), the follow state before the tap, and the
     * position captured when the row was bound.
     */
    fun callBackUserFollow(userFollow: (userId: String, isFollow: Boolean, atPos: Int) -> Unit) {
        mUserFollow = userFollow
    }

    var mUserFollow: ((String, Boolean, Int) -> Unit)? = null
    fun callViewProfileUser(user: ((ResponseUser) -> Unit)) {
        mViewProfileUser = user
    }

    /**
     * Flips the follow state, and a null state counts as not following. For example, null and
     * false both become true, and true becomes false. The position must be inside itemList.
     */
    fun changeStatusFollow(position: Int) {
        val currentItem = itemList[position]
        currentItem.isFollowing = currentItem.isFollowing != true
        notifyItemChanged(position)
    }

    fun updateStatusFollowing(userId: String, isFollow : Boolean? = null, callback: ((errMessageUser: String, errMessageFollow: String) -> Unit)? = null) {
        // Uses the last item with this userId. If no item matches, it returns without redrawing
        // anything.
        val curItem = itemList.findLast { it.userId == userId } ?: return
        val index = itemList.indexOf(curItem)
        // A null isFollow is stored as null, and the row then draws it as not following.
        curItem.isFollowing = isFollow
        itemList[index] = curItem
        notifyItemChanged(index)
    }

    /**
     * The selected state and the label follow the flag, while the font call gets the opposite
     * value.
     */
    private fun checkFollow(binding: ItemUserSearchBinding, follow: Boolean) {
        binding.tvFollowStatus.isSelected = follow
        binding.tvFollowStatus.setFontFamilySelectedText(!follow)
        binding.tvFollowStatus.text = binding.tvFollowStatus.context.getString(if (follow) R.string.followingLabel else R.string.followLabel)
    }

    fun updateDataAfterBlockedUser(blockedUserId: String) {
        // The last matching position is the one removed
        var index = RecyclerView.NO_POSITION
        itemList.forEachIndexed { i, user ->
            if (user.userId == blockedUserId) {
                index = i
            }
        }

        // Only one row is removed, even when several rows share the blocked id.
        if (index != RecyclerView.NO_POSITION) {
            removeItem(index)
        }
    }

    /** Adds a loaded page of users; null (a later page that failed) only hides the load-more row. */
    fun updateItemWithState(users: List<ResponseUser>?) {
        if (users == null) hideLoadMore() else addMoreItems(users)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UserHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserHolder) {
            val data = itemList[position]
            // Read again on every bind, so a change to the stored station id shows up the next
            // time a row is drawn.
            val stationID =
                PrefUtil.getInstance().getValue(KEY_CQ_STATION_ID, "")
            holder.itemBinding.apply {
                this.imgAvtUserSearch.loadRoundedCropImage(data.avatar, defaultDrawableId = R.drawable.ic_avatar)
                this.tvNameUserSearch.text = data.displayName
                this.tvNameUserSearch.setVisualCues(data.categoryCd)
                // The row whose userId equals the stored station id gets no follow button.
                tvFollowStatus.visibility = if (data.userId == stationID) View.GONE else View.VISIBLE
                // A null follow state is shown as not following.
                checkFollow(this, data.isFollowing == true)
                this.tvFollowStatus.setOnSafeclickListener {
                    mUserFollow?.invoke(data.userId.orEmpty(), data.isFollowing == true, position)
                }
                // The button is enabled only while the user is not suspended. The flag is read at
                // bind time, so changeUserStatus has to redraw the rows.
                this.tvFollowStatus.enableCommunity(!isUserSuspended)
                this.root.setOnSafeclickListener {
                    mViewProfileUser?.invoke(data)
                }
            }
        }
    }


    fun changeUserStatus(userSuspension: Boolean) {
        // Does nothing when the flag is unchanged. Otherwise it redraws every row, because each
        // follow button depends on the flag.
        if (isUserSuspended != userSuspension) {
            isUserSuspended = userSuspension
            notifyDataSetChanged()
        }
    }

    /**
     * Returns null instead of throwing when the position is out of range.
     */
    fun getCurrentItem(position: Int): ResponseUser? {
        return itemList.getOrNull(position)
    }
}
