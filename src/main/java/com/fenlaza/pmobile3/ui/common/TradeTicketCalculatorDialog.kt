/*
 * Shows the trade ticket calculator as a DialogFragment. The view binding is inflated in
 * onCreateView; onViewCreated then sets hints, labels and button tints and wires click handling,
 * all of which rely on binding already being set. Both the cancel and go buttons only dismiss the
 * dialog, and the quantity, cost, half and max controls get text here but no listeners.
 */
package com.fenlaza.pmobile3.ui.common

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutTradeTicketCalculatorBinding

class TradeTicketCalculatorDialog : DialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutTradeTicketCalculatorBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root gets no layout params from a parent.
        binding = LayoutTradeTicketCalculatorBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialog()
        initListener()
    }

    private fun initListener() {
        binding.btnCancelTradeTicket.setOnClickListener(this)
        binding.btnGoTradeTicket.setOnClickListener(this)
    }

    private fun setupDialog() {
        val closeButtonColor =
            ContextCompat.getColor(requireContext(), R.color.colorSecondaryVariant5)
        val negativePriceColor =
            ContextCompat.getColor(requireContext(), R.color.colorSecondaryVariant2)
        with(binding) {
            // Each included layout has its own binding with the same child ids, so apply scopes
            // edtTradeTicket and btnOutLineTradeTicket to that include, while getString still
            // resolves to the fragment.
            layoutEdtQuantity.apply {
                edtTradeTicket.hint = getString(R.string.enterQuantityHint)
            }
            layoutEdtTotalEstimated.apply {
                edtTradeTicket.hint = getString(R.string.enterTotalEstimatedCostHint)
            }
            btnOneHalfCash.apply {
                btnOutLineTradeTicket.text = getString(R.string.oneHaftLabel)
            }
            btnOneHalfMargin.apply {
                btnOutLineTradeTicket.text = getString(R.string.oneHaftLabel)
            }
            btnMaxCash.apply {
                btnOutLineTradeTicket.text = getString(R.string.maxLabel)
            }
            btnMaxMargin.apply {
                btnOutLineTradeTicket.text = getString(R.string.maxLabel)
            }
            // SRC_IN keeps the background's shape and paints it in the given color.
            btnCancelTradeTicket.background.colorFilter =
                PorterDuffColorFilter(closeButtonColor, PorterDuff.Mode.SRC_IN)
            btnGoTradeTicket.background.colorFilter =
                PorterDuffColorFilter(negativePriceColor, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun onClick(v: View?) {
        // Matches the clicked view against the binding's buttons; clicks from any other view are
        // ignored.
        when (v) {
            binding.btnCancelTradeTicket -> {
                dialog?.dismiss()
            }
            binding.btnGoTradeTicket -> {
                dialog?.dismiss()
            }
        }
    }
}
