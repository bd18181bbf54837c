/*
 * Shows a warning or profile-suspension screen for one notification, whose type code (SN4, SN5,
 * SN12, SN15 or another value) and other details come from the fragment arguments. On view
 * creation it registers LiveData observers and sets the header, title and appeal button from the
 * type. It then either fills SN12 straight from the arguments or asks the view model for the
 * removed post's details by notification id. When that response arrives, the message, the reason
 * and date lines and a preview of the removed post are bound from it. The community-policies
 * phrase inside the message becomes a bold clickable span; tapping it asks the view model for the
 * policy text, which then opens in a dialog.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.warning

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentWarningBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.warning.PostDeleteResponse
import com.fenlaza.pmobile3.model.warning.postedDate
import com.fenlaza.pmobile3.ui.screens.discover.photo.PhotoScreen
import com.fenlaza.pmobile3.utils.spannable.ClickableStateSpan
import com.fenlaza.pmobile3.utils.spannable.setLinkSpanText
import com.fenlaza.pmobile3.utils.spannable.styleSpans

class WarningFragment : BaseWarningFragment<FragmentWarningBinding>() {
    companion object {
        /**
         * Argument keys read in onCreate and by the lazy properties below;
         * KEY_IS_ALREADY_SENT_APPEAL also names the saved-state entry observed in initObserver.
         */
        const val KEY_NOTIFY_TYPE = "key_notify_type"
        const val KEY_NOTIFY_ID = "key_notify_id"
        const val KEY_REASON = "key_reason"
        const val KEY_NOTIFY_TIME = "key_notify_time"
        const val KEY_IS_ALREADY_SENT_APPEAL = "key_already_send_appeal"
    }

    override fun provideViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
    ): FragmentWarningBinding = FragmentWarningBinding.inflate(inflater, root, false)

    /**
     * Scoped to this fragment through the viewModels() delegate, so the LiveData observed below
     * belongs to this screen only.
     */
    private val viewModels: WarningViewModel by viewModels()
    /**
     * Starts from the arguments and can later be replaced through the back stack's saved state; it
     * is read only when the submit button is tapped, so the tap uses the latest value.
     */
    private var isAlreadySentAppeal = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // False when there are no arguments or when the key is absent.
        isAlreadySentAppeal = arguments?.getBoolean(KEY_IS_ALREADY_SENT_APPEAL) ?: false
    }

    /**
     * Each argument is read once, on first use, and cached for the fragment's lifetime.
     */
    private val notifyType: String? by lazy { arguments?.getString(KEY_NOTIFY_TYPE) }
    private val notifyId: String? by lazy { arguments?.getString(KEY_NOTIFY_ID) }
    private val reason: String? by lazy { arguments?.getString(KEY_REASON) }
    private val notityTime: String? by lazy { arguments?.getString(KEY_NOTIFY_TIME) }

    /**
     * Resolved lazily because resources need an attached context; the same value pads all four
     * sides of the repost card.
     */
    private val paddingSize: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.dp16)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before initData can start a request, and the views that depend
        // only on arguments are set up before any data is bound.
        initObserver()
        initViews()
        initData()
    }

    private fun initObserver() = with(viewModels) {
        resourcePostDeleteResponse.observe(viewLifecycleOwner) {
            // data() may be null; every binder below accepts null and falls back to empty strings
            // or skips the preview.
            initWarningDetail(it.data())
        }
        termConditionResponse.observe(viewLifecycleOwner) {
            showCommunityPolicies(it)
        }
        onLoading.observe(viewLifecycleOwner) {
            // Drives the progress indicator on the host activity, which is shared with other
            // screens.
            if (it) mainActivity?.showProgress() else mainActivity?.dismissProgress()
        }
        // Watches this screen's own back stack entry, so a value written there while another
        // destination is on top updates the appeal flag.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            KEY_IS_ALREADY_SENT_APPEAL,
        )?.observe(viewLifecycleOwner) {
            isAlreadySentAppeal = it
        }
    }

    override fun onDestroy() {
        // Dismisses the progress indicator in case a request is still loading when the fragment
        // goes away, so it does not stay on screen.
        mainActivity?.dismissProgress()
        super.onDestroy()
    }

    private fun initViews() = with(viewBinding) {
        llHeader.ivBack.setOnClickListener {
            // Goes through the dispatcher so any registered back callbacks run before the default
            // back handling.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        initTitle()
        initWarningMessage()
    }

    private fun initData() {
        // SN12 needs no request because its reason and time come from the arguments; every other
        // type, including null, loads the post details by notifyId.
        if (notifyType == "SN12") setDataSN12()
        else viewModels.getPostReasonDelete(notifyId)
    }

    private fun setDataSN12() = with(viewBinding) {
        setWarningMessage(
            String.format(
                getString(R.string.sn12WarningContent),
                getString(R.string.poemsCommunityPolicies),
            ),
        )
        tvReason.text = reason
        tvDateCreated.text = String.format(
            getString(R.string.sn12createDate),
            notityTime,
        )
    }

    private fun initWarningMessage() = with(viewBinding) {
        // SN15 and SN12 have their own titles; every other value, including null, falls back to
        // the shared SN4/SN5 title.
        val title = when (notifyType) {
            "SN15" -> getString(R.string.warningTitlesn15)
            "SN12" -> getString(R.string.warningTitlesn12)
            else -> getString(R.string.warningTitlesn4sn5)
        }
        tvWarning.text = title
    }

    private fun initTitle() = with(viewBinding) {
        llHeader.tvTitle.text = if (notifyType == "SN15") {
            getString(R.string.profile_suspension)
        } else getString(R.string.warning)
        // Only SN15 (suspension) offers the appeal button; the click listener is still attached
        // for other types but cannot be reached while hidden.
        tvSubmit.isVisible = notifyType == "SN15"
        tvSubmit.setOnClickListener {
            // key_screen is 2 once an appeal has been sent and 1 otherwise; key_destination passes
            // this fragment's id to the appeal screen.
            val bundle = bundleOf(
                "key_screen" to (if (isAlreadySentAppeal) 2 else 1),
                "key_destination" to R.id.fragmentWarning,
            )
            findNavController().navigateWithAnim(
                idDestination = R.id.toAppeal,
                bundle = bundle,
            )
        }
    }

    private fun initWarningDetail(postDeleteResponse: PostDeleteResponse?) {
        // All three binders run on every response, even a null one.
        showWarningContent(postDeleteResponse)
        showDateCreatedDescription(postDeleteResponse)
        bindPostDetail(postDeleteResponse)
    }

    private fun showWarningContent(postDeleteResponse: PostDeleteResponse?) {
        // For example, SN5 fills three placeholders in order: the group name, the policy phrase
        // and the first reason, with any missing value becoming "". Unknown types produce "", so
        // the message ends up empty and unstyled.
        val contentText = when (notifyType) {
            "SN5" -> String.format(
                getString(R.string.sn5WarningContent),
                postDeleteResponse?.postDeleteDetail?.group?.groupName.orEmpty(),
                getString(R.string.poemsCommunityPolicies),
                postDeleteResponse?.postDeleteDetail?.reasons?.firstOrNull().orEmpty(),
            )

            "SN4" -> String.format(
                getString(R.string.sn4WarningContent),
                getString(R.string.poemsCommunityPolicies),
                postDeleteResponse?.postDeleteDetail?.reasons?.firstOrNull().orEmpty(),
            )

            "SN12" -> String.format(
                getString(R.string.sn12WarningContent),
                getString(R.string.poemsCommunityPolicies),
            )

            "SN15" -> String.format(
                getString(R.string.sn15WarningContent),
                getString(R.string.poemsCommunityPolicies),
            )

            else -> ""
        }
        setWarningMessage(contentText = contentText)
    }

    private fun setWarningMessage(contentText: String) = with(viewBinding) {
        val spannableString = SpannableStringBuilder().apply {
            append(contentText)
            // Only the first occurrence is styled. For example, if the phrase is 18 characters
            // long and starts at index 10, both spans cover 10 until 28.
            val length = getString(R.string.poemsCommunityPolicies).length
            val startIndex = contentText.indexOf(getString(R.string.poemsCommunityPolicies))
            // When the formatted text does not contain the phrase, indexOf returns -1 and the text
            // is shown without any link.
            if (startIndex >= 0) {
                // Uses normal and pressed highlight colours; a click requests the policy text,
                // which comes back through termConditionResponse and opens showCommunityPolicies.
                val stateSpan = ClickableStateSpan(
                    ContextCompat.getColor(requireContext(), R.color.colorHighLight),
                    ContextCompat.getColor(requireContext(), R.color.colorPressHighlight),
                ) { viewModels.readCommunityTermCondition() }
                setSpan(
                    stateSpan,
                    startIndex,
                    startIndex + length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // When the fragment is detached, context is null and the bold spans are skipped,
                // while the clickable span is still kept.
                context?.styleSpans {
                    typeface(Typeface.BOLD)
                }?.forEach {
                    setSpan(
                        it,
                        startIndex,
                        startIndex + length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
        }
        tvMessage.setLinkSpanText(spannableString)
    }

    private fun showDateCreatedDescription(postDeleteResponse: PostDeleteResponse?) =
        viewBinding.apply {
            when (notifyType) {
                "SN15" -> {
                    // An SN15 without a post id is treated as a profile-level suspension: the
                    // reason comes from the arguments, and the date falls back to notityTime when
                    // the response has no posted date.
                    if (postDeleteResponse?.postDeleteDetail?.postId.isNullOrEmpty()) {
                        tvReason.text = reason
                        tvDateCreated.text = String.format(
                            getString(R.string.sn12createDate),
                            postDeleteResponse?.postDeleteDetail?.postedDate ?: notityTime,
                        )
                    } else {
                        // An SN15 tied to a post is shown the same way as the default post-removal
                        // branch.
                        tvReason.text = String.format(
                            getString(R.string.sn5sn6PostedDeteleContent),
                            postDeleteResponse?.postDeleteDetail?.reasons?.firstOrNull().orEmpty(),
                        )
                        tvDateCreated.text = String.format(
                            getString(R.string.sn4sn5createDate),
                            postDeleteResponse?.postDeleteDetail?.postedDate.orEmpty(),
                        )
                    }
                }

                "SN12" -> {
                    // The reason always comes from the arguments, while the date is taken from the
                    // response's posted date, or "" when that is missing.
                    tvReason.text = reason
                    tvDateCreated.text = String.format(
                        getString(R.string.sn12createDate),
                        postDeleteResponse?.postDeleteDetail?.postedDate.orEmpty(),
                    )
                }

                else -> {
                    // For removed posts, only the first reason is shown, and a missing reason or
                    // date becomes "".
                    tvReason.text = String.format(
                        getString(R.string.sn5sn6PostedDeteleContent),
                        postDeleteResponse?.postDeleteDetail?.reasons?.firstOrNull().orEmpty(),
                    )
                    tvDateCreated.text = String.format(
                        getString(R.string.sn4sn5createDate),
                        postDeleteResponse?.postDeleteDetail?.postedDate.orEmpty(),
                    )
                }
            }
        }

    private fun bindPostDetail(postDeleteResponse: PostDeleteResponse?) = viewBinding.apply {
        // With no detail nothing here runs, so the repost card keeps whatever visibility it
        // already had.
        postDeleteResponse?.postDeleteDetail?.let { postDeleteDetail ->
            layoutRepost.layoutHeaderPostShare.root.isVisible = false
            layoutRepost.run {
                root.isVisible = postDeleteDetail.postId.isNotNullOrEmpty()
                layoutItemRepost.setBackgroundResource(R.drawable.shape_rect_colorprimary_boder_8px)
                layoutItemRepost.setPadding(
                    paddingSize,
                    paddingSize,
                    paddingSize,
                    paddingSize,
                )
                layoutHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary,
                    ),
                )
                imgFirst.isVisible = postDeleteDetail.resources.isNullOrEmpty().not()
                // Opens the photo viewer at the tapped index with every resource URL, where null
                // URLs become empty strings.
                imgFirst.setItemCallback { index, _ ->
                    PhotoScreen.navigateFrom(
                        this@WarningFragment,
                        index,
                        postDeleteDetail.resources?.map { it.url.orEmpty() }.orEmpty(),
                        null,
                        null,
                    )
                }
                // Only non-null URLs are added to the image view.
                postDeleteDetail.resources?.forEach { imgShareModel ->
                    imgShareModel.url?.let { imgFirst.addImage(it) }
                }
                // The preview receives a PostModel built from just the content, resources and
                // share of the removed post.
                previewLinkRepost.setPostModel(
                    PostModel(
                        content = postDeleteDetail.content,
                        resources = postDeleteDetail.resources,
                        share = postDeleteDetail.share,
                    ),
                    activity,
                )
            }
            layoutRepost.layoutItemRepost.isVisible = true
            // Hidden when the content is null or blank.
            layoutRepost.tvContentRepost.isVisible = postDeleteDetail.content?.isBlank()
                ?.not() == true
            layoutRepost.tvContentRepost.setLinkText(postDeleteDetail.content)
            // Hyperlink, mention and similar clicks are all passed to the host activity for
            // handling.
            layoutRepost.tvContentRepost.setLinkClickListener { linkType, matchedText, url ->
                mainActivity?.handleHyperlinkClick(linkType, matchedText, url, this@WarningFragment)
            }
            layoutRepost.root.isVisible = postDeleteDetail.postId.isNotNullOrEmpty()
        }
    }

    private fun showCommunityPolicies(content: String) {
        // A new dialog is created on each policy response and tagged with this class's simple
        // name.
        val dialog = DialogCommunityPolicy(content)
        dialog.show(childFragmentManager, WarningFragment::class.simpleName)
    }
}
