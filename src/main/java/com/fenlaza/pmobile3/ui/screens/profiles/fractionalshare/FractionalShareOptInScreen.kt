/*
 * Fragment screen where the user opts in to fractional shares. On view creation it asks the view
 * model for the current status and shows a shimmer while that loads. The optInStatus observer then
 * picks one of two paths: a message with an OK button when the user is already opted in or the
 * request is invalid, or an agreement checkbox plus term HTML fetched from the configured URL.
 * Checking the box enables confirm, which triggers the opt-in. A true optInEvent sends an
 * analytics event, posts a fragment result and navigates up.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.fractionalshare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentFractionalShareOtpInScreenBinding
import com.fenlaza.pmobile3.extensions.getPx
import com.fenlaza.pmobile3.extensions.getSettingsConfig
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.CommonUtils
import com.fenlaza.pmobile3.viewmodels.profile.fractionalShare.FractionalShareOptInViewModel

class FractionalShareOptInScreen : BaseFragment() {
    private lateinit var binding: FragmentFractionalShareOtpInScreenBinding
    private val viewModel by viewModels<FractionalShareOptInViewModel>()

    companion object {
        const val FRACTIONAL_SHARE_OPT_IN = "FRACTIONAL_SHARE_OPT_IN"
        // Posted with an empty bundle, so a listener only learns that the opt-in succeeded.
        const val FRACTIONAL_SHARE_OPT_IN_RESULT = "FRACTIONAL_SHARE_OPT_IN_RESULT"
        // Compared against the text of settings config entries, not used as a bundle key.
        const val FS_TERM_KEY = "FRACTIONAL_SHARE_URL"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFractionalShareOtpInScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun goBack() {
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback gets the loading flag, which drives the shimmer's visibility.
        viewModel.getFractionalShareStatus(requireContext()) {
            showShimmer(it)
        }
        initListener()
        initObservable()
    }

    private fun showShimmer(isLoading: Boolean) {
        binding.shimmer.showShimmer(isLoading)
        binding.shimmer.isVisible = isLoading
    }

    private fun initListener() {
        binding.run {
            ivBack.setOnSafeClick {
                goBack()
            }
            cancelButton.setOnSafeClick {
                goBack()
            }
            confirmButton.setOnSafeClick {
                // Cancel visibility doubles as the mode flag. showTermContentFromHtml shows it for
                // the opt-in form. showContentInvalidOrOptedIn leaves it as is and relabels
                // confirm as OK.
                if (cancelButton.isVisible) { //Show btn opt-in
                    viewModel.optInFractionalShare(requireContext())
                } else { //Show btn ok to go back
                    goBack()
                }
            }
            // Confirm is enabled only while the agreement box is checked.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                confirmButton.setEnableButton(isChecked)
            }
        }
    }

    private fun initObservable() {
        viewModel.optInEvent.observe(viewLifecycleOwner) {
            // A null event is ignored, and false does nothing, so the screen stays open after a
            // failed opt-in.
            if (it == null) return@observe
            if (it) {
                AppsflyerManager.sendEvent(context, "me_fractional_opt_in_success", hashMapOf())
                // Set on the activity's fragment manager, so the listener must be registered
                // there, not on a child or parent manager.
                activity?.supportFragmentManager?.setFragmentResult(
                    FRACTIONAL_SHARE_OPT_IN_RESULT, bundleOf()
                )
                goBack()
            }
        }

        viewModel.optInStatus.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe
            if (response.isOptIn) {
                showContentInvalidOrOptedIn(false, response.message)
            } else {
                // isValid is nullable, and null takes the invalid branch.
                if (response.isValid == true) {
                    setAgreementContent(response.agreementMsg)
                    // Uses the value of the first entry whose text equals FS_TERM_KEY. It is null
                    // if there is no config or no match, and getTerm still receives it.
                    val config = requireContext().getSettingsConfig()?.list?.firstOrNull {
                        it.text == FS_TERM_KEY
                    }?.value
                    viewModel.getTerm(config)
                } else {
                    showContentInvalidOrOptedIn(true, response.message)
                }
            }
        }
        // Each emission reloads the WebView and resets the buttons.
        viewModel.termContent.observe(viewLifecycleOwner, ::showTermContentFromHtml)

    }

    private fun setAgreementContent(content: String?) {
        binding.checkBox.text = content
    }

    private fun showTermContentFromHtml(html: String?) {
        binding.run {
            // Starts disabled so the user must tick the checkbox before confirming.
            confirmButton.setEnableButton(false)
            confirmButton.show()
            cancelButton.show()
            termContainer.show()
            val client = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // After a 100 ms delay following load, the colors are restyled and the view is
                    // resized to its content height, converted with getPx. The height falls back
                    // to 0 when the view is null. The WebView and checkbox appear only then.
                    webViewContent.postDelayed({
                        applyColorThemeForContent()
                        webViewContent.layoutParams = webViewContent.layoutParams.apply {
                            height = view?.contentHeight?.getPx()?.toInt() ?: 0
                        }
                        webViewContent.show()
                        checkBox.show()
                    }, 100)
                }
            }
            webViewContent.apply {
                // JavaScript is needed for the javascript: URL injected by
                // applyColorThemeForContent.
                settings.javaScriptEnabled = true
                webViewClient = client
                // A null body loads an empty page, and the base URL is null.
                loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
            }
        }
    }

    /**
     * Injects a script that sets the body background and text colors, plus the color of every
     * .header element, from app color resources. It only has an effect once a page is loaded,
     * which is why it runs from onPageFinished.
     */
    fun applyColorThemeForContent() {
        with(binding) {
            webViewContent.loadUrl(
                "javascript:" +
                        "( function () { " +
                        "document.body.style.setProperty(\"background-color\", \"" + CommonUtils.getHexColorFromResource(
                    requireContext(), R.color.colorMainBackground
                ) + "\");" +
                        "document.body.style.setProperty(\"color\", \"" + CommonUtils.getHexColorFromResource(
                    requireContext(), R.color.colorSubText
                ) + "\");" +
                        "document.querySelectorAll('.header').forEach( h => h.style.color = '${
                            CommonUtils.getHexColorFromResource(
                                requireContext(), R.color.colorRegular
                            )
                        }');" +
                        "} ) ()"
            )
        }
    }

    /**
     * isInvalid only chooses the icon. Both cases relabel confirm as OK and hide the WebView.
     */
    private fun showContentInvalidOrOptedIn(isInvalid: Boolean, msg: String?) {
        binding.run {
            confirmButton.isVisible = true
            confirmButton.text = getString(R.string.okLabel)
            message.text = msg
            webViewContent.isVisible = false
            icon.setImageResource(
                if (isInvalid) R.drawable.ic_fractional_share_invalid else R.drawable.ic_fractional_share_opted_in
            )
        }
    }
}
