package com.fenlaza.pmobile3.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentDialogTermAndConditionBinding

/**
 * Full-screen disclaimer that the user has to agree to: the agree button runs onAgree and closes
 * it; the close icon closes it without agreeing.
 */
class DisclaimerDialog : DialogFragment() {

    private var mBinding: FragmentDialogTermAndConditionBinding? = null
    private var onAgree: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
        // Its agree callback is not saved, so when the system recreates it (the device turned, the
        // process restored) it closes unshown and the trade positions show it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentDialogTermAndConditionBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.run {
            tvToTradeDepositTerm.setText(R.string.disclaimerLabel)
            tvTernDesc.visibility = View.GONE
            webViewTradeDeposit.loadDataWithBaseURL(
                null, arguments?.getString(CONTENT_ARG).orEmpty(), "text/html", "UTF-8", null
            )
            ivDepositTermClose.setOnClickListener { dismiss() }
            btAcknowledge.visibility = View.VISIBLE
            btAcknowledge.setOnClickListener {
                onAgree?.invoke()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    companion object {
        private const val CONTENT_ARG = "CONTENT_ARG"
        private val TAG = DisclaimerDialog::class.java.simpleName

        fun showDialog(fragmentManager: FragmentManager, content: String, onAgree: () -> Unit) {
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            DisclaimerDialog().apply {
                arguments = bundleOf(CONTENT_ARG to content)
                this.onAgree = onAgree
            }.show(fragmentManager, TAG)
        }
    }
}
