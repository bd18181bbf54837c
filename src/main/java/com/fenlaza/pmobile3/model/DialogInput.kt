package com.fenlaza.pmobile3.model

import android.os.Parcelable
import androidx.annotation.StringRes
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AnomationDialog
import kotlinx.parcelize.Parcelize

/**
 * What CommonDialogFragment shows: a title, a message, the OK button's text and, when
 * cancelMessageId is set, a cancel button. tag names the fragment so that one dialog of a tag
 * shows at a time.
 */
@Parcelize
data class DialogInput(
    val message: String? = null,
    val title: String? = null,
    @StringRes
    val positiveMessageId: Int = R.string.okLabel,
    @StringRes
    val cancelMessageId: Int? = null,
    val isDismissOnOK: Boolean = true,
    val isCancelable: Boolean = true,
    val tag: String? = null,
    val anomationDialog: AnomationDialog? = null
) : Parcelable
