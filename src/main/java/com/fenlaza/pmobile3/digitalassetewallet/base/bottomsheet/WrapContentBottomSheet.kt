/*
 * Base bottom sheet that inflates a subclass-chosen data-binding layout and, each time it starts,
 * forces the sheet open with collapsing skipped. A subclass supplies only the layout id.
 */
package com.fenlaza.pmobile3.digitalassetewallet.base.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that inflates the subclass's layout into its binding and opens at the full
 * height of that content.
 */
abstract class WrapContentBottomSheet<B : ViewDataBinding> : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
        private set

    /**
     * Must return a data-binding layout, so that DataBindingUtil can produce a binding of type B.
     */
    abstract fun inflateLayout(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // false because the dialog fragment attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, inflateLayout(), container, false)
        return binding.root
    }

    /**
     * Runs in onStart, when the dialog exists and is being shown. If the dialog is not a
     * BottomSheetDialog, the safe cast leaves it untouched.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // skipCollapsed makes a downward drag hide the sheet instead of stopping at the peek
            // height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
