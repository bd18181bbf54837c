/*
 * Bottom sheet offering two posting targets, wall or group, each reachable from a button and a
 * text label. Callers assign the two callback properties before showing it. Every tap runs the
 * matching callback, if one is set, and then dismisses the sheet.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentDialogChoosePostingLocationBinding
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener

class DialogChoosePostingLocation : BaseBottomSheetDialog() {
    private var mBinding: FragmentDialogChoosePostingLocationBinding? = null
    /**
     * If left null, a tap only dismisses the sheet.
     */
    var postOnYourWallClicked: (() -> Unit)? = null
    var postOnYourGroupClicked: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentDialogChoosePostingLocationBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    /**
     * Height is applied through setHeightBottomSheetDialog with PERCENT_HEIGHT_SCREEN. If the
     * fragment has no context yet, that call is skipped.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            this@DialogChoosePostingLocation.context?.let { context ->
                this.setHeightBottomSheetDialog(context, PERCENT_HEIGHT_SCREEN)
            }
        }

    private fun initListener() {
        mBinding?.apply {
            // Icon and label run the same action, so either one selects the wall target; the group
            // pair below works the same way.
            fbPostYourWall.setOnSafeclickListener {
                postOnYourWallClicked?.invoke()
                dismiss()
            }
            tvPostOnYourWall.setOnSafeclickListener {
                postOnYourWallClicked?.invoke()
                dismiss()
            }
            fbPostGroupWall.setOnSafeclickListener {
                postOnYourGroupClicked?.invoke()
                dismiss()
            }
            tvPostOnYourGroup.setOnSafeclickListener {
                postOnYourGroupClicked?.invoke()
                dismiss()
            }
        }
    }

    companion object {
        const val PERCENT_HEIGHT_SCREEN = 20
    }

}
