/*
 * Declares the Retrofit endpoints for the community feed: walls, post creation and edits,
 * comments, tags and topics, user lookups, bookmarks, reports, hiding, appeals and notifications.
 * Most calls take a HashMap that Retrofit spreads into query parameters or form fields, so the
 * caller decides which keys are sent; a few name single values and give Kotlin defaults for
 * language and osVersion. Uploads use multipart requests whose text parts come from a RequestBody
 * map and whose files come as one or several MultipartBody.Part values. Every method returns a
 * Flow, which depends on a Flow call adapter registered with Retrofit.
 */
package com.fenlaza.pmobile3.network.service.phase1

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.TagCounterModel
import com.fenlaza.pmobile3.model.TagTopicModel
import com.fenlaza.pmobile3.model.TagUserModel
import com.fenlaza.pmobile3.model.TopicHashTagModel
import com.fenlaza.pmobile3.model.UserModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UpdateResourceModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentResponse
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostCommentResponse
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostResponse
import com.fenlaza.pmobile3.model.warning.PostDeleteResponse
import com.fenlaza.pmobile3.utils.LocaleUtils

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FollowService {
    @GET("community/followedwall")
    fun getFollowedPosts(@QueryMap request: HashMap<String, Any>): Flow<PostResponse>

    @GET("community/groupjoinedwall")
    fun getGroupJoinWall(@QueryMap request: HashMap<String, Any>): Flow<PostResponse>

    /**
     * Shares the createpost path with createPost; each array element becomes its own part, so
     * several files go up in one request.
     */
    @Multipart
    @POST("community/createpost")
    fun createPostMultipleFile(
        @QueryMap queryMap: HashMap<String, Any>,
        @PartMap partMap: HashMap<String, RequestBody>,
        @Part file: Array<MultipartBody.Part>
    ): Flow<PostDetailResponse>

    @Multipart
    @POST("community/createpost")
    fun createPost(
        @QueryMap queryMap: HashMap<String, Any>,
        @PartMap partMap: HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): Flow<PostDetailResponse>

    @Multipart
    @POST("community/resource")
    fun updateResource(
        @PartMap partMap: HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): Flow<UpdateResourceModel>

    /**
     * Every parameter has a default, so getTagCounter() with no arguments sends all eight query
     * values; change one by name, as in getTagCounter(keyword = text), and the others keep their
     * defaults.
     */
    @GET("global/counter/search")
    fun getTagCounter(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("productFlag") productFlag: Int = 383,
        @Query("module") module: Int = 0,
        @Query("keyword") keyword: String = "",
        @Query("market") market: String = "",
        @Query("exchange") exchange: String = "",
        @Query("count") count: Int = 50
    ): Flow<TagCounterModel>

    @GET("community/topic")
    fun getTagTopic(@QueryMap request: HashMap<String, Any>): Flow<TagTopicModel>

    /**
     * Retrofit leaves a null page out of the query string; pageSize falls back to 1000, while
     * searchString has no default and must always be given.
     */
    @GET("community/group/hashtag")
    fun getGroupHashTag(
        @Query("groupId") groupId: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int = 1000,
        @Query("search_string") searchString : String,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<TopicHashTagModel>

    /**
     * Uses the same community/users path as getInviteUser and as getUsers in the chat service, but
     * parses the reply into TagUserModel.
     */
    @GET("community/users")
    fun getTagUsers(@QueryMap request: HashMap<String, Any>): Flow<TagUserModel>

    @GET("community/v1/posts")
    fun searchPosts(@QueryMap request: HashMap<String, Any>): Flow<PostResponse>

    @GET("community/postcomments")
    fun getPostComments(@QueryMap request: HashMap<String, Any>): Flow<CommentResponse>

    @GET("community/getsubchildcomments")
    fun getSubChildComments(@QueryMap request: HashMap<String, Any>): Flow<CommentResponse>

    @GET("community/group/usertoinvite")
    fun getInviteUserJoinGroup(@QueryMap request: HashMap<String, Any>): Flow<UserModel>

    @GET("community/users")
    fun getInviteUser(@QueryMap request: HashMap<String, Any>): Flow<UserModel>

    @GET("community/searchpeople")
    fun getSearchPeople(@QueryMap request: HashMap<String, Any>): Flow<UserModel>

    @GET("community/postdetail")
    fun getPostDetail(@QueryMap request: HashMap<String, Any>): Flow<PostDetailResponse>


    @GET("community/bookmark")
    fun getBookmarks(@QueryMap request: HashMap<String, Any>): Flow<PostResponse>


    /**
     * uploadResource may be null, in which case Retrofit adds no file part and only the query
     * values and text parts are sent.
     */
    @Multipart
    @POST("community/editpost")
    fun editPost(
        @QueryMap queryMap: HashMap<String, Any>,
        @PartMap partMap: HashMap<String, RequestBody>,
        @Part uploadResource: MultipartBody.Part?
    ): Flow<PostDetailResponse>

    /**
     * Same editpost path as editPost; each array element is added as a separate part, and an empty
     * array sends no file parts.
     */
    @Multipart
    @POST("community/editpost")
    fun editPostMultipleFile(
        @QueryMap queryMap: HashMap<String, Any>,
        @PartMap partMap: HashMap<String, RequestBody>,
        @Part uploadResource: Array<MultipartBody.Part>
    ): Flow<PostDetailResponse>

    /**
     * Both the map and the file are required here, so unlike editPost a file part is always sent.
     */
    @Multipart
    @POST("community/editcomment")
    fun updateComment(
        @PartMap partMap: HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): Flow<PostCommentResponse>

    @FormUrlEncoded
    @POST("community/deletepost")
    fun deletePost(@FieldMap request: HashMap<String, Any>): Flow<BaseResponseModel>

    @FormUrlEncoded
    @POST("community/likepost")
    fun like(@FieldMap request: HashMap<String, Any>): Flow<BaseResponseModel>

    @FormUrlEncoded
    @POST("community/likecomment")
    fun likeComment(@FieldMap request: HashMap<String, Any>): Flow<BaseResponseModel>

    /**
     * The request map becomes the form body, while both sub-comment ids go in the query string;
     * both are non-null Strings, so a value must always be passed.
     */
    @FormUrlEncoded
    @POST("community/deletecomment")
    fun deleteComment(
        @FieldMap request: HashMap<String, Any>,
        @Query("subCommentId") subCommentId: String,
        @Query("secondSubCommentId") secondSubCommentId: String
    ): Flow<BaseResponseModel>

    /**
     * language comes first and has a default, so a caller that keeps the default must pass partMap
     * and file by name.
     */
    @Multipart
    @POST("community/comment")
    fun postComment(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @PartMap partMap: HashMap<String, RequestBody>,
        @Part file : MultipartBody.Part
    ): Flow<PostCommentResponse>

    /**
     * Form-encoded like the other post actions, but the reply is parsed as a full
     * PostDetailResponse rather than a BaseResponseModel.
     */
    @FormUrlEncoded
    @POST("community/sharepost")
    fun sharePost(@FieldMap request: HashMap<String, Any>): Flow<PostDetailResponse>

    @FormUrlEncoded
    @POST("community/posts/report")
    fun reportPost(@FieldMap request: HashMap<String, Any>): Flow<BaseResponseModel>

    /**
     * Shares the bookmark path with getBookmarks; the POST with form fields saves a bookmark, and
     * the GET lists them.
     */
    @FormUrlEncoded
    @POST("community/bookmark")
    fun saveBookMark(@FieldMap request: HashMap<String, Any>): Flow<BaseResponseModel>

    @FormUrlEncoded
    @POST("community/comments/report")
    fun reportComment(@FieldMap request: HashMap<String, Any>): Flow<BaseResponseModel>

    @FormUrlEncoded
    @POST("community/hideComment")
    fun hideComment(@FieldMap request: HashMap<String, Any>): Flow<BaseResponseModel>

    /**
     * Unlike the other post actions, hiding a post is a GET, so the map goes into the query string
     * rather than a form body.
     */
    @GET("community/hidepost")
    fun hidePost(@QueryMap request: HashMap<String, Any>): Flow<BaseResponseModel>

    /**
     * Only reason and osVersion are sent; there is no map parameter, so no other field can be
     * added.
     */
    @FormUrlEncoded
    @POST("community/appeal/submit")
    fun appealSubmit(
        @Field("reason") reason: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<BaseResponseModel>

    /**
     * isRead is written as its string form, true or false, next to the map entries in one form
     * body.
     */
    @FormUrlEncoded
    @POST("community/readnotification")
    fun readNotification(
        @Field("notiId") notiId: String,
        @Field("isRead") isRead: Boolean,
        @FieldMap request: HashMap<String, Any>
    ): Flow<BaseResponseModel>

    /**
     * The defaulted osVersion comes before the required notiId, so a call that keeps the default
     * has to name the argument, as in getPostReasonDelete(notiId = id).
     */
    @GET("community/posthideordelete")
    fun getPostReasonDelete(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("notificationId") notiId: String
    ): Flow<PostDeleteResponse>


}
