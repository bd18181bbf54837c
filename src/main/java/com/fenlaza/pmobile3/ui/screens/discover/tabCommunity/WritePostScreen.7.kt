package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.SuggestionTagAdapter
import com.fenlaza.pmobile3.constant.CommentScopeTypeOption
import com.fenlaza.pmobile3.constant.DataCapacityLimitParameter
import com.fenlaza.pmobile3.constant.EditPrivacyOptions
import com.fenlaza.pmobile3.databinding.FragmentWritePostScreenBinding
import com.fenlaza.pmobile3.extensions.hideKeyBoard
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.sameContentWith
import com.fenlaza.pmobile3.extensions.setLeftDrawable
import com.fenlaza.pmobile3.model.responseapimodel.posts.CreatePostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourcePost
import com.fenlaza.pmobile3.model.responseapimodel.posts.TagPeople
import com.fenlaza.pmobile3.network.request.EditPostRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.customview.SuggestionTextView
import kotlinx.coroutines.launch

class WritePostScreen : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): WritePostScreen {
            return WritePostScreen()
        }
    }

    internal lateinit var mBinding: FragmentWritePostScreenBinding
    private var mIsShowImageThumb = false
    private var mPostModel: PostModel? = null
    internal var suggestionTagAdapter: SuggestionTagAdapter? = null

    internal var urlImageTV: String? = null

    internal var mCreatePostModel = CreatePostModel()
    private val mListImage = arrayListOf<ResourcePost>()
    private var listSelectedImage = arrayListOf<LocalMedia>()

    private fun hideKeyBoardBeforeClick() {
        mBinding.edtWritePost.apply {
            clearFocus()
            hideKeyBoard()
        }
    }

    private fun postNewPost() {
        mCreatePostModel.content = mBinding.edtWritePost.encodedText
        context?.let { context ->
            mFollowViewModel.createNewPost(
                context,
                getListUriSelected(),
                mCreatePostModel,
                urlImageTV = urlImageTV,
                postCommentModel = getPostCommentModel()
            )
            hideKeyBoardBeforeClick()
        }
    }

    private fun editPost() {
        mPostModel?.content = mBinding.edtWritePost.encodedText
        // When no privacy was picked, the edited post is saved as public.
        mPostModel?.privacy = mCreatePostModel.privacy ?: CommentScopeTypeOption.PUBLIC.value
        mPostModel?.tagPeople = mCreatePostModel.listPeopleTag.map {
            TagPeople(it.id, it.tagName, it.image)
        }
        // The request is sent only while attached, but the keyboard is hidden either way.
        context?.let {
            editPostRequest(mPostModel)
        }
        hideKeyBoardBeforeClick()
    }

    internal fun editPostRequest(postModel: PostModel?) {
        context?.let {
            mFollowViewModel.editPostMultipleFile(
                it,
                EditPostRequest(
                    postModel?.group?.groupId ?: "",
                    postModel?.postId ?: "",
                    postModel?.privacy,
                    postModel?.topicName ?: "",
                    getResourceIdRemoved(),
                    content = postModel?.content ?: "",
                    tagPeople = postModel?.tagPeople ?: emptyList()
                ),
                listUri = getListUriSelected()
            )
        }
    }

    private fun showViewShareGroup() {
        val mPrivacy = mBinding.spOptionsPostPrivacy.text.toString()
        DialogOption<Int>()
            .addOption(
                1, R.drawable.ic_browser,
                getString(R.string.publicCanViewLabel),
                mPrivacy
            )
            .addOption(
                2, R.drawable.ic_friends_privacy,
                getString(R.string.friendCanViewLabel),
                mPrivacy
            )
            .addOption(
                3, R.drawable.ic_lock_privacy,
                getString(R.string.onlyMeLabel),
                mPrivacy
            ).build(childFragmentManager).setOnOptionClick { dialog, item ->
                mBinding.spOptionsPostPrivacy.text = item.name
                item.drawableId?.let { resId ->
                    mBinding.spOptionsPostPrivacy.setLeftDrawable(resId)
                }
                // This is null while detached from a context, which isEnablePostComment treats as
                // an unchanged privacy.
                mCreatePostModel.privacy = context?.let { EditPrivacyOptions.getPrivacyEditPost(item.name, it) }
                // The button state is recomputed after each privacy choice, because privacy alone
                // can make a post submittable.
                mBinding.btnPostComment.isEnableZ = isEnablePostComment()
                dialog.dismiss()
            }
    }

    private fun isEnablePostComment(postModel: PostModel? = null): Boolean {
        // The parameter shadows the field, and the field is used when no post is passed.
        val mPostModel = postModel ?: mPostModel
        return mBinding.edtWritePost.run {
            // A null chosen privacy never counts as a change, even when the post's privacy
            // differs.
            val isDifferencePrivacy = mCreatePostModel.privacy != mPostModel?.privacy && mCreatePostModel.privacy != null
            val isDifferentImage = isDifferentImage(mPostModel)
            val isValidMax =
                length() <= DataCapacityLimitParameter.NUM_LIMIT_TEXT_CREATE_POST.value

            // The original content is rendered through a SuggestionTextView so it is compared in
            // the same displayed form as the editor text. Both sides are trimmed, so
            // whitespace-only edits never count, and over-limit text never counts as a content
            // change.
            val isDifferentContent =
                SuggestionTextView(context).run { setLinkText(mPostModel?.content); text.trim().toString() } != text.trim().toString() && isValidMax
            // When not editing, the button enables only when there are attached images that differ
            // from the original, or when the text differs and the counter check passes.
            if (checkIsNotTypeEditPost()) {
                return (isDifferentImage && mListImage.isNotEmpty()) || (isDifferentContent && isNotCounterDefaultAndNotNull())
            }
            getButtonPostStatus(mPostModel, isDifferencePrivacy, isDifferentContent, isDifferentImage)
        }
    }

    private fun getButtonPostStatus(
        post: PostModel?,
        isDifferencePrivacy: Boolean,
        isDifferentContent: Boolean,
        isDifferentImage: Boolean
    ): Boolean {
        val isCouterNotDetail = mBinding.edtWritePost.isNotCounterDetail()
        if (isCouterNotDetail) {
            // A privacy change alone is not enough; there must still be text, images or a shared
            // post to submit.
            if (isDifferencePrivacy && (mBinding.edtWritePost.text.trim().isNotEmpty() || mListImage.isNotEmpty() || post?.share != null)) {
                return true
            }
            if (isDifferentContent || isDifferentImage) {
                // An edit that leaves both the text and the images empty keeps the button
                // disabled.
                if (mListImage.isEmpty() && mBinding.edtWritePost.text.trim().isEmpty()) return false
                return true
            }
            return false
        }
        // In this branch, content or privacy changes enable the button only while images remain
        // attached.
        if (isDifferentImage) {
            if (mListImage.isEmpty()) return false
            return true
        }
        if ((isDifferentContent || isDifferencePrivacy) && mListImage.isNotEmpty()) {
            return true
        }
        return false
    }

    // Compares the post's original thumbnails with the currently attached images (url, or uri when not uploaded yet)
    private fun isDifferentImage(post: PostModel?): Boolean {
        val lstCompareImageDefault: ArrayList<String> = arrayListOf()
        post?.resources?.forEach {
            it.thumbnail?.let { url ->
                lstCompareImageDefault.add(url)
            }
        }
        val lstCompareImageNew: ArrayList<String> = arrayListOf()
        // The url takes precedence over the uri, and images with neither are left out of the
        // comparison.
        mListImage.forEach { image ->
            image.url?.let {
                lstCompareImageNew.add(it)
            } ?: image.uri?.let {
                lstCompareImageNew.add(it.toString())
            }
        }
        return lstCompareImageDefault.sameContentWith(lstCompareImageNew) == false
    }

    private fun initViews() {
        mIsShowImageThumb = false
        mBinding.apply {
            lifecycleScope.launch {
                edtWritePost.requestFocus()
            }
            edtWritePost.setIsFirstTime(true)
            // The button starts enabled only when a non-empty share argument was passed.
            btnPostComment.isEnableZ = arguments?.getString("BUNDLE_ARG_SHARE").isNotNullOrEmpty()
            previewLink.canNotTouchVideo()
            pvMultipleImage.setItemCallback { index, isDeleteFromAdapter ->
                mListImage[index].run {
                    // The picker selection is matched by path against the image's uri, so it stays
                    // in step with the removed thumbnail.
                    listSelectedImage.removeIf { media -> media.path == uri?.toString() }
                    deleteResource(
                        ResourcePost(
                            resourceId,
                            uri = uri,
                            isSelectFromSuggestedList = isSelectFromSuggestedList
                        ), index, isDeleteFromAdapter
                    )
                }
            }
            activity?.let { activity ->
                mFollowViewModel.getImageFromUrl(urlWebTV) { imageUrl ->
                    activity.runOnUiThread {
                        urlImageTV = imageUrl
                        btnPostComment.isEnableZ = isEnablePostComment()
                    }
                }
            }
            setViewWithTypePostGroup()
            setViewWithTypeRepostWrite()
            setViewWithTypeEditPost()
            setViewWithTypeEditPostGroup()
        }
        mBinding.edtWritePost.setSelection()
        suggestionTagAdapter = context?.let { SuggestionTagAdapter(it, arrayListOf()) }
    }
}
