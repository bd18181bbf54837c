package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.TagType
import com.fenlaza.pmobile3.databinding.FragmentWritePostScreenBinding
import com.fenlaza.pmobile3.model.SuggestionTagModel
import com.fenlaza.pmobile3.model.TagTopicModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourcePost
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast

/**
 * Fragment for writing a community post, holding the chosen images and restoring tag and link
 * state through the view models.
 */
class WritePostScreen : BaseFragment() {
    lateinit var mBinding: FragmentWritePostScreenBinding
    private var mNumberSelectedMedia: Int = 0
    private val mListImage: ArrayList<ResourcePost> = ArrayList()
    fun sendAppsflyerEvent(content: String?) {
        val eventValues = HashMap<String, String>().apply {
            // A null content is sent as "-"; the same values go to both event names.
            put("write_post_submit", content ?: "-")
        }
        AppsflyerManager.sendEvent(
            context,
            "community_write_post",
            eventValues
        )
        AppsflyerManager.sendEvent(
            context,
            "freemium_community_write_post",
            eventValues
        )
    }

    fun repostWrite() {
        activity?.supportFragmentManager?.setFragmentResult(
            "KEY_POST_BOOKMARK_COMMUNITY",
            bundleOf("ARG_REPORT_POST_UPDATE_SUCCESSFULL" to true)
        )
        activity.showCustomToast(
            getString(R.string.repostSuccessLabel)
        )
    }

    private fun tagTopicObserver() {
        val binding = mBinding
        mFollowViewModel.tagTopicLiveData.observe(viewLifecycleOwner, { result ->
            handleSuccessResult(result) { tagTopicModel ->
                val topicList = ArrayList<SuggestionTagModel>()
                convertToSuggestionTagModel(tagTopicModel, topicList)
                binding.edtWritePost.setDataSuggestion(topicList)
            }
        })
    }

    fun convertToSuggestionTagModel(tagTopicsModel: TagTopicModel, topicList: MutableList<SuggestionTagModel>) {
        // Empty topic data gives an empty suggestion list.
        for (topic in tagTopicsModel.data) {
            topicList.add(
                SuggestionTagModel(
                    type = TagType.TOPIC.value,
                    topicName = topic.topicName
                )
            )
        }
    }

    override fun onStop() {
        super.onStop()
        mBinding.edtWritePost.cancelTimer()
        // Stores the editor's tag and link state in the view model so the observers in
        // tagCounterObserver can put it back when the view is recreated.
        mImagePickerViewModel.listCounterTag =
            mBinding.edtWritePost.counterTagList
        // toList() saves a copy, so clearing the editor's lists later does not empty the stored
        // state.
        mImagePickerViewModel.listSuggestionTag =
            mBinding.edtWritePost.listCounterTag.toList()
        mImagePickerViewModel.listSuggestionHyperLink =
            mBinding.edtWritePost.listHyperLink.toList()
    }

    private fun tagCounterObserver() {
        val suggestionTextView = mBinding.edtWritePost
        mImagePickerViewModel.mCounterTagsLiveData.observe(viewLifecycleOwner, {
            mBinding.edtWritePost.updateLastTagPosition()
            suggestionTextView.highlightTagCounter(it.toMutableList())
        })
        mImagePickerViewModel.mListSuggestionTagLiveData.observe(viewLifecycleOwner, { list ->
            suggestionTextView.listCounterTag.clear()
            suggestionTextView.listCounterTag.addAll(list)
        })
        mImagePickerViewModel.listSuggestionHyperLinkLiveData.observe(viewLifecycleOwner, { list ->
            suggestionTextView.listHyperLink.clear()
            suggestionTextView.listHyperLink.addAll(list)
            setLimitTextCreatePost()
        })
        mFollowViewModel.tagCounterLiveData
            .observe(
                viewLifecycleOwner,
                Observer { result ->
                    handleSuccessResult(result) { tagCounterModel ->
                        mBinding.edtWritePost.setDataSuggestionCounter(tagCounterModel)
                    }
                },
            )
    }

    private fun tagUserObserver() {
        mFollowViewModel.tagUserLiveData.observe(viewLifecycleOwner, { result ->
            handleSuccessResult(result) { tagUserModel ->
                mBinding.edtWritePost.setDataSuggestionUser(tagUserModel)
            }
        })
    }

    private fun initListener() {
        mBinding.apply {
            this.spOptionsPostPrivacy.setOnClickListener(this@WritePostScreen)
            this.ivClosePostPhoto.setOnClickListener(this@WritePostScreen)
            this.btnPostComment.setOnClickListener(this@WritePostScreen)
            this.btnBack.setOnClickListener(this@WritePostScreen)
            this.imvTakePicture.setOnClickListener(this@WritePostScreen)
            this.imvChooseGallery.setOnClickListener(this@WritePostScreen)
            this.imvDollar.setOnClickListener(this@WritePostScreen)
            this.imvLink.setOnClickListener(this@WritePostScreen)
            edtWritePost.setDropDownBackgroundResource(R.drawable.bg_suggestion_tag)
            edtWritePost.setCallBackLoadSuggestion { startChar, tag ->
                if (!isValid(startChar, tag)) {
                    return@setCallBackLoadSuggestion
                }
                onSearchSuggestion(startChar, tag)
            }
            setLimitTextCreatePost()
            mainActivity?.setCallbackTakePhoto { takeImageUri, listChoosenUri ->
                mFollowViewModel.setPhotosUri(takeImageUri)
                // Records the full count chosen, even when fewer are kept below.
                mNumberSelectedMedia = listChoosenUri.size
                val selectedImageLimit = 10
                // The limit counts images already attached plus the new choice, so reaching
                // exactly 10 is still accepted.
                if (listChoosenUri.size + mListImage.size <= selectedImageLimit) {
                    checkLimitSizeImage(listChoosenUri, true)
                } else {
                    activity.showCustomToast(
                        getString(R.string.errorSelectExceedImage), true
                    )
                    // Keep only as many of the chosen images as still fit under the limit
                    val listUris = ArrayList<Uri>()
                    // Takes the first (limit - already attached) chosen images; with 7 attached
                    // and 5 chosen, indices 0..2 are kept, 3 images. With 10 attached the range is
                    // 0..-1 and nothing is added.
                    for (i in 0..(selectedImageLimit - mListImage.size - 1)) {
                        listUris.add(listChoosenUri[i])
                    }
                    checkLimitSizeImage(listUris, true)
                }
            }
            edtWritePost.setOnClickListener {
                // Only an empty field moves the caret to the start; with text present, the tapped
                // position is kept.
                if (mBinding.edtWritePost.text.isNullOrEmpty().not()) return@setOnClickListener
                mBinding.edtWritePost.setSelection(0)
            }
        }
    }

    // Minimum query length before a suggestion search is started, per tag type
    private fun isValid(type: Char, tag: String) =
        type == TagType.PEOPLE.value && tag.length >= 3
                || type == TagType.TOPIC.value && tag.length >= 2
                || type == TagType.COUNTER.value && tag.length >= 1
}
