/*
 * Base screen that shows a PDF fetched from a URL and lets the user save that PDF to a file they
 * pick. Subclasses supply the suggested file name, the URL, the toolbar title and the success
 * text. Download checks the network, registers a save callback on MainActivity and asks it to
 * create a file; the chosen Uri comes back through that callback to saveFile, which hands it to
 * the view model. The view model's isLoading then drives the activity's progress indicator and,
 * once it turns false, a success toast or an error dialog.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.databinding.FragmentPdfSrsViewerBinding
import com.fenlaza.pmobile3.extensions.dialog.showCommonDialogFragment
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.model.DialogInput
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.trade.PdfDownloadViewModel
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PdfViewerScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so no view is kept after it is destroyed,
     * which is why every access goes through ?.
     */
    protected var mBinding: FragmentPdfSrsViewerBinding? = null

    protected val mViewModel: PdfDownloadViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: MainActivity? = activity as? MainActivity
        // The callback is registered here at creation and again in downLoadPdf just before the
        // file picker opens.
        activity?.setCallbackSaveFile { saveFile(it) }
    }

    /**
     * Writes the PDF to the file the user picked. Open for subclasses whose PDF is not at a URL.
     */
    protected open fun saveFile(uri: Uri?) {
        mViewModel.downloadFileFromServer(context, uri, linkPdf())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPdfSrsViewerBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initObserve()
    }

    private fun initObserve() {
        mViewModel.isLoading.observe(viewLifecycleOwner) {
            val activity: MainActivity? = activity as? MainActivity
            if (it) {
                activity?.showProgress()
            } else {
                activity?.dismissProgress()

                // When loading ends, a null messageError is treated as success; any non-null
                // message is shown in a dialog instead of the toast.
                if (mViewModel.messageError == null) {
                    this@PdfViewerScreen.activity?.let { fragmentActivity ->
                        showCustomToast(
                            fragmentActivity,
                            messageSuccess()
                        )
                    }
                } else {
                    mViewModel.messageError?.let { message ->
                        showCommonDialogFragment(
                            parentFragmentManager,
                            dialogInput = DialogInput(message = message)
                        )
                    }
                }
            }
        }
    }

    override fun loadData() {
        // URL.openStream does network I/O, so it runs on IO and only the viewer call switches to
        // Main; if the view was destroyed meanwhile, mBinding is null and nothing loads.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val inputStream = URL(linkPdf()).openStream()
                withContext(Dispatchers.Main) {
                    mBinding?.pdfViewer?.fromStream(inputStream)?.load()
                }
            } catch (e: Exception) {
                // A PDF that cannot be loaded is ignored
            }
        }
    }

    protected open fun initView() {
        mBinding?.tvToolbarTitle?.text = nameOfScreen()
    }

    private fun initListener() {
        mBinding?.apply {
            btnBack.setOnClickListener(this@PdfViewerScreen)
            btnDownload.setOnClickListener(this@PdfViewerScreen)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        mBinding?.apply {
            // v is compared with the binding's buttons, so only back and download are handled
            // here; other clicks reach only super.onClick.
            when (v) {
                btnBack -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                btnDownload -> {
                    downLoadPdf()
                }
            }
        }
    }

    protected fun downLoadPdf() {
        // Checked before any file is created, so when offline the picker never opens and only the
        // no-internet dialog shows.
        if (!AppApplication.instance.isNetworkAvailable()) {
            showCommonDialogFragment(
                parentFragmentManager,
                dialogInput = DialogInput(
                    message = getString(R.string.noInternetMess)
                )
            )
            return
        }
        val activity: MainActivity? = activity as? MainActivity
        activity?.setCallbackSaveFile { saveFile(it) }
        // The Uri the user picks for this PDF-typed file comes back through the callback set on
        // the line above, into saveFile.
        activity?.createAndSaveFile(nameOfFile(), "application/pdf")
    }

    /**
     * linkPdf is used both to display the PDF and to download it in saveFile, so one URL serves
     * both.
     */
    abstract fun nameOfFile(): String
    abstract fun linkPdf(): String
    abstract fun nameOfScreen(): String
    abstract fun messageSuccess(): String
}
