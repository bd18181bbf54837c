/*
 * Lists expiry dates as tappable rows showing the date and how many days remain, with one row
 * highlighted as selected. setList copies the given items in and keeps whatever isSelect flags
 * they carry. A tap on an unselected row fires clickItem, moves the flag to that row and redraws
 * everything, and getItemSelected reads the flagged row back.
 */
package com.fenlaza.pmobile3.adapter.usso

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutItemTimeCounterOptionBinding
import com.fenlaza.pmobile3.extensions.click
import com.fenlaza.pmobile3.model.usso.response.ExpiredDatesItemModel
import com.fenlaza.pmobile3.utils.formatDateFollowPostDisplay
import com.fenlaza.pmobile3.utils.parseSimpleDateCustomer
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class OptionTimeCounterAdapter : RecyclerView.Adapter<OptionTimeCounterAdapter.TimeCounterViewHolder>(){

    var listTimeCounter = arrayListOf<ExpiredDatesItemModel>()
    var clickItem : ((ExpiredDatesItemModel)->Unit)? = null
    inner class TimeCounterViewHolder(var itemBinding : LayoutItemTimeCounterOptionBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeCounterViewHolder {
        val itemBinding =
            LayoutItemTimeCounterOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimeCounterViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: TimeCounterViewHolder, position: Int) {
        val model = listTimeCounter[position]
        holder.itemBinding.run {
            val context = root.context
            // Parsed with the yyyy-MM-dd pattern in the EST zone, the same way as for the day
            // count below.
            timeRowOption.text = model.expiryDate.parseSimpleDateCustomer(
                "yyyy-MM-dd",
                TimeZone.getTimeZone("EST"),
            ).formatDateFollowPostDisplay("dd MMM''yy")
            tvDateLeft.text =  getDiffDateLeftFromCurrent(
                context,
                model.expiryDate.parseSimpleDateCustomer(
                    "yyyy-MM-dd",
                    TimeZone.getTimeZone("EST"),
                )
            )

            root.click {
                // The callback sees the model before the old selection is cleared.
                if(!model.isSelect) {
                    clickItem?.invoke(model)
                    listTimeCounter.firstOrNull {
                        it.isSelect == true
                    }?.isSelect = false
                    listTimeCounter[position].isSelect = true
                    notifyDataSetChanged()
                }

            }

            layoutMain.setBackgroundResource(if(model.isSelect == true) R.color.colorBgDaySelected else R.color.colorMainBackground)
            timeRowOption.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (model.isSelect == true) R.color.white else R.color.colorSubText
                )
            )
        }
    }

    private fun getDiffDateLeftFromCurrent(context : Context,date : Date) : String{
        // Adding 24 hours counts the expiry day itself, and TimeUnit truncates: if the parsed date
        // lies 38 hours ahead, diff is 62 hours and gives 2 days; if it lies 10 hours behind, diff
        // is 14 hours and gives 0.
        val diff = date.time + TimeUnit.HOURS.toMillis(24) - Date().time
        val dayFromLong = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
        return context.getString(
            dayFromLong.takeIf { it > 1 }?.let { R.string.day_diff } ?: R.string.day_diff_singular,
            ""+dayFromLong
        )
    }

    override fun getItemCount(): Int {
        return listTimeCounter.size
    }

    fun setList(data : List<ExpiredDatesItemModel>) {
        listTimeCounter.clear()
        listTimeCounter.addAll(data)
        notifyDataSetChanged()
    }

    fun getItemSelected() : ExpiredDatesItemModel {
        // Needs a flagged row: first throws NoSuchElementException when no item has isSelect true,
        // as after setList with unflagged data.
        return listTimeCounter.first {
            it.isSelect == true
        }
    }
}
