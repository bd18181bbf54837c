/*
 * Shows terms and conditions from a shared address, preferring a native PDF viewer and falling
 * back to the web view. initView picks the path; for PDFs the view model fetches the file.
 * observe() loads the delivered stream into the viewer, or calls loadWithWebView on a viewer
 * exception or a reported fetch error. The address lives in the companion, is set once through
 * setTncUrl and must be set before the view is created.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.databinding.FragmentTermsAndConditionsBinding
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.marketliveprice.TermAndConditionViewModel

class TermsAndConditionsScreen : BaseFragment() {
    private lateinit var mBinding: FragmentTermsAndConditionsBinding

    private val viewModel by viewModels<TermAndConditionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentTermsAndConditionsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        observe()
    }

    private fun observe() {
        // An exception from building or loading the viewer switches to the web view.
        viewModel.fileLive.observe(viewLifecycleOwner) { inputStream ->
            try {
                mBinding.pdfViewer
                    .fromStream(inputStream)
                    .enableDoubletap(true)
                    .load()
            } catch (ignored: Exception) {
                loadWithWebView()
            }
        }

        viewModel.errorLive.observe(viewLifecycleOwner) {
            if (it != null) {
                loadWithWebView()
                // Clearing stops the same error from being delivered again and reloading the web
                // view when a recreated view observes once more.
                viewModel.clearError()
            }
        }
    }

    private fun initView() {
        mBinding.ivTermsAndConditionsBack.setOnClickListener {
            onBackPressed()
        }
        // PDF addresses are fetched as a stream for the PDF viewer; a failed fetch reports through
        // errorLive, which switches to the web view. Any other address goes to the web view.
        if (mBinding.webView.isPDFUrl(TNC_URL)) {
            mBinding.pdfViewer.isVisible = true
            mBinding.webView.isVisible = false
            viewModel.getPdfFile(TNC_URL)
        } else {
            mBinding.pdfViewer.isVisible = false
            mBinding.webView.loadUrl(TNC_URL)
        }
    }

    /**
     * Used by both failure paths; it makes the web view visible again, since the PDF branch of
     * initView hid it.
     */
    private fun loadWithWebView() {
        mBinding.pdfViewer.isVisible = false
        mBinding.webView.isVisible = true
        mBinding.webView.loadPDFUrl(TNC_URL)
    }

    companion object {
        /**
         * Shared by every instance of this screen; initView and loadWithWebView both read it.
         */
        private var TNC_URL = ""

        fun setTncUrl(url: String) {
            // The first non-empty value wins: after setTncUrl("x") and then setTncUrl("y") the
            // address stays "x", while an empty argument leaves it empty so a later call can still
            // set it.
            if (TNC_URL.isEmpty()) TNC_URL = url
        }
    }
}
