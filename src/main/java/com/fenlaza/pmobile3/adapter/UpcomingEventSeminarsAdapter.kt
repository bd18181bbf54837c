/*
 * Shows upcoming events and seminars as cards with a featured image, title, speaker and time
 * range. setData replaces the list and redraws it, and setCallback registers a handler that
 * receives the tapped position and event. Each bind parses the start and end times to decide
 * whether the event falls on one day, and passes that flag to convertDateSameDay, which formats
 * the time text.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemUpcomingEventsSeminarsBinding
import com.fenlaza.pmobile3.extensions.convertDateSameDay
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.model.responseapimodel.phase1.Event
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.utils.parseDate

class UpcomingEventSeminarsAdapter :
    RecyclerView.Adapter<UpcomingEventSeminarsAdapter.UpcomingViewHolder>() {
    /**
     * Holds the list given to setData by reference.
     */
    private var mListUpcomingEvents: List<Event> = mutableListOf()

    private var mCallback: ((Int, Event) -> Unit)? = null

    fun setCallback(callback: (Int, Event) -> Unit) {
        this.mCallback = callback
    }

    class UpcomingViewHolder(val itemBinding: ItemUpcomingEventsSeminarsBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            model: Event
        ) {
            itemBinding.run {
                // True only when both times are present, both parse with this exact pattern, and
                // TimeUtils.isSameDay agrees; a missing or unparsable time on either side gives
                // false.
                val isSameDay = model.startTime?.parseDate("yyyy-MM-dd HH:mm:ss")?.let { start ->
                    model.endTime?.parseDate("yyyy-MM-dd HH:mm:ss")?.let { end ->
                        TimeUtils.isSameDay(start, end)
                    }
                } ?: false

                imgBackgroundTrending.loadRoundedCropImage(model.featuredIMG?.url, R.dimen.dp4)
                tvTitleUpcomingEvents.text = model.title
                tvName.text = model.speaker

                // Null times are passed as empty strings, and in that case isSameDay is already
                // false.
                tvTimeUpcoming.convertDateSameDay(
                    model.startTime ?: "",
                    model.endTime ?: "",
                    isSameDay,
                    true
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingViewHolder {
        val binding =
            ItemUpcomingEventsSeminarsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return UpcomingViewHolder(binding)
    }

    fun setData(list: List<Event>) {
        this.mListUpcomingEvents = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UpcomingViewHolder, position: Int) {
        val model = mListUpcomingEvents[position]
        holder.bind(model)
        // The position is captured at bind time; setData always calls notifyDataSetChanged, so
        // rows are rebound after each list replacement.
        holder.itemView.setOnClickListener {
            mCallback?.invoke(position, model)
        }
    }

    override fun getItemCount(): Int {
        return mListUpcomingEvents.size
    }
}
