/*
 * Shows a caution-note bottom sheet whose content comes only from its layout, and runs a callback
 * from onStop.
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.databinding.FragmentDialogBottomSheetOpeningCautionNoteBinding

/**
 * The callback exists only as a constructor argument, so an instance re-created by the system
 * through the no-argument constructor gets the empty lambda.
 */
class DialogBottomSheetOpeningCautionNote(val callback: () -> Unit) :
    BaseBottomSheetDialog() {

    constructor() : this({})

    var mBinding: FragmentDialogBottomSheetOpeningCautionNoteBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentDialogBottomSheetOpeningCautionNoteBinding.inflate(inflater)
        return mBinding?.root
    }

    fun show(fm: FragmentManager): DialogBottomSheetOpeningCautionNote {
        this.show(fm, "DialogBottomSheetOpeningCautionNote")
        return this
    }

    // Notifies the caller whenever the sheet stops being visible
    override fun onStop() {
        super.onStop()
        // Runs after super.onStop, so it also fires when the host goes to the background and can
        // fire more than once for one instance.
        callback.invoke()
    }

}
