/*
 * Models a feed post that Gson reads from JSON, accepting both camelCase and snake_case keys, and
 * that Android components pass around as a Parcelable. A post can wrap another post in share, and
 * the id helpers choose between the outer and the shared post. Like state, counts, resources and
 * download state are mutable fields. getTotalLike writes its result back into totalLike, so each
 * updating call changes the stored count.
 */
package com.fenlaza.pmobile3.model.responseapimodel.posts

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostModel(
    @SerializedName(value = "postId", alternate = ["post_id"]) val postId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("resource") var resources: ArrayList<ResourceModel>? = null,
    @SerializedName(value = "isSaved", alternate = ["is_saved"]) var isSaved: Boolean? = null,
    @SerializedName("destination") val destination: String? = null,
    @SerializedName(value = "isLiked", alternate = ["is_liked"]) var isLiked: Boolean? = null,
    @SerializedName(value = "isShared", alternate = ["is_shared"]) var isShared: Boolean? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName(value = "totalLike", alternate = ["total_like"]) var totalLike: Long? = null,
    @SerializedName(value = "totalShare", alternate = ["total_share"]) var totalShare: Long? = null,
    @SerializedName(value = "totalComment", alternate = ["total_comment"]) var totalComment: Long? = null,
    @SerializedName(value = "createDate", alternate = ["create_date"]) val createDate: String? = null,
    @SerializedName("author") val author: AuthorModel? = null,
    @SerializedName(value = "tagPeople", alternate = ["tag_people"]) var tagPeople: List<TagPeople>? = null,
    @SerializedName("share") val share: PostModel? = null,
    @SerializedName("comment") var latestComment: CommentModel?= null,
    @SerializedName("group") val group: Group? = null,
    @SerializedName(value = "topicName", alternate = ["topic_name"]) val topicName: String? = null,
    @SerializedName("privacy") var privacy: String? = null,
    var hidePost: Boolean? = false,
    @SerializedName("save_date") var saveDate: String? = null,
    @Transient var isExpand: Boolean = false,
    @SerializedName("p3_content_id") val contentId: String? = null,
    @SerializedName("p3_content_type") val contentType: String? = null,
    @SerializedName("p3_content_title") val contentTitle: String? = null,
    @SerializedName("p3_content_img") val contentImg: String? = null
) : Parcelable {
    // Not written to the parcel, so an instance restored from a Parcel starts again at true.
    @IgnoredOnParcel
    var isShowMore = true

    // When updating, moves the like count one step toward the current like state, never below zero.
    fun getTotalLike(isUpdateTotalLike: Boolean): Long {
        var total = totalLike ?: 0L
        // Example: totalLike 5 with isLiked false gives 4, and with true gives 6. A null count
        // with isLiked null gives max(-1, 0), which is 0.
        if (isUpdateTotalLike) total = Math.max(total + (if (isLiked != true) -1 else 1), 0L)
        // The stored count is replaced, so calling this twice with true moves the count two steps.
        totalLike = total
        return total
    }

    // If the shared post's id is null or blank, or there is no share, the post's own group id is
    // used. Otherwise the shared post's group id is used. A missing id gives an empty string.
    fun getGroupId() = if (share?.postId.isNullOrBlank()) group?.groupId.orEmpty() else share?.group?.groupId.orEmpty()

    // The JvmName keeps this property's getter from clashing on the JVM with the explicit
    // getGroupId() method. The other renamed properties below follow the same pattern.
    @get:JvmName("groupIdProperty")
    val groupId: String
        get() = getGroupId()

    @get:JvmName("sharePostIdProperty")
    val sharePostId: String?
        get() = getSharePostId()

    fun getSharePostId(): String? {
        // Only null falls back to postId, so a blank shared id is returned unchanged.
        return share?.postId ?: postId
    }

    fun isContainsNewDetails(): Boolean {
        // Only the title and id are checked; contentType and contentImg may still be absent.
        return !contentTitle.isNullOrBlank() && !contentId.isNullOrBlank()
    }

    @get:JvmName("imageResourcesProperty")
    val imageResources: List<ResourceModel>?
        get() = getImageResources()

    fun getImageResources(): List<ResourceModel>? {
        // Gives null when resources is null, and otherwise a new filtered list.
        return resources?.filter { it.type == ResourceType.IMAGE.type }
    }

    @get:JvmName("fileResourcesProperty")
    val fileResources: List<ResourceModel>?
        get() = getFileResources()

    fun getFileResources(): List<ResourceModel>? {
        return resources?.filter { it.type == ResourceType.FILE.type }
    }

    fun setDownloadProgress(resourceId: String?, progress: Float) {
        // Only the first resource with a matching id is updated. If nothing matches, nothing
        // happens.
        resources?.firstOrNull { it.resourceId == resourceId }?.setProgress(progress)
    }

    fun onDownloadSuccess(resourceId: String?) {
        // Clears only the downloading flag; any progress already set stays as it was.
        val firstOrNull = resources?.firstOrNull { it.resourceId == resourceId }
        firstOrNull?.also {
            it.isDownloading = false
        }
    }
}
