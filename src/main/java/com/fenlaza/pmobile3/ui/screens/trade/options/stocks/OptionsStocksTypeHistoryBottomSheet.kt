/*
 * Shows a read-only summary of one transfer history item as a header plus four label/value rows,
 * with a cancel action for a cancellable item. The item travels as a parcelable under
 * HISTORY_ITEM, so it survives recreation. The cancel request is not carried out here; it is
 * handed to the parent fragment through CallBack after the sheet closes.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options.stocks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.usso.OptionsOderDetailBottomSheetAdapter
import com.fenlaza.pmobile3.databinding.BottomSheetOptionsDetailBinding
import com.fenlaza.pmobile3.model.usso.model.IpoDataModel
import com.fenlaza.pmobile3.model.usso.response.HistoryItemModel

/**
 * Detail of a stock transfer between the stock and options accounts. A cancellable transfer can be
 * cancelled; the request goes to the parent, which implements [CallBack].
 */
class OptionsStocksTypeHistoryBottomSheet : BottomSheetDialogFragment() {

    interface CallBack {
        fun onCancelTransferStockHistory(item: HistoryItemModel?)
    }

    private var binding: BottomSheetOptionsDetailBinding? = null
    private val mDetailAdapter by lazy { OptionsOderDetailBottomSheetAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetOptionsDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves item null. The header texts then show nothing and every row
        // shows empty text, except quantity, which shows 0.
        val item = arguments?.getParcelable<HistoryItemModel>(HISTORY_ITEM)
        binding?.apply {
            tvNameSheet.text = item?.instrumentName
            tvCodeSheet.text = item?.stockCd
            tvActionSellBuySheet.text = item?.transferType
            rcvOrderDetailsSheet.layoutManager = LinearLayoutManager(root.context)
            rcvOrderDetailsSheet.adapter = mDetailAdapter
            // The rows are, in order: stock code, quantity, date and status. For example, a null
            // quantity gives "0" and a null date gives "".
            mDetailAdapter.setList(
                listOf(
                    IpoDataModel(getString(R.string.stockCodeLabel), item?.stockCd.orEmpty()),
                    IpoDataModel(getString(R.string.quantityLabel), (item?.quantity ?: 0).toString()),
                    IpoDataModel(getString(R.string.dateLabel), item?.formatSubmissionDateTime().orEmpty()),
                    IpoDataModel(getString(R.string.statusLabel), item?.transferStatusDesc.orEmpty())
                )
            )
            imgSoBackBottomSheet.setOnClickListener { dismiss() }
            tvWithdraw.text = getString(R.string.cancelRequestLabel)
            // Only an explicit true shows the cancel action; false or null hides it.
            tvWithdraw.isVisible = item?.cancellable == true
            tvWithdraw.setOnClickListener {
                // The sheet is dismissed first and the parent is told afterwards; if the parent
                // does not implement CallBack, the request goes nowhere.
                dismiss()
                (parentFragment as? CallBack)?.onCancelTransferStockHistory(item)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val HISTORY_ITEM = "HISTORY_ITEM"

        fun newInstance(historyItem: HistoryItemModel) = OptionsStocksTypeHistoryBottomSheet().apply {
            arguments = bundleOf(HISTORY_ITEM to historyItem)
        }
    }
}
