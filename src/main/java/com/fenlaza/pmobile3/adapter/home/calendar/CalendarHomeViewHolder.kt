package com.fenlaza.pmobile3.adapter.home.calendar

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.CalendarTab
import com.fenlaza.pmobile3.databinding.LayoutHomeCalendarBinding
import com.fenlaza.pmobile3.model.HomeModel
import com.fenlaza.pmobile3.model.responseapimodel.EventDate

/**
 * The market calendar widget of the home screen: its title, the loading state, and the empty
 * state while there is no calendar data. The arrow opens the market calendar on its first tab.
 */
class CalendarHomeViewHolder(val binding: LayoutHomeCalendarBinding) : RecyclerView.ViewHolder(binding.root) {

    private var tabCalendarClickListener: ((tab: CalendarTab) -> Unit)? = null
    private var itemCalendarClickListener: ((eventDate: EventDate) -> Unit)? = null

    init {
        binding.ivMoveDetail.setOnClickListener {
            tabCalendarClickListener?.invoke(CalendarTab.ECONOMIC)
        }
    }

    fun onBindData(model: HomeModel) {
        binding.tvTitleChildHome.text = model.titleName.orEmpty()
        binding.progressLoading.visibility = if (model.isLoading) View.VISIBLE else View.GONE
        val hasData = model.data != null
        binding.llContent.isVisible = hasData
        binding.llEmptyData.isVisible = !hasData && !model.isLoading
    }

    fun setListener(
        tabCalendarClickListener: ((tab: CalendarTab) -> Unit)?,
        itemCalendarClickListener: ((eventDate: EventDate) -> Unit)?
    ) {
        this.tabCalendarClickListener = tabCalendarClickListener
        this.itemCalendarClickListener = itemCalendarClickListener
    }
}
