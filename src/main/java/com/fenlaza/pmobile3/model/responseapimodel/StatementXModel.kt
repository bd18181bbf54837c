package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One statement file; it travels to the PDF viewer in its arguments. */
@Parcelize
data class StatementXModel(
    val displayName: String? = null,
    val fileName: String? = null,
    val filePath: String? = null,
    val accountNo: String? = null
) : Parcelable
