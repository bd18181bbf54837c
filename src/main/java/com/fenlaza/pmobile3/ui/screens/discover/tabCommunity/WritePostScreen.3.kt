package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import android.app.Dialog
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentWritePostScreenBinding
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOptionWritePost
import com.fenlaza.pmobile3.extensions.getContextZ
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.model.responseapimodel.posts.LocalImage
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourcePost
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.PermissionUtils

class WritePostScreen : BaseFragment() {

    lateinit var mBinding: FragmentWritePostScreenBinding

    private val mListImage = ArrayList<ResourcePost>()
    private var dialogGlobal: Dialog? = null

    fun handleOnBackPressFromAppsFlyer(handleDiscardButton: () -> Unit) {
        // Dismisses any dialog already showing so that repeated back presses never stack a second
        // one.
        dialogGlobal?.dismiss()
        hideKeyBoardBeforeClick()

        val contentPostData =
            mBinding.edtWritePost.text.toString()

        // With images attached and posting enabled, always ask before discarding
        val hasImagesToPost = mListImage.isNotEmpty() && mBinding.btnPostComment.isEnabled
        // Closes without asking only when no images are pending and either the text is empty or
        // posting is disabled. For example, empty text, one image and an enabled button still show
        // the dialog.
        if (!hasImagesToPost && (contentPostData.isEmpty() || !mBinding.btnPostComment.isEnabled)) {
            // Selected photos are cleared before the caller's discard action runs, on both the
            // direct path and the dialog path.
            clearPhotoUri()
            handleDiscardButton.invoke()
        } else {

            dialogGlobal = context?.showDialogCommonTwoOptionWritePost(
                title = getString(R.string.discardChangesLabel),
                message = getString(R.string.closeWritePost),
                positiveButtonText = getString(R.string.keepEditingLabel),
                negativeButtonText = getString(R.string.discardLabel),
                colorTextCancel = R.color.colorRegular,
                positiveButtonClickListener = {},
                negativeButtonClickListener = {
                    clearPhotoUri()
                    handleDiscardButton.invoke()
                }
            )
        }
    }


    private fun setupRecyclerView() {
        mBinding.rvWritePostPhoto.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mWritePostPhotoAdapter
        }
        // Images are loaded only from the permission-granted callback.
        PermissionUtils.checkImagePermissions(
            getContextZ(), hasPermissionCallback = {
                mImagePickerViewModel.loadImages(10, false)
            }
        )
    }

    private fun initObserver() {
        mTradeAndAccountShareViewModel.mUserAvatarLiveData.observe(viewLifecycleOwner) {

            mBinding.imgProfileCircle.loadCircleImage(
                it,
                R.drawable.ic_avatar
            )
        }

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

        mFollowViewModel.editPostLiveData.observe(viewLifecycleOwner) {
            dismissProgress()
            // The event is consumed once, so a re-delivered value after the observer re-attaches
            // does not close the screen again. The progress indicator is still dismissed every
            // time.
            val editPost = it.getContentIfNotHandled() ?: return@observe
            handleResult(
                editPost,
                callBackSuccess = { onBackPressed() }
            )
        }

        mFollowViewModel.createPostLiveData.observe(viewLifecycleOwner) {
            dismissProgress()
            handleResult(
                it,
                callBackSuccess = { response -> handleCreatePostSuccess(response) }
            )

        }

        mFollowViewModel.updateResourcePostLiveData.observe(viewLifecycleOwner) {
            handleResultMoreData(
                it,
                callBackSuccess = { _, _ -> dismissProgress() }
            )
        }


        mImagePickerViewModel.images.observe(viewLifecycleOwner) {
            getMainActivity()?.mListUriMyPhoto =
                it.map { image -> image.contentUri } as ArrayList<Uri>
            mFollowViewModel.photosUri = it.map { image -> image.contentUri } as ArrayList<Uri>
        }


        mFollowViewModel.repostLiveData.observe(viewLifecycleOwner) {
            dismissProgress()
            // Repost passes an empty error callback, while create and edit use handleResult's
            // default.
            handleResult(
                it,
                callBackError = {},
                callBackSuccess = { response -> handleCreatePostSuccess(response) }
            )
        }

        tagTopicObserver()

        tagUserObserver()

        tagCounterObserver()

    }

    fun handleCreatePostSuccess(model: PostDetailResponse?) {
        // Waits briefly before notifying the other screens and closing this one
        mFollowViewModel.delay(500) {
            if (isCreatePostFromAnotherTab() == true) {
                activity?.apply {
                    // Each matching flag posts its own result, so several listeners can be
                    // notified by one post. The bundle is empty, so the key alone carries the
                    // signal.
                    supportFragmentManager.setFragmentResult(
                        "KEY_CREATE_POST_FROM_ANOTHER_TAB",
                        bundleOf()
                    )
                }
            }
            if (isPostOnYourWall() == true) {
                activity?.apply {
                    supportFragmentManager.setFragmentResult(
                        "KEY_TO_FOLLOW",
                        bundleOf()
                    )
                }
            }

            if (isPostOnYourGroup() == true) {
                activity?.apply {
                    supportFragmentManager.setFragmentResult(
                        "KEY_TO_GROUP",
                        bundleOf()
                    )
                }
            }

            if (isPostFromUserProfile()) {
                activity?.apply {
                    supportFragmentManager.setFragmentResult(
                        "KEY_POST_FROM_USER_PROFILE",
                        bundleOf()
                    )
                }
            }

            if (isPostFromGroup()) {
                activity?.apply {
                    supportFragmentManager.setFragmentResult(
                        "KEY_POST_FROM_GROUP",
                        bundleOf()
                    )
                }
            }

            onBackPressed()

            mBinding.edtWritePost.clearFocus()
            activity?.let {
                hideKeyboard(it)
            }

            clearPhotoUri()
            val isNavigateGroup = arguments?.getBoolean("NAVIGATE_GROUP_AFTER_SHARE") ?: false
            // Falls back to an empty group id when the response or its group is null.
            navigateToGroupHaveShare(isNavigateGroup, model?.data?.group?.groupId ?: "")
        }
    }
}
