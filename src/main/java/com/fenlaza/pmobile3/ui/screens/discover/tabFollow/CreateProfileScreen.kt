/*
 * Runs a screen where the user enters a nickname and description, can pick an avatar and must
 * accept the terms before creating a community profile. Each edit to the name or terms checkbox
 * checks the name again and switches the create button on or off. An avatar can come from the
 * system content picker or from an in-app gallery screen that replies through KEY_IMAGE_SELECTED;
 * both paths end in updateAvatar. Pressing create runs a chain of calls: update the profile, fetch
 * the user status, get a chat token, optionally upload the avatar, and finally
 * handleOnCreatingUserSuccess. The binding exists only between onCreateView and onDestroyView, so
 * it is reached through null-safe calls.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.VALIDATE_USER_NAME_PROFILE
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentCreateProfileBinding
import com.fenlaza.pmobile3.extensions.getWindowHeight
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.hideKeyBoardWhenClickOutSide
import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOptionWritePost
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.local.KEY_CREATE_PROFILE_SUCCESS
import com.fenlaza.pmobile3.local.KEY_CREATE_PROFILE_SUCCESS_TO_FOLLOW_TAP
import com.fenlaza.pmobile3.local.KEY_CREATE_PROFILE_SUCCESS_TO_ME_TAB
import com.fenlaza.pmobile3.local.KEY_IMAGE_SELECTED
import com.fenlaza.pmobile3.local.KEY_UPDATE_AVATAR_USER_IN_COMMUNITY_TAB
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.network.request.UpdateUserProfileRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogTermsAndCondition
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.utils.convertToSha1
import com.fenlaza.pmobile3.utils.PermissionUtils
import com.fenlaza.pmobile3.utils.spannable.appendSpace
import com.fenlaza.pmobile3.utils.spannable.setLinkSpanText
import com.fenlaza.pmobile3.utils.spannable.withClickLinkSpanBlueLight
import com.fenlaza.pmobile3.viewmodels.discover.CommunityProfileViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.MessageListViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import okhttp3.MultipartBody

class CreateProfileScreen : BaseFragment() {

  companion object {
    @JvmStatic
    fun newInstance(): CreateProfileScreen {
      return CreateProfileScreen()
    }

    /**
     * Tag for the terms dialog in the child fragment manager, used both by the link inside
     * tvAgreeTnC and by a plain click on tvAgreeTnC.
     */
    private const val TERM_CONDITION_ARG = "TERM_CONDITION_ARG"

    /**
     * Result key sent on the activity's fragment manager when either close control is tapped.
     */
    const val KEY_BACK_CREATE_PROFILE = "KEY_BACK_CREATE_PROFILE"
    /**
     * Fraction of the window height used as the description field's maximum height; a 2000 px
     * window gives 400 px.
     */
    const val NUM_GET_HEIGHT_DESCRIPTION = 0.2
    /**
     * Names of length 1 to 3 get the length error; setTriggerCreateProfile uses the literal check
     * length > 3, which gives the same cutoff.
     */
    const val LOWER_LIMIT_USER_NAME = 3
  }

  //This is ViewModel
  private val mCommunityProfileViewModel: CommunityProfileViewModel by viewModels()
  /**
   * Scoped to the activity, so this instance is shared with other fragments of the same activity;
   * it supplies getUserStatus after the profile update.
   */
  private val mCommunityViewModel: CommunityViewModel by activityViewModels()
  internal val mMessageListViewModel: MessageListViewModel by viewModels()
  //End ViewModel

  var mCreateProfileBinding: FragmentCreateProfileBinding? = null

  /**
   * Set only in updateAvatar. It counts as an unsaved change for the discard dialog and adds the
   * photo-upload event after success.
   */
  private var mIsChangeAvatarUser = false

  //This is Avatar user
  var mFileMultiPart: MultipartBody.Part? = null
  /**
   * Registered when the fragment is constructed, because the Activity Result API requires
   * registration before the fragment is created. A cancelled pick delivers a null uri.
   */
  private val getPic =
    registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
      updateAvatar(uri)
    }
  //End avatar user

  private val mMamboViewModel: MamboViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    mCreateProfileBinding = FragmentCreateProfileBinding.inflate(inflater)
    return mCreateProfileBinding?.root
  }

  /**
   * The result listener is registered before the views and listeners are set up, and it is bound
   * to viewLifecycleOwner so it is removed with the view.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mCreateProfileBinding?.root?.let { hideKeyBoardWhenClickOutSide(it) }
    registerListenerFragmentResult()
    initViews()
    initListener()
    initObserver()
  }

  private fun initObserver() {
    // Bound to viewLifecycleOwner, so no updates reach a destroyed view.
    mCommunityProfileViewModel.mUserLiveData.observe(viewLifecycleOwner) {
      it.handleResult(
        false,
        false,
        { false },
        null,
        null
      )
    }
  }

  private fun initViews() {
    mCreateProfileBinding?.run {
      activity?.let {
        edtDescription.maxHeight =
          it.getWindowHeight().times(NUM_GET_HEIGHT_DESCRIPTION).toInt()
      }

      context?.let {
        // Builds "label, space, link, space, label". Tapping the link opens the same terms dialog
        // as tapping tvAgreeTnC.
        tvAgreeTnC.setLinkSpanText(
          SpannableStringBuilder()
            .append(getString(R.string.haveReadAndAgreeToTheLabel))
            .appendSpace()
            .withClickLinkSpanBlueLight(
              it,
              getString(R.string.termsAndConditionsLabel)
            ) {
              DialogTermsAndCondition.newInstance()
                .show(
                  childFragmentManager,
                  TERM_CONDITION_ARG
                )
            }
            .appendSpace()
            .append(getString(R.string.ofTheCommunityLabel))
        )
      }
    }
  }

  /**
   * Swaps the empty-avatar placeholder for the layout that shows the chosen image.
   */
  private fun updateViewCameraHasImage() {
    mCreateProfileBinding?.run {
      iclNotHaveAvatar.root.visibility = View.GONE //not have avatar user
      iclHaveAvatar.root.visibility = View.VISIBLE //have avatar user
    }
  }

  private fun initListener() {
    mCreateProfileBinding?.run {
      tvCloseCreateCommunityProfile.setOnClickListener(this@CreateProfileScreen)
      imgClose.setOnClickListener(this@CreateProfileScreen)
      btnCreateProfile.setOnClickListener(this@CreateProfileScreen)
      iclNotHaveAvatar.root.setOnClickListener(this@CreateProfileScreen)
      iclHaveAvatar.root.setOnClickListener(this@CreateProfileScreen)

      // Every edit checks the name again and recomputes whether the create button is enabled.
      edtUsername.watchText(afterTextChanged = {
        checkStatusUserName()
        setTriggerCreateProfile()
      }, onTextChanged = { })
      cbAgreeToTheTnC.setOnCheckedChangeListener { _, _ ->
        setTriggerCreateProfile()
      }

      (context as MainActivity).setCallBackGetPermissionGrandPicture {
        getPictureFromGallery()
      }
    }
  }

  /**
   * Checks run in this order: empty hides the error, a pattern mismatch shows the character error,
   * and length 1 to 3 shows the length error. For example, "ab" that matches the pattern shows the
   * length error, while "abcd" hides it.
   */
  private fun checkStatusUserName() {
    mCreateProfileBinding?.run {
      val currentUserName = edtUsername.text.toString()

      if (currentUserName.isNotEmpty()) {
        if (currentUserName.matches(Regex(VALIDATE_USER_NAME_PROFILE))) {
          if (currentUserName.length in 1..LOWER_LIMIT_USER_NAME) { //userName must be longer than LOWER_LIMIT_USER_NAME characters
            tvErrorUserName.setVisibleStringError(getString(R.string.userNameMustBetweenCharactersLong))
          } else {
            tvErrorUserName.visibility = View.GONE
          }
        } else {
          tvErrorUserName.setVisibleStringError(getString(R.string.onlyAlphanumericChineseCharacters))
        }
      } else {
        tvErrorUserName.visibility = View.GONE
      }
    }
  }

  /**
   * An extension scoped to this fragment that shows the label and sets its text in one call.
   */
  internal fun TextView.setVisibleStringError(stringError: String) {
    this.visibility = View.VISIBLE
    this.text = stringError
  }

  /**
   * Asks for confirmation only when there are unsaved changes. The positive option runs the base
   * back handling; the negative option leaves the user on the screen.
   */
  override fun onBackPressed() {
    if (isHasChangeProfile()) {
      activity?.showDialogCommonTwoOptionWritePost(
        title = getString(R.string.discardChangesLabel),
        content = getString(R.string.ifYouCloseNowYourChangesNotSaved),
        stringNegative = getString(R.string.keepEditingLabel),
        stringPositive = getString(R.string.discardLabel)
      ) {
        super.onBackPressed()
      }
    } else {
      super.onBackPressed()
    }
  }

  override fun onClick(v: View?) {
    super.onClick(v)
    mCreateProfileBinding?.run {
      when (v) {
        // Both close controls go through the same discard check, and then listeners of
        // KEY_BACK_CREATE_PROFILE are notified.
        imgClose, tvCloseCreateCommunityProfile -> {
          onBackPressed()
          activity?.supportFragmentManager?.setFragmentResult(KEY_BACK_CREATE_PROFILE, bundleOf())
        }

        btnCreateProfile -> {
          // The click is acted on only while the button is enabled.
          if (btnCreateProfile.isEnabled) {
            context?.let { ctx ->
              val req = UpdateUserProfileRequest(
                nickname = edtUsername.text.toString(),
                description = edtDescription.text.toString()
              )
              // Each step starts only inside the previous step's success callback: update nickname
              // and description, then fetch the user status for the stored user id.
              mCommunityProfileViewModel.updateUserProfile(
                req
              ) {
                mCommunityViewModel.getUserStatus(
                  context = ctx,
                  userID = PrefUser.getUserId(),
                  callBackSuccess = {
                    mMessageListViewModel.getChatToken()
                    if (mFileMultiPart != null) {
                      mCommunityProfileViewModel.getCommunityCreateAvatar(
                        ctx,
                        mFileMultiPart
                      ) {
                        handleOnCreatingUserSuccess()
                      }
                    } else {
                      // With no avatar chosen, success is handled right away without an upload.
                      handleOnCreatingUserSuccess()
                    }

                    sendAppsflyerEvent(edtUsername.text.toString())
                  }
                )
              }
            }
          }
        }

        tvAgreeTnC -> {
          DialogTermsAndCondition.newInstance()
            .show(
              childFragmentManager,
              TERM_CONDITION_ARG
            )
        }

        iclNotHaveAvatar.root -> {
          getPictureFromGallery()
        }

        iclHaveAvatar.root -> {
          getPictureFromGallery()
        }
      }
    }
  }

  internal fun sendAppsflyerEvent(userName: String?) {
    val revenueParam = HashMap<String, String>()
    // The nickname is sent as a SHA-1 hash; a null name gives an empty string.
    revenueParam["cuid"] = userName?.convertToSha1() ?: ""
    AppsflyerManager.sendEvent(
      context,
      "community_signup",
      eventValues = revenueParam
    )
  }

  private fun registerListenerFragmentResult() {
    // Listens on the activity's fragment manager, where the in-app gallery screen posts the chosen
    // image under KEY_IMAGE_SELECTED.
    activity?.supportFragmentManager?.setFragmentResultListener(
      KEY_IMAGE_SELECTED,
      viewLifecycleOwner
    ) { key, bundle ->
      if (KEY_IMAGE_SELECTED == key) {
        // API 33 and later use the typed getParcelable overload; older versions use the untyped
        // one.
        val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          bundle.getParcelable("ARG_IMAGE_DATA", Uri::class.java)
        } else {
          bundle.getParcelable("ARG_IMAGE_DATA")
        }

        updateAvatar(imageUri)
      }
    }
  }

  /**
   * The uri can be null, for instance when the picker is cancelled; then the avatar is left as it
   * was.
   */
  private fun updateAvatar(uri: Uri?) {
    // Builds the multipart part from the uri through the view model, shows the avatar layout,
    // loads the image as a circle and marks the avatar as changed.
    uri ?: return
    activity?.let {
      mFileMultiPart = mCommunityProfileViewModel.setFileMultipartByUri(it, uri)
    }
    updateViewCameraHasImage()
    mCreateProfileBinding?.iclHaveAvatar?.imgAvatar?.loadCircleImage(uri)
    mIsChangeAvatarUser = true
  }

  private fun getPictureFromGallery() {
    context?.run {
      if (!PermissionUtils.isPermissionReadWriteExternal(this)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          findNavController().navigateBottomWithAnim(R.id.gotoGallery, null)
        } else {
          activity?.run {
            ActivityCompat.requestPermissions(
              this,
              arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
              42
            )
          }
        }
      } else {
        getPic.launch("image/*")
      }
    }
  }

  private fun isHasChangeProfile(): Boolean {
    // True when either text field is non-empty or an avatar was picked; this controls the discard
    // dialog.
    return mCreateProfileBinding?.edtUsername?.text.toString().isNotEmpty() || mCreateProfileBinding?.edtDescription?.text.toString()
      .isNotEmpty() || mIsChangeAvatarUser
  }

  /**
   * Shows a toast and then posts four results with empty bundles on the activity's fragment
   * manager so listening screens can refresh. After that it pops this screen and submits the
   * profile-creation event.
   */
  internal fun handleOnCreatingUserSuccess() {
    activity?.let {
      Toast(context).showCustomToast(
        message = getString(R.string.communityUserProfileCreatedLabel),
        activity = it
      )
    }

    activity?.supportFragmentManager?.setFragmentResult(
      KEY_CREATE_PROFILE_SUCCESS_TO_ME_TAB,
      bundleOf()
    )

    activity?.supportFragmentManager?.setFragmentResult(
      KEY_CREATE_PROFILE_SUCCESS,
      bundleOf()
    )

    activity?.supportFragmentManager?.setFragmentResult(
      KEY_CREATE_PROFILE_SUCCESS_TO_FOLLOW_TAP,
      bundleOf()
    )

    activity?.supportFragmentManager?.setFragmentResult(
      KEY_UPDATE_AVATAR_USER_IN_COMMUNITY_TAB,
      bundleOf()
    )

    findNavController().popBackStack()
    mMamboViewModel.onMamboSubmit(MamboModel(verb = VerbType.CREATE_COMMUNITY_PROFILE.verb))
    // The photo-upload event is added only when an avatar was chosen in this session.
    if (mIsChangeAvatarUser) {
      mMamboViewModel.onMamboSubmit(MamboModel(verb = VerbType.UPLOAD_PROFILE_PHOTO.verb))
    }
  }

  private fun setTriggerCreateProfile() {
    mCreateProfileBinding?.run {
      // Enabled only when the box is checked, the name matches the pattern and its length is over
      // 3. For example, a checked box with "abcd" enables the button, while "abc" leaves it
      // disabled.
      btnCreateProfile.setOpacityEnable(
        if (cbAgreeToTheTnC.isChecked) {
          (edtUsername.text.toString().matches(Regex(VALIDATE_USER_NAME_PROFILE)) && edtUsername.length() > 3)
        } else {
          false
        }
      )
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding releases the views; later callbacks reach the binding through null-safe
    // calls.
    mCreateProfileBinding = null
  }
}
