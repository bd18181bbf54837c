package com.fenlaza.pmobile3.adapter.home.smart_park

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.SmartParkPositionSortField
import com.fenlaza.pmobile3.databinding.ItemSmartParkReturnsDetailsBinding
import com.fenlaza.pmobile3.databinding.ItemSmartParkReturnsDetailsSubBinding
import com.fenlaza.pmobile3.databinding.LayoutSmartParkControlBarBinding
import com.fenlaza.pmobile3.extensions.formatStringSmartParkFourDecimals
import com.fenlaza.pmobile3.extensions.formatStringSmartParkTwoDecimals
import com.fenlaza.pmobile3.extensions.getAppString
import com.fenlaza.pmobile3.extensions.getSortDrawableID
import com.fenlaza.pmobile3.extensions.roundDecimals
import com.fenlaza.pmobile3.extensions.setDrawableByDataSmartPark
import com.fenlaza.pmobile3.extensions.setDrawableRightByArrow
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.model.smartPark.DailyReturnsModel
import com.fenlaza.pmobile3.model.smartPark.MMFDailyGainsModel
import com.fenlaza.pmobile3.model.smartPark.SmartParkTodayAllCurrencyDataModel
import com.fenlaza.pmobile3.utils.formatDateToddMMYYYY
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

class SmartParkReturnsDetailsAdapter : RecyclerView.Adapter<SmartParkReturnsDetailsAdapter.SmartParkReturnsDetailsHolder>() {
    /**
     * Null until setListData runs, and getItemCount treats null as an empty list; each entry is
     * one currency row whose expanded state and sort state live on the model itself.
     */
    private var listData: ArrayList<MMFDailyGainsModel>? = null
    /**
     * Receives the sort field action, the adapter position, the sort direction and that row's
     * current daily returns; the caller can push a reordered list back through updateListDataSort.
     */
    var handlerSort: ((Int, Int, Int, ArrayList<DailyReturnsModel>?) -> Unit)? = null

    /**
     * These indexes select entries of SmartParkPositionSortField.values() and also the view
     * positions in setCurrentSortField, so both orders must stay aligned.
     */
    companion object{
        const val INDEX_VIEW_SORT_DATE = 0
        const val INDEX_VIEW_SORT_UNREALIZED = 1
    }

    /**
     * A null model clears the list; either way every row is redrawn.
     */
    fun setListData(data: SmartParkTodayAllCurrencyDataModel?) {
        listData = data?.MMFDailyGains
        notifyDataSetChanged()
    }

    /**
     * Does nothing when no list is set, but a position outside the list throws; redrawing re-runs
     * setViewsCollapse, so an expanded row shows the new order.
     */
    fun updateListDataSort(position: Int, data: ArrayList<DailyReturnsModel>?) {
        listData?.get(position)?.dailyReturns = data
        notifyDataSetChanged()
    }

    private fun controlBarListener(
        data: MMFDailyGainsModel,
        viewBinding: LayoutSmartParkControlBarBinding,
        position: Int
    ) {
        viewBinding.tvMonthLabel.text = getAppString(R.string.dateLabel)
        // The flag is set only after handleClickItemSort returns, so the icon refresh inside that
        // call still sees the flag's earlier value.
        viewBinding.tvMonthLabel.setOnClickListener {
            handleClickItemSort(data, INDEX_VIEW_SORT_DATE, position, viewBinding)
            data.isNotFirstSort  = true
        }

        viewBinding.unrealizedLabelView.setOnClickListener {
            handleClickItemSort(data, INDEX_VIEW_SORT_UNREALIZED, position, viewBinding)
            data.isNotFirstSort  = true
        }

        setCurrentSortField(viewBinding, data)
    }

    /**
     * The model updates its sort state first, so the handler receives the sortType produced by
     * that update.
     */
    private fun handleClickItemSort(data: MMFDailyGainsModel?, index: Int, position: Int, viewBinding: LayoutSmartParkControlBarBinding) {
        data?.handleSortField(getSortType(index))
        data?.let {
            handlerSort?.invoke(
                getSortType(index),
                position,
                it.sortType,
                it.dailyReturns
            )
        }
        setCurrentSortField(viewBinding, data)
    }

    /**
     * Any index outside the enum's range throws.
     */
    private fun getSortType(index: Int) = SmartParkPositionSortField.values()[index].action

    private fun setCurrentSortField(
        controlBarBinding: LayoutSmartParkControlBarBinding,
        data: MMFDailyGainsModel?
    ) {
        // The list index doubles as the sort field index, so index 0 and index 1 map to the two
        // sort fields. A view shows the active icon when its field equals data.sortField. The
        // direction is taken from sortType only after a user sort, otherwise it is 1.
        val views = listOf(controlBarBinding.tvMonthLabel, controlBarBinding.sortUnrealizedBtn)
        views.forEachIndexed { index, view ->
            val imgResource = data?.let {
                getSortDrawableID(
                    getSortType(index) == it.sortField,
                    if (it.isNotFirstSort == true) it.sortType else 1
                )
            }
            // With null data the icons are left as they were.
            imgResource?.let { view.setRightDrawable(it) }
        }
    }

    private fun setViewsCollapse(
        data: MMFDailyGainsModel,
        position: Int,
        binding: ItemSmartParkReturnsDetailsBinding
    ) {
        binding.llSubDetail.visibility = if (data.isExpand) View.VISIBLE else View.GONE
        binding.tvMartKetGrowPercent.setDrawableRightByArrow(data.isExpand)

        // Clearing first means the childCount check below always passes, so an expanded row is
        // rebuilt from the current dailyReturns on every bind and every toggle.
        binding.llSubDetail.removeAllViews()
        if (data.isExpand && binding.llSubDetail.childCount <= 0) {
            addChildViews(data, position, binding)
        }
    }

    private fun addChildViews(
        data: MMFDailyGainsModel,
        position: Int,
        binding: ItemSmartParkReturnsDetailsBinding
    ) {
        // The header and the sub rows are inflated without a parent and are added to llSubDetail
        // afterwards.
        val viewBinding = LayoutSmartParkControlBarBinding.inflate(
            LayoutInflater.from(binding.root.context)
        )
        controlBarListener(data, viewBinding, position)
        setCurrentSortField(viewBinding, data)
        binding.llSubDetail.addView(viewBinding.root)

        // A null or empty dailyReturns list leaves only the control bar header.
        for (subData in data.dailyReturns.orEmpty()) {
            val subViewBinding = ItemSmartParkReturnsDetailsSubBinding.inflate(
                LayoutInflater.from(binding.root.context)
            )
            updateChildViews(subViewBinding, subData, data.currency)
            binding.llSubDetail.addView(subViewBinding.root)
        }
    }

    private fun updateChildViews(
        viewBinding: ItemSmartParkReturnsDetailsSubBinding,
        data: DailyReturnsModel,
        currency: String?
    ) {
        updateDateTextView(viewBinding.dateTv, data.reportDate)
        viewBinding.layoutTradeItemThird.tvContent.text = currency
        viewBinding.layoutTradeItemSecond.tvTitle.text =
            data.holdingUnits?.formatStringSmartParkFourDecimals()
        viewBinding.layoutTradeItemSecond.tvContent.text = getAppString(R.string.unitsLabel)
        // The plus sign depends on the value rounded to four places being above zero; for example,
        // 1.5 shows as "+" followed by its formatted text, while zero or -1.5 show no prefix, and
        // a null navGain leaves the title null.
        val difValue = data.navGain?.roundDecimals(4)
        val formatDifValue = if (difValue != null && difValue > BigDecimal.ZERO) "+${data.navGain?.formatStringSmartParkFourDecimals()}" else data.navGain?.formatStringSmartParkFourDecimals()
        viewBinding.layoutTradeItemThird.tvTitle.text =
            formatDifValue
        // A null gain is passed as "0" so the drawable helper always gets a string.
        viewBinding.layoutTradeItemThird.titleView.setDrawableByDataSmartPark(data.navGain?.toString() ?: "0")
        // Consumes clicks on sub rows so they don't reach the parent item
        viewBinding.root.setOnClickListener {
        }
    }

    private fun updateDateTextView(dateTextView: TextView, reportDateStr: String?) {
        // Input is expected in yyyy-MM-dd form; a null string or a parse failure leaves the text
        // empty rather than stale from a recycled view.
        val date = reportDateStr?.toDate("yyyy-MM-dd")
        if (date != null) {
            dateTextView.text = date.formatDateToddMMYYYY()
        } else {
            dateTextView.text = ""
        }
    }

    private fun String.toDate(format: String): Date? {
        return try {
            // This uses the default locale, and any exception is turned into null.
            SimpleDateFormat(format).parse(this)
        } catch (e: java.lang.Exception) {
            null
        }
    }

    /**
     * This is an inner class so it can reach the adapter's handlerSort and private helpers.
     */
    inner class SmartParkReturnsDetailsHolder(val viewBinding: ItemSmartParkReturnsDetailsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun binData(data: MMFDailyGainsModel, position: Int) {
            viewBinding.tvNameMarket.text = data.currency
            viewBinding.tvMartKetGrowPercent.text = data.totalReturns?.formatStringSmartParkTwoDecimals()
            viewBinding.llSubDetail.visibility = if (data.isExpand) View.VISIBLE else View.GONE
            viewBinding.root.setOnClickListener {
                // Before any user sort, the handler gets the first enum field and direction 1
                // instead of the model's stored values.
                val sortType = if (data.isNotFirstSort == true) data.sortField else getSortType(0)
                val sortTypeDrawable =  if (data.isNotFirstSort == true) data.sortType else 1
                handlerSort?.invoke(
                    sortType,
                    position,
                    sortTypeDrawable,
                    data.dailyReturns
                )
                // Expansion is toggled after the handler call and applied directly to this holder
                // without notifying the adapter; the position used here is the one captured at
                // bind time.
                data.isExpand = !data.isExpand
                setViewsCollapse(data, position, viewBinding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartParkReturnsDetailsHolder {
        return SmartParkReturnsDetailsHolder(
            ItemSmartParkReturnsDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listData.orEmpty().size
    }

    override fun onBindViewHolder(holder: SmartParkReturnsDetailsHolder, position: Int) {
        val data = listData?.get(position)
        val viewBinding = holder.viewBinding
        data?.let {
            holder.binData(data, position)
        }
        // This runs after binData so a recycled holder shows this row's expanded state and sub
        // rows, not the previous row's.
        data?.let {
            setViewsCollapse(
                data,
                position,
                viewBinding
            )
        }
    }
}
