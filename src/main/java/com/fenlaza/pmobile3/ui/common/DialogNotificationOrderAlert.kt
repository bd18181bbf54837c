/*
 * Shows a notification's title and message in an AlertDialog with two buttons. The model is read
 * lazily from arguments, while both callbacks live in fields set through setOnCancel and
 * setOnViewDetail. They must therefore be set before a tap, and on a recreated instance they are
 * absent, so taps only close the dialog.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.getParcelableCustom
import com.fenlaza.pmobile3.model.NotificationModel

/**
 * An order alert that arrived while the app is open: its title and message, with "cancel" and
 * "details". Details hands the notification back to the activity to open the order.
 */
class DialogNotificationOrderAlert : BaseDialogFragment() {

    private var onCancel: (() -> Unit)? = null
    private var onViewDetail: ((NotificationModel) -> Unit)? = null

    private val model: NotificationModel? by lazy {
        arguments?.getParcelableCustom<NotificationModel>(KEY_NOTIFICATION)
    }

    fun setOnCancel(onCancel: () -> Unit) {
        this.onCancel = onCancel
    }

    fun setOnViewDetail(onViewDetail: (NotificationModel) -> Unit) {
        this.onViewDetail = onViewDetail
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back and outside taps cannot close it; only the two buttons do.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(model?.title)
            .setMessage(model?.message)
            .setNegativeButton(R.string.cancel) { _, _ ->
                dismissAllowingStateLoss()
                onCancel?.invoke()
            }
            .setPositiveButton(R.string.detailsLabel) { _, _ ->
                dismissAllowingStateLoss()
                // With no model in the arguments, details just closes the dialog.
                model?.let { onViewDetail?.invoke(it) }
            }
            .create()
    }

    /**
     * Every dismiss is routed through the state-loss variant, so closing after the host has saved
     * its state does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_NOTIFICATION = "KEY_NOTIFICATION"

        fun newInstance(model: NotificationModel): DialogNotificationOrderAlert =
            DialogNotificationOrderAlert().apply {
                arguments = bundleOf(KEY_NOTIFICATION to model)
            }
    }
}
