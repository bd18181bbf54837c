/*
 * Shows a bottom sheet with a vertical list of status entries taken from a
 * TradeTransactionInformationUT that is passed in the arguments. onCreateView reads that argument
 * and inflates the layout, then onViewCreated attaches a LinearLayoutManager and a
 * StatusInformationAdapter to the RecyclerView. A missing argument or a missing statusInfo gives
 * an empty list.
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.StatusInformationAdapter
import com.fenlaza.pmobile3.databinding.DialogBottomSheetStatusInformationBinding
import com.fenlaza.pmobile3.model.responseapimodel.TradeTransactionInformationUT

class DialogBottomSheetInformationUT : BaseBottomSheetDialog() {

    private var informationData: TradeTransactionInformationUT? = null
    private var mBinding: DialogBottomSheetStatusInformationBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe cast turns a missing value, or a value of another type, into null instead of
        // throwing.
        informationData =
            if (arguments != null) arguments?.getSerializable(INFORMATION_DATA) as? TradeTransactionInformationUT else null

        mBinding = DialogBottomSheetStatusInformationBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Does nothing if the binding is null.
        mBinding?.rcvStatusInformation?.run {
            val rcv = this
            val layoutManager = LinearLayoutManager(rcv.context)
            rcv.layoutManager = layoutManager
            // Falls back to an empty list, so the adapter always gets a non-null list.
            val adapter = StatusInformationAdapter(informationData?.statusInfo ?: arrayListOf())
            rcv.adapter = adapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released only when the fragment itself is destroyed.
        mBinding = null
    }

    companion object {

        private const val INFORMATION_DATA = "INFORMATION_DATA"

        fun newInstance(informationData: TradeTransactionInformationUT?): DialogBottomSheetInformationUT =
            DialogBottomSheetInformationUT().apply {
                // Stored under the same key that onCreateView reads back with getSerializable.
                this.arguments = bundleOf(
                    INFORMATION_DATA to informationData
                )
            }
    }
}
