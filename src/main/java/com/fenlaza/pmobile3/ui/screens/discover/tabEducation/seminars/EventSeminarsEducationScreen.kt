/*
 * Shows a web page inside a navigation destination, with a header title and a back button.
 * openFragment puts the URL and title into a bundle and navigates to this screen. onCreateView
 * inflates the binding. onViewCreated configures the WebView, loads the URL from the arguments,
 * sets the header text and wires the back button. A tap on that button is handed to the activity's
 * back dispatcher.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabEducation.seminars

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentEventSeminarsEducationScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment

class EventSeminarsEducationScreen : BaseFragment() {
    companion object {

        private const val SEMINARS_URL_ARG = "SEMINARS_URL_ARG"
        private const val TITLE_KEY = "TITLE_KEY"
        /**
         * A null url is stored as null, so onViewCreated reads nothing and the WebView stays
         * blank; the default empty title makes the header fall back to eventLabel.
         */
        fun openFragment(frg: BaseFragment, url: String?, title: String = "") {
            val action =
                R.id.moveToEventSeminarsEducation
            frg.findNavController().navigateWithAnim(
                action,
                bundleOf(
                    SEMINARS_URL_ARG to url,
                    TITLE_KEY to title
                )
            )
        }
    }

    /**
     * Every access uses safe calls, so code that runs before onCreateView assigns the binding does
     * nothing.
     */
    private var binding: FragmentEventSeminarsEducationScreenBinding? =
        null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        binding =
            FragmentEventSeminarsEducationScreenBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before loadUrl so the WebViewClient is in place when the first page starts loading.
        initView()

        this.arguments?.getString(SEMINARS_URL_ARG)?.let {
            binding?.wvEvent?.loadUrl(it)
        }

        val title = this.arguments?.getString(TITLE_KEY) ?: ""
        // A missing or empty title, e.g. from openFragment(frg, url), shows R.string.eventLabel
        // instead.
        binding?.tvEventBack?.text = title.ifEmpty {
            getString(R.string.eventLabel)
        }

        initListener()
    }

    private fun initView() {
        binding?.wvEvent?.settings?.let {
            it.builtInZoomControls = false
        }
        // With a plain WebViewClient, links tapped in the page load inside this WebView rather
        // than opening another app.
        this.binding?.wvEvent?.webViewClient = WebViewClient()
    }

    private fun initListener() {
        // Passes the fragment itself, so taps arrive in onClick below.
        this.binding?.imageBack?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding?.imageBack -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

        }
    }


}
