/*
 * Shows a modal password prompt for an expired session; the same layout holds a logout panel that
 * can take its place. Button clicks go to the AuthenticationViewCallback set through setCallback.
 * The caller then answers in one of three ways: onConfirmPasswordSuccess,
 * onChangeVisibilityAlertPasswordValid to show an error, or showDialogAlertLogoutSessionTimeOut to
 * switch to the logout panel. Back presses and outside touches do not close the dialog.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ViewAuthenticationPasswordBinding
import com.fenlaza.pmobile3.extensions.isShowPassword
import com.fenlaza.pmobile3.local.SessionPrefData

class DialogShowPasswordSessionTimeout : BaseDialogFragment(), View.OnClickListener {
  private var mDialogRequirePassword: ViewAuthenticationPasswordBinding? = null
  private var mCallback: AuthenticationViewCallback? = null
  private var mCallbackConfirmSuccess: ((String?) -> Unit)? = null
  private var mCallbackConfirmEnd: ((Boolean) -> Unit)? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = Dialog(requireContext())
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    mDialogRequirePassword = ViewAuthenticationPasswordBinding.inflate(layoutInflater)
    dialog.setContentView(mDialogRequirePassword!!.root)
    dialog.setCanceledOnTouchOutside(false)
    initView()
    initListener()
    return dialog
  }

  private fun initListener() {
    mDialogRequirePassword?.let { binding ->
      // show dialog password
      onChangeVisibilityDialogLogout(false)
      binding.containerDialogPassword.isVisible = true
      // hide alert password
      onChangeVisibilityAlertPasswordValid(false)
      // clear password
      binding.editInputPassword.setText(null)
      // Any edit hides the error alert, so an error stays visible only until the user types again.
      binding.editInputPassword.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
          onChangeVisibilityAlertPasswordValid(false)
        }
      })
    }
  }

  override fun onResume() {
    super.onResume()
    // This is set in onResume, when the dialog exists. Consuming KEYCODE_BACK stops the back key
    // from cancelling the dialog; other keys pass through.
    this.dialog!!.setOnKeyListener { _, keyCode, _ ->
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        return@setOnKeyListener true
      } else {
        return@setOnKeyListener false
      }
    }
  }

  private fun initView() {
    mDialogRequirePassword?.let { binding ->
      with(binding) {
        btnOk.setOnClickListener(this@DialogShowPasswordSessionTimeout)
        btnCancel.setOnClickListener(this@DialogShowPasswordSessionTimeout)
        btnOkDialogLogout.setOnClickListener(this@DialogShowPasswordSessionTimeout)

        // Do not allow clicking on dialog or outside will cause closing dialog
        root.setOnTouchListener { _: View?, _: MotionEvent? -> true }
        // Show password
        ivEye.isShowPassword(editInputPassword)
      }
    }
  }

  /**
   * Function change visibility alert password valid
   * @param isVisible [Boolean] if is true show alert else hide
   * @param isPassIsEmpty [Boolean] if is true set text hint msg else msg error
   * @param messageError [String] the message show
   *
   * */
  fun onChangeVisibilityAlertPasswordValid(
    isVisible: Boolean,
    isPassIsEmpty: Boolean = false,
    messageError: String? = null
  ) {
    // With isPassIsEmpty the fixed please-enter-password text is shown and messageError is
    // ignored; otherwise messageError is shown as given, null included.
    mDialogRequirePassword?.tvInvalidPassword?.apply {
      if (isPassIsEmpty) {
        text = context.getString(R.string.pleaseEnterPasswordLabel)
        this.isVisible = isVisible
      } else {
        text = messageError
        this.isVisible = isVisible
      }
    }
  }

  private fun onChangeVisibilityDialogLogout(isVisible: Boolean) {
    mDialogRequirePassword?.containerDialogLogout?.isVisible = isVisible
  }

  fun showDialogAlertLogoutSessionTimeOut() {
    // Does nothing when the fragment has no context.
    val context = context ?: return
    mDialogRequirePassword?.let { binding ->
      // save state login
      SessionPrefData.setLoginState(context, false)
      // hide dialog password
      binding.containerDialogPassword.isVisible = false
      // show alert session time out
      onChangeVisibilityDialogLogout(true)
    }
  }

  fun setCallback(callback: AuthenticationViewCallback) {
    this.mCallback = callback
  }

  override fun onClick(view: View?) {
    mDialogRequirePassword?.let { binding ->
      mCallback?.let { callback ->
        when (view) {
          binding.btnOk -> {
            callback.onConfirmPassword(binding.editInputPassword.text.toString())
          }
          binding.btnCancel -> {
            callback.onCancel()
          }
          binding.btnOkDialogLogout -> {
            // The end callback receives false before onLogout runs, the opposite of the true sent
            // in onConfirmPasswordSuccess.
            mCallbackConfirmEnd?.invoke(false)
            callback.onLogout()
          }
        }
      }
    }
  }

  fun onConfirmPasswordSuccess(password: String? = null) {
    // The end callback gets true first, then the dialog is dismissed, then the success callback
    // gets the password, which is null when no argument is passed.
    mCallbackConfirmEnd?.invoke(true)
    hideView()
    mCallbackConfirmSuccess?.invoke(password)
  }

  fun setCallbackConfirmSuccess(callbackConfirmSuccess: ((String?) -> Unit)?) {
    mCallbackConfirmSuccess = callbackConfirmSuccess
  }

  fun setCallbackConfirmEnd(mCallbackConfirmEnd: ((Boolean) -> Unit)?) {
    this.mCallbackConfirmEnd = mCallbackConfirmEnd
  }

  private fun hideView() {
    dialog?.dismiss()
  }

  companion object {
    @JvmStatic
    fun newInstance(): DialogShowPasswordSessionTimeout {
      // Callbacks are set afterwards through the setters and kept only in fields, so an instance
      // the system recreates starts without them and its buttons do nothing.
      return DialogShowPasswordSessionTimeout()
    }
  }
}
