package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.CommentScopeTypeOption
import com.fenlaza.pmobile3.constant.DataCapacityLimitParameter
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.databinding.FragmentWritePostScreenBinding
import com.fenlaza.pmobile3.extensions.getContextZ
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.posts.CreatePostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourcePost
import com.fenlaza.pmobile3.network.request.RepostModelRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.utils.PathUtils
import com.fenlaza.pmobile3.utils.PermissionUtils
import java.io.File
import android.view.View

class WritePostScreen : BaseFragment() {

    private val mListImage = ArrayList<ResourcePost>()
    private var urlImageTV: String? = null
    private var totalSizeImageSelected: Float = 0f
    private var isBackFromSearchCounter = false
    var isCheckBackCounter: Boolean = false
    private var listSelectedImage = ArrayList<LocalMedia>()
    lateinit var mBinding: FragmentWritePostScreenBinding
    private var mIsShowImageThumb = false
    private var mPostModel: PostModel? = null
    var mCreatePostModel = CreatePostModel()

    private fun checkLimitSizeImage(
        uriList: ArrayList<Uri>,
        isTakenFromCamera: Boolean?,
        listRemove: List<LocalMedia>,
    ) {
        // Define the memorySize
        val megabyte = DataCapacityLimitParameter.MEGABYTE_SIZE.value

        context?.apply {
            var newImages = uriList.map { ResourcePost(uri = it) }
            var imagesRemove: List<ResourcePost> = arrayListOf()
            // A null isTakenFromCamera takes the gallery branch below.
            if (isTakenFromCamera == true) { //case take from camera then need to return the Path, Id In order to handle logic
                val localMedia = LocalMedia().apply {
                    uriList.firstOrNull()?.let { uri ->
                        path = uri.toString()
                        // For a camera photo the id is taken from the last segment of the URI
                        // path, e.g. ".../media/42" gives 42. A segment that is not a number gives
                        // 0.
                        id = uri.toString().split("/").last().toLongOrNull() ?: 0
                    }
                }
                // An id of 0 means the segment was not numeric, so the photo is not tracked in
                // listSelectedImage.
                if (localMedia.id != 0L) {
                    listSelectedImage.add(localMedia)
                }
            } else {
                //case not take from camera need to handle remove image
                clearData() // reset the selection when not editing a post
                val selectedImages = newImages
                // This keeps only URIs that are not already attached, using ResourcePost equality.
                newImages = newImages - mListImage.toSet() //filter for new Image
                // When writing a post, removals are attachments that are no longer selected. When
                // editing, the caller's listRemove is used instead.
                imagesRemove = if (checkIsNotTypeEditPost()) { // case write post
                    (mListImage - selectedImages)
                } else { // case for edit post -> image have data -> need to convert List<LocalMedia> to List<ResourcePost>
                    listRemove.map {
                        ResourcePost(uri = Uri.parse(it.path))
                    }
                }
            }
            //case for watchlist search counter
            if (urlImageTV.isNotNullOrEmpty() && !isBackFromSearchCounter && isTakenFromCamera == false) {
                addResource(ResourcePost(link = urlImageTV), isFromUrl = true)
            }
            handleListImage(newImages, this, megabyte, isTakenFromCamera)
            // Entries without data are skipped and stay in the image view.
            imagesRemove.forEach { imageRemove ->
                imageRemove.data?.let { data ->
                    mBinding.pvMultipleImage.removeImage(
                        data = data,
                        fromList = true,
                        isFromSwipe = true
                    )
                }
            }
        }
    }

    private fun clearData() {
        if (checkIsNotTypeEditPost()) {
            mListImage.clear()
            mBinding.pvMultipleImage.clearData()
        }
    }

    /**
     * The three edit types are the only modes where clearData keeps the existing images.
     */
    private fun checkIsNotTypeEditPost(): Boolean =
        mTypeWritePost != "EDIT_POST" && mTypeWritePost != "EDIT_POST_GROUP" && mTypeWritePost != "EDIT_POST_DETAIL_POST"

    private fun handleListImage(
        newImages: List<ResourcePost>,
        ct: Context,
        megabyte: Int,
        isTakenFromCamera: Boolean?,
    ) {
        // A null URI, or one PathUtils cannot resolve, gives an empty path here.
        newImages.forEach imageForEach@{ item ->
            val path = item.uri?.let { uri ->
                PathUtils.getPathFromUri(
                    ct,
                    uri
                )
            } ?: ""
            val file = File(path)
            // The size is counted in whole megabytes, rounded down by integer division. A file
            // that cannot be read has length 0, so it always passes the checks below.
            val fileSize = file.length() / megabyte
            // case compress plan
            if (fileSize > DataCapacityLimitParameter.MAX_SIZE_IMAGE.value && (isTakenFromCamera != true || (totalSizeImageSelected + fileSize) >= 200f)) {
                // case when take photo from camera is greater than 200MB
                if (isTakenFromCamera == true && totalSizeImageSelected + fileSize > 200f) {
                    activity?.showCustomToast(
                        getString(R.string.exceedTotalFileSizeLabel),
                        isError = true
                    )
                    // This skips only the current image; the other new images are still checked
                    // and added.
                    return@imageForEach
                } else { // case not use camera
                    activity?.showCustomToast(
                        getString(
                            R.string.imageSizeExceeded,
                            DataCapacityLimitParameter.MAX_SIZE_IMAGE.value
                        ), isError = true
                    )
                    return@imageForEach
                }
            }
            addResource(ResourcePost(uri = item.uri), false)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            mBinding.spOptionsPostPrivacy -> {
                hideKeyboard(activity)
                checkTypeOptionsPrivacy(mTypeWritePost)
            }
            mBinding.ivClosePostPhoto -> {
                // Removing the photo thumbnail also clears the image on the create model and
                // rechecks whether posting is enabled.
                mPostModel?.resources = ArrayList()
                mBinding.btnPostComment.isEnableZ = isEnablePostComment()
                mCreatePostModel.image = null
                mIsShowImageThumb = false
            }
            // check the total size of the attached images before posting
            mBinding.btnPostComment -> {
                showProgress()

                context?.let {
                    var totalSize = 0L
                    mListImage.forEach { imageAttached ->
                        totalSize += imageAttached.getFileSize(it)
                    }
                    // The combined size of all attachments must stay strictly under 200 megabytes.
                    // With no context, nothing is posted.
                    if (totalSize < DataCapacityLimitParameter.MEGABYTE_SIZE.value * 200) {
                        checkTypePostComment(mTypeWritePost)
                    } else {
                        activity?.showCustomToast(
                            getString(R.string.exceedTotalFileSizeLabel),
                            isError = true
                        )
                        return
                    }
                }
            }
            mBinding.btnBack -> onBackPressed()
            //handle check permission
            mBinding.imvChooseGallery -> {
                // open the gallery once image permissions are granted, otherwise request them
                PermissionUtils.checkImagePermissions(getContextZ(), {
                    openGallery()
                }, {
                    requestPermissionImagePicker()
                })

            }
            mBinding.imvTakePicture -> {
                // The camera is offered only while fewer than 10 images are attached.
                if (mListImage.size < 10)
                    openCamera()
                else activity?.showCustomToast(
                    getString(R.string.errorSelectExceedImage),
                    isError = true
                )
            }
            mBinding.imvDollar -> {
                goToSearchCounterScreen()
            }
            mBinding.imvLink -> {
                // The link block runs only once the fragment is resumed, and waits until then if
                // it is not.
                lifecycleScope.launchWhenResumed {
                    linkPostBlock(mBinding, this@WritePostScreen)
                }
            }
        }
    }

    private fun goToSearchCounterScreen() {
        hideKeyBoardBeforeClick()
        mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.ALL)
        // The stored search item is removed so the search screen starts without a previous
        // selection.
        PrefUtil.getInstance().removeKey("PRODUCT_ITEM_SEARCH")
        isCheckBackCounter = true
        GlobalSearchScreen.openFragment(
            fragment = this,
            bundleOf(
                "START_POSITION_TEXT" to mBinding.edtWritePost.selectionStart,
                "END_POSITION_TEXT" to mBinding.edtWritePost.selectionEnd,
                "IS_GROUP_WL_ALL" to true,
                "SEARCH_COUNTER_IN_COMMUNITY" to true,
                "NAME_SCREEN" to NameScreenToSearch.WATCHLIST.nameScreen,
                "IS_FROM_WRITE_POST_SCREEN" to true
            )
        )
    }

    /**
     * Check view all or view share group
     */
    private fun checkTypeOptionsPrivacy(mTypePost: String) {
        // Group write and group edit modes do not open the share-group picker.
        when (mTypePost) {
            "WRITE_POST_DEFAULT", "WRITE_POST_REPOST", "EDIT_POST", "EDIT_POST_DETAIL_POST" -> {
                showViewShareGroup()
            }
        }
    }

    private fun checkTypePostComment(mTypePost: String) {
        // An unrecognised type posts nothing.
        when (mTypePost) {
            "WRITE_POST_DEFAULT" -> {
                postNewPost()
            }
            "WRITE_POST_GROUP" -> {
                postWriteToGroup()
            }
            "EDIT_POST_GROUP", "EDIT_POST", "EDIT_POST_DETAIL_POST" -> {
                editPost()
            }
            "WRITE_POST_REPOST" -> {
                repostWithComment()
            }
        }
    }

    private fun repostWithComment() {
        val model = arguments?.let {
            // From API 33 the typed getParcelable overload is used. Older versions fall back to
            // the untyped call.
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("ARG_MODEL_POST", PostModel::class.java)
            else it.getParcelable<PostModel>("ARG_MODEL_POST")
        }
        model?.let { post ->
            post.sharePostId?.let {
                mFollowViewModel.sharePost(
                    RepostModelRequest(
                        postId = it,
                        groupId = post.groupId,
                        content = mBinding.edtWritePost.encodedText,
                        hashtag = post.topicName ?: getString(R.string.stockLabel),
                        currentGroupId = arguments?.getString("ARG_GROUP_ID").orEmpty(),
                        privacy = mCreatePostModel.privacy ?: CommentScopeTypeOption.PUBLIC.value
                    )
                )
            }
            hideKeyBoardBeforeClick()
        }
    }

    private fun postWriteToGroup() {
        mCreatePostModel.apply {
            // groupId becomes null if ARG_GROUP_ID was not passed.
            this.groupId = arguments?.getString("ARG_GROUP_ID")
            this.content = mBinding.edtWritePost.encodedText
        }
        context?.let {
            mFollowViewModel.createNewPost(
                context = it,
                uriList = getListUriSelected(),
                createPostModel = mCreatePostModel,
                postCommentModel = postCommentModel
            )
            hideKeyBoardBeforeClick()
        }
        updateHashTagTabTopic()
    }

    /**
     * Entries that have only a link, such as the one added from urlImageTV, have no URI and are
     * not passed to createNewPost.
     */
    private fun getListUriSelected(): List<Uri> = mListImage.mapNotNull { it.uri }

    private fun updateHashTagTabTopic() {
        activity?.supportFragmentManager?.setFragmentResult("KEY_UPDATE_TOPIC_HASH_TAG_GROUP", bundleOf())
    }
}
