/*
 * Plays a URL in a WebView shown inside a dialog, with a chrome client that can switch the video
 * to fullscreen. newInstance stores the URL in the arguments; onViewCreated saves the host
 * activity's window and then initView builds FullscreenVideoChromeClient with the WebView, its
 * container and a callback into toggleFullscreen. That method changes window flags, system UI
 * visibility and activity orientation on the saved window. Tapping the root view dismisses the
 * dialog, and onDestroy releases the chrome client.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.fenlaza.pmobile3.databinding.PlayVideoDialogFragmentBinding
import com.fenlaza.pmobile3.ui.customview.FullscreenVideoChromeClient

class PlayVideoDialogFragment : DialogFragment() {

    private var mBinding: PlayVideoDialogFragmentBinding? = null

    /**
     * Holds the activity's window, not the dialog's, so fullscreen changes apply to the host
     * activity.
     */
    private var windown: Window? = null

    /**
     * Last orientation pushed to the activity by toggleFullscreen; starts at 0 until the first
     * toggle.
     */
    var requestedOrientation: Int = 0

    private lateinit var chromeClient: FullscreenVideoChromeClient

    companion object {
        const val BUNDLE_URL_WEB_VIEW = "BUNDLE_URL_WEB_VIEW"
        fun newInstance(url: String): PlayVideoDialogFragment {
            return PlayVideoDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_URL_WEB_VIEW, url)
                }
            }
        }
    }

    /**
     * Full width, content height and a transparent background so only the video layout is visible
     * around the dialog.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = PlayVideoDialogFragmentBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        windown = activity?.window
        initView()
        mBinding?.root?.setOnClickListener {
            dismiss()
        }
    }

    private fun initView() {
        mBinding?.let { binding ->

            chromeClient = FullscreenVideoChromeClient(binding.webViewVideo, binding.container) {
                toggleFullscreen(isFullscreen = it)
            }
            binding.webViewVideo.apply {
                webViewClient = object : WebViewClient() {}
                settings.javaScriptEnabled = true
                webChromeClient = chromeClient
                // A missing argument loads an empty URL.
                val url = arguments?.getString(BUNDLE_URL_WEB_VIEW) ?: ""
                loadUrl(url)
            }

        }
    }

    /**
     * Entering fullscreen forces landscape, ORs in fullscreen and keep-screen-on flags and dims
     * system bars; leaving clears both flags with AND of the inverse, restores visible system UI
     * and forces portrait. Does nothing while the saved window is null.
     */
    fun toggleFullscreen(isFullscreen: Boolean) {
        windown?.let { window ->
            val attrs = window.attributes
            if (isFullscreen) {
                requestedOrientation =  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                attrs.flags = attrs.flags.or(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                attrs.flags = attrs.flags.or(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                // The modified attributes only take effect once assigned back to the window.
                window.attributes = attrs
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
                activity?.requestedOrientation = requestedOrientation
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                attrs.flags = attrs.flags.and((WindowManager.LayoutParams.FLAG_FULLSCREEN).inv())
                attrs.flags = attrs.flags.and((WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON).inv())
                window.attributes = attrs
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                activity?.requestedOrientation = requestedOrientation
            }
        }
    }

    override fun onDestroy() {
        // Relies on initView having assigned chromeClient during onViewCreated.
        chromeClient.destroy()
        super.onDestroy()
    }

}
