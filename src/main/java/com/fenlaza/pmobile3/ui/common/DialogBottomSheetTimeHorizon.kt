package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.databinding.FragmentDialogBottomSheetTimeHorizonBinding

class DialogBottomSheetTimeHorizon(
        val callback: (() -> Unit)? = null,
) : BaseBottomSheetDialog() {
    var mBinding: FragmentDialogBottomSheetTimeHorizonBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentDialogBottomSheetTimeHorizonBinding.inflate(inflater)
        return mBinding?.root
    }

    fun show(fm: FragmentManager): DialogBottomSheetTimeHorizon {
        show(fm, "DialogBottomSheetTimeHorizon")
        return this
    }

    /**
     * Runs the callback on every stop, so it fires when the sheet is dismissed and also when the
     * host goes to the background.
     */
    override fun onStop() {
        super.onStop()
        callback?.invoke()
    }
}
