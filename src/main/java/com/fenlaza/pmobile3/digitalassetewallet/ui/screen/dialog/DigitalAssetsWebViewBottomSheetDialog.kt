/*
 * Shows a web page, whose URL is passed in through the fragment arguments, inside a bottom sheet
 * that holds a WebView. The sheet is 93% of the screen height and the full screen width.
 * onCreateDialog supplies a dialog subclass that hides the keyboard when a touch ends outside a
 * focused EditText, and that sends back presses to the WebView history first. onViewCreated then
 * sets the peek height when the dialog shows, fixes the root size, attaches the behavior callback
 * and loads the page. The WebView scroll callback writes currentWebViewScrollY, and the drag
 * handler reads it to keep the sheet expanded while the page is scrolled down.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebViewClient
import android.widget.EditText
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.BottomSheetDigitalAssetWebViewBinding
import com.fenlaza.pmobile3.digitalassetewallet.ui.customview.ObservableWebView
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.isShowingDialog

class DigitalAssetsWebViewBottomSheetDialog : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetDigitalAssetWebViewBinding
    /**
     * Read lazily from the arguments; it is null when no URL was stored, and then initWebView
     * loads nothing.
     */
    private val linkURL by lazy {
        arguments?.getString(DIGITAL_ASSETS_URL)
    }
    /**
     * Last vertical scroll offset reported by the WebView. Zero means the page is at its top, and
     * only then is a drag of the sheet left alone.
     */
    private var currentWebViewScrollY = 0

    companion object {
        /**
         * Calling DigitalAssetsWebViewBottomSheetDialog(url) stores the URL in the arguments, so
         * the URL survives when the fragment is re-created.
         */
        operator fun invoke(digitalAssetURL: String? = "") =
            DigitalAssetsWebViewBottomSheetDialog().apply {
                arguments = bundleOf(DIGITAL_ASSETS_URL to digitalAssetURL)
            }

        const val DIGITAL_ASSETS_URL = "digital_asset_url"
        /**
         * For example, a screen height of 2000 px gives a fixed sheet height of 1860 px.
         */
        const val HEIGHT_PERCENT = 0.93 //Bottom sheet height based on device screen height
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme) //Customize material style
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                // Captured before dispatch, because the view that handles the touch may take
                // focus.
                val oldFocus = currentFocus
                val allowClearFocus = super.dispatchTouchEvent(ev)

                if (oldFocus is EditText) {
                    currentFocus?.let { newFocus ->
                        val viewTmpLocation = IntArray(2)
                        newFocus.getLocationOnScreen(viewTmpLocation)
                        // Turns the raw screen position into the parent's coordinates of the
                        // focused view. For example, rawX 100, left 20 and on-screen x 50 give
                        // eventX 70, which is then compared against left and right.
                        val eventX = ev.rawX + newFocus.left - viewTmpLocation[0]
                        val eventY = ev.rawY + newFocus.top - viewTmpLocation[1]
                        // Acting only on ACTION_UP hides the keyboard once, when a tap outside the
                        // field is released.
                        if (ev.action == MotionEvent.ACTION_UP && (eventX < newFocus.left || eventX >= newFocus.right
                                || eventY < newFocus.top || eventY > newFocus.bottom)
                        ) {
                            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                .apply {
                                    hideSoftInputFromWindow(
                                        oldFocus.windowToken,
                                        0
                                    )
                                }
                        }
                    }
                }
                // The result of super is returned unchanged, so hiding the keyboard never consumes
                // the event.
                return allowClearFocus
            }

            /**
             * Handle the back pressed to go back 1 page first if there is back history
             */
            override fun onBackPressed() {
                if (binding.wvDigitalAsset.canGoBack())
                    binding.wvDigitalAsset.goBack()
                else
                    super.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.fenlaza.pmobile3.R.layout.bottom_sheet_digital_asset_web_view,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Full screen custom with unchangeable height
        dialog?.apply {
            setOnShowListener {
                // The cast holds because onCreateDialog always returns a BottomSheetDialog
                // subclass.
                val bottomSheetDialog = it as BottomSheetDialog
                val parentLayout =
                    bottomSheetDialog
                        .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                parentLayout?.let {
                    val behaviour = bottomSheetDialog.behavior
                    // Setting the peek height to the sheet's own measured height makes the
                    // collapsed state show the whole sheet.
                    behaviour.peekHeight = it.height
                    // The layout request on the container is needed so that the new peek height
                    // takes effect.
                    it.parent.parent.requestLayout()
                }
            }
        }

        //Adaptively set height based on device screen height, and make the width match with device
        setupLayoutParams()
        //Setup bottom sheet behavior
        setupBottomSheetBehaviour()
        //Setup WebView
        initWebView()
    }

    private fun initWebView() {
        binding.wvDigitalAsset.apply {
            linkURL?.let { loadUrl(it) }
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // it to an external browser.
            webViewClient = WebViewClient()

            setOnScrollChangedCallback(object : ObservableWebView.OnScrollChangeListener {
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    currentWebViewScrollY = t
                }
            })
        }
    }

    private fun setupLayoutParams() {
        // The height is computed once from the screen size, so the sheet does not resize with its
        // content.
        val fixedHeight = (DigitalAssetCommonUtils.screenHeight * HEIGHT_PERCENT).toInt()
        binding.root.layoutParams.apply {
            width = DigitalAssetCommonUtils.screenWidth
            height = fixedHeight
        }
    }

    /**
     * 1. Keep the sheet expanded when dragged while the WebView is scrolled down
     * 2. Dismiss bottom sheet dialog after HIDDEN action
     */
    private fun setupBottomSheetBehaviour() {
        // The root's parent is the bottom sheet container that the behavior is attached to. If
        // that parent is not a View, no callback is registered.
        val parentView =
            (binding.root.parent as? View)
        parentView?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            // While the page is scrolled below its top, a drag is forced back to
                            // expanded, so the gesture scrolls the content instead of closing the
                            // sheet.
                            if (currentWebViewScrollY > 0) behavior.state =
                                BottomSheetBehavior.STATE_EXPANDED
                        }
                        // Dismissing on hidden removes the fragment rather than leaving an
                        // invisible dialog open.
                        BottomSheetBehavior.STATE_HIDDEN -> (dialog as BottomSheetDialog).dismiss()
                        else -> {}
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // The class simple name serves as the tag, so repeated calls do not stack a second copy
        // while isShowingDialog reports one for that tag.
        if (!fragmentManager.isShowingDialog(this::class.java.simpleName)) {
            show(fragmentManager, this::class.java.simpleName)
        }
    }
}
