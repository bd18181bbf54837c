/*
 * Holds a user's registration and station fields and reports whether the user is suspended.
 */
package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class UserStatusModel(
    val isRegistered: Boolean? = null,
    val cqStationID: String? = null,
    val cqStationChatID: String? = null,
    @SerializedName("cqUserStatus")
    val userStatus: String? = null
) : BaseResponseModel() {
    /**
     * The test is an exact, case-sensitive match. A null status or any other value gives false.
     */
    fun isUserSuspended():Boolean{
        return userStatus == "suspended";
    }
}
