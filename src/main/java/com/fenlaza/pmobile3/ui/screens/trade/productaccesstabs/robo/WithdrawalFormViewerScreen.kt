/*
 * Specialises PdfViewerScreen for the withdrawal form, supplying the screen title, file name and
 * success message from string resources plus a fixed PDF URL.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import com.fenlaza.pmobile3.R

class WithdrawalFormViewerScreen : PdfViewerScreen() {

    override fun nameOfScreen(): String = getString(R.string.downloadWithdrawalFormLabel)

    override fun nameOfFile(): String = getString(R.string.withdrawalFormLabel)

    override fun messageSuccess(): String = getString(R.string.downloadFormSuccessLabel)

    override fun linkPdf(): String =
        "https://portal.example/wp-content/uploads/2017/02/Transaction-Form-v01-2015.pdf"
}
