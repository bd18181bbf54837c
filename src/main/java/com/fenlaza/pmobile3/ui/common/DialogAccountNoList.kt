/*
 * Bottom sheet that lists account number strings and reports the one the user taps. newInstance
 * stores the list in a plain field, and setOnItemSelected stores the preselected value and the
 * callback. All three are read once in onViewCreated, so they must be set before the view is
 * created. None of them is saved in arguments, so a sheet rebuilt by the system has no list and no
 * callback.
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.BankAccountNoAdapter
import com.fenlaza.pmobile3.databinding.FragmentDialogAgentBankBinding

class DialogAccountNoList : BaseBottomSheetDialog() {

    private var itemSelected: String? = null
    private var mBinding: FragmentDialogAgentBankBinding? = null
    private var mList: List<String>? = null
    private var onItemSelected: ((String) -> Unit)? = null
    private val mAdapter = BankAccountNoAdapter()

    fun setOnItemSelected(modelSelected: String?, callback: (String) -> Unit) {
        itemSelected = modelSelected
        onItemSelected = callback
    }

    companion object {
        @JvmStatic
        fun newInstance(list: List<String>): DialogAccountNoList {
            val dialogAgentBank = DialogAccountNoList()
            dialogAgentBank.mList = list
            return dialogAgentBank
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentDialogAgentBankBinding.inflate(this.layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRecyclerView()
    }

    /**
     *   set up recycleView
     *
     *   [mAdapter] is adapter of recyclerView
     *
     */
    private fun setUpRecyclerView() {
        mBinding?.rvAgentBank?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
            setHeightPercent(0.3f)

        }
        // Submits the list given to newInstance, or null when none was given.
        mAdapter.submitList(mList)

        // set selected on dialog
        itemSelected?.let {
            mAdapter.setItemSelected(it)
        }
        // Closes the sheet first, then forwards the tapped value. A null item only closes the
        // sheet.
        mAdapter.setOnClickItem {
            dismiss()
            if (it != null) {
                onItemSelected?.invoke(it)
            }
        }

    }
}
