/*
 * Drives the community follow screens by calling the phase-1 follow service to list, search, load,
 * like, bookmark, repost, hide, delete, create and edit posts, then handing each response flow to
 * collectToResource with its own resource live data. The create and edit paths turn content URIs
 * into multipart file parts. They also read image dimensions into a JSON resource_sizes field and
 * build the text fields through the preparePartMap overloads. createNewPost also waits for a Glide
 * bitmap load so the chart snapshot can join the upload. getMamboCommentPost reads whatever
 * createPostLiveData or postDetailLiveData last held, so it finds tags only after one of those
 * calls has delivered data.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.FacebookSdk
import com.google.gson.Gson
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.constant.CommentScopeTypeOption
import com.fenlaza.pmobile3.constant.HTMLAttributeKey
import com.fenlaza.pmobile3.constant.HTMLTag
import com.fenlaza.pmobile3.constant.TagType
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.extensions.getTag
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.model.ImageInfo
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.MetaData
import com.fenlaza.pmobile3.model.PostCommentModel
import com.fenlaza.pmobile3.model.TagCounterModel
import com.fenlaza.pmobile3.model.TagTopicModel
import com.fenlaza.pmobile3.model.TagUserModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UpdateResourceModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.CreatePostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.request.FollowPostRequest
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.network.helper.MutableResourceLiveData
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BookMarkRequest
import com.fenlaza.pmobile3.network.request.EditPostRequest
import com.fenlaza.pmobile3.network.request.HidePostRequest
import com.fenlaza.pmobile3.network.request.LikeRequest
import com.fenlaza.pmobile3.network.request.PostDetailRequest
import com.fenlaza.pmobile3.network.request.RepostModelRequest
import com.fenlaza.pmobile3.network.request.SearchPostRequest
import com.fenlaza.pmobile3.utils.PathUtils
import com.fenlaza.pmobile3.utils.RequestBodyUtils
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class FollowViewModel : BaseViewModel() {
    /**
     * Shared by the paged getFollowedPosts overload and by getSearchPosts; both pass a page number
     * to collectToResource, and nothing in the value itself tells the two sources apart.
     */
    val postListLiveData = ResourceLiveData<List<PostModel>>()

    /**
     * Filled by the getFollowedPosts overload that has no loading callback, which passes no page
     * number along.
     */
    val postListHomeLiveData = ResourceLiveData<List<PostModel>>()

    val postDetailLiveData = ResourceLiveData<PostDetailResponse>()

    val deletePostLiveData = ResourceLiveData<BaseResponseModel>()

    /**
     * Unlike the other response holders, this one is mutable; editPostMultipleFile feeds it
     * together with the edited post's position.
     */
    val editPostLiveData = MutableResourceLiveData<PostDetailResponse>()

    val editPostPrivacyLiveData = ResourceLiveData<PostDetailResponse>()

    val hidePostLiveData = ResourceLiveData<BaseResponseModel>()

    val updateResourcePostLiveData = ResourceLiveData<UpdateResourceModel>()

    val likePostLiveData = ResourceLiveData<BaseResponseModel>()

    val likeCommentLiveData = ResourceLiveData<BaseResponseModel>()

    val repostLiveData = ResourceLiveData<PostDetailResponse>()

    /**
     * These three hold the latest response from getTagTopic, getTagUser and getTagCounter, each
     * queried with the raw keyword passed in.
     */
    val tagTopicLiveData = ResourceLiveData<TagTopicModel?>()

    val tagUserLiveData = ResourceLiveData<TagUserModel?>()

    val tagCounterLiveData = ResourceLiveData<TagCounterModel?>()

    val createPostLiveData = ResourceLiveData<PostDetailResponse>()

    val saveBookMarkLiveData = ResourceLiveData<BaseResponseModel>()

    /**
     * clearPhotoUri replaces the value with a new empty list instead of null, so observers still
     * receive a list after a reset.
     */
    val mPhotosUriLiveData = MutableLiveData<ArrayList<Uri>>()

    val mPostIdDeleted = MutableLiveData<String>()
    /**
     * Not assigned anywhere in this class; this view model, the request and the position are
     * handed to FollowViewModelDeletePostCallback when a delete succeeds.
     */
    val deletePostSuccess = SingleLiveEvent<Pair<PostDetailRequest, Int>>()
    fun setPostIdDeleteOnTabFollow(postId: String) {
        mPostIdDeleted.value = postId
    }

    fun setPhotosUri(listUri: ArrayList<Uri>) {
        mPhotosUriLiveData.value = listUri
    }

    fun clearPhotoUri() {
        mPhotosUriLiveData.value = ArrayList()
    }

    /**
     * Builds a MamboModel from the post the verb refers to: the last created post for
     * SUBMIT_NEW_POST, otherwise the last loaded post detail. Tags in the content are sorted by
     * whether they contain the counter or topic marker, and a tag containing both lands in both
     * lists. With no post loaded, all three lists come out as empty strings.
     */
    fun getMamboCommentPost(
        context: Context,
        mGroupName: String,
        verb: String = VerbType.COMMENT_POST.verb
    ): MamboModel {
        val post = if (verb == VerbType.SUBMIT_NEW_POST.verb) {
            createPostLiveData.value?.data()?.data
        } else {
            postDetailLiveData.value?.data()?.data
        }
        var listUser = ""
        var listTopic = ""
        var listStock = ""
        post?.also {
            // Users with a null or empty tag name are skipped, so the list never holds a bare "@".
            post.tagPeople?.forEach { people ->
                if (people.tagName.isNotNullOrEmpty()) {
                    listUser += "@${people.tagName}, "
                }
            }
            post.content?.also {
                // getTag needs the context to extract tags; if it returns null, the stock and
                // topic lists stay empty.
                post.content?.getTag(context)?.forEach { tag ->
                    if (tag.contains(TagType.COUNTER.value)) {
                        listStock += "$tag, "
                    }
                    if (tag.contains(TagType.TOPIC.value)) {
                        listTopic += "$tag, "
                    }
                }
            }
        }
        // Each list is built with a trailing ", ", which dropLast(2) trims. For example, "@A, @B,
        // " becomes "@A, @B", and an empty string stays empty.
        return MamboModel(
            verb = verb,
            groupId = mGroupName,
            parameterCode = listStock.dropLast(2),
            parameterUser = listUser.dropLast(2),
            parameterTopic = listTopic.dropLast(2)
        )
    }

    /**
     * Uploads a new post with the chosen images plus an optional chart snapshot and delivers the
     * result to createPostLiveData. A missing or empty privacy is set to PUBLIC on the caller's
     * own model before anything is sent.
     */
    fun createNewPost(
        context: Context,
        uris: List<Uri>,
        createPostModel: CreatePostModel,
        isUnitTest: Boolean = false,
        urlTradingView: String = "",
        postCommentModel: PostCommentModel? = null
    ) {
        if (createPostModel.privacy.isNullOrEmpty())
            createPostModel.privacy = CommentScopeTypeOption.PUBLIC.value
        // Declared var because the Glide listener below may replace it with a longer list that
        // includes the snapshot part.
        var listFilePart =
            RequestBodyUtils().changeUrisToListMultiPartUseByteArray(context, uris, "file")
                ?.toList()
                ?: emptyList()
        // submit() starts the load and returns a future at once; the coroutine below blocks on
        // that future on the IO dispatcher.
        val snapshot = Glide.with(context)
            .asBitmap()
            .load(urlTradingView)
            .listener(object : RequestListener<Bitmap> {
                // Returning false keeps Glide's default failure handling, and no part is added, so
                // the post goes out with only the user's images.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Attach the loaded chart snapshot to the files uploaded with the post
                    resource?.also { bitmap ->
                        val outputStream = ByteArrayOutputStream()
                        // PNG is lossless, so the quality value 100 has no effect; the whole
                        // encoded image is held in memory before it is wrapped as a request body.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        // Uses the same "file" field name as the user image parts built above.
                        val part = MultipartBody.Part.createFormData(
                            "file",
                            "trading_view.png",
                            outputStream.toByteArray().toRequestBody("image/png".toMediaTypeOrNull())
                        )
                        listFilePart = listFilePart + part
                    }
                    // Returning false lets Glide still deliver the bitmap to its target, which
                    // completes the future the coroutine waits on.
                    return false
                }
            })
            .submit()
        viewModelScope.launch {
            // The request waits for the snapshot (or its failure), so that its file part goes with it.
            withContext(Dispatchers.IO) { runCatching { snapshot.get() } }
            // Image metadata is read through the application context, which unit tests lack
            val resourceSize = if (isUnitTest) "" else getImageInfo(uris)
            // Runs only after the snapshot wait, so listFilePart here includes the chart part
            // whenever the load succeeded.
            BuildClientPhase1.getFollowService()
                .createPostMultipleFile(BaseMapRequest().toMap(), preparePartMap(createPostModel, resourceSize, postCommentModel), listFilePart.toTypedArray())
                .collectToResource(createPostLiveData)
        }
        // Runs right after the launch, not after the upload; it swaps the live data value, while
        // the coroutine keeps using the uris parameter.
        clearPhotoUri()

    }

    /**
     * Resolves each URI to a file name and reads its pixel size, then serialises the resulting
     * ImageInfo list with Gson. A URI is skipped when its path can't be resolved or its size can't
     * be read. When nothing is readable, the result is "[]" rather than an empty string, so
     * preparePartMap still sends resource_sizes.
     */
    internal fun getImageInfo(uris: List<Uri>): String {
        val imgInfos = ArrayList<ImageInfo>()
        uris.forEach { uri ->
            uri?.also {
                PathUtils.getPathFromUri(AppApplication.instance, uri)?.also { path ->
                    getImageSize(uri)?.also { size ->
                        imgInfos.add(ImageInfo(File(path).name, size.width, size.height))
                    }
                }

            }
        }

        return Gson().toJson(imgInfos)
    }

    /**
     * inJustDecodeBounds makes decodeStream read only the header, so no pixel memory is allocated.
     * If decoding fails, BitmapFactory leaves the out fields at -1, giving Size(-1, -1) instead of
     * null. An exception, such as a failure to open the stream, yields null.
     */
    private fun getImageSize(uri: Uri): Size? {
        return try {
            val inputStream = AppApplication.instance.contentResolver.openInputStream(uri)
            val bitmapOptions = BitmapFactory.Options()
            bitmapOptions.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, bitmapOptions)
            inputStream?.close()
            return Size(bitmapOptions.outWidth,bitmapOptions.outHeight)

        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds the text form fields of a create request; each nullable field is sent only when it is
     * set. A resource_sizes value is omitted only when it is an empty string, which the unit-test
     * path supplies. osVersion is always added.
     */
    fun preparePartMap(
        createPostModel: CreatePostModel,
        resourceSize: String,
        postCommentModel: PostCommentModel? = null
    ): HashMap<String, RequestBody> {
        // Overwrites topic on the caller's model before it is read below, so any topic passed in
        // is replaced by "stock".
        createPostModel.topic = "stock"
        val map = HashMap<String, RequestBody>()
        createPostModel.content?.also {
            map["content"] = it.toRequestBody(MultipartBody.FORM)
        }
        createPostModel.destinationId?.also {
            map["destinationId"] = it.toRequestBody(MultipartBody.FORM)
        }
        createPostModel.tagPeople?.also {
            map["tagPeople"] = it.toRequestBody(MultipartBody.FORM)
        }
        createPostModel.topic?.also {
            map["topic"] = it.toRequestBody(MultipartBody.FORM)
        }
        createPostModel.privacy?.also {
            map["privacy"] = it.toRequestBody(MultipartBody.FORM)
        }
        createPostModel.groupId?.also {
            map["groupId"] = it.toRequestBody(MultipartBody.FORM)
        }
        if (resourceSize.isNotEmpty())
            map["resource_sizes"] = resourceSize.toRequestBody(MultipartBody.FORM)
        // Link-preview data is added only when a comment model is given; its id and type are
        // always sent, and its image and title only when present.
        postCommentModel?.also {
            map["p3ContentId"] = it.contentId.toRequestBody(MultipartBody.FORM)
            map["p3ContentType"] = it.contentType.toRequestBody(MultipartBody.FORM)
            it.contentImg?.also {
                map["p3ContentImg"] = it.toRequestBody(MultipartBody.FORM)
            }
            it.title?.also {
                map["p3ContentTitle"] = it.toRequestBody(MultipartBody.FORM)
            }
        }
        map["osVersion"] = OS_VERSION_PHASE1.toRequestBody(MultipartBody.FORM)

        return map
    }

    /**
     * Returns part unchanged if it is already a valid URL. Otherwise it is resolved against the
     * page URL, so a relative "img/a.png" gets the page's scheme, host and directory. A malformed
     * URL prints its stack trace and yields an empty string.
     */
    private fun resolveURL(url: String, part: String): String {
        return if (URLUtil.isValidUrl(part)) {
            part
        } else {
            try {
                URI(url).resolve(part).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * Fetches and parses the page with Jsoup on a new CoroutineScope, so the work is not cancelled
     * together with viewModelScope. onSuccess is invoked on an IO thread. Any network or parse
     * exception is only printed, and onSuccess is then not called at all.
     */
    fun getImageFromUrl(url: String, onSuccess: (MetaData) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val doc = Jsoup.connect(url).get()
                // Jsoup returns an empty string when no og:image tag exists, and an empty value is
                // kept as it is instead of being resolved.
                val image = doc.select("meta[property=og:image]").attr("content")
                    .let { if (it.isEmpty()) "" else resolveURL(url, it) }
                onSuccess(MetaData(url, doc.title(), getDescription(doc), image))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Tries the DESCRIPTION1 selector first, then DESCRIPTION2, then DESCRIPTION3. Jsoup's attr
     * gives an empty string when nothing matches, so the result is empty, never null, if none of
     * them is present.
     */
    private fun getDescription(doc: Document): String {
        var description = doc.select(HTMLTag.DESCRIPTION1.value).attr(HTMLAttributeKey.CONTENT.value)
        if (description.isNullOrEmpty()) {
            val metaDescription =
                doc.select(HTMLTag.DESCRIPTION2.value).attr(HTMLAttributeKey.CONTENT.value)
            val descriptionOg =
                doc.select(HTMLTag.DESCRIPTION3.value).attr(HTMLAttributeKey.CONTENT.value)
            description = if (metaDescription.isNotEmpty()) metaDescription
            else descriptionOg

        }
        return description
    }


    /**
     * Writes the bitmap as a PNG into an images folder under the Facebook SDK cache directory and
     * returns a content URI for it from FileProvider. Each call overwrites the same file name, so
     * an earlier URI ends up pointing at the newest image. Any exception is printed and leaves the
     * result null.
     */
    fun getImageToShare(context: Context, bitmap: Bitmap): Uri? {
        val imagesFolder = File(FacebookSdk.getCacheDir(), "images")
        var uri: Uri? = null
        try {

            // mkdirs returns false when the folder already exists; that result is ignored and the
            // write goes ahead.
            imagesFolder.mkdirs()
            val file = File(imagesFolder, "shared_image.png")

            val fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            uri = FileProvider.getUriForFile(
                context,
                "sg.com.poems.mobile3.provider",
                file
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uri
    }

    /**
     * Loads one page of followed posts, 10 items when pageSize is null. onLoading(false) fires
     * only once collectToResource returns.
     */
    fun getFollowedPosts(
        page: Int,
        pageSize: Int? = null,
        onLoading: (isLoading: Boolean) -> Unit = {}
    ) {
        viewModelScope.launch {
            onLoading(true)
            // orEmpty turns a missing data or response into an empty list, so observers get a list
            // instead of null.
            BuildClientPhase1.getFollowService().getFollowedPosts(FollowPostRequest(page, pageSize ?: 10).toMap())
                .map { it.data?.response.orEmpty() }
                .collectToResource(postListLiveData, page)
            onLoading(false)
        }
    }

    fun getFollowedPosts(page: Int, pageSize: Int? = null, isShowResource: Boolean? = true) {
        viewModelScope.launch {
            BuildClientPhase1.getFollowService().getFollowedPosts(FollowPostRequest(page, pageSize ?: 10).toMap())
                .map { it.data?.response.orEmpty() }
                .collectToResource(postListHomeLiveData)
        }
    }

    /**
     * Search results go to the same postListLiveData as the followed feed, passing request.page as
     * the page.
     */
    fun getSearchPosts(
        request: SearchPostRequest,
        onLoading: (isLoading: Boolean) -> Unit = {}
    ) {
        viewModelScope.launch {
            onLoading(true)
            BuildClientPhase1.getFollowService().searchPosts(request.toMap())
                .map { it.data?.response.orEmpty() }
                .collectToResource(postListLiveData, request.page)
            onLoading(false)
        }
    }

    /**
     * The optional list position is passed through as moreData together with the detail response.
     */
    fun getPostDetail(
        request: PostDetailRequest,
        position: Int? = null,
        onLoading: (isLoading: Boolean) -> Unit = {}
    ) {
        viewModelScope.launch {
            onLoading(true)
            BuildClientPhase1.getFollowService().getPostDetail(request.toMap())
                .collectToResource(postDetailLiveData, moreData = position)
            onLoading(false)
        }
    }

    /**
     * callback runs after collection has returned and onLoading(false) has been called, never
     * before the request finishes.
     */
    fun bookMarkSave(
        request: BookMarkRequest,
        onLoading: (isLoading: Boolean) -> Unit = {},
        callback: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            onLoading(true)
            BuildClientPhase1.getFollowService().saveBookMark(request.toMap())
                .collectToResource(saveBookMarkLiveData, moreData = request)
            onLoading(false)
            callback?.invoke()
        }
    }

    /**
     * As in bookMarkSave, the request object itself travels as moreData.
     */
    fun like(
        request: LikeRequest,
        onLoading: (isLoading: Boolean) -> Unit = {}
    ) {
        viewModelScope.launch {
            onLoading(true)
            BuildClientPhase1.getFollowService().like(request.toMap())
                .collectToResource(likePostLiveData, moreData = request)
            onLoading(false)
        }
    }

    /**
     * Has no loading callback; the position defaults to 0 and is passed as moreData.
     */
    fun sharePost(
        request: RepostModelRequest,
        position: Int = 0
    ) {
        viewModelScope.launch {
            BuildClientPhase1.getFollowService().sharePost(request.toMap())
                .collectToResource(repostLiveData, moreData = position)
        }
    }

    /**
     * The keyword is added to the base request map here, while getTagCounter passes it as a named
     * argument instead.
     */
    fun getTagTopic(tag: String) {
        viewModelScope.launch {
            BuildClientPhase1.getFollowService().getTagTopic(BaseMapRequest().toMap().apply { put("keyword", tag) })
                .collectToResource(tagTopicLiveData)
        }
    }

    fun getTagUser(tag: String) {
        viewModelScope.launch {
            BuildClientPhase1.getFollowService().getTagUsers(BaseMapRequest().toMap().apply { put("keyword", tag) })
                .collectToResource(tagUserLiveData)
        }
    }

    fun getTagCounter(tag: String) {
        viewModelScope.launch {
            BuildClientPhase1.getFollowService().getTagCounter(keyword = tag)
                .collectToResource(tagCounterLiveData)
        }
    }

    /**
     * Starts a performance trace and hands the same key string to collectToResource. onLoading is
     * passed to collectToResource rather than called here. On success,
     * FollowViewModelDeletePostCallback receives this view model, the request and the position.
     */
    fun deletePost(
        createPostModel: PostDetailRequest,
        position: Int,
        onLoading: (isLoading: Boolean) -> Unit = {}
    ) {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][community_follow]/community/deletepost")
            BuildClientPhase1.getFollowService().deletePost(createPostModel.toMap())
                .collectToResource(
                    deletePostLiveData, moreData = position,
                    keyLogPerformance = "[api_loading][community_follow]/community/deletepost",
                    onLoading = onLoading,
                    doOnSuccess = FollowViewModelDeletePostCallback(this@FollowViewModel, createPostModel, position)
                )
        }
    }

    /**
     * Returns a cold flow, so each collection repeats the upload. It builds at most one file part,
     * sends the edit and emits a single Result holding the first response or the exception from
     * the request. With no URI, an empty "file" part is sent. awaitClose keeps the flow open after
     * that one emission until the collector cancels.
     */
    fun editPost(
        context: Context,
        editPostRequest: EditPostRequest,
        post: PostModel? = null,
        position: Int? = 0,
        uri: Uri?
    ): Flow<Result<PostDetailResponse>> = callbackFlow {
        val filePart = uri?.let {
            RequestBodyUtils().changeUriToMultiPartUseByteArray(context, it, "file")
        }
        val resourceSize = uri?.let { getImageInfo(listOf(it)) } ?: ""
        val result = try {
            Result.success(
                BuildClientPhase1.getFollowService()
                    .editPost(BaseMapRequest().toMap(), preparePartMap(editPostRequest, resourceSize), filePart ?: MultipartBody.Part.createFormData("file", ""))
                    .first()
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
        send(result)
        awaitClose()
    }

    /**
     * Works like createNewPost without the chart snapshot. The URIs are converted inside the
     * coroutine, and the response goes to editPostLiveData with the position.
     */
    fun editPostMultipleFile(
        context: Context,
        editPostRequest: EditPostRequest,
        position: Int? = 0,
        uris: List<Uri>,
        isUnitTest: Boolean = false
    ) {
        viewModelScope.launch {
            val listFilePart =
                RequestBodyUtils().changeUrisToListMultiPartUseByteArray(context, uris, "file")
                    ?.toList()
                    ?: emptyList()
            // Image metadata is read through the application context, which unit tests lack
            val resourceSize = if (isUnitTest) "" else getImageInfo(uris)
            BuildClientPhase1.getFollowService()
                .editPostMultipleFile(BaseMapRequest().toMap(), preparePartMap(editPostRequest, resourceSize), listFilePart.toTypedArray())
                .collectToResource(editPostLiveData, moreData = position)
        }

    }

    /**
     * Edit form fields. Unlike the create version, it sends postId and resourceIdDelete, takes
     * tagPeople from updateTagPeople and leaves topic as given.
     */
    internal fun preparePartMap(
        editPostRequest: EditPostRequest,
        resourceSize: String
    ): HashMap<String, RequestBody> {
        val map = HashMap<String, RequestBody>()
        editPostRequest.content?.also {
            map["content"] = it.toRequestBody(MultipartBody.FORM)
        }
        editPostRequest.updateTagPeople?.also {
            map["tagPeople"] = it.toRequestBody(MultipartBody.FORM)
        }
        editPostRequest.topic?.also {
            map["topic"] = it.toRequestBody(MultipartBody.FORM)
        }
        editPostRequest.privacy?.also {
            map["privacy"] = it.toRequestBody(MultipartBody.FORM)
        }
        editPostRequest.postId?.also {
            map["postId"] = it.toRequestBody(MultipartBody.FORM)
        }
        editPostRequest.groupId?.also {
            map["groupId"] = it.toRequestBody(MultipartBody.FORM)
        }
        editPostRequest.resourceIdDelete?.also {
            map["resourceIdDelete"] = it.toRequestBody(MultipartBody.FORM)
        }
        if (resourceSize.isNotEmpty())
            map["resource_sizes"] = resourceSize.toRequestBody(MultipartBody.FORM)

        map["osVersion"] = OS_VERSION_PHASE1.toRequestBody(MultipartBody.FORM)

        return map
    }

    /**
     * onEach calls onSuccess for every response the service flow emits, before collectToResource
     * handles it. The position and post travel together as a Pair in moreData.
     */
    fun hidePost(
        createPostModel: HidePostRequest,
        post: PostModel,
        position: Int,
        onLoading: (isLoading: Boolean) -> Unit = {},
        onSuccess: (BaseResponseModel) -> Unit = {}
    ) {
        val pair = Pair(position, post)
        viewModelScope.launch {
            onLoading(true)
            BuildClientPhase1.getFollowService().hidePost(createPostModel.toMap())
                .onEach { onSuccess(it) }
                .collectToResource(hidePostLiveData, moreData = pair)
            onLoading(false)
        }
    }

    /**
     * Uploads one replacement image for a post. The form carries only postId, groupId and
     * osVersion, and the post is passed through as moreData.
     */
    fun updateImageResource(
        context: Context,
        postDetailRequest: PostDetailRequest,
        file: Uri,
        post: PostModel?
    ) {

        viewModelScope.launch {
            val listFilePart =
                RequestBodyUtils().changeUriToMultiPartUseByteArray(context, file, "file")
            val updateResource = BuildClientPhase1.getFollowService().updateResource(
                preparePartUpdateResourceMap(postDetailRequest),
                listFilePart
            )
            updateResource.collectToResource(updateResourcePostLiveData, moreData = post)
        }

    }

    /**
     * Unlike the preparePartMap overloads, postId and groupId are added unconditionally, with no
     * null checks.
     */
    private fun preparePartUpdateResourceMap(createPostModel: PostDetailRequest): HashMap<String, RequestBody> {
        val map = HashMap<String, RequestBody>()
        map["postId"] = createPostModel.postId.toRequestBody(MultipartBody.FORM)
        map["groupId"] = createPostModel.groupId.toRequestBody(MultipartBody.FORM)
        map["osVersion"] = OS_VERSION_PHASE1.toRequestBody(MultipartBody.FORM)


        return map
    }

}
