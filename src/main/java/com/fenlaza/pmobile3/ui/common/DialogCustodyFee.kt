package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutCustodyFeeBinding
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.model.responseapimodel.ContraFeeData

/**
 * Bottom sheet that tells the user of the contra and custody fees outstanding: one row per fee
 * group (fee, currency and settlement amount, in the rows of the outstanding list) and OK.
 */
class DialogCustodyFee(private val contraFee: ContraFeeData? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values are not saved, so when the system recreates it (the device
        // turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val padding = resources.getDimensionPixelSize(R.dimen.dp16)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        contraFee?.data?.osContraFeeGroups?.forEach { contraGroup ->
            LayoutCustodyFeeBinding.inflate(LayoutInflater.from(context), content, false).apply {
                tvCurrency.text = contraGroup.currency.ifBlankOrNull { "-" }
                tvSettleAmt.text = contraGroup.settlementAmount.ifBlankOrNull { "-" }
                tvCustodyFee.text = contraGroup.contraFeeName.ifBlankOrNull { "-" }
                tvView.text = ""
                content.addView(root)
            }
        }
        content.addView(TextView(context).apply {
            setText(R.string.okLabel)
            setPadding(padding, padding, padding, padding)
            setOnClickListener { dismiss() }
        })
        return BottomSheetDialog(context).apply { setContentView(content) }
    }

    companion object {
        const val TAG = "DialogCustodyFee"

        @JvmStatic
        fun newInstance(contraFee: ContraFeeData?): DialogCustodyFee = DialogCustodyFee(contraFee)
    }
}
