/*
 * Builds and shows the app's modal dialogs, date pickers and custom snackbars as extension
 * functions on Context, Activity and FragmentManager. Most builders follow the same order: create
 * a plain Dialog, inflate a view binding, set it as content, clear the window background, fill
 * texts, wire buttons so they dismiss and then call back, and finally show and return the dialog.
 * The single-line input dialogs go through getSmallDialog, which returns an unshown
 * DialogCustomDismiss; wrappers then replace its positive handler and call show themselves.
 * showAlertDialog and resetAlertDialogFlag share the top-level isShowingAlertDialog flag and
 * AppApplication.isShowingNetworkDialog, so only one alert is on screen at a time. The three
 * FragmentManager pickers share one fragment tag, so at most one of them can be open.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Scroller
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.databinding.DialogAlertBinding
import com.fenlaza.pmobile3.databinding.DialogAskPasswordToTradeBinding
import com.fenlaza.pmobile3.databinding.DialogBuyAmountGreaterBinding
import com.fenlaza.pmobile3.databinding.DialogCancelFundingHistoryBinding
import com.fenlaza.pmobile3.databinding.DialogCommonBinding
import com.fenlaza.pmobile3.databinding.DialogCompletedMisionsBinding
import com.fenlaza.pmobile3.databinding.DialogConfirmAlertBinding
import com.fenlaza.pmobile3.databinding.DialogConfirmCurrencyBinding
import com.fenlaza.pmobile3.databinding.DialogConfirmDataBinding
import com.fenlaza.pmobile3.databinding.DialogConfirmPwOpeningAccountBinding
import com.fenlaza.pmobile3.databinding.DialogConfirmWithPasswordBinding
import com.fenlaza.pmobile3.databinding.DialogConfirmWithdrawDataBinding
import com.fenlaza.pmobile3.databinding.DialogCreateNewGroupBinding
import com.fenlaza.pmobile3.databinding.DialogDisclaimerBinding
import com.fenlaza.pmobile3.databinding.DialogEnetsResponseBinding
import com.fenlaza.pmobile3.databinding.DialogEventCodeBinding
import com.fenlaza.pmobile3.databinding.DialogInvalidPaymentTypeBinding
import com.fenlaza.pmobile3.databinding.DialogSaveStorageSuccessBinding
import com.fenlaza.pmobile3.databinding.LayoutDialogPerferredCounterBinding
import com.fenlaza.pmobile3.databinding.LayoutDialogSelectPerferredCounterBinding
import com.fenlaza.pmobile3.extensions.getTransactionStatusMsg
import com.fenlaza.pmobile3.extensions.getWindowWidth
import com.fenlaza.pmobile3.extensions.hideKeyBoard
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.reformatDownLine
import com.fenlaza.pmobile3.extensions.setSoftInputModeWithNoChangeColorStatusBar
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.model.ContestData
import com.fenlaza.pmobile3.model.HistoryItemModel
import com.fenlaza.pmobile3.model.responseapimodel.EnetResponseCustomModel
import com.fenlaza.pmobile3.network.setValid
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.utils.copyToClipboard
import com.fenlaza.pmobile3.utils.decimalForceTwoDigits
import com.fenlaza.pmobile3.utils.formatDateStr
import com.fenlaza.pmobile3.utils.openBrowser
import com.fenlaza.pmobile3.utils.spannable.appendSpace
import com.fenlaza.pmobile3.utils.spannable.setLinkSpanText
import com.fenlaza.pmobile3.utils.spannable.withClickLinkSpanWhite

import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Builds, but never shows, a dialog with one text field and two buttons, and returns it so a
 * wrapper can change the binding (stored in mBinding) before calling show. The default handlers
 * report results through callBack: null from the negative button, otherwise the raw field text.
 * Unless a wrapper replaces the positive handler, an empty field is reported as "" after
 * callBackNull runs.
 */
fun Context.getSmallDialog(title: String? = null,
                                    callBack: ((data: String?) -> Unit),
                                    isShowKeyBoard: Boolean? = true,
                                    callBackNull: (() -> Unit)? = null,
                                    isUseValidate: Boolean = false): DialogCustomDismiss {
    val dialog = DialogCustomDismiss(this)
    val layoutBinding = DialogCreateNewGroupBinding.inflate(LayoutInflater.from(this))
    // Line count and hint are chosen from the system font scale before any text is typed, so large
    // fonts get the two-line layout from the start.
    layoutBinding.configEditText(resources.configuration.fontScale)
    dialog.mBinding = layoutBinding
    dialog.setContentView(layoutBinding.root)
    if (title != null) {
        layoutBinding.tvTitleDialog.text = title
    }
    // Focus is requested before the soft-input mode is set, so SOFT_INPUT_STATE_VISIBLE has a
    // focused field to open the keyboard for.
    layoutBinding.edtInputNewGroup.requestFocus()
    if (isShowKeyBoard == true) {
        dialog.window.setSoftInputModeWithNoChangeColorStatusBar(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // The keyboard is hidden and focus cleared only when the field still has focus at
        // dismissal; this hook is installed only when the keyboard was requested.
        dialog.onDismiss = {
            if (layoutBinding.edtInputNewGroup.hasFocus()) {
                hideKeyboard(layoutBinding.edtInputNewGroup)
                layoutBinding.edtInputNewGroup.clearFocus()
            }
        }
    }
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    // With validation on, every edit re-evaluates the trimmed text, and the positive button is
    // made unclickable whenever the warning label is visible.
    if (isUseValidate) {
        layoutBinding.edtInputNewGroup.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val temp = s ?: ""
                // These two assignments are always overwritten by the setSmallDialogVisibleView
                // call below in the same pass, so the final label state follows only the
                // trimmed-length rules.
                layoutBinding.tvEmptyLabel.visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
                layoutBinding.btnPositive.isClickable = s != null && s.isNotEmpty()

                if (temp.trim().isEmpty())
                    setSmallDialogVisibleView(layoutBinding, true, getString(R.string.notEnterNameLabel))
                else {
                    // Trimmed length decides the case: "  ab  " trims to 2 and clears the warning;
                    // 21 or more characters show the out-of-bound message; all spaces trims to 0
                    // and shows the not-entered message.
                    if (temp.trim().length in 1..20)
                        setSmallDialogVisibleView(layoutBinding, false)
                    else {
                        setSmallDialogVisibleView(layoutBinding, true, getString(R.string.EnterNameLabelOutOfBound))

                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

        })
    }
    // Cancelling reports null, which lets callers tell a cancel apart from an empty confirm that
    // reports "".
    layoutBinding.btnNegative.setOnClickListener {
        callBack.invoke(null)
        dialog.dismissDialog()
    }

    layoutBinding.btnPositive.setOnClickListener {
        // The emptiness test uses the untrimmed text, so a field holding only spaces is passed on
        // as is rather than treated as empty.
        if (layoutBinding.edtInputNewGroup.editableText.toString().isEmpty()) {
            callBackNull?.invoke()
            callBack.invoke("")
        } else
            callBack.invoke(layoutBinding.edtInputNewGroup.editableText.toString())

        dialog.dismissDialog()
    }
    return dialog
}

/**
 * Keeps the warning label and the positive button mutually exclusive: a visible label makes the
 * button unclickable, and a hidden label makes it clickable again. The text is only replaced when
 * the label is being shown.
 */
private fun setSmallDialogVisibleView(
        layoutBinding: DialogCreateNewGroupBinding,
        visible: Boolean = true,
        text: String? = null) {
    layoutBinding.tvEmptyLabel.visibility = if (visible) View.VISIBLE else View.GONE
    layoutBinding.btnPositive.isClickable = !visible
    if (visible)
        layoutBinding.tvEmptyLabel.text = text
}

fun DialogCreateNewGroupBinding.configEditText(fontScale: Float) {
    // A font scale of 1.33 or more gives two lines and the long hint; for example, 1.3 stays on
    // one line with the short hint.
    if (fontScale >= 1.33f) {
        edtInputNewGroup.setLines(2)
        edtInputNewGroup.setHint(R.string.enterGroupNameLargeLabel)
    } else {
        edtInputNewGroup.setLines(1)
        edtInputNewGroup.setHint(R.string.enterGroupNameLabel)
    }
}

/**
 * Shows a two-button confirmation with a caller-supplied positive label. Negative only dismisses;
 * positive dismisses first and then runs callBack.
 */
fun Context.showDialogConfirmData(msg: String, textConfirm: String, callBack: (() -> Unit)) : Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogConfirmDataBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    layoutBinding.tvMessage.text = msg
    layoutBinding.btnPositive.text = textConfirm


    layoutBinding.btnNegative.setOnClickListener {
        dialog.dismiss()
    }

    layoutBinding.btnPositive.setOnClickListener {
        dialog.dismiss()
        callBack.invoke()
    }

    dialog.show()
    return dialog
}

/**
 * The title defaults to the confirm-withdrawal string. Message, content and note each pass through
 * reformatDownLine before display; only the positive button invokes callBack.
 */
fun Context.showDialogConfirmDataWithDraw(titleRes: Int = R.string.confirmWithdrawalLabel,msg: String, content : String,contentNote : String ,callBack: (() -> Unit)) : Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogConfirmWithdrawDataBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    layoutBinding.tvTitleDialog.text = getString(titleRes)
    layoutBinding.tvMessage.text = msg.reformatDownLine()
    layoutBinding.tvContentWithDraw.text = content.reformatDownLine()
    layoutBinding.tvContentWithDrawNote.text = contentNote.reformatDownLine()

    layoutBinding.btnNegative.setOnClickListener {
        dialog.dismiss()
    }

    layoutBinding.btnPositive.setOnClickListener {
        dialog.dismiss()
        callBack.invoke()
    }

    dialog.show()
    return dialog
}

/**
 * Reuses the confirm-data layout with the removal title and white divider lines, and clears the
 * background with the app's own transparent color rather than the platform one.
 */
fun Context.showDialogConfirmDeleteBasket(msg: String, callBack: (() -> Unit)) : Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogConfirmDataBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)
    layoutBinding.tvMessage.text = msg
    layoutBinding.tvTitleDialog.text = getString(R.string.confirmRemovalLabel)
    layoutBinding.viewHorizontalLine.setBackgroundColor(ContextCompat.getColor(this,R.color.whiteFFFFF))
    layoutBinding.viewVerticalLine.setBackgroundColor(ContextCompat.getColor(this,R.color.whiteFFFFF))

    layoutBinding.btnNegative.setOnClickListener {
        dialog.dismiss()
    }

    layoutBinding.btnPositive.setOnClickListener {
        dialog.dismiss()
        callBack.invoke()
    }

    dialog.show()
    return dialog
}


/**
 * With isDismissOnOK false, the OK tap still runs okListener but leaves the dialog on screen.
 * isCancelable controls both the back key and outside touches together.
 */
fun Context.showSimpleImportantAlert(title: String? = null,
                                              message: String,
                                              isDismissOnOK: Boolean = true,
                                              isCancelable: Boolean = false,
                                              okBtnId: Int = R.string.btnOk,
                                              okListener: (() -> Unit)? = null): Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogAlertBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    if (title != null) {
        layoutBinding.tvTitleAlert.text = title
    }
    layoutBinding.tvMessageAlert.text = message
    layoutBinding.btnOkDialog.setText(okBtnId)
    layoutBinding.btnOkDialog.setOnClickListener {
        if (isDismissOnOK) {
            dialog.dismiss()
        }
        okListener?.invoke()
    }
    dialog.setCancelable(isCancelable)
    dialog.setCanceledOnTouchOutside(isCancelable)
    dialog.show()
    return dialog
}

/**
 * Collects a password for opening an account. The dialog cannot be cancelled by back or outside
 * touch, so it leaves the screen only through one of its two buttons.
 */
fun Context.showConfirmPasswordOpenAccountAlert(cancelListener: (() -> Unit)? = null,
                                                confirmListener: ((String) -> Unit)? = null): Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogConfirmPwOpeningAccountBinding.inflate(LayoutInflater.from(this), null, false)
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    // Each tap flips the eye icon's activated state, and the field's visibility follows that
    // state, so the icon and the text stay in step.
    layoutBinding.layoutPassword.imvEye.setOnClickListener {layoutBinding.also{
        it.layoutPassword.imvEye.isActivated = !it.layoutPassword.imvEye.isActivated
        it.layoutPassword.edtPassWord.showPass(it.layoutPassword.imvEye.isActivated)
    } }

    layoutBinding.btnNegative.setOnClickListener {
        dialog.dismiss()
        cancelListener?.invoke()
    }
    layoutBinding.btnPositive.setOnClickListener {
        // The text is trimmed and defaults to "" when the field is null; a blank result leaves the
        // dialog open and calls nothing.
        val password = layoutBinding.layoutPassword.edtPassWord.text?.toString()?.trim() ?: ""
        if (password.isNotBlank()) {
            dialog.dismiss()
            confirmListener?.invoke(password)
        }
    }


    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
    return dialog
}

/**
 * Same confirm-data layout as showDialogConfirmData, with both note areas made visible and filled;
 * negative only dismisses.
 */
fun Context.showDialogConfirmWithdrawFeature(msg: String, firstNote: String, secondNote: String, callBack: (() -> Unit)): Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogConfirmDataBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    layoutBinding.tvTitleDialog.text = getString(R.string.confirmWithdrawalLabel)
    layoutBinding.tvMessage.text = msg
    layoutBinding.tvFirstNote.visibility = View.VISIBLE
    layoutBinding.llSecondNote.visibility = View.VISIBLE
    layoutBinding.tvFirstNote.text = firstNote
    layoutBinding.tvSecondNote.text = secondNote
    layoutBinding.btnNegative.setOnClickListener {
        dialog.dismiss()
    }

    layoutBinding.btnPositive.setOnClickListener {
        dialog.dismiss()
        callBack.invoke()
    }

    dialog.show()
    return dialog
}

/**
 * Shows the validated small dialog for a new group name. The positive handler is replaced, so an
 * empty name is never reported; cancelling still reports null through getSmallDialog's negative
 * handler.
 */
fun Context.showCreateNewGroup(callBack: (String?) -> Unit, onDismiss: (() -> Unit)? = null) {
    val dialog = getSmallDialog(callBack = callBack, isUseValidate = true)

    (dialog.mBinding as? DialogCreateNewGroupBinding)?.also{ dialogBinding ->
        dialogBinding.btnPositive.setOnClickListener {
            // The check trims the text, but the callback receives the untrimmed text; for example,
            // " Tech " is passed with its spaces.
            val isEmpty = dialogBinding.edtInputNewGroup.text.trim().isEmpty()
            dialogBinding.tvEmptyLabel.visibility = if (isEmpty) View.VISIBLE else View.GONE
            if (!isEmpty) {
                callBack.invoke(dialogBinding.edtInputNewGroup.text.toString())
                dialog.dismissDialog()
            }
        }
    }

    // This listener replaces any dismiss listener set on the dialog earlier, and runs for every
    // way the dialog closes.
    dialog.setOnDismissListener {
        onDismiss?.invoke()
    }
    dialog.show()
}

/**
 * Like showCreateNewGroup, but a valid name does not dismiss the dialog: the dialog is handed to
 * callBack, which decides when to close it. The negative button still dismisses through
 * getSmallDialog's default handler.
 */
fun Context.showCreateNewGroupHide(callBack: (DialogCustomDismiss, String?) -> Unit, onDismiss: (() -> Unit)? = null) : Dialog{
    val dialog = getSmallDialog(callBack = { }, isUseValidate = true)
    (dialog.mBinding as? DialogCreateNewGroupBinding)?.also{ dialogBinding ->
        dialogBinding.btnPositive.setOnClickListener {
            val isEmpty = dialogBinding.edtInputNewGroup.text.trim().isEmpty()
            dialogBinding.tvEmptyLabel.visibility = if (isEmpty) View.VISIBLE else View.GONE
            if (!isEmpty) {
                callBack.invoke(dialog,dialogBinding.edtInputNewGroup.text.toString())
            }
        }
    }
    dialog.setOnDismissListener {
        onDismiss?.invoke()
    }

    dialog.show()
    return dialog
}

fun Context.showRenameGroupDialog(title: String, message: String, callBack: (String?) -> Unit): Dialog {
    // The rename dialog is shown only when the binding cast succeeds; the dialog is returned
    // either way.
    val dialog = getSmallDialog(title = title, callBack = callBack, isUseValidate = true)
    (dialog.mBinding as? DialogCreateNewGroupBinding)?.also {dialogBinding ->
        dialogBinding.btnPositive.text = getString(R.string.confirm)
        dialogBinding.edtInputNewGroup.setText(message)
        // The cursor is placed after the prefilled name so typing appends to it.
        dialogBinding.edtInputNewGroup.setSelection(message.length)
        dialogBinding.btnPositive.setOnClickListener {
            val isEmpty = dialogBinding.edtInputNewGroup.text.trim().isEmpty()
            dialogBinding.tvEmptyLabel.visibility = if (isEmpty) View.VISIBLE else View.GONE
            if (!isEmpty) {
                callBack.invoke(dialogBinding.edtInputNewGroup.text.toString())
                dialog.dismissDialog()
            }
            // The keyboard is hidden and focus moved to the button on every tap, including an
            // empty-name tap that leaves the dialog open.
            dialogBinding.edtInputNewGroup.hideKeyBoard()
            dialogBinding.btnPositive.requestFocus()
        }
        dialog.show()
    }

    return dialog
}

/**
 * Reuses the small dialog as a plain message box: no keyboard is requested and the field is
 * hidden. Because the hidden field stays empty, OK always reports "" through getSmallDialog's
 * positive handler, and cancel reports null.
 */
fun Context.showDialogConfirm(title: String, callBack: (String?) -> Unit): Dialog {
    val dialog = getSmallDialog(title, callBack, false)
    (dialog.mBinding as? DialogCreateNewGroupBinding)?.also {dialogBinding ->
        dialogBinding.btnPositive.text = getString(R.string.okLabel)
        dialogBinding.edtInputNewGroup.visibility = View.GONE
    }
    dialog.show()
    return dialog
}

/**
 * Shared guard for showAlertDialog: true from the moment an alert is accepted for display until a
 * button tap, dismissal or resetAlertDialogFlag clears it.
 */
var isShowingAlertDialog: Boolean = false

/**
 * Shows a one- or two-button alert sized to the window. It is shown only from a live Activity
 * while no other alert holds the guard flag; in every other case the dialog is built and returned
 * without being shown.
 */
fun Context.showAlertDialog(mess: String?,
                                 buttonText: String? = null,
                                 isShowNegativeBtn: Boolean = false,
                                 title : String? = getString(R.string.commonAppName),
                                 buttonNegativeText : String? = null,
                                 isCancelable: Boolean = true,
                                 isNetWorkDialog: Boolean? = null,
                                 cancelListener: (() -> Unit)? = null,
                                 onDismiss: (() -> Unit)? = null,
                                 callBack: (() -> Unit)? = null)
        : Dialog {
    val dialog = Dialog(this)
    val layoutBinding: DialogAlertBinding = DialogAlertBinding.inflate(LayoutInflater.from(this))
    layoutBinding.viewLine.visibility = View.GONE
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setCanceledOnTouchOutside(isCancelable)
    dialog.setCancelable(isCancelable)
    // Every dismissal resets the shared flags, and the network flag too when this was a network
    // alert, before calling onDismiss.
    dialog.setOnDismissListener {
        setValid(false)
        isShowingAlertDialog = false
        if (isNetWorkDialog == true) AppApplication.isShowingNetworkDialog = false
        onDismiss?.invoke()
    }
    // Width is a fraction of the window: 80% in portrait, 30% otherwise, and min and max are set
    // equal to fix it; for example, a 1080 px wide portrait window gives 864 px.
    val scale = if (layoutBinding.root.context.isPortTraitScreen) 0.8 else 0.3
    val width = (layoutBinding.root.context.getWindowWidth() * scale).toInt()
    layoutBinding.containerDialogAlert.also {
        it.minWidth = width
        it.maxWidth = width
    }
    title?.let {
        layoutBinding.tvTitleAlert.text = title
    }

    // A null or empty title or message hides its view; the title defaults to the app-name string,
    // so it is hidden only when a caller passes null or "".
    layoutBinding.tvTitleAlert.visibility = if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE
    layoutBinding.tvMessageAlert.visibility = if (!mess.isNullOrEmpty()) View.VISIBLE else View.GONE
    layoutBinding.tvMessageAlert.text = mess
    buttonText?.let {
        layoutBinding.btnOkDialog.text = it
    }
    buttonNegativeText?.let {
        layoutBinding.btnCancelDialog.text = it
    }
    // callBack runs before dismiss, so it finishes before the dismiss listener runs onDismiss.
    layoutBinding.btnOkDialog.setOnClickListener {
        isShowingAlertDialog = false
        callBack?.invoke()
        dialog.dismiss()
    }

    // The cancel button and its divider stay hidden unless requested; cancelListener then runs
    // after the dismissal.
    if (isShowNegativeBtn) {
        layoutBinding.btnCancelDialog.setOnClickListener {
            isShowingAlertDialog = false
            dialog.dismiss()
            cancelListener?.invoke()
        }
        layoutBinding.btnCancelDialog.visibility = View.VISIBLE
        layoutBinding.viewLine.visibility = View.VISIBLE
    }

    dialog.setContentView(layoutBinding.root)
    // One alert at a time; unless explicitly not a network alert, it is skipped while a network alert is up
    if (this is Activity && !this.isFinishing && !isShowingAlertDialog) {
        isShowingAlertDialog = true
        setValid(true)
        if (isNetWorkDialog == false || !AppApplication.isShowingNetworkDialog) {
            // A null isNetWorkDialog counts as not a network alert here and leaves the network
            // flag false.
            AppApplication.isShowingNetworkDialog = isNetWorkDialog == true
            dialog.show()
        }
    }
    return dialog
}

/**
 * Shows an OK-only informational dialog. The receiver must be an Activity, since the inflater is
 * taken from it through a cast.
 */
fun Context.showDialogPreferred(): Dialog {
    val dialog = Dialog(this)
    val layoutBinding = LayoutDialogPerferredCounterBinding.inflate((this as Activity).layoutInflater)
    layoutBinding.btnOkDialog.setOnClickListener {
        dialog.dismiss()
    }
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setContentView(layoutBinding.root)
    dialog.show()
    return dialog
}

/**
 * Same shape as showDialogPreferred, using the no-selection layout; OK only dismisses.
 */
fun Context.showDialogNoSelectPreferred(): Dialog {
    val dialog = Dialog(this)
    val layoutBinding = LayoutDialogSelectPerferredCounterBinding.inflate((this as Activity).layoutInflater)
    layoutBinding.btnOkDialog.setOnClickListener {
        dialog.dismiss()
    }
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setContentView(layoutBinding.root)
    dialog.show()
    return dialog
}

/**
 * Reuses the alert layout with the condition and disclaimer lines made visible; each text is set
 * only when non-null, so a null keeps the layout's default. Outside touches do not close it, and
 * the receiver must be an Activity.
 */
fun Context.showAlertPriceAlert(title: String? = null,
                             message: String?,
                             conditionAlert: String?,
                             disclaimer: String?,
                             callBack: (() -> Unit)? = null): Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogAlertBinding.inflate((this as Activity).layoutInflater)
    dialog.setCanceledOnTouchOutside(false)
    layoutBinding.tvConditionAlert.visibility = View.VISIBLE
    layoutBinding.tvDisclaimerAlert.visibility = View.VISIBLE
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    title?.also {
        layoutBinding.tvTitleAlert.text = title
    }
    message?.also {
        layoutBinding.tvMessageAlert.text = message
    }
    conditionAlert?.also {
        layoutBinding.tvConditionAlert.text = conditionAlert
    }
    disclaimer?.also {
        layoutBinding.tvDisclaimerAlert.text = disclaimer
    }

    layoutBinding.btnOkDialog.setOnClickListener {
        dialog.dismiss()
        callBack?.invoke()
    }


    dialog.setContentView(layoutBinding.root)

    dialog.show()
    return dialog
}


/**
 * Lists the descriptions of the selected history items in a scrollable text view and optionally
 * asks for a password before confirming.
 */
fun Context.showCancelFundingHistoryDialog(listCancel: List<HistoryItemModel>, passwordRequire: Boolean?, callBack: ((String) -> Unit)? = null): Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogCancelFundingHistoryBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    var ref = ""
    // Each description is followed by a blank line; for example, two items "A" and "B" give
    // "A\n\nB\n\n", and an empty list leaves the text empty.
    for (item in listCancel) {

        ref += item.description + "\n\n"
    }


    layoutBinding.tvItemSelected.also {
        it.text = ref
        // A Scroller together with ScrollingMovementMethod lets a long list scroll inside the
        // fixed-height text view.
        it.setScroller(Scroller(it.context))
        it.movementMethod = ScrollingMovementMethod()
    }
    // The field is shown only when passwordRequire is true; a null is treated as false.
    layoutBinding.edtPassword.visibility = if (passwordRequire == true) View.VISIBLE else View.GONE

    layoutBinding.btConfirm.setOnClickListener {
        dialog.dismiss()
        // The confirm callback always receives the field text, which is "" when the field was
        // hidden and never filled.
        callBack?.invoke(layoutBinding.edtPassword.text.toString())
    }
    layoutBinding.btCancel.setOnClickListener {
        dialog.dismiss()
    }

    layoutBinding.edtPassword.setSwitchPasswordDialog()
    dialog.show()
    return dialog
}

/**
 * Shows an optional-title, two-button notice; empty title or message hides its view, and null
 * button texts keep the layout's labels. The receiver must be an Activity.
 */
fun Context.showDialogNotification(dialogTitle: String? = null,
                                   positiveButtonText: String? = null,
                                   negativeButtonText: String? = null,
                                   message: String? = null,
                                   negativeCallback:(() -> Unit)? = null,
                                   positiveCallback:(() -> Unit)? = null) {
    val dialog = Dialog(this)
    val layoutBinding = DialogConfirmDataBinding.inflate((this as Activity).layoutInflater)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    layoutBinding.tvTitleDialog.visibility = if (!dialogTitle.isNullOrEmpty()) View.VISIBLE else View.GONE
    layoutBinding.tvMessage.visibility = if (!message.isNullOrEmpty()) View.VISIBLE else View.GONE

    dialogTitle?.also {
        layoutBinding.tvTitleDialog.text = dialogTitle
    }
    message?.also {
        layoutBinding.tvMessage.text = message
    }
    negativeButtonText?.also {
        layoutBinding.btnNegative.text = negativeButtonText
    }
    positiveButtonText?.also {
        layoutBinding.btnPositive.text = positiveButtonText
    }

    layoutBinding.btnNegative.setOnClickListener {
        dialog.dismiss()
        negativeCallback?.invoke()
    }

    layoutBinding.btnPositive.setOnClickListener {
        dialog.dismiss()
        positiveCallback?.invoke()
    }

    dialog.setContentView(layoutBinding.root)
    dialog.show()
}

/**
 * Shows a non-cancellable, OK-only message taken from a string resource; onConfirm runs after
 * dismissal.
 */
fun Context.showAlertDialogConfirm(messId: Int, onConfirm: (() -> Unit)? = null): Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogConfirmAlertBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    layoutBinding.tvMessageAlertConfirm.setText(messId)
    layoutBinding.btnOk.setOnClickListener {
        dialog.dismiss()
        onConfirm?.invoke()
    }
    dialog.setCancelable(false)

    dialog.show()
    return dialog
}

/**
 * String overload of the same non-cancellable confirmation; callBack runs after dismissal.
 */
fun Context.showAlertDialogConfirm(mess: String, callBack: (() -> Unit)? = null): Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogConfirmAlertBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    layoutBinding.tvMessageAlertConfirm.text = mess
    layoutBinding.btnOk.setOnClickListener {
        dialog.dismiss()
        callBack?.invoke()
    }
    dialog.setCancelable(false)

    dialog.show()
    return dialog
}

/**
 * The title and its color follow isSuccess, and onSuccessOk runs only for a success result after
 * the dialog closes.
 */
fun Activity.showSaveStorageDialog(msg: String, isSuccess: Boolean, onSuccessOk: (() -> Unit)? = null): Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogSaveStorageSuccessBinding.inflate(layoutInflater)
    layoutBinding.tvTitleSave.text = if (isSuccess) getString(R.string.successFullLabel) else getString(R.string.failureLabel)
    layoutBinding.tvTitleSave.setTextColor(ContextCompat.getColor(this, if (isSuccess) R.color.colorPositive else R.color.colorNegative))
    layoutBinding.tvSaveStatus.text = msg
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    layoutBinding.btnSaveOk.setOnClickListener {
        dialog.dismiss()
        if (isSuccess) {
            onSuccessOk?.invoke()
        }
    }
    dialog.setCancelable(false)
    dialog.show()
    return dialog
}

/**
 * Shows the result of a NETS payment from an EnetResponseCustomModel, including merchant,
 * references, time, status and amount. The dialog can only be closed through OK, which calls back
 * before dismissing.
 */
fun Activity.showEnetsDialogResponse(enetResponseCustomModel: EnetResponseCustomModel,
                                     callBack: (() -> Unit)? = null): Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogEnetsResponseBinding.inflate(layoutInflater)
    val txnResp = enetResponseCustomModel.txnResp
    val status = txnResp?.msg?.netsTxnStatus ?: ""
    // Success on the NETS side means a status string equal to "0"; a missing status becomes "" and
    // counts as failure.
    val isSuccessEnets = "0" == status
    // The success title needs both the NETS status and the model's own isSuccess flag; any other
    // combination gets the failure title.
    val titleTransaction = if (isSuccessEnets && enetResponseCustomModel.isSuccess) getString(R.string.successFullLabel) else getString(R.string.transactionFailedEnetLabel)
    layoutBinding.tvTitleEnets.text = titleTransaction
    // The error-code line is visible exactly when the NETS status is not "0".
    layoutBinding.tvErrorCode.visibility = if (!isSuccessEnets) View.VISIBLE else View.GONE
    // When NETS succeeded but the model reports failure, the detail block is hidden and the
    // model's message is shown in its place.
    if (!enetResponseCustomModel.isSuccess && isSuccessEnets) {
        if (!enetResponseCustomModel.isSuccess) {
            layoutBinding.llContainerContentEnets.visibility = View.GONE
            layoutBinding.tvErrorMessage.visibility = View.VISIBLE
            layoutBinding.tvErrorMessage.text = enetResponseCustomModel.msg.reformatDownLine()
        }
    } else if (!isSuccessEnets){
        // For a NETS failure, the error code line is the format string followed by the stage
        // response code and the NETS message, joined by a space.
        layoutBinding.tvErrorCode.text = getString(R.string.enetsErrorCodeFormatString)+txnResp?.msg?.stageRespCode + " "+txnResp?.msg?.netsTxnMsg
    }

    layoutBinding.tvMerChangeName.text = getString(R.string.enetsMerChantNameFormatString, enetResponseCustomModel.merChangeName)
    layoutBinding.tvMerChantRef.text = getString(R.string.enetsMerChantRefFormatString, enetResponseCustomModel.merChangeRef)
    layoutBinding.tvEnetsRef.text = getString(R.string.enetsRefFormatString, enetResponseCustomModel.eNETRef)
    // The raw time is read as "yyyyMMdd HH:mm:ss.SSS" and shown as "dd/MM/yyyy HH:mm:ss".
    layoutBinding.tvDateTime.text = getString(R.string.enetsDateTimeFormatString, enetResponseCustomModel.dateTime.convertToDateStr("yyyyMMdd HH:mm:ss.SSS", "dd/MM/yyyy HH:mm:ss"))
    layoutBinding.tvTransactionStatus.text = getTransactionStatusMsg(status)
    // The deducted amount is divided by 100 and forced to two decimals, then inserted after the
    // currency code.
    layoutBinding.tvAmount.text = getString(R.string.enetsAmountFormatString, txnResp?.msg?.currencyCode, (txnResp?.msg?.netsAmountDeducted?.div(100))?.decimalForceTwoDigits().toString())

    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    layoutBinding.btnOk.setOnClickListener {
        callBack?.invoke()
        dialog.dismiss()
    }
    dialog.setCancelable(false)
    dialog.show()
    return dialog
}

/**
 * The title uses the app name and the positive button reads OK; unlike the other confirm dialogs,
 * the negative button also runs a callback after dismissing.
 */
fun Context.showDialogConfirmRegisterTouchID(msg: String, callBack: (() -> Unit), callBackNegative: (() -> Unit)) : Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogConfirmDataBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    layoutBinding.tvMessage.text = msg
    layoutBinding.tvTitleDialog.text = getString(R.string.app_name)

    layoutBinding.btnNegative.setOnClickListener {
        dialog.dismiss()
        callBackNegative.invoke()
    }

    layoutBinding.btnPositive.text = getString(R.string.okLabel)
    layoutBinding.btnPositive.setOnClickListener {
        dialog.dismiss()
        callBack.invoke()
    }

    dialog.show()
    return dialog
}

/**
 * Only the negative button runs a callback; agreeing just dismisses. Outside touches do not close
 * the dialog, but the back key still does.
 */
fun Context.showDialogDisclaimer(msg: String, callBackNegative: (() -> Unit)) : Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogConfirmDataBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setCanceledOnTouchOutside(false)

    layoutBinding.tvTitleDialog.text = getString(R.string.disclaimerLabel)

    layoutBinding.tvMessage.text = msg

    layoutBinding.btnNegative.setOnClickListener {
        dialog.dismiss()
        callBackNegative.invoke()
    }

    layoutBinding.btnPositive.text = getString(R.string.agreeILabel)
    layoutBinding.btnPositive.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
    return dialog
}

/**
 * The note line is shown only for a non-null, non-empty firstNote. The positive button, labelled
 * with the upper-cased confirm string, runs callBackNegative, and the negative button only
 * dismisses.
 */
fun Context.showDialogConfirmConvertCurrency(title: String, msg: String, firstNote: String? = null, callBackNegative: (() -> Unit)) : Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogConfirmCurrencyBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    layoutBinding.tvTitleDialog.text = title

    layoutBinding.tvMessage.text = msg

    if (firstNote != null && firstNote.isNotEmpty()) {
        layoutBinding.tvFirstNote.text = firstNote
        layoutBinding.tvFirstNote.visibility = View.VISIBLE
    }

    layoutBinding.btnNegative.setOnClickListener {
        dialog.dismiss()
    }


    layoutBinding.btnPositive.text = getString(R.string.confirm).upperCase()
    layoutBinding.btnPositive.setOnClickListener {
        dialog.dismiss()
        callBackNegative.invoke()
    }

    dialog.show()
    return dialog
}

/**
 * The password is passed to callBack before the dialog is dismissed; the field text is sent
 * unchanged, including when empty.
 */
fun Context.showDialogAskPasswordToTrade(callBack: ((password: String) -> Unit), callBackNegative: (() -> Unit)? = null): Dialog{
    val dialog = Dialog(this)
    val layoutBinding = DialogAskPasswordToTradeBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    layoutBinding.btnNegative.setOnClickListener {
        dialog.dismiss()
        callBackNegative?.invoke()
    }

    layoutBinding.edtInputNewGroup.setSwitchPasswordDialog()

    layoutBinding.btnPositive.setOnClickListener {
        callBack.invoke(layoutBinding.edtInputNewGroup.text.toString())
        dialog.dismiss()
    }
    dialog.show()
    return dialog
}

/**
 * Shared tag for every picker shown through FragmentManager here; finding a fragment under it
 * means a picker is already open.
 */
const val DIALOG_TAG_DATE_PICKER = "DIALOG_TAG_DATE_PICKER"
fun FragmentManager.showDatePickerDialog(
        initialDate: Date,
        dates: List<Date>,
        onDatePick: (Date) -> Unit
) {
    // Returns early when any picker already holds the tag, so repeated taps cannot stack two
    // pickers.
    if (findFragmentByTag(DIALOG_TAG_DATE_PICKER) != null) {
        return
    }
    val dialog = DialogCalenderTradeTicket.newCustomInstance(
            initialDate,
            dates,
            onDatePick
    )
    dialog.isCancelable = true
    dialog.show(this, DIALOG_TAG_DATE_PICKER)
}

fun FragmentManager.showBirthdayPickerDialog(
        initialDate: Date,
        onDatePick: (Date) -> Unit
) {
    if (findFragmentByTag(DIALOG_TAG_DATE_PICKER) != null) {
        return
    }
    // Same guard and tag as showDatePickerDialog, using the birthday variant of
    // DialogCalenderTradeTicket.
    val dialog = DialogCalenderTradeTicket.newBirthdayInstance(
            initialDate,
            onDatePick
    )
    dialog.isCancelable = true
    dialog.show(this, DIALOG_TAG_DATE_PICKER)

}


fun FragmentManager.showMaterialDatePicker(
        initialDate: Date,
        context: Context,
        onDatePick: (Date) -> Unit) {
    if (findFragmentByTag(DIALOG_TAG_DATE_PICKER) != null) {
        return
    }
    // The picker runs with an English (UK) locale; the previous default is restored when it closes
    val defaultLocale = Locale.getDefault()
    // The default locale is switched to English with the UK country, and the resources
    // configuration is updated to it, before the picker is built.
    val customLocal = Locale(Locale.ENGLISH.language, Locale.UK.country)
    Locale.setDefault(customLocal)
    context.resources.configuration.setLocale(customLocal)

    // The validator allows only dates up to the present moment, so future days cannot be chosen.
    val constraintsBuilder =
            CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointBackward.now())

    // Text input mode opens the picker on the typed-date field, with initialDate preselected from
    // its epoch milliseconds.
    val materialDatePicker =
            MaterialDatePicker.Builder.datePicker()
                    .setTheme(R.style.CustomMaterialCalendar)
                    .setTitleText(R.string.birthdayHint)
                    .setSelection(initialDate.time)
                    .setCalendarConstraints(constraintsBuilder.build())
                    .setInputMode(MaterialDatePicker.INPUT_MODE_TEXT)
                    .build()
    // The previous default locale is restored on each of positive, negative and dismiss, so
    // whichever way the picker closes the change does not outlive it.
    materialDatePicker.addOnPositiveButtonClickListener {
        onDatePick.invoke(Date(it))
        Locale.setDefault(defaultLocale)
    }
    materialDatePicker.addOnNegativeButtonClickListener{
        Locale.setDefault(defaultLocale)
    }
    materialDatePicker.addOnDismissListener{
        Locale.setDefault(defaultLocale)
    }
    materialDatePicker.show(this, DIALOG_TAG_DATE_PICKER)
}

/**
 * Shows a holo-style spinner date picker starting at initialDate, with dates after the current
 * moment blocked.
 */
fun Context.showDatePickerSpinner(initialDate: Date, onDatePickListener: (Date) -> Unit) {
    val date = Calendar.getInstance()
    val newDate = Calendar.getInstance()

    date.time = initialDate
    val dialog = DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, { _, year, month, dayOfMonth ->
        newDate.set(year, month, dayOfMonth)
        val pickedDate = newDate.time
        onDatePickListener.invoke(pickedDate)
    }, date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH])
    // The title is the current date formatted like "Monday, Jan 1, 2024", since newDate has not
    // yet been changed at this point.
    dialog.setTitle(newDate.time.formatDateStr("EEEE, MMM d, yyyy"))
    // The dialog itself is passed as the click listener; DatePickerDialog's own handler then
    // reports the date to the listener given above.
    dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, this.getString(R.string.doneLabel), dialog)
    // A null label for the negative button leaves it hidden, so only Done and outside or back
    // dismissal remain.
    dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, null, dialog)
    dialog.datePicker.maxDate = Date().time
    dialog.show()
}

/**
 * Clears the same two states that showAlertDialog's dismiss listener clears, so the next alert can
 * be shown.
 */
fun resetAlertDialogFlag() {
    setValid(false)
    isShowingAlertDialog = false
}

/**
 * Shows a disclaimer alert with an optional title, button text and cancel button; cancel only
 * dismisses and OK calls back after dismissing. The receiver must be an Activity.
 */
fun Context.showAlertDialogDisclaimer(mess: String,
                                        buttonText: String? = null,
                                        isShowNegativeBtn: Boolean = false,
                                        title : String? = null,
                                        callBack: (() -> Unit)? = null){
    val dialog = Dialog(this)
    val layoutBinding = DialogDisclaimerBinding.inflate((this as Activity).layoutInflater)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    title?.also {
        layoutBinding.tvTitleAlert.text = title
    }
    layoutBinding.tvMessageAlert.text = mess
    buttonText?.also {
        layoutBinding.btnOkDialog.text = buttonText
    }
    layoutBinding.btnOkDialog.setOnClickListener {
        dialog.dismiss()
        callBack?.invoke()
    }
    if (isShowNegativeBtn){
        layoutBinding.btnCancelDialog.setOnClickListener {
            dialog.dismiss()
        }
        layoutBinding.btnCancelDialog.visibility = View.VISIBLE
    }
    dialog.setContentView(layoutBinding.root)
    dialog.show()
}

/**
 * Both note areas are hidden and the positive button is relabelled as submit; callBack runs after
 * dismissal.
 */
fun Context.dialogConfirmFuturesFx(msg: String, callBack: (() -> Unit)) : Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogConfirmDataBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    layoutBinding.tvTitleDialog.text = getString(R.string.app_name)
    layoutBinding.tvMessage.text = msg

    layoutBinding.tvFirstNote.visibility = View.GONE
    layoutBinding.llSecondNote.visibility = View.GONE

    layoutBinding.btnNegative.setOnClickListener {
        dialog.dismiss()
    }

    layoutBinding.btnPositive.also {
        it.text = it.context.getString(R.string.submitLabel)
        it.setOnClickListener {
            dialog.dismiss()
            callBack.invoke()
        }
    }


    dialog.show()
    return dialog
}

/**
 * Shows a contest's event code with copy and link actions; it can only be closed through the close
 * button.
 */
fun Context.showEventCodeDialog(contest: ContestData): Dialog {
    val dialog = Dialog(this, R.style.CustomWidthDialogStyle)
    val layoutBinding = DialogEventCodeBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    layoutBinding.btnClose.setOnClickListener {
        dialog.dismiss()
    }

    // The code is trimmed both for display and for the clipboard, so both show the same text.
    layoutBinding.tvCode.text = contest.eventCode.trim()

    layoutBinding.btnCopy.setOnClickListener {
        copyToClipboard(contest.eventCode.trim())
        Toast.makeText(this, R.string.eventCodeCopied, Toast.LENGTH_SHORT).show()
    }

    // The guide line is built from plain text, a space, a white clickable link that opens the
    // browser, another space and closing text.
    layoutBinding.tvGuide.setLinkSpanText(
            SpannableStringBuilder()
            .append(getString(R.string.event_guide_1))
            .appendSpace()
            .withClickLinkSpanWhite(this, getString(R.string.event_guide_2)) {
                openBrowser("https://bit.ly/3tIV8Eq")
            }.appendSpace()
            .append(getString(R.string.event_guide_3)))

    layoutBinding.tvLinkBottom.setLinkSpanText(
            SpannableStringBuilder()
                    .withClickLinkSpanWhite(this, getString(R.string.event_link_bottom)) {
                        openBrowser("https://www.broker.example/event-hunt/?utm_medium=landing_page_view&utm_source=app&utm_campaign=event-hunt-hiddenicon")
                    })

    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
    return dialog
}

/**
 * Shows a long snackbar whose built-in text is empty; the inflated toast layout holding msg is
 * added to the snackbar's view instead.
 */
fun showSnackBar(layoutInflater: LayoutInflater, msg: String, view: View) {
    val snackBar: Snackbar = Snackbar.make(view,
            "",
            Snackbar.LENGTH_LONG)

    val layoutSnackBar: View = layoutInflater.inflate(R.layout.layout_toast_trade, null)
    layoutSnackBar.findViewById<TextView>(R.id.tvToastText).text = msg

    val snackBarSize = snackBar.view as? ViewGroup
    snackBarSize?.apply {
        this.setBackgroundColor(Color.TRANSPARENT)
        // The background is cleared and 100 px of padding is added on each side, so only the
        // inflated layout's own styling shows.
        this.setPadding(100, 0, 100, 0)
        this.addView(layoutSnackBar)
    }

    snackBar.show()
}

/**
 * Same approach as showSnackBar, but the inflated view must be a TextView to receive msg, and the
 * snackbar is resized and restyled.
 */
fun showSnackBarTrade(layoutInflater: LayoutInflater, msg: String, view: View) {
    val snackBar: Snackbar = Snackbar.make(view,
            "",
            Snackbar.LENGTH_LONG)

    val layoutSnackBar = (layoutInflater.inflate(R.layout.layout_toast_trade_screen, null) as? TextView)?.also {
        it.text = msg
    }

    val yourSnackBarsParent = snackBar.view as? ViewGroup
    yourSnackBarsParent?.also {
        // The snackbar view's layout params are treated as FrameLayout params, so the bar wraps
        // its content and sits at the bottom centre.
        val params = it.layoutParams as FrameLayout.LayoutParams
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        it.setBackgroundResource(R.drawable.bg_border_toast)
        it.addView(layoutSnackBar)
    }

    snackBar.show()
}

/**
 * Non-cancellable single-button dialog; callBackPositive runs before the dialog is dismissed, and
 * a null title or message leaves the view empty.
 */
fun Context.showDialogBuyAmountGreater(title: String?, mess: String?, callBackPositive: (() -> Unit)? = null): Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogBuyAmountGreaterBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    layoutBinding.tvTitle.text = title

    layoutBinding.tvContent.text = mess

    layoutBinding.btnConfirm.setOnClickListener {
        callBackPositive?.invoke()
        dialog.dismiss()
    }

    dialog.setCancelable(false)
    dialog.show()
    return dialog
}

/**
 * Shows a fixed reward message with two ways to close it. The receiver must be an Activity.
 */
fun Context.showRewardCompletedMission(): Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogCompletedMisionsBinding.inflate((this as Activity).layoutInflater)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    layoutBinding.tvContentTop.text = getString(R.string.youHaveJustEarned)
    layoutBinding.tvValueCoin.text = "1000"
    layoutBinding.tvContentEnd.text = getString(R.string.coinsForSignUp)
    layoutBinding.ivClose.setOnClickListener {
        dialog.dismiss()
    }
    layoutBinding.tvOkButton.setOnClickListener {
        dialog.dismiss()
    }
    dialog.setCancelable(false)
    // On Android, allowing cancel on outside touch also turns cancelling back on, so after this
    // call the back key closes the dialog as well.
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
    dialog.setContentView(layoutBinding.root)
    return dialog
}

/**
 * OK only dismisses; the update-info button dismisses and then runs updateInfoButton. The receiver
 * must be an Activity.
 */
fun Context.showDialogInvalidPaymentType(msg: String?, updateInfoButton: (() -> Unit)? = null): Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogInvalidPaymentTypeBinding.inflate((this as Activity).layoutInflater)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    layoutBinding.tvMessage.text = msg

    layoutBinding.btnOk.setOnClickListener {
        dialog.dismiss()
    }

    layoutBinding.btnUpdateInfo.setOnClickListener {
        dialog.dismiss()
        updateInfoButton?.invoke()
    }

    dialog.setContentView(layoutBinding.root)
    dialog.show()
    return dialog
}

/**
 * Shows a titled message with two buttons, each of which dismisses and then runs its own optional
 * callback; null titles and button texts keep the layout's defaults. The receiver must be an
 * Activity.
 */
fun Context.showCommonDialog(title : String? = null,
                             message: String,
                             textFirstButton: String? = null,
                             textSecondButton: String? = null,
                             onClickFirstButton:(() -> Unit)? = null,
                             onClickSecondButton:(() -> Unit)? = null,
                             ): Dialog {
    val dialog = Dialog(this)
    val layoutBinding: DialogCommonBinding = DialogCommonBinding.inflate((this as Activity).layoutInflater)

    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    title?.let {
        layoutBinding.tvTitleDialog.text = it
    }
    // message
    layoutBinding.tvMessage.text = message


    // text button
    textFirstButton?.let {
        layoutBinding.btnFirst.text = it
    }

    textSecondButton?.let {
        layoutBinding.btnSecond.text = it
    }

    // first Button
    layoutBinding.btnFirst.setOnClickListener {
        dialog.dismiss()
        onClickFirstButton?.invoke()
    }

    // second Button
    layoutBinding.btnSecond.setOnClickListener {
        dialog.dismiss()
        onClickSecondButton?.invoke()
    }


    dialog.setCanceledOnTouchOutside(true)
    // Cancelling by back key or outside touch only closes the dialog and runs neither button
    // callback.
    dialog.setOnCancelListener {
        dialog.dismiss()
    }
    dialog.show()
    return dialog
}

/**
 * Title and message come from string resources and default to the cancel-request texts; confirm
 * dismisses and then passes the password field text to callBack.
 */
fun Context.showCommonConfirmWithPasswordDialog(passwordRequire: Boolean?, title: Int = R.string.cancelRequestLabel, content: Int = R.string.confirmCancelRequestFundHistoryLabel, callBack: ((String) -> Unit)? = null): Dialog {
    val dialog = Dialog(this)
    val layoutBinding = DialogConfirmWithPasswordBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(layoutBinding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    layoutBinding.tvTitle.setText(title)
    layoutBinding.tvMessageAlert.setText(content)


    // The password field is shown only when passwordRequire is true; callBack still receives its
    // text, which is "" when it stayed hidden.
    layoutBinding.edtPassword.visibility = if (passwordRequire == true) View.VISIBLE else View.GONE

    layoutBinding.btConfirm.setOnClickListener {
        dialog.dismiss()
        callBack?.invoke(layoutBinding.edtPassword.text.toString())
    }
    layoutBinding.btCancel.setOnClickListener {
        dialog.dismiss()

    }
    layoutBinding.edtPassword.setSwitchPasswordDialog()
    dialog.show()

    return dialog
}
