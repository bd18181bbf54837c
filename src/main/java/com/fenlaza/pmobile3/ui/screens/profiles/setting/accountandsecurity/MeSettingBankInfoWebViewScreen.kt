/*
 * Shows a titled page in a dialog's web view, taking the title and address from the fragment
 * arguments. onCreateDialog applies the theme and the window animation. onViewCreated then fills
 * the toolbar, loads the page and wires the back button to pop the navigation back stack.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting.accountandsecurity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentSupportScreenBinding

class MeSettingBankInfoWebViewScreen : DialogFragment() {

    private var mBinding: FragmentSupportScreenBinding? = null

    companion object {
        const val TITLE_STRING = "TITLE_STRING"
        const val URL_STRING = "URL_STRING"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSupportScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before super.onCreateDialog, because that call builds the dialog using the
        // style set here.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
        return super.onCreateDialog(savedInstanceState).apply {
            window?.attributes?.windowAnimations = R.style.DialogFragmentAnimation
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener() {
        mBinding?.toolbar?.btnBack?.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initView() {
        mBinding?.apply {
            toolbar.tvToolbarTitle.visibility = View.VISIBLE
            // Falls back to the back label when the title argument is missing.
            toolbar.tvToolbarTitle.text = arguments?.getString(TITLE_STRING) ?: getString(R.string.backLabel)
            val url = arguments?.getString(URL_STRING)
            // JavaScript is enabled for every page, including the embedded document viewer.
            webViewBase.settings.javaScriptEnabled = true
            // Any URL containing ".pdf" anywhere, such as one ending in report.pdf, is opened
            // through Google Docs' embedded viewer with the raw URL appended as its url parameter.
            // Every other URL loads directly, and a null URL loads nothing.
            if (url?.contains(".pdf") == true) {
                url.let {
                    webViewBase.loadUrl("https://docs.google.com/gview?embedded=true&url=$it")
                }
            } else {
                url?.let { webViewBase.loadUrl(it) }
            }
        }

    }
}
