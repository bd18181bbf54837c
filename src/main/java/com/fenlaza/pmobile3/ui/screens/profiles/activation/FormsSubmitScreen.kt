/*
 * Shows one of two account forms chosen by the IS_W8BEN argument: a W-8BEN web form loaded from a
 * URL fetched through USSOViewModel, or an RWS page whose layout depends on the account status.
 * Each screen starts by requesting data from the view model, and the LiveData observers react to
 * the result. The W-8BEN WebView passes file picks to an image picker and camera requests to the
 * runtime permission flow, keeping their pending callbacks in fields. The RWS path posts an
 * acknowledgement only when the checkbox is ticked, and on success pops back to the dashboard.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.activation

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.LayoutFormsSubmitBinding
import com.fenlaza.pmobile3.model.usso.response.StatusAccountModel
import com.fenlaza.pmobile3.model.usso.response.W8BenFormModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.viewmodels.usso.USSOViewModel

class FormsSubmitScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so views are not held after they are
     * destroyed; every user goes through ?. and does nothing while it is null.
     */
    private var binding: LayoutFormsSubmitBinding? = null
    /**
     * Stays null when the fragment has no arguments, and initViews then takes the RWS branch
     * because only true selects W-8BEN.
     */
    private var isW8Ben: Boolean? = false
    internal var dialogGlobal: Dialog? = null

    private val ussoViewModel: USSOViewModel by viewModels()
    var getContent: ActivityResultLauncher<String>? = null
    /**
     * Pending WebView file-chooser callback; onShowFileChooser stores it and the getContent result
     * completes it with the picked URI or with null.
     */
    var callbackUploadFile: ValueCallback<Array<Uri>>? = null
    /**
     * Last WebView permission request, kept so the activity callback registered in initListeners
     * can grant it later.
     */
    var mRequestPermission: PermissionRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isW8Ben = arguments?.getBoolean("IS_W8BEN")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A GetContent result with a URI is passed on as a one-element array; a cancelled pick
        // yields null, which is passed on as null so the page's chooser is finished either way.
        getContent = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                callbackUploadFile?.onReceiveValue(arrayOf(it))
            } ?: kotlin.run {
                callbackUploadFile?.onReceiveValue(null)
            }
        }

        binding = LayoutFormsSubmitBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * The observers are attached before initViews fires the first API call, so the response is
     * observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initViews()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initObserver() {
        // A successful RWS acknowledgement leaves this screen by popping back to the dashboard.
        ussoViewModel.messageSubmitRDSandRWSLiveData.observe(viewLifecycleOwner) { res ->
            res.handleResult(onSuccess = { _, _ ->
                navigateTabMe()
            })
        }

        ussoViewModel.w8BenFormLiveData.observe(viewLifecycleOwner) { res ->
            res.handleResult(onSuccess = { res, _ ->
                res?.let { data ->
                    bindDataW8Ben(data)
                }
            })
        }

        ussoViewModel.statusAccountLiveData.observe(viewLifecycleOwner) { res ->
            res.handleResult(onSuccess = { res, _ ->
                res?.let { statusAccount ->
                    validateRWSIsActive(statusAccount)
                }
            })
        }
    }

    private fun initViews() {
        // Only the view for the selected form is made visible here; the RWS branch sets its
        // visibility later, when the status arrives in validateRWSIsActive.
        if (isW8Ben == true) {
            callApiW8Form()
            AppsflyerManager.sendEvent(
                context,
                "Option_W8Ben",
                hashMapOf()
            )
            validateVisibleLayout(isShowW8Ben = true)
        } else {
            callApiStatusAccount()
            binding?.ipoHeaderBarForms?.apply {
                setTitle(getString(R.string.rwsUSLabel))
            }
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        if(dialogGlobal!= null){
            dialogGlobal!!.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initListeners() {
        binding?.let {
            it.ipoHeaderBarForms.setOnClickBackListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // The Option_RWS event is sent on every tap, whether or not validation lets the
            // acknowledgement be posted.
            it.tvProceed.setOnClickListener {
                validatePostAcknowLedgeRWS()

                /* Appsflyer */
                AppsflyerManager.sendEvent(
                    context,
                    "Option_RWS",
                    hashMapOf()
                )
            }

            it.tvBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // Only if choose proceed checkbox
            it.cbRWSProceed.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    it.tvMessageUnChecked.visibility = View.GONE
                }
            }
        }

        (activity as? MainActivity)?.setAOPPermissionCallback {
            mRequestPermission?.let { request ->
                request.grant(request.resources);
            }
        }
    }

    private fun validatePostAcknowLedgeRWS() {
        binding?.let {
            if (it.cbRWSProceed.isChecked) {
                it.tvMessageUnChecked.visibility = View.GONE
                callApiPostRWSAcknowLedge()
            } else {
                it.tvMessageUnChecked.visibility = View.VISIBLE
                it.tvMessageUnChecked.text = getString(R.string.invalidMessageUncheckedProceed)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun validateRWSIsActive(statusAccount: StatusAccountModel) {
        // Exactly one RWS layout is shown; an active account gets plain text, and an inactive one
        // gets the content rendered as HTML.
        if (statusAccount.isRwsActive) {
            validateVisibleLayout(isShowRWSActive = true)
            // Turns each literal two-character backslash-n sequence in the content into a real
            // line break, so "a\\nb" displays on two lines.
            binding?.tvRWSActive?.text = statusAccount.rwscontent.replace("\\n", "\n")
        } else {
            validateVisibleLayout(isShowRWSInActive = true)
            bindDataRwsInActive(statusAccount.rwscontent)
        }
    }

    private fun bindDataRwsInActive(rwsContent: String?) {
        // Colours are resolved as hex strings before the page loads, because they are spliced into
        // the JavaScript run once loading finishes.
        val colorPrice = CommonUtils.getHexFromStringRes(context, R.color.black0F1527)
        val colorBackGround = CommonUtils.getHexFromStringRes(context, R.color.grayD3D3D3)
        val colorBoxShadow = CommonUtils.getHexFromStringRes(context, R.color.colorRegular)

        binding?.let {
            it.wbRWSInActive.apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Style the loaded content with the app colours
                        it.wbRWSInActive.evaluateJavascript(
                            "document.body.style.color='$colorPrice';" +
                                "document.body.style.backgroundColor='$colorBackGround';" +
                                "document.body.style.boxShadow='0 0 4px $colorBoxShadow';",
                            null
                        )
                    }
                }
                // With a null base URL the HTML is loaded under about:blank; the colours are
                // applied only after onPageFinished fires.
                loadDataWithBaseURL(
                    null,
                    rwsContent,
                    "text/html",
                    "UTF-8",
                    null,
                )
            }
        }
    }

    internal fun bindDataW8Ben(w8BenFormModel: W8BenFormModel) {
        binding?.let { binding ->
            binding.wbW8Ben.apply {
                webViewClient = WebViewClient()
                val webSettings = settings
                // JavaScript and DOM storage are enabled before loadUrl so the form works from its
                // first load.
                initWebSettings(webSettings)

                loadUrl(w8BenFormModel.url)

                webChromeClient = object : WebChromeClient() {

                    // Stores the request first so a grant can still arrive later through the
                    // activity callback.
                    override fun onPermissionRequest(request: PermissionRequest) {
                        mRequestPermission = request
                        handleVideoCapturePermission(request)
                    }

                    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                        // Returning true commits this code to calling filePathCallback; the
                        // getContent result does this for both a pick and a cancel.
                        callbackUploadFile = filePathCallback

                        getContent?.launch("image/*")

                        return true
                    }
                }
                // This client replaces the one set above and handles certificate errors and intent
                // links.
                webViewClient = object : WebViewClient() {
                    override fun onPageCommitVisible(view: WebView?, url: String?) {
                        super.onPageCommitVisible(view, url)
                    }

                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?,
                    ) {
                        val dialog: AlertDialog? = activity?.let {
                            // Use the Builder class for convenient dialog construction
                            val builder = AlertDialog.Builder(it)
                            builder.apply {
                                setMessage(getString(R.string.invalidCertificateLabel))
                                setPositiveButton(getString(R.string.continueLabel)) { dialog, id ->
                                    handler?.cancel()
                                }
                                setNegativeButton(getString(R.string.cancel)) { dialog, id ->
                                    handler?.cancel()
                                }
                            }

                            builder.create()
                        }
                        // When no activity is attached no dialog can be built, so the load is
                        // cancelled at once.
                        dialog?.show() ?: handler?.cancel()
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        val url = request?.url.toString()
                        // Links starting with "intent" are consumed here and never loaded in the
                        // WebView; other URLs fall through to the default handling, which lets the
                        // WebView load them.
                        if (url.startsWith("intent")) {
                            try {
                                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                // Only let web content open browsable activities
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.component = null
                                intent.selector = null
                                binding.wbW8Ben.context?.startActivity(intent)
                            } catch (e: Exception) {
                                // A malformed URI or a missing handler is only logged; the link is
                                // still reported as handled.
                                e.printStackTrace()
                            }
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, request)
                    }


                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        url: String?
                    ): Boolean {
                        // String-URL variant for the older callback: the whole URL is sent as the
                        // data of an ACTION_VIEW intent.
                        if (url != null && url.startsWith("intent")) {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                binding.wbW8Ben.context?.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, url)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        // Sets a global window flag on each page start, so the page's scripts can
                        // tell they run inside this WebView.
                        view?.loadUrl("javascript:(function() { window['__NVW_WEBVIEW__']=true})");
                    }
                }
            }
        }
    }

    private fun handleVideoCapturePermission(request: PermissionRequest) {
        // Only requests that include video capture can be granted; any other request, such as
        // microphone alone, is denied at once.
        if (request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
            // A null result (no context) counts as not granted; openRequestPermission then does
            // nothing, and the request stays pending.
            if (isCameraPermissionGranted() == true) {
                request.grant(request.resources)
            } else {
                openRequestPermission()
            }
        } else {
            request.deny()
        }
    }

    internal fun navigateTabMe() {
        // inclusive is false, so the dashboard stays as the top destination; if it is not on the
        // back stack, nothing is popped.
        findNavController().popBackStack(R.id.dashBoardScreen, false)
    }

    private fun validateVisibleLayout(
        isShowW8Ben: Boolean = false,
        isShowRWSActive: Boolean = false,
        isShowRWSInActive: Boolean = false
    ) {
        // Each flag defaults to false, so a call that sets one flag shows that view and hides the
        // other two.
        binding?.apply {
            wbW8Ben.visibility = if (isShowW8Ben) View.VISIBLE else View.GONE
            layoutRWSActive.visibility = if (isShowRWSActive) View.VISIBLE else View.GONE
            layoutRWSInActive.visibility = if (isShowRWSInActive) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Value sent as the RWS acknowledgement in callApiPostRWSAcknowLedge.
         */
        private const val RWS_STATUS = "Y"
    }

    private fun callApiPostRWSAcknowLedge() {
        ussoViewModel.postRWSAcknowLedge(RWS_STATUS)
    }

    private fun callApiStatusAccount() {
        ussoViewModel.getStatusAccount()
    }

    private fun callApiW8Form() {
        ussoViewModel.getW8BenForm()
    }

    private fun openRequestPermission() {
        activity?.let { act ->
            if (isCameraPermissionGranted() == false) {
                ActivityCompat.requestPermissions(
                    act,
                    arrayOf(
                        Manifest.permission.CAMERA
                    ),
                    12345
                )
            }
        }
    }

    private fun initWebSettings(webSettings: WebSettings) {
        webSettings.apply {
            builtInZoomControls = true
            setSupportZoom(true)
            domStorageEnabled = true
            javaScriptEnabled = true
            // File and content access are on, but file-URL pages cannot reach other files or
            // origins, and HTTP content is never mixed into HTTPS pages.
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            // Lets media play without a user tap, so camera preview or video elements on the form
            // can start on their own.
            mediaPlaybackRequiresUserGesture = false
            userAgentString += "POEMS Mobile"
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
    }

    /**
     * Null means no context is attached; callers compare with true or false, so null matches
     * neither.
     */
    private fun isCameraPermissionGranted(): Boolean? {
        return context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
