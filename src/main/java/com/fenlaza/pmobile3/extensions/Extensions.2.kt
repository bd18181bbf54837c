package com.fenlaza.pmobile3.extensions

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.EnetTransactionStatus
import com.fenlaza.pmobile3.constant.OrderDetailType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.databinding.ItemChildTextTradeBinding
import com.fenlaza.pmobile3.databinding.LayoutFundSourceBinding
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import java.util.Locale

fun TextView.setColorMarketWithPMP(data: String?, preMarket: Boolean) {
    val colorDefault =
        if (preMarket) R.color.colorRegular else R.color.colorChartUnChanged
    val valueChange = data.convertStringToNumber()
    context.apply {
        val color = when {
            valueChange > 0F -> R.color.colorPositive
            valueChange < 0F -> R.color.colorNegative
            else -> colorDefault
        }
        this@setColorMarketWithPMP.setTextColor(ContextCompat.getColor(this, color))
    }
}

fun TextView.setColorHasDataOrNull(data: String?, colorId: Int) {
    context.apply {
        // This return leaves the whole function, not just the apply block.
        if (!data.isNotNullOrEmpty()) {
            this@setColorHasDataOrNull.setTextColor(ContextCompat.getColor(this, R.color.colorRegular))
            return
        }
        setTextColor(ContextCompat.getColor(this, colorId))
    }
}

fun TextView.setTextHasDataOrNull(data: String?) {
    val value = data.takeIf { !it.isNullOrEmpty() } ?: context.getString(R.string.defaultEmptyLabel)
    this@setTextHasDataOrNull.text = value
}

fun TextView.setLeftDrawable(drawableID: Int) {
    setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, drawableID), null, null, null)
}

fun TextView.setDrawableRightByArrow(isExpand: Boolean, iconExpand : Int = R.drawable.ic_arrow_up, iconDefault : Int = R.drawable.ic_arrow_down_sm) {
    // Relative placement puts the arrow on the end side, which is the left in right-to-left
    // layouts.
    this@setDrawableRightByArrow.setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null, ContextCompat.getDrawable(this@setDrawableRightByArrow.context, if (!isExpand) iconDefault else iconExpand)
        , null
    )
}

fun TextView.setDrawableRightByArrowWhite(
    isExpand: Boolean,
    iconExpand: Int = R.drawable.ic_arrow_up_white,
    iconDefault: Int = R.drawable.ic_arrow_down_white,
) {
    this@setDrawableRightByArrowWhite.setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        ContextCompat.getDrawable(
            this@setDrawableRightByArrowWhite.context,
            if (!isExpand) iconDefault else iconExpand
        ),
        null
    )
}

fun TextView.setRightDrawable(drawableId: Int) {
    // The id is stored in tag, replacing any earlier tag.
    tag = drawableId
    setCompoundDrawablesWithIntrinsicBounds(null, null, context?.let { ContextCompat.getDrawable(it, drawableId) }, null)
}

fun TextView.setTopDrawable(drawableId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        context?.let { ContextCompat.getDrawable(it, drawableId) },
        null,
        null,
    )
}

fun String.formatTextDownTheLine(): String {
    // The literal two-character "\n" must be converted before backslashes are stripped, or it
    // would be left as a bare "n". For example, "a\\nb" becomes "a", a line separator, then "b".
    return this.replace("\\n", System.getProperty("line.separator") ?: "\\n")
        .replace("\\", "")
}

fun String.formatHtmlTextBreakDown(): String {
    return this.replace("\n", "<br>")
}

fun TextView.textViewChange(callback: () -> Unit) {
    // Check if editTextView data has been modified or not
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Runs on every change, including text set from code.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            callback.invoke()
        }
    })
}

fun Activity.addChildToView(layout: LayoutFundSourceBinding, fundSources: List<FundSource>?, isClick: Boolean = true) {
    layout.llContentEQ.removeAllViews()
    fundSources?.forEachIndexed { index, fundSource ->
        val itemChildTextTradeBinding: ItemChildTextTradeBinding = ItemChildTextTradeBinding.inflate(layoutInflater)
        itemChildTextTradeBinding.tvItemChildTradeTicket.text = fundSource.text
        itemChildTextTradeBinding.tvItemChildTradeTicket.value = fundSource.value
        itemChildTextTradeBinding.root.setOnClickListener {
            if (isClick) setCheckItemChild(it, layout)
        }
        // The first source starts selected. Clicks still reach the listener when isClick is false,
        // but do nothing.
        if (index == 0) itemChildTextTradeBinding.root.isChecked = true
        layout.llContentEQ.addView(itemChildTextTradeBinding.root)
    }
}

fun setCheckItemChild(view: View, layout: LayoutFundSourceBinding) {
    layout.llContentEQ.children.forEach { child ->
        // Other buttons that are already unchecked are left untouched
        if (child != view && (child as? CustomMaterialToggleButton)?.isChecked == false) return@forEach
        (child as? CustomMaterialToggleButton)?.apply {
            this.isChecked = child == view
        }
    }
}

fun getBackgroundProductIcon(context: Context, product: String): Drawable? {
    val resProductIcon = when(product) {
        ProductFlag.FUNDS.nameID.product -> R.drawable.bg_text_product_fund
        ProductFlag.CFD.nameID.product -> R.drawable.bg_text_product_icon_cfd
        ProductFlag.CFD_DMA.nameID.product -> R.drawable.bg_text_product_icon_cfd_dma
        // RED_FX and MINI_FX share one background. Unknown products get the generic one.
        ProductFlag.RED_FX.nameID.product, ProductFlag.MINI_FX.nameID.product -> R.drawable.bg_production_futures
        ProductFlag.FUTURE_FX.nameID.product -> R.drawable.bg_production_fx
        ProductFlag.BONDS.nameID.product -> R.drawable.bg_production_bo
        ProductFlag.ETF.nameID.product -> R.drawable.bg_product_etf
        else -> R.drawable.bg_text_product_icon
    }
    return ContextCompat.getDrawable(context, resProductIcon)
}

fun getColorForCardViewIcon(context: Context, product: String): Int {
    return ContextCompat.getColor(
        context,
        when(product) {
            ProductFlag.FUNDS.nameID.product -> R.color.blue6FA8DC
            ProductFlag.CFD.nameID.product -> R.color.green009E0F
            ProductFlag.CFD_DMA.nameID.product -> R.color.green09581A
            ProductFlag.FUTURE_FX.nameID.product -> R.color.yellowFFA43A
            ProductFlag.RED_FX.nameID.product -> R.color.colorRedD02B2B
            ProductFlag.BONDS.nameID.product -> R.color.colorRedD30F47
            else -> R.color.blue01417B
        }
    )
}

fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = ContextCompat.getColor(context, R.color.colorSecondary)
                textPaint.isUnderlineText = true
            }
            override fun onClick(view: View) {
                // The cast works because the text is set as SPANNABLE below. Moving the selection
                // to 0 clears the highlight left on the tapped link.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        // Each search starts just after the previous match, so links must appear in the text in
        // the order passed. A link that is not found resets the index to -1, so the next link is
        // searched from the start.
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        if (startIndexOfLink == -1) continue
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    // SPANNABLE buffer type keeps the spans and lets onClick cast the text to Spannable.
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun  TextView.setTextPercentByPMP(data: String) {
    // "1.5" becomes "1.5%". Empty text, "-" and text that already has "%" are left as they are.
    text = if (TextUtils.isEmpty(data) || TextUtils.equals(data, "-") || data.contains("%")) data else "$data%"
}

fun TextView.setColorTextByPMP(data: String, isShowingChangeOption: Boolean) {
    val color = when {
        // A lone "-" is the empty placeholder, so it keeps the regular color.
        data.contains("-") && data.length > 1 -> R.color.colorNegative
        data.contains("+") -> R.color.colorPositive
        // "0" gets the unchanged color only when the change option is showing.
        data.equals("0", true) && isShowingChangeOption -> R.color.colorChartUnChanged
        else -> R.color.colorRegular
    }
    context?.apply {
        setTextColor(ContextCompat.getColor(this, color))
    }
}

fun getTextNullDefault(text: String?): String {
    return if (text.isNullOrBlank()) "-" else text
}

fun getSortDrawableID(isCurrentSortType: Boolean, mSortType: Int): Int {
    val iconControl = R.drawable.ic_tab_control
    return when {
        !isCurrentSortType -> iconControl
        // NORMAL falls back to the control icon. Any value other than ASC_SORT shows descending.
        mSortType != SortType.NORMAL.value -> {
            if (mSortType == SortType.ASC_SORT.value) {
                R.drawable.ic_ascending
            } else {
                R.drawable.ic_descending
            }
        }
        else -> iconControl
    }
}

fun getColorTextAction(value: String?): Int {
    // Folding case with Locale.ROOT keeps the device locale from changing letters before the
    // match. A null value gets the regular color.
    val color = when (value?.uppercase(Locale.ROOT)) {
        OrderDetailType.BUY.type,
        OrderDetailType.DONE.type -> R.color.colorPositive
        OrderDetailType.SWITCH_OUT.type,
        OrderDetailType.SWITCH_IN.type -> R.color.colorSecondaryVariant2
        OrderDetailType.RSP_MONTHLY.type,
        OrderDetailType.NEW_PLAN.type -> R.color.blue6FA8DC
        OrderDetailType.REJECTED.type,
        OrderDetailType.SELL.type -> R.color.colorNegative
        else -> R.color.colorRegular
    }
    return color
}

fun getTransactionStatusMsg(statusCode: String): String {
    // Every code other than "0" and "9", including an empty one, counts as failed.
    return when {
        statusCode == "0" -> EnetTransactionStatus.ENET_TRANSACTION_SUCCESS.status
        statusCode == "9" -> EnetTransactionStatus.ENET_TRANSACTION_CANCEL.status
        else -> EnetTransactionStatus.ENET_TRANSACTION_FAIL.status
    }
}

fun EditText.disableSpace() {
    // Only single-character inserts are checked: a pasted or autocompleted chunk with spaces, such
    // as "a b", passes unchanged.
    val filter = InputFilter { source, _, end, _, _, _ ->
        if (end == 1) {
            val ch = source!![0]
            if (Character.isWhitespace(ch)) {
                return@InputFilter ""
            }
        }
        null
    }
    // This replaces every filter already on the field, including any length limit.
    this.filters = arrayOf(filter)
}

fun Context?.getPassWordWithPolicy(password: String): String {
    val isEnforcePasswordPolicy = this?.let { PrefUtil.getInstance(it).getValue("KEY_ENFORCE_POLICY", true) }
    // With the policy off, passwords of 8 or more characters are cut to their first 8. With a null
    // context the flag is null, so the password is returned as given. The pref defaults to true
    // when unset.
    return if (isEnforcePasswordPolicy == false && password.length >= 8) password.substring(0, 8) else password
}
