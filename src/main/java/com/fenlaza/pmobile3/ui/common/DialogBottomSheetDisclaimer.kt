/*
 * Shows a bottom sheet with a title and a body, built only from the Bundle that newInstance
 * writes, so the settings survive recreation. The body is either plain text in tvContent or HTML
 * in webViewNote. initViews reads the flags in a fixed order: visibility, justification, text,
 * withdraw-note styling with WebView loading, then alert styling. The later steps can override
 * text sizes set by the earlier ones. Callers create the sheet with newInstance and then call
 * show(fm).
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DialogBottomSheetDisclaimerBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.extensions.setSizeText

class DialogBottomSheetDisclaimer : BaseBottomSheetDialog() {

    private lateinit var binding: DialogBottomSheetDisclaimerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomSheetDisclaimerBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {

        // This flag only swaps which view is visible; the WebView gets content only in
        // initViewWithTypeWithDraw when IS_WITH_DRAW_NOTE is also true. When the flag is false,
        // visibility stays as the layout sets it.
        if (arguments?.getBoolean(IS_TYPE_WED_VIEW) == true) {
            binding.webViewNote.visibility = View.VISIBLE
            binding.tvContent.visibility = View.GONE
        }

        // Justification is switched off only when the flag is explicitly false. With no arguments,
        // null == false is false, so the layout's mode stays. justificationMode exists only from
        // API 26 (O), hence the version check.
        if (arguments?.getBoolean(IS_CONTENT_JUSTIFY) == false && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.tvContent.justificationMode = Layout.JUSTIFICATION_MODE_NONE
        }

        binding.tvTitle.text = arguments?.getString(DISCLAIMER_TITLE)
        binding.tvContent.text = arguments?.getString(DISCLAIMER_CONTENT)
        // The withdraw-note step runs before the alert step. If both flags are true, the alert
        // step's setSizeText calls are the last to set sizes, and it also sets the font.
        initViewWithTypeWithDraw()
        initDialogAlertDisclaimer()
    }

    private fun initDialogAlertDisclaimer() {
        context?.let { mContext ->
            if (arguments?.getBoolean(IS_DIALOG_ALERT_DISCLAIMER) == true) {
                binding.tvTitle.setSizeText(R.dimen.sp18)
                binding.tvContent.setSizeText(R.dimen.sp14)
                binding.tvContent.typeface = ResourcesCompat.getFont(mContext, R.font.d_din_pro_regular)
            }
        }
    }

    private fun initViewWithTypeWithDraw() {

        // Sets tvContent to the same string it already got in initViews. The text sizes are
        // resolved from dimension resources in pixels, so R.dimen.sp14 is applied exactly as the
        // resource scales it.
        if (arguments?.getBoolean(IS_WITH_DRAW_NOTE) == true) {
            binding.tvContent.run {
                text = arguments?.getString(DISCLAIMER_CONTENT)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.sp14)
                )
            }

            binding.tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.sp18)
            )

            binding.webViewNote.run {
                val styles = "<link rel=\"stylesheet\" type=\"text/css\" href=\"styleGuide.css\"/>"
                val styleNote =
                    "<link rel=\"stylesheet\" type=\"text/css\" href=\"styleDialogNote.css\"/>"

                // A missing entry gives "", so the page holds only a stylesheet link.
                val content = arguments?.getString(CONTENT_WED_VIEW) ?: ""


                val isContentJustify = arguments?.getBoolean(IS_CONTENT_JUSTIFY) == true
                // A stylesheet link is prepended to the HTML. For example, with justify true and
                // content "<p>x</p>", the body is the styleDialogNote.css link followed by
                // "<p>x</p>"; otherwise styleGuide.css is used.
                val body = if (isContentJustify) styleNote + content else styles + content
                loadDataWithBaseURL("file:///android_asset/", body, "text/html", "utf-8", null)


                // applyBgColorJS is called from onPageFinished so that it acts on the loaded
                // document, not on an empty page.
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        this@run.applyBgColorJS(
                            R.color.colorDragOverBackground, R.color.colorRegular
                        )
                        super.onPageFinished(view, url)
                    }
                }
                settings.javaScriptEnabled = true
            }
        }
    }

    fun show(fm: FragmentManager) = apply {
        show(fm, DialogBottomSheetDisclaimer::class.java.simpleName)
    }

    companion object {

        private const val DISCLAIMER_TITLE = "DISCLAIMER_TITLE"
        private const val DISCLAIMER_CONTENT = "DISCLAIMER_CONTENT"
        private const val CONTENT_WED_VIEW = "CONTENT_WED_VIEW"
        private const val IS_WITH_DRAW_NOTE = "IS_WITH_DRAW_NOTE"
        private const val IS_TYPE_WED_VIEW = "IS_TYPE_WED_VIEW"
        private const val IS_DIALOG_ALERT_DISCLAIMER = "IS_DIALOG_ALERT_DISCLAIMER"
        private const val IS_CONTENT_JUSTIFY = "IS_CONTENT_JUSTIFY"

        /**
         * Every value goes into arguments. A null title or content makes getString return null,
         * which leaves the TextView empty. Justification defaults to on.
         */
        fun newInstance(
            title: String? = null,
            content: String? = null,
            contentWedView: String? = null,
            isWithDrawNote: Boolean = false,
            isNoteWedView: Boolean = false,
            isDialogAlertDisclaimer: Boolean = false,
            isJustifyContent: Boolean = true
        ) = DialogBottomSheetDisclaimer().apply {
            arguments = bundleOf(
                DISCLAIMER_TITLE to title,
                DISCLAIMER_CONTENT to content,
                CONTENT_WED_VIEW to contentWedView,
                IS_WITH_DRAW_NOTE to isWithDrawNote,
                IS_TYPE_WED_VIEW to isNoteWedView,
                IS_DIALOG_ALERT_DISCLAIMER to isDialogAlertDisclaimer,
                IS_CONTENT_JUSTIFY to isJustifyContent
            )
        }
    }

}
