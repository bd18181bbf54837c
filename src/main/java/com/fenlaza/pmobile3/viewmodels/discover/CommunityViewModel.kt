/*
 * Keeps community screen state: it caches the user's status from the discover service, turns it
 * into navigation events, and passes post edits, blocked users, account info and "see more" post
 * lists between screens. onCheckUserStatus reuses a cached status once its isRegistered is known;
 * otherwise it calls getUserStatus. On success that call writes flags to PrefUtil, updates
 * mUserStatusModelLiveData and, when raw data was given, emits a navigation event. mScreenName is
 * set before the check and read by isPostDetail. It is cleared after navigation is emitted or the
 * request fails.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.AbilityCommentType
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_CQ_CHAT_ID
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_IS_REGISTER
import com.fenlaza.pmobile3.local.KEY_USER_SUSPENSION
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.LinkShareDataModel
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserStatusModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.EnqueueParams
import com.fenlaza.pmobile3.network.enqueueCommunity
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.UserProfileRequest
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import kotlinx.coroutines.launch

class CommunityViewModel : ViewModel() {
    val mUserStatusModelLiveData = MutableLiveData<UserStatusModel>()
    /**
     * Carries whether the pending screen is post detail, the raw data passed in, and the cached
     * status at the moment navigation becomes possible.
     */
    val mNavigationToCommunityLiveData = SingleLiveEvent<Triple<Boolean, String?, UserStatusModel?>>()
    val mBLockedUserId = MutableLiveData<String>()
    /**
     * Set by onCheckUserStatus and compared only by isPostDetail; reset to null once navigation is
     * emitted or the request fails.
     */
    private var mScreenName: String? = ""

    var postListUseSeeMore = arrayListOf<PostModel>()
        private set

    private var repostListUserSeeMore = arrayListOf<PostModel>()

    fun getRepostListUseSeeMore() = repostListUserSeeMore

    fun onCreateLinkShareData(
        type: AbilityCommentType,
        title: String? = null,
        imageUrl: String? = null,
        id: String? = null,
        counterId: String? = null,
    ): LinkShareDataModel {
        // The when has no else branch, so a new AbilityCommentType value will not compile until it
        // gets a branch here.
        val appsFlyerType = when (type) {
            AbilityCommentType.NEWS -> AppsFlyerValue.MARKET_NEW.value
            AbilityCommentType.ANALYSTCALL -> AppsFlyerValue.COMMUNITY_IDEA.value
            AbilityCommentType.GUIDES -> AppsFlyerValue.COMMUNITY_EDU_GUIDES.value
            AbilityCommentType.ARTICLES -> AppsFlyerValue.COMMUNITY_EDU_ARTICLES.value
            AbilityCommentType.COUNTERDETAIL_ARTICLES -> AppsFlyerValue.COUNTER_DETAIL_ARTICLES.value
        }
        // getId passes the id only into the field matching type. For example, GUIDES with id "7"
        // leaves contentURI, analystId and counterArticleId null. articleId gets "7" through the
        // elvis fallback, because the ARTICLES lookup returns null. counterId is copied whatever
        // the type.
        return LinkShareDataModel(
            screenName = appsFlyerType,
            imageUrl = imageUrl,
            title = title,
            contentURI = getId(type, AbilityCommentType.NEWS, id),
            analystId = getId(type, AbilityCommentType.ANALYSTCALL, id),
            articleId = getId(type, AbilityCommentType.ARTICLES, id) ?: getId(type, AbilityCommentType.GUIDES, id),
            counterId = counterId,
            counterArticleId = getId(type, AbilityCommentType.COUNTERDETAIL_ARTICLES, id)
        )
    }

    fun onCheckUserStatus(context: Context?, screenName: String?, rawData: String?) {
        mScreenName = screenName
        // A cached status whose isRegistered is null does not count as known and is fetched again.
        // On this path navigation is emitted even when rawData is null.
        if (mUserStatusModelLiveData.value?.isRegistered != null) {
            mNavigationToCommunityLiveData.value = Triple(
                isPostDetail(),
                rawData,
                mUserStatusModelLiveData.value
            )
            mScreenName = null
            return
        }
        // Without a context no request is made, and mScreenName stays set.
        if (context == null) {
            return
        }
        getUserStatus(context, PrefUser.getUserId(), rawData)
    }

    fun onGetUserStatusIfNeed(context: Context?) {
        // Fetches only when nothing is cached. No rawData is passed, so the empty default means no
        // navigation event follows.
        if (context != null && mUserStatusModelLiveData.value == null) {
            getUserStatus(context, PrefUser.getUserId())
        }
    }

    fun getUserStatus(
        context: Context,
        userID: String,
        rawData: String? = "",
        clientID: String = "",
        callBackSuccess: ((UserStatusModel) -> Unit)? = null,
        isShowProgress: Boolean? = true,
        onLoading: ((Boolean) -> Unit)? = null
    ) {
        // The trace name matches keyLogPerformance below, so both refer to the same request.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me]/community/userstatus")
        BuildClientPhase1.getDiscoverService().getUserStatus(userID, clientID).enqueueCommunity(
            onSuccess = {
                val user = it.body()
                if (user != null) {
                    // Cache the station and status flags for the rest of the app
                    PrefUtil.getInstance().putValue(KEY_CQ_STATION_ID, user.cqStationID ?: "")
                    PrefUtil.getInstance().putValue(KEY_CQ_CHAT_ID, user.cqStationChatID ?: "")
                    // A null isRegistered is stored as false.
                    PrefUtil.getInstance().putValue(KEY_IS_REGISTER, user.isRegistered ?: false)
                    PrefUtil.getInstance().putValue(KEY_USER_SUSPENSION, user.isUserSuspended())
                    // Uses postValue, because this LiveData is shared through MainViewModel rather
                    // than owned here.
                    MainViewModel.userStatusChangeLiveData.postValue(user.isUserSuspended())
                    // The callback runs before mUserStatusModelLiveData changes, so callers see
                    // the new user before observers of that LiveData do.
                    callBackSuccess?.invoke(user)
                    mUserStatusModelLiveData.value = user
                    // Navigation follows only for non-empty rawData. mScreenName is cleared only
                    // in that case.
                    if (rawData.isNotNullOrEmpty()) {
                        mNavigationToCommunityLiveData.value =
                            Triple(
                                isPostDetail(),
                                rawData,
                                mUserStatusModelLiveData.value
                            )
                        mScreenName = null
                    }
                }
            },
            onLoading = onLoading,
            enqueueParams = EnqueueParams(
                context = context,
                isShowDialogProgress = isShowProgress ?: true,
                keyLogPerformance = "[api_loading][me]/community/userstatus"
            ),
            onFailure = {
                mScreenName = null
            },
        )
    }

    private fun isPostDetail(): Boolean {
        return mScreenName == AppsFlyerValue.COMMUNITY_POST_DETAIL.value
    }

    private val accountInfoLiveData = ResourceLiveData<AccountInfoModel>()
    fun accountInfoLiveData() = accountInfoLiveData

    fun getAccountInfo(request: UserProfileRequest) {
        // Runs in viewModelScope, so collecting into accountInfoLiveData stops when the ViewModel
        // is cleared.
        viewModelScope.launch {
            BuildClientPhase1.getDiscoverService(true, false, true, true, true).getAccountInfo(request.toMap())
                .collectToResource(accountInfoLiveData)
        }
    }

    val mPostChangeContentLiveData = MutableLiveData<Triple<Int, String, PostModel>>()

    /**
     * Holds the enum name from setTypeClick; setPostUpdated attaches it to each post change.
     */
    var typeClick: String = ""
    fun setTypeClick(typeClick: TypeOfClickFollow) {
        this.typeClick = typeClick.name
    }

    fun setPostUpdated(position: Int, post: PostModel?) {
        // Negative positions and null posts are ignored, so observers never get an invalid index.
        if (position < 0 || post == null) return
        mPostChangeContentLiveData.value = Triple(position, typeClick, post)
    }

    /**
     * True when no status is cached or when isRegistered is false or null.
     */
    fun checkAccountDummy() = mUserStatusModelLiveData.value?.isRegistered != true

    fun addBlockedUser(userID: String) {
        mBLockedUserId.value = userID
    }


    /**
     * Returns id only when both types match: (NEWS, NEWS, "5") gives "5", while (NEWS,
     * ANALYSTCALL, "5") gives null.
     */
    private fun getId(
        currentType: AbilityCommentType,
        typeCompare: AbilityCommentType,
        id: String?
    ): String? {
        if (currentType != typeCompare) return null
        return id
    }

    fun getListAfterPost(
        bundle: Bundle,
        cqUserId: String?,
        postList: ArrayList<PostModel>
    ): ArrayList<PostModel> {
        // API 33 and later use the typed getParcelable; older versions fall back to the untyped
        // call with a safe cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val model: PostModel? =
                bundle.getParcelable("BUNDLE_ARG_REPOST", PostModel::class.java)
            // Kotlin's nullable equals treats null equal to null. So a missing repost with a null
            // cqUserId returns postList, and a missing repost with a non-null cqUserId returns an
            // empty list.
            return if (model?.author?.userId.equals(cqUserId).not()) arrayListOf()
            else postList
        } else {
            val model: PostModel? = bundle.getParcelable<Parcelable>("BUNDLE_ARG_REPOST") as? PostModel
            return if (model?.author?.userId.equals(cqUserId).not()) arrayListOf()
            else postList
        }
    }

    fun setPostAndRepostListUseSeeMore(lastPost: ArrayList<PostModel>?, lastRepostPost: ArrayList<PostModel>?) {
        // A null argument keeps the current list. Non-null lists are stored by reference, not
        // copied.
        postListUseSeeMore = lastPost ?: postListUseSeeMore
        repostListUserSeeMore = lastRepostPost ?: repostListUserSeeMore
    }

    fun resetPostAndRepostListUseSeeMore() {
        // Assigns new empty lists instead of clearing, so lists handed out earlier keep their
        // contents.
        postListUseSeeMore = arrayListOf()
        repostListUserSeeMore = arrayListOf()
    }
}
