package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.typeaccount.srs

import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.SRSPdfViewerScreen

/**
 * The SRS deposit form download of an approved robo account is the SRS form viewer.
 */
typealias SRSFormDownloadApprovedAccountScreen = SRSPdfViewerScreen
