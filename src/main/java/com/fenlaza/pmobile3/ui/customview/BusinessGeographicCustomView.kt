package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.RevenueSegmentModel

/**
 * The revenue of a counter split by business and by geographic region: for each split a header
 * (with the reporting currency) and one row per segment with its revenue and share. A split with
 * no data is hidden.
 */
class BusinessGeographicCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var currency: String = "-"
    private val padding = resources.getDimensionPixelSize(R.dimen.dp8)
    private val businessSection = newSection()
    private val geographicSection = newSection()

    init {
        orientation = VERTICAL
        addView(businessSection)
        addView(geographicSection)
    }

    fun bindView(currency: String) {
        this.currency = currency
    }

    fun setDataBusiness(list: List<RevenueSegmentModel>?) {
        fillSection(businessSection, context.getString(R.string.businessLabel), list)
    }

    fun setDataGeographic(list: List<RevenueSegmentModel>?) {
        fillSection(geographicSection, context.getString(R.string.geographyLabel), list)
    }

    private fun newSection() = LinearLayout(context).apply {
        orientation = VERTICAL
        isVisible = false
    }

    private fun fillSection(section: LinearLayout, title: String, list: List<RevenueSegmentModel>?) {
        section.removeAllViews()
        section.isVisible = !list.isNullOrEmpty()
        if (list.isNullOrEmpty()) return
        section.addView(newRow(title, "${context.getString(R.string.revenueLabel)} ($currency)", "%", true))
        list.forEach { segment ->
            section.addView(newRow(segment.name.orEmpty(), segment.value ?: "-", segment.percent ?: "-", false))
        }
    }

    private fun newRow(name: String, value: String, percent: String, isHeader: Boolean) =
        LinearLayout(context).apply {
            orientation = HORIZONTAL
            setPadding(padding, padding, padding, padding)
            listOf(name to 2f, value to 1f, percent to 1f).forEach { (text, weight) ->
                addView(TextView(context).apply {
                    this.text = text
                    if (isHeader) setTypeface(typeface, Typeface.BOLD)
                }, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight))
            }
        }
}
