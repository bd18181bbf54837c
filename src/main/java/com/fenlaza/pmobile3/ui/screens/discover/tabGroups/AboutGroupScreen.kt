/*
 * Shows a group's about page. The group id from the fragment arguments drives three view-model
 * requests in loadData: group info, the first page of members and the rules. The LiveData
 * observers set up in onViewCreated render each result as it arrives. Group info fills the name,
 * description, privacy and visibility rows, the member count and the creation age. Members become
 * an overlapping row of avatars, and rules go to a list adapter.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.RulesGroupAdapter
import com.fenlaza.pmobile3.constant.PrivacyGroupInfo
import com.fenlaza.pmobile3.databinding.FragmentAboutGroupScreenBinding
import com.fenlaza.pmobile3.databinding.LayoutAvatarOtherBinding
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.toLowerCaseFirst
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.model.GroupInfo
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.distanceToNowLong
import com.fenlaza.pmobile3.viewmodels.community.group.displayIngroup.OtherUserViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.DetailGroupViewModel

class AboutGroupScreen : BaseFragment() {

    /**
     * Nullable because it only exists between onCreateView and onDestroyView; view code running
     * outside that window finds null and does nothing.
     */
    private var mAboutBinding: FragmentAboutGroupScreenBinding? = null
    private val mRuleAdapter by lazy { RulesGroupAdapter() }
    private val mInfoGroupViewModel: DetailGroupViewModel by viewModels()
    /**
     * Read once, on first use; without this argument, loadData requests nothing and the member
     * screen gets a null id.
     */
    private val mGroupId: String? by lazy { arguments?.getString("ARG_GROUP_ID") }

    private val mUserGroupViewModel: OtherUserViewModel by viewModels()

    override fun loadData() {
        super.loadData()
        mGroupId?.let {
            mInfoGroupViewModel.getInfoGroup(it)
            // Asks for the first page of members, passing the empty strings and page 1 to the view
            // model unchanged.
            mUserGroupViewModel.getGroupMember("", 1, it, "")
            mInfoGroupViewModel.getRuleGroup(groupId = it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mAboutBinding = FragmentAboutGroupScreenBinding.inflate(inflater)
        return mAboutBinding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setReloadData(true)
        initListener()
        rvRule()
        // The observers are tied to viewLifecycleOwner, so they detach with the view and attach
        // again when the view is rebuilt.
        initObserve()
        initLayoutMemberPic()

    }

    private fun initObserve() {
        mInfoGroupViewModel.ruleLiveData.observe(viewLifecycleOwner) { result ->
            result.handleSuccessResult { data ->
                data?.let { mRuleAdapter.setListRule(it.rules) }
            }
        }
        mInfoGroupViewModel.mGroupInfoLiveData.observe(viewLifecycleOwner) { result ->
            result.handleSuccessResult { groupInfo ->
                initViewsGroupInfo(groupInfo)
            }
        }
    }

    private fun initLayoutMemberPic() {
        mUserGroupViewModel.mGroupMemberLiveData.observe(viewLifecycleOwner) { result ->
            result.handleSuccessResult { memberInGroup ->
                if (memberInGroup.isNullOrEmpty()) {
                    return@handleSuccessResult
                }
                val avatars = arrayListOf<Any?>()
                // Keeps the avatars of only the first three members (indices 0 to 2), while the
                // full member count is passed on for the more marker.
                for (i in memberInGroup.indices) {
                    if (i > 2) {
                        break
                    }
                    avatars.add(memberInGroup[i].avatarThumb)
                }
                setData(
                    images = avatars,
                    sizeMembers = memberInGroup.size
                )
            }
        }
    }

    /**
     * Adds one circular avatar per image to flMemberPic, each shifted by two-thirds of the
     * diameter so they overlap. If the diameter is 24 pixels, the margins are 0, 16 and 32. Views
     * are appended to whatever the frame already holds.
     */
    private fun setData(images: List<Any?>, sizeMembers: Int = 0) {
        val imageCount = images.size
        val diameter = resources.getDimensionPixelSize(R.dimen.dp24)

        if (imageCount == 0) {
            return
        }
        for (i in 0 until minOf(imageCount, images.size)) {
            val params = FrameLayout.LayoutParams(diameter, diameter)
            // Overlap each avatar with the previous one
            params.marginStart = (diameter / 1.5 * i).toInt()

            val binding = LayoutAvatarOtherBinding.inflate(
                layoutInflater, mAboutBinding?.flMemberPic, false
            )

            binding.root.layoutParams = params
            // The last avatar is dimmed to half opacity. If the group has more than seven members,
            // it also shows the more icon, so with ten members and three avatars only index 2 gets
            // both.
            binding.ivAvatarCircle.alpha = if (i == images.lastIndex) 0.5f else 1f
            binding.ivAvatarLastMore.visibility =
                if (i == images.lastIndex && sizeMembers > 7) View.VISIBLE else View.GONE

            images[i]?.let { imageToLoad ->
                if (imageToLoad is Int) {
                    binding.ivAvatarCircle.loadCircleImage(imageToLoad )
                } else {
                    binding.ivAvatarCircle.loadCircleImage(imageToLoad as? String)
                }
            }

            mAboutBinding?.flMemberPic?.addView(binding.root)
        }
    }

    private fun initViewsGroupInfo(groupInfo: GroupInfo?) {
        // Results can arrive after the fragment has detached, when getString would throw, so
        // rendering stops if there is no context.
        if (context == null) {
            return
        }
        val binding = mAboutBinding ?: return
        with(binding) {
            // Both flags compare case-insensitively and are false when the info or the field is
            // null, which selects the private and hidden variants.
            val visiblePublic =
                groupInfo?.privacy?.equals(PrivacyGroupInfo.PUBLIC.type, true) ?: false
            val visibleGroup =
                groupInfo?.visible?.equals(PrivacyGroupInfo.VISIBLE.type, true) ?: false
            // A missing join flag counts as joined, so the member and info sections stay visible.
            val isJoined = groupInfo?.isJoined ?: true
            tvNameGroupEdit.text = groupInfo?.groupName

            if (groupInfo?.description.isNullOrEmpty()) {
                tvTittleGroup.visibility = View.GONE
            }

            tvTittleGroup.text = groupInfo?.description ?: ""

            initPrivacyGroup(
                this,
                isPublicExist = visiblePublic
            )

            iclStatusGroup.ivAboutGroup.setImageResource(
                if (visibleGroup) R.drawable.ic_visible_group else R.drawable.ic_hidden_group
            )
            iclStatusGroup.tvAboutGroup.text =
                if (visibleGroup) getString(R.string.visibleLabel).toLowerCaseFirst() else getString(
                    R.string.hiddenLabel
                ).toLowerCaseFirst()
            iclStatusGroup.tvAboutGroupMessage.text =
                if (visibleGroup) getString(R.string.anyoneCanFindThisGroupLabel) else getString(
                    R.string.onlyCurrentAndInvitedMemberLabel
                )
            tvquantityMembers.text = getString(
                R.string.quantilyMember, groupInfo?.totalMember
            )
            // Stays empty when no creation date is known.
            tvLastTimeCreate.text = groupInfo?.createDate?.let { createDate ->
                createDate.distanceToNowLong(
                    context = root.context
                )
            }

            ctMemberAboutGroup.visibility = if (isJoined) View.VISIBLE else View.GONE
            ctAboutGroupInfo.visibility = if (isJoined) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sets the privacy row's icon, title and message from a single flag, so the three always
     * agree.
     */
    private fun initPrivacyGroup(binding: FragmentAboutGroupScreenBinding, isPublicExist: Boolean) {
        binding.iclPrivacyGroup.ivAboutGroup.setImageResource(
            if (isPublicExist) R.drawable.ic_earth else R.drawable.ic_private
        )
        binding.iclPrivacyGroup.tvAboutGroup.text =
            if (isPublicExist) getString(R.string.publicGroupLabel) else getString(R.string.hiddenGroupLabel)
        binding.iclPrivacyGroup.tvAboutGroupMessage.text =
            if (isPublicExist) getString(R.string.anyOneCanSeeLabel) else getString(R.string.onlyMembersCanSeeLabel)
    }

    private fun rvRule() {
        mAboutBinding?.rvRules?.adapter = mRuleAdapter
    }

    private fun initListener() {
        mAboutBinding?.ivBack?.setOnSafeclickListener {
            // Goes through the activity's back dispatcher, so registered back callbacks run just
            // as they would for the system back key.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        mAboutBinding?.ctMemberAboutGroup?.setOnClickListener {
            // Uses the parent fragment's navigation controller, so the tap does nothing without a
            // parent. The destination receives the id under GROUP_ID.
            parentFragment?.findNavController()?.navigateWithAnim(
                R.id.toListMemberInGroup,
                bundleOf(
                    "GROUP_ID" to mGroupId
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAboutBinding = null
    }
}
