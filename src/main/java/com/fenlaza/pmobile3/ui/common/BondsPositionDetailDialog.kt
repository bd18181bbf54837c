/*
 * Shows a bond position as a bottom sheet that subclasses fill in: they supply the bond's name,
 * icon, symbol, tradability and detail rows, and may build each row with detail(). Callers
 * register the three tap listeners and show the sheet, for example through showIn. onCreateDialog
 * builds the whole view once from those values, and each listener is looked up only when its tap
 * happens.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DialogTradePositionDetailAdapter
import com.fenlaza.pmobile3.databinding.DialogPositionHoldingDetailBinding
import com.fenlaza.pmobile3.extensions.getTextNullDefault
import com.fenlaza.pmobile3.model.Language

/**
 * The detail sheet of a bond position, in the form of DialogPositionHoldingDetail: the bond, a
 * grid of its figures, and Buy and Sell. A tap on the bond's name runs the move-to-counter-detail
 * listener; Buy and Sell run theirs and close the sheet.
 */
abstract class BondsPositionDetailDialog : DialogFragment() {
    private var mDialogBinding: DialogPositionHoldingDetailBinding? = null
    /**
     * Null until set. A tap with no listener does nothing on the name, and Buy and Sell only close
     * the sheet.
     */
    private var mMoveCounterDetailListener: (() -> Unit)? = null
    private var mOnClickBuy: (() -> Unit)? = null
    private var mOnClickSell: (() -> Unit)? = null

    protected abstract val bondName: String?
    protected abstract val productIcon: String?
    protected abstract val bondSymbol: String?
    protected abstract val isTradable: Boolean
    /**
     * Read once, in onCreateDialog, so a list that changes later is not shown.
     */
    protected abstract fun getListDetail(): List<Language>

    fun setMoveCounterDetailListener(listener: () -> Unit) {
        mMoveCounterDetailListener = listener
    }

    fun setOnClickBuy(listener: () -> Unit) {
        mOnClickBuy = listener
    }

    fun setOnClickSell(listener: () -> Unit) {
        mOnClickSell = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        val binding = DialogPositionHoldingDetailBinding.inflate(layoutInflater)
        mDialogBinding = binding
        dialog.setContentView(binding.root)
        binding.apply {
            // The holding layout is reused: the amend and withdrawal buttons become Buy and Sell,
            // and the total row and FX link are hidden.
            viewAmendWithdrawal.visibility = View.VISIBLE
            viewClickInstructmentFx.visibility = View.GONE
            layoutTotal.root.visibility = View.GONE
            layoutStockProduct.tvStockName.text = bondName
            layoutStockProduct.tvProductIcon.text = productIcon
            layoutStockProduct.tvSymbol.text = bondSymbol
            layoutStockProduct.tvStockName.setOnClickListener { mMoveCounterDetailListener?.invoke() }
            recycleItemDetail.layoutManager = GridLayoutManager(activity, SPAN_COUNT)
            recycleItemDetail.adapter = DialogTradePositionDetailAdapter().apply { setList(getListDetail()) }
            tvOrderClose.setOnClickListener { dismiss() }
            tvOrderAmend.apply {
                text = getString(R.string.buyLabel)
                // Only Buy gets a new background; Sell keeps the layout's own.
                background = ContextCompat.getDrawable(requireContext(), R.drawable.border_buy)
                // Both buttons follow isTradable; when false they are disabled and drawn at 0.45
                // alpha.
                isEnabled = isTradable
                alpha = if (isTradable) 1f else DISABLED_ALPHA
                setOnClickListener {
                    mOnClickBuy?.invoke()
                    dismiss()
                }
            }
            tvOrderWidthDraw.apply {
                text = getString(R.string.sellLabel)
                isEnabled = isTradable
                alpha = if (isTradable) 1f else DISABLED_ALPHA
                setOnClickListener {
                    mOnClickSell?.invoke()
                    dismiss()
                }
            }
        }
        return dialog
    }

    /**
     * label is a string resource id; value is passed through getTextNullDefault before it is
     * shown.
     */
    protected fun detail(label: Int, value: String?) = Language(getString(label), getTextNullDefault(value))

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view.
        mDialogBinding = null
    }

    companion object {
        private const val SPAN_COUNT = 3
        private const val DISABLED_ALPHA = 0.45f
        const val TAG = "POSITION_DETAIL_BONDS"

        /**
         * Returns the same dialog so a listener can be set right after showing. This still works
         * because listeners are read only at tap time.
         */
        internal fun <T : BondsPositionDetailDialog> T.showIn(fragmentManager: FragmentManager): T {
            show(fragmentManager, TAG)
            return this
        }
    }
}
