/*
 * Loads and updates a user's community profile: the wall, the profile, follow or unfollow, and
 * bookmarks. Each call launches in viewModelScope, so it ends with the view model, and collects
 * the service's flow into a ResourceLiveData through collectToResource. The call's flag or entry
 * point chooses that live data, so a screen sees only the results it observes. The same profile
 * request feeds one holder for a normal open, one after the community user is created and one when
 * opened from a chat. A successful follow also reports its user to mFollowingLiveData.
 */
package com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.constant.FollowUser
import com.fenlaza.pmobile3.model.FollowUserModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserProfileModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserWallModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.FollowPostRequest
import com.fenlaza.pmobile3.network.request.FollowUserRequest
import com.fenlaza.pmobile3.network.request.UserProfileRequest
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Community profile of a user: wall (name, avatar, follow counts), profile (bio, chat room),
 * follow/unfollow and the user's bookmarks.
 */
class AccountInfoTabViewModel : BaseViewModel() {

    /** The community user whose profile was last opened from a chat. */
    var userId: String? = null

    /**
     * Kept apart from the after-create and from-chat holders below, so a load for one purpose
     * never reaches observers of another.
     */
    val mDataUserWallLiveData = ResourceLiveData<UserWallModel>()
    val mDataUserProfileLiveData = ResourceLiveData<UserProfileModel>()
    val mDataUserProfileFromChatLiveData = ResourceLiveData<UserProfileModel>()
    val mDataUserWallAfterCreateUserLiveData = ResourceLiveData<UserWallModel>()
    val mDataUserProfileAfterCreateUserLiveData = ResourceLiveData<UserProfileModel>()

    /** The follow result; its moreData is the list position that was clicked. */
    val mFollowUserLiveData = ResourceLiveData<BaseResponseModel>()

    /** Each successful follow or unfollow, for the lists that show the same user. */
    val mFollowingLiveData = MutableLiveData<FollowUserModel>()

    val mBookmarkLiveData = ResourceLiveData<PostResponse>()

    /**
     * isNeedUpdateWallet sends the wall to the after-create live data, which the profile reads
     * once the community profile has just been created.
     */
    fun getDataUserWall(
        request: UserProfileRequest,
        isNeedUpdateWallet: Boolean = false,
        onLoading: (Boolean) -> Unit = {}
    ) {
        viewModelScope.launch {
            BuildClientPhase1.getDiscoverService().getUserWall(request.toMap()).collectToResource(
                if (isNeedUpdateWallet) mDataUserWallAfterCreateUserLiveData else mDataUserWallLiveData,
                onLoading = onLoading
            )
        }
    }

    fun getDataUserProfile(
        request: UserProfileRequest,
        isAfterCreateUser: Boolean = false,
        onLoading: (Boolean) -> Unit = {}
    ) {
        // isAfterCreateUser picks the holder as isNeedUpdateWallet does for the wall above.
        viewModelScope.launch {
            BuildClientPhase1.getDiscoverService().getUserProfile(request.toMap()).collectToResource(
                if (isAfterCreateUser) mDataUserProfileAfterCreateUserLiveData else mDataUserProfileLiveData,
                onLoading = onLoading
            )
        }
    }

    fun getDataUserProfileFromChat(request: UserProfileRequest, onLoading: (Boolean) -> Unit = {}) {
        // Stored before the request starts, so it holds the opened user even if the load fails.
        userId = request.cqUserId
        viewModelScope.launch {
            BuildClientPhase1.getDiscoverService().getUserProfile(request.toMap())
                .collectToResource(mDataUserProfileFromChatLiveData, onLoading = onLoading)
        }
    }

    fun clickFollowUser(request: FollowUserRequest, position: Int?) {
        viewModelScope.launch {
            BuildClientPhase1.getDiscoverService().clickFollowUser(request = request.toMap())
                .collectToResource(mFollowUserLiveData, moreData = position, doOnSuccess = {
                    request.targetUserId?.let {
                        // Only on success and only with a target user; true when followType is
                        // FOLLOW's value, so any other type is reported as an unfollow.
                        mFollowingLiveData.value =
                            FollowUserModel(it, request.followType == FollowUser.FOLLOW.value)
                    }
                })
        }
    }

    fun getBookmark(page: Int, onLoading: (Boolean) -> Unit) {
        viewModelScope.launch {
            // page goes both into the request and to collectToResource, alongside the result.
            BuildClientPhase1.getFollowService().getBookmarks(FollowPostRequest(page = page).toMap())
                .collectToResource(mBookmarkLiveData, page = page, onLoading = onLoading)
        }
    }
}
