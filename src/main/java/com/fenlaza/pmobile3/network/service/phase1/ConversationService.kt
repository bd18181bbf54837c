/*
 * Declares the Retrofit endpoints for the community chat feature: the caller's profile and contact
 * list, chat tokens, direct and group rooms, messages, members, searches, room images and room
 * updates. Retrofit builds the implementation and turns each annotated parameter into a query
 * value, header, form field or multipart part. The first group of calls are suspend functions
 * returning Response; the rest return Flow and need a call adapter registered with Retrofit that
 * maps a call to a Flow. Most room calls carry a chat token as a chatToken header, which the
 * caller passes in as a plain string.
 */
package com.fenlaza.pmobile3.network.service.phase1

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.model.conversation.ConversationUserContactModel
import com.fenlaza.pmobile3.model.conversation.MessageChatModel
import com.fenlaza.pmobile3.model.conversation.RoomInfoModel
import com.fenlaza.pmobile3.model.conversation.UserProfileResponse
import com.fenlaza.pmobile3.model.conversation.response.ChatRoomResponse
import com.fenlaza.pmobile3.model.conversation.response.DataChatMessageResponse
import com.fenlaza.pmobile3.model.conversation.response.DataMessageSearch
import com.fenlaza.pmobile3.model.conversation.response.LeaveGroupResponse
import com.fenlaza.pmobile3.model.conversation.response.MemberListResponse
import com.fenlaza.pmobile3.model.conversation.response.RoomImageResponse
import com.fenlaza.pmobile3.model.responseapimodel.BaseDataResponse
import com.fenlaza.pmobile3.model.responseapimodel.BaseDataResponseList
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.ChatTokenResponse
import com.fenlaza.pmobile3.model.responseapimodel.DeleteChatResponse
import com.fenlaza.pmobile3.model.responseapimodel.PagingResponseModel
import com.fenlaza.pmobile3.network.baserequestapi.BaseFieldApi
import com.fenlaza.pmobile3.network.baserequestapi.BaseHeaderApi
import com.fenlaza.pmobile3.network.baserequestapi.BaseQueryApi
import com.fenlaza.pmobile3.utils.LocaleUtils

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Suspend methods return Response, so an HTTP error status arrives as a Response whose
 * isSuccessful is false rather than as an exception, while I/O failures still throw from the call.
 */
interface ConversationService {

    // get user me
    @GET("community/userprofile")
    suspend fun getUserMe(
        @Query("userId") userID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Response<UserProfileResponse>

    // get users
    @GET("community/users")
    suspend fun getUsers(@HeaderMap headers: BaseHeaderApi, @QueryMap queries: BaseQueryApi): Response<BaseDataResponse<PagingResponseModel<ConversationUserContactModel>>>

    // get chat token
    @FormUrlEncoded
    @POST("community/chattoken")
    fun getChatToken(@Field("userId") userId: String, @FieldMap fieldMap: HashMap<String, Any>): Flow<ChatTokenResponse>

    // create direct chat room
    @FormUrlEncoded
    @POST("community/chat/directroom")
    suspend fun createChatDirectRoom(@HeaderMap headers: BaseHeaderApi, @FieldMap fields: BaseFieldApi): Response<BaseDataResponse<ConversationDialogModel>>

    // send chat
    @FormUrlEncoded
    @POST("community/chat/message")
    suspend fun sendMessage(@HeaderMap headers: BaseHeaderApi, @FieldMap queries: BaseFieldApi): Response<BaseDataResponse<MessageChatModel>>

    // get chat message
    @GET("community/chat/messages")
    suspend fun getMessages(@HeaderMap headers: BaseHeaderApi, @QueryMap queries: BaseQueryApi): Response<BaseDataResponse<DataChatMessageResponse>>


    @POST("community/chat/roomimage")
    suspend fun setImageGroup(
        @HeaderMap headers: BaseHeaderApi,
        @Body part: MultipartBody
    ): Response<BaseResponseModel>

    /**
     * Posts to the same community/chat/members path as addMembersToGroup, but every value comes
     * from the BaseFieldApi map instead of named fields.
     */
    @FormUrlEncoded
    @POST("community/chat/members")
    fun addMembers(
        @HeaderMap headers: BaseHeaderApi,
        @FieldMap fields: BaseFieldApi
    ): Flow<BaseDataResponse<Any>>

    /**
     * Shares the community/chat/chatroom path with getChatRoom; the POST with form fields creates
     * a room and the GET reads rooms.
     */
    @FormUrlEncoded
    @POST("community/chat/chatroom")
    fun createChatRoom(
        @HeaderMap headers: BaseHeaderApi,
        @FieldMap fields: BaseFieldApi
    ): Flow<BaseDataResponse<ConversationDialogModel>>


    /**
     * The header and the query map come in the opposite order to getChatRoom; only the annotations
     * decide where each value goes, not the parameter position.
     */
    @GET("community/chat/requestmess")
    fun getMessagesRequest(
        @QueryMap request: HashMap<String, Any>,
        @Header("chatToken") chatToken: String
    ): Flow<BaseDataResponseList<ConversationDialogModel>>

    @GET("community/chat/chatroom")
    fun getChatRoom(
        @Header("chatToken") chatToken: String,
        @QueryMap queries: HashMap<String, Any>
    ): Flow<ChatRoomResponse>


    @FormUrlEncoded
    @POST("community/chat/clear")
    fun deleteChatSingle(
        @Header("chatToken") chatToken: String,
        @Field("roomId") roomId: String,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Flow<DeleteChatResponse>


    /**
     * The search text is URL-encoded by Retrofit into the search_string query parameter, the same
     * name searchMember uses.
     */
    @GET("community/chat/searchmess")
    fun searchMessage(
        @Header("chatToken") chatToken: String,
        @Query("search_string") searchString: String,
        @QueryMap queryMap: HashMap<String, Any>
    ): Flow<BaseDataResponse<DataMessageSearch>>

    /**
     * Unlike getUserMe, osVersion and language travel here as headers, each defaulted per call,
     * while roomId is a query parameter beside the map entries.
     */
    @GET("community/chat/members")
    fun getMember(
        @Header("chatToken") chatToken: String,
        @Query("roomId") roomId: String,
        @QueryMap request: HashMap<String, Any>,
        @Header("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Header("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<MemberListResponse>

    /**
     * Same path as addMembers, but one chatId is named, and osVersion and language become form
     * fields rather than headers.
     */
    @FormUrlEncoded
    @POST("community/chat/members")
    fun addMembersToGroup(
        @Header("chatToken") chatToken: String,
        @Field("roomId") roomID: String,
        @Field("chatId") chatId: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<BaseDataResponse<Any>>

    /**
     * The teamId argument is written as the roomId form field; the chat token is sent as a header.
     */
    @FormUrlEncoded
    @POST("community/chat/deleteroom")
    fun deleteGroup(
        @Field("roomId") teamId: String,
        @Header("chatToken") chatToken: String,
        @FieldMap fields: HashMap<String, Any>
    ): Flow<BaseDataResponse<LeaveGroupResponse>>

    /**
     * As in deleteGroup, teamId is sent as roomId, and chatId is one more form field beside the
     * map entries.
     */
    @FormUrlEncoded
    @POST("community/chat/leaveroom")
    fun leaveGroup(
        @Field("roomId") teamId: String,
        @Header("chatToken") chatToken: String,
        @Field("chatId") chatId: String,
        @FieldMap fields: HashMap<String, Any>
    ): Flow<BaseDataResponse<LeaveGroupResponse>>

    @GET("community/chat/searchmember")
    fun searchMember(
        @Query("roomId") teamId: String,
        @Header("chatToken") chatToken: String,
        @Query("search_string") searchString: String,
        @QueryMap queryMap: HashMap<String, Any>
    ): Flow<MemberListResponse>


    @FormUrlEncoded
    @POST("community/chat/view")
    fun lastViewMessage(
        @Header("chatToken") chatToken: String,
        @Field("roomId") roomId: String,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Flow<BaseResponseModel>


    /**
     * roomName is the only named query value; roomId goes in a header together with osVersion and
     * language, while the map entries go in the query string.
     */
    @GET("community/chat/roomfile")
    fun getRoomImage(
        @Query("roomName") roomName: String,
        @Header("chatToken") chatToken: String,
        @Header("roomId") roomId: String,
        @QueryMap request: HashMap<String, Any>,
        @Header("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Header("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<RoomImageResponse>

    @FormUrlEncoded
    @POST("community/chat/setadmin")
    fun setAdminToGroup(
        @Header("chatToken") chatToken: String,
        @Field("roomId") roomId: String,
        @Field("chatId") chatId: String,
        @FieldMap queryMap: HashMap<String, Any>
    ): Flow<BaseDataResponse<Any>>

    /**
     * No map is taken, so only roomId and the two defaulted headers travel with the token.
     */
    @GET("community/chat/roominfo")
    fun getGroupInfo(
        @Header("chatToken") chatToken: String,
        @Query("roomId") roomId: String,
        @Header("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Header("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<RoomInfoModel>

    @Multipart
    @POST("community/chat/updateroom")
    fun getUpdateRoom(
        @Header("chatToken") chatToken: String,
        @PartMap partMap: HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): Flow<BaseResponseModel>
}
