/*
 * Shows a bottom sheet with an optional title and body text passed through the arguments, closed
 * by its OK button. show returns the same instance so the caller can keep a reference to it.
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.databinding.DialogBottomSheetNoteBinding

class DialogBottomSheetNote : BaseBottomSheetDialog(), View.OnClickListener{

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogBottomSheetNoteBinding

    companion object {
        private const val NOTE_TITLE = "NOTE_TITLE"
        private const val NOTE_CONTENT = "NOTE_CONTENT"
        /**
         * Both values default to null, which leaves the matching text view empty.
         */
        fun newInstance(title: String? = null, content: String? = null): DialogBottomSheetNote =
            DialogBottomSheetNote().apply {
                arguments = bundleOf(
                    NOTE_TITLE to title,
                    NOTE_CONTENT to content
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogBottomSheetNoteBinding.inflate(inflater, container, false)
        // The fragment itself is the listener; onClick dismisses no matter which view was clicked.
        mBinding.btnOkDialog.setOnClickListener(this)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        mBinding.tvNote.text = arguments?.getString(NOTE_TITLE)
        mBinding.tvContent.text = arguments?.getString(NOTE_CONTENT)
    }

    /**
     * Uses a fixed tag, so every instance is added under the same tag.
     */
    fun show(fm: FragmentManager): DialogBottomSheetNote {
        this.show(fm, "DialogBottomSheetNote")
        return this
    }

    override fun onClick(view: View?) {
        dismiss()
    }
}
