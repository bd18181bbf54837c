/*
 * Reuses the terms layout with a fixed title and loads its text from a bundled asset instead of
 * arguments. The asset is read on the IO dispatcher, and the text is then handed to the WebView as
 * HTML. The coroutine belongs to the view lifecycle, so it is cancelled if the view is destroyed
 * before the read finishes.
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentDialogTermAndConditionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Full-screen terms and conditions of the community, read from the bundled terms file. */
class DialogTermsAndCondition : DialogFragment() {

    companion object {
        /**
         * The file is loaded as HTML even though its extension is .txt.
         */
        private const val TERMS_ASSET = "communitytermcondition_ver2.txt"

        @JvmStatic
        fun newInstance() = DialogTermsAndCondition()
    }

    private var mBinding: FragmentDialogTermAndConditionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentDialogTermAndConditionBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.run {
            btAcknowledge.visibility = View.GONE
            tvTernDesc.visibility = View.GONE
            tvToTradeDepositTerm.setText(R.string.termsAndConditionsLabel)
            ivDepositTermClose.setOnClickListener { dismiss() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val terms = withContext(Dispatchers.IO) {
                // Reads the whole file into memory. The stream is closed by use, even if reading
                // fails.
                requireContext().assets.open(TERMS_ASSET).bufferedReader().use { it.readText() }
            }
            // Resumes on the main thread of lifecycleScope. The null-safe calls skip the load if
            // the binding is already cleared.
            mBinding?.webViewTradeDeposit?.loadDataWithBaseURL(null, terms, "text/html", "UTF-8", null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
