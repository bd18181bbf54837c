/*
 * Builds the account list in code. addOptions collects the models, and onCreateView turns each one
 * into a tappable row. The listeners set through the chained setters are read only when a row is
 * tapped or the sheet closes. Options must be added before the sheet creates its view, because the
 * rows are made once from the list at that point.
 */
package com.fenlaza.pmobile3.ui.common

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.BottomSwitchAccountModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the user's accounts, the one logged in shown in bold. A tap hands the sheet
 * and the account to the click listener; closing the sheet is the listener's job.
 */
class DialogSwitchAccount<T> : BottomSheetDialogFragment() {

    /**
     * addOptions appends, so calling it twice lists each account twice. The list lives only in
     * this instance and is not put into arguments.
     */
    private val options = mutableListOf<BottomSwitchAccountModel>()
    private var onOptionClick: ((DialogSwitchAccount<T>, BottomSwitchAccountModel) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    fun addOptions(items: List<BottomSwitchAccountModel>): DialogSwitchAccount<T> {
        options.addAll(items)
        return this
    }

    fun build(fragmentManager: FragmentManager): DialogSwitchAccount<T> {
        // Showing after the state is saved would throw, so the call is skipped and the returned
        // sheet is never shown.
        if (!fragmentManager.isStateSaved) show(fragmentManager, DialogSwitchAccount::class.java.simpleName)
        return this
    }

    fun setOnOptionClick(listener: (DialogSwitchAccount<T>, BottomSwitchAccountModel) -> Unit): DialogSwitchAccount<T> {
        onOptionClick = listener
        return this
    }

    fun onDismissDialog(listener: () -> Unit): DialogSwitchAccount<T> {
        onDismiss = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Half of this value pads the top of the list, and the full value pads the bottom and
        // every side of each row. For example, if dp16 resolves to 16 px, the top padding is 8 px.
        val padding = context.resources.getDimensionPixelSize(R.dimen.dp16)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, padding / 2, 0, padding)
            options.forEach { option ->
                addView(TextView(context).apply {
                    text = option.text
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(padding, padding, padding, padding)
                    if (option.isLogged) setTypeface(typeface, Typeface.BOLD)
                    // The sheet stays open after a tap unless the listener dismisses it. With no
                    // listener set, a tap does nothing.
                    setOnClickListener { onOptionClick?.invoke(this@DialogSwitchAccount, option) }
                })
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class has handled the dismissal. It is null when onDismissDialog was
        // never called.
        onDismiss?.invoke()
    }
}
