/*
 * Shows a community profile screen, for the signed-in user or for another user, with a posts page
 * and a bookmarks page in a view pager under a header. getUserProfile and checkStatus ask the view
 * models for wall, profile or status data. The observers in initObserve and the status callbacks
 * pass the result to replaceStatus. replaceStatus shows either a "no profile" state or one of two
 * layouts: the holder's own layout (profileUser) or the other-user layout (followOtherUser). The
 * view models are scoped to the activity, so the header setters read their last LiveData values
 * again instead of getting the data passed in. cqUserId, mCurrent and mFirstLaunch live on the
 * fragment instance and survive view recreation. onResume refreshes the status and adds the app
 * bar offset listener, and onPause removes it.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.CategoryCd
import com.fenlaza.pmobile3.constant.FollowUser
import com.fenlaza.pmobile3.constant.MarketoActionName
import com.fenlaza.pmobile3.databinding.FragmentAccountInfoTabBinding
import com.fenlaza.pmobile3.extensions.getWindowHeight
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setFontFamilyTabLayout
import com.fenlaza.pmobile3.extensions.setVisualCues
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.dialog.showDialogWarningRegister
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_CREATE_PROFILE_SUCCESS
import com.fenlaza.pmobile3.local.KEY_IS_REGISTER
import com.fenlaza.pmobile3.local.KEY_UPDATE_IMAGE_USER_TO_FOLLOW
import com.fenlaza.pmobile3.local.KEY_USER_SUSPENSION
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.FollowUserModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserProfileModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserStatusModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserWallModel
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.network.request.FollowUserRequest
import com.fenlaza.pmobile3.network.request.UserProfileRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogUserAction
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen.TabBookmarks
import com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen.TabPostsProfile
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen.AccountInfoTabViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.AccountInfoShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.MarketoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listens to app bar offsets so pull-to-refresh works only while the header is fully expanded, and
 * to the toggle group so the tab buttons switch pager pages. Clicks arrive in the onClick
 * override, because every button registers this fragment as its listener.
 */
class AccountInfoTab : BaseFragment(), AppBarLayout.OnOffsetChangedListener,
    SingleSelectToggleGroup.OnCheckedChangeListener {
    /**
     * Room id taken from the chat-profile result; imgMessage is shown only when that result
     * carried one.
     */
    private var chatId: String? = null
    /**
     * Overwritten on every wall emission, including errors, where it becomes null. It is the first
     * choice for follow requests and the id passed to the following and follower screens.
     */
    internal var cqUserId: String? = null
    /**
     * Only dismissed in this class; nothing shown here assigns it.
     */
    private var dialogGlobal: Dialog? = null
    /**
     * Set to true by the second action of the user-action dialog, and sent as CHECK_LOAD_DATA in
     * the fragment result posted on back.
     */
    var isChangeImageProfile = false

    /**
     * Activity-scoped, so user-status requests and the dummy-account check share state with other
     * screens of the same activity.
     */
    private val mCommunityViewModel: CommunityViewModel by activityViewModels()
    /**
     * Activity-scoped, so its LiveData values outlive this view and are read back directly by the
     * header setters.
     */
    private val mAccountInfoVM: AccountInfoTabViewModel by activityViewModels()
    private val mMarketoViewModel: MarketoViewModel by viewModels()
    /**
     * Compared with the ARG_TYPE_ACCOUNT argument in checkAccountInfo. navigateFrom always passes
     * this same string, so a profile opened through it qualifies for the other-user layout.
     */
    private var mTypeAccountInfo = "ACCOUNT_USER_OTHER"

    val mPostShareViewModel: AccountInfoShareViewModel by viewModels()
    /**
     * When present, the profile is loaded through the chat endpoint instead of the wall and
     * profile endpoints.
     */
    val userId by lazy { arguments?.getString(ARG_USER_ID) }
    /**
     * Read once from preferences when the fragment is constructed. After that it changes only
     * through userStatusChangeLiveData.
     */
    private var isUserSuspended = PrefUtil.getInstance()
        .getValue(KEY_USER_SUSPENSION, false)

    fun getMTypeAccountInfo() = mTypeAccountInfo

    fun setMTypeAccountInfo(mTypeAccountInfo: String) {
        this.mTypeAccountInfo = mTypeAccountInfo
    }

    fun getCqUserId() = cqUserId

    fun setCqUserId(cqUserId: String?) {
        this.cqUserId = cqUserId
    }

    /**
     * Station id of the viewed user, passed as cqStationId by navigateFrom. When set, checkStatus
     * uses it directly without a status request.
     */
    val cqIdFromOtherScreen by lazy { arguments?.getString(ARG_CQ_USER_ID) }
    /**
     * When this is non-empty, the chat-profile observer does not attach the follow click handler.
     */
    val userIdFromChat by lazy { arguments?.getString(BUNDLE_FROM_INFO_CHAT) }
    /**
     * Index of the shown page. It is kept across view recreation, so onViewCreated restores the
     * same tab, and pull-to-refresh uses it to pick which page to refresh.
     */
    private var mCurrent: Int = POSTS_TAB
    /**
     * Last follow toggle, pairing the target id with the new following state. It is built only
     * when a target id exists.
     */
    private var mFollowUserModel: FollowUserModel? = null

    fun getMFollowUserModel() = mFollowUserModel

    fun setMFollowUserModel(mFollowUserModel: FollowUserModel?) {
        this.mFollowUserModel = mFollowUserModel
    }

    fun getChatId() = chatId

    fun setChatId(chatId: String?) {
        this.chatId = chatId
    }

    /**
     * Both page fragments are created once per AccountInfoTab instance. Their order has to match
     * POSTS_TAB (0) and BOOKMARKS_TAB (1), because setTabSelected and the refresh lookup index
     * into this list.
     */
    private var listOptionProfile: ArrayList<BaseFragment> = arrayListOf(
        TabPostsProfile(),
        TabBookmarks()
    )

    fun getListOptionProfile() = listOptionProfile


    fun setListOptionProfile(listOptionProfile: ArrayList<BaseFragment>) {
        this.listOptionProfile = listOptionProfile
    }

    /**
     * The first view creation skips getUserProfile here, and every later recreation of the view
     * calls it.
     */
    private var mFirstLaunch = true

    fun getMFirstLaunch() = mFirstLaunch
    fun setMFirstLaunch(mFirstLaunch: Boolean) {
        this.mFirstLaunch = mFirstLaunch
    }

    private val mMamboViewModel: MamboViewModel by activityViewModels()

    /**
     * Null outside the view lifecycle. Every access goes through ?., so callbacks that arrive
     * after onDestroyView change nothing.
     */
    private var mBinding: FragmentAccountInfoTabBinding? = null

    companion object {
        /**
         * Opens this screen for another user. For example, navigateFrom(this, cqStationId = "s2")
         * leaves ARG_USER_ID null and sets cqIdFromOtherScreen to "s2", so the wall and profile of
         * "s2" are loaded.
         */
        @JvmStatic
        fun navigateFrom(
            fragment: Fragment,
            idUser: String? = null,
            userIdFrom: String? = null,
            cqStationId: String? = null
        ) {
            fragment.findNavController().navigateWithAnim(
                R.id.toAccountInfoScreen, bundleOf(
                    ARG_USER_ID to idUser,
                    ARG_CQ_USER_ID to cqStationId,
                    "ARG_TYPE_ACCOUNT" to "ACCOUNT_USER_OTHER",
                    BUNDLE_FROM_INFO_CHAT to userIdFrom
                )
            )
        }

        const val AVATAR = "AVATAR"
        const val USERNAME = "USERNAME"
        const val DESCRIPTION = "DESCRIPTION"
        private const val BUNDLE_FROM_INFO_CHAT = "BUNDLE_FROM_INFO_CHAT"
        const val DIALOG_USER_ACTION = "DIALOG_USER_ACTION"
        /**
         * Page indices into listOptionProfile and the view pager.
         */
        private const val POSTS_TAB = 0
        private const val BOOKMARKS_TAB = 1
        const val KEY_POST_FROM_USER_PROFILE = "KEY_POST_FROM_USER_PROFILE"
        const val CHECK_LOAD_DATA = "CHECK_LOAD_DATA"
        const val ARG_CQ_USER_ID = "ARG_CQ_USER_ID"
        const val ARG_USER_ID = "ARG_USER_ID"
        const val ARG_USER_FOLLOW = "ARG_USER_FOLLOW"
        const val BLOCK_USER_ID = "BLOCK_USER_ID"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here; the framework attaches the returned
        // root.
        mBinding = FragmentAccountInfoTabBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!mFirstLaunch) {
            getUserProfile()
        } else {
            mFirstLaunch = false
        }
        // setOptionProfileViewPager has to run before setTabSelected, so the pager already has its
        // adapter when setCurrentItem is called.
        initObserve()
        initListener()
        initView()
        initPullToRefresh()
        setOptionProfileViewPager()
        initListenerFragment()
        setTabSelected(mCurrent)

    }

    /**
     * Hides the refresh spinner at once, reloads the header through loadData, and refreshes only
     * the page that is currently shown.
     */
    fun initPullToRefresh() {
        mBinding?.pullToRefreshGroup?.run {
            setOnRefreshListener {
                isRefreshing = false
                loadData()
                // The safe cast yields null when no adapter is set, and then no page is refreshed.
                when (val data = mBinding?.vpOptionProfile?.adapter as? ViewPagerAdapter) {
                    is ViewPagerAdapter -> {
                        val fr = data.getItem(mCurrent)
                        when (fr) {
                            is TabPostsProfile -> fr.reFreshData()
                            is TabBookmarks -> fr.refreshData()
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the new suspension flag and enables or disables the community controls to match it.
     */
    private fun onUserStatusChange(isUserSuspended: Boolean) {
        this.isUserSuspended = isUserSuspended
        initUserStatus()
    }

    /**
     * Both listeners sit on the activity's fragment manager but are bound to viewLifecycleOwner,
     * so they go away with the view and are registered again on each onViewCreated.
     */
    private fun initListenerFragment() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_BACK_CREATE_PROFILE",
            viewLifecycleOwner
        ) { _, _ ->
            checkStatus()
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_CREATE_PROFILE_SUCCESS,
            viewLifecycleOwner
        ) { _, _ ->
            context?.let {
                // After a profile is created, the signed-in user's status is fetched again, and
                // the shimmer also hides the tabs while it loads.
                mCommunityViewModel.getUserStatus(
                    context = it,
                    userID = PrefUser.getUserId(),
                    callBackSuccess = ::initListenerFragmentUserStatus,
                    isShowProgress = false,
                    onLoading = ::initListenerFragmentShimmer
                )
            }
        }
    }

    /**
     * Same as showShimmerLoading, but it also hides the tab toggles and the tab layout while
     * loading.
     */
    private fun initListenerFragmentShimmer(isShow: Boolean) {
        showShimmerLoading(isShow)
        mBinding?.run {
            if (isShow) {
                layoutTab.visibility = View.GONE
                tabLayoutOptionProfile.visibility = View.GONE
            } else {
                layoutTab.visibility = View.VISIBLE
                tabLayoutOptionProfile.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A non-empty cqStationID means a community profile exists; an empty one leads to the "no
     * profile" state.
     */
    private fun initListenerFragmentUserStatus(userStatus: UserStatusModel) {
        replaceStatus(!userStatus.cqStationID.isNullOrEmpty(), userStatus.cqStationID)
    }

    /**
     * Reloads the header data and the status in one call; pull-to-refresh also goes through here.
     */
    override fun loadData() {
        super.loadData()
        getUserProfile()
        checkStatus()
    }

    /**
     * Three cases. A station id from another screen is used directly without a request. With no
     * userId argument, the signed-in user's own status is requested. Otherwise the status of
     * userId is requested. In every case the more-actions button is hidden when the viewed user is
     * the signed-in community user.
     */
    private fun checkStatus() {
        context?.run {
            // For example, cqIdFromOtherScreen "s2" while the stored community user id is "s1"
            // leaves imgMoreFunction visible.
            if (cqIdFromOtherScreen.isNotNullOrEmpty()) {
                replaceStatus(cqIdFromOtherScreen.isNotNullOrEmpty(), cqIdFromOtherScreen)
                mBinding?.imgMoreFunction?.let { imgMoreFunction ->
                    val userId =
                        PrefUser.getProfileCommunity()?.userId

                    imgMoreFunction.visibility =
                        if (cqIdFromOtherScreen == userId) View.GONE else View.VISIBLE
                }
            } else if (this@AccountInfoTab.userId.isNullOrEmpty()) {
                mCommunityViewModel.getUserStatus(
                    context = this,
                    userID = PrefUser.getUserId(),
                    callBackSuccess = { userStatus ->
                        replaceStatus(
                            !userStatus.cqStationID.isNullOrEmpty(),
                            userStatus.cqStationID
                        )
                    },
                    isShowProgress = false,
                    onLoading = ::showShimmerLoading,
                )
                mBinding?.run {
                    imgMoreFunction.visibility = View.GONE
                    tvBookmarks.visibility = View.VISIBLE
                }
            } else {
                // Viewing by user id: the more-actions button is hidden only when mUserId equals
                // the signed-in community user id.
                this@AccountInfoTab.userId?.let { mUserId ->
                    mBinding?.run {
                        imgMoreFunction.visibility =
                            if (mUserId != this@AccountInfoTab.context?.let { PrefUser.getProfileCommunity()?.userId }) View.VISIBLE else View.GONE
                    }

                    mCommunityViewModel.getUserStatus(
                        context = this,
                        userID = mUserId,
                        callBackSuccess = { userStatus ->
                            replaceStatus(
                                !userStatus.cqStationID.isNullOrEmpty(),
                                userStatus.cqStationID
                            )
                        },
                        isShowProgress = false,
                        onLoading = ::showShimmerLoading,
                    )
                }
            }
        }
    }


    /**
     * The id is picked in the order userId, then cqIdFromOtherScreen, then the stored station id.
     * Without userId, a request is made only when uid is non-empty and either the registered flag
     * is set or uid differs from the stored id. For example, stored id "s1", not registered and no
     * arguments gives no request; cqIdFromOtherScreen "s2" loads both the wall and the profile of
     * "s2".
     */
    fun getUserProfile() {
        val cqStationId = PrefUtil.getInstance().getValue(KEY_CQ_STATION_ID, "")
        val uid = userId ?: cqIdFromOtherScreen ?: cqStationId
        if (userId == null) {
            val isRegister = PrefUtil.getInstance().getValue(KEY_IS_REGISTER, false)
            if (uid.isNotEmpty() && (isRegister || cqStationId != uid)) {
                // The wall and profile requests both drive the same shimmer through
                // showShimmerLoading.
                mAccountInfoVM.getDataUserWall(UserProfileRequest(cqUserId = uid), false,
                    onLoading = {
                        showShimmerLoading(it)
                    })
                mAccountInfoVM.getDataUserProfile(UserProfileRequest(cqUserId = uid), false,
                    onLoading = {
                        showShimmerLoading(it)
                    })
            }
        } else {
            // The userId case uses only the chat-profile request; no wall request is made here.
            mAccountInfoVM.getDataUserProfileFromChat(UserProfileRequest(cqUserId = userId),
                onLoading = {
                    showShimmerLoading(it)
                })
        }
    }

    /**
     * Fills the own-profile header from the after-create LiveData pair. It runs when either of the
     * two emits success, so it reads whatever value the other one holds at that moment.
     */
    fun updateProfileAfterCreate() {
        mBinding?.run {
            tvEditProfile.visibility = View.VISIBLE
            layoutInformationProfile.visibility = View.VISIBLE
            tvBookmarks.visibility = View.VISIBLE
            tvPost.visibility = View.VISIBLE
            // Unchecked casts of the current LiveData values; null until those LiveData have
            // emitted.
            val userWall =
                mAccountInfoVM.mDataUserWallAfterCreateUserLiveData.value as Resource<UserWallModel>?
            val profile =
                mAccountInfoVM.mDataUserProfileAfterCreateUserLiveData.value as Resource<UserProfileModel>?
            tvNameUser.text = userWall?.data()?.data?.displayName
            ivAvatar.loadCircleImage(userWall?.data()?.data?.avatar, R.drawable.ic_avatar)
            tvTittleUser.text = profile?.data()?.data?.bio
            tvValueFollowing.text = userWall?.data()?.data?.sumFollowing.toString()
            tvValueFollowers.text = userWall?.data()?.data?.sumFollower.toString()
        }

    }


    private fun initObserve() {
        // Chat-profile result: shows the gr group, hides the own-profile controls, and shows the
        // message icon only when a roomId came back, storing that id in chatId.
        mAccountInfoVM.mDataUserProfileFromChatLiveData.observe(viewLifecycleOwner, { resource ->
            resource.handleResult(onSuccess = {
                mBinding?.run {
                    gr.visibility = View.VISIBLE
                    if (userIdFromChat.isNullOrEmpty()) {
                        checkFollow()
                    }
                    tvTittleUser.text = resource.data()?.data?.bio
                    tvBookmarks.visibility = View.GONE
                    tvPost.visibility = View.GONE
                    tvAccountInfor.visibility = View.GONE
                    flPencil.visibility = View.GONE
                    imgMessage.visibility =
                        if (resource.data()?.data?.roomId.isNotNullOrEmpty()) View.VISIBLE else View.GONE
                    chatId = resource.data()?.data?.roomId
                }
            })
        })
        mAccountInfoVM.mDataUserProfileAfterCreateUserLiveData.observe(
            viewLifecycleOwner,
            { resource ->
                resource.handleResult(onSuccess = {
                    updateProfileAfterCreate()
                })
            })
        mAccountInfoVM.mDataUserWallAfterCreateUserLiveData.observe(
            viewLifecycleOwner,
            { resource ->
                resource.handleResult(onSuccess = {
                    updateProfileAfterCreate()
                })
            })
        // Wall result: on success the more-actions button is shown unless the wall's userId is the
        // signed-in community user, and replaceStatus runs with that userId. On error the
        // more-actions button and the refresh group are hidden.
        mAccountInfoVM.mDataUserWallLiveData.observe(viewLifecycleOwner, { resource ->
            when {
                resource.isSuccess() -> {
                    mBinding?.run {
                        imgMoreFunction.visibility =
                            if (resource.data()?.data?.userId != this@AccountInfoTab.context?.let { PrefUser.getProfileCommunity()?.userId }) View.VISIBLE else View.GONE
                        pullToRefreshGroup.visibility = View.VISIBLE
                    }
                    replaceStatus(
                        !resource.data()?.data?.userId.isNullOrEmpty(),
                        resource.data()?.data?.userId
                    )
                }
                resource.isError() -> {
                    mBinding?.run {
                        imgMoreFunction.visibility = View.GONE
                        pullToRefreshGroup.visibility = View.GONE
                    }
                }
            }
            // Runs for every state, so a loading or error emission without data clears cqUserId.
            cqUserId = resource.data()?.data?.userId
        })
        // Profile result: on success it goes through replaceStatus, and the bio text is updated
        // through handleResultMoreData.
        mAccountInfoVM.mDataUserProfileLiveData.observe(viewLifecycleOwner, { resource ->
            when {
                resource.isSuccess() -> {
                    replaceStatus(
                        !resource.data()?.data?.userId.isNullOrEmpty(),
                        resource.data()?.data?.userId
                    )
                }
            }
            resource.handleResultMoreData(onSuccess = { _, _ ->
                mBinding?.run {
                    tvTittleUser.text = resource.data()?.data?.bio
                }
            })
        })

        // The success callback is empty, so a finished follow request changes nothing in the UI
        // here; the button text was already toggled in checkFollow.
        mAccountInfoVM.mFollowUserLiveData.observe(viewLifecycleOwner, { resource ->
            resource.handleResultMoreData(onSuccess = { _, _ ->
            })
        })
        // Suspension changes are pushed through a LiveData held on MainViewModel's companion, not
        // through an injected view model instance.
        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner, {
            onUserStatusChange(it)
        })
    }


    /**
     * A valid id leads on to the own-or-other decision; otherwise the "you have no profile" state
     * is shown.
     */
    fun replaceStatus(isUserValid: Boolean, userId: String?) {
        when {
            isUserValid -> {
                checkAccountInfo(userId)
            }
            else -> {
                createProfile()
            }
        }
    }

    /**
     * Shows the no-profile message and hides the profile information block.
     */
    private fun createProfile() {
        mBinding?.run {
            tvYouHaveNotProfile.visibility = View.VISIBLE
            layoutInformationProfile.visibility = View.GONE
        }
    }

    /**
     * Picks the other-user layout only when the ARG_TYPE_ACCOUNT argument equals mTypeAccountInfo
     * and userID differs from the stored station id. Opened through navigateFrom with "s2" while
     * the stored id is "s1", it calls followOtherUser. Without the argument, null never equals the
     * type string, so it calls profileUser. With a null context, idUser is null and any non-null
     * userID counts as different.
     */
    private fun checkAccountInfo(userID: String?) {
        val accountStatus = arguments?.getString("ARG_TYPE_ACCOUNT")
        val idUser = context?.let { PrefUtil.getInstance(it).getValue(KEY_CQ_STATION_ID, "") }
        when {
            accountStatus == mTypeAccountInfo && userID != idUser -> {
                followOtherUser()
            }
            else -> {
                profileUser()
            }
        }

    }

    /**
     * Own-profile layout: editing and bookmarks are visible, and the header is filled from the
     * wall and profile LiveData.
     */
    private fun profileUser() {
        mBinding?.run {
            tvEditProfile.visibility = View.VISIBLE
            layoutInformationProfile.visibility = View.VISIBLE
            tvBookmarks.visibility = View.VISIBLE
            tvPost.visibility = View.VISIBLE
            setDataAccountHolder()
        }
    }

    /**
     * The follow flag comes from the last wall value. The selected state of tvFollowStatus means
     * "not following", so isSelected is set to !isFollowing. The tab is reset to posts because
     * bookmarks are hidden for other users.
     */
    private fun followOtherUser() {
        val userWall = mAccountInfoVM.mDataUserWallLiveData.value as Resource<UserWallModel>?
        val isFollowing = userWall?.data()?.data?.isFollowing ?: false
        mBinding?.run {
            setTabSelected(0)
            flPencil.visibility = View.GONE
            tvEditProfile.visibility = View.GONE
            layoutFollowOtherUser.visibility = View.VISIBLE
            tvBookmarks.visibility = View.GONE
            layoutInformationProfile.visibility = View.VISIBLE
            tvAccountInfor.visibility = View.GONE
            tvPost.visibility = View.VISIBLE
            tvFollowStatus.isSelected = !isFollowing
            checkFollow()
            setDataAccountOther()
        }
    }

    /**
     * Name, avatar and counts come from the wall; category and bio come from the profile.
     */
    private fun setDataAccountHolder() {
        val userWall = mAccountInfoVM.mDataUserWallLiveData.value as Resource<UserWallModel>?
        val profile = mAccountInfoVM.mDataUserProfileLiveData.value as Resource<UserProfileModel>?
        mBinding?.run {
            tvNameUser.text = userWall?.data()?.data?.displayName
            ivAvatar.loadCircleImage(userWall?.data()?.data?.avatar, R.drawable.ic_avatar)
            val categoryCd = profile?.data()?.data?.categoryCd
            setVisualCuesProfile(categoryCd)
            tvTittleUser.text = profile?.data()?.data?.bio
            tvValueFollowing.text = userWall?.data()?.data?.sumFollowing.toString()
            tvValueFollowers.text = userWall?.data()?.data?.sumFollower.toString()
        }
    }

    fun getIdUser() = userId
    /**
     * Despite the local names, userWall holds a profile resource (the chat profile when userId is
     * set) and supplies name, bio and category; profile and avatar hold the wall resource and
     * supply avatar, counts and the follow flag.
     */
    private fun setDataAccountOther() {
        val userWall =
            if (userId != null) {
                mAccountInfoVM.mDataUserProfileFromChatLiveData.value as Resource<UserProfileModel>?
            } else mAccountInfoVM.mDataUserProfileLiveData.value as Resource<UserProfileModel>?
        val profile = mAccountInfoVM.mDataUserWallLiveData.value as Resource<UserWallModel>?
        val avatar = mAccountInfoVM.mDataUserWallLiveData.value as Resource<UserWallModel>?

        val isFollowing =
            avatar?.data()?.data?.isFollowing
        mBinding?.run {
            tvNameUser.text = userWall?.data()?.data?.displayName
            tvTittleUser.text = userWall?.data()?.data?.bio
            // orEmpty turns a missing category into "", and setVisualCuesProfile then hides the
            // badge.
            setVisualCuesProfile(userWall?.data()?.data?.categoryCd.orEmpty())
            // Falls back to the placeholder drawable when the wall has no avatar URL.
            if (profile?.data()?.data?.avatar.isNullOrEmpty().not()) {
                ivAvatar.loadCircleImage(
                    profile?.data()?.data?.avatar,
                    R.drawable.ic_avatar
                )
            } else {
                ivAvatar.setImageResource(R.drawable.ic_avatar)
            }
            // Only an explicit true shows the following label; null or false shows the follow
            // label.
            tvFollowStatus.text = if (isFollowing == true) {
                getString(R.string.followingLabel)
            } else getString(R.string.followLabel)
            tvValueFollowing.text = profile?.data()?.data?.sumFollowing.toString()
            tvValueFollowers.text = profile?.data()?.data?.sumFollower.toString()
        }
    }


    /**
     * The badge is shown only for a non-empty category that is not NORMAL, compared ignoring case.
     * The label, text color and background all come from getTripleVisualCuesByData.
     */
    private fun setVisualCuesProfile(categoryCd: String?) {
        mBinding?.run {
            iclProfileVisualCues.run {
                root.visibility =
                    if (categoryCd.isNotNullOrEmpty() && !categoryCd.equals(
                            CategoryCd.NORMAL.value,
                            true
                        )
                    ) View.VISIBLE else View.GONE
                // An unknown category gets the default label and colors; in that case the badge is
                // already hidden unless the category is a non-NORMAL value outside the known list.
                val triple = getTripleVisualCuesByData(categoryCd.orEmpty())
                tvTittleVisualCues.run {
                    setVisualCues(categoryCd, true)
                    text = triple.first
                    setTextColor(ContextCompat.getColor(context, triple.second))
                }
                clItem.background = tvTittleVisualCues.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        triple.third
                    )
                }
            }
        }
    }


    /**
     * All buttons share this fragment as their click listener, and the dispatch happens in
     * onClick. The follow layout starts hidden until followOtherUser shows it.
     */
    private fun initListener() {
        mBinding?.run {
            btnBack.setOnClickListener(this@AccountInfoTab)
            layoutFollowOtherUser.visibility = View.GONE
            tvEditProfile.setOnClickListener(this@AccountInfoTab)
            llFollowing.setOnClickListener(this@AccountInfoTab)
            llFollowers.setOnClickListener(this@AccountInfoTab)
            iclBeginScreen.btnBegin.setOnClickListener(this@AccountInfoTab)
            flPencil.setOnClickListener(this@AccountInfoTab)
            btnCreateProfileInfoTab.setOnClickListener(this@AccountInfoTab)
            imgMoreFunction.setOnClickListener(this@AccountInfoTab)
            layoutTab.setOnCheckedChangeListener(this@AccountInfoTab)
        }
        // toWritePostScreen sends this same key, so coming back from writing a post switches to
        // the posts tab.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_POST_FROM_USER_PROFILE,
            viewLifecycleOwner
        ) { _, _ ->
            setTabSelected(0)
        }
    }

    /**
     * Attaches the follow toggle. The UI flips first: the selected state shows the follow label.
     * Then a request goes out: UNFOLLOW when the button is now selected, FOLLOW otherwise. For
     * example, when already following, a tap sets isSelected to true, sends UNFOLLOW for cqUserId,
     * and stores FollowUserModel(id, false).
     */
    private fun checkFollow() {
        mBinding?.run {
            tvFollowStatus.setOnClickListener {
                // Dummy accounts get the registration warning and nothing is toggled.
                if (mCommunityViewModel.checkAccountDummy()) {
                    this@AccountInfoTab.showDialogWarningRegister()
                    return@setOnClickListener
                }
                tvFollowStatus.isSelected = !tvFollowStatus.isSelected
                tvFollowStatus.setText(
                    if (tvFollowStatus.isSelected) {
                        R.string.followLabel
                    } else R.string.followingLabel
                )
                if (tvFollowStatus.visibility == View.VISIBLE) {
                    // With neither id known, the label has already flipped but no request is sent
                    // and mFollowUserModel stays unchanged.
                    if (cqIdFromOtherScreen.isNullOrEmpty() && cqUserId.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    mAccountInfoVM.clickFollowUser(
                        FollowUserRequest(
                            if (tvFollowStatus.isSelected) {
                                FollowUser.UNFOLLOW.value
                            } else FollowUser.FOLLOW.value, cqUserId ?: cqIdFromOtherScreen
                        ),
                        null
                    )
                    mFollowUserModel =
                        (cqUserId ?: cqIdFromOtherScreen)?.let { FollowUserModel(it, !tvFollowStatus.isSelected) }
                }
            }
        }
    }

    /**
     * Runs on the main dispatcher so loading callbacks can call it from any thread. The shimmer
     * and the refresh group are never both visible.
     */
    private fun showShimmerLoading(isShow: Boolean) {

        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.run {
                layoutShimmer.visibility = if (isShow) View.VISIBLE else View.GONE
                pullToRefreshGroup.visibility = if (isShow) View.GONE else View.VISIBLE
            }
        }

    }

    /**
     * Any checked id other than tvPost selects the bookmarks page.
     */
    override fun onCheckedChanged(
        group: SingleSelectToggleGroup?,
        @IdRes checkedId: Int
    ) {
        mBinding?.run {
            if (checkedId == tvPost.id) {
                setTabSelected(0)
            } else setTabSelected(1)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Read once per click. The edit-profile extras come from this value and are null when no
        // profile has loaded yet.
        val profile = mAccountInfoVM.mDataUserProfileLiveData.value as Resource<UserProfileModel>?
        val data = profile?.data()?.data
        mBinding?.run {
            when (v) {
                // Dispatches back first, then posts whether the image changed so the previous
                // screen can decide whether to reload.
                btnBack -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    activity?.supportFragmentManager?.setFragmentResult(
                        KEY_UPDATE_IMAGE_USER_TO_FOLLOW,
                        bundleOf(CHECK_LOAD_DATA to isChangeImageProfile)
                    )
                }
                // Writing a post is blocked for dummy accounts.
                flPencil -> {
                    if (mCommunityViewModel.checkAccountDummy()) {
                        this@AccountInfoTab.showDialogWarningRegister()
                        return
                    }
                    toWritePostScreen()
                }
                btnCreateProfileInfoTab -> {
                    findNavController().navigateBottomWithAnim(R.id.toCreateCommunityProfileScreen, null)
                }
                // Records the COMMUNITY_BEGIN action before opening profile creation.
                iclBeginScreen.btnBegin -> {
                    mMarketoViewModel.onHandleSendActionMarketo(MarketoActionName.COMMUNITY_BEGIN)
                    findNavController().navigateBottomWithAnim(R.id.toCreateCommunityProfileScreen, null)
                }
                tvEditProfile -> {
                    findNavController().navigateWithAnim(
                        R.id.toEditProfile, bundleOf(
                            AVATAR to data?.avatar,
                            USERNAME to data?.displayName,
                            DESCRIPTION to data?.bio
                        )
                    )
                }
                // cqUserId comes from the latest wall result and may be null if the wall has not
                // loaded.
                llFollowing -> {
                    findNavController().navigateWithAnim(
                        R.id.toFollowingFollowerScreen, bundleOf(
                            ARG_USER_FOLLOW to "USER_FOLLOWING",
                            ARG_CQ_USER_ID to cqUserId
                        )
                    )
                }

                llFollowers -> {
                    findNavController().navigateWithAnim(
                        R.id.toFollowingFollowerScreen, bundleOf(
                            ARG_USER_FOLLOW to "USER_FOLLOWERS",
                            ARG_CQ_USER_ID to cqUserId
                        )
                    )
                }
                // Opens the user-action dialog. The first action reports the user through the
                // parent fragment's nav controller, using the profile's userId. The second sets
                // isChangeImageProfile. Both stop at the dummy-account check.
                imgMoreFunction -> {

                    val profile =
                        mAccountInfoVM.mDataUserProfileLiveData.value as Resource<UserProfileModel>?
                    DialogUserAction(
                        {
                            if (checkAccountDummy()) return@DialogUserAction
                            parentFragment?.findNavController()?.navigateWithAnim(
                                R.id.toReportUserScreen, bundleOf(
                                    BLOCK_USER_ID to profile?.data()?.data?.userId
                                )
                            )

                        },
                        {
                            if (checkAccountDummy()) return@DialogUserAction
                            isChangeImageProfile = true
                        }
                    ).show(childFragmentManager, DIALOG_USER_ACTION)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Shows the registration warning and returns true for a dummy account, so callers can return
     * early.
     */
    fun checkAccountDummy(): Boolean {
        if (mCommunityViewModel.checkAccountDummy()) {
            this@AccountInfoTab.showDialogWarningRegister()
            return true
        }
        return false
    }

    /**
     * Passes KEY_POST_FROM_USER_PROFILE so the write-post screen can report back to this profile.
     */
    private fun toWritePostScreen() {
        findNavController().navigateBottomWithAnim(
            R.id.toWritePostCommunity,
            bundleOf(
                "ARG_TYPE_WRITE_POST" to "WRITE_POST_DEFAULT",
                KEY_POST_FROM_USER_PROFILE to true
            )
        )
    }

    /**
     * The begin screen appears only for a dummy account on the own-profile tab (no
     * ARG_TYPE_ACCOUNT argument). The scroll view, the more-actions button, the tab layout and the
     * pager are then shown or hidden against it in a chain.
     */
    private fun initView() {
        mBinding?.run {
            iclBeginScreen.root.visibility =
                if (mCommunityViewModel.checkAccountDummy() && arguments?.getString(
                        "ARG_TYPE_ACCOUNT"
                    ) == null
                ) View.VISIBLE else View.GONE
            nsvProfile.visibility =
                if (iclBeginScreen.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            imgMoreFunction.visibility =
                if (iclBeginScreen.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            tabLayoutOptionProfile.visibility =
                if (nsvProfile.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            vpOptionProfile.visibility =
                if (nsvProfile.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            imgMessage.visibility = View.GONE
            initUserStatus()
        }
    }

    /**
     * Applies the suspension flag to the four community controls.
     */
    private fun initUserStatus() = mBinding?.apply {
        imgMoreFunction.enableCommunity(!isUserSuspended)
        tvFollowStatus.enableCommunity(!isUserSuspended)
        flPencil.enableCommunity(!isUserSuspended)
        tvEditProfile.enableCommunity(!isUserSuspended)
    }


    /**
     * Stores the index, moves the pager, and updates each toggle's checked state and font so
     * exactly one tab looks active.
     */
    private fun setTabSelected(tab: Int) {
        mBinding?.run {
            mCurrent = tab
            vpOptionProfile.setCurrentItem(tab)
            tvPost.isChecked = tab == POSTS_TAB
            tvPost.binding.tvText.setFontFamilyTabLayout(tab == POSTS_TAB)
            tvBookmarks.isChecked = tab == BOOKMARKS_TAB
            tvBookmarks.binding.tvText.setFontFamilyTabLayout(tab == BOOKMARKS_TAB)
        }
    }

    /**
     * Swiping is disabled, so pages change only through setTabSelected.
     */
    private fun setOptionProfileViewPager() {
        mBinding?.run {
            val adapter = ViewPagerAdapter(this@AccountInfoTab)
            adapter.setListFragment(listOptionProfile)
            vpOptionProfile.isUserInputEnabled = false
            vpOptionProfile.adapter = adapter
        }

    }

    /**
     * With no data, the pager height becomes the window height minus the app bar and back button
     * heights once they are laid out. For example, window 2000, app bar 600 and back button 100
     * gives 1300. The back button height is read in its own doOnLayout, so it is 0 if the app bar
     * callback runs first. With data, the pager goes back to MATCH_PARENT.
     */
    fun setUpNodataLayout(isNodata: Boolean) {
        if (isNodata) {
            var heightHeader = 0
            var heightAppBar = 0
            val windowHeight = activity?.getWindowHeight()
            mBinding?.run {
                btnBack.doOnLayout { startView -> heightHeader = startView.measuredHeight }
                appBar.doOnLayout { startView -> heightAppBar = startView.measuredHeight
                    windowHeight?.let {
                        vpOptionProfile.layoutParams.height =
                            it - (heightAppBar + heightHeader )
                        startView.invalidate()
                    }
                }
            }

        } else {
            mBinding?.vpOptionProfile?.layoutParams?.height =
                ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * True when the id matches either the wall user id or the userId argument.
     */
    fun isMe(cqUserId: String?) = cqUserId == this.cqUserId || cqUserId == userId

    /**
     * Returns the label, text color resource and background drawable for a category. Each known
     * category has its own triple, and anything else gets the default.
     */
    private fun getTripleVisualCuesByData(categoryCd: String) = when (categoryCd) {
        CategoryCd.TRADING_REPRESENTATIVE.value -> {
            Triple(
                getString(R.string.tradingRepresentativeLabel),
                R.color.colorOrangeIcon, R.color.colorTR
            )
        }
        CategoryCd.PHILLIP_CAPITAL_STAFF.value -> {
            Triple(
                getString(R.string.phillipCapitalStaffLabel),
                R.color.colorHighLight, R.color.colorStaff
            )
        }
        CategoryCd.VERIFIED_USER.value -> {
            Triple(
                getString(R.string.verifiedUserLabel),
                R.color.colorPositive, R.color.colorVerified
            )
        }
        CategoryCd.VERIFIED_PARTY.value -> {
            Triple(
                getString(R.string.verifiedPartyLabel),
                R.color.colorParty, R.color.colorVerifiedParty
            )
        }
        else -> Triple(
            getString(R.string.defaultEmptyLabel),
            R.color.colorRegular, R.color.startColorDrawable
        )
    }

    /**
     * Empty override, so errors routed through this path show nothing from this fragment.
     */
    override fun handleError(
        throwable: Throwable,
        onHandleError: (AppException?) -> Boolean,
        onRetry: (() -> Unit)?
    ) {
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /**
     * Member extension shown on this fragment. OK presses back, and the dialog uses the child
     * fragment manager.
     */
    fun Fragment.showDialogWarningRegister(
        onCancel: (() -> Unit)? = null
    ) {
        context?.let {
            showDialogWarningRegister(
                context = it,
                fm = childFragmentManager,
                onCancel = onCancel,
                onOk = {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            )
        }
    }

    /**
     * Clears the binding so no view is held after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    /**
     * Refresh is enabled only at offset 0 with the begin screen hidden; for example, an offset of
     * -120 while collapsing disables it.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        mBinding?.run {
            pullToRefreshGroup.isEnabled =
                !(iclBeginScreen.root.visibility == View.VISIBLE || verticalOffset != 0)
        }
    }

    /**
     * The listener is added on each resume and removed on each pause, so it is never registered
     * twice.
     */
    override fun onResume() {
        super.onResume()
        checkStatus()
        mBinding?.appBar?.addOnOffsetChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        mBinding?.appBar?.removeOnOffsetChangedListener(this)
    }
}
