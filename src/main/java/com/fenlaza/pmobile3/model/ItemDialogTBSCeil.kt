package com.fenlaza.pmobile3.model

/** One row (label and value) of the HK ticket's TBS/ceiling dialog. */
data class ItemDialogTBSCeil(
    val title: String? = null,
    val value: String? = null
)
