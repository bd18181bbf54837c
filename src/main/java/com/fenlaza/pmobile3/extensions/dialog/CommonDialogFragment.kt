/*
 * Shows a dialog whose title, message, button labels, cancelability and OK-dismiss behaviour all
 * come from a DialogInput, with optional callbacks for OK, cancel and dismissal. newInstance
 * stores the DialogInput in the fragment arguments and the callbacks in fields. onAttach reads the
 * input back before onCreateView and onViewCreated inflate and fill the layout. Both show and
 * dismiss allow state loss, so neither throws after the host has saved its state.
 */
package com.fenlaza.pmobile3.extensions.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.databinding.DialogAlertBinding
import com.fenlaza.pmobile3.model.DialogInput

class CommonDialogFragment : DialogFragment() {
  private var binding: DialogAlertBinding? = null
  private var onOk: (() -> Unit)? = null
  private var onDismiss: (() -> Unit)? = null
  private var onCancel: (() -> Unit)? = null
  
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The cast has no null check, so the fragment must be built through newInstance; dialogInput
    // has to be set here because setupView reads it later.
    dialogInput = arguments?.get(DIALOG_INPUT) as DialogInput
  }
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // This runs before inflation, when the dialog window already exists; the transparent
    // background lets the layout's own background show.
    setupDialog()
    binding = DialogAlertBinding.inflate(inflater, container, false)
    return binding?.root
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupView()
    // Back presses and outside taps follow DialogInput.isCancelable.
    isCancelable = dialogInput.isCancelable
  }
  
  private fun setupDialog() {
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
  }
  
  private fun setupView() {
    binding?.apply {
      tvTitleAlert.visibility = if (dialogInput.title.isNullOrBlank()) View.GONE else View.VISIBLE
      btnOkDialog.setText(dialogInput.positiveMessageId)
      tvTitleAlert.setText(dialogInput.title)
      tvMessageAlert.setText(dialogInput.message)
      
      btnOkDialog.setOnClickListener {
        // When isDismissOnOK is false, the dialog stays open after onOk runs.
        if (dialogInput.isDismissOnOK) dismiss()
        onOk?.invoke()
      }
      // The cancel button is made visible and wired only when a label id is given.
      dialogInput.cancelMessageId?.let {
        btnCancelDialog.visibility = View.VISIBLE
        btnCancelDialog.setText(it)
        btnCancelDialog.setOnClickListener { _ ->
          dismiss()
          onCancel?.invoke()
        }
      }
    }
  }
  
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // This runs on every dismissal, including those that the OK and cancel buttons trigger, so
    // onDismiss can follow onOk or onCancel.
    onDismiss?.invoke()
  }
  
  override fun show(manager: FragmentManager, tag: String?) {
    manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
  }
  
  override fun dismiss() = dismissAllowingStateLoss()
  
  companion object {
    fun newInstance(
      onCancel: (() -> Unit)?,
      onDismiss: (() -> Unit)?,
      onOk: (() -> Unit)?,
      dialogInput: DialogInput
    ): CommonDialogFragment {
      val commonDialogFragment = CommonDialogFragment()
      val bundle = Bundle()
      bundle.putParcelable(DIALOG_INPUT, dialogInput)
      commonDialogFragment.arguments = bundle
      // Only dialogInput goes into the arguments; the callbacks are kept in plain fields.
      commonDialogFragment.onCancel = onCancel
      commonDialogFragment.onOk = onOk
      commonDialogFragment.onDismiss = onDismiss
      return commonDialogFragment
    }
    
    private const val DIALOG_INPUT = "DIALOG_INPUT"
  }
  
  lateinit var dialogInput: DialogInput
}
