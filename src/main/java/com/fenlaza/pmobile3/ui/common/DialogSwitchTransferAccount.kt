/*
 * Works like the account switcher. addOptions stores the accounts and the formatted account of the
 * current choice, and onCreateView makes one row per account. A tap passes the account to the
 * listener set with setOnOptionClick. Bold is decided by comparing each row's formatAcct string
 * with selectedValue, so the caller must pass that value in the same format.
 */
package com.fenlaza.pmobile3.ui.common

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
import com.fenlaza.pmobile3.model.responseapimodel.TransftoAcctsModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the accounts a deposit can go to, the one chosen before shown in bold. A
 * tap hands the sheet and the account to the click listener; closing the sheet is its job.
 */
class DialogSwitchTransferAccount<T> : BottomSheetDialogFragment() {

    private val options = mutableListOf<TransftoAcctsModel>()
    /**
     * Null means no row is bold. Each addOptions call replaces this value, while the options keep
     * accumulating.
     */
    private var selectedValue: String? = null
    private var onOptionClick: ((DialogSwitchTransferAccount<T>, TransftoAcctsModel) -> Unit)? = null

    fun addOptions(map: List<TransftoAcctsModel>, selectedValue: String? = null): DialogSwitchTransferAccount<T> {
        options.addAll(map)
        this.selectedValue = selectedValue
        return this
    }

    fun build(fragmentManager: FragmentManager): DialogSwitchTransferAccount<T> {
        // Skipped once the state is saved, since showing then would throw; the sheet is returned
        // unshown.
        if (!fragmentManager.isStateSaved) show(fragmentManager, DialogSwitchTransferAccount::class.java.simpleName)
        return this
    }

    fun setOnOptionClick(listener: (DialogSwitchTransferAccount<T>, TransftoAcctsModel) -> Unit): DialogSwitchTransferAccount<T> {
        onOptionClick = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.dp16)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, padding / 2, 0, padding)
            options.forEach { option ->
                addView(TextView(context).apply {
                    text = option.formatAcct
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(padding, padding, padding, padding)
                    // The null check keeps a row with no formatAcct from going bold when
                    // selectedValue is also null. Every row whose formatAcct equals selectedValue
                    // exactly is bolded, so duplicate entries are all bold.
                    if (option.formatAcct != null && option.formatAcct == selectedValue) setTypeface(typeface, Typeface.BOLD)
                    // Nothing closes the sheet here, so the listener must dismiss it.
                    setOnClickListener { onOptionClick?.invoke(this@DialogSwitchTransferAccount, option) }
                })
            }
        }
    }
}
