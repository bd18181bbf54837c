/*
 * Shows a bottom sheet listing agent banks and reports the one the user taps. newInstance sets the
 * list, and setOnItemSelected sets the current choice and the callback. setUpRecyclerView reads
 * the list and the choice once, when the view is created, so setOnItemSelected must be called
 * before the sheet is shown for the choice to be marked.
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.AgentBankAdapter
import com.fenlaza.pmobile3.databinding.FragmentDialogAgentBankBinding
import com.fenlaza.pmobile3.model.settingbankacinfo.AgentBankModel

class DialogSelectAgentBank : BaseBottomSheetDialog() {

    companion object {

        @JvmStatic
        fun newInstance(list: List<AgentBankModel>): DialogSelectAgentBank {
            return DialogSelectAgentBank().apply {
                mList = list
            }
        }
    }

    private var mBinding: FragmentDialogAgentBankBinding? = null
    private val mAdapter = AgentBankAdapter()

    private var itemSelected: AgentBankModel? = null
    private var onItemSelected: ((AgentBankModel) -> Unit)? = null
    private var mList: List<AgentBankModel>? = null

    fun setOnItemSelected(modelSelected: AgentBankModel?, callback: (AgentBankModel) -> Unit) {
        itemSelected = modelSelected
        onItemSelected = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentDialogAgentBankBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        mBinding?.rvAgentBank?.let { rv ->
            rv.run {
                adapter = mAdapter
                layoutManager = LinearLayoutManager(context)
                // The list height is set to 0.3 of whatever setHeightPercent measures against.
                setHeightPercent(0.3f)
            }
        }

        mAdapter.submitList(mList)
        // This marks the previous choice; a null choice leaves nothing marked.
        itemSelected?.let { mAdapter.setItemSelected(it) }
        mAdapter.setOnClickItem {
            // The sheet is dismissed before the callback runs, and a null item only closes it.
            dismiss()
            it?.let { item -> onItemSelected?.invoke(item) }
        }
    }
}
