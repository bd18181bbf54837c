/*
 * Feeds Event items through ListAdapter's diffing into HomeCardViewHolder cards. Each bind loads
 * the event's featured image with a default placeholder, shows the title, and lets
 * convertDateSameDay write the start time into the detail line. Taps go to the callback last
 * stored by setItemCLick, read at tap time.
 */
package com.fenlaza.pmobile3.adapter.home

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.convertDateSameDay
import com.fenlaza.pmobile3.extensions.glide.loadImage
import com.fenlaza.pmobile3.model.responseapimodel.phase1.Event

/** The seminars of the home screen: picture, title and start time of each event. */
class SeminarHomeAdapter(private val widthScreen: Int?) :
    ListAdapter<Event, HomeCardViewHolder>(DIFF) {

    private var onItemClick: ((Event) -> Unit)? = null

    fun setItemCLick(onItemClick: (Event) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HomeCardViewHolder.create(parent, widthScreen)

    override fun onBindViewHolder(holder: HomeCardViewHolder, position: Int) {
        val item = getItem(position)
        // featuredIMG may be null, in which case loadImage gets a null url together with the
        // placeholder.
        holder.imgCover.loadImage(item.featuredIMG?.url, R.drawable.thumbnail_article_default)
        holder.tvTitle.text = item.title
        // A missing start time is passed on as an empty string.
        holder.tvSubTitle.convertDateSameDay(item.startTime.orEmpty(), "", false, true)
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Event>() {
            // Title and start time together act as the identity, so two events with the same title
            // at the same time are treated as one item.
            override fun areItemsTheSame(oldItem: Event, newItem: Event) =
                oldItem.title == newItem.title && oldItem.startTime == newItem.startTime

            override fun areContentsTheSame(oldItem: Event, newItem: Event) = oldItem == newItem
        }
    }
}
