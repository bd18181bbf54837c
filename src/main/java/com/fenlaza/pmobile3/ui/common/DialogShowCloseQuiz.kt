/*
 * Shows a confirmation dialog with a transparent background and two buttons, continue and quit.
 * onCreateDialog inflates the binding, sets the continue button's label and sends both buttons to
 * onClick. Continue only dismisses the dialog; quit dismisses it and then runs the callback given
 * to newInstance.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DialogCloseQuizBinding

class DialogShowCloseQuiz : BaseDialogFragment(), View.OnClickListener {
  private var binding: DialogCloseQuizBinding? = null
  private var callBack: (() -> Unit)? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = Dialog(requireContext())
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    binding = DialogCloseQuizBinding.inflate(layoutInflater)
    dialog.setContentView(binding!!.root)
    // Touching outside does not close the dialog, so the user has to choose with one of the two
    // buttons.
    dialog.setCanceledOnTouchOutside(false)
    initView()
    initListener()
    return dialog
  }

  private fun initView() {
    binding?.continueQuiz?.apply {
      buttonPlaceholder.text = getString(R.string.continueQuizLabel)
      buttonPlaceholder.alpha = 1f
    }
  }

  private fun initListener() {
    binding?.let { binding ->
      binding.continueQuiz.buttonPlaceholder.setOnClickListener(this)
      binding.quitQuiz.setOnClickListener(this)
    }
  }

  override fun onClick(view: View?) {
    binding?.apply {
      when (view) {
        continueQuiz.buttonPlaceholder -> {
          hideView()
        }
        quitQuiz -> {
          hideView()
          callBack?.invoke()
        }
      }
    }
  }

  private fun hideView() {
    dialog?.dismiss()
  }

  companion object {
    @JvmStatic
    fun newInstance(
      callBack: (() -> Unit)
    ): DialogShowCloseQuiz {
      val dialogShowCloseQuiz = DialogShowCloseQuiz()
      // The callback is kept only in this field, not in the arguments, so an instance the system
      // recreates has none and quit then only dismisses.
      dialogShowCloseQuiz.callBack = callBack
      return dialogShowCloseQuiz
    }
  }
}
