/*
 * A fragment screen for editing the signed-in user's nickname, description and avatar, seeded from
 * the "AVATAR", "DESCRIPTION" and "USERNAME" arguments. A picked image arrives either from the
 * system content picker or as a fragment result under KEY_IMAGE_SELECTED. Both paths go through
 * checkLimitSizeImage and then updateAvatar, which caches the uri and builds the multipart part.
 * Save validates the nickname, calls updateUserProfile and, when an image was picked,
 * updateAvatarUser on mCommunityVM. Observers on that view model's avatar and user LiveData post
 * fragment results to the activity's fragment manager, submit a MamboModel and close the screen,
 * while back navigation asks for confirmation whenever isHasChangeProfile reports unsaved edits.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import android.Manifest
import android.app.Dialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.Glide
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.constant.Constant
import com.fenlaza.pmobile3.constant.DataCapacityLimitParameter
import com.fenlaza.pmobile3.constant.MIN_LENGTH_USERNAME
import com.fenlaza.pmobile3.constant.VALIDATE_USER_NAME_PROFILE
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTabEditProfileBinding
import com.fenlaza.pmobile3.extensions.getWindowHeight
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOptionWritePost
import com.fenlaza.pmobile3.extensions.hideKeyBoardWhenClickOutSide
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.local.KEY_AFTER_CHANGE_NAME
import com.fenlaza.pmobile3.local.KEY_AFTER_UPDATE_NAME
import com.fenlaza.pmobile3.local.KEY_AFTER_UPDATE_PROFILE
import com.fenlaza.pmobile3.local.KEY_IMAGE_SELECTED
import com.fenlaza.pmobile3.local.KEY_LOAD_DATA_UPDATE_PROFILE
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UpdateAvatarModel
import com.fenlaza.pmobile3.network.request.UpdateUserProfileRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.utils.PathUtils
import com.fenlaza.pmobile3.utils.PermissionUtils
import com.fenlaza.pmobile3.viewmodels.discover.CommunityProfileViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import java.io.File
import okhttp3.MultipartBody

class TabEditProfile : BaseFragment() {
    //viewBinding
    internal var mBinding: FragmentTabEditProfileBinding? = null
    /**
     * Last picked image uri; updateAvatar only overwrites it with a non-null value, so a call with
     * null reuses the previous pick.
     */
    private var mCacheUriAvatar: Uri? = null
    /**
     * Set once a picked image is shown; isHasChangeProfile reads it, so a new avatar alone counts
     * as an unsaved edit.
     */
    private var mIsChangeAvatarUser = false
    /**
     * True after the user update succeeds, which makes isHasChangeProfile false so the closing
     * onBackPressed skips the discard dialog; the Save click resets it.
     */
    internal var mIsEditSuccess = false
    /**
     * Stays null until an image is picked; its nullness decides whether Save uploads an avatar and
     * which fragment results the success observer sends.
     */
    var mFileMultiPart: MultipartBody.Part? = null
    /**
     * Keeps the latest validation alert so dismissDialogFromAppsFlyers can close it.
     */
    private var dialogGlobal: Dialog? = null
    /**
     * Avatar string from the arguments, stored only when non-empty; together with mCacheUriAvatar
     * it decides which avatar layout is visible.
     */
    private var mCacheAvatar: String? = null
    /**
     * This and the next delegate both use the fragment's ViewModelStore with the default key for
     * CommunityProfileViewModel, so they resolve to one instance.
     */
    internal val mCommunityVM by viewModels<CommunityProfileViewModel>()
    private val mCommunityProfileViewModel by viewModels<CommunityProfileViewModel>()
    /**
     * Scoped to the nav_graph_dash_board back-stack entry, so other destinations in that graph see
     * the avatar pushed here.
     */
    internal val mTradeAndAccountShareViewModel by navGraphViewModels<TradeAndAccountShareViewModel>(R.id.nav_graph_dash_board)

    /**
     * System picker launcher; it returns null when the user cancels, and that case is ignored.
     */
    private val getAvatar =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            if (it != null) {
                checkLimitSizeImage(it)
            }
        }
    /**
     * Activity-scoped, so the Mambo submissions outlive this fragment.
     */
    internal val mMamboViewModel: MamboViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTabEditProfileBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return mBinding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.root?.hideKeyBoardWhenClickOutSide()
        // Must run after onCreateView, because the listener is bound to viewLifecycleOwner; the
        // observers below use it as well.
        registerListenerFragmentResult()
        initViews()
        initListener()
        initObservers()
    }

    /**
     * Accepts the image only while fileSize / MEGABYTE_SIZE stays below MAX_SIZE_IMAGE, otherwise
     * it shows an error toast. File.length() returns 0 for a missing file, so a uri whose path
     * resolves to null passes. Nothing happens while the fragment has no context.
     */
    private fun checkLimitSizeImage(it: Uri) {
        val mgb = DataCapacityLimitParameter.MEGABYTE_SIZE.value
        context?.let { myContext ->
            val filePath = PathUtils.getPathFromUri(myContext, it)
            val fileSize = File(filePath ?: "").length()
            // size in whole megabytes
            if (fileSize / mgb < DataCapacityLimitParameter.MAX_SIZE_IMAGE.value) {
                updateAvatar(it)
            } else {
                activity?.showCustomToast(
                    getString(R.string.imageMustBeLess, DataCapacityLimitParameter.MAX_SIZE_IMAGE.value),
                    isError = true
                )
            }
        }
    }

    internal fun setVisibleStringError(textView: TextView, stringError: String) {
        textView.apply {
            visibility = View.VISIBLE
            text = stringError
        }
    }

    /**
     * Branch order matters: a name with disallowed characters shows the character error even when
     * it is also too short. An empty name shows no error here; the save check reports it instead.
     * Any other name hides the error.
     */
    private fun checkStatusUserName() {
        mBinding?.apply {
            val userName = edtNameUser.text.toString()
            when {
                userName.isNotEmpty() && !userName.matches(Regex(VALIDATE_USER_NAME_PROFILE)) -> {
                    setVisibleStringError(
                        tvErrorUserName,
                        getString(R.string.onlyAlphanumericChineseCharacters)
                    )
                }
                userName.length in 1 until MIN_LENGTH_USERNAME -> {
                    setVisibleStringError(
                        tvErrorUserName,
                        getString(R.string.userNameMustBetweenCharactersLong)
                    )
                }
                else -> {
                    tvErrorUserName.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Listens on the activity's fragment manager, so the gallery destination must post there under
     * KEY_IMAGE_SELECTED with the uri stored as "ARG_IMAGE_DATA"; the listener is removed when
     * this view is destroyed.
     */
    private fun registerListenerFragmentResult() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_IMAGE_SELECTED,
            viewLifecycleOwner
        ) { requestKey, resultBundle ->
            if (KEY_IMAGE_SELECTED == requestKey) {
                val imageLinkParcelable: Uri? =
                    resultBundle.getParcelable("ARG_IMAGE_DATA")
                imageLinkParcelable?.let {
                    checkLimitSizeImage(it)
                }
            }
        }
    }

    /**
     * Called from checkLimitSizeImage only after the size check passes; the layout and Glide
     * updates run only when some uri is cached.
     */
    private fun updateAvatar(uri: Uri?) {
        activity?.let {
            if (uri != null) {
                mCacheUriAvatar = uri
            }
            // Rebuilt on every call from the cached uri, so the part always matches the image
            // shown.
            mFileMultiPart = mCommunityProfileViewModel.setFileMultipartByUri(it, mCacheUriAvatar)
            // The "no avatar" layout shows only when there is neither a picked uri nor an avatar
            // argument.
            val isNotHasAvatar = mCacheUriAvatar == null && mCacheAvatar == null
            mBinding?.let { bindingVM ->
                bindingVM.iclNotHaveAvatar.root.isVisible = isNotHasAvatar
                bindingVM.iclHaveAvatar.root.isVisible = !isNotHasAvatar
            }
        }
        if (mCacheUriAvatar != null) {
            mBinding?.iclHaveAvatar?.imgAvatar?.let { ivAvatarUser ->
                Glide.with(requireContext())
                    .load(mCacheUriAvatar)
                    .into(ivAvatarUser)
            }
            // Marks the avatar as edited for the discard check.
            mIsChangeAvatarUser = true
        }
    }

    /**
     * Also caps the description box at 20% of the window height; for example, a 2000 px window
     * gives a 400 px maxHeight.
     */
    private fun initViews() {
        mBinding?.let { binding ->
            val avatar = arguments?.getString("AVATAR")
            if (!avatar.isNullOrEmpty()) {
                mCacheAvatar = avatar
            }
            binding.edtContentProfile.setText(arguments?.getString("DESCRIPTION"))
            binding.edtNameUser.setText(arguments?.getString("USERNAME"))
            binding.iclHaveAvatar.root.isVisible = !avatar.isNullOrEmpty()
            binding.iclNotHaveAvatar.root.isVisible =
                !binding.iclHaveAvatar.root.isVisible
            binding.iclHaveAvatar.imgAvatar.loadCircleImage(mCacheAvatar)
            val heightContent = activity?.getWindowHeight()?.times(0.2)
            if (heightContent != null) {
                binding.edtContentProfile.maxHeight = heightContent.toInt()
            }
        }
    }

    /**
     * True when nothing has been saved yet and the nickname differs from "USERNAME", the
     * description differs from "DESCRIPTION", or a new avatar is shown. For example, argument
     * "abc" with field "abcd" gives true. A missing argument compares as null against the field
     * text and so counts as a change.
     */
    private fun isHasChangeProfile(): Boolean =
        mIsEditSuccess.not() && !(arguments?.getString("USERNAME") == mBinding?.edtNameUser?.text.toString()
            && arguments?.getString("DESCRIPTION") == mBinding?.edtContentProfile?.text.toString() && !mIsChangeAvatarUser)

    private fun initListener() {
        mBinding?.apply {
            root.hideKeyBoardWhenClickOutSide()
            // The fragment itself handles these clicks through onClick below.
            tvEditProfile.setOnClickListener(this@TabEditProfile)
            iclHaveAvatar.ivOpenCamera.setOnClickListener(this@TabEditProfile)
            iclNotHaveAvatar.ivUpPicture.setOnClickListener(this@TabEditProfile)
            btnSave.setOnClickListener(this@TabEditProfile)
            // Each nickname edit re-runs the inline error check and the Save button state.
            edtNameUser.watchText(
                {
                    checkStatusUserName()
                    setTriggerCreateProfile()
                },
                { }
            )
        }

        (context as MainActivity).setCallBackGetPermissionGrandPicture {
            // MainActivity runs this after the storage permission is granted, re-entering the
            // picker flow; the cast throws if the host is another activity.
            getPictureFromGallery()
        }
    }

    /**
     * Save looks enabled only when the whole name matches VALIDATE_USER_NAME_PROFILE and is longer
     * than 3 characters: "abcd" enables it, "abc" does not.
     */
    private fun setTriggerCreateProfile() {
        mBinding?.let {
            val userName = mBinding?.edtNameUser?.text.toString()
            val validateUserName = VALIDATE_USER_NAME_PROFILE.toRegex()
            val isValidate = userName.matches(validateUserName) && mBinding?.edtNameUser?.length()!! > 3
            it.btnSave.setOpacityEnable(isValidate)
        }
    }

    override fun onBackPressed() {
        if (isHasChangeProfile()) {
            // Only the positive "discard" choice leaves; "keep editing" just closes the dialog.
            activity?.showDialogCommonTwoOptionWritePost(title = getString(R.string.discardChangesLabel),
                content = getString(R.string.ifYouCloseNowYourChangesNotSaved),
                stringNegative = getString(R.string.keepEditingLabel),
                stringPositive = getString(R.string.discardLabel),
                callBackPositive = {
                    super.onBackPressed()
                })
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Matches the clicked view by equality against the binding views; a null binding entry
        // never matches a real view.
        when (v) {
            mBinding?.tvEditProfile -> {
                onBackPressed()
            }
            mBinding?.iclHaveAvatar?.ivOpenCamera, mBinding?.iclNotHaveAvatar?.ivUpPicture -> {
                getPictureFromGallery()
            }
            mBinding?.btnSave -> {
                // Cleared before each attempt so a failed save still triggers the discard prompt
                // on back.
                mIsEditSuccess = false
                validateUserProfile()
            }
        }
    }

    private fun getPictureFromGallery() {
        context?.let {
            if (!PermissionUtils.isPermissionReadWriteExternal(it)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    findNavController().navigateBottomWithAnim(R.id.gotoGallery, null)
                } else {
                    activity?.let { myActivity ->
                        ActivityCompat.requestPermissions(
                            myActivity,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            42
                        )
                    }
                }
            } else {
                getAvatar.launch("image/*")
            }
        }
    }

    /**
     * An empty name shows one alert and a name of 1–3 characters another. For example, "ab" shows
     * the length alert and "abcd" is sent. Only then are the profile update and, when an image
     * part exists, the avatar upload issued together.
     */
    private fun validateUserProfile() = mBinding?.let { binding ->
        val userName = binding.edtNameUser.text.toString()
        val aboutMe = binding.edtContentProfile.text.toString()

        activity?.let {
            when {
                userName.isEmpty() -> {
                    dialogGlobal = it.showAlertDialog(getString(R.string.userNameCheckEmptyLabel))
                }
                userName.length <= 3 -> {
                    dialogGlobal = it.showAlertDialog(getString(R.string.userNameCheckLength))
                }
                else -> {
                    mCommunityVM.updateUserProfile(
                        UpdateUserProfileRequest(
                            nickname = userName,
                            description = aboutMe
                        )
                    ) {
                        // This trailing lambda, passed to updateUserProfile, disables and dims
                        // Save.
                        mBinding?.btnSave?.isEnabled = false
                        mBinding?.btnSave?.setOpacityEnable(false)
                    }
                    mFileMultiPart?.let { file: MultipartBody.Part ->
                        mCommunityVM.updateAvatarUser(file)
                    }
                }
            }
        }
    }

    /* setup các observers */
    fun initObservers() {
        with(mCommunityVM) {
            // On a successful avatar upload it posts the new avatar to the profile screen, updates
            // the shared view model, tells the profile loader to refresh, submits the upload Mambo
            // and then closes.
            mAvatarLiveData.observe(viewLifecycleOwner) { avatarUser ->
                avatarUser.handleResult { response ->
                    activity?.supportFragmentManager?.setFragmentResult(
                        KEY_AFTER_UPDATE_PROFILE,
                        bundleOf(
                            BUNDLE_DATA_IMAGE_AVATAR to response?.data,
                            IS_LOAD_DATA_TAB_FOLLOW to true
                        )
                    )
                    // reload data khi có update tab Follow
                    mTradeAndAccountShareViewModel.updateAvatar(response?.data)
                    // A second key, so listeners that only need a reload signal get one without
                    // the avatar data.
                    activity?.supportFragmentManager?.setFragmentResult(
                        KEY_LOAD_DATA_UPDATE_PROFILE,
                        bundleOf(BUNDLE_DATA_IMAGE_AVATAR to true)
                    )
                    // khởi tạo mambo khi tạo xong avatar
                    mMamboViewModel.onMamboSubmit(MamboModel(VerbType.UPLOAD_PROFILE_PHOTO.verb))
                    onBackPressed()
                }
            }

            // handleResult gets a retry action that re-checks the current nickname with
            // Constant.LANG_CHANGE, and only while the binding exists.
            mUserLiveData.observe(viewLifecycleOwner) { user ->
                user.handleResult(
                    onRetry = {
                        with(mBinding) {
                            //nếu có checkStatus mới gọi api tiếp
                            this?.btnSave?.let {
                                mCommunityVM.checkStatusUserName(
                                    Constant.LANG_CHANGE,
                                    this.edtNameUser.text.toString()
                                )
                            }
                        }
                    },
                    onSuccess = { response ->
                        mIsEditSuccess = true
                        activity?.showCustomToast(getString(R.string.updateProfileInfo))
                        val dataAvatar = (mCommunityVM.mAvatarLiveData.value?.data() as UpdateAvatarModel?)?.data
                        if (mCommunityVM.mAvatarLiveData.value?.isSuccess() == true && mFileMultiPart != null) {
                            activity?.supportFragmentManager?.setFragmentResult(
                                KEY_AFTER_UPDATE_PROFILE,
                                bundleOf(BUNDLE_DATA_IMAGE_AVATAR to dataAvatar)
                            )
                        }
                        if (response?.code == 1 && mFileMultiPart == null) {
                            activity?.supportFragmentManager?.setFragmentResult(
                                KEY_AFTER_CHANGE_NAME,
                                bundleOf(BUNDLE_IS_BACK to true)
                            )
                            activity?.supportFragmentManager?.setFragmentResult(
                                KEY_AFTER_UPDATE_NAME,
                                bundleOf()
                            )
                            onBackPressed()
                        }
                        // khởi tạo mambo khi cập nhật profile nickname
                        mMamboViewModel.onMamboSubmit(MamboModel(VerbType.CREATE_COMMUNITY_PROFILE.verb))
                    }
                )
            }
        }
    }

    /**
     * Closes any validation alert left open in dialogGlobal.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    companion object {
        /**
         * Bundle keys read by listeners of the fragment results posted in initObservers.
         */
        const val BUNDLE_DATA_IMAGE_AVATAR = "BUNDLE_DATA_IMAGE_AVATAR"
        const val BUNDLE_IS_BACK = "BUNDLE_IS_BACK"
        const val IS_LOAD_DATA_TAB_FOLLOW = "IS_LOAD_DATA_TAB_FOLLOW"
        const val CHAR_CHECK_ALPHANUMERIC = "@"
        const val ERROR_DUPLICATE_NAME = -333
    }
}
