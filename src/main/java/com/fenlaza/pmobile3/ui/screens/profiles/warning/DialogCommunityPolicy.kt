/*
 * A bottom sheet that shows an HTML string, given when it is built, as scrollable text with a
 * close button, and puts the sheet back to expanded whenever the user starts to drag it. The
 * string lives only in the constructor, which is why onCreate closes any recreated copy.
 * onCreateView marks the sheet full screen and inflates the layout. onViewCreated then fills the
 * text, wires the close button and attaches the drag callback to the dialog's behavior.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.warning

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlaza.pmobile3.databinding.DialogCommunityPolicyBinding
import com.fenlaza.pmobile3.ui.common.BaseBottomSheetDialog

class DialogCommunityPolicy(private val term: String = "") : BaseBottomSheetDialog() {
    /**
     * Set in onCreateView. Every use goes through safe calls, so a step is skipped rather than
     * crashing if the binding is null.
     */
    private var viewBinding: DialogCommunityPolicyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values are not saved, so when the system recreates it (the device
        // turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isFullScreen = true
        viewBinding = DialogCommunityPolicyBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the TextView scroll its own text when the content is taller than the view.
        viewBinding?.tvContent?.movementMethod = ScrollingMovementMethod()

        // Legacy mode separates block elements with blank lines. The default empty term gives an
        // empty text view.
        viewBinding?.tvContent?.text = HtmlCompat.fromHtml(term, HtmlCompat.FROM_HTML_MODE_LEGACY)

        viewBinding?.ivClose?.setOnClickListener {
            dismiss()
        }

        val dialog = dialog
        // Only a BottomSheetDialog has a behavior to hook, so any other dialog type, or null,
        // skips the drag lock.
        if (dialog is com.google.android.material.bottomsheet.BottomSheetDialog) {
            val behavior: BottomSheetBehavior<*> = dialog.behavior
            behavior!!.addBottomSheetCallback(object :
                com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
                // Keep the sheet expanded instead of letting the user drag it down
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Forcing the state back while dragging cancels the drag, so the sheet
                        // cannot be swiped down to close.
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }
}
