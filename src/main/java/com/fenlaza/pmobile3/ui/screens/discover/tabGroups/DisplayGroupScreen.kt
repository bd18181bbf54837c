/*
 * Shows one community group's screen and lets the user join, request, accept, decline or leave it.
 * loadData asks the view models for the group detail, group info and member list by the id taken
 * from the arguments, and the LiveData observers render the header, the privacy and invitation
 * layouts and the avatar strip. Join and leave actions go through mClickGroupViewModel, and their
 * success handlers post fragment results on the activity's fragment manager so other screens can
 * refresh. A sub-tab list switches pages of a non-swipeable pager holding the post, topic and
 * photo tabs. One-time view setup runs only when isViewCreated is false, while the observers are
 * registered again on every call.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.adapter.phase1.DisplayGroupAdapter
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.CommentOptions
import com.fenlaza.pmobile3.constant.PostMoreOption
import com.fenlaza.pmobile3.constant.PrivacyGroupInfo
import com.fenlaza.pmobile3.constant.TypeTabGroupListCommunity
import com.fenlaza.pmobile3.databinding.FragmentScreenInGroupBinding
import com.fenlaza.pmobile3.databinding.LayoutAvatarOtherBinding
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onGenerateLink
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontFamilySelectedText
import com.fenlaza.pmobile3.extensions.setOneTimeClickListener
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.setTopDrawable
import com.fenlaza.pmobile3.extensions.setIconPrivacyGroup
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.dialog.showCommonDialogFragment
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.local.KEY_GO_TO_COMMUNITY_SCREEN
import com.fenlaza.pmobile3.local.KEY_RELOAD_HORIZONTAL_GROUP
import com.fenlaza.pmobile3.local.KEY_USER_SUSPENSION
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.model.DialogInput
import com.fenlaza.pmobile3.model.GroupDetail
import com.fenlaza.pmobile3.model.GroupInfo
import com.fenlaza.pmobile3.model.LinkShareDataModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.common.addLeaveGroupDetailOption
import com.fenlaza.pmobile3.ui.common.addShareOption
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.PostDetailScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.tabOptionGroup.TabPhoto
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.tabOptionGroup.TabPost
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.tabOptionGroup.TabTopic
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.community.group.displayIngroup.OtherUserViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.discover.DisplayGroupViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.DetailGroupViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.GroupListViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.MarketoViewModel

class DisplayGroupScreen : BaseCacheFragment<FragmentScreenInGroupBinding>() {

    /**
     * Set to true after a successful join or leave; onDestroyView reads it to decide whether to
     * post KEY_LOAD_DATA_GROUP.
     */
    internal var mIsChange = false
    /**
     * Member count from the last group detail, kept so clickJoinGroup can show the count plus one
     * without fetching again.
     */
    private var mSumMember: Int? = null
    internal val mMamboViewModel: MamboViewModel by activityViewModels()
    private val mDisplayGroupAdapter: DisplayGroupAdapter by lazy {
        DisplayGroupAdapter()
    }
    private val mDisplayGroupVM: DisplayGroupViewModel by viewModels()
    private val mDetailGroupViewModel: DetailGroupViewModel by viewModels()
    private val mCommunityViewModel: CommunityViewModel by activityViewModels()
    internal val mClickGroupViewModel: GroupListViewModel by viewModels()
    private val mAppsflyerViewModel: AppsflyerViewModel by activityViewModels()
    /**
     * Read once from the arguments; when it is null, loadData fetches nothing and the join and
     * leave calls pass an empty string as the id.
     */
    internal val mGroupId: String? by lazy { arguments?.getString(ARG_GROUP_ID) }
    private val mMarketoViewModel: MarketoViewModel by viewModels()
    private val mUserGroupViewModel: OtherUserViewModel by viewModels()
    /**
     * Filled by initViewsGroupDetail and sent as the group name to the write-post and search
     * screens.
     */
    internal var mNameGroupDetail: String? = ""
    /**
     * Filled asynchronously by the generateLinkGroup callback; the Share option copies whatever
     * value is stored at the moment it is tapped.
     */
    private var mGroupLink = ""
    /**
     * Starts from the stored preference, with false as the default, and is then kept current by
     * MainViewModel.userStatusChangeLiveData.
     */
    private var isUserSuspended : Boolean = PrefUtil.getInstance().getValue(KEY_USER_SUSPENSION,false)
    /**
     * The index order matters: index 0 is TabPost, which matches POST_POSITION, and the sub-tab
     * adapter's callback positions index into this same list through the pager.
     */
    private var mOptionFragments : ArrayList<BaseFragment> = arrayListOf(TabPost(), TabTopic(), TabPhoto())
    internal var mGroupInfo : GroupInfo? = null

    /**
     * Holds the leave-confirmation dialog so that dismissDialogFromAppsFlyers can close it.
     */
    private var dialogGlobal: Dialog? = null
    /**
     * Sent to the member list screen as "IS_JOIN"; initViewInvite and clickJoinGroup set it to
     * true.
     */
    private var isJoinGroup = false

    /**
     * These keys name both the bundle arguments and the activity-level fragment results that this
     * screen exchanges with other screens.
     */
    companion object {
        private const val POST_POSITION = 0
        const val ARG_URL_IMAGE_TV = "ARG_URL_IMAGE_TV"
        const val GROUP_JOIN_STATUS = "GROUP_JOIN_STATUS"
        const val ARG_GROUP_ID = "ARG_GROUP_ID"
        const val ARG_GROUP_NAME = "ARG_GROUP_NAME"
        const val ARG_TYPE_WRITE_POST = "ARG_TYPE_WRITE_POST"
        const val KEY_LOAD_DATA_GROUP = "KEY_LOAD_DATA_GROUP"
        /**
         * Compared case-insensitively with GroupInfo.visible when a private invitation is
         * declined.
         */
        const val VISIBLE_GROUP = "visible"
        const val KEY_POST_COMMENT = "KEY_POST_COMMENT"
        const val KEY_POST_FROM_GROUP = "KEY_POST_FROM_GROUP"
        const val IS_REQUESTING = "IS_REQUESTING"
        const val IS_JOINED = "IS_JOINED"

        @JvmStatic
        fun newInstance(): DisplayGroupScreen {
            return DisplayGroupScreen()
        }
    }


    /**
     * Progress is cleared before the base load, and then the three group requests are fired if a
     * group id exists.
     */
    override fun loadData() {
        clearProgress()
        super.loadData()
        mGroupId?.let(::getDetailGroup)
    }

    /**
     * The three requests run independently and their results arrive in no fixed order through the
     * LiveData observed in initObserver and initLayoutMemberPic.
     */
    private fun getDetailGroup(grId: String) {
        mDetailGroupViewModel.getDetailGroup(grId)
        mDetailGroupViewModel.getInfoGroup(grId)
        mUserGroupViewModel.getGroupMember("", 1, grId,"")
    }

    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentScreenInGroupBinding {
        // Inflates with the fragment's own layoutInflater and without the container, so the root
        // is not attached here.
        return FragmentScreenInGroupBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        mBinding?.run {
            // The listener is registered on every resume; FragmentManager replaces an earlier
            // listener for the same key, so only one is active. When a post is published from this
            // group, it switches back to the posts tab and shows its header.
            activity?.supportFragmentManager?.setFragmentResultListener(
                KEY_POST_FROM_GROUP, viewLifecycleOwner
            ) { _, _ ->
                ctTabPost.isVisible = true
                mDisplayGroupAdapter.resetSelected(POST_POSITION)
                vpSubTabGroup.currentItem = POST_POSITION
            }
        }
        mainActivity?.navigateToCounterDetailBonds(this)
    }


    /**
     * On the first creation of the view, this builds the pager, listeners, static views, sub-tabs
     * and member avatar observer. initObserver runs on every call because its observers are bound
     * to the current viewLifecycleOwner.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if (!isViewCreated) {
            initViewPager()
            innitListener()
            initViews()
            setupSubTabGroup()
            initLayoutMemberPic()
        }
        setReloadData(true)
        initObserver()
    }

    /**
     * Saving is turned off so the pager does not restore its own page, and user input is turned
     * off so pages change only through the sub-tab callback.
     */
    private fun initViewPager() {
        mBinding?.run {
            val viewPagerAdapter = ViewPagerAdapter(this@DisplayGroupScreen)
            viewPagerAdapter.setListFragment(mOptionFragments)
            vpSubTabGroup.setFixedAdapter(viewPagerAdapter)
            vpSubTabGroup.isSaveEnabled = false
            vpSubTabGroup.isUserInputEnabled = false

        }
    }

    private fun initObserver() {
        // Each successful group detail result refreshes the name, the member count and the data
        // sent to mMarketoViewModel.
        mDetailGroupViewModel.mGroupDetailLiveData.observe(viewLifecycleOwner) {
            it.handleSuccessResult { groupDetail ->
                initViewsGroupDetail(groupDetail)
            }
        }
        // The info is cached in mGroupInfo before rendering, because onHandleAppsFlyerIfNeed and
        // generateLinkGroup read that field.
        mDetailGroupViewModel.mGroupInfoLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleSuccessResult { groupInfo ->
                mGroupInfo = groupInfo
                initViewsGroupInfo(groupInfo)
                onHandleAppsFlyerIfNeed()
            }
        }
        // The cached group info is read before the result is handled, so the flags sent on are the
        // ones from before the join or leave; each action's own success handler, which runs after
        // this, then sends the flags that the action leaves.
        mClickGroupViewModel.joinGroupLiveData.observe(viewLifecycleOwner) {
            val groupInfo = mDetailGroupViewModel.mGroupInfoLiveData.value?.data()
            it.handleSuccessResult { _ ->
                mIsChange = true
                groupJoinStatus(groupInfo?.isRequesting == true, groupInfo?.isJoined == true)
            }
        }
        // A failed join shows a dialog that offers to create a community profile, and OK navigates
        // through the parent fragment's nav controller.
        mClickGroupViewModel.joinGroupFail.observe(viewLifecycleOwner) { message ->
            activity?.supportFragmentManager?.let { fragmentManager ->
                showCommonDialogFragment(fragmentManager, dialogInput = DialogInput(
                    title = context?.getString(R.string.create_your_community_profile), message = message, cancelMessageId = R.string.cancel, positiveMessageId = R.string.createLabel
                ),
                    onOk = {
                        parentFragment?.findNavController()?.navigateWithAnim(
                            R.id.toCreateProfileCommunity, bundleOf()
                        )
                    })
            }
        }
        // A suspension change from elsewhere enables or disables the community controls straight
        // away.
        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner) {
            isUserSuspended = it
            onUpdateStatusChange()
        }

    }

    /**
     * Handles a pending deep-linked post at most once, because every branch clears the stored
     * data. If the group is private and not joined, the post is dropped. Otherwise, a stored post
     * id such as "p1" opens PostDetailScreen with PostModel(postId = "p1") and then clears the
     * data.
     */
    internal fun onHandleAppsFlyerIfNeed() {
        val isGroupPublic = mGroupInfo?.privacy.equals(PrivacyGroupInfo.PUBLIC.type, true)
        val isJoin = mGroupInfo?.isJoined == true

        if (!isGroupPublic && !isJoin) {
            mAppsflyerViewModel.onClearData()
        } else {
            mAppsflyerViewModel.onGetPostId()?.let {
                PostDetailScreen.navigateFrom(this@DisplayGroupScreen, PostModel(postId = it))
                mAppsflyerViewModel.onClearData()
            } ?: run {
                mAppsflyerViewModel.onClearData()
            }
        }

    }


    /**
     * Stores the count and name for later use and writes the formatted member count into the
     * header.
     */
    internal fun initViewsGroupDetail(groupDetail: GroupDetail?) {
        mSumMember = groupDetail?.sumMember
        // Calling toString on a nullable value gives the text "null" when the detail or the name
        // is null.
        mNameGroupDetail = groupDetail?.groupName.toString()
        mMarketoViewModel.onHandleSendActionMarketo(groupDetail)
        mBinding?.tvSumMember?.text = getString(R.string.quantilyMember, groupDetail?.sumMember)
    }

    val groupId
        get() = mGroupId

    val groupName
        get() = mNameGroupDetail


    /**
     * Avatars are taken from the member list in order, and the list size is passed on so that
     * setData can decide whether to show the "more" overlay.
     */
    private fun initLayoutMemberPic() {

        mUserGroupViewModel.mGroupMemberLiveData.observe(viewLifecycleOwner) {
            it.handleSuccessResult { members ->
                setData(members?.map { member -> member.avatar }.orEmpty(), members?.size ?: 0)
            }
        }
    }

    /**
     * Draws overlapping avatars, each shifted by two thirds of the avatar width. If mWidthPic were
     * 48 px, the step would be 32 px and the avatars would start at 0, 32, 64 and so on.
     */
    internal fun setData(images: List<Any?>, sizeMember: Int = 0) {

        var sizeDisplayMember = images.size
        val mWidthPic = resources.getDimensionPixelSize(R.dimen.dp24)
        val mCenterPointWidthPic = (mWidthPic / 1.5)

        // The early return happens before removeAllViews, so an empty member list keeps the
        // avatars already shown.
        if (images.isEmpty()) {
            return
        }
        mBinding?.flMemberPic?.removeAllViews()
        for (i in 0 until sizeDisplayMember.coerceAtMost(images.size)) {
            val params = FrameLayout.LayoutParams(mWidthPic, mWidthPic)
            params.gravity = Gravity.CENTER_VERTICAL
            params.marginStart = (i * mCenterPointWidthPic).toInt()

            val binding = LayoutAvatarOtherBinding.inflate(
                layoutInflater, mBinding?.flMemberPic, false
            )
            binding.root.layoutParams = params
            // The last avatar is drawn at half opacity.
            binding.ivAvatarCircle.alpha = if (i == images.lastIndex) 0.5F else 1F
            // The "more" overlay appears only on the last avatar, and only when the total member
            // count passed in is above 7; with 8 members, for example, it shows.
            binding.ivAvatarLastMore.isVisible = i == images.lastIndex && sizeMember > 7
            // A null entry leaves the image unset, an Int is loaded as a resource, and any other
            // value is cast to a String, so a non-string value is loaded as null.
            when (val res = images[i]) {
                null -> {}
                is Int -> binding.ivAvatarCircle.loadCircleImage(res)
                else -> binding.ivAvatarCircle.loadCircleImage(res as? String)
            }
            mBinding?.flMemberPic?.addView(binding.root)
        }
    }

    /**
     * Builds a bottom sheet with Share and Leave options. It returns early when the fragment has
     * no context.
     */
    private fun showDialogOptionGroup() {
        val context = context ?: return

        DialogOption<PostMoreOption>().addShareOption(context)
            .addLeaveGroupDetailOption(context).build(parentFragmentManager)
            .setOnOptionClick { dialog, option ->
                when (option.type) {
                    // The link copied here comes from generateLinkGroup, which the same click
                    // handler starts just before opening this sheet.
                    PostMoreOption.SHARE -> {
                        copyGroupLinkToClipBoard()
                        dialog.dismiss()
                        activity.showCustomToast(
                            getString(R.string.groupLinkCopiedLabel)
                        )
                    }
                    // The confirm dialog is kept in dialogGlobal. Its positive action sends the
                    // LEAVE flag and passes LeaveGroupAction this screen and the option sheet
                    // dialog.
                    PostMoreOption.LEAVE_GROUP -> {
                        dialogGlobal = context.showDialogCommonTwoOption(
                            getString(R.string.leaveGroup),
                            getString(R.string.leaveGroupDialogContent),
                            getString(R.string.cancel),
                            getString(R.string.confirm),
                            callBackPositive = {
                                mClickGroupViewModel.clickJoinLeaveGroup(
                                    flag = TypeTabGroupListCommunity.LEAVE.value,
                                    broadCastId = mGroupId ?: "",
                                    onSuccess = LeaveGroupAction(this@DisplayGroupScreen, dialog)
                                )
                            }
                        )
                        // The option sheet closes as soon as the confirm dialog opens, before the
                        // user answers it.
                        dialog.dismiss()
                    }
                    else -> {}
                }
            }
    }

    /**
     * Builds share data from the cached group info, with a fallback title from groupNameLabel.
     * Descriptions of 20 or more characters are cut to their first 20, so a 35-character text
     * gives 20 characters and a 12-character text stays whole. The generated link is stored in
     * mGroupLink.
     */
    private fun generateLinkGroup() {
        onGenerateLink(
            LinkShareDataModel(
                screenName = AppsFlyerValue.COMMUNITY_GROUP_DETAIL.value,
                groupId = mGroupId,
                imageUrl = mGroupInfo?.coverPhoto,
                title = mGroupInfo?.groupName.ifBlankOrNull { getString(R.string.groupNameLabel) },
                description = if ((mGroupInfo?.description?.length
                        ?: 0) >= 20
                ) mGroupInfo?.description?.take(
                    20
                ) else mGroupInfo?.description
            )

        ) {
            mGroupLink = it
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /**
     * Copies the link as plain text; nothing happens when there is no context or no clipboard
     * service.
     */
    private fun copyGroupLinkToClipBoard() {
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText("clipboard_label", mGroupLink)
        clipboard?.setPrimaryClip(clip)
    }

    /**
     * Posts the group id and both flags under GROUP_JOIN_STATUS on the activity's fragment
     * manager, then asks the horizontal group list to reload. Both results are skipped when there
     * is no activity.
     */
    internal fun groupJoinStatus(isRequesting: Boolean, isJoined: Boolean) {
        activity?.run {
            supportFragmentManager.setFragmentResult(
                GROUP_JOIN_STATUS, bundleOf(
                    Pair<String, Any?>(ARG_GROUP_ID, mGroupId),
                    Pair(IS_REQUESTING, isRequesting),
                    Pair(IS_JOINED, isJoined)
                )
            )

        }
        setReloadHorizontalGroup()
    }

    private fun setReloadHorizontalGroup() {
        activity?.run {
            supportFragmentManager.setFragmentResult(
                KEY_RELOAD_HORIZONTAL_GROUP, bundleOf()
            )
        }
    }


    /**
     * inner listener
     */
    private fun innitListener() {
        // Most controls route to this fragment's onClick, which tells them apart by view identity.
        // The dots icon uses a one-time click listener that starts link generation and then opens
        // the option sheet.
        mBinding?.run {
            iclWritePost.flWritePostGroup.setOnClickListener(this@DisplayGroupScreen)
            iclTopDetailGroup.btnWatchListMenu.setOnClickListener(this@DisplayGroupScreen)
            iclTopDetailGroup.ivSearchTopNavBar.setOnClickListener(this@DisplayGroupScreen)
            iclTopDetailGroup.ivNotifyTopNavBar.setOneTimeClickListener {
                generateLinkGroup()
                showDialogOptionGroup()
            }
            tvInvite.setOnClickListener(this@DisplayGroupScreen)
            tvGroupName.setOnClickListener(this@DisplayGroupScreen)

            // A sub-tab tap moves the pager to the same index, and the post header is visible only
            // on the posts tab.
            mDisplayGroupAdapter.setCallback { position ->
                vpSubTabGroup.currentItem = position
                ctTabPost.isVisible = position == POST_POSITION
            }
            // The avatar strip opens the member list with the group id and whether the user is
            // known to have joined.
            flMemberPic.setOnClickListener {
                parentFragment?.findNavController()?.navigateWithAnim(
                    R.id.toListMemberInGroup, bundleOf(
                        "GROUP_ID" to mGroupId, "IS_JOIN" to isJoinGroup
                    )
                )
            }
            tvRecent.setOnClickListener {
                showDialogRecent()
            }
            // accept or decline join to community with private group

            iclGroupPrivacy.btnRequestOrAccept.setOnClickListener(this@DisplayGroupScreen)
            iclGroupPrivacy.btnDecline.setOnClickListener(this@DisplayGroupScreen)

            //accept or decline invited join group
            iclAcceptInvited.btnAccept.setOnClickListener(this@DisplayGroupScreen)
            iclAcceptInvited.btnDecline.setOnClickListener(this@DisplayGroupScreen)
        }


    }


    /**
     * Marks as selected the option whose label matches the current tvRecent text; picking an
     * option only replaces that text.
     */
    private fun showDialogRecent() {
        val oldText = mBinding?.tvRecent?.text.toString()
        val tempOptions = DialogOption<CommentOptions>()
            .addOptions(CommentOptions.values().map {
                BottomSheetOptionModel(
                    type = it,
                    icon = it.drawableRes,
                    label = getString(it.stringRes),
                    isSelected = oldText == getString(it.stringRes)
                )
            })


        tempOptions.build(parentFragmentManager)
            .setOnOptionClick { dialog, option ->
                mBinding?.tvRecent?.text = option.label
                dialog.dismiss()
            }
    }

    /**
     * Replaces the top bar icons with back and dots icons and hides the badge, then applies the
     * current suspension state.
     */
    private fun initViews() {
        mBinding?.run {
            iclTopDetailGroup.btnWatchListMenu.setImageResource(R.drawable.ic_back)
            iclTopDetailGroup.ivNotifyTopNavBar.setImageResource(R.drawable.ic_dot)
            iclTopDetailGroup.cvBadgeBell.isVisible = false
        }
        onUpdateStatusChange()
    }



    /**
     * Each of these five controls is enabled only while the user is not suspended. The expression
     * returns null when the binding is gone.
     */
    private fun onUpdateStatusChange() = mBinding?.run {
        iclTopDetailGroup.ivNotifyTopNavBar.enableCommunity(!isUserSuspended)
        tvInvite.enableCommunity(!isUserSuspended)
        iclWritePost.flWritePostGroup.enableCommunity(!isUserSuspended)
        iclGroupPrivacy?.btnRequestOrAccept?.enableCommunity(!isUserSuspended)
        iclGroupPrivacy?.btnDecline?.enableCommunity(!isUserSuspended)
    }



    /**
     * Replaces the view's layout params with LinearLayout params whose width is MATCH_PARENT and
     * whose height is MATCH_PARENT or WRAP_CONTENT; the call in this screen passes false, so the
     * height wraps.
     */
    private fun setLayoutParamsGroup(view: View, isCanSeeGroup: Boolean) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, if (isCanSeeGroup) {
                LinearLayout.LayoutParams.MATCH_PARENT
            } else {
                LinearLayout.LayoutParams.WRAP_CONTENT
            }
        )
        view.layoutParams = params
    }

    internal fun initViewsGroupInfo(groupInfo: GroupInfo?) {
        // show component already group
        mBinding?.run {
            // The visibility rules hang on three flags, and a null info counts as not invited, not
            // public and not joined. Content is visible when the group is public or joined. For
            // example, a public group that is not joined shows the pager and search but hides the
            // notify icon and the write-post box.
            val isInvitedGr = groupInfo?.isInvited == true
            val isPublicGr =
                groupInfo?.privacy.equals(PrivacyGroupInfo.PUBLIC.type, true)
            val isJoinedGr = groupInfo?.isJoined == true
            val isCanSeeGroup = isPublicGr || isJoinedGr
            iclTopDetailGroup.apply {
                tabLayoutWatchList.isVisible = false
                ivNotifyTopNavBar.isVisible = isJoinedGr
                ivSearchTopNavBar.isVisible = isCanSeeGroup
            }
            tvGroupName.text = groupInfo?.groupName
            tvGroupName.setRightDrawable(R.drawable.ic_right_white)
            imgBackgroundGroup.loadRoundedCropImage(
                groupInfo?.coverPhoto, R.dimen.dp1, R.drawable.img_default_group_cover
            )
            tvGroupStatus.setIconPrivacyGroup(
                isPublicGr
            )

            initGroupStatus(this, isPublicGr, isJoinedGr)
            tvSumMember.isVisible = isCanSeeGroup
            iclWritePost.root.isVisible = isJoinedGr
            vpSubTabGroup.isVisible = isCanSeeGroup
            flMemberPic.apply {
                isInvisible = !isCanSeeGroup
            }
            setLayoutParamsGroup(containerGroup, false)
            initViewInvite(this, groupInfo, isJoinedGr)
            //invited to group (Accept / decline)
            iclAcceptInvited.root.isVisible = isInvitedGr && isPublicGr

            //check status group private
            showPrivateLayout(isInvitedGr, isPublicGr, isJoinedGr, groupInfo?.isRequesting == false)

            //hide show member layout
            llMember.isVisible = groupInfo?.isRequesting == true || isCanSeeGroup

            // Invite or Join shows for a pending request in a private group, for a public group
            // with no invitation, and for any joined group.
            tvInvite.isVisible =
                (!isPublicGr && groupInfo?.isRequesting == true) || (isPublicGr && !isInvitedGr) || isJoinedGr
            rvSubTabGroup.isVisible = isCanSeeGroup
            // The post header needs visible content and the pager on the posts page.
            ctTabPost.isVisible = isCanSeeGroup && vpSubTabGroup.currentItem == POST_POSITION
            enableGroup(isInvitedGr)
        }

    }

    /**
     * When the group is public or joined, the status is the privacy label followed by the dot
     * separator; otherwise it is only the private label and the member count is hidden.
     */
    private fun initGroupStatus(
        binding: FragmentScreenInGroupBinding,
        isPublicGr: Boolean,
        isJoinedGr: Boolean
    ) {
        if (isPublicGr || isJoinedGr) {
            binding.tvGroupStatus.text =
                "${binding.root.context.getString(if (isPublicGr) R.string.publicGroupLabel else R.string.privateGroupLabel)} ${
                    getString(
                        R.string.dotLabel
                    )
                } "
        } else {
            binding.tvGroupStatus.text = getString(R.string.privateGroupLabel)
            binding.tvSumMember.isVisible = false
        }
    }

    /**
     * Applies the suspension rule again to the privacy buttons, but only for an invited user.
     */
    private fun enableGroup(isInvitedGr: Boolean) {
        if (isInvitedGr){
            mBinding?.iclGroupPrivacy?.btnRequestOrAccept?.enableCommunity(!isUserSuspended)
            mBinding?.iclGroupPrivacy?.btnDecline?.enableCommunity(!isUserSuspended)
        }
    }

    /**
     * The label chosen here also drives onClick, which dispatches on this text. A pending request
     * shows "requested" and makes the view unclickable, a joined group shows Invite and marks
     * isJoinGroup, and any other case shows Join.
     */
    private fun initViewInvite(
        binding: FragmentScreenInGroupBinding, groupInfo: GroupInfo?, isJoinedGr: Boolean
    ) {
        binding.tvInvite.text = getString(
            when {
                groupInfo?.isRequesting == true -> {
                    binding.tvInvite.isClickable = false
                    R.string.requestedLabel
                }
                isJoinedGr -> {
                    isJoinGroup = true
                    R.string.inviteLabel
                }

                else -> R.string.join

            }
        )
        // With isRequesting null, the font flag is false but isSelected is true, because the two
        // checks compare against different values.
        binding.tvInvite.setFontFamilySelectedText(groupInfo?.isRequesting == false)
        binding.tvInvite.isSelected = groupInfo?.isRequesting != true
    }

    private fun showPrivateLayout(
        isInvited: Boolean, isPublicGroup: Boolean, isJoining: Boolean,
        isRequesting: Boolean
    ) {
        mBinding?.run {
            // The privacy layout shows for any invitation or for a private group that is not
            // joined.
            llGroupPrivacy.isVisible = isInvited || (!isPublicGroup && !isJoining)
            iclGroupPrivacy.tvPrivacyGr.run {
                setText(if (isInvited) R.string.privateNonVisibleGroupMessage else R.string.privateVisibleGroupMessageLabel)
                setTopDrawable(if (isInvited) R.drawable.ic_private_non_visible_group else R.drawable.ic_private_visible_group)
            }
            iclGroupPrivacy.btnRequestOrAccept.run {
                // The request or accept button shows only for a private group that has no pending
                // request.
                isVisible = !isPublicGroup && isRequesting
                setText(if (isInvited) R.string.acceptLabel else R.string.requestToJoinLabel)
            }

            iclGroupPrivacy.btnDecline.run {
                isVisible = isInvited
                setText(R.string.declineLabel)
            }
        }
    }


    /**
     * Sub-tab entries come from mDisplayGroupVM and are set only when an activity is attached.
     */
    private fun setupSubTabGroup() {
        mBinding?.rvSubTabGroup?.adapter = mDisplayGroupAdapter
        activity?.let {
            mDisplayGroupAdapter.setList(mDisplayGroupVM.getSubTabs(it))
        }
    }

    /**
     * A join or leave during this visit makes the group list reload through KEY_LOAD_DATA_GROUP.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mIsChange) activity?.supportFragmentManager?.setFragmentResult(
            KEY_LOAD_DATA_GROUP, bundleOf()
        )

    }

    /**
     * Dummy accounts get a registration warning instead of writing a post, inviting or joining, or
     * requesting to join.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.run {
            when (v) {
                iclWritePost.flWritePostGroup -> {
                    if (mCommunityViewModel.checkAccountDummy()) {
                        showDialogWarningRegister()
                        return

                    }
                    parentFragment?.findNavController()
                        ?.navigateBottomWithAnim(
                            R.id.toScreenWritePost, bundleOf(
                                ARG_GROUP_ID to mGroupId,
                                ARG_GROUP_NAME to mNameGroupDetail,
                                KEY_POST_FROM_GROUP to true,
                                ARG_TYPE_WRITE_POST to "WRITE_POST_GROUP"
                            )
                        )
                }
                iclTopDetailGroup.btnWatchListMenu -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }

                tvGroupName -> {
                    parentFragment?.findNavController()?.navigateWithAnim(
                        R.id.toShowAboutGroup, bundleOf(ARG_GROUP_ID to mGroupId)
                    )
                }

                iclTopDetailGroup.ivSearchTopNavBar -> {
                    parentFragment?.findNavController()?.navigateWithAnim(
                        R.id.toSearchInGroup, bundleOf(
                            ARG_GROUP_NAME to mNameGroupDetail, ARG_GROUP_ID to mGroupId
                        )
                    )
                }

                tvInvite -> {
                    if (mCommunityViewModel.checkAccountDummy()) {
                        showDialogWarningRegister()
                        return

                    }
                    // Dispatches on the visible text compared with localized strings, so a
                    // "requested" label falls through to the empty branch.
                    when (tvInvite.text) {
                        getString(R.string.inviteLabel) -> {

                            parentFragment?.findNavController()?.navigateWithAnim(
                                R.id.screenInviteUser, bundleOf(ARG_GROUP_ID to mGroupId)
                            )

                        }
                        getString(R.string.join) -> {
                            // On success, clickJoinGroup updates the label, member count and flags
                            // from the group info cached before the join.
                            mClickGroupViewModel.clickJoinLeaveGroup(
                                flag = TypeTabGroupListCommunity.JOIN.value,
                                broadCastId = mGroupId ?: ""
                            ) {
                                clickJoinGroup()
                            }
                        }

                        else -> {}
                    }
                }
                // Accepting a public invitation is treated as a direct join, so the join status is
                // sent as requesting false and joined true.
                iclAcceptInvited.btnAccept -> {
                    checkAcceptOrRequest(false)
                }
                // Declining from the public invitation card counts as visible, so the user stays
                // on this screen.
                iclAcceptInvited.btnDecline -> checkDecline(true, true)
                iclGroupPrivacy.btnRequestOrAccept -> {
                    if (mCommunityViewModel.checkAccountDummy()) {
                        showDialogWarningRegister()
                        return
                    }
                    // The same button either requests to join or accepts an invitation, and its
                    // current text says which.
                    checkAcceptOrRequest(iclGroupPrivacy.btnRequestOrAccept.text == getString(R.string.requestToJoinLabel))
                }
                iclGroupPrivacy.btnDecline -> {
                    // The visibility comes from the cached group info; a group that is not visible
                    // sends the user back to the dashboard after declining.
                    checkDecline(
                        mDetailGroupViewModel.mGroupInfoLiveData.value?.data()?.visible.equals(
                            VISIBLE_GROUP, true
                        ), false
                    )
                }
            }
        }

    }

    /**
     * On success, a request to join is sent as requesting true and joined false, and an accept as
     * the opposite. The success handler then reloads all group data and shows the matching toast.
     */
    private fun checkAcceptOrRequest(isRequestToJoin: Boolean) {
        mClickGroupViewModel.clickJoinLeaveGroup(
            flag = TypeTabGroupListCommunity.JOIN.value,
            broadCastId = mGroupId ?: ""
        ) {
            groupJoinStatus(isRequestToJoin, !isRequestToJoin)
            loadData()
            activity.showCustomToast(
                if (isRequestToJoin) getString(R.string.joinRequestSentLabel)
                else getString(R.string.joinedGroupLabel)
            )
        }
    }

    /**
     * Declines the group invitation.
     */
    private fun checkDecline(isVisibleGroup: Boolean, isPublicGroup: Boolean) {
        // The layout changes here and the toast below run right after declineInvite is called,
        // without waiting for its result.
        mBinding?.run {
            if (isPublicGroup) {
                mGroupId?.let { mClickGroupViewModel.declineInvite(it) }
                iclAcceptInvited.root.isVisible = false
                tvInvite.isVisible = true
            } else {
                mGroupId?.let { mClickGroupViewModel.declineInvite(it) }
                iclGroupPrivacy.btnDecline.isVisible = false
                iclGroupPrivacy.btnRequestOrAccept.setText(R.string.requestToJoinLabel)
                iclGroupPrivacy.tvPrivacyGr.setText(R.string.privateVisibleGroupMessageLabel)
                iclGroupPrivacy.tvPrivacyGr.setTopDrawable(R.drawable.ic_private_visible_group)

            }
        }

        activity.showCustomToast(
            String.format(
                getString(R.string.declinedInvitationLabel)
            )
        )
        // For a group that is not visible, it asks the community screen to show and pops back to
        // dashBoardScreen, keeping that destination on the stack.
        if (!isVisibleGroup) {
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_GO_TO_COMMUNITY_SCREEN, bundleOf()
            )
            findNavController().popBackStack(R.id.dashBoardScreen, false)

        }
    }

    /**
     * join a group success
     */
    private fun clickJoinGroup() {
        // Works from the group info cached before the join; with no cached info it returns before
        // updating the UI or sending the event.
        val groupInfo = mDetailGroupViewModel.mGroupInfoLiveData.value?.data() ?: return
        mBinding?.tvInvite?.run {
            // The font changes only when isRequesting is not null.
            groupInfo.isRequesting?.let { requesting ->
                setFontFamilySelectedText(requesting)
            }
            val isPublicGroup = groupInfo.privacy == TypeTabGroupListCommunity.PUBLIC_GROUP.value
            text = getString(if (isPublicGroup) R.string.inviteLabel else R.string.requestedLabel)
            if (isPublicGroup) {
                mIsChange = true
                isJoinGroup = true

                mBinding?.run {
                    // The count is raised locally with no new request, so 12 becomes 13; a null
                    // count stays null.
                    tvSumMember.text = getString(R.string.quantilyMember, mSumMember?.plus(1))
                    iclWritePost.root.isVisible = true
                }
            }
            activity.showCustomToast(
                String.format(
                    getString(
                        if (groupInfo.privacy == TypeTabGroupListCommunity.PUBLIC_GROUP.value) R.string.joinedGroupLabel
                        else R.string.joinRequestSentLabel
                    ), groupInfo.groupName
                )
            )
            // A public group is reported as requesting false and joined true; any other privacy
            // value is reported as requesting true and joined false.
            groupJoinStatus(
                (groupInfo.privacy == TypeTabGroupListCommunity.PUBLIC_GROUP.value).not(),
                groupInfo.privacy == TypeTabGroupListCommunity.PUBLIC_GROUP.value
            )

        }

        sendAppsflyerEvent(groupInfo.groupName)

    }

    /**
     * Sends the join event through AppsflyerManager, using an empty name when the group name is
     * null.
     */
    private fun sendAppsflyerEvent(groupName: String?) {
        AppsflyerManager.senAppsflyerJoinGroupEvent(context, groupName ?: "")
    }
}
