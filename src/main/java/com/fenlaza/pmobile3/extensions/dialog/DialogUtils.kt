/*
 * Builds and shows one-off Dialog instances from a Context receiver. Each function inflates a
 * view-binding layout, fills its texts, wires its buttons and calls show(); most then return the
 * Dialog. Every button listener dismisses the dialog first and only then runs the caller's
 * callback, so the callback runs with the dialog already closed. Most variants cast the receiver
 * to Activity to get its layoutInflater, while showDialogConfirmOrCancelData and showDialogSuccess
 * use LayoutInflater.from and accept any Context. The date-of-birth picker keeps the chosen date
 * as formatted text in a label and hands that text back on confirm.
 */
package com.fenlaza.pmobile3.extensions.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DialogConfirmCommonBinding
import com.fenlaza.pmobile3.databinding.DialogConfirmDataBinding
import com.fenlaza.pmobile3.databinding.DialogNoteCommonBinding
import com.fenlaza.pmobile3.databinding.DialogSuccessBinding
import com.fenlaza.pmobile3.databinding.DialogWheelDatePickerBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.loadByHtml
import com.fenlaza.pmobile3.utils.wheelpicker.view.WheelDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Show dialog with two button
 */
fun Context.showDialogConfirmOrCancelData(
    title: String,
    msg: String,
    callBack: () -> Unit
): Dialog {
    val dialog = Dialog(this)
    // Inflating through LayoutInflater.from works for any Context, so this variant does not need
    // an Activity receiver.
    val binding: DialogConfirmDataBinding =
        DialogConfirmDataBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    // A transparent window background removes the default dialog window background, so only the
    // inflated layout is drawn.
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    binding.tvMessage.text = msg
    binding.tvTitleDialog.text = title
    // The negative button only closes the dialog; this variant offers no callback for it.
    binding.btnNegative.setOnClickListener {
        dialog.dismiss()
    }
    binding.btnPositive.setOnClickListener {
        // Dismissing before the callback means a callback that opens another dialog or navigates
        // does not find this one still on screen.
        dialog.dismiss()
        callBack()
    }
    dialog.show()
    return dialog
}

/**
 * Dialog show message with two option
 */
fun Context.showDialogCommonTwoOption(
    title: String,
    content: String,
    stringNegative: String,
    stringPositive: String,
    textColor: Int? = null,
    isHomeScreen: Boolean = false,
    callBackNegative: (() -> Unit)? = null,
    callBackPositive: (() -> Unit)? = null
): Dialog {
    val dialog = Dialog(this)
    val binding: DialogConfirmDataBinding =
        DialogConfirmDataBinding.inflate((this as Activity).layoutInflater)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    // textColor is a color resource id resolved through ContextCompat; null keeps the message
    // color from the layout.
    textColor?.let {
        binding.tvMessage.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                textColor
            )
        )
    }
    // isHomeScreen only swaps the negative button's typeface; the positive button keeps its layout
    // font.
    if (isHomeScreen) {
        val font = ResourcesCompat.getFont(
            binding.root.context,
            R.font.d_din_pro_medium
        )
        binding.btnNegative.typeface = font
    }
    // Empty strings collapse their views: a title of "" gives GONE, so the dialog shows only the
    // message and the buttons.
    binding.tvTitleDialog.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    binding.tvTitleDialog.text = title
    binding.tvMessage.text = content
    binding.tvMessage.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
    binding.btnNegative.text = stringNegative
    binding.btnPositive.text = stringPositive
    binding.btnNegative.setOnClickListener {
        dialog.dismiss()
        callBackNegative?.invoke()
    }
    binding.btnPositive.setOnClickListener {
        dialog.dismiss()
        callBackPositive?.invoke()
    }
    // Outside taps are ignored, but the dialog stays cancelable by Back, which closes it without
    // running either callback.
    dialog.setCanceledOnTouchOutside(false)
    dialog.setContentView(binding.root)
    dialog.show()

    return dialog
}

/**
 * Dialog show message with two option and format text by HTML
 */
fun Context.showDialogCommonTwoOptionScreener(
    title: String,
    content: String,
    stringNegative: String,
    stringPositive: String,
    textColor: Int? = null,
    callBackNegative: (() -> Unit)? = null,
    callBackPositive: (() -> Unit)? = null
) {
    val dialog = Dialog(this)
    val binding: DialogConfirmDataBinding =
        DialogConfirmDataBinding.inflate((this as Activity).layoutInflater)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    textColor?.let {
        binding.tvMessage.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                textColor
            )
        )
    }
    binding.tvTitleDialog.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    binding.tvTitleDialog.text = title
    // The message goes through loadByHtml, while the visibility check on the next line still tests
    // the raw content string.
    binding.tvMessage.text = loadByHtml(content)
    binding.tvMessage.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
    binding.btnNegative.text = stringNegative
    binding.btnPositive.text = stringPositive
    binding.btnNegative.setOnClickListener {
        dialog.dismiss()
        callBackNegative?.invoke()
    }
    binding.btnPositive.setOnClickListener {
        dialog.dismiss()
        callBackPositive?.invoke()
    }
    dialog.setCanceledOnTouchOutside(false)
    dialog.setContentView(binding.root)
    // No Dialog is returned, so a caller cannot dismiss this one itself; it closes through its
    // buttons or Back.
    dialog.show()

}

/**
 * Same flow as showDialogCommonTwoOption, but it applies the CustomDialog window animation style,
 * has no home-screen font option, and returns the dialog.
 */
fun Context.showDialogCommonTwoOptionWritePost(
    title: String,
    content: String,
    stringNegative: String,
    stringPositive: String,
    textColor: Int? = null,
    callBackNegative: (() -> Unit)? = null,
    callBackPositive: (() -> Unit)? = null
): Dialog {
    val dialog = Dialog(this)
    val binding: DialogConfirmDataBinding =
        DialogConfirmDataBinding.inflate((this as Activity).layoutInflater)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.window?.attributes?.windowAnimations = R.style.CustomDialog

    textColor?.let {
        binding.tvMessage.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                textColor
            )
        )
    }

    binding.tvTitleDialog.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    binding.tvTitleDialog.text = title
    binding.tvMessage.text = content
    binding.tvMessage.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
    binding.btnNegative.text = stringNegative
    binding.btnPositive.text = stringPositive
    binding.btnNegative.setOnClickListener {
        dialog.dismiss()
        callBackNegative?.invoke()
    }
    binding.btnPositive.setOnClickListener {
        dialog.dismiss()
        callBackPositive?.invoke()
    }
    dialog.setCanceledOnTouchOutside(false)
    dialog.setContentView(binding.root)
    dialog.show()

    return dialog
}

/**
 * Dialog confirm common
 */
fun Context.showDialogConfirmCommon(
    content: String,
    negativeString: String,
    positiveTitle: String,
    callBack: () -> Unit
) {
    // This variant never calls setCanceledOnTouchOutside, so outside taps follow the Dialog's
    // default, and any cancel path skips callBack.
    val dialog = Dialog(this)
    val binding: DialogConfirmCommonBinding =
        DialogConfirmCommonBinding.inflate((this as Activity).layoutInflater)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    binding.tvContent.text = content
    binding.btnPositive.text = positiveTitle
    binding.btnNegative.text = negativeString
    binding.btnNegative.setOnClickListener {
        dialog.dismiss()
    }
    binding.btnPositive.setOnClickListener {
        dialog.dismiss()
        callBack()
    }
    dialog.setContentView(binding.root)
    dialog.show()
}

/**
 * Single-action notice dialog: tapping tvAction closes it and then runs the optional callback.
 */
fun Context.showDialogNoteCommon(
    title: String,
    content: String,
    stringAction: String? = null,
    alignText: Int? = null,
    callBack: (() -> Unit)? = null
): Dialog {
    val dialog = Dialog(this)
    val binding: DialogNoteCommonBinding =
        DialogNoteCommonBinding.inflate((this as Activity).layoutInflater)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
    dialog.setCanceledOnTouchOutside(false)
    binding.tvTitleDialog.text = title
    binding.tvMessage.text = content
    // alignText takes a View text-alignment constant; null keeps the layout's alignment.
    alignText?.let { binding.tvMessage.textAlignment = alignText }
    // A null stringAction keeps the action text defined in the layout.
    stringAction?.let { binding.tvAction.text = stringAction }
    binding.tvAction.setOnClickListener {
        dialog.dismiss()
        callBack?.invoke()
    }
    dialog.setContentView(binding.root)
    dialog.show()

    return dialog
}

fun Context.showDialogSelectDateOfBirth(
    dob: String,
    callBackConfirm: ((String) -> Unit)? = null
): Dialog {
    // The same formatter later parses dob, so dob must use this pattern in the device's default
    // locale: a two-digit day, that locale's short month name and a four-digit year.
    val fmt = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    val dialog: Dialog = Dialog(this)
    val binding: DialogWheelDatePickerBinding =
        DialogWheelDatePickerBinding.inflate((this as Activity).layoutInflater)

    // Earliest selectable date: January 1st, 150 years ago
    val maxDate: Calendar = Calendar.getInstance()
    // Calendar months are zero-based, so 0 is January, and hours and minutes keep the current time
    // of day. With current year Y, the lower bound becomes January 1 of Y - 150.
    maxDate.set(
        maxDate.get(Calendar.YEAR) - 150,
        0,
        1
    )
    binding.wdpSelectDate.minDate = maxDate.timeInMillis
    // The upper bound is the current moment, so future dates cannot be picked.
    binding.wdpSelectDate.maxDate = Calendar.getInstance().timeInMillis

    // The label starts with dob when one is given, otherwise with today's date formatted by fmt.
    binding.tvSelectDate.text =
        if (dob.isNotNullOrEmpty()) dob else fmt.format(Calendar.getInstance().time)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    if (dob.isNotNullOrEmpty()) {
        // parse throws ParseException when dob does not match fmt. An empty dob skips this, so no
        // wheel date is set here.
        binding.wdpSelectDate.date = fmt.parse(
            dob
        )!!.time
    }
    binding.wdpSelectDate.setDataSelectListener(object : WheelDatePicker.DataSelectListener {
        override fun onDateSelected(timeInMillis: Long, day: Int, month: Int, year: Int) {
            // Each wheel change rewrites the label. The label, not the wheel, supplies the value
            // returned on confirm.
            binding.tvSelectDate.text = fmt.format(Date(timeInMillis))
        }
    })
    binding.btnCancel.setOnClickListener {
        dialog.dismiss()
    }
    binding.btnConfirm.setOnClickListener {
        dialog.dismiss()
        // If the wheel was never moved, this passes back dob unchanged, or today's formatted date.
        callBackConfirm?.invoke(binding.tvSelectDate.text.toString())
    }
    dialog.setCanceledOnTouchOutside(false)
    dialog.setContentView(binding.root)
    dialog.show()

    return dialog

}

fun Context.showDialogSuccess(
    title: String,
    stringPositive: String,
    callBack: () -> Unit
): Dialog {
    val dialog = Dialog(this)
    val binding: DialogSuccessBinding =
        DialogSuccessBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    binding.tvTitleDialog.text = title
    binding.btnPositive.text = stringPositive
    binding.btnPositive.setOnClickListener {
        dialog.dismiss()
        callBack()
    }
    dialog.setCanceledOnTouchOutside(false)
    // With outside taps and Back both disabled, the positive button is the only user path to close
    // the dialog, and that path always runs callBack.
    dialog.setCancelable(false)
    dialog.show()
    return dialog
}
