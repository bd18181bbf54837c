package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.fenlaza.pmobile3.databinding.FragmentWritePostScreenBinding
import com.fenlaza.pmobile3.extensions.hideKeyBoardWhenClickOutSide
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setSoftInputModeWithNoChangeColorStatusBar
import com.fenlaza.pmobile3.model.SuggestionTagModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourcePost
import com.fenlaza.pmobile3.ui.common.BaseFragment

class WritePostScreen : BaseFragment() {

    internal lateinit var mBinding: FragmentWritePostScreenBinding
    private val mListImage = arrayListOf<ResourcePost>()
    private val mListRemove = arrayListOf<ResourcePost>()
    internal var urlImageTV: String? = null
    private val mPosition by lazy { 0 }
    private var isContentLimitExceeded = false
    private var numberImageEditPost = 0
    private var isBackFromSearchCounter = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.setSoftInputModeWithNoChangeColorStatusBar(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentWritePostScreenBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.root.hideKeyBoardWhenClickOutSide()
        initViews()
        setupRecyclerView()
        initListener()
        initObserver()
        initListenerFragment()
    }

    override fun onResume() {
        super.onResume()
        if (isBackFromSearchCounter) {
            if (checkIsNotTypeEditPost()) {
                // The size check runs only for a new post. It is skipped when urlImageTV is set
                // and only one image is present.
                if (urlImageTV.isNotNullOrEmpty() && mListImage.size > 1) {
                    for (i in 1..mListImage.lastIndex) {
                        val listUri = ArrayList(mListImage.map { it.uri })
                        checkLimitSizeImage(listUri)
                    }
                } else if (urlImageTV.isNotNullOrEmpty() && mListImage.size == 1) {
                } else {
                    val listUri = ArrayList(mListImage.map { it.uri })
                    checkLimitSizeImage(listUri)
                }
            }

            // Resetting the flag keeps later resumes from repeating the check and the counter-tag
            // reset.
            isBackFromSearchCounter = false
            mBinding.edtWritePost.setCounterTagDefault(getCounterDetail())
        }
    }

    private fun initListenerFragment() {

        // Listeners use the activity's fragment manager and are bound to viewLifecycleOwner, so
        // they are dropped when this view is destroyed.
        activity?.supportFragmentManager?.let { fm ->
            fm.setFragmentResultListener(
                "SEARCH_COUNTER_BACK_TO_COMMUNITY",
                viewLifecycleOwner
            ) { _, bundle ->
                isBackFromSearchCounter = bundle.getBoolean("IS_FROM_SEARCH_COUNTER")
                // API 33 and later use the typed getParcelable; older levels use the untyped
                // overload.
                val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "COUNTER_MODEL_TO_COMMUNITY",
                        CounterDetail::class.java
                    )
                } else {
                    bundle.getParcelable("COUNTER_MODEL_TO_COMMUNITY")
                }
                val start = bundle.getInt("START_POSITION_TEXT")
                val end = bundle.getInt("END_POSITION_TEXT")
                mBinding.edtWritePost.appendTagCounter(
                    item,
                    start,
                    end,
                )
            }
            fm.setFragmentResultListener(
                "GLOBAL_COUNTER_BACK_TO_COMMUNITY",
                viewLifecycleOwner
            ) { _, bundle ->
                isBackFromSearchCounter = bundle.getBoolean("IS_FROM_SEARCH_COUNTER")
            }
            fm.setFragmentResultListener(
                "HYPER_LINK_DIALOG",
                viewLifecycleOwner
            ) { _, bundle ->
                val hyperLink =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(
                            "HYPER_LINK_MODEL",
                            SuggestionTagModel::class.java
                        )
                    } else {
                        bundle.getParcelable(
                            "HYPER_LINK_MODEL"
                        )
                    }
                hyperLink?.let { hyperLinkModel ->
                    mBinding.edtWritePost.setIsHyperLink(true)
                    val listHyperLinkItem = mBinding.edtWritePost.listHyperLink
                    if (listHyperLinkItem.isNotEmpty()) {
                        // Existing links that overlap the new start are cleared before the new
                        // link's range is applied.
                        listHyperLinkItem.removeOverlappingItems(hyperLinkModel)
                    }
                    val length = hyperLinkModel.tagName?.length
                    // A null tagName skips the range shift but still appends the link.
                    if (length != null) {
                        mBinding.edtWritePost.changeRangeListHyperlink(
                            hyperLinkModel.start, length, 0,
                            (hyperLinkModel.tagName?: ""),
                            true
                        )
                    }
                    // isHyperLink is true only while the link is being appended.
                    mBinding.edtWritePost.setCheckFirstEdit(true)
                    mBinding.edtWritePost.appendHyperLink(hyperLinkModel)
                    mBinding.edtWritePost.setIsHyperLink(false)
                }
                // The preview refreshes even when no link model arrived.
                showHidePreviewLink()
            }
        }
    }

    /**
     * Removes the elements of this list whose range strictly contains the start index of [lastElement],
     * i.e. elements whose start index is less than the start index of [lastElement] and whose end index
     * is greater than it.
     *
     * @param lastElement The element whose start index is checked against the ranges of the list.
     */
    private fun MutableList<SuggestionTagModel>.removeOverlappingItems(
        lastElement: SuggestionTagModel
    ) {
        // Walks from the end so removeAt never shifts an index still to be visited.
        for (i in this.size - 1 downTo 0) {
            // Drops items whose start is strictly before the new start and whose end is after it.
            // For example, an item spanning 5 to 10 is removed for a new start of 7, but kept for
            // a start of 5 or 10.
            if (this[i].start + 1 <= lastElement.start && lastElement.start < this[i].end) {
                this.removeAt(i)
            }
        }
    }

    private fun addResource(resourcePost: ResourcePost, isEditTypePost: Boolean = false, isFirstIndex:Boolean = false) {

        mBinding.previewLink.visibility = View.GONE
        // With isFirstIndex, the resource enters mListImage only when the list is empty, but it is
        // still passed to pvMultipleImage below.
        if (isFirstIndex && mListImage.isEmpty()){
            mListImage.add(0, resourcePost)
        }else if (isFirstIndex && mListImage.isNotEmpty()){

        } else {
            mListImage.add(resourcePost)
        }
        // Posting stays disabled in edit mode or while the content is over its limit.
        setEnableZ(mBinding.btnPostComment, !(isEditTypePost || isContentLimitExceeded))
        resourcePost.data?.let { mBinding.pvMultipleImage.addImage(it) }
        getMWritePostPhotoAdapter().setNumberSelectedImage(mListImage.size)
    }

    private fun deleteResource(
        resourcePost: ResourcePost,
        position: Int,
        isDeleteFromAdapter: Boolean? = false
    ) {
        val item: PostModel? = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("ARG_MODEL_POST", PostModel::class.java)
            } else {
                it.getParcelable<PostModel>("ARG_MODEL_POST")
            }
        }
        // Items with a uri are removed by equality, the rest by position.
        if (resourcePost.uri != null) {
            mListImage.remove(resourcePost)
        } else {
            mListImage.removeAt(position)
        }
        setEnableZ(mBinding.btnPostComment, isEnablePostComment(item))
        if (item != null) {
            val imageResources = item.imageResources
            // Posting is re-enabled when an edit post keeps fewer images than it started with but
            // at least one.
            if (imageResources != null && imageResources.size > mListImage.size && mListImage.size > 0) setEnableZ(mBinding.btnPostComment, !isContentLimitExceeded)
        }

        if (resourcePost.resourceId.isNotNullOrEmpty()) mListRemove.add(resourcePost)
        // Any non-null resourceId counts, even an empty one, though only non-empty ids are queued
        // in mListRemove.
        if (resourcePost.resourceId!=null)  numberImageEditPost--
        getMWritePostPhotoAdapter().setNumberSelectedImage(mListImage.size)
        // Only an explicit false reaches the adapter here; null skips it just as true does.
        if (isDeleteFromAdapter == false) {
            getMWritePostPhotoAdapter().deleteResource(
                resourcePost.uri,
                resourcePost.isSelectFromSuggestedList
            )

        }
        // With no images left, the link preview comes back and urlImageTV is reset to an empty
        // string.
        mBinding.previewLink.visibility = if (mListImage.isNotEmpty()) View.GONE else View.VISIBLE
        if (mListImage.isEmpty()) {
            urlImageTV = ""
        }
    }

    override fun onPause() {
        super.onPause()
        context?.hideKeyboard(mBinding.edtWritePost)
        mBinding.edtWritePost.clearFocus()
    }

    override fun onBackPressed() {
        // A discard dialog appears whenever there is content to lose; otherwise selected photo
        // uris are cleared before leaving.
        if (isEnablePostComment() || isNeedShowDiscard()) {
            hideKeyBoardBeforeClick()
            showDialogDiscardPost()
        } else {
            clearPhotoUri()
            super.onBackPressed()
        }
    }

    private fun isNeedShowDiscard(): Boolean {
        // True only for an edit post whose counter tag is present while the post button is
        // disabled.
        return !mBinding.edtWritePost.isNotCounterDetail && !isEnablePostComment() && !checkIsNotTypeEditPost()
    }
}
