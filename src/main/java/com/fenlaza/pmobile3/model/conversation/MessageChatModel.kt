/*
 * Holds one chat message with Gson key mappings and Parcelable support; computed getters turn the
 * epoch timestamp into display strings and into a last-message summary for the conversation list.
 */
package com.fenlaza.pmobile3.model.conversation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.FollowModel
import com.fenlaza.pmobile3.model.conversation.response.PropModel
import com.fenlaza.pmobile3.utils.TimeUtils
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class MessageChatModel(
    @SerializedName("id")
    val idZ: String,
    @SerializedName("message")
    val textZ: String = "",
    val postAttach: FollowModel? = null,
    @SerializedName("create_at")
    val createAtZ: Long?,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("props")
    val props: PropModel? = null,
    val type: String? = null,
    var username: String? = null,
    @SerializedName("channel_id")
    val roomId: String? = null,
) : Parcelable {
    /**
     * Null when createAtZ is null; the value is read as milliseconds since the epoch, as
     * Date(Long) expects.
     */
    val date: Date?
        get() = createAtZ?.let { Date(it) }

    val timeHour: String
        get() = TimeUtils.format(date, "hh:mm a").uppercase()

    /**
     * For example, username "Ann" gives "Ann, 09:05 AM"; a null or blank name falls back to the
     * time alone.
     */
    val timeHourAndName: String
        get() = if (username.isNullOrBlank()) timeHour else "$username, $timeHour"

    val timeDay: String
        get() = TimeUtils.format(date, "d MMM yyyy")

    val userAvatar: String
        get() = "http://chat-api.example/api/v4/users/$userId/image"

    /**
     * A missing timestamp becomes 0L in the summary rather than null.
     */
    fun transformToLastMessage(): ConversationDialogModel.LastMessage {
        return ConversationDialogModel.LastMessage(
            userId, textZ, date?.time ?: 0L
        )
    }

}
