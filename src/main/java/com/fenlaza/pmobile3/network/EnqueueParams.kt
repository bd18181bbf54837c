package com.fenlaza.pmobile3.network

import android.content.Context

/**
 * The options of one enqueueWithLog/enqueueCommunity call, handed on to the response handlers.
 * The defaults are those of enqueueWithLog.
 */
class EnqueueParams(
    val context: Context,
    val isShowDialogProgress: Boolean = true,
    val isShowAlertDialog: Boolean = true,
    val keyLogPerformance: String? = null,
    val isCancelable: Boolean = true,
    val onRecallApi: (() -> Unit)? = null
)
