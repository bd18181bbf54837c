/*
 * Holds one comment from the posts API, filled by Gson through the SerializedName keys and passed
 * between Android components as a Parcelable. Replies nest as CommentModel children in
 * subComments, and writeToParcel and CREATOR.createFromParcel walk that tree recursively, so both
 * sides must keep the same field order. Equality rests on the id alone, compared ignoring case,
 * and reply counts come from totalReply, subComments and level through getTotalChildComment.
 */
package com.fenlaza.pmobile3.model.responseapimodel.posts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommentModel(@SerializedName("id")var id: String? = null,
                        @SerializedName("content")var content: String? = null,
                        @SerializedName("is_liked")var isLiked: Boolean?,
                        @SerializedName("resource")var resource: ResourceModel?=null,
                        @SerializedName("create_date")val createDate: String? = null,
                        @SerializedName("author")val author: AuthorModel? = null,
                        @SerializedName("total_like")var totalLike: Int = 0,
                        @SerializedName("total_reply")var totalReply: Int?=null,
                        @SerializedName("sub_comment")var subComments: ArrayList<CommentModel>? = null,
                        @SerializedName("total_second_sub_cmt")var totalSecSubComment:Int= 0,
                        @Transient var isShowSubComment: Boolean = false) : Parcelable {

    var idParents:ArrayList<String>?=null
    /**
     * Depth marker read by getTotalChildComment; it is set outside the constructor and is not
     * written by writeToParcel.
     */
    var level: Int=0

    /** isLiked as a non-null flag (null reads as not liked). */
    var liked: Boolean
        get() = isLiked == true
        /**
         * On the JVM this setter is exposed as setLikedFlag; writing here always stores a non-null
         * value into isLiked.
         */
        @JvmName("setLikedFlag") set(value) {
            isLiked = value
        }

    /** The number of replies under this comment (total_reply, 0 when absent). */
    @get:JvmName("totalChildCommentValue")
    val totalChildComment: Int
        get() = totalReply ?: 0

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommentModel

        // Only id decides equality, compared case-insensitively; two comments whose ids are both
        // null count as equal, since Kotlin's nullable String equals treats two nulls as a match.
        if (!id.equals(other.id, true)) return false

        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

   /**
    * At level 1 the count is totalSecSubComment alone; at any other level it is totalReply, with
    * null read as 0, plus the totalSecSubComment of every sub-comment. Example: level 0,
    * totalReply 3, and sub-comments holding 2 and 4 give 3 + 6 = 9.
    */
   fun getTotalChildComment(): Int {
        var total = 0
        // A null subComments list yields 0 through the elvis, and an empty list also sums to 0.
        val totals = subComments?.sumBy { cmt ->
            cmt.totalSecSubComment
        } ?: 0
        if (level == 1) {
            total = totalSecSubComment
        } else {
            total = totalReply ?: 0
            total += totals
        }
        return total
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        val liked = isLiked
        if (liked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (liked) 1 else 0)
        }
        val res = resource
        if (res == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            res.writeToParcel(parcel, flags)
        }
        parcel.writeString(createDate)
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author.writeToParcel(parcel, flags)
        }
        parcel.writeInt(totalLike)
        val replies = totalReply
        if (replies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(replies)
        }
        val subs = subComments
        if (subs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the children so createFromParcel knows how many nested
            // comments to read back.
            parcel.writeInt(subs.size)
            for (cmt in subs) {
                // Each child writes its full record, including its own subComments, so the tree is
                // laid out depth-first.
                cmt.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(totalSecSubComment)
        parcel.writeInt(if (isShowSubComment) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CommentModel> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them; a change on one side
         * must be mirrored on the other, or every later field is misread.
         */
        override fun createFromParcel(parcel: Parcel): CommentModel {
            val id = parcel.readString()
            val content = parcel.readString()
            // The presence flag is read first, and only when it is non-zero is a second int read
            // as the value.
            val isLiked = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val resource = if (parcel.readInt() == 0) null else ResourceModel.CREATOR.createFromParcel(parcel)
            val createDate = parcel.readString()
            val author = if (parcel.readInt() == 0) null else AuthorModel.CREATOR.createFromParcel(parcel)
            val totalLike = parcel.readInt()
            val totalReply = if (parcel.readInt() == 0) null else parcel.readInt()
            val subComments: ArrayList<CommentModel>?
            if (parcel.readInt() == 0) {
                subComments = null
            } else {
                val count = parcel.readInt()
                subComments = ArrayList(count)
                for (i in 0 until count) {
                    // The recursive call rebuilds one nested comment and consumes its whole
                    // subtree before the next sibling is read.
                    subComments.add(createFromParcel(parcel))
                }
            }
            val totalSecSubComment = parcel.readInt()
            val isShowSubComment = parcel.readInt() != 0
            // idParents and level are not carried through the parcel, so the rebuilt comment has
            // them at their defaults, null and 0.
            return CommentModel(id, content, isLiked, resource, createDate, author, totalLike, totalReply,
                    subComments, totalSecSubComment, isShowSubComment)
        }

        override fun newArray(size: Int): Array<CommentModel?> {
            return arrayOfNulls(size)
        }
    }
}
