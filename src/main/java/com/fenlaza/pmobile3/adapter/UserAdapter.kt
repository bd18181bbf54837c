/*
 * Shows a list of users as rows with a name, avatar and an invite button, and rebinds every row
 * when setList swaps the list. A tap on the button goes to the callback set through
 * callInviteUser. changeStatusFollow flips the stored request flag on one user and redraws that
 * row.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemUserSearchBinding
import com.fenlaza.pmobile3.extensions.setFontFamilySelectedText
import com.fenlaza.pmobile3.extensions.setVisualCues
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.model.ResponseUser

class UserAdapter : RecyclerView.Adapter<UserAdapter.UserHolder>() {
    private var mUsers = listOf<ResponseUser>()
    /**
     * Set by callInviteUser; while it is null, taps on the button do nothing.
     */
    private var mInviteUser: ((ResponseUser, Int) -> Unit)? = null

    fun setList(list: List<ResponseUser>) {
        mUsers = list
        notifyDataSetChanged()
    }

    inner class UserHolder(val binding: ItemUserSearchBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemUserSearchBinding.inflate(inflater, parent, false)
        return UserHolder(binding)
    }

    override fun getItemCount(): Int = mUsers.size

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        val user = mUsers[position]
        with(holder.binding) {
            tvNameUserSearch.text = user.displayName
            tvNameUserSearch.setVisualCues(user.categoryCd)
            imgAvtUserSearch.loadRoundedCropImage(user.avatar)
            // A null isSendingRequest counts as not sent.
            checkInvite(this, user.isSendingRequest == true)
            // The position is the one captured at bind time. When the row shows the sent state the
            // button is disabled, so taps don't reach this listener.
            tvFollowStatus.setOnClickListener {
                mInviteUser?.invoke(user, position)
            }
        }
    }

    fun changeStatusFollow(position: Int, isUpdate: Boolean = true) {
        // The new flag is true only when it wasn't already true and isUpdate is set. Null or false
        // with isUpdate gives true, true gives false, and isUpdate false always gives false. An
        // out-of-range position changes nothing, but that position is still notified.
        mUsers.getOrNull(position)?.let { responseUser ->
            responseUser.isSendingRequest = (responseUser.isSendingRequest != true) && isUpdate
        }
        notifyItemChanged(position)
    }

    fun callInviteUser(userFollow: ((user: ResponseUser, position: Int) -> Unit)) {
        mInviteUser = userFollow
    }

    /**
     * A sent row shows the sent label and is selected and disabled; any other row shows the invite
     * label and stays enabled.
     */
    private fun checkInvite(binding: ItemUserSearchBinding, check: Boolean) {
        with(binding.tvFollowStatus) {
            text = context.getString(if (check) R.string.sentLabel else R.string.inviteLabel)
            isSelected = check
            isEnabled = !check
            setFontFamilySelectedText(!check)
        }
    }
}
