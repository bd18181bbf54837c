/*
 * Shows a non-cancellable dialog that fills its texts and image from a SyntheticGuideContent and
 * runs a caller's callback when the agree button is pressed. Callers go through showDialog, which
 * returns early if a fragment with the dialog's tag already exists. Otherwise newInstance puts the
 * content in the arguments bundle and keeps the callback in a field. Once the view exists, the
 * content is read from the arguments first, then used to fill the views, and only then is the
 * button wired.
 */
package com.fenlaza.pmobile3.ui.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.fenlaza.pmobile3.databinding.DialogSyntheticOrderBinding
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.model.SyntheticGuideContent

class SyntheticOrderDialog : DialogFragment() {
    private var binding: DialogSyntheticOrderBinding? = null
    /**
     * Stays null until initData reads the arguments; if it is still null, initView leaves every
     * text and the image unset.
     */
    private var content: SyntheticGuideContent? = null

    /**
     * Held only in memory by newInstance and never put in the bundle, which is why onCreate drops
     * a recreated instance.
     */
    private var onButtonClickListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its agree callback is not saved, so when the system recreates it (the device turned, the
        // process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSyntheticOrderBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initView, which reads content.
        initData()

        initView()

        initAction()
    }

    private fun initAction() {
        binding?.btnIAgree?.setOnSafeclickListener {
            onButtonClickListener?.invoke()

            // Allowing state loss keeps the dismissal from throwing when the click arrives after
            // the host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        val currentNightMode =
            requireActivity().resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        // An undefined mode gives null, and the image load below treats null like night mode.
        val isLightMode = when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> true // Night mode is not active
            Configuration.UI_MODE_NIGHT_YES -> false // Night mode is active
            else -> null // Undefined mode
        }

        setupWindow()

        binding?.let { binding ->
            content?.let { content ->
                binding.tvTitleAlert.text = content.header
                binding.tvMessageAlert.text = content.description
                binding.tvTrigger.text = content.triggeredDesc
                binding.tvNotTrigger.text = content.untriggeredDesc

                // The light image is used only when night mode is explicitly off, so the dark
                // image is loaded for both night and undefined modes.
                Glide.with(requireContext())
                    .load(if (isLightMode == true) content.imageUrlLight else content.imageUrlDark)
                    .into(binding.imgInfo)
            }
        }
    }

    private fun setupWindow() {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The back key and outside taps do not close it, so the agree button is the only way out.
        dialog?.setCancelable(false)

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // For example, a 2000 by 1080 pixel display gives a 1600 pixel high, 918 pixel wide
        // window.
        val height = (displayMetrics.heightPixels * PERCENT_80).toInt()
        val width = (displayMetrics.widthPixels * PERCENT_85).toInt()
        dialog?.window?.setLayout(
            width,
            height
        )
    }

    private fun initData() {
        content = arguments?.getParcelable(CONTENT)
    }

    companion object {
        private const val SYNTHETIC_ORDER_TAG = "SYNTHETIC_ORDER_TAG"
        private const val CONTENT = "CONTENT"
        private const val PERCENT_80 = 0.8
        private const val PERCENT_85 = 0.85

        fun showDialog(
            fragmentManager: FragmentManager,
            content: SyntheticGuideContent,
            onButtonClick: () -> Unit
        ) {
            // Stops a second copy from being stacked when the call is repeated, for example on
            // quick double taps.
            val mySlideDialog = fragmentManager.findFragmentByTag(SYNTHETIC_ORDER_TAG)
            if (mySlideDialog != null) {
                return
            }

            newInstance(content, onButtonClick).apply {
                show(fragmentManager, SYNTHETIC_ORDER_TAG)
            }
        }

        private fun newInstance(
            content: SyntheticGuideContent,
            onButtonClick: () -> Unit
        ): SyntheticOrderDialog {
            val args = bundleOf(CONTENT to content)

            val fragment = SyntheticOrderDialog()
            fragment.arguments = args
            fragment.onButtonClickListener = onButtonClick
            return fragment
        }
    }
}
