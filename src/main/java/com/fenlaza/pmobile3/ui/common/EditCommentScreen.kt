/*
 * Edits an existing comment's text and attached image, sends the update, and hands the edited
 * comment back to the calling screen. onCreate reads the comment and its ids from the arguments.
 * onViewCreated wires the click and text listeners, fills the editor from the comment, then starts
 * the observers. Typing a tag triggers a debounced suggestion search through FollowViewModel. Two
 * text watchers share mIsLimitText to decide whether the update button is enabled. On a successful
 * update the fragment patches commentEdit, posts a fragment result under "REQUEST_KEY_UPDATE",
 * navigates back and shows a toast.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.SuggestionTagAdapter
import com.fenlaza.pmobile3.constant.DataCapacityLimitParameter
import com.fenlaza.pmobile3.constant.TagType
import com.fenlaza.pmobile3.databinding.FragmentEditCommentBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.extensions.setSoftInputModeWithNoChangeColorStatusBar
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOptionWritePost
import com.fenlaza.pmobile3.model.SuggestionTagModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentModel
import com.fenlaza.pmobile3.network.request.UpdateCommentRequest
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.imagepicker.ImagePicker
import com.fenlaza.pmobile3.viewmodels.discover.CommentViewModel
import com.fenlaza.pmobile3.viewmodels.discover.FollowViewModel
import androidx.core.os.bundleOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditCommentScreen : BaseFragment(), View.OnClickListener {

    private val mCommentViewModel: CommentViewModel by viewModels()
    private var suggestionTagAdapter: SuggestionTagAdapter? = null
    private val mFollowViewModel : FollowViewModel by viewModels()
    /**
     * Latest tag type and query text, written by onSearchSuggestion and read by runnable only when
     * it actually runs.
     */
    private var mType: Char? = null
    private var mTag: String = ""
    private var commentEdit: CommentModel? = null
    private var commentId: String? = null
    private var subCommentId: String? = null
    private var secSubCommentId: String? = null
    private var postId: String? = null
    private var mGroupId: String? = null
    /**
     * When true, the window soft-input mode is left untouched both here and in onDestroyView.
     */
    private var isFromPostDetail = false
    /**
     * Set by the limit watcher in initListener; every button-enable calculation ANDs in its
     * negation, so an over-long text always keeps the update button disabled.
     */
    private var mIsLimitText = false
    /**
     * Image newly chosen in the picker; null means no new image was picked or it was cancelled.
     */
    private var uriImage: Uri? = null
    private var dialogGlobal: Dialog? = null
    /**
     * True when the comment had no thumbnail at start or the user removed it; updateComment only
     * sends a delete flag when this is true and no new image is set.
     */
    private var isDeleteResource = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commentEdit = arguments?.getParcelable(KEY_PUT_COMMENT_EDIT)
        commentId = arguments?.getString(KEY_PUT_COMMENT_ID)
        subCommentId = arguments?.getString(KEY_PUT_SUB_COMMENT_ID)
        secSubCommentId = arguments?.getString(KEY_PUT_SEC_SUB_COMMENT_ID)
        postId = arguments?.getString(KEY_PUT_POST_ID)
        mGroupId = arguments?.getString(KEY_PUT_GROUP_ID)
        isFromPostDetail = arguments?.getBoolean(IS_FROM_POST_DETAIL) ?: false
    }

    private var binding: FragmentEditCommentBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resize mode lets the editor shrink above the keyboard; onDestroyView restores the mode
        // under the same condition.
        if (!isFromPostDetail) {
            activity?.window?.setSoftInputModeWithNoChangeColorStatusBar(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        binding = FragmentEditCommentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three steps use binding, which onCreateView has already inflated by this point.
        initListener()
        setupView()

        initObserver()
    }

    private fun setupView() {
        binding?.let {
            // The same original content is parsed three times: for people tags, counter tags and
            // links.
            it.edtEditComment.parseTagPeopleList(commentEdit?.content.toString())
            it.edtEditComment.parseTagCounterList(commentEdit?.content.toString())
            it.edtEditComment.setLinkText(commentEdit?.content.toString())
            bindThumbnailEdit(commentEdit, it)
            it.edtEditComment.setDropDownBackgroundResource(R.drawable.bg_suggestion_tag)
            // Counter tags search from the first character, people tags only from the third; for
            // example a people query "ab" is ignored while "abc" is searched.
            it.edtEditComment.setCallBackLoadSuggestion { type, query ->
                if (type == TagType.COUNTER.value) {
                    if (query.length >= 1) {
                        onSearchSuggestion(type, query)
                    }
                } else if (type == TagType.PEOPLE.value) {
                    if (query.length >= 3) {
                        onSearchSuggestion(type, query)
                    }
                }
            }
            it.edtEditComment.isVerticalScrollBarEnabled = true
            it.edtEditComment.movementMethod = ScrollingMovementMethod()
        }
        // The adapter starts empty and is filled and attached to the editor by tagUserObserver.
        suggestionTagAdapter = context?.let { context -> SuggestionTagAdapter(context, arrayListOf()) }
    }

    /**
     * Shows the existing thumbnail and avatar, and registers the watcher that enables the update
     * button when the comment changes.
     */
    private fun bindThumbnailEdit(productCmt: CommentModel?, binding: FragmentEditCommentBinding) {
        val urlImg = productCmt?.resource?.thumbnail
        // A comment without a thumbnail counts as having its resource deleted from the start.
        isDeleteResource = !isNotNullOrEmpty(urlImg)
        if (isNotNullOrEmpty(urlImg)) {
            Glide.with(this).load(urlImg).into(binding.imgResource)
        } else {
            binding.cardResource.visibility = View.GONE
            binding.imgCancelResource.visibility = View.GONE
        }

        val urlAvatar = productCmt?.author?.avatar
        if(isNotNullOrEmpty(urlAvatar)) {
            Glide.with(this).load(urlAvatar).into(binding.imgProfileCircle)
        }

        binding.edtEditComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val cmtAfter = binding.edtEditComment.text.toString().trim()
                // Empty text enables the button only while an image card is visible; non-empty
                // text enables it if it was already enabled or differs from the original content.
                // Example: original "hi", typed "hi!" enables it; reverting to "hi" keeps it
                // enabled because of the isEnabled term. Over-limit text disables it in every
                // case.
                binding.btnUpdateComment.setEnableButton(
                    (if(!isNotNullOrEmpty(cmtAfter)) (binding.cardResource.isVisible) else (binding.btnUpdateComment.isEnabled || cmtAfter != productCmt?.content)) && !mIsLimitText, 0.5F
                )
            }
        })
    }

    /**
     * Main-thread handler and runnable used together as a debounce for suggestion requests.
     */
    val handler = Handler(Looper.getMainLooper())
    val runnable = Runnable {
        when (mType) {
            TagType.PEOPLE.value -> {
                mFollowViewModel.getTagUser(mTag)
            }
            TagType.COUNTER.value -> {
                mFollowViewModel.getTagCounter(mTag)
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Each call cancels the pending request and reschedules it 250 ms later. Typing "a", "ab",
     * "abc" within 250 ms therefore sends one request for "abc".
     */
    private fun onSearchSuggestion(type: Char, tag: String) {
        mType = type
        mTag = tag
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 250)
    }

    private fun initObserver() {
        // Only the success path is handled here; on success the local comment copy takes the
        // server's content and resource.
        mCommentViewModel.mUpdateCommentLiveData.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = {dataModel->
                commentEdit?.let {
                    it.content = dataModel?.content
                    it.resource = dataModel?.resource
                }
                lifecycleScope.launch {
                    // Waits 500 ms, then sends the result, leaves the screen and shows the toast.
                    delay(500)
                    // The result bundle reuses the argument keys, so the receiver gets the updated
                    // comment together with the ids it was opened with.
                    activity?.supportFragmentManager?.setFragmentResult(
                        "REQUEST_KEY_UPDATE", bundleOf(
                            KEY_PUT_COMMENT_EDIT to commentEdit,
                            KEY_PUT_COMMENT_ID to commentId,
                            KEY_PUT_SUB_COMMENT_ID to subCommentId,
                            KEY_PUT_SEC_SUB_COMMENT_ID to secSubCommentId
                        )
                    )
                    onBackPressed()
                    activity?.showCustomToast(
                        getString(
                            R.string.commentUpdatedLabel
                        )
                    )
                }
            })
        }
        tagUserObserver()
        tagCounterObserver()
    }

    private fun tagUserObserver() {
        // Each successful user search is turned into PEOPLE suggestion models. The same models
        // feed both the adapter and the editor's listUserSuggestion.
        mFollowViewModel.tagUserLiveData.observe(viewLifecycleOwner) {
            it.handleSuccessResult { userResponseModel ->
                val listSuggestions = arrayListOf<SuggestionTagModel>()
                userResponseModel?.data?.response?.forEach { user ->
                    listSuggestions.add(
                        SuggestionTagModel(
                            tagType = TagType.PEOPLE.value,
                            id = user.userId,
                            tagName = user.displayName,
                            image = user.avatar,
                            categoryCd = user.categoryCd
                        )
                    )
                }
                // The adapter receives a copy, while the original list is stored in
                // listUserSuggestion after that list is cleared.
                suggestionTagAdapter?.addList(ArrayList(listSuggestions))
                binding?.let { binding ->
                    binding.edtEditComment.setThreshold(3)
                    binding.edtEditComment.listUserSuggestion.clear()
                    binding.edtEditComment.listUserSuggestion.addAll(listSuggestions)
                    binding.edtEditComment.setAdapter(suggestionTagAdapter)
                    // Looks up the picked item in the adapter's filtered list. getOrNull skips an
                    // out-of-range position, so no tag is added in that case, but suggestions are
                    // still cleared and the text re-highlighted.
                    binding.edtEditComment.setOnItemClickListener { _, _, position, _ ->
                        suggestionTagAdapter?.listFilter?.getOrNull(position)?.let {
                            binding.edtEditComment.listUserTag.add(it)
                        }
                        suggestionTagAdapter?.clearSuggestions()
                        binding.edtEditComment.highlightText()
                    }
                }


            }
        }
    }

    private fun tagCounterObserver() {
        // Registers only if binding exists; here it does, since this runs from onViewCreated.
        binding?.let { binding ->
            mFollowViewModel.tagCounterLiveData.observe(viewLifecycleOwner) {
                it.handleSuccessResult { tagCounterModel ->
                    binding.edtEditComment.updateTagCounter(tagCounterModel)
                }
            }
        }
    }

    private fun initListener() {
        binding?.let { binding ->
            binding.imgGallery.setOnClickListener(this)
            binding.imgCancelResource.setOnClickListener(this)
            binding.btnBackEditComment.setOnClickListener(this)
            binding.llBtnUpdate.setOnClickListener(this)
            binding.edtEditComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Counts the raw length, untrimmed. With a limit of N, a length of N + 5 sets
                    // the flag and shows 5 as the exceeded amount.
                    val numCharLimit = s?.length ?: 0
                    mIsLimitText = numCharLimit > DataCapacityLimitParameter.NUM_LIMIT_TEXT_COMMENT_POST.value
                    binding.btnUpdateComment.setOpacityEnable(mIsLimitText)
                    binding.tvExceededCmt.apply {
                        visibility = if (mIsLimitText) View.VISIBLE else View.GONE
                        text = getString(R.string.exceededText, numCharLimit - DataCapacityLimitParameter.NUM_LIMIT_TEXT_COMMENT_POST.value)
                    }
                }

                override fun afterTextChanged(s: Editable?) { }
            })
        }

    }

    override fun onClick(view: View?) {
        binding?.let { binding ->
            when (view) {
                binding.imgGallery -> {
                    showImagePicker()
                }
                // Removing the image hides its card, drops any picked image and marks the resource
                // for deletion. The button then depends only on non-empty text within the limit.
                binding.imgCancelResource -> {
                    binding.cardResource.visibility = View.GONE
                    binding.imgCancelResource.visibility = View.GONE
                    uriImage = null
                    isDeleteResource = true
                    binding.btnUpdateComment.setEnableButton(
                        isNotNullOrEmpty(binding.edtEditComment.text.toString().trim()) && !mIsLimitText, 0.5F
                    )
                }
                binding.llBtnUpdate -> {
                    // The wrapper layout receives the tap, but an update is sent only while the
                    // button itself is enabled.
                    if (binding.btnUpdateComment.isEnabled) {
                        updateComment()
                    }
                }
                binding.btnBackEditComment -> {
                    showDialogDiscardPost()
                }
                else ->{
                    // Do nothing
                }
            }
        }
    }

    private fun showDialogDiscardPost() {
        // An enabled button stands for unsaved changes, so only then is the discard confirmation
        // shown; otherwise the screen closes directly.
        if(binding?.btnUpdateComment?.isEnabled == true) {
            // Discard change
            fun discardChange() {
                onBackPressed()
            }
            // Show dialog discard change
            dialogGlobal = context?.showDialogCommonTwoOptionWritePost(
                getString(R.string.discardChangesLabel),
                getString(R.string.closeWritePost),
                getString(R.string.keepEditingLabel),
                getString(R.string.discardLabel), R.color.colorRegular,
                callBackPositive = {
                    discardChange()
                }
            )
        } else {
            onBackPressed()
        }
    }

    private fun updateComment() {
        // Missing ids become empty strings, except secondSubCommentId, which may stay null.
        // commentId falls back to the comment model's id. The delete flag is the string "true"
        // only when no new image is picked and the resource is marked deleted.
        val request = UpdateCommentRequest(
            content = binding?.edtEditComment?.getEncodedText() ?: "",
            isDeleteResource = if(uriImage == null && isDeleteResource) "true" else "false",
            postId = postId?.toString() ?: "",
            commentId = commentId ?: commentEdit?.id ?: "",
            subCommentId = subCommentId?.toString() ?: "",
            secondSubCommentId = secSubCommentId?.toString(),
            groupId = mGroupId ?: ""
        )
        // The picked image URI is passed as a string alongside the request.
        mCommentViewModel.updateComment(request, uriImage.toString())
    }

    /**
     * Closes the discard dialog if one was shown.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    // open Image Picker selected image
    private fun showImagePicker() {
        // Single selection; only the first returned image is used.
        val imagePicker = ImagePicker.create().setMultipleChoose(false)
        imagePicker.build(parentFragmentManager).apply {
            setOnSelectedGalleryListener { images ->
                binding?.let {
                    it.cardResource.visibility = View.VISIBLE
                    it.imgCancelResource.visibility = View.VISIBLE
                    uriImage = images.firstOrNull()?.contentUri
                    Glide.with(this@EditCommentScreen).load(uriImage).into(it.imgResource)
                    // A picked image alone is enough to enable updating, provided the text is
                    // within the limit.
                    it.btnUpdateComment.setEnableButton(
                        !mIsLimitText, 0.5F
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called without a mode argument to restore the window's soft-input setting changed in
        // onCreateView.
        if (!isFromPostDetail) {
            activity?.window?.run {
                setSoftInputModeWithNoChangeColorStatusBar()
            }
        }
    }

    /**
     * Keys for the fragment arguments; the first four are also reused as keys in the update result
     * bundle.
     */
    companion object {
        const val KEY_PUT_COMMENT_EDIT = "KEY_PUT_COMMENT_EDIT"
        const val KEY_PUT_COMMENT_ID = "KEY_PUT_COMMENT_ID"
        const val KEY_PUT_SUB_COMMENT_ID = "KEY_PUT_SUB_COMMENT_ID"
        const val KEY_PUT_SEC_SUB_COMMENT_ID = "KEY_PUT_SEC_SUB_COMMENT_ID"
        const val KEY_PUT_POST_ID = "KEY_PUT_POST_ID"
        const val KEY_PUT_GROUP_ID = "KEY_PUT_GROUP_ID"
        const val IS_FROM_POST_DETAIL = "IS_FROM_POST_DETAIL"
    }
}
