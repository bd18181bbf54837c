/*
 * Shows a list of Alert items in a plain dialog and reports which one the user picks.
 * onCreateDialog hands the list to the adapter, inflates the binding, then sets up the
 * RecyclerView and the adapter callback. Tapping an item sends its index and text to the optional
 * callback and then dismisses the dialog.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.AlertCounterItemAdapter
import com.fenlaza.pmobile3.databinding.DialogAlertOptionBinding
import com.fenlaza.pmobile3.model.responseapimodel.Alert

class AlertOptionDialog(var list: ArrayList<Alert> = arrayListOf(), val callback: ((index: Int, text: String) -> Unit)? = null) :
    DialogFragment() {

    private val mAlertCounterItemAdapter = AlertCounterItemAdapter()
    lateinit var binding: DialogAlertOptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The adapter receives list only here, once each time the dialog is built.
        mAlertCounterItemAdapter.setList(list)
        binding = DialogAlertOptionBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(requireContext())
        // A transparent window background lets the layout's own shape and margins show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(binding.root)
        setupRecyclerView()
        initListener(dialog)
        return dialog
    }

    private fun setupRecyclerView() {
        binding.rvAlertOption.apply {
            adapter = mAlertCounterItemAdapter
            layoutManager = LinearLayoutManager(activity)
        }
    }

    private fun initListener(dialog: Dialog) {
        // The dialog closes after every pick, whether or not a callback was given.
        mAlertCounterItemAdapter.setCallback { index, alertField ->
            callback?.invoke(index, alertField)
            dialog.dismiss()
        }
    }

    companion object {
        const val ALERT_DIALOG = "ALERT_DIALOG"
    }
}
