/*
 * Bottom sheet that shows the details of one funding history entry: its formatted description as
 * the title, its status text coloured by status, and a list of detail rows. All of it is built
 * inside onCreateDialog. That method inflates the binding into the sheet, then fills the title,
 * the list and the close button before it returns the dialog. FundingHistoryItemViewModel computes
 * the rows from the entry and the product type given to the constructor.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FundHistoryDetailAdapter
import com.fenlaza.pmobile3.constant.FundingHistoryType
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.databinding.FragmentDetailFundingHistoryDialogBinding
import com.fenlaza.pmobile3.extensions.formatDescriptionAmountHistory
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.model.HistoryItemModel
import com.fenlaza.pmobile3.viewmodels.profile.FundingHistoryItemViewModel

class DetailFundingHistoryDialog(
    private val currentFundHistory: HistoryItemModel? = null,
    private val currentProduct: ProductAccessType = ProductAccessType.STOCK
) : BottomSheetDialogFragment() {

    private val mFundingHistoryItemViewModel by viewModels<FundingHistoryItemViewModel>()
    private val mFundHistoryDetailAdapter: FundHistoryDetailAdapter by lazy { FundHistoryDetailAdapter() }
    /**
     * Holds the sheet created in onCreateDialog; the close listener reaches the sheet through this
     * field.
     */
    private var dialog: BottomSheetDialog? = null
    private var mBinding: FragmentDetailFundingHistoryDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        mBinding = FragmentDetailFundingHistoryDialogBinding.inflate(layoutInflater)
        mBinding?.root?.let { dialog?.setContentView(it) }
        initView()
        initRecyclerView()
        initListener()
        return dialog!!
    }

    private fun initRecyclerView() {
        mBinding?.rvFundHistoryDetail?.run {
            adapter = mFundHistoryDetailAdapter
        }
        // Without a context the adapter gets no rows.
        context?.let { ctx ->
            mFundHistoryDetailAdapter.setList(
                mFundingHistoryItemViewModel.getFundHistoriesDetail(
                    ctx,
                    currentFundHistory,
                    currentProduct
                )
            )
        }
    }

    private fun initView() {
        mBinding?.run {
            // A blank or null formatted description shows the default empty label instead.
            tvFundHistoryTitle.text =
                formatDescriptionAmountHistory(currentFundHistory?.description)
                    .ifBlankOrNull { getString(R.string.defaultEmptyLabel) }
            tvFundHistoryStatus.text = currentFundHistory?.status
            // A null status or context returns from initView before any colour is set, so the text
            // keeps its default colour.
            tvFundHistoryStatus.setTextColor(
                context?.let {
                    val companion = FundingHistoryType
                    // FundingHistoryType.getColor maps the status text to a colour resource ID,
                    // which ContextCompat resolves to a colour value.
                    ContextCompat.getColor(
                        it,
                        companion.getColor(currentFundHistory?.status ?: return)
                    )
                } ?: return
            )
        }
    }

    private fun initListener() {
        mBinding?.run {
            ivFundHistoryClose.setOnClickListener {
                this@DetailFundingHistoryDialog.dialog?.dismiss()
            }
        }
    }
}
