/*
 * Shows one expandable card per holding in a RecyclerView list, with its currency, returns and
 * market value. Tapping a card flips the item's own isExpand flag, updates the arrow, and rebuilds
 * a detail panel with units, invested amount, market value and NAV. Info buttons open tooltips
 * whose text colour follows the app's light or dark theme setting. Because the expand state lives
 * on the list items, every bind restores it.
 */
package com.fenlaza.pmobile3.adapter.home.smart_park

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.databinding.ItemTotalCountViewBinding
import com.fenlaza.pmobile3.databinding.SmartParkInfoBottomSheetBinding
import com.fenlaza.pmobile3.extensions.formatStringSmartParkFourDecimals
import com.fenlaza.pmobile3.extensions.formatStringSmartParkTwoDecimals
import com.fenlaza.pmobile3.extensions.px
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.smartPark.SmartParkHoldingTodayDataModel
import com.fenlaza.pmobile3.ui.customview.customtooltip.CustomTooltipManager
import com.fenlaza.pmobile3.utils.convertStringToStringDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * ListAdapter diffs each submitted list with SmartParkDiffCallBack and animates only the rows that
 * changed.
 */
class SmartParkDetailsOfReturnsAdapter : ListAdapter<SmartParkHoldingTodayDataModel, RecyclerView.ViewHolder>(SmartParkDiffCallBack()) {

    inner class SmartParkDetailsOfReturnsHolder(val viewBinding: ItemTotalCountViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun binData(data: SmartParkHoldingTodayDataModel, position: Int) {
            viewBinding.apply {
                // Only the codes SGD and USD set the flag image and title; for any other code this
                // call sets neither.
                if (data.currency == "SGD") {
                    flagImg.setImageResource(R.drawable.ic_sgd)
                    totalTv.text = root.context.getString(R.string.lb_price_total, "SGD")
                } else if (data.currency == "USD") {
                    flagImg.setImageResource(R.drawable.ic_usd)
                    totalTv.text = root.context.getString(R.string.lb_price_total, "USD")
                }

                // A null value makes the whole chain null, and a TextView given null text shows
                // nothing.
                amountOfMoneyReturnsTv.text = data.totalMMFReturns?.formatStringSmartParkTwoDecimals()

                infoBtn.setOnClickListener {
                    showTooltip(infoBtn, root.context.getString(R.string.smart_park_returns), root.context)
                }

                amountOfMoneyTv.text = data.marketValue?.formatStringSmartParkTwoDecimals()
                // The arrow is drawn from the stored flag, so a rebound or recycled holder matches
                // its item's state.
                amountOfMoneyTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(root.context, if (data.isExpand) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down_sm), null)

                // Applies the saved state before the listener is attached, so an item that was
                // expanded before scrolling comes back expanded.
                onClickExpend(data, this)
                root.setOnClickListener {
                    // The flag is changed on the model object itself, not through submitList, so
                    // it stays with the item while holders are reused.
                    data.isExpand = !data.isExpand
                    amountOfMoneyTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(root.context, if (data.isExpand) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down_sm),
                        null
                    )
                    onClickExpend(data, this)
                }
            }
        }
    }

    /**
     * Clears the panel and hides the info button, then rebuilds both only when expanded. Collapsed
     * gives a GONE, empty panel with no info button. Expanded gives one detail child and a visible
     * info button.
     */
    private fun onClickExpend(data: SmartParkHoldingTodayDataModel, binding: ItemTotalCountViewBinding) {
        binding.llSubDetail.visibility = if (data.isExpand) View.VISIBLE else View.GONE
        binding.infoBtn.visibility = View.GONE
        binding.llSubDetail.removeAllViews()
        if (data.isExpand && binding.llSubDetail.childCount <= 0) {
            addChildViews(data, binding)
            binding.infoBtn.visibility = View.VISIBLE
        }
    }

    private fun addChildViews(data: SmartParkHoldingTodayDataModel, binding: ItemTotalCountViewBinding) {
        // Inflated with no parent; addView then attaches it with default layout params.
        val childViewBinding = SmartParkInfoBottomSheetBinding.inflate(LayoutInflater.from(binding.root.context))
        updateChildViews(childViewBinding, data)
        binding.llSubDetail.addView(childViewBinding.root)
    }

    /**
     * Fills four label/value rows. Units and NAV use four decimals, while the two money amounts
     * use two.
     */
    private fun updateChildViews(binding: SmartParkInfoBottomSheetBinding, data: SmartParkHoldingTodayDataModel) {
        binding.apply {
            // reportDate is reformatted to the "MMM dd yyyy" pattern with Locale.US before it goes
            // into the NAV label, together with the currency.
            val currentDate = data.reportDate
            mmfUnitsView.labelNameTv.text = root.context.getString(R.string.mmfUnitsLabel)
            investedView.labelNameTv.text = root.context.getString(R.string.investedAmountLabel)
            marketView.labelNameTv.text = root.context.getString(R.string.market_value_label)
            // Falls back to today's date when the report date is missing
            navView.labelNameTv.text = root.context.getString(R.string.navOfMmfLabel, data.currency, if (currentDate.isNullOrEmpty()) getCurrentDate() else convertStringToStringDate(currentDate, "MMM dd yyyy", Locale.US))

            mmfUnitsView.labelCountTv.text = data.holdingUnits?.formatStringSmartParkFourDecimals()
            investedView.labelCountTv.text = data.investedCost?.formatStringSmartParkTwoDecimals()
            marketView.labelCountTv.text = data.marketValue?.formatStringSmartParkTwoDecimals()
            navView.labelCountTv.text = data.MMFNAVPrice?.formatStringSmartParkFourDecimals()


            // Only the invested and market rows get an info button.
            investedView.infoBtn.visibility = View.VISIBLE
            marketView.infoBtn.visibility = View.VISIBLE

            investedView.infoBtn.setOnClickListener {
                showTooltip(investedView.infoBtn, root.context.getString(R.string.smart_park_invested_amount), root.context)
            }

            marketView.infoBtn.setOnClickListener {
                showTooltip(marketView.infoBtn, root.context.getString(R.string.smart_park_market_value), root.context)
            }

            // Empty listeners make these rows clickable, so taps inside the panel are handled here
            // and do not reach the card's toggle listener.
            mmfUnitsView.root.setOnClickListener { }
            investedView.root.setOnClickListener { }
            marketView.root.setOnClickListener { }
            navView.root.setOnClickListener { }
        }
    }

    /**
     * Uses the device's default time zone and English month names, so the fallback matches the
     * "MMM dd yyyy" shape used for real report dates.
     */
    private fun getCurrentDate(): String {
        val pattern = "MMM dd yyyy"
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        return simpleDateFormat.format(Date())
    }

    private fun showTooltip(
        view: View,
        text: String,
        context: Context,
    ) {
        val backgroundColor = ContextCompat.getColor(context, R.color.color_bg_tooltip_SP)
        val textColor = setTheme(context)
        // 4 is run through the px extension and rounded to the nearest whole number, for the
        // top-right corner only.
        val radius = 4.px.roundToInt()

        CustomTooltipManager.toggleTooltipFromView(
            view,
            text,
            CustomTooltipManager.TooltipBehaviorModel(
                centeredArrow = true,
                radiusTopRight = radius,
                hasShadow = false,
                overlayColor = backgroundColor,
                textColor = textColor,
            )
        )
    }

    /**
     * Returns a text colour and changes no theme: black for ThemeApp.Light and white for any other
     * setting.
     */
    private fun setTheme(context: Context): Int {
        return if (context.getSettingGeneralApp().theme == ThemeApp.Light) {
            android.graphics.Color.BLACK
        } else {
            android.graphics.Color.WHITE
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SmartParkDetailsOfReturnsHolder(
            ItemTotalCountViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is only one holder type, and the when acts as a type check before the call.
        when (holder) {
            is SmartParkDetailsOfReturnsHolder -> {
                holder.binData(getItem(position), position)
            }
        }
    }

    /**
     * Rows count as the same item when accNo matches, and contents are compared with equals. Two
     * entries with one accNo are matched as a single item.
     */
    class SmartParkDiffCallBack : DiffUtil.ItemCallback<SmartParkHoldingTodayDataModel>() {
        override fun areItemsTheSame(
            oldItem: SmartParkHoldingTodayDataModel,
            newItem: SmartParkHoldingTodayDataModel,
        ) = oldItem.accNo == newItem.accNo

        override fun areContentsTheSame(
            oldItem: SmartParkHoldingTodayDataModel,
            newItem: SmartParkHoldingTodayDataModel,
        ) = oldItem == newItem
    }
}
