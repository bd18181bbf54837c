package com.fenlaza.pmobile3.model

import android.os.Parcelable
import com.fenlaza.pmobile3.model.profileModel.RewardModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.Group
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import kotlinx.parcelize.Parcelize

/**
 * A notification (push, deep link or reward) that the app still has to act on: where to go
 * (navigateID, counterID, postId, groupId, screenlink ...) and what to show.
 */
@Parcelize
data class BaseNotificationModel(
    val notificationKey: String? = null,
    val title: String? = null,
    val message: String? = null,
    val navigateID: Int? = null,
    val counterId: String? = null,
    val textAction: String? = null,
    val keyTrackEvent: String? = null,
    val valueTrackEvent: Boolean? = null,
    val productKey: String? = null,
    val notifyType: Int? = null,
    val postId: String? = null,
    val groupId: String? = null,
    val progressKey: String? = null,
    val screenCode: String? = null,
    val awardId: String? = null,
    val screenlink: String? = null,
    val notificationType: String? = null,
    val notiType: String? = null,
    val warningNotiId: String? = null,
    val reason: String? = null,
    val status: String? = null,
    val notiId: String? = null,
    val isAlreadySentAppeal: Boolean = false,
    /** The counter to open; a push model gives it as counterId. */
    val counterID: String? = counterId,
    val isFirstNavigateToTrade: Boolean = false,
    val screenName: String? = null,
    val journalNo: String? = null,
    val journalType: String? = null,
    var isHandleByDialog: Boolean = false,
    val bundleTag: String? = null,
    val isAlert: String? = null,
    val isNeedGotoRewardDetail: Boolean = false,
    val isNeedGoToRewardHistory: Boolean = false,
    val reward: RewardModel = RewardModel(),
    val isNeedGotoRewardInventoryDetail: Boolean = false,
    val rewardInventory: RewardModel = RewardModel(),
    val currentTabSelect: Int? = null,
    /** When the warning was given; a push model gives it as status. */
    var notiTime: String? = status
) : Parcelable {
    /** The popup that shows the notification in the app: its title, message and action. */
    val notificationTitle: String? get() = title
    val notificationMessage: String? get() = message
    val buttonText: String? get() = textAction

    /**
     * The post this notification points at, for the post detail screen.
     */
    fun createPostModel(): PostModel = PostModel(postId = postId, group = Group(groupId = groupId))
}
