/*
 * Displays a PDF statement fetched through StatementViewModel and lets the user save it once.
 * navigateFrom packs the account number and StatementXModel into arguments, onCreate unpacks them,
 * and loadData asks the view model for the file when both are present. The view model's
 * mDownloadFileLiveData drives both the rendering and the download button's enabled state. The
 * button saves the bytes through MainActivity's file-creation flow, and after a successful save
 * isDownloaded keeps it disabled. onResume marks the page as sensitive for BaseFragment.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.estatement.dailymonthlytab

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.databinding.FragmentPdfViewerBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.responseapimodel.StatementXModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.estatement.StatementViewModel
import timber.log.Timber

class PdfViewerScreen : BaseFragment() {

    /**
     * Set only in the save callback and never reset, so later LiveData emissions cannot re-enable
     * the download button.
     */
    private var isDownloaded: Boolean = false
    private val mEStatementViewModel: StatementViewModel by viewModels()
    private var mAccountNo: String = ""
    private var mStatement: StatementXModel? = null
    var mBinding: FragmentPdfViewerBinding? = null
    var dialogGlobal: Dialog? = null

    companion object {
        private const val ARG_ACCOUNT_NO = "ARG_ACCOUNT_NO"
        private const val ARG_STATEMENT = "ARG_STATEMENT"
        private const val TYPE_PDF = "application/pdf" //PDF MIME type

        fun navigateFrom(
            fragment: Fragment,
            accountNo: String?,
            statement: StatementXModel
        ) {
            // A null accountNo is read back as "" by getString with a default, so onLoadInitial
            // then skips the download.
            val bundle = bundleOf(
                ARG_ACCOUNT_NO to accountNo,
                ARG_STATEMENT to statement
            )
            fragment.findNavController()
                .navigateWithAnim(R.id.pdfViewerScreen, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mAccountNo = it.getString(ARG_ACCOUNT_NO, "")
            mStatement = it.getParcelable(ARG_STATEMENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPdfViewerBinding.inflate(inflater, container, false)

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        initObserver()
    }

    /**
     * The download is requested from loadData, not onViewCreated; onLoadInitial guards against a
     * missing context or arguments whenever BaseFragment calls it.
     */
    override fun loadData() {
        super.loadData()
        onLoadInitial()
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
    }

    override fun onDestroyView() {
        // The binding is cleared before super, and every later use goes through null-safe calls.
        mBinding = null
        super.onDestroyView()
    }

    private fun setupToolbar() {
        mBinding?.apply {
            tvToolbarTitle.visibility = View.VISIBLE
            tvToolbarTitle.text = mStatement?.displayName

            btnBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            btnDownload.visibility = View.VISIBLE
            // Stays disabled until the observer receives non-null data.
            btnDownload.isEnabled = false
            btnDownload.setOnClickListener {
                downloadPdf()
            }
        }
    }

    private fun initObserver() {
        mEStatementViewModel.mDownloadFileLiveData.observe(viewLifecycleOwner) {
            // Example: bytes arrive and nothing has been saved yet, so the button is enabled; a
            // null emission disables it, and loadPdfView returns without clearing the PDF already
            // shown.
            mBinding?.btnDownload?.isEnabled = it != null && isDownloaded.not()
            loadPdfView(it)
        }
    }

    private fun onLoadInitial() {
        val ctx = context ?: return
        // A blank account or a missing statement sends no request, so the button stays disabled.
        if (mAccountNo.isBlank()) return
        val statement = mStatement ?: return
        mEStatementViewModel.getStatementDownload(ctx, mAccountNo, statement)
    }

    private fun loadPdfView(pdfData: ByteArray?) {
        if (pdfData == null) return
        // Renders the whole document from memory; load and page errors are only logged through
        // Timber.
        mBinding?.pdfViewer?.fromBytes(pdfData)
            ?.enableSwipe(true)
            ?.swipeHorizontal(false)
            ?.enableDoubletap(true)
            ?.defaultPage(0)
            ?.onError { e -> Timber.e(e) }
            ?.onPageError { _, e -> Timber.e(e) }
            ?.enableAnnotationRendering(true)
            ?.password(null)
            ?.scrollHandle(null)
            ?.enableAntialiasing(true)
            ?.spacing(8)
            ?.load()
    }

    private fun downloadPdf() {
        val activity = activity as? MainActivity ?: return

        // Saves exactly the bytes currently held by the LiveData; with none loaded the click does
        // nothing.
        val pdfData = mEStatementViewModel.mDownloadFileLiveData.value ?: return

        // Registered before createAndSaveFile, so the callback is already in place when the
        // activity hands back the chosen target.
        activity.setCallbackSaveFile {
            mEStatementViewModel.saveDataToFile(
                activity, pdfData,
                it
            ) {
                // Saved once; the download button stays disabled afterwards
                isDownloaded = true
                mBinding?.btnDownload?.isEnabled = false
            }
        }
        // Falls back to the current time in milliseconds as the name when the statement has no
        // fileName.
        val fileName = mStatement?.fileName ?: System.currentTimeMillis().toString()
        activity.createAndSaveFile(fileName, TYPE_PDF)
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }
}
