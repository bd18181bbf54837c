package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import android.app.Dialog
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TagType
import com.fenlaza.pmobile3.databinding.FragmentWritePostScreenBinding
import com.fenlaza.pmobile3.extensions.getContextZ
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOptionWritePost
import com.fenlaza.pmobile3.model.SuggestionTagModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.CreatePostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourcePost
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.PermissionUtils
import java.util.regex.Pattern

class WritePostScreen : BaseFragment() {

    internal lateinit var mBinding: FragmentWritePostScreenBinding
    private var mPostModel: PostModel? = null
    internal lateinit var mCreatePostModel: CreatePostModel

    private val mListRemove = arrayListOf<ResourcePost>()

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>

    private var dialogGlobal: Dialog? = null

    /**
     * Builds a comma-separated list of removed resource ids, each followed by a comma, so ids "a"
     * and "b" give "a,b,". Null ids are skipped, and an empty list gives "".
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

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment WritePostScreen.
         */
        @JvmStatic
        fun newInstance() =
            WritePostScreen()
    }

    private fun setViewWithTypePostGroup() {
        val isGroupPost = arguments?.getString("BUNDLE_ARG_SHARE")
        // Finds the first link in the shared text
        val urlRegex =
            "(ftp:\\/\\/|www\\.|https?:\\/\\/){1}[a-zA-Z0-9u00a1-\\uffff0-]{1,}\\.[a-zA-Z0-9u00a1-\\uffff0-]{1,}(\\S*)"
        // Stays null when no shared text was passed, so no link preview is attempted.
        val pattern = isGroupPost?.let { Pattern.compile(urlRegex).matcher(it) }
        if (getMTypeWritePost() == "WRITE_POST_GROUP") {
            mBinding.apply {
                tvWritePost.text = arguments?.getString("ARG_GROUP_NAME")
                spOptionsPostPrivacy.isVisible = false
                viewSpace.isVisible = false
                edtWritePost.setText(arguments?.getString("BUNDLE_ARG_SHARE"))
                // Only the first match is used. Slicing start..end-1 takes the same characters as
                // the matched text.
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

    private fun setViewWithTypeEditPostGroup() {
        if (getMTypeWritePost() == "EDIT_POST_GROUP") {

            // API 33 and above use the typed getParcelable overload; older versions use the
            // untyped form.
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
            // Selected photos are reset before the post's existing tags are loaded into
            // mCreatePostModel.
            clearPhotoUri()
            peopleTag?.let { mCreatePostModel.listPeopleTag.addAll(it) }
            mBinding.apply {
                spOptionsPostPrivacy.isVisible = false
                viewSpace.isVisible = false
                tvWritePost.text = getString(R.string.editPostLabel)
                // A shared post shows its preview in the repost layout and hides the link preview.
                // Otherwise the link preview shows this post.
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
                    // The text is set first, then the tag list and tag counters, and highlighting
                    // runs last on that state.
                    edtWritePost.setLinkText(mPostModel?.content)
                    edtWritePost.setListUserTag(mCreatePostModel.listPeopleTag)
                    edtWritePost.parseTagCounterList(mPostModel?.content)
                    edtWritePost.highlightText()
                    // A post with an image thumbnail hides the link preview, even if it was shown
                    // above.
                    if (!mPostModel?.imageResources?.firstOrNull()?.thumbnail.isNullOrEmpty())
                        previewLink.isVisible = false
                }
            }
        }
    }

    fun View.setEnableZ(value: Boolean) {
        // In repost mode the view is always enabled at full opacity, whatever value is passed.
        if(getMTypeWritePost() == "WRITE_POST_REPOST") {
            this.isEnabled = true
            this.alpha = 1f
            return
        }
        this.isEnabled = value
        // Disabled views are dimmed to half opacity.
        this.alpha = if (value) 1f else 0.5f
    }

    fun View.isEnableZ(): Boolean {
        return isEnabled
    }

    private fun openCamera() {
        mainActivity?.openCamera()
    }

    private fun showDialogDiscardPost() {
        // The dialog is kept in dialogGlobal so dismissDialogFromAppsFlyers can close it. "Keep
        // editing" does nothing, while "discard" clears the photos before going back.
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

    internal fun clearPhotoUri() {
        // Clears the photo selection in both the activity and the view model.
        mainActivity?.mListUriMyPhoto = ArrayList()
        mFollowViewModel.clearPhotoUri()
    }

    private fun requestPermissionImagePicker() {
        // When a rationale is due, the user is sent to the app settings instead of being asked
        // again.
        if (PermissionUtils.shouldShowRequestPermissionRationaleImages(this)) {
            dialogGlobal = context?.showDialogCommonTwoOption(
                getString(R.string.allowAccessToPhotosLabel),
                getString(R.string.goToSettingAndAllowAccessGalleryLabel),
                getString(R.string.cancel),
                getString(R.string.goToSettingLabel)
            ) { mainActivity?.openAppSettings() }
        } else {
            // Loads images if permission is already granted, otherwise launches the permission
            // request.
            PermissionUtils.checkImagePermissions(
                getContextZ(),
                { mImagePickerViewModel.loadImages() },
                { requestPermissionLauncher.launch(PermissionUtils.readImagesPermission) })
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    private fun navigateToGroupHaveShare(
        isNavigateGroup: Boolean = false,
        groupId: String
    ) {
        // Navigation only happens when isNavigateGroup is true, using the parent fragment's nav
        // controller.
        if (isNavigateGroup)
            parentFragment?.findNavController()?.navigateWithAnim(R.id.toShowInGroup, bundleOf(
                "ARG_GROUP_ID" to groupId
            ))
    }


}
