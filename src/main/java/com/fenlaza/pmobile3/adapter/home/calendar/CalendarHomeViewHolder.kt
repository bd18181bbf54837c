/*
 * Binds a HomeModel into the calendar widget: the title, the spinner, then the content or the
 * empty panel. It also fills an inner MarketCalendarItemAdapter with today's event dates. The
 * inner list and the arrow listener are set up once in init. The listeners from setListener are
 * read only when a tap happens, so setListener may be called before or after onBindData.
 */
package com.fenlaza.pmobile3.adapter.home.calendar

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.adapter.MarketCalendarItemAdapter
import com.fenlaza.pmobile3.constant.CalendarTab
import com.fenlaza.pmobile3.databinding.LayoutHomeCalendarBinding
import com.fenlaza.pmobile3.model.HomeModel
import com.fenlaza.pmobile3.model.responseapimodel.EventDate
import com.fenlaza.pmobile3.viewmodels.home.HomeCalendarData

/**
 * The market calendar widget of the home screen: its title, the loading state, and the empty
 * state while there is no calendar data, else today's events. The arrow opens the market calendar on its first tab.
 */
class CalendarHomeViewHolder(val binding: LayoutHomeCalendarBinding) : RecyclerView.ViewHolder(binding.root) {

    private var tabCalendarClickListener: ((tab: CalendarTab) -> Unit)? = null
    private var itemCalendarClickListener: ((eventDate: EventDate) -> Unit)? = null

    private val eventAdapter = MarketCalendarItemAdapter()

    init {
        binding.rvCalendar.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvCalendar.adapter = eventAdapter
        // The arrow always asks for CalendarTab.ECONOMIC, whatever is shown.
        binding.ivMoveDetail.setOnClickListener {
            tabCalendarClickListener?.invoke(CalendarTab.ECONOMIC)
        }
    }

    fun onBindData(model: HomeModel) {
        binding.tvTitleChildHome.text = model.titleName.orEmpty()
        binding.progressLoading.visibility = if (model.isLoading) View.VISIBLE else View.GONE
        val hasData = model.data != null
        // Content shows for any non-null data, even while loading. The empty panel shows only when
        // there is no data and loading is over; for example, isLoading true with null data shows
        // just the spinner.
        binding.llContent.isVisible = hasData
        binding.llEmptyData.isVisible = !hasData && !model.isLoading
        // Data of another type than HomeCalendarData, or data without today, gives an empty list,
        // so the content panel can show with no rows.
        val events = ArrayList((model.data as? HomeCalendarData)?.today?.eventDates.orEmpty())
        eventAdapter.setList(events)
        // The callback closes over this bind's list and indexes it by the position the item
        // adapter passes; each rebind replaces both together.
        eventAdapter.setCallBack { itemCalendarClickListener?.invoke(events[it]) }
    }

    fun setListener(
        tabCalendarClickListener: ((tab: CalendarTab) -> Unit)?,
        itemCalendarClickListener: ((eventDate: EventDate) -> Unit)?
    ) {
        this.tabCalendarClickListener = tabCalendarClickListener
        this.itemCalendarClickListener = itemCalendarClickListener
    }
}
