/*
 * Runs a payment authentication page inside a WebView and reports the outcome to
 * ActivityResultManager. onCreate calls readIntentExtras, which picks the 3DS card flow or the
 * direct-debit flow from Constants.is3DS and stores that flow's inputs; initComponents inflates
 * the layout; loadPaymentPage then POSTs either a PaReq/TermUrl/MD body to the gateway's ACS
 * redirect page or a txnRand/paymentMode/clientInfo body to the debit init endpoint. The page
 * answers through the JavaScript bridge named "Android": returnDataToAppAndroid either fills
 * PaymentResponseDataModel and reports success, or turns the answer into an error code.
 * WebViewClientCustom shows a progress dialog while each page loads and arms a 75-second timeout,
 * which page completion, load errors, onStop and onDestroy cancel. Most failures go to
 * ActivityResultManager.errorMessageHandler with stage "2300" in the 3DS flow and "2200"
 * otherwise.
 */
package com.quamera.enets.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quamera.enets.R;
import com.quamera.enets.constants.Constants;
import com.quamera.enets.logger.CommonLogger;
import com.quamera.enets.model.PaymentResponseDataModel;
import com.quamera.enets.utils.ActivityResultManager;
import com.quamera.enets.utils.CommonUtils;
import com.quamera.enets.utils.DialogUtil;
import com.quamera.enets.utils.result.ErrorCodeHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.spongycastle.util.encoders.Base64;

public final class OTPCallBackWebView extends ENETSBasicActivity {
    private WebView webView;
    /**
     * Created only in onCreateWindow when a page opens a new window; it is stacked above the main
     * WebView inside container.
     */
    private WebView popupWebView;
    private final String TAG = OTPCallBackWebView.class.getSimpleName();
    private ProgressDialog progressDialog;
    /**
     * Copied from Constants.is3DS in readIntentExtras. It selects the request body, the WebView
     * zoom settings and the stage code ("2300" or "2200") of every result.
     */
    private boolean is3ds = false;
    /**
     * acsUrl, parReq, termUrl and md feed the 3DS body; they stay empty unless readIntentExtras
     * found all four non-empty.
     */
    private String acsUrl = "";
    private String parReq = "";
    private String termUrl = "";
    private String md = "";
    /**
     * txn_Rand and choice feed the debit body; readIntentExtras copies them without checking, and
     * buildTxnRequestData rejects them if they are empty.
     */
    private String txn_Rand = "";
    private String choice = "";
    /**
     * Set to this in readIntentExtras and cast to AppCompatActivity for every result call, so any
     * error path that runs before readIntentExtras would cast null.
     */
    private Context context;
    private String requestData = "";
    /**
     * Kept after the first 3DS load so that shouldOverrideUrlLoading can post the same body again
     * when the redirect page is reloaded.
     */
    private byte[] postData = null;
    private String pendingText = "";
    /**
     * Timer state lives on the activity, so the main and popup WebViewClientCustom instances share
     * it; each onPageStarted replaces the runnable and handler.
     */
    private Handler timeoutHandler = null;
    private Runnable timeoutRunnable = null;
    private ConstraintLayout container = null;
    /**
     * Self-reference set in initComponents; loadPaymentPage dereferences it, so initComponents
     * must run before any page load.
     */
    private OTPCallBackWebView activity = null;
    /**
     * Becomes true only after readIntentExtras has stored a full set of inputs; onCreate skips
     * loadPaymentPage otherwise, because an error result has already been sent.
     */
    private boolean extrasRead = false;

    public String getAcsUrl() {
        return acsUrl;
    }

    public String getChoice() {
        return choice;
    }

    public String getMd() {
        return md;
    }

    public String getParReq() {
        return parReq;
    }

    public String getTermUrl() {
        return termUrl;
    }

    public String getTxn_Rand() {
        return txn_Rand;
    }

    @Override
    public void initComponents() {
        // Layout, WebView and toolbar lookup; if any of it throws, the failure is reported as code
        // 68001, stage "1".
        try {
            setContentView(R.layout.activity_otpcall_back_web_view);
            webView = findViewById(R.id.otp_callback);
            Toolbar myChildToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(myChildToolbar);
            container = findViewById(R.id.otp_callbackConstraintLayout);
            // loadPaymentPage relies on activity being non-null when it configures the WebView.
            activity = this;

// Show the back button in the toolbar
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } catch (Exception e) {
            CommonLogger.b(TAG, e.getMessage());
            // context is already set here because onCreate runs readIntentExtras before this
            // method.
            if (is3ds) {
                ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2300", "68001", "1"), (AppCompatActivity) context);
                return;
            } else {
                ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2200", "68001", "1"), (AppCompatActivity) context);
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not navigate the WebView history: it ends the payment as a cancellation (code
        // 69006).
        handleCancelRequest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent fragmentData = getIntent();

        // Locks the screen to portrait, so rotation does not recreate the activity in the middle
        // of a payment.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Order matters: readIntentExtras sets is3ds and context, which the error paths of
        // initComponents and configureWebView both read.
        readIntentExtras(fragmentData);
        initComponents();
        // extrasRead is false when the network was down or the extras were missing or invalid; in
        // those cases the error result was already sent.
        if (extrasRead) {
            loadPaymentPage();
        }
    }

    @Override
    protected void onDestroy() {
        // Empties the process-wide CookieManager so that no gateway session outlives this screen.
        clearCookies(this);
        if (webView != null) {
            // Teardown runs 3000 ms later on the view's own message queue; it clears history, SSL
            // choices and form data, destroys the view, and ignores any exception it throws.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        webView.clearHistory();
                        webView.clearSslPreferences();
                        webView.clearFormData();
                        webView.destroy();
                        webView = null;
                    } catch (Exception ignored) {
                    }
                }
            }, 3000);
        }
        if (popupWebView != null) {
            popupWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        popupWebView.clearHistory();
                        popupWebView.clearSslPreferences();
                        popupWebView.clearFormData();
                        popupWebView.destroy();
                        popupWebView = null;
                    } catch (Exception ignored) {
                    }
                }
            }, 3000);
        }
        // Removes a pending timeout so that it cannot report a server time-out after the screen is
        // gone.
        cancelTimeout();
        dismissProgressDialog();
        finish();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is treated like onBackPressed; returning true consumes the event
        // so the default handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            handleCancelRequest();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow maps to the same 69006 cancel code as handleCancelRequest, but
        // passes this instead of context.
        if (id == android.R.id.home) {

            if (is3ds) {
                ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2300", "69006", "1"), this);
                return true;
            } else {
                ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2200", "69006", "1"), this);
                return true;
            }


        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // The timer is not restarted when the activity returns; only the next onPageStarted arms a
        // new one.
        cancelTimeout();
        super.onStop();
    }

    /**
     * readIntentExtras assigns the fields directly and then calls these setters with the same
     * values.
     */
    public void setAcsUrl(String acsUrl) {
        this.acsUrl = acsUrl;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public void setParReq(String parReq) {
        this.parReq = parReq;
    }

    public void setTermUrl(String termUrl) {
        this.termUrl = termUrl;
    }

    public void setTxn_Rand(String txn_Rand) {
        this.txn_Rand = txn_Rand;
    }

    /**
     * Builds the form body for the debit init POST. It returns "" if txn_Rand or choice is empty,
     * and loadPaymentPage reports that as code 69034. Example: txn_Rand "abc" and choice "2" give
     * "txnRand=abc&paymentMode=2&clientInfo=" followed by the device info string.
     */
    private String buildTxnRequestData() {
        String data = "";
        if (CommonUtils.isNullOrEmpty(getTxn_Rand())) {
            return data;
        }
        if (CommonUtils.isNullOrEmpty(getChoice())) {
            return data;
        }

        try {
            data = "txnRand=" + getTxn_Rand()
                    + "&paymentMode=" + getChoice()
                    + "&clientInfo=" + CommonUtils.getDeviceInfo(context);
        } catch (Exception e) {
            // If the device info lookup throws, the result is still "", which leads to the same
            // 69034 error.
            CommonLogger.b(TAG, e.getMessage());
            return data;
        }
        CommonLogger.a(TAG, "BankList Data " + data);
        return data;
    }

    /**
     * Returns the bytes of "PaReq=" followed by the Base64 encoding of parReq's bytes in the
     * platform default charset. For example, parReq "abc" gives "PaReq=YWJj". Any exception gives
     * null, and build3dsData then returns null.
     */
    private byte[] buildPaReqBytes() {
        String result;
        try {
            result = "PaReq=";
            byte[] b1 = result.getBytes();
            byte[] b2 = Base64.encode(getParReq().getBytes());

            return CommonUtils.concat(b1, b2);
        } catch (Exception e) {
            CommonLogger.b(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Assumes initComponents has set webView and activity, and readIntentExtras has stored the
     * inputs; onCreate calls it only when extrasRead is true.
     */
    private void loadPaymentPage() {
        try {
            activity.configureWebView(webView);
            // Without multiple-window support, WebView would not call onCreateWindow below for
            // pages that open new windows.
            webView.getSettings().setSupportMultipleWindows(true);
            // The dialog is not cancelable, so only its back key can close it; that also cancels
            // the payment.
            progressDialog = new ProgressDialog(this) {
                @Override
                public void onBackPressed() {
                    dismissProgressDialog();
                    handleCancelRequest();
                }
            };
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...");
            webView.setWebViewClient(new WebViewClientCustom());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                    Log.d(TAG, "On Create Windows pop up");

                    popupWebView = new WebView(OTPCallBackWebView.this);
                    activity.configureWebView(popupWebView);

                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptThirdPartyCookies(popupWebView, true);

                    popupWebView.setWebViewClient(new WebViewClientCustom());

                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWebView.setLayoutParams(layoutParams);

                    if (container != null) {
                        container.addView(popupWebView);
                        container.bringChildToFront(popupWebView);
                    }
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(popupWebView);
                    resultMsg.sendToTarget();
                    return true;
                }
            });
            // In the 3DS flow, a missing body is reported first (69045) and a missing ACS URL
            // second (69042); only when both are present is the redirect page posted.
            if (is3ds) {
                // load 3DS request
                postData = build3dsData();
                if (postData == null || postData.length == 0) {
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2300",
                                    "69045",
                                    "1"
                            ),
                            (AppCompatActivity) context);
                    return;
                } else if (CommonUtils.isNullOrEmpty(getAcsUrl())) {
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2300",
                                    "69042",
                                    "1"
                            ),
                            (AppCompatActivity) context);
                    return;
                } else {
                    // The body already carries acsUrl, so the gateway page receives the ACS
                    // address together with PaReq, TermUrl and MD.
                    webView.postUrl(Constants.GATEWAY_BASE_URL + "/GW2/pluginpages/acsRedirectForMobile.jsp?", postData);
                }
            } else {
                // load non-3DS request
                clearCookies(this);
                requestData = buildTxnRequestData();
                if (CommonUtils.isNullOrEmpty(requestData)) {
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2200",
                                    "69034",
                                    "1"
                            ),
                            (AppCompatActivity) context);
                    return;
                }
                webView.postUrl(Constants.GATEWAY_BASE_URL + "/GW2/debit/init", requestData.getBytes());
                CommonLogger.c(TAG, Constants.GATEWAY_BASE_URL + "/GW2/debit/init");
                CommonLogger.c(TAG, requestData);
            }
        } catch (Exception e) {
            // Covers any exception thrown while the views are configured or the request is
            // started; it is reported as code 68001, stage "1".
            CommonLogger.b(TAG, e.getMessage());
            if (is3ds) {
                ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2300", "68001", "1"), (AppCompatActivity) context);
                return;
            } else {
                ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2200", "68001", "1"), (AppCompatActivity) context);
                return;
            }
        }
    }

    private void showProgressDialog() {

        // WebViewClient callbacks call this method, so showing the dialog is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtil.showSafely(progressDialog);
            }
        });
    }

    private void cancelTimeout() {
        // No-op before the first page start, while both timer fields are still null.
        if ((timeoutHandler != null) && (timeoutRunnable != null)) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
    }

    public void clearCookies(Context context) {
        // The context parameter is not read; cookies go through the shared CookieManager. Passing
        // null means no completion callback, and flush persists the removal.
        CommonLogger.c(TAG, "Using clearCookies code for API >=" + String.valueOf(22));
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    private void dismissProgressDialog() {
        // Cancelling here means that a finished page, a load error or an SSL error also stops the
        // 75-second timer.
        cancelTimeout();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtil.dismissSafely(progressDialog);
            }
        });
    }

    /**
     * Joins the PaReq bytes with "&TermUrl=...&MD=...&acsUrl=..." to make a body such as
     * "PaReq=YWJj&TermUrl=t&MD=m&acsUrl=a". It returns null when parReq, termUrl or md is empty.
     */
    private byte[] build3dsData() {
        byte[] data = null;
        byte[] parReq = buildPaReqBytes();
        byte[] termUrl = null;


        if (CommonUtils.isNullOrEmpty(getParReq())) {
            return null;
        }

        if (CommonUtils.isNullOrEmpty(getTermUrl())) {
            return null;
        }
        if (CommonUtils.isNullOrEmpty(getMd())) {
            return null;
        }

        // termUrl is still null at this point, so an empty or failed PaReq encoding also produces
        // null.
        if (parReq == null || parReq.length == 0) {
            return termUrl;

        }
        try {
            String result = "&TermUrl=" + getTermUrl() + "&MD=" + getMd() + "&acsUrl=" + getAcsUrl();
            termUrl = result.getBytes();
            data = CommonUtils.concat(parReq, termUrl);
        } catch (Exception e) {
            CommonLogger.b(TAG, e.getMessage());
            // The concatenation has not completed here, so termUrl may hold the suffix bytes
            // alone, without the PaReq part.
            return termUrl;
        }

        CommonLogger.a(TAG, "3DS data " + data);
        return data;
    }

    private void handleCancelRequest() {
        // Used by the back key, onBackPressed and the progress dialog's back handler; every
        // cancellation uses code 69006, stage "1".
        if (is3ds) {
            ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2300", "69006", "1"), (AppCompatActivity) context);
        } else {
            ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2200", "69006", "1"), (AppCompatActivity) context);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void configureWebView(WebView view) {

        // Used for both the main and the popup WebView. The 3DS flow starts at 350% scale, while 0
        // leaves the scale to WebView's default.
        configureWebSettings(view.getSettings());
        if (is3ds) {
            view.setInitialScale(350);
        } else {
            view.setInitialScale(0);
        }
        // Page script reaches returnDataToAppAndroid as window.Android; clearCache(true) also
        // empties the disk cache before the first load.
        view.addJavascriptInterface(new WebViewJavaScriptInterface(context), "Android");
        view.clearCache(true);
    }

    private void configureWebSettings(WebSettings settings) {
        // JavaScript must be on for the "Android" bridge to work. LOAD_NO_CACHE makes each gateway
        // page come from the network.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(false);

        // The debit flow fits wide bank pages to the screen width, using a wide viewport and
        // overview mode; the 3DS flow uses neither and relies on the initial scale instead.
        if (is3ds) {
            settings.setUseWideViewPort(false);
        } else {
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
        }

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

    }

    private void readIntentExtras(Intent fragmentData) {
        // The flow comes from a global constant, not from the intent, so it must be set before
        // this activity starts.
        is3ds = Constants.is3DS;
        context = this;

        // Checked before the extras; if there is no network, it returns with extrasRead still
        // false.
        if (!CommonUtils.isNetworkAvailable(this)) {
            // Check for network availability
            CommonLogger.b(TAG, "Internet is not available.");
            if (is3ds) {
                ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2300", "69001", "1"), (AppCompatActivity) context);
            } else {
                ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2200", "69001", "1"), (AppCompatActivity) context);
            }
            return;
        }
        if ((fragmentData != null) && (fragmentData.getExtras() != null)) {


            if (is3ds) {
                setTitle("Credit Card");
            } else {
                setTitle("Direct Debit");
            }


            Bundle extras = fragmentData.getExtras();
            // The 3DS flow needs four non-empty extras. A missing ACS URL is reported as 69042,
            // and a missing PaReq, TermUrl or MD as 69005. No field is assigned until all four
            // checks pass.
            if (is3ds) {
                if (CommonUtils.isNullOrEmpty(extras.getString("com.quamera.enets.view.extra.PaymentCardDetails.ACS_URL"))) {
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2300",
                                    "69042",
                                    "1"
                            ),
                            (AppCompatActivity) context);
                    return;
                }
                if (CommonUtils.isNullOrEmpty(extras.getString("com.quamera.enets.view.extra.PaymentCardDetails.PAR_REQ"))) {
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2300",
                                    "69005",
                                    "1"
                            ),
                            (AppCompatActivity) context);
                    return;
                }
                if (CommonUtils.isNullOrEmpty(extras.getString("com.quamera.enets.view.extra.PaymentCardDetails.TERM_URL"))) {
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2300",
                                    "69005",
                                    "1"
                            ),
                            (AppCompatActivity) context);
                    return;
                }
                if (CommonUtils.isNullOrEmpty(extras.getString("com.quamera.enets.view.extra.PaymentCardDetails.MD"))) {
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2300",
                                    "69005",
                                    "1"
                            ),
                            (AppCompatActivity) context);
                    return;
                }
                acsUrl = extras.getString("com.quamera.enets.view.extra.PaymentCardDetails.ACS_URL");
                parReq = extras.getString("com.quamera.enets.view.extra.PaymentCardDetails.PAR_REQ");
                termUrl = extras.getString("com.quamera.enets.view.extra.PaymentCardDetails.TERM_URL");
                md = extras.getString("com.quamera.enets.view.extra.PaymentCardDetails.MD");
                setAcsUrl(acsUrl);
                setParReq(parReq);
                setTermUrl(termUrl);
                setMd(md);
            } else {
                // The debit extras are not checked here; if they are empty, buildTxnRequestData
                // returns "" and loadPaymentPage reports it.
                txn_Rand = extras.getString("com.quamera.enets.view.extra.PaymentMethodsListFragment.TXN_RAND");
                choice = extras.getString("com.quamera.enets.view.extra.PaymentMethodsListFragment.CHOICE");
                setTxn_Rand(txn_Rand);
                setChoice(choice);
            }
            extrasRead = true;
        } else {
            // An intent with no extras ends the flow with code 68001, stage "1".
            if (is3ds) {
                ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2300", "68001", "1"), (AppCompatActivity) context);
                return;
            } else {
                ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2200", "68001", "1"), (AppCompatActivity) context);
                return;
            }
        }
    }

    /**
     * Registered on each WebView under the name "Android". Of its methods, only
     * returnDataToAppAndroid is annotated, so it is the only one page script can call. Result
     * calls use the outer activity's context field.
     */
    class WebViewJavaScriptInterface {

        private Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * If the page sent no error_code, the fallback is 2300/69045 (3DS) or 2200/69034 (debit).
         * Otherwise the page's own error_code and stage code are passed on unchanged. In both
         * cases an empty stage code becomes "3". Example: a 3DS flow with error_code "" and stage
         * "" reports ("2300", "69045", "3").
         */
        private void handleErrorCode(String error_code, String stageResponseCode) {
            if (CommonUtils.isNullOrEmpty(error_code)) {

                if (CommonUtils.isNullOrEmpty(stageResponseCode)) {
                    stageResponseCode = "3";
                }
                if (is3ds) {
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2300",
                                    "69045",
                                    stageResponseCode
                            ),
                            (AppCompatActivity) OTPCallBackWebView.this.context);
                } else {
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2200",
                                    "69034",
                                    stageResponseCode
                            ),
                            (AppCompatActivity) OTPCallBackWebView.this.context);
                }
                return;
            }
            ActivityResultManager.errorMessageHandler(
                    ErrorCodeHandler.getResponseCode(
                            error_code,
                            CommonUtils.isNullOrEmpty(stageResponseCode) ? "3" : stageResponseCode
                    ),
                    (AppCompatActivity) OTPCallBackWebView.this.context);
        }

        @JavascriptInterface
        public void returnDataToAppAndroid(String mac, String txn_data, String keyID, String error_code, String stageResponseCode) {
            try {
                // A null txn_data makes decode throw, which is caught below and reported as 68001,
                // stage "3".
                txn_data = URLDecoder.decode(txn_data, "UTF-8");
                if (CommonUtils.isNullOrEmpty(txn_data) || CommonUtils.isNullOrEmpty(mac) || CommonUtils.isNullOrEmpty(keyID)) {
                    handleErrorCode(error_code, stageResponseCode);
                } else {
                    sendSuccessResult(txn_data, mac, keyID, error_code, stageResponseCode);
                }


            } catch (UnsupportedEncodingException e) {
                CommonLogger.b(TAG, e.getMessage());
                if (is3ds) {
                    ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2300", "69045", "3"), (AppCompatActivity) OTPCallBackWebView.this.context);
                } else {
                    ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2200", "69034", "3"), (AppCompatActivity) OTPCallBackWebView.this.context);
                }
            } catch (Exception e) {
                CommonLogger.b(TAG, e.getMessage());
                if (is3ds) {
                    ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2300", "68001", "3"), (AppCompatActivity) OTPCallBackWebView.this.context);
                } else {
                    ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2200", "68001", "3"), (AppCompatActivity) OTPCallBackWebView.this.context);
                }
            }
        }

        /**
         * Fills the shared PaymentResponseDataModel instance. The page's error_code is stored as
         * the stage response code, and its stageResponseCode as the action code.
         */
        private void sendSuccessResult(String txn_data, String mac, String keyID, String error_code, String stageResponseCode) {
            PaymentResponseDataModel model = PaymentResponseDataModel.getInstance();
            model.setTxnData(txn_data);
            model.setHmac(mac);
            model.setKeyID(keyID);
            model.setStageRespCode(error_code);
            model.setActionCode(stageResponseCode);

            CommonLogger.a(TAG, "Transaction Data : " + txn_data);
            CommonLogger.a(TAG, "HMAC : " + mac);
            CommonLogger.a(TAG, "KEY ID : " + keyID);
            CommonLogger.a(TAG, "Stage response code  : " + error_code);
            CommonLogger.a(TAG, "Action code : " + stageResponseCode);

            boolean isSuccess = is3ds;
            Intent intent = new Intent();
            // The caller reads the model from the SUCCESS_STATUS extra of the result intent.
            intent.putExtra("com.quamera.enets.view.extra.SUCCESS_STATUS", model);
            ActivityResultManager.successMessageHandler((AppCompatActivity) OTPCallBackWebView.this.context, intent);
        }
    }

    /**
     * Each WebView gets its own instance, so loading is tracked per view, while the timeout fields
     * it arms belong to the activity.
     */
    class WebViewClientCustom extends WebViewClient {

        /**
         * Read by the timeout runnable; a page that has finished makes a late timeout do nothing.
         */
        boolean loading = true;

        @Override
        public void onPageFinished(WebView view, String url) {
            CommonLogger.c(TAG, "onPageFinished : " + url);
            // Setting loading to false here means that a timeout firing after the page finished
            // does nothing; dismissProgressDialog also cancels the timer.
            loading = false;
            dismissProgressDialog();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            CommonLogger.c(TAG, "onPageStarted :" + url);
            // Cancelling before starting keeps at most one armed timeout per page start, even when
            // redirects chain quickly.
            showProgressDialog();
            loading = true;
            cancelTimeout();
            startTimeoutTimer();
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            CommonLogger.c(TAG, "onReceivedError deprecation : " + description + " failingUrl : " + failingUrl);
            handleLoadError(errorCode, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP error statuses produce no result here; the page that came back stays on screen.
            super.onReceivedHttpError(view, request, errorResponse);
        }

        /**
         * Chooses the code from substrings of the failing URL. 3DS flow: the gateway redirect page
         * or the matched ACS page gives 69044, stage "1"; any URL containing "credit" gives 69044,
         * stage "2"; anything else gives 69043, stage "2". Debit flow: the transaction-end URL
         * gives 2200/69032; the matched login URL gives 2201/69032; anything else gives
         * 2200/69031.
         */
        private void handleLoadError(int errorCode, String failingUrl) {
            String errorMessage = errorCode + " Failing url :" + failingUrl;
            CommonLogger.b(TAG, errorMessage);
            dismissProgressDialog();
            if (is3ds) {
                if (failingUrl.contains("pluginpages/acsRedirectForMobile")) {
                    CommonLogger.b(TAG, "Postfix 1");
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2300",
                                    "69044",
                                    "1"
                            ),
                            (AppCompatActivity) context);
                } else if (failingUrl.contains("3dsg.issuer-bank.example/acspage")) {
                    CommonLogger.b(TAG, "Postfix 2");
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2300",
                                    "69044",
                                    "1"
                            ),
                            (AppCompatActivity) context);
                } else if (failingUrl.contains("credit/paResSubmitForm") || failingUrl.contains("credit")) {
                    CommonLogger.b(TAG, "Postfix 3");
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2300",
                                    "69044",
                                    "2"
                            ),
                            (AppCompatActivity) context);
                } else {
                    CommonLogger.b(TAG, "Unknown error occurred");
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2300",
                                    "69043",
                                    "2"
                            ),
                            (AppCompatActivity) context);
                }

            } else {
                if (failingUrl.contains("https://test2.payment-gateway.example/gateway2/debit/txnEnd.do")) {
                    CommonLogger.b(TAG, "URL_NON_3DS_PREFIX_1");
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2200",
                                    "69032",
                                    "2"
                            ),
                            (AppCompatActivity) context);
                } else if (failingUrl.contains("https://test2.payment-gateway.example/gateway/banksimOLD/login2")) {
                    CommonLogger.b(TAG, "URL_NON_3DS_PREFIX_2");
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2201",
                                    "69032",
                                    "2"
                            ),
                            (AppCompatActivity) context);
                } else {
                    CommonLogger.b(TAG, "Unknown error occurred");
                    ActivityResultManager.errorMessageHandler(
                            ErrorCodeHandler.getResponseCode(
                                    "2200",
                                    "69031",
                                    "2"
                            ),
                            (AppCompatActivity) context);
                }

            }

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The switch only chooses the log text; every SSL error ends the flow as 68001, stage
            // "3".
            dismissProgressDialog();
            String message = "SSL Certificate error.";
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "Certificate Authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "Certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "Certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "Certificate is not yet valid.";
                    break;
            }
            CommonLogger.b(TAG, message);
            if (is3ds) {
                ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2300", "68001", "3"), (AppCompatActivity) context);
                return;
            } else {
                ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2200", "68001", "3"), (AppCompatActivity) context);
                return;
            }

        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // In the 3DS flow, a navigation to the gateway redirect page is posted again with the
            // stored postData instead of being fetched with GET, so the page receives its form
            // fields. Every other URL falls through to the default, which lets the WebView load
            // it.
            if (is3ds) {
                CommonLogger.c(TAG, "Loading bank page(3ds): " + url);
                if (url.startsWith(Constants.GATEWAY_BASE_URL + "/GW2/pluginpages/acsRedirectForMobile.jsp")) {
                    view.postUrl(url, postData);
                    return true;
                }
            } else {
                CommonLogger.c(TAG, "Loading bank page(Non-3ds): " + url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @SuppressLint("NewApi")
        @Nullable
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // The string overload passes the request on unchanged.
            return super.shouldInterceptRequest(view, url);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            CommonLogger.c(TAG, "onReceivedError : " + error.getDescription() + " failingUrl : " + request.getUrl().toString());
            // Descriptions containing "net::ERR" go only to the default handler and do not end the
            // flow; any other error, including one for a subresource, goes to handleLoadError.
            if (error.getDescription().toString().contains("net::ERR")) {
                super.onReceivedError(view, request, error);
            } else {
                handleLoadError(error.getErrorCode(), request.getUrl().toString());
            }


        }

        @SuppressLint("NewApi")
        @Nullable
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Logs the method, URL and every request header, then returns the default result, so
            // the WebView loads the resource itself.
            StringBuilder headersString = new StringBuilder();
            for (String header : request.getRequestHeaders().keySet()) {
                headersString.append("Header: <").append(header).append(", ").append(request.getRequestHeaders().get(header)).append(">");
            }
            CommonLogger.c(TAG, "Intercepted Request(postlolli): " + request.getMethod() + " - " + request.getUrl() + ", Headers - " + headersString.toString());
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Arms a 75000 ms (75 s) check on the main looper. If this client's page is still loading
         * when it fires, the main WebView is stopped (even when the popup armed the timer) and the
         * flow ends with 69002, stage "3".
         */
        private void startTimeoutTimer() {
            try {
                timeoutRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (loading) {
                            getOuter().webView.stopLoading();
                            if (is3ds) {
                                CommonLogger.b(TAG, " STAGE_CREDIT ERROR_SERVER_TIME_OUT");
                                ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2300", "69002", "3"), (AppCompatActivity) context);
                                return;
                            } else {
                                CommonLogger.b(TAG, " STAGE_DEBIT ERROR_SERVER_TIME_OUT");
                                ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2200", "69002", "3"), (AppCompatActivity) context);
                                return;
                            }
                        }
                    }
                };
                // A new Handler is made each time, and cancelTimeout removes only the latest
                // runnable from the latest handler.
                timeoutHandler = new Handler(Looper.getMainLooper());
                timeoutHandler.postDelayed(timeoutRunnable, 75000L);
            } catch (Exception e) {
                CommonLogger.b(TAG, e.getMessage());
                if (is3ds) {
                    ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2300", "68001", "3"), (AppCompatActivity) context);
                    return;
                } else {
                    ActivityResultManager.errorMessageHandler(ErrorCodeHandler.getResponseCode("2200", "68001", "3"), (AppCompatActivity) context);
                    return;
                }
            }
        }

        /**
         * Gives the runnable inside startTimeoutTimer a path to the activity's main webView.
         */
        final OTPCallBackWebView getOuter() {
            return OTPCallBackWebView.this;
        }
    }

}
