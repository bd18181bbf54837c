/*
 * Supplies the title, file name, success message and download address that the PdfViewerScreen
 * base class uses to show the SRS deposit form.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import com.fenlaza.pmobile3.R

class SRSPdfViewerScreen:PdfViewerScreen() {
    override fun nameOfScreen() = getString(R.string.downloadDepositFormLabel)

    override fun nameOfFile() = getString(R.string.depositFormLabel)

    override fun messageSuccess() = getString(R.string.downloadFormSuccessLabel)

    override fun linkPdf() = "https://forms.example/uploads/transaction-form-srs.pdf"
}
