/*
 * A room's id, new name, description and optional avatar image Uri, used for an update.
 */
package com.fenlaza.pmobile3.model.conversation

import android.net.Uri

data class UpdateRoomModelRequest(
    val roomId: String? = null,
    val roomName: String? = null,
    val description: String? = null,
    val avatarPath: Uri? = null
)
