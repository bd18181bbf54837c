/*
 * Shows the details of one history entry in a bottom sheet. The entry travels as a Parcelable in
 * the fragment arguments. onCreateDialog creates the binding and the adapter, sets the content
 * view, and then runs initView and initListener. That order matters: both methods work only
 * through the nullable binding and adapter, so calling them earlier would silently do nothing.
 * initView colours and sets the status text, then fills a three-column grid with the detail rows
 * built by the view model.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.enetshistory

import android.app.Dialog
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.EnetHistoryDetailAdapter
import com.fenlaza.pmobile3.databinding.FragmentDialogDetailEnetHistoryBinding
import com.fenlaza.pmobile3.model.responseapimodel.EnetHistoryModel
import com.fenlaza.pmobile3.viewmodels.profile.EnetHistoryViewModel

class DialogDetailEnetHistory : BottomSheetDialogFragment() {

    /**
     * Inflated in onCreateDialog; until then every step that uses it is skipped.
     */
    private var mDialogDetailEnet: FragmentDialogDetailEnetHistoryBinding? = null
    private var dialog: BottomSheetDialog? = null
    private var mDialogTradePositionDetailAdapter: EnetHistoryDetailAdapter? = null

    /**
     * Scoped to this dialog fragment. It is used only to build the detail rows, not to load data.
     */
    private val mEnetHistoryVM: EnetHistoryViewModel by viewModels()

    companion object {
        private const val ENET_HISTORY: String = "ENET_HISTORY"

        @JvmStatic
        fun newInstance(enetHistory: EnetHistoryModel): DialogDetailEnetHistory {
            val mDialogDetailEnet = DialogDetailEnetHistory()
            val bundle = Bundle()
            bundle.putParcelable(ENET_HISTORY, enetHistory)
            mDialogDetailEnet.arguments = bundle
            return mDialogDetailEnet
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        mDialogDetailEnet = FragmentDialogDetailEnetHistoryBinding.inflate(layoutInflater)
        mDialogTradePositionDetailAdapter = EnetHistoryDetailAdapter()
        // The content view must be set before initView and initListener run, so the views they
        // touch belong to the shown dialog.
        mDialogDetailEnet?.root?.let { dialog?.setContentView(it) }
        initView()
        initListener()
        return dialog as BottomSheetDialog
    }

    private fun initListener() {
        mDialogDetailEnet?.let { binding ->
            binding.imgCloseDialog.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }

    private fun initView() {
        mDialogDetailEnet?.let { binding ->
            val enetHistoryModel = arguments?.getParcelable<EnetHistoryModel>(ENET_HISTORY)

            // The colour needs an exact text match. A null status or any other text falls back to
            // colorRegular.
            with(binding.tvStatus) {
                // Status colour follows the transaction result text
                setTextColor(ContextCompat.getColor(binding.root.context, when (enetHistoryModel?.status) {
                    "Transaction is Successful" -> R.color.colorPositive
                    "Transaction Failed" -> R.color.colorNegative
                    else -> R.color.colorRegular
                })
                )
                text = enetHistoryModel?.status
            }

            binding.rvTransactionDetail.apply {
                this.adapter = mDialogTradePositionDetailAdapter
                this.layoutManager = GridLayoutManager(activity, 3)
            }

            // If the fragment has no context, the grid gets an empty list. The model passed to the
            // view model may be null when the arguments lack the entry.
            mDialogTradePositionDetailAdapter?.setList(
                context?.let {
                    mEnetHistoryVM.getDetailEnetHistory(it, enetHistoryModel)
                } ?: arrayListOf()
            )
        }
    }

}
