/*
 * Shows a list of watchlist groups in a dialog and hands the groups the user ticks to
 * confirmCallBack. onCreateDialog inflates the binding first, then gives the adapter its mode
 * flags and the list without the current group, then wires the buttons. The adapter's callback
 * keeps the confirm button's look in step with the selection. Dismissing the dialog resets the
 * adapter. show() is skipped when a fragment with the same tag already exists.
 */
package com.fenlaza.pmobile3.ui.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.adapter.GroupDialogAdapter
import com.fenlaza.pmobile3.databinding.DialogAddToGroupBinding
import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData

open class DiaLogAddGroup(
    var listItem: ArrayList<WatchlistData> = arrayListOf(),
    var isMultiSelected: Boolean = true,
    var isCircleCheckBox: Boolean = false,
    val currentGroupWL: WatchlistData? = null,
    val titleGroupWL : String? = null,
    var confirmCallBack: ((MutableList<WatchlistData>) -> Unit)? = null,
) :DialogFragment() {
    /**
     * Lives as long as the fragment and is reset in onDismiss.
     */
    private val mGroupDialogAdapter = GroupDialogAdapter()
    lateinit var binding: DialogAddToGroupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached context, falls back to the plain dialog from DialogFragment.
        val context = context ?: return super.onCreateDialog(savedInstanceState)
        val builder = Dialog(context)
        // Must run before setupRecyclerView and initListener, which read this lateinit field.
        binding = DialogAddToGroupBinding.inflate(layoutInflater)
        builder.setContentView(binding.root)
        builder.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back press and outside taps do not close it, so only the cancel and confirm buttons end
        // it.
        isCancelable = false

        binding.apply {
            titleGroupWL?.let {
                tvTitleWatchlist.text = it
            }
            setupRecyclerView(builder)
            initListener(builder)
            btnCreateGroup.root.visibility = View.GONE
            // Sets only the starting look from items already marked selected. Later the adapter
            // callback changes it.
            btnConfirmGroup.setOpacityEnable(listItem.any { it.isSelected })
        }
        return builder
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mGroupDialogAdapter.resetGroupData()
    }

    private fun initListener(builder: Dialog) {
        binding.btnCreateGroup.root.setOnClickListener {
            // Hides rather than dismisses, so the list and its selection stay, and the callback
            // shows the same dialog again.
            builder.hide()
            val context = context ?: return@setOnClickListener
            context.showCreateNewGroup(callBack = {
                builder.show()
            })
        }
        binding.btnCancelGroup.setOnClickListener {
            dismiss()
        }

        binding.btnConfirmGroup.setOnClickListener {
            // Confirm does nothing while the adapter reports no selection, whatever the button
            // looks like.
            if (mGroupDialogAdapter.getSelectedList().isEmpty()) return@setOnClickListener
            // The callback gets a new list, not the one the adapter returns.
            confirmCallBack?.invoke(mGroupDialogAdapter.getSelectedList().toMutableList())
            dismiss()
        }
        mGroupDialogAdapter.setCallback { isEnable ->
            binding.btnConfirmGroup.setOpacityEnable(isEnable)
        }
    }

    private fun setupRecyclerView(builder: Dialog) {
        binding.rvContainerGroupItem.adapter = mGroupDialogAdapter
        mGroupDialogAdapter.setupMultiSelectedMode(isMultiSelected)
        mGroupDialogAdapter.setupCircleCheckBox(isCircleCheckBox)
        // Leaves out the group being viewed. For example, with current ID 5 and items 3, 5 and 7,
        // the adapter gets 3 and 7.
        mGroupDialogAdapter.setList(listItem.filter { it.watchlistID != currentGroupWL?.watchlistID })

    }

    override fun show(manager: FragmentManager, tag: String?) {
        // With a null tag there is no check. showNow commits at once, so a quick second call with
        // the same tag finds this fragment and returns.
        if (tag?.let { manager.findFragmentByTag(it) } != null) return
        return if (tag != null) super.showNow(manager, tag) else super.show(
            manager,
            tag
        )
    }

}
