/*
 * Shows the given watchlists in a dialog and passes the ones the user selects to confirmCallBack.
 * onCreateDialog inflates a nullable binding and then sets the confirm button's starting look. It
 * then gives the adapter copies of the items and wires the buttons. The adapter's callback updates
 * the confirm button as the selection changes.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.GroupDialogAdapter
import com.fenlaza.pmobile3.databinding.DialogCommonWatchListBinding
import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData

class DiaLogCommonWatchlist(
    var listItem: ArrayList<WatchlistData> = arrayListOf(),
    var title: String? = null,
    var confirmCallBack: ((MutableList<WatchlistData>) -> Unit)? = null
): DialogFragment() {
    private val mGroupDialogAdapter = GroupDialogAdapter()
    private var mDialogCommonWatchListBinding: DialogCommonWatchListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws IllegalStateException if the fragment is not attached.
        val builder = Dialog(requireContext())
        mDialogCommonWatchListBinding = DialogCommonWatchListBinding.inflate(layoutInflater)
        mDialogCommonWatchListBinding?.root?.let { builder.setContentView(it) }
        builder.window?.setBackgroundDrawableResource(android.R.color.transparent)
        initViews(builder)
        setupRecyclerView(builder)
        initListener(builder)
        return builder
    }

    private fun initViews(builder: Dialog) {
        mDialogCommonWatchListBinding?.apply {
            // Uses the isSelected flags from listItem. The copies made later carry the same
            // values.
            btnConfirmGroup?.setOpacityEnable(listItem.count { it.isSelected } > 0)
        }
    }

    private fun initListener(builder: Dialog) {
        mDialogCommonWatchListBinding?.btnCancelGroup?.setOnClickListener {
            dismiss()
        }
        title?.let {
            mDialogCommonWatchListBinding?.tvTitleWatchlist?.text = it
        }
        mDialogCommonWatchListBinding?.btnConfirmGroup?.setOnClickListener {
            // There is no empty check here, so the callback can get an empty list.
            confirmCallBack?.invoke(mGroupDialogAdapter.getSelectedList().toMutableList())
            dismiss()
        }
        mGroupDialogAdapter.setCallback { isEnable ->
            mDialogCommonWatchListBinding?.btnConfirmGroup?.setOpacityEnable(isEnable)
        }
    }

    private fun setupRecyclerView(builder: Dialog) {
        mDialogCommonWatchListBinding?.apply {
            rvContainerGroupItem.apply {
                adapter = mGroupDialogAdapter
                // A vertical LinearLayoutManager, set together with the adapter.
                layoutManager = LinearLayoutManager(requireContext())
            }
        }

        //copy data listItem to realListItem
        val realListItem = listItem.map { it.copy() }
        // The copies are made with copy(), so edits to the items' own fields stay on the copies
        // and do not reach the caller's listItem.
        mGroupDialogAdapter.setList(ArrayList(realListItem))
    }
}
