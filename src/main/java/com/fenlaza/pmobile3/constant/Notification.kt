/*
 * Defines the notification kinds the app can title. Each kind pairs a format string resource with
 * a TypeNotifi that decides which NotificationDataResponse fields fill the resource's
 * placeholders. getTitle turns the response's notifyType string into one of these constants by
 * exact name, picks the arguments by the constant's type and formats the resource through the
 * given Context. The companion lists gather entry names into post, group, warning and suspension
 * groups, plus a one-entry profile list. A missing or unknown type falls back to EMPTY and renders
 * the REMAINING text.
 */
package com.fenlaza.pmobile3.constant

import android.content.Context
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.NotificationDataResponse

/**
 * Constant names must match the notifyType strings exactly, because getTitle resolves them with
 * valueOf. value is a string resource id, and type selects the format arguments passed with it.
 */
enum class Notification(val type: TypeNotifi, val value: Int) {
    /**
     * EMPTY carries resource 0, but its type matches no branch in getTitle. It therefore renders
     * REMAINING instead, and 0 is never passed to getString.
     */
    EMPTY(TypeNotifi.EMPTY, 0),

    //Post detail
    P1(TypeNotifi.ACTOR_POST_OWNER, R.string.likedYourPostLabel),
    P2(TypeNotifi.ACTOR_POST_OWNER, R.string.otherLikedYourPost),
    P3(TypeNotifi.ACTOR_POST_OWNER, R.string.likedPostYouAreTagged),
    P4(TypeNotifi.ACTOR_POST_OWNER, R.string.otherLikedPostYouAreTagged),
    P5(TypeNotifi.ACTOR_POST_OWNER, R.string.likedPostOnYourTimeline),
    P6(TypeNotifi.ACTOR_POST_OWNER, R.string.otherLikedPostOnYourTimeline),
    P7(TypeNotifi.ACTOR_POST_OWNER, R.string.commentedOnYourPost),
    P8(TypeNotifi.ACTOR_POST_OWNER, R.string.commentedOnPostThatYouTagged),
    P9(TypeNotifi.ACTOR_POST_OWNER, R.string.commentOnOwnerPost),
    P10(TypeNotifi.ACTOR_POST_OWNER, R.string.repliedCommentThatYouMentioned),
    P11(TypeNotifi.ACTOR_POST_OWNER, R.string.repliedToYourComment),
    P12(TypeNotifi.ACTOR_POST_OWNER, R.string.repliedCommentOnYourPost),
    P13(TypeNotifi.ACTOR_POST_OWNER, R.string.taggedYouInPost),
    P14(TypeNotifi.ACTOR_POST_OWNER, R.string.mentionedYouInComment),
    P15(TypeNotifi.ACTOR_POST_OWNER, R.string.postedOnYourTimeline),
    P16(TypeNotifi.ACTOR_POST_OWNER, R.string.postedAnUpdate),
    P17(TypeNotifi.ACTOR_POST_OWNER, R.string.sharedYourPost),
    P18(TypeNotifi.ACTOR_POST_OWNER, R.string.sharedPostOnYourTimeline),
    P19(TypeNotifi.ACTOR_POST_OWNER, R.string.commentedOnPostOnYourTimeline),
    P20(TypeNotifi.ACTOR_POST_OWNER, R.string.repliedCommentPostYourTimeline),
    P21(TypeNotifi.ACTOR_POST_OWNER, R.string.likedYourComment),
    P22(TypeNotifi.ACTOR_POST_OWNER, R.string.otherLikedYourComment),
    P23(TypeNotifi.ACTOR_POST_OWNER, R.string.othersCommentYourPost),
    P24(TypeNotifi.ACTOR_POST_OWNER, R.string.otherCommentYourPostYouAreTagged),
    P25(TypeNotifi.ACTOR_POST_OWNER, R.string.othersCommentedPost),
    P26(TypeNotifi.ACTOR_POST_OWNER, R.string.othersRepliedCommentYouMentionedOnPost),
    P27(TypeNotifi.ACTOR_POST_OWNER, R.string.otherRepliedYourCommentOnPost),
    P28(TypeNotifi.ACTOR_POST_OWNER, R.string.othersRepliedToCommentYourPost),
    P29(TypeNotifi.ACTOR_POST_OWNER, R.string.othersCommentedOnPostYourTimeline),
    P30(TypeNotifi.ACTOR_POST_OWNER, R.string.othersRepliedToCommentPostYourTimeline),

    //Profile detail
    FR1(TypeNotifi.ACTOR_POST_OWNER, R.string.sentYouFriendRequest),
    FR2(TypeNotifi.ACTOR_POST_OWNER, R.string.acceptedYourFriendRequest),

    //Group
    G1(TypeNotifi.ACTOR_GROUP_NAME, R.string.postInGroupNeedsApproval),
    G2(TypeNotifi.GROUP_NAME, R.string.somePendingPostsInNeedApproval),
    G3(TypeNotifi.GROUP_NAME, R.string.anAdminApprovedYourPostInGroup),
    G4(TypeNotifi.ACTOR_GROUP_NAME, R.string.reportedAPostInGroup),
    G5(TypeNotifi.GROUP_NAME, R.string.someContentReportedInGroupNeedReviewed),
    G6(TypeNotifi.ACTOR_GROUP_NAME, R.string.requestedJoinYourGroup),
    G7(TypeNotifi.ACTOR_GROUP_NAME, R.string.otherRequestedJoinYourGroup),
    G8(TypeNotifi.GROUP_NAME, R.string.welcomeToGroupAdminHaveApproved),
    G9(TypeNotifi.ACTOR_GROUP_NAME, R.string.requiredApprovalJoinGroup),
    G10(TypeNotifi.ACTOR_GROUP_NAME, R.string.othersRequiredApprovalToJoinGroup),
    G11(TypeNotifi.ACTOR_GROUP_NAME, R.string.invitedYouToJoinGroup),
    G12(TypeNotifi.ACTOR_GROUP_NAME, R.string.postedInGroup),
    G13(TypeNotifi.GROUP_NAME, R.string.adminChangeGroupRuled),
    G14(TypeNotifi.GROUP_NAME, R.string.adminChangeGroupPrivacy),
    /**
     * G15 is the only CHANGE_GROUP_NAME entry, so it is the only one formatted with the old group
     * name followed by the new one.
     */
    G15(TypeNotifi.CHANGE_GROUP_NAME, R.string.adminChangedTheNameOfGroup),
    G16(TypeNotifi.GROUP_NAME, R.string.adminChangedGroupCoverPhoto),
    G17(TypeNotifi.GROUP_NAME, R.string.youHaveBeenAddedGroupAdminOfGroup),
    G18(TypeNotifi.ACTOR_GROUP_NAME, R.string.likedYourPostInGroup),
    G19(TypeNotifi.ACTOR_GROUP_NAME, R.string.othersLikedYourPostInGroup),
    G20(TypeNotifi.ACTOR_GROUP_NAME, R.string.likePostThatYouTaggedInGroup),
    G21(TypeNotifi.ACTOR_GROUP_NAME, R.string.othersLikedPost),
    G22(TypeNotifi.ACTOR_GROUP_NAME, R.string.commentedYourPostInGroup),
    G23(TypeNotifi.ACTOR_GROUP_NAME, R.string.commentPostThatYouTagged),
    G24(TypeNotifi.ACTOR_GROUP_NAME, R.string.commentedPostThatYouFollowingInGroup),
    G25(TypeNotifi.ACTOR_GROUP_NAME, R.string.repliedToCommentThatYouMentionedInGroup),
    G26(TypeNotifi.ACTOR_GROUP_NAME, R.string.repliedToYourCommentInGroup),
    G27(TypeNotifi.ACTOR_GROUP_NAME, R.string.repliedToCommentYourPostInGroup),
    G28(TypeNotifi.ACTOR_GROUP_NAME, R.string.taggedYouInPostInGroup),
    G29(TypeNotifi.ACTOR_GROUP_NAME, R.string.mentionedYouInCommentInGroup),
    G30(TypeNotifi.ACTOR_GROUP_NAME, R.string.othersCommentedOnYourPostInGroup),
    G31(TypeNotifi.ACTOR_GROUP_NAME, R.string.othersCommentedPostThatYouAreTagged),
    G32(TypeNotifi.ACTOR_GROUP_NAME, R.string.othersCommentOnPostThatYouAreFollowingInGroup),
    G33(TypeNotifi.ACTOR_GROUP_NAME, R.string.othersRepliedToCommentThatYouAreTagged),
    G34(TypeNotifi.ACTOR_GROUP_NAME, R.string.othersRepliedToYourCommentInGroup),
    G35(TypeNotifi.ACTOR_GROUP_NAME, R.string.othersRepliedToCommentOnYourPostInGroup),
    G36(TypeNotifi.GROUP_NAME, R.string.groupAdminHaveRejectedYourRequestJoinGroup),

    /**
     * SN4 is the only DELETE_GROUP_NAME entry, and getTitle formats it with one argument,
     * reasonDescription.
     */
    SN4(TypeNotifi.DELETE_GROUP_NAME, R.string.adminDeletedYourPostPeople),
    /**
     * SN5 is formatted with the group name first and the reason description second.
     */
    SN5(TypeNotifi.REASON_GROUP_NAME, R.string.adminDeletePostInGroup),
    SN6(TypeNotifi.ACTOR_POST_OWNER, R.string.adminHideYouPost),
    SN7(TypeNotifi.GROUP_NAME, R.string.groupAdminHideYourPostInGroup),
    SN8(TypeNotifi.GROUP_NAME, R.string.reportedPost),
    SN9(TypeNotifi.GROUP_NAME, R.string.othersReportedPost),
    SN10(TypeNotifi.ACTOR_GROUP_NAME, R.string.reportedPostInGroup),
    SN11(TypeNotifi.GROUP_NAME, R.string.someContentsReportedInGroupNeedBeReviewed),
    SN13(TypeNotifi.SYSTEM, R.string.accountTypeChangedToGlobal),
    SN14(TypeNotifi.SYSTEM, R.string.accountTypeChangedToLocal),

    /**
     * SN12 is declared after SN14, so ordinal order does not follow the numbers. getTitle looks
     * entries up by name, so the order does not affect titles; WARNING, like SYSTEM, is formatted
     * with no arguments.
     */
    SN12(TypeNotifi.WARNING, R.string.adminWarning),
    SN15(TypeNotifi.SYSTEM, R.string.warningNotificationsn15),
    SN18(TypeNotifi.SYSTEM, R.string.warningNotificationsn18),
    SN19(TypeNotifi.SYSTEM, R.string.warningNotificationsn19),
    SN21(TypeNotifi.SYSTEM, R.string.warningNotificationsn21),

    /**
     * REMAINING is the fallback text for anything that resolves to EMPTY. If notifyType is
     * literally "REMAINING", it is formatted as ACTOR_POST_OWNER with the actor and owner names.
     */
    REMAINING(TypeNotifi.ACTOR_POST_OWNER, R.string.remaining);

    companion object {
        /**
         * Stores entry names as Strings, the same form getTitle reads from notifyType. It mixes
         * personal post entries, group post entries and the hidden-post entries SN6 and SN7.
         */
        val typePostDetail = arrayListOf(
            P1.name,
            P2.name,
            P3.name,
            P4.name,
            P5.name,
            P6.name,
            P7.name,
            P23.name,
            P8.name,
            P24.name,
            P9.name,
            P25.name,
            P26.name,
            P10.name,
            P11.name,
            P27.name,
            P12.name,
            P28.name,
            P14.name,
            P19.name,
            P20.name,
            P29.name,
            P21.name,
            P13.name,
            P15.name,
            SN6.name,
            SN7.name,
            P30.name,
            P22.name,
            G12.name,
            P16.name,
            P17.name,
            P18.name,
            G3.name,
            G12.name,
            G18.name,
            G19.name,
            G20.name,
            G21.name,
            G28.name,
            G1.name,
            G2.name,
            G3.name,
            G4.name,
            G5.name,
            G18.name,
            G19.name,
            G20.name,
            G21.name,
            G22.name,
            G30.name,
            G23.name,
            G31.name,
            G24.name,
            G32.name,
            G25.name,
            G33.name,
            G26.name,
            G34.name,
            G27.name,
            G35.name,
            G28.name,
            G29.name,
            SN6.name,
            SN7.name
        )

        /**
         * Group-level entries whose strings cover join requests, invitations, rejection and admin
         * changes to the group's rules, privacy, name, cover photo and admins.
         */
        val typeGroupDetail = arrayListOf(
            G6.name,
            G7.name,
            G8.name,
            G9.name,
            G10.name,
            G36.name,
            G11.name,
            G13.name,
            G14.name,
            G15.name,
            G16.name,
            G17.name
        )

        /**
         * This category spans DELETE_GROUP_NAME, REASON_GROUP_NAME, WARNING and SYSTEM entries, so
         * these lists are grouped independently of TypeNotifi.
         */
        val typeGroupWarning = arrayListOf(
            SN4.name,
            SN5.name,
            SN12.name,
            SN15.name,
        )

        /**
         * All three entries are SYSTEM type, so their titles are formatted without arguments.
         */
        val typeGroupSuspension = arrayListOf(
            SN18.name,
            SN19.name,
            SN21.name,
        )

        /**
         * Holds the FR2 constant itself rather than its name, so this is an
         * ArrayList<Notification>, unlike the String lists above. FR1 is not included.
         */
        val typeProfileDetail = arrayListOf(
            FR2
        )

        /**
         * Example: notifyType "P7" resolves to ACTOR_POST_OWNER and is formatted with actorName,
         * then postOwnerName. notifyType "G15" is formatted with oldGroupName, then newGroupName.
         */
        fun getTitle(context: Context, data: NotificationDataResponse?): String {
            // A null data or null notifyType reaches EMPTY through the elvis operator. A name with
            // no constant, such as "P99" or a different letter case, makes valueOf throw; it is
            // caught here, so getTitle does not throw for an unknown type.
            val notification = try {
                data?.notifyType?.let { Notification.valueOf(it) } ?: Notification.EMPTY
            } catch (e: Exception) {
                e.printStackTrace()
                Notification.EMPTY
            }
            // Missing fields are passed as empty strings, so a partial response still formats, and
            // any extra arguments are ignored by the formatter. Types with no branch, including
            // TypeNotifi.EMPTY, fall through to the REMAINING string with no arguments.
            return when (notification.type) {
                TypeNotifi.ACTOR_POST_OWNER -> context.getString(
                    notification.value,
                    data?.actorName ?: "",
                    data?.postOwnerName ?: ""
                )

                TypeNotifi.ACTOR_GROUP_NAME -> context.getString(
                    notification.value,
                    data?.actorName ?: "",
                    data?.groupName ?: ""
                )

                // groupName fills both slots, so a resource written with one or two placeholders
                // shows the group name either way.
                TypeNotifi.GROUP_NAME -> context.getString(
                    notification.value,
                    data?.groupName ?: "",
                    data?.groupName ?: ""
                )

                TypeNotifi.SYSTEM -> context.getString(notification.value)
                TypeNotifi.CHANGE_GROUP_NAME -> context.getString(
                    notification.value,
                    data?.oldGroupName ?: "",
                    data?.newGroupName ?: ""
                )
                TypeNotifi.REASON_GROUP_NAME -> context.getString(
                    notification.value,
                    data?.groupName ?: "",
                    data?.reasonDescription ?: ""
                )
                TypeNotifi.DELETE_GROUP_NAME -> context.getString(
                    notification.value,
                    data?.reasonDescription ?: ""
                )
                TypeNotifi.WARNING -> {
                    context.getString(notification.value)
                }
                else -> context.getString(REMAINING.value)
            }
        }
    }
}
