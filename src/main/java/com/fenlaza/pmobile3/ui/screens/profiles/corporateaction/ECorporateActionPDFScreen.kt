/*
 * Shows a PDF whose content is a Base64 string kept in PrefUtil, not a downloaded file. loadData
 * decodes that string on the IO dispatcher and hands the stream to the viewer on the main thread.
 * saveFile writes the same string to the chosen URI. The back button only posts a fragment result,
 * so whoever listens for KEY_BACK_SCREEN_CA carries out the navigation.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.corporateaction

import android.net.Uri
import android.util.Base64
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.local.KEY_BACK_SCREEN_CA
import com.fenlaza.pmobile3.local.KEY_BODY_PDF_CA
import com.fenlaza.pmobile3.local.KEY_FILE_NAME_PDF_CA
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.PdfViewerScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.ByteArrayInputStream

class ECorporateActionPDFScreen : PdfViewerScreen(), View.OnClickListener {

    companion object {
        const val FILE_NAME = "FILE_NAME"
    }

    override fun saveFile(uri: Uri?) {
        // The stored Base64 body is written, not a download.
        mViewModel.writeFileBase64OnInternalStorage(
            context,
            uri,
            linkPdf()
        )
    }

    override fun loadData() {
        // Decoding runs off the main thread, and only the viewer call switches to Main, because
        // views must be touched there.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A malformed body makes decode throw. The exception is caught below and logged,
                // and the viewer stays empty.
                val mInputStream = ByteArrayInputStream(Base64.decode(linkPdf(), Base64.DEFAULT))
                withContext(Dispatchers.Main) {
                    mBinding?.pdfViewer?.fromStream(mInputStream)?.load()
                }
            } catch (e: Exception) {
                Timber.d("Download ECorporateActionPDF Fail ${e.message}")
            }
        }
    }

    override fun onClick(v: View?) {
        mBinding?.apply {
            when (v) {
                btnBack -> {
                    // Sends an empty bundle. The screen does not remove itself.
                    activity?.supportFragmentManager?.setFragmentResult(
                        KEY_BACK_SCREEN_CA,
                        bundleOf()
                    )
                }
                btnDownload -> {
                    downLoadPdf()
                }
            }
        }
    }

    override fun nameOfScreen(): String {
        // The title and the file name both read the same key and default to an empty value when
        // the key is unset.
        return PrefUtil.getInstance().getValue(KEY_FILE_NAME_PDF_CA, "")
    }

    override fun nameOfFile(): String {
        return PrefUtil.getInstance().getValue(KEY_FILE_NAME_PDF_CA, "")
    }

    override fun linkPdf(): String {
        // Returns the stored Base64 body, which is used both for rendering and for saving.
        return PrefUtil.getInstance().getValue(KEY_BODY_PDF_CA, "")
    }

    override fun messageSuccess() = getString(R.string.download_pdf_success)

}
