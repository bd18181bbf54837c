/*
 * Base for bottom sheets that open expanded and turn API results into progress and error dialogs.
 * onCreateDialog installs a show listener that expands the sheet, and stretches it to the full
 * window when isFullScreen is set. handleResult drives the shared ProgressDialogApiRequest. On
 * error it passes the ErrorMessage to showErrorDialog, which lets the caller claim it first and
 * then shows a suspended-account, session-expired, retry or plain dialog. handleResultLoadMore
 * does the same for paged Resource values, and ties progress and list resets to the first page.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenlaza.pmobile3.config.ACCOUNT_SUSPEND_CODE
import com.fenlaza.pmobile3.config.SESSION_INVALID_CODE
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.restartApp
import com.fenlaza.pmobile3.extensions.dialog.showCommonDialogFragment
import com.fenlaza.pmobile3.extensions.dialog.showRetryDialog
import com.fenlaza.pmobile3.extensions.loading.isFirstPage
import com.fenlaza.pmobile3.model.DialogInput
import com.fenlaza.pmobile3.network.isExpied
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.network.ussoapi.ErrorMessage
import com.fenlaza.pmobile3.network.ussoapi.Status
import com.fenlaza.pmobile3.network.ussoapi.USSOResource
import com.fenlaza.pmobile3.ui.dialog.SuspendedAccountDialogFragment

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Read only when the sheet is shown, so it must be set before show.
     */
    var isFullScreen = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Sizing runs in the show listener, each time the dialog is shown.
            setOnShowListener {
                setupFullHeight(this)
            }
        }
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let { bottomSheetItem ->
            val behavior = BottomSheetBehavior.from(bottomSheetItem)
            if (isFullScreen) {
                // Zero peek height together with MATCH_PARENT height makes the expanded sheet fill
                // the window.
                behavior.setPeekHeight(0, true)
                bottomSheetItem.layoutParams = bottomSheetItem.layoutParams?.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            // Every sheet opens expanded, full screen or not, instead of resting at its peek
            // height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * onHandleError defaults to returning false, meaning the caller claims no error and the
     * standard dialog is shown.
     */
    fun <T> USSOResource<out T>.handleResult(
        onSuccess: ((T?, String?) -> Unit)? = null,
        onHandleError: ((ErrorMessage?) -> Boolean) = { false },
        onRetry: (() -> Unit)? = null
    ) {

        when (status) {
            Status.LOADING -> {
                showProgress()
            }

            Status.SUCCESS -> {
                dismissProgress()
                onSuccess?.invoke(data, message)
            }

            Status.ERROR -> {
                dismissProgress()
                showErrorDialog(errorMessage, onRetry, onHandleError)
                // Resetting to INIT marks the error as consumed: if the same resource object is
                // handled again, it reaches the INIT branch and no second dialog appears.
                status = Status.INIT
            }

            Status.INIT -> Unit
        }
    }

    private fun showErrorDialog(
        errorMessage: ErrorMessage?,
        onRetry: (() -> Unit)? = null,
        onHandleError: ((ErrorMessage?) -> Boolean) = { false },
    ) {
        // The caller gets the first look, and returning true suppresses the standard dialog.
        // SESSION_INVALID_CODE still passes through to the handling below.
        val isHandledError = onHandleError.invoke(errorMessage)
        if (!isHandledError || errorMessage?.code == SESSION_INVALID_CODE) {
            // Code -10003 shows no dialog.
            if (errorMessage?.code == -10003) {
                return
            }
            // With no host activity there is nowhere to show a dialog, so the error is dropped.
            val supportFragmentManager =
                activity?.supportFragmentManager ?: return

            // Known negative codes pick fixed string resources. -10001 and all other codes prefer
            // the server's message and fall back to a resource when it is null.
            val message: String = when (errorMessage?.code) {
                -10000 -> getString(R.string.noInternetMess)
                -10001 -> errorMessage.message ?: getString(R.string.wrongConnectToServer)
                -10002 -> getString(R.string.wrongLabel)
                else -> errorMessage?.message ?: getString(R.string.wrongLabel)
            }

            // A suspended account gets its own dialog carrying the server message instead of the
            // generic text.
            if (errorMessage?.code == ACCOUNT_SUSPEND_CODE) {
                val dialogFrag = SuspendedAccountDialogFragment
                    .newInstance(errorMessage.message)
                dialogFrag.showDialog()
                return
            }

            if (errorMessage?.code == SESSION_INVALID_CODE) {
                // isExpied is a shared flag: while one session-expired alert is up, later session
                // errors that check it show nothing. The alert's callback clears the flag and
                // restarts the app.
                if (!isExpied) {
                    isExpied = true

                    context?.showAlertDialog(
                        message,
                        isCancelable = false,
                        callBack = {
                            isExpied = false
                            (context as Activity).restartApp()
                        }
                    )
                }
                return
            }
            // When onRetry is given, the dialog offers a retry button that runs it; otherwise a
            // plain message dialog is shown.
            onRetry?.run {
                showRetryDialog(
                    supportFragmentManager,
                    DialogInput(
                        message = message,
                        positiveMessageId = R.string.retryLabel
                    ),
                    onRetry
                )
            } ?: run {
                showCommonDialogFragment(
                    supportFragmentManager,
                    dialogInput = DialogInput(
                        message = message
                    )
                )
            }
        }
    }

    private fun showProgress() {
        context?.let {
            ProgressDialogApiRequest.showProgressDialog(it)
        }
    }

    private fun dismissProgress() {
        // Skipped when the fragment has no context, like showProgress.
        context?.let {
            ProgressDialogApiRequest.dismissProgressDialog()
        }
    }

    //Paging Func
    fun <T> Resource<out T>.handleResultLoadMore(
        isShowLoading: Boolean = true,
        onResetData: () -> Unit,
        onAddMoreData: (T?) -> Unit
    ) {
        // Any state other than loading, success or error falls through every branch and is
        // ignored.
        when {
            this.isLoading() -> {
                // Only first-page loads show the blocking progress, and only when isShowLoading is
                // true.
                if (this.page.isFirstPage() && isShowLoading) {
                    showProgress()
                }
            }

            this.isSuccess() -> {
                // A successful first page clears the old data before appending, so a refresh
                // replaces the list. Later pages only append: the first page calls onResetData and
                // then onAddMoreData(items), while a later page calls onAddMoreData(items) alone.
                if (this.page.isFirstPage()) {
                    dismissProgress()
                    onResetData.invoke()
                }
                onAddMoreData.invoke(this.data())
            }

            this.isError() -> {
                if (this.page.isFirstPage()) {
                    dismissProgress()
                } else {
                    // A failed later page reports null so the caller can end its load-more state.
                    // A failed first page only hides progress and shows no error dialog.
                    onAddMoreData.invoke(null)
                }
            }
        }
    }
}
