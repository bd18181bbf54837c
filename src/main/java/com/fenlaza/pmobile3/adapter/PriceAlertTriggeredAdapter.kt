/*
 * Lists the Alert entries of one TriggerModel inside a parent price-alert row. Each entry shows
 * field, operator and threshold as one label, then the update date and the latest value. Numbers
 * are formatted with decimals chosen from the TriggerModel's product and market plus the alert's
 * field. setList replaces the entries. A tap on any entry calls one no-argument listener, so the
 * parent decides what a tap means.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.FORMATTER_DATE_ALERT_PRICE
import com.fenlaza.pmobile3.constant.FORMATTER_DATE_ALERT_PRICE_DISPLAY
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.PriceAlertType
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.databinding.ItemAlertBinding
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.model.TriggerModel
import com.fenlaza.pmobile3.model.responseapimodel.Alert
import com.fenlaza.pmobile3.utils.formatDateStr
import com.fenlaza.pmobile3.utils.parseDate
import java.math.RoundingMode

class PriceAlertTriggeredAdapter(val triggerModel: TriggerModel) :
    RecyclerView.Adapter<PriceAlertTriggeredAdapter.PriceAlertViewHolder>() {
    private var onClickListener: (() -> Unit)? = null
    private val mListPriceAlert = ArrayList<Alert>()

    /**
     * Decimal places come from the product mapping, the main-alerts-screen module, the market and
     * the field, with half-up rounding.
     */
    private fun formatDecimalMainAlertScreen(value: String?, field: FieldDecimal): String? {
        return value.formatDecimal(
            ProductDecimal.mappingProduct(triggerModel.product),
            ModuleDecimal.MAIN_ALERTS_SCREEN,
            triggerModel.market,
            field,
            RoundingMode.HALF_UP
        )
    }

    fun setOnClickListener(listener: () -> Unit) {
        this.onClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: ArrayList<Alert>) {
        // The adapter keeps its own copy, so later changes to the caller's list do not show until
        // setList is called again.
        mListPriceAlert.clear()
        mListPriceAlert.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceAlertViewHolder {
        val binding = ItemAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PriceAlertViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PriceAlertViewHolder, position: Int) {
        holder.bind(mListPriceAlert[position])
        // The listener gets no position or Alert; every entry triggers the same action.
        holder.itemView.setOnClickListener { onClickListener?.invoke() }
    }

    override fun getItemCount() = mListPriceAlert.size

    inner class PriceAlertViewHolder(val binding: ItemAlertBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Alert) {
            binding.apply {
                // The field name is compared in lower case; null or any unmatched field is
                // formatted as a price.
                val type = when (data.alertField?.lowerCase()) {
                    PriceAlertType.CHANGE_PERCENT.field -> FieldDecimal.CHANGE_PERCENT
                    PriceAlertType.VOLUME_K.field -> FieldDecimal.VOLUME_K
                    else -> FieldDecimal.PRICE
                }
                // The three parts are joined with no separator, e.g. field, ">=" and the formatted
                // threshold side by side.
                tvAlertTitle.text =
                    "${data.alertField}${data.operator}${formatDecimalMainAlertScreen(data.alertValue, type)}"
                // The stored time is parsed with one pattern and re-shown with the display
                // pattern; a null updatedTime leaves the date label empty.
                tvDateAlert.text = data.updatedTime?.parseDate(FORMATTER_DATE_ALERT_PRICE)
                    ?.formatDateStr(FORMATTER_DATE_ALERT_PRICE_DISPLAY)
                tvAlertValue.text =
                    formatDecimalMainAlertScreen(data.latestValue, type)
            }
        }
    }
}
