/*
 * Shows a list of EventDate entries in which each entry's type picks one of two row layouts: a
 * date header that shows only its title, or an event row. The type is returned as the view type,
 * so the same value picks the layout at inflation and the cast of the binding at bind time.
 * setList swaps in a new list and redraws every row. setCallBack stores a click handler, and only
 * event rows attach it. Event rows take their volatility icon, country flag, formatted time and
 * actual, consensus and previous values straight from the EventDate.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FlagCountry
import com.fenlaza.pmobile3.constant.MarketCalendar
import com.fenlaza.pmobile3.databinding.ItemMarketCalendarDateBinding
import com.fenlaza.pmobile3.databinding.ItemMarketCalendarTimeBinding
import com.fenlaza.pmobile3.extensions.setColorDataActual
import com.fenlaza.pmobile3.extensions.setDrawableEnd
import com.fenlaza.pmobile3.model.responseapimodel.EventDate
import com.fenlaza.pmobile3.utils.TimeUtils
import java.text.SimpleDateFormat

/**
 *MarketCalendarItemAdapter is a custom adapter for show MarketCalendar
 */
class MarketCalendarItemAdapter : RecyclerView.Adapter<MarketCalendarItemAdapter.MarketCalendarItemViewHolder>() {

    /**
     * setList stores the caller's list reference itself, so later changes to that list show up in
     * this adapter.
     */
    private var listEventDate = ArrayList<EventDate>()
    /**
     * Stays null until setCallBack is called, and the safe call makes clicks do nothing in that
     * case.
     */
    private var mCallBack: ((pos: Int) -> Unit?)? = null

    /**
     * (fun) setList: set list Calendar News
     * @param list
     */

    fun setList(list: ArrayList<EventDate>) {
        listEventDate = list
        // Every row is rebound because no diff is computed between the old list and the new one.
        notifyDataSetChanged()
    }

    /**
     *  (fun) setCallBack
     *  event card when click
     */

    fun setCallBack(callback: (pos: Int) -> Unit) {
        mCallBack = callback
    }

    /**
     * Holds either a date binding or a time binding as a plain ViewBinding, and onBindViewHolder
     * casts it back by item type.
     */
    inner class MarketCalendarItemViewHolder(var itemBinding: ViewBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketCalendarItemViewHolder {
        /**
         * Only DATE_TYPE.viewType gets the date layout, and every other view type gets the time
         * layout. Both branches need the parent's context to be an Activity, or the cast throws.
         */
        val itemBinding = when (viewType) {
            MarketCalendar.DATE_TYPE.viewType -> {
                val binding = ItemMarketCalendarDateBinding.inflate(
                    (parent.context as Activity).layoutInflater,
                    parent,
                    false
                )
                binding
            }
            else -> {
                val binding = ItemMarketCalendarTimeBinding.inflate(
                    (parent.context as Activity).layoutInflater,
                    parent,
                    false
                )
                binding
            }
        }
        return MarketCalendarItemViewHolder(itemBinding)
    }

    override fun getItemViewType(position: Int): Int {
        return listEventDate[position].type

    }

    override fun onBindViewHolder(holder: MarketCalendarItemViewHolder, position: Int) {
        val item = listEventDate[position]
        holder.itemBinding.apply {
            // When the item type and the held binding don't match, the safe cast gives null and
            // the row is left unbound.
            when (item.type) {
                MarketCalendar.DATE_TYPE.viewType -> {
                    (this as? ItemMarketCalendarDateBinding)?.apply {
                        tvDateCalendar.text = item.title
                    }
                }
                else -> {
                    (this as? ItemMarketCalendarTimeBinding)?.apply {
                        //get icon volatility
                        val volatility = item.volatility
                        // "1" gives the success dot and "3" the danger dot, while any other value,
                        // null included, falls back to the warning dot.
                        val icon = when (volatility) {
                            "1" -> R.drawable.ic_dot_success
                            "3" -> R.drawable.ic_dot_danger
                            else -> R.drawable.ic_dot_warning_l
                        }
                        // Both strings are built once so they can be shown and also compared when
                        // the actual value is coloured.
                        val conSusResult = item.getConsensusDisplay(root.context)
                        val actualResult = item.getActualDisplay(root.context)
                        // A 24-hour hour:minute pattern, so a 14:05 event shows as 14:05 rather
                        // than 2:05.
                        val sdf = SimpleDateFormat("HH:mm")


                        // Linear scan over the FlagCountry entries. With no match, ivCountryFlag
                        // is cleared.
                        val country = FlagCountry.values().firstOrNull {
                            it.country.countryCode == item.internationalCode
                        }

                        // The flag is cleared when there is no match or no resource, so a recycled
                        // row never keeps the previous event's flag.
                        country?.country?.countryResource?.let{ countryIcon ->
                            ivCountryFlag.setImageResource(countryIcon)
                        } ?: ivCountryFlag.setImageDrawable(null)

                        tvMarketName.text = item.name
                        tvMarketName.setDrawableEnd(icon)
                        tvMarketCalendarTime.text =
                            sdf.format(
                                TimeUtils.convertStringToCalendar(
                                    (item.dateTime?.dateStr ?: "")
                                ).time
                            )
                        // ActualLabel
                        iclActualCalendar.apply {
                            tvCalendarTimeItemLabel.text = root.context.getString(R.string.actualLabel)
                            tvCalendarTimeItem.text = actualResult
                            // The colour of the actual value depends on how it compares with the
                            // consensus text.
                            tvCalendarTimeItem.setColorDataActual(
                                actualResult,
                                conSusResult,
                                root.context
                            )
                        }
                        iclConCenSusCalendar.apply {
                            tvCalendarTimeItemLabel.text = root.context.getString(R.string.concensusLabel)

                            tvCalendarTimeItem.text = conSusResult

                        }
                        iclPreviousCalendar.apply {
                            tvCalendarTimeItemLabel.text = root.context.getString(R.string.previousLabel)
                            tvCalendarTimeItem.text = item.getPreviousDisplay(root.context)
                        }

                        // INVISIBLE hides the time and its dot but keeps their space, so the row's
                        // layout does not shift.
                        if (item.title.isEmpty()) {
                            ivDotTimeCalender.visibility = View.INVISIBLE
                            tvMarketCalendarTime.visibility = View.INVISIBLE
                        } else {
                            ivDotTimeCalender.visibility = View.VISIBLE
                            tvMarketCalendarTime.visibility = View.VISIBLE
                        }

                        // The position is captured when the row is bound and passed unchanged to
                        // the callback.
                        root.setOnClickListener {
                            mCallBack?.invoke(position)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {

        return listEventDate.size
    }
}
