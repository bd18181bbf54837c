/*
 * Lets the user compose a new post, a group post or a repost with comment, or edit an existing
 * post, with text, tags, links and up to 10 images. The fragment's arguments pick a mode string
 * (mTypeWritePost), and initViews sets up the screen for that mode. Images from the gallery picker
 * or the camera pass through checkLimitSizeImage and handleListImage before addResource puts them
 * into mListImage, which backs the thumbnail strip and the upload. Text edits, image changes and
 * privacy changes each recompute the post button through isEnablePostComment. Pressing the button
 * dispatches to a create, repost or edit call on FollowViewModel, and the LiveData observers close
 * the screen on success and signal other screens through fragment results.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.luck.picture.lib.entity.LocalMedia
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.SuggestionTagAdapter
import com.fenlaza.pmobile3.adapter.WritePostPhotoAdapter
import com.fenlaza.pmobile3.constant.TagType
import com.fenlaza.pmobile3.databinding.FragmentWritePostScreenBinding
import com.fenlaza.pmobile3.model.PostCommentModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.posts.CreatePostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourcePost
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.imagepicker.ImagePickerViewModel
import com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen.RepostPostShareViewModel
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.discover.FollowViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.fenlaza.pmobile3.extensions.hideKeyBoardWhenClickOutSide
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setSoftInputModeWithNoChangeColorStatusBar
import com.fenlaza.pmobile3.model.SuggestionTagModel
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOptionWritePost
import com.fenlaza.pmobile3.extensions.getContextZ
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.model.responseapimodel.posts.LocalImage
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse
import com.fenlaza.pmobile3.utils.PermissionUtils
import androidx.lifecycle.Observer
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.model.TagTopicModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.util.Linkify
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.fenlaza.pmobile3.constant.DataCapacityLimitParameter.NUM_LIMIT_TEXT_CREATE_POST
import com.fenlaza.pmobile3.ui.customview.GlideEngine
import java.util.regex.Pattern
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.constant.CommentScopeTypeOption
import com.fenlaza.pmobile3.constant.DataCapacityLimitParameter
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.local.KEY_CREATE_POST_FROM_ANOTHER_TAB
import com.fenlaza.pmobile3.local.KEY_POST_BOOKMARK_COMMUNITY
import com.fenlaza.pmobile3.local.KEY_POST_FROM_POST_ON_YOUR_GROUP
import com.fenlaza.pmobile3.local.KEY_POST_FROM_POST_ON_YOUR_WALL
import com.fenlaza.pmobile3.local.KEY_TO_FOLLOW
import com.fenlaza.pmobile3.local.KEY_TO_GROUP
import com.fenlaza.pmobile3.local.KEY_UPDATE_TOPIC_HASH_TAG_GROUP
import com.fenlaza.pmobile3.local.PRODUCT_ITEM_SEARCH
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.network.request.RepostModelRequest
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.utils.PathUtils
import java.io.File
import com.fenlaza.pmobile3.constant.EditPrivacyOptions
import com.fenlaza.pmobile3.extensions.hideKeyBoard
import com.fenlaza.pmobile3.extensions.sameContentWith
import com.fenlaza.pmobile3.extensions.setLeftDrawable
import com.fenlaza.pmobile3.model.responseapimodel.posts.TagPeople
import com.fenlaza.pmobile3.network.request.EditPostRequest
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.customview.SuggestionTextView
import kotlinx.coroutines.launch
import com.fenlaza.pmobile3.adapter.bindFile
import com.fenlaza.pmobile3.adapter.bindHeader
import com.fenlaza.pmobile3.adapter.bindNewDetail
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourceType
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption

/**
 * Editor fragment whose mode comes from arguments, mainly ARG_TYPE_WRITE_POST: WRITE_POST_DEFAULT,
 * WRITE_POST_GROUP, WRITE_POST_REPOST, EDIT_POST, EDIT_POST_GROUP or EDIT_POST_DETAIL_POST; when
 * the key is missing the mode is WRITE_POST_DEFAULT.
 */
class WritePostScreen : BaseFragment() {

    lateinit var mBinding: FragmentWritePostScreenBinding
    /**
     * Size of the latest gallery or camera selection, written each time a selection arrives.
     */
    private var mNumberSelectedMedia = 0 //Number image selected
    /**
     * Shared at activity scope, so it outlives this screen. FollowViewModel and the other
     * navGraphViewModels below are shared across the dashboard navigation graph.
     */
    internal val mCommunityViewModel: CommunityViewModel by activityViewModels()
    internal val mFollowViewModel: FollowViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    internal val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * Horizontal strip of suggested device photos; it is told how many images are attached so it
     * can reflect the 10-image cap.
     */
    private val mWritePostPhotoAdapter by lazy { WritePostPhotoAdapter() }
    /**
     * Working copy of the post being edited, set only in the edit modes; editPost writes the new
     * content, privacy and tags into it before sending.
     */
    private var mPostModel: PostModel? = null
    /**
     * Gallery items currently picked, passed back to PictureSelector as preselected data so
     * reopening the gallery shows the same ticks.
     */
    private var listSelectedImage: ArrayList<LocalMedia> = arrayListOf()
    /**
     * Scoped to this fragment rather than the navigation graph; onStop keeps the editor's tag
     * lists here.
     */
    private val mImagePickerViewModel: ImagePickerViewModel by viewModels()
    /**
     * Tag type and query of the latest suggestion request, read by runnable when the debounce
     * delay ends.
     */
    private var mType: Char? = null
    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    internal val repostPostShareViewModel: RepostPostShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    internal val mMamboViewModel: MamboViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    /**
     * Each of these flags is null when the fragment has no arguments, which is why they are
     * compared with == true; when set, handleCreatePostSuccess sends the matching fragment result.
     */
    private val isCreatePostFromAnotherTab by lazy {
        arguments?.getBoolean(KEY_CREATE_POST_FROM_ANOTHER_TAB, false)
    }

    internal val isPostOnYourWall by lazy {
        arguments?.getBoolean(KEY_POST_FROM_POST_ON_YOUR_WALL, false)
    }

    private val isPostOnYourGroup by lazy {
        arguments?.getBoolean(KEY_POST_FROM_POST_ON_YOUR_GROUP, false)
    }

    private val isPostFromUserProfile by lazy {
        arguments?.getBoolean("KEY_POST_FROM_USER_PROFILE", false) ?: false
    }

    private val isPostFromGroup by lazy {
        arguments?.getBoolean("KEY_POST_FROM_GROUP", false) ?: false
    }

    /**
     * Mode string that drives initViews, checkTypePostComment and checkIsNotTypeEditPost.
     */
    private val mTypeWritePost by lazy {
        arguments?.getString("ARG_TYPE_WRITE_POST") ?: "WRITE_POST_DEFAULT"
    }

    /**
     * Set from a fragment result when returning from the counter search; onResume acts on it once
     * and then clears it.
     */
    private var isBackFromSearchCounter: Boolean = false
    /**
     * Set before opening the counter search so bindContentToPostScreen skips reloading the post's
     * server images the next time it runs.
     */
    var isCheckBackCounter: Boolean = false
    /**
     * Number of the edited post's server images still attached; the gallery may pick only 10 minus
     * this many.
     */
    private var numberImageEditPost = 0

    /**
     * Total size of the last gallery pick in MEGABYTE_SIZE units, used by handleListImage to judge
     * camera photos against the 200 total.
     */
    private var totalSizeImageSelected = 0f
    /**
     * Counter passed in by the caller, read with the typed getParcelable on API 33 and later and
     * with the deprecated untyped call plus a safe cast on earlier versions; onResume applies it
     * as the editor's default counter tag.
     */
    internal val counterDetail: CounterDetail? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_COUNTER_DETAIL, CounterDetail::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(KEY_COUNTER_DETAIL) as? CounterDetail
            }
        }
    }
    /**
     * Page URL whose preview image is fetched in initViews; empty when the argument is missing.
     */
    private val urlWebTV by lazy {
        arguments?.getString("ARG_URL_IMAGE_TV") ?: ""
    }
    /**
     * Image URL fetched for urlWebTV. When set, it is attached as the first resource and sent with
     * a new post.
     */
    internal var urlImageTV: String? = null

    /**
     * Request model for create and group posts; also holds the privacy picked in the dialog and
     * the people tags used in edit mode.
     */
    internal var mCreatePostModel = CreatePostModel()
    /**
     * While true, text changes do not recompute the post button.
     */
    private var mIsShowImageThumb = false
    /**
     * Whether the repost preview text is expanded; kept across rebinding through the see-more
     * listener.
     */
    private var isExpand = false
    /**
     * Optional comment data passed on to createNewPost.
     */
    private val postCommentModel: PostCommentModel? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("KEY_POST_COMMENT", PostCommentModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("KEY_POST_COMMENT") as? PostCommentModel
            }
        }
    }
    /**
     * Attached resources in display order: local uris, the urlImageTV link, or server images
     * (resourceId plus thumbnail) when editing.
     */
    private val mListImage: ArrayList<ResourcePost> = arrayListOf()
    /**
     * Server resources the user removed while editing, sent as a comma list by
     * getResourceIdRemoved.
     */
    private val mListRemove: ArrayList<ResourcePost> = arrayListOf()
    /**
     * True while the text is longer than NUM_LIMIT_TEXT_CREATE_POST; addResource and
     * deleteResource keep the button off while it holds.
     */
    private var isContentLimitExceeded = false
    internal var suggestionTagAdapter: SuggestionTagAdapter? = null
    /**
     * -1 only when there are no arguments; with arguments but no ARG_POSITION key, getInt returns
     * 0.
     */
    internal val mPosition by lazy {
        arguments?.getInt("ARG_POSITION") ?: -1
    }

    /**
     * Latest tag query text, read by runnable.
     */
    internal var mTag: String = ""

    /**
     * Last dialog shown, kept so handleOnBackPressFromAppsFlyer and dismissDialogFromAppsFlyers
     * can close it.
     */
    private var dialogGlobal: Dialog? = null

    /**
     * Registered as a field because activity result launchers must be registered before the
     * fragment is started. It proceeds if any one permission is granted, so partial photo access
     * is enough to load images and open the gallery.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.isNotEmpty() && permissions.values.any { it }) {
                mImagePickerViewModel.loadImages(NUMBER_LOAD_IMAGE, false)
                openGallery()
            }
        }

    /**
     * Main-thread handler that debounces tag suggestion requests in onSearchSuggestion.
     */
    val handler = Handler(Looper.getMainLooper())

    // Loads tag suggestions matching the current tag type
    val runnable = Runnable {
        // Reads mType and mTag when it runs, not when it was posted, so only the latest query is
        // sent; other characters do nothing.
        when (mType) {
            TagType.PEOPLE.value -> {
                mFollowViewModel.getTagUser(mTag)
            }

            TagType.TOPIC.value -> {
                mFollowViewModel.getTagTopic(mTag)
            }

            TagType.COUNTER.value -> {
                mFollowViewModel.getTagCounter(mTag)
            }
        }
    }

    companion object {
        /**
         * The same minimum query lengths that isValid checks as literals: people 3, topic 2,
         * counter 1.
         */
        const val USER_THRESHOLD = 3
        const val TOPIC_THRESHOLD = 2
        const val COUNTER_THRESHOLD = 1
        /**
         * Total upload cap in MEGABYTE_SIZE units; the size checks below use the literal 200 with
         * the same value.
         */
        const val MAX_TOTAL_SIZE = 200
        const val HYPER_LINK_MODEL = "HYPER_LINK_MODEL"
        const val HYPER_LINK_DIALOG = "HYPER_LINK_DIALOG"
        const val BUNDLE_ARG_POST = "BUNDLE_ARG_POST"
        const val BUNDLE_ARG_SHARE = "BUNDLE_ARG_SHARE"
        const val BUNDLE_ARG_REPOST = "BUNDLE_ARG_REPOST"
        const val NAVIGATE_GROUP_AFTER_SHARE = "NAVIGATE_GROUP_AFTER_SHARE"
        const val START_POSITION_TEXT = "START_POSITION_TEXT"
        const val END_POSITION_TEXT = "END_POSITION_TEXT"
        const val KEY_COUNTER_DETAIL = "COUNTER_DETAIL"
        /**
         * Number of recent device photos requested when permission is granted.
         */
        const val NUMBER_LOAD_IMAGE = 10
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment WritePostScreen.
         */
        @JvmStatic
        fun newInstance() =
            WritePostScreen()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resize mode lets the layout shrink above the keyboard so the editor and the bottom bar
        // stay visible.
        activity?.window?.setSoftInputModeWithNoChangeColorStatusBar(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a lateinit field, so any access to mBinding before onCreateView throws.
        mBinding = FragmentWritePostScreenBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here: initListener adds the text watcher that calls isEnablePostComment,
        // so initViews must first load the edited post and set mPostModel. initObserver comes
        // last, so LiveData values delivered on observe find the views ready.
        mBinding.root.hideKeyBoardWhenClickOutSide()
        initViews()
        setupRecyclerView()
        initListener()
        initObserver()
        initListenerFragment()
    }

    override fun onResume() {
        super.onResume()
        // Runs only after the counter search has returned. In write mode it passes the attached
        // uris through the size checks again. When the urlImageTV link is the only item, nothing
        // is re-checked.
        if (isBackFromSearchCounter) {
            if (checkIsNotTypeEditPost()) {
                if (urlImageTV.isNotNullOrEmpty() && mListImage.size > 1) {
                    for (i in 1..mListImage.lastIndex) {
                        val listUri = ArrayList(mListImage.map { it.uri })
                        checkLimitSizeImage(ArrayList(listUri.filterNotNull()), null, emptyList())
                    }
                } else if (urlImageTV.isNotNullOrEmpty() && mListImage.size == 1) {
                } else {
                    val listUri = ArrayList(mListImage.map { it.uri })
                    checkLimitSizeImage(ArrayList(listUri.filterNotNull()), null, emptyList())
                }
            }

            isBackFromSearchCounter = false
            // Puts the counter from the arguments back as the editor's default counter tag after
            // the search screen closes.
            mBinding.edtWritePost.setCounterTagDefault(counterDetail)
        }
    }

    private fun initListenerFragment() {

        // Listeners go on the activity's fragment manager because the search and link screens post
        // their results there; binding them to viewLifecycleOwner removes them when this view is
        // destroyed.
        activity?.supportFragmentManager?.let { fm ->
            fm.setFragmentResultListener(
                "SEARCH_COUNTER_BACK_TO_COMMUNITY",
                viewLifecycleOwner
            ) { _, bundle ->
                isBackFromSearchCounter = bundle.getBoolean("IS_FROM_SEARCH_COUNTER")
                // Counter picked in search, plus the selection range saved by
                // goToSearchCounterScreen, so the tag is inserted where the cursor was.
                val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "COUNTER_MODEL_TO_COMMUNITY",
                        CounterDetail::class.java
                    )
                } else {
                    bundle.getParcelable("COUNTER_MODEL_TO_COMMUNITY")
                }
                val start = bundle.getInt(START_POSITION_TEXT)
                val end = bundle.getInt(END_POSITION_TEXT)
                mBinding.edtWritePost.appendTagCounter(
                    item,
                    start,
                    end,
                )
            }
            // Only marks the return, so onResume re-checks the images and restores the default
            // counter.
            fm.setFragmentResultListener(
                "GLOBAL_COUNTER_BACK_TO_COMMUNITY",
                viewLifecycleOwner
            ) { _, bundle ->
                isBackFromSearchCounter = bundle.getBoolean("IS_FROM_SEARCH_COUNTER")
            }
            fm.setFragmentResultListener(
                HYPER_LINK_DIALOG,
                viewLifecycleOwner
            ) { _, bundle ->
                val hyperLink =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Link chosen in the link dialog, carrying the start offset and the tag
                        // text.
                        bundle.getParcelable(
                            HYPER_LINK_MODEL,
                            SuggestionTagModel::class.java
                        )
                    } else {
                        bundle.getParcelable(
                            HYPER_LINK_MODEL
                        )
                    }
                // The hyperlink flag is turned on only around these editor updates. Links whose
                // range contains the new link's start are removed first, so the same text is never
                // linked twice.
                hyperLink?.let { hyperLinkModel ->
                    mBinding.edtWritePost.setIsHyperLink(true)
                    val listHyperLinkItem = mBinding.edtWritePost.listHyperLink
                    if (listHyperLinkItem.isNotEmpty()) {
                        listHyperLinkItem.removeOverlappingItems(hyperLinkModel)
                    }
                    // A link with no tag name is appended without the range update.
                    val length = hyperLinkModel.tagName?.length
                    if (length != null) {
                        mBinding.edtWritePost.changeRangeListHyperlink(
                            hyperLinkModel.start, length, 0,
                            (hyperLinkModel.tagName?: ""),
                            true
                        )
                    }
                    // Set before appendHyperLink runs.
                    mBinding.edtWritePost.checkFirstEdit = true
                    mBinding.edtWritePost.appendHyperLink(hyperLinkModel)
                    mBinding.edtWritePost.setIsHyperLink(false)
                }
                // Recomputes the preview, because a hyperlink can stand in as the preview source
                // when the text has no URL.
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
        // Walks backwards so removeAt does not shift elements not yet checked. Example: an item
        // spanning 5..12 and a new link at 8 gives 6 <= 8 and 8 < 12, so the item is removed; a
        // new link at 5 fails 6 <= 5 and the item is kept.
        for (i in this.size - 1 downTo 0) {
            if (this[i].start + 1 <= lastElement.start && lastElement.start < this[i].end) {
                this.removeAt(i)
            }
        }
    }

    /**
     * Appends a resource to mListImage and the image grid, then refreshes the button and the
     * adapter count. With isFirstIndex the resource goes to slot 0 only if the list is empty;
     * otherwise it is not inserted into mListImage.
     */
    internal fun addResource(resourcePost: ResourcePost, isEditTypePost: Boolean = false, isFirstIndex:Boolean = false) {

        // An attached image replaces the link preview.
        mBinding.previewLink.visibility = View.GONE
        if (isFirstIndex && mListImage.isEmpty()){
            mListImage.add(0, resourcePost)
        }else if (isFirstIndex && mListImage.isNotEmpty()){

        } else {
            mListImage.add(resourcePost)
        }
        // Server images added while loading an edit keep the button off, since nothing has changed
        // yet.
        mBinding.btnPostComment.setEnableZ(!(isEditTypePost || isContentLimitExceeded))
        // Only resources with data (server thumbnails or links) are drawn here; uri-only resources
        // are not passed to addImage.
        resourcePost.data?.let { mBinding.pvMultipleImage.addImage(it) }
        mWritePostPhotoAdapter.setNumberSelectedImage(mListImage.size)
    }

    /**
     * Removes one attached resource and updates the button, the edit bookkeeping, the adapter and
     * the preview. Called from the image grid's delete callback.
     */
    private fun deleteResource(
        resourcePost: ResourcePost,
        position: Int,
        isDeleteFromAdapter: Boolean? = false
    ) {
        // Original post from the arguments, unchanged by edits, used as the baseline for the
        // button.
        val item: PostModel? = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("ARG_MODEL_POST", PostModel::class.java)
            } else {
                it.getParcelable<PostModel>("ARG_MODEL_POST")
            }
        }
        // Local images are removed by equality; server images have no uri and are removed by
        // position.
        if (resourcePost.uri != null) {
            mListImage.remove(resourcePost)
        } else {
            mListImage.removeAt(position)
        }
        mBinding.btnPostComment.setEnableZ(isEnablePostComment(item))
        // When editing, removing some but not all of the original images counts as a change.
        // Example: the post had 3 images and 2 remain, so the button turns on unless the text is
        // over the limit.
        if (item != null) {
            val imageResources = item.imageResources
            if (imageResources != null && imageResources.size > mListImage.size && mListImage.size > 0) mBinding.btnPostComment.setEnableZ(!isContentLimitExceeded)
        }

        // Only server resources go to the removal list, so the edit request can delete them.
        if (resourcePost.resourceId.isNotNullOrEmpty()) mListRemove.add(resourcePost)
        // Frees a gallery slot for each server image removed.
        if (resourcePost.resourceId!=null)  numberImageEditPost--
        mWritePostPhotoAdapter.setNumberSelectedImage(mListImage.size)
        // A delete that started in the suggestion adapter already updated it, so the adapter is
        // told only when the delete started elsewhere.
        if (isDeleteFromAdapter == false) {
            mWritePostPhotoAdapter.deleteResource(
                resourcePost.uri,
                resourcePost.isSelectFromSuggestedList
            )

        }
        // With no images left, the link preview shows again and the urlImageTV link is dropped.
        mBinding.previewLink.visibility = if (mListImage.isNotEmpty()) View.GONE else View.VISIBLE
        if (mListImage.isEmpty()) {
            urlImageTV = ""
        }
    }

    /**
     * Hides the keyboard and drops focus when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        context?.hideKeyboard(mBinding.edtWritePost)
        mBinding.edtWritePost.clearFocus()
    }

    /**
     * Asks before leaving when there is something postable or a pending counter change; otherwise
     * clears the shared photo list and leaves.
     */
    override fun onBackPressed() {
        if (isEnablePostComment() || isNeedShowDiscard()) {
            hideKeyBoardBeforeClick()
            showDialogDiscardPost()
        } else {
            clearPhotoUri()
            super.onBackPressed()
        }
    }

    /**
     * True when the editor holds a counter other than the default, posting is off, and the screen
     * is in an edit mode.
     */
    private fun isNeedShowDiscard(): Boolean {
        return !mBinding.edtWritePost.isNotCounterDetail() && !isEnablePostComment() && !checkIsNotTypeEditPost()
    }

    /**
     * Back handling for closing the screen from outside, via AppsFlyer. Any open dialog is
     * dismissed first so two never stack. The caller's action runs at once when nothing is
     * postable, otherwise only after the user confirms discard.
     */
    fun handleOnBackPressFromAppsFlyer(handleDiscardButton: () -> Unit) {
        dialogGlobal?.dismiss()
        hideKeyBoardBeforeClick()

        val contentPostData =
            mBinding.edtWritePost.text.toString()

        // With images attached and posting enabled, always ask before discarding
        val hasImagesToPost = mListImage.isNotEmpty() && mBinding.btnPostComment.isEnabled
        // Leaves without asking when no postable images exist and the text is empty or posting is
        // disabled.
        if (!hasImagesToPost && (contentPostData.isEmpty() || !mBinding.btnPostComment.isEnabled)) {
            clearPhotoUri()
            handleDiscardButton.invoke()
        } else {

            dialogGlobal = context?.showDialogCommonTwoOptionWritePost(
                title = getString(R.string.discardChangesLabel),
                content = getString(R.string.closeWritePost),
                stringNegative = getString(R.string.keepEditingLabel),
                stringPositive = getString(R.string.discardLabel),
                textColor = R.color.colorRegular,
                callBackNegative = {},
                callBackPositive = {
                    clearPhotoUri()
                    handleDiscardButton.invoke()
                }
            )
        }
    }

    /**
     * Sets up the horizontal suggestion strip and loads recent photos if permission is already
     * granted. Without permission nothing is requested until the gallery button is pressed.
     */
    private fun setupRecyclerView() {
        mBinding.rvWritePostPhoto.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mWritePostPhotoAdapter
        }
        PermissionUtils.checkImagePermissions(
            getContextZ(), hasPermissionCallback = {
                mImagePickerViewModel.loadImages(10, false)
            }
        )
    }

    /**
     * Wires the view-model streams to the UI. Each observer is tied to viewLifecycleOwner, so a
     * recreated view registers fresh observers.
     */
    private fun initObserver() {
        mTradeAndAccountShareViewModel.mUserAvatarLiveData.observe(viewLifecycleOwner) {

            mBinding.imgProfileCircle.loadCircleImage(
                it,
                R.drawable.ic_avatar
            )
        }

        // Shows at most the first 10 device photos as suggestions. An empty list leaves the
        // adapter as it was.
        mFollowViewModel.mPhotosUriLiveData.observe(viewLifecycleOwner) {
            val listPhotoUri = arrayListOf<LocalImage>()
            if (it.isNotEmpty()) {
                it.forEachIndexed { index, item ->
                    if (index < 10) {

                        listPhotoUri.add(
                            LocalImage(
                                item
                            )
                        )
                    }
                }
                mWritePostPhotoAdapter.setList(listPhotoUri)
            }
        }

        // The event wrapper makes the close run once per result, even when the observer is
        // registered again.
        mFollowViewModel.editPostLiveData.observe(viewLifecycleOwner) {
            dismissProgress()
            val editPost = it.getContentIfNotHandled() ?: return@observe
            editPost.handleResult(
                onSuccess = {
                    clearPhotoUri()
                    super.onBackPressed()
                }
            )
        }

        // Success handling lives in CreatePostResultHandler, which receives this fragment.
        mFollowViewModel.createPostLiveData.observe(viewLifecycleOwner) {
            dismissProgress()
            it.handleResult(
                onSuccess = CreatePostResultHandler(this)
            )

        }

        mFollowViewModel.updateResourcePostLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(
                onSuccess = { _, _ -> dismissProgress() }
            )
        }

        // The same uri list goes to the activity and to FollowViewModel; mPhotosUriLiveData then
        // feeds the suggestion strip.
        mImagePickerViewModel.images.observe(viewLifecycleOwner) {
            mainActivity?.mListUriMyPhoto =
                it.map { image -> image.contentUri } as ArrayList<Uri>
            mFollowViewModel.setPhotosUri(it.map { image -> image.contentUri } as ArrayList<Uri>)
        }

        // A failed repost reports it did not handle the error; a successful one runs the same
        // close path as a created post.
        mFollowViewModel.repostLiveData.observe(viewLifecycleOwner) {
            dismissProgress()
            it.handleResult(
                onHandleError = { false },
                onSuccess = { response -> handleCreatePostSuccess(response) }
            )
        }

        tagTopicObserver()

        tagUserObserver()

        tagCounterObserver()

    }

    /**
     * After a 500 ms delay through FollowViewModel, this sends a fragment result for each origin
     * flag that is set (several may fire), closes the screen, and may open the group the post was
     * shared to.
     */
    fun handleCreatePostSuccess(model: PostDetailResponse?) {
        // Waits briefly before notifying the other screens and closing this one
        mFollowViewModel.delay(500) {
            if (isCreatePostFromAnotherTab == true) {
                activity?.apply {
                    supportFragmentManager.setFragmentResult(
                        KEY_CREATE_POST_FROM_ANOTHER_TAB,
                        bundleOf()
                    )
                }
            }
            if (isPostOnYourWall == true) {
                activity?.apply {
                    supportFragmentManager.setFragmentResult(
                        KEY_TO_FOLLOW,
                        bundleOf()
                    )
                }
            }

            if (isPostOnYourGroup == true) {
                activity?.apply {
                    supportFragmentManager.setFragmentResult(
                        KEY_TO_GROUP,
                        bundleOf()
                    )
                }
            }

            if (isPostFromUserProfile) {
                activity?.apply {
                    supportFragmentManager.setFragmentResult(
                        "KEY_POST_FROM_USER_PROFILE",
                        bundleOf()
                    )
                }
            }

            if (isPostFromGroup) {
                activity?.apply {
                    supportFragmentManager.setFragmentResult(
                        "KEY_POST_FROM_GROUP",
                        bundleOf()
                    )
                }
            }

            // The post is sent: the screen closes without asking to discard its text.
            super.onBackPressed()

            mBinding.edtWritePost.clearFocus()
            activity?.let {
                it.hideKeyboard()
            }

            // Clears the shared photo list so the next editor starts empty.
            clearPhotoUri()
            val isNavigateGroup = arguments?.getBoolean(NAVIGATE_GROUP_AFTER_SHARE) ?: false
            // An empty group id is passed when the response has no group.
            navigateToGroupHaveShare(isNavigateGroup, model?.data?.group?.groupId ?: "")
        }
    }
    /**
     * Sends the same single-entry map under two event names; null content is logged as "-".
     */
    fun sendAppsflyerEvent(content: String?) {
        val eventValues = HashMap<String, String>().apply {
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

    /**
     * Tells the bookmark screen the repost succeeded and shows a toast.
     */
    fun repostWrite() {
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_POST_BOOKMARK_COMMUNITY,
            bundleOf("ARG_REPORT_POST_UPDATE_SUCCESSFULL" to true)
        )
        activity.showCustomToast(
            getString(R.string.repostSuccessLabel)
        )
    }

    /**
     * Topic suggestions are handled by WritePostScreenTagTopicHighlighter, which receives this
     * fragment and a binding captured when the observer is set.
     */
    private fun tagTopicObserver() {
        val binding = mBinding
        mFollowViewModel.tagTopicLiveData.observe(viewLifecycleOwner, { result ->
            result.handleSuccessResult(WritePostScreenTagTopicHighlighter(this, binding))
        })
    }

    /**
     * Adds one TOPIC suggestion for each topic in the response to topicList, in response order.
     */
    fun convertToSuggestionTagModel(tagTopicsModel: TagTopicModel, topicList: MutableList<SuggestionTagModel>) {
        for (topic in tagTopicsModel.data) {
            topicList.add(
                SuggestionTagModel(
                    tagType = TagType.TOPIC.value,
                    tagName = topic.topicName
                )
            )
        }
    }

    /**
     * Stops the editor's timer and copies its tag and link lists into the fragment-scoped view
     * model. The hyperlink list is copied with toList().
     */
    override fun onStop() {
        super.onStop()
        mBinding.edtWritePost.cancelTimer()
        mImagePickerViewModel.listCounterTag =
            mBinding.edtWritePost.counterTagList
        mImagePickerViewModel.listSuggestionTag =
            mBinding.edtWritePost.listCounterTag.toList()
        mImagePickerViewModel.listSuggestionHyperLink =
            mBinding.edtWritePost.listHyperLink.toList()
    }

    /**
     * Restores editor state from the fragment-scoped view model. Counter tags are highlighted
     * after updateLastTagPosition runs. The tag and hyperlink lists are replaced, not merged.
     */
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
            // Each call adds one more text watcher to the editor.
            setLimitTextCreatePost()
        })
        // Counter suggestion results go to WritePostScreenTagCounterUpdater.
        mFollowViewModel.tagCounterLiveData
            .observe(
                viewLifecycleOwner,
                Observer { result ->
                    result.handleSuccessResult(WritePostScreenTagCounterUpdater(this))
                },
            )
    }

    /**
     * People suggestion results go to WritePostScreenTagUserSuggestionUpdater.
     */
    private fun tagUserObserver() {
        mFollowViewModel.tagUserLiveData.observe(viewLifecycleOwner, { result ->
            result.handleSuccessResult(WritePostScreenTagUserSuggestionUpdater(this))
        })
    }

    /**
     * The fragment is the click listener for the bar buttons, and onClick dispatches on the view.
     */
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
            // The editor calls back with a trigger character and a query; short queries are
            // dropped before the debounce.
            edtWritePost.setCallBackLoadSuggestion { startChar, tag ->
                if (!isValid(startChar, tag)) {
                    return@setCallBackLoadSuggestion
                }
                onSearchSuggestion(startChar, tag)
            }
            setLimitTextCreatePost()
            // Camera results come through the activity. When the new picks plus the attached
            // images exceed 10, only the first picks that fit are kept.
            mainActivity?.setCallbackTakePhoto { takeImageUri, listChoosenUri ->
                mFollowViewModel.setPhotosUri(takeImageUri)
                mNumberSelectedMedia = listChoosenUri.size
                val selectedImageLimit = 10
                if (listChoosenUri.size + mListImage.size <= selectedImageLimit) {
                    checkLimitSizeImage(listChoosenUri, true, emptyList())
                } else {
                    activity.showCustomToast(
                        getString(R.string.errorSelectExceedImage), true
                    )
                    // Keep only as many of the chosen images as still fit under the limit
                    val listUris = ArrayList<Uri>()
                    // Example: 7 attached and 5 picked makes 12 > 10, so i runs 0..2 and the first
                    // 3 picks are kept.
                    for (i in 0..(selectedImageLimit - mListImage.size - 1)) {
                        listUris.add(listChoosenUri[i])
                    }
                    checkLimitSizeImage(listUris, true, emptyList())
                }
            }
            // A tap on an empty editor moves the cursor to the start.
            edtWritePost.setOnClickListener {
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
    /**
     * Styles and opens PictureSelector for images only. The result replaces listSelectedImage, and
     * the picked uris go to checkLimitSizeImage.
     */
    private fun openGallery() {
        val selectorStyle = PictureSelectorStyle()
        val titleBarStyle = TitleBarStyle()
        context?.run {
            titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            val bottomNavBarStyle = BottomNavBarStyle()
            bottomNavBarStyle.setBottomPreviewNormalTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.ps_color_9b
                )
            )
            bottomNavBarStyle.setBottomPreviewSelectTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.blue2196F3
                )
            )
            bottomNavBarStyle.setBottomNarBarBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            bottomNavBarStyle.setBottomEditorTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.ps_color_53575e
                )
            )
            bottomNavBarStyle.setBottomOriginalTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.ps_color_53575e
                )
            )
            val mainStyle = SelectMainStyle()
            mainStyle.statusBarColor = ContextCompat.getColor(this, R.color.blue2196F3)
            mainStyle.isSelectNumberStyle = true
            mainStyle.isPreviewSelectNumberStyle = true
            mainStyle.mainListBackgroundColor  = ContextCompat.getColor(this, R.color.ps_color_white)
            mainStyle.setSelectNormalTextColor(ContextCompat.getColor(this, R.color.ps_color_9b))
            mainStyle.setSelectTextColor(ContextCompat.getColor(this, R.color.blue2196F3))
            mainStyle.selectText = getString(R.string.ps_completed)
            selectorStyle.bottomBarStyle = bottomNavBarStyle
            selectorStyle.selectMainStyle = mainStyle
        }
        selectorStyle.titleBarStyle = titleBarStyle

        // When editing, slots used by server images are subtracted; example: 3 server images
        // leaves 7 picks.
        var maxSelectNum = 10
        if (numberImageEditPost > 0) {
            maxSelectNum = 10 - numberImageEditPost
        }
        PictureSelector.create(this.activity)
            .openGallery(SelectMimeType.ofImage()) // image type
            .setMaxSelectNum(maxSelectNum)
            .isOpenClickSound(false)
            .isDisplayCamera(false)
            .isPreviewImage(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectedData(listSelectedImage)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isMaxSelectEnabledMask(false)
            .isPageStrategy(false)
            .setLanguage(2) // Use English
            .setSelectorUIStyle(selectorStyle)
            .forResult(
                object : OnResultCallbackListener<LocalMedia> {
                    // The result is the complete selection, so items in listSelectedImage but
                    // missing from it were unticked and are passed on as removals.
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // The total size of the picked files, in megabytes, is kept for later size checks.
                        totalSizeImageSelected = result.sumOf { it.size }.toFloat() / DataCapacityLimitParameter.MEGABYTE_SIZE.value
                        var tmp = arrayListOf<Uri>()
                        val listRemove = listSelectedImage.minus(result.toSet())
                        listSelectedImage.clear()
                        mNumberSelectedMedia = result.size
                        if (result.size <= 10) {
                            result.forEach {
                                val uri = Uri.parse(it.path)
                                tmp.add(uri)
                                listSelectedImage.add(it)
                            }
                            checkLimitSizeImage(tmp, false, listRemove)
                        } else {
                            // Nếu quá 10 ảnh
                            Toast.makeText(
                                context,
                                R.string.errorSelectExceedImage,
                                Toast.LENGTH_SHORT
                            ).show()
                            tmp = arrayListOf()
                            // Keeps as many leading items as fit beside the images already
                            // attached.
                            for (i in 0 until 10 - mListImage.size) {
                                val uri = Uri.parse(result[i].path)
                                tmp.add(uri)
                            }
                            checkLimitSizeImage(tmp, false, emptyList())
                        }
                    }

                    override fun onCancel() {
                        // Cancel
                    }
                })
    }

    /**
     * Adds a watcher that linkifies URLs, keeps the post button in sync, and marks text past the
     * length limit, showing by how much it is over.
     */
    private fun setLimitTextCreatePost() {

        mBinding.edtWritePost.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Linkify needs a Spannable, so other CharSequences are skipped; any exception is
                // printed and typing goes on.
                try {
                    val mSpan = if (s is Spannable) s else null
                    mSpan?.let { Linkify.addLinks(it, Linkify.WEB_URLS) }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Holds the current text length.
                val charRemaining: Int = mBinding.edtWritePost.length()
                if (!mIsShowImageThumb){
                    mBinding.btnPostComment.setEnableZ(isEnablePostComment())
                }
                // The watcher is removed while setLimitText runs so any edit it makes does not
                // re-enter onTextChanged, and is added back afterwards.
                if (charRemaining > NUM_LIMIT_TEXT_CREATE_POST.value) {
                    mBinding.edtWritePost.removeTextChangedListener(this)
                    context?.let {
                        mBinding.edtWritePost.setLimitText(
                            s.toString(),
                            NUM_LIMIT_TEXT_CREATE_POST.value,
                            ContextCompat.getColor(it, R.color.colorNegative)
                        )
                        mBinding.edtWritePost.setSelection(charRemaining)
                    }
                    mBinding.edtWritePost.addTextChangedListener(this)
                    mBinding.btnPostComment.setEnableZ(false)
                    // Example: 12 characters past the limit shows 12 in the exceeded label.
                    val numCharDasBeenEntered: Int =
                        charRemaining - NUM_LIMIT_TEXT_CREATE_POST.value
                    mBinding.tvExceededContentPost.text = getString(R.string.exceededText,numCharDasBeenEntered)
                    isContentLimitExceeded = true
                } else {
                    isContentLimitExceeded = false
                }
                mBinding.tvExceededContentPost.isVisible =
                    charRemaining > NUM_LIMIT_TEXT_CREATE_POST.value
            }

            // Links are added again after the edit settles, then the preview is recomputed.
            override fun afterTextChanged(editable: Editable) {
                try {
                    Linkify.addLinks(editable, Linkify.WEB_URLS)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showHidePreviewLink()
            }
        })
    }

    /**
     * Chooses the preview source: the first URL in the text, else the first saved hyperlink when
     * no images are attached, else none. It binds the preview only when there are no images and no
     * repost block.
     */
    internal fun showHidePreviewLink() {
        var linkUrlImage: String? = ""
        var linkUrl = ""

        // Regex phát hiện link
        val HTTP_URL_REGEX = "(ftp:\\/\\/|www\\.|https?:\\/\\/){1}[a-zA-Z0-9u00a1-\\uffff0-]{1,}\\.[a-zA-Z0-9u00a1-\\uffff0-]{1,}(\\S*)"
        val m = Pattern.compile(HTTP_URL_REGEX).matcher(mBinding.edtWritePost.text!!)
        if (m.find()) {
            linkUrl = mBinding.edtWritePost.text!!.slice(m.start() until m.end()).toString()
            linkUrlImage = mBinding.previewLink.mBinding?.vwPlayVideo?.getLinkEmbedByContent(linkUrl)
        } else if (mBinding.edtWritePost.listHyperLink.isNotEmpty() && mListImage.isEmpty()) {
            linkUrl = mBinding.edtWritePost.listHyperLink.first().id.toString()
            linkUrlImage = mBinding.previewLink.mBinding?.vwPlayVideo?.getLinkEmbedByContent(linkUrl)
            mBinding.previewLink.isVisible = true
        } else {
            mBinding.previewLink.isVisible = false
        }

        // With no images and only blank text, the photo view is hidden and the preview is left
        // unbound.
        if (mListImage.isEmpty() && mBinding.edtWritePost.text.toString().isBlank()) {
            mBinding.ivWritePostPhoto.isVisible = false
            return
        }

        if (mListImage.isEmpty() && !mBinding.layoutRepost.root.isVisible){
            mBinding.previewLink.setLinkPreview(linkUrl, linkUrlImage.isNotNullOrEmpty())
            mBinding.previewLink.canNotTouchVideo()
        }
    }

    /**
     * Debounces suggestion requests: each keystroke cancels the pending runnable and schedules a
     * new one 250 ms later, so only the last query in a burst is sent.
     */
    private fun onSearchSuggestion(type: Char, tag: String) {
        mType = type
        mTag = tag
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 250)
    }

    /**
     * Turns picked uris into resources and works out which are new and which were removed. It may
     * re-insert the urlImageTV link, then size-checks and adds the new ones and removes the
     * unticked ones from the grid.
     */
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
            // For a camera shot, the last path segment is read as a media id. Example: a uri
            // ending in /42 gives id 42. A non-numeric segment gives 0, and the shot is then not
            // added to the gallery preselection.
            if (isTakenFromCamera == true) { //case take from camera then need to return the Path, Id In order to handle logic
                val localMedia = LocalMedia().apply {
                    uriList.firstOrNull()?.let { uri ->
                        path = uri.toString()
                        id = uri.toString().split("/").last().toLongOrNull() ?: 0
                    }
                }
                if (localMedia.id != 0L) {
                    listSelectedImage.add(localMedia)
                }
            } else {
                //case not take from camera need to handle remove image
                clearData() // reset the selection when not editing a post
                val selectedImages = newImages
                newImages = newImages - mListImage.toSet() //filter for new Image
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
                addResource(ResourcePost(link = urlImageTV), isFirstIndex = true)
            }
            handleListImage(newImages, this, megabyte, isTakenFromCamera)
            imagesRemove.forEach { imageRemove ->
                imageRemove.data?.let { data ->
                    mBinding.pvMultipleImage.removeImage(
                        image = data,
                        isCallback = true,
                        isRemoveFromSuggestedList = true
                    )
                }
            }
        }
    }

    /**
     * Only write mode resets the list, because edit mode holds server images that must stay.
     */
    private fun clearData() {
        if (checkIsNotTypeEditPost()) {
            mListImage.clear()
            mBinding.pvMultipleImage.clearData()
        }
    }

    /**
     * True for every mode except the three edit modes.
     */
    private fun checkIsNotTypeEditPost(): Boolean =
        mTypeWritePost != "EDIT_POST" && mTypeWritePost != "EDIT_POST_GROUP" && mTypeWritePost != "EDIT_POST_DETAIL_POST"

    /**
     * Adds each new image unless it fails the size rules. A failing image shows a toast and is
     * skipped, while the rest are still processed.
     */
    private fun handleListImage(
        newImages: List<ResourcePost>,
        ct: Context,
        megabyte: Int,
        isTakenFromCamera: Boolean?,
    ) {
        newImages.forEach imageForEach@{ item ->
            val path = item.uri?.let { uri ->
                PathUtils.getPathFromUri(
                    ct,
                    uri
                )
            } ?: ""
            // A uri that cannot be resolved gives an empty path, which File reports as length 0,
            // so that image passes the size check.
            val file = File(path)
            // Integer division, so the size is rounded down to whole MEGABYTE_SIZE units.
            val fileSize = file.length() / megabyte
            // case compress plan
            if (fileSize > DataCapacityLimitParameter.MAX_SIZE_IMAGE.value && (isTakenFromCamera != true || (totalSizeImageSelected + fileSize) >= 200f)) {
                // case when take photo from camera is greater than 200MB
                if (isTakenFromCamera == true && totalSizeImageSelected + fileSize > 200f) {
                    activity?.showCustomToast(
                        getString(R.string.exceedTotalFileSizeLabel),
                        isError = true
                    )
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

    /**
     * Handles the bar buttons registered in initListener.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            mBinding.spOptionsPostPrivacy -> {
                activity.hideKeyboard()
                checkTypeOptionsPrivacy(mTypeWritePost)
            }
            // Drops the thumbnail from the post and the request model and lets text changes drive
            // the button again.
            mBinding.ivClosePostPhoto -> {
                mPostModel?.resources = ArrayList()
                mBinding.btnPostComment.setEnableZ(isEnablePostComment())
                mCreatePostModel.image = null
                mIsShowImageThumb = false
            }
            // check the total size of the attached images before posting
            mBinding.btnPostComment -> {
                // The progress shown here is dismissed by the result observers, or just below when
                // the size check fails.
                showProgress()

                context?.let {
                    var totalSize = 0L
                    mListImage.forEach { imageAttached ->
                        totalSize += imageAttached.getFileSize(it)
                    }
                    // Sums the bytes of all attached images and posts only when the total is under
                    // 200 MEGABYTE_SIZE units.
                    if (totalSize < DataCapacityLimitParameter.MEGABYTE_SIZE.value * 200) {
                        checkTypePostComment(mTypeWritePost)
                    } else {
                        dismissProgress()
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
                // The camera opens only while fewer than 10 images are attached.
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
                // Waits until the fragment is resumed before showing the link dialog.
                lifecycleScope.launchWhenResumed {
                    showCreateLinkDialog(mBinding, this@WritePostScreen)
                }
            }
        }
    }

    /**
     * Opens the global search in counter mode and passes the current selection range, which comes
     * back in the fragment result so the counter tag lands there.
     */
    private fun goToSearchCounterScreen() {
        hideKeyBoardBeforeClick()
        // Resets the search's product scope and saved product before opening it.
        mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.ALL)
        PrefUtil.getInstance().removeKey(PRODUCT_ITEM_SEARCH)
        // Tells bindContentToPostScreen to skip reloading server images the next time it runs.
        isCheckBackCounter = true
        GlobalSearchScreen.openFragment(
            frg = this,
            bundleOf(
                START_POSITION_TEXT to mBinding.edtWritePost.selectionStart,
                END_POSITION_TEXT to mBinding.edtWritePost.selectionEnd,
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
        // Group modes have no privacy picker, so only these four modes open it.
        when (mTypePost) {
            "WRITE_POST_DEFAULT", "WRITE_POST_REPOST", "EDIT_POST", "EDIT_POST_DETAIL_POST" -> {
                showViewShareGroup()
            }
        }
    }

    /**
     * Sends the post by mode; a mode not listed sends nothing.
     */
    private fun checkTypePostComment(mTypePost: String) {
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

    /**
     * Shares the original post (getSharePostId) with the typed comment. Privacy defaults to
     * PUBLIC, topic to the stock label, and the target group to empty; nothing is sent without a
     * model or a share id.
     */
    private fun repostWithComment() {
        val model = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("ARG_MODEL_POST", PostModel::class.java)
            else it.getParcelable<PostModel>("ARG_MODEL_POST")
        }
        model?.let { post ->
            post.getSharePostId()?.let {
                mFollowViewModel.sharePost(
                    RepostModelRequest(
                        postId = it,
                        groupId = post.getGroupId(),
                        content = mBinding.edtWritePost.getEncodedText(),
                        topic = post.topicName ?: getString(R.string.stockLabel),
                        targetGroup = arguments?.getString("ARG_GROUP_ID").orEmpty(),
                        privacy = mCreatePostModel.privacy ?: CommentScopeTypeOption.PUBLIC.value
                    )
                )
            }
            hideKeyBoardBeforeClick()
        }
    }

    /**
     * Creates a post in the group from the arguments with the attached local images, then signals
     * the topic tab to refresh its hashtags.
     */
    private fun postWriteToGroup() {
        mCreatePostModel.apply {
            this.groupId = arguments?.getString("ARG_GROUP_ID")
            this.content = mBinding.edtWritePost.getEncodedText()
        }
        context?.let {
            mFollowViewModel.createNewPost(
                context = it,
                uris = getListUriSelected(),
                createPostModel = mCreatePostModel,
                postCommentModel = postCommentModel
            )
            hideKeyBoardBeforeClick()
        }
        updateHashTagTabTopic()
    }

    /**
     * Only local images have uris; server images and the link image are left out.
     */
    private fun getListUriSelected(): List<Uri> = mListImage.mapNotNull { it.uri }

    private fun updateHashTagTabTopic() {
        activity?.supportFragmentManager?.setFragmentResult(KEY_UPDATE_TOPIC_HASH_TAG_GROUP, bundleOf())
    }

    private fun hideKeyBoardBeforeClick() {
        mBinding.edtWritePost.apply {
            clearFocus()
            hideKeyBoard()
        }
    }

    /**
     * Creates a public or picked-privacy post; the urlImageTV link is sent separately as
     * urlTradingView.
     */
    private fun postNewPost() {
        mCreatePostModel.content = mBinding.edtWritePost.getEncodedText()
        context?.let { context ->
            mFollowViewModel.createNewPost(
                context,
                getListUriSelected(),
                mCreatePostModel,
                urlTradingView = urlImageTV.orEmpty(),
                postCommentModel = postCommentModel
            )
            hideKeyBoardBeforeClick()
        }
    }

    /**
     * Writes the edited content, privacy (default PUBLIC) and people tags into the working copy
     * before building the request.
     */
    private fun editPost() {
        mPostModel?.content = mBinding.edtWritePost.getEncodedText()
        mPostModel?.privacy = mCreatePostModel.privacy ?: CommentScopeTypeOption.PUBLIC.value
        mPostModel?.tagPeople = mCreatePostModel.listPeopleTag.map {
            TagPeople(it.id, it.tagName, it.image)
        }
        context?.let {
            editPostRequest(mPostModel)
        }
        hideKeyBoardBeforeClick()
    }

    /**
     * Missing ids and topic become empty strings. Removed server images go as an id list and newly
     * added local images as uris.
     */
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
                uris = getListUriSelected()
            )
        }
    }

    /**
     * Offers three privacy options with ids 1 to 3. The picked label becomes the button text and,
     * through EditPrivacyOptions, the request privacy, and the post button is recomputed.
     */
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
                mBinding.spOptionsPostPrivacy.text = item.label
                item.icon?.let { resId ->
                    mBinding.spOptionsPostPrivacy.setLeftDrawable(resId)
                }
                mCreatePostModel.privacy = context?.let { EditPrivacyOptions.getPrivacyEditPost(item.label, it) }
                mBinding.btnPostComment.setEnableZ(isEnablePostComment())
                dialog.dismiss()
            }
    }

    /**
     * Decides whether the post button is on. The original content is rendered through a throwaway
     * SuggestionTextView so both sides of the comparison are formatted the same way.
     */
    private fun isEnablePostComment(postModel: PostModel? = null): Boolean {
        val mPostModel = postModel ?: mPostModel
        return mBinding.edtWritePost.run {
            val isDifferencePrivacy = mCreatePostModel.privacy != mPostModel?.privacy && mCreatePostModel.privacy != null
            val isDifferentImage = isDifferentImage(mPostModel)
            val isValidMax =
                length() <= DataCapacityLimitParameter.NUM_LIMIT_TEXT_CREATE_POST.value

            val isDifferentContent =
                SuggestionTextView(context).run { setLinkText(mPostModel?.content); text.trim().toString() } != text.trim().toString() && isValidMax
            // Write mode: on when images changed and at least one is attached, or when the text
            // changed within the limit and isNotCounterDefaultAndNotNull holds.
            if (checkIsNotTypeEditPost()) {
                return (isDifferentImage && mListImage.isNotEmpty()) || (isDifferentContent && isNotCounterDefaultAndNotNull())
            }
            getButtonPostStatus(mPostModel, isDifferencePrivacy, isDifferentContent, isDifferentImage)
        }
    }

    /**
     * Button rule for edit modes. Example: with no counter detail, changing only privacy on a post
     * that keeps its text returns true; clearing both text and images returns false even though
     * content changed.
     */
    private fun getButtonPostStatus(
        post: PostModel?,
        isDifferencePrivacy: Boolean,
        isDifferentContent: Boolean,
        isDifferentImage: Boolean
    ): Boolean {
        val isCouterNotDetail = mBinding.edtWritePost.isNotCounterDetail()
        if (isCouterNotDetail) {
            if (isDifferencePrivacy && (mBinding.edtWritePost.text.trim().isNotEmpty() || mListImage.isNotEmpty() || post?.share != null)) {
                return true
            }
            if (isDifferentContent || isDifferentImage) {
                if (mListImage.isEmpty() && mBinding.edtWritePost.text.trim().isEmpty()) return false
                return true
            }
            return false
        }
        // With a counter in the editor, an image change counts only while images remain, and a
        // text or privacy change counts only when images are attached.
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
        mListImage.forEach { image ->
            image.url?.let {
                lstCompareImageNew.add(it)
            } ?: image.uri?.let {
                lstCompareImageNew.add(it.toString())
            }
        }
        return lstCompareImageDefault.sameContentWith(lstCompareImageNew) == false
    }

    /**
     * Prepares the editor and applies each mode's setup. Edit-group setup runs after the generic
     * edit setup and overrides its privacy controls.
     */
    private fun initViews() {
        mIsShowImageThumb = false
        mBinding.apply {
            // Focus is requested in a coroutine so it runs after the current setup pass.
            lifecycleScope.launch {
                edtWritePost.requestFocus()
            }
            edtWritePost.setIsFirstTime(true)
            // A shared-text entry starts with posting on; every other entry starts off until
            // something changes.
            btnPostComment.setEnableZ(arguments?.getString(BUNDLE_ARG_SHARE).isNotNullOrEmpty())
            previewLink.canNotTouchVideo()
            // Grid deletes are forwarded with the resource at that index. The matching gallery
            // pick is unticked first so reopening the gallery does not reselect it.
            pvMultipleImage.setItemCallback { index, isDeleteFromAdapter ->
                mListImage[index].run {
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
            // The image URL may arrive off the main thread, so the UI update is posted to it.
            activity?.let { activity ->
                mFollowViewModel.getImageFromUrl(urlWebTV) { imageUrl ->
                    activity.runOnUiThread {
                        urlImageTV = imageUrl.thunbnail
                        btnPostComment.setEnableZ(isEnablePostComment())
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

    /**
     * set view for case repost post
     */
    private fun setViewWithTypeRepostWrite() {
        // Sets the screen up as a repost when in repost mode.
        val model = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("ARG_MODEL_POST", PostModel::class.java)
            } else {
                it.getParcelable<PostModel>("ARG_MODEL_POST")
            }
        }
        if (mTypeWritePost == "WRITE_POST_REPOST") {
            if (model != null) {
                // Shows the innermost shared post when the model is itself a share.
                setViewReport(model.share ?: model, true)
            }
            val name = arguments?.getString("ARG_GROUP_NAME")
            mBinding.tvWritePost.text = name ?: getString(R.string.repostLabel)
            // The privacy row shows only when no target group name is given.
            mBinding.layoutPostAndPrivacy.isVisible = name.isNullOrEmpty()
            mBinding.viewSpace.isVisible = name.isNullOrEmpty()
        }
    }

    /**
     * set view report for case repost post
     */
    private fun setViewReport(item: PostModel, isRepostPost: Boolean) {
        // Fills the embedded repost card and hides the media buttons, since a repost carries no
        // images of its own.
        mBinding.apply {
            previewLink.isVisible = false
            layoutRepost.root.isVisible = isNotNullOrEmpty(item.postId)
            imvChooseGallery.isVisible = false
            imvTakePicture.isVisible = false
            layoutRepost.apply {
                layoutHeaderPostShare.bindHeader(item)
                itemViewFile.bindFile(item, fromRepost = isRepostPost)
                layoutNewDetails.bindNewDetail(item, false, true)
                previewLinkRepost.setPostModel(item)
                layoutItemRepost.isVisible = true
                tvContentRepost.isVisible = !item.content.isNullOrBlank()
                tvContentRepost.setLinkText(item.content)
                tvContentRepost.onExpandText(isPostExpandMap = isExpand)
                tvContentRepost.setOnSeeMoreClickListener {
                    isExpand = it
                }
                mBinding.rvWritePostPhoto.isVisible = false
                layoutHeader.setBackgroundResource(R.drawable.bg_line_repost_radius_8)
                // The image area shows only when the post has image resources, and adds each image
                // thumbnail.
                val hasImage = item.resources?.any { it.type == ResourceType.IMAGE.type } ?: false
                imgFirst.isVisible = hasImage
                item.resources?.filter { it.type == ResourceType.IMAGE.type }
                    ?.forEach {
                        it.thumbnail?.let { imgFirst.addImage(it) }
                    }
            }
        }
    }

    /**
     * Runs for all three edit modes and fills the editor from a copy of the post, so later writes
     * do not touch the object in the arguments.
     */
    private fun setViewWithTypeEditPost() {
        //binding edit post and edit detail post
        if (mTypeWritePost == "EDIT_POST" || mTypeWritePost == "EDIT_POST_DETAIL_POST" || mTypeWritePost == "EDIT_POST_GROUP") {
            mBinding.btnPostComment.setEnableZ(false)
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
            // its listUserTag there reads this list to highlight tagged names.
            tagPeoples?.let { it1 ->
                mCreatePostModel.listPeopleTag.addAll(
                    it1.filter { tag -> mCreatePostModel.listPeopleTag.none { p -> p.id == tag.id } }
                )
            }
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
            mBinding.spOptionsPostPrivacy.text = context?.let {
                EditPrivacyOptions.getStringPrivacyEditPost(mPostModel?.privacy, it)
            }
        }
    }

    /**
     * bind content to post screen
     */
    private fun bindContentToPostScreen(binding: FragmentWritePostScreenBinding) {
        // Loads the post's text, tags and counters into the editor and attaches its server images
        // unless images are already attached.
        mPostModel?.let { post ->
            binding.edtWritePost.setText(post.content ?: "")
            binding.edtWritePost.setLinkText(post.content)
            this.mBinding.edtWritePost.listUserTag = mCreatePostModel.listPeopleTag
            this.mBinding.edtWritePost.parseTagCounterList(post.content)
            this.mBinding.edtWritePost.highlightText()
            if (!post.imageResources?.firstOrNull()?.thumbnail.isNullOrEmpty()) {
                binding.previewLink.isVisible = false
                // When images are already attached, the grid is redrawn from them and not reloaded
                // from the post.
                if (mListImage.size > 0){
                    mListImage.forEachIndexed { index, resourcePost ->
                        resourcePost.data?.let {
                            mBinding.pvMultipleImage.addImage(it)
                        }
                    }
                }else{
                    // On return from the counter search, loading is skipped once and the flag is
                    // cleared.
                    if (isCheckBackCounter){
                        isCheckBackCounter = false
                        return
                    }
                    // Each server image bumps the gallery offset and is added with the button kept
                    // off.
                    post.imageResources?.forEach {
                        numberImageEditPost++
                        addResource(
                            resourcePost = ResourcePost(
                                resourceId = it.resourceId,
                                data = it.thumbnail
                            ), isEditTypePost = true)
                    }
                }
            }
        }
    }

    /**
     * Joins the removed server ids with a trailing comma. Example: ids a and b give "a,b,"; no
     * removals give "".
     */
    private fun getResourceIdRemoved(): String {
        var result = ""
        mListRemove.forEach {
            it.resourceId?.let {
                result += "${it},"
            }
        }
        return result
    }

    /**
     * For a group post, fills the editor with shared text from the arguments and previews the
     * first link found in it.
     */
    private fun setViewWithTypePostGroup() {
        val isGroupPost = arguments?.getString(BUNDLE_ARG_SHARE)
        // Finds the first link in the shared text
        val urlRegex =
            "(ftp:\\/\\/|www\\.|https?:\\/\\/){1}[a-zA-Z0-9u00a1-\\uffff0-]{1,}\\.[a-zA-Z0-9u00a1-\\uffff0-]{1,}(\\S*)"
        val pattern = isGroupPost?.let { Pattern.compile(urlRegex).matcher(it) }
        if (mTypeWritePost == "WRITE_POST_GROUP") {
            mBinding.apply {
                tvWritePost.text = arguments?.getString("ARG_GROUP_NAME")
                spOptionsPostPrivacy.isVisible = false
                viewSpace.isVisible = false
                edtWritePost.setText(arguments?.getString(BUNDLE_ARG_SHARE))
                // Slices exactly the matched range, since IntRange is inclusive and so uses end -
                // 1.
                val link = if (pattern?.find() == true) {
                    isGroupPost?.let { str->
                        pattern.end()?.let { end -> str.slice(IntRange(pattern.start(), end - 1)) }
                    }
                } else null
                link?.let {
                    previewLink.setLinkPreview(it, false)
                }

            }
        }
    }

    /**
     * Group edit: loads its own copy of the post, hides the privacy controls and fills the editor
     * the same way the generic edit setup does.
     */
    private fun setViewWithTypeEditPostGroup() {
        if (mTypeWritePost == "EDIT_POST_GROUP") {

            mPostModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("ARG_MODEL_POST", PostModel::class.java)
            } else {
                arguments?.getParcelable<PostModel>("ARG_MODEL_POST")
            }?.copy()
            val peopleTag: List<SuggestionTagModel>? = mPostModel?.tagPeople?.map {
                SuggestionTagModel(
                    TagType.PEOPLE.value,
                    it.tagId,
                    it.tagName,
                    it.tagAvatar
                )
            }
            clearPhotoUri()
            peopleTag?.let { mCreatePostModel.listPeopleTag.addAll(it) }
            mBinding.apply {
                spOptionsPostPrivacy.isVisible = false
                viewSpace.isVisible = false
                tvWritePost.text = getString(R.string.editPostLabel)
                mPostModel?.let { s ->
                    s.share?.let {
                        previewLink.isVisible = false
                        mPostModel?.share?.let {
                            layoutRepost.previewLinkRepost.setPostModel(it)
                        }
                    } ?: run {
                        mPostModel?.let { previewLink.setPostModel(it) }
                    }

                    edtWritePost.setText(mPostModel?.content ?: "")
                    edtWritePost.setLinkText(mPostModel?.content)
                    edtWritePost.listUserTag = mCreatePostModel.listPeopleTag
                    edtWritePost.parseTagCounterList(mPostModel?.content)
                    edtWritePost.highlightText()
                    if (!mPostModel?.imageResources?.firstOrNull()?.thumbnail.isNullOrEmpty())
                        previewLink.isVisible = false
                }
            }
        }
    }

    /**
     * Repost mode keeps the view always enabled at full opacity; otherwise a disabled view is
     * drawn at half opacity.
     */
    fun View.setEnableZ(value: Boolean) {
        if(mTypeWritePost == "WRITE_POST_REPOST") {
            this.isEnabled = true
            this.alpha = 1f
            return
        }
        this.isEnabled = value
        this.alpha = if (value) 1f else 0.5f
    }

    fun View.isEnableZ(): Boolean {
        return isEnabled
    }

    private fun openCamera() {
        mainActivity?.openCamera()
    }

    /**
     * Two-option dialog: keep editing does nothing, while discard clears the shared photos and
     * leaves through the base back handler.
     */
    private fun showDialogDiscardPost() {
        dialogGlobal = context?.showDialogCommonTwoOptionWritePost(
            getString(R.string.discardChangesLabel),
            getString(R.string.closeWritePost),
            getString(R.string.keepEditingLabel),
            getString(R.string.discardLabel),
            R.color.colorRegular,
            {},
            {
                clearPhotoUri()
                super.onBackPressed()
            }
        )
    }

    /**
     * Empties the photo lists held by the activity and FollowViewModel so the next editor starts
     * clean.
     */
    internal fun clearPhotoUri() {
        mainActivity?.mListUriMyPhoto = ArrayList()
        mFollowViewModel.clearPhotoUri()
    }

    /**
     * After a denial that needs a rationale, this offers the settings screen; otherwise it loads
     * images if access exists or asks for the image permissions.
     */
    private fun requestPermissionImagePicker() {
        if (PermissionUtils.shouldShowRequestPermissionRationaleImages(this)) {
            dialogGlobal = context?.showDialogCommonTwoOption(
                getString(R.string.allowAccessToPhotosLabel),
                getString(R.string.goToSettingAndAllowAccessGalleryLabel),
                getString(R.string.cancel),
                getString(R.string.goToSettingLabel)
            ) { mainActivity?.openAppSettings() }
        } else {
            PermissionUtils.checkImagePermissions(
                getContextZ(),
                { mImagePickerViewModel.loadImages() },
                { requestPermissionLauncher.launch(PermissionUtils.readImagesPermission) })
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /**
     * Opens the group through the parent fragment's nav controller only when the caller asked for
     * it.
     */
    private fun navigateToGroupHaveShare(
        isNavigateGroup: Boolean = false,
        groupId: String
    ) {
        if (isNavigateGroup)
            parentFragment?.findNavController()?.navigateWithAnim(R.id.toShowInGroup, bundleOf(
                "ARG_GROUP_ID" to groupId
            ))
    }

}
