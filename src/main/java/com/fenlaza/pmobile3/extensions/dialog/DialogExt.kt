/*
 * Wraps CommonDialogFragment in one-call helpers that each build a DialogInput for one use and
 * show it. Every helper except showDialogNotifyNeedToOpenAcc goes through
 * showCommonDialogFragment. That function uses dialogInput.tag both to detect a dialog that is
 * already showing and as the tag of the new fragment.
 */
package com.fenlaza.pmobile3.extensions.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.DialogInput
import com.fenlaza.pmobile3.ui.common.NotifyNeedToOpenAccDialog

fun showCommonDialogFragment(
    fm: FragmentManager,
    onDismiss: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    dialogInput: DialogInput,
    onOk: (() -> Unit)? = null
) {
  // If a fragment with this tag is already in the manager, the call does nothing, so repeated
  // triggers don't stack identical dialogs.
  if (fm.findFragmentByTag(dialogInput.tag) != null) return
  CommonDialogFragment.newInstance(onCancel, onDismiss, onOk, dialogInput)
      .show(fm, dialogInput.tag)
}

fun showRetryDialog(
    fm: FragmentManager,
    dialogInput: DialogInput,
    onRetry: () -> Unit
) {
  showCommonDialogFragment(fm, dialogInput = dialogInput, onOk = onRetry)
}

fun Context.showAppUpdateDialog(fm: FragmentManager, message: String, onUpdate: () -> Unit) {
  showCommonDialogFragment(
      fm = fm,
      dialogInput = DialogInput(
          message = message.ifBlank { getString(R.string.askForUpdate) },
          title = getString(R.string.commonAppName),
          positiveMessageId = R.string.btnUpdate,
          isDismissOnOK = false
      ),
      onOk = onUpdate
  )
}

fun showDialogWarningRegister(context: Context, fm: FragmentManager, isCancelable: Boolean? = null, onCancel: (() -> Unit)? = null, onOk: () -> Unit) {
  showCommonDialogFragment(
    fm = fm,
    dialogInput = DialogInput(
      title = context.getString(R.string.create_your_community_profile),
      message = context.getString(R.string.message_warning_register),
      cancelMessageId = R.string.cancel,
      positiveMessageId = R.string.createLabel,
      isCancelable = isCancelable ?: true
    ),
    onCancel = onCancel,
    onOk = onOk
  )
}



fun FragmentManager.showDialogNotifyNeedToOpenAcc(onOpenAccClick: () -> Unit) {
  NotifyNeedToOpenAccDialog.newInstance().also{
    it.setOnOpenAccountClick(onOpenAccClick)
  }.show(this, "")
}

const val DIALOG_TAG = "dialogFragment"

const val DIALOG_TAG_PROGRESS = "dialogFragmentProgress"
