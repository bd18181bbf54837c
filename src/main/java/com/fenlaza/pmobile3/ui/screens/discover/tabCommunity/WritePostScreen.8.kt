package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import android.os.Build
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.bindFile
import com.fenlaza.pmobile3.adapter.bindHeader
import com.fenlaza.pmobile3.adapter.bindNewDetail
import com.fenlaza.pmobile3.constant.EditPrivacyOptions
import com.fenlaza.pmobile3.constant.TagType
import com.fenlaza.pmobile3.databinding.FragmentWritePostScreenBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.model.SuggestionTagModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.CreatePostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourcePost
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourceType
import com.fenlaza.pmobile3.ui.common.BaseFragment

class WritePostScreen : BaseFragment() {
    private lateinit var mBinding: FragmentWritePostScreenBinding
    private lateinit var mCreatePostModel: CreatePostModel
    private var isCheckBackCounter: Boolean = false
    private val mListImage = arrayListOf<ResourcePost>()
    private var mPostModel: PostModel? = null
    private var numberImageEditPost = 0
    private var isExpand = false

    /**
     * set view for case repost post
     */
    private fun setViewWithTypeRepostWrite() {
        val model = arguments?.let {
            // From API 33 the typed getParcelable is used; older versions need the untyped call.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("ARG_MODEL_POST", PostModel::class.java)
            } else {
                it.getParcelable<PostModel>("ARG_MODEL_POST")
            }
        }
        if (getMTypeWritePost() == "WRITE_POST_REPOST") {
            if (model != null) {
                // For a repost of a repost, the inner shared post is shown rather than the
                // wrapper; otherwise the model itself is shown.
                setViewReport(model.share ?: model, true)
            }
            val name = arguments?.getString("ARG_GROUP_NAME")
            // Only a null name falls back to the repost label; an empty name is shown as empty
            // text.
            mBinding.tvWritePost.text = name ?: getString(R.string.repostLabel)
            // With a group name set, privacy controls are hidden.
            mBinding.layoutPostAndPrivacy.isVisible = name.isNullOrEmpty()
            mBinding.viewSpace.isVisible = name.isNullOrEmpty()
        }
    }

    /**
     * set view report for case repost post
     */
    private fun setViewReport(item: PostModel, isRepostPost: Boolean) {
        mBinding.apply {
            previewLink.isVisible = false
            // The repost block shows only when the item has a postId.
            layoutRepost.root.isVisible = isNotNullOrEmpty(item.postId)
            imvChooseGallery.isVisible = false
            imvTakePicture.isVisible = false
            layoutRepost.apply {
                layoutHeaderPostShare.bindHeader(item)
                itemViewFile.bindFile(item, isRepostPost = isRepostPost)
                layoutNewDetails.bindNewDetail(item, false, true)
                previewLinkRepost.setPostModel(item)
                layoutItemRepost.isVisible = true
                tvContentRepost.isVisible = !item.content.isNullOrBlank()
                tvContentRepost.setLinkText(item.content)
                // Reapplies the expanded state kept in isExpand, so a rebind keeps the user's
                // see-more choice.
                tvContentRepost.onExpandText(isPostExpandMap = isExpand)
                tvContentRepost.setOnSeeMoreClickListener {
                    isExpand = it
                }
                mBinding.rvWritePostPhoto.isVisible = false
                layoutHeader.setBackgroundResource(R.drawable.bg_line_repost_radius_8)
                val hasImage = item.resources?.any { it.type == ResourceType.IMAGE.type } ?: false
                imgFirst.isVisible = hasImage
                item.resources?.filter { it.type == ResourceType.IMAGE.type }
                    ?.forEach {
                        // Images without a thumbnail are skipped.
                        it.thumbnail?.let { imgFirst.addImage(it) }
                    }
            }
        }
    }

    private fun setViewWithTypeEditPost() {
        //binding edit post and edit detail post
        if (getMTypeWritePost() == "EDIT_POST" || getMTypeWritePost() == "EDIT_POST_DETAIL_POST" || getMTypeWritePost() == "EDIT_POST_GROUP") {
            // The post button starts disabled for every edit mode.
            mBinding.btnPostComment.isEnableZ = false
            mPostModel = arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable("ARG_MODEL_POST", PostModel::class.java)
                } else {
                    it.getParcelable<PostModel>("ARG_MODEL_POST")
                }
            }?.copy()
            val tagPeoples = mPostModel?.tagPeople?.map {
                SuggestionTagModel(TagType.PEOPLE.value, it.tagId, it.tagName, it.tagAvatar)
            }
            clearPhotoUri()
            // set view for repost case
            mPostModel?.share?.let { setViewReport(it, false) }
            // Tags must be in listPeopleTag before bindContentToPostScreen runs, because
            // setListUserTag there reads this list to highlight tagged names.
            tagPeoples?.let { it1 -> mCreatePostModel.listPeopleTag.addAll(it1) }
            mBinding.tvWritePost.text = getString(R.string.editPostLabel)
            //repost shows the shared post's link preview, other posts their own
            if (mPostModel?.share !== null) {
                mBinding.previewLink.isVisible = false
                mPostModel?.share?.let {
                    mBinding.layoutRepost.previewLinkRepost.setPostModel(it)
                }
            } else {
                mPostModel?.let {
                    mBinding.previewLink.setPostModel(it)
                }
            }
            //bind content to post screen
            bindContentToPostScreen(mBinding)
            // Left null when the fragment has no context.
            mBinding.spOptionsPostPrivacy.text = context?.let {
                EditPrivacyOptions.getStringPrivacyEditPost(mPostModel?.privacy, it)
            }
        }
    }

    /**
     * bind content to post screen
     */
    private fun bindContentToPostScreen(binding: FragmentWritePostScreenBinding) {
        mPostModel?.let { post ->
            binding.edtWritePost.setText(post.content ?: "")
            binding.edtWritePost.setLinkText(post.content)
            this.mBinding.edtWritePost.setListUserTag(mCreatePostModel.listPeopleTag)
            this.mBinding.edtWritePost.parseTagCounterList(post.content)
            this.mBinding.edtWritePost.highlightText()
            // Stored images are loaded only when the first image resource has a non-empty
            // thumbnail.
            if (!post.imageResources?.firstOrNull()?.thumbnail.isNullOrEmpty()) {
                binding.previewLink.isVisible = false
                // Images already picked in this session are shown instead of the post's stored
                // ones.
                if (mListImage.size > 0){
                    mListImage.forEachIndexed { index, resourcePost ->
                        resourcePost.data?.let {
                            mBinding.pvMultipleImage.addImage(it)
                        }
                    }
                }else{
                    // One-shot flag: it skips re-adding the post's server images on this bind and
                    // is then cleared, so the next bind adds them again.
                    if (isCheckBackCounter){
                        isCheckBackCounter = false
                        return
                    }
                    post.imageResources?.forEach {
                        // Never reset here, so each bind that reaches this loop adds the post's
                        // image count again.
                        numberImageEditPost++
                        addResource(
                            post = ResourcePost(
                                resourceId = it.resourceId,
                                data = it.thumbnail
                            ), isNewImage = true)
                    }
                }
            }
        }
    }
}
