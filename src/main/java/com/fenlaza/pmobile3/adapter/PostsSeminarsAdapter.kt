/*
 * Turns each Event in the base adapter's itemList into a seminar card, with title, speaker, a
 * rounded image, a start–end time label and one tag chip per event category. onCreateViewHolder
 * inflates the card and onBindViewHolder fills it through PostsHolder.bind. onBindViewHolder then
 * attaches a click handler that forwards the position and Event to the callback held in mCallback.
 * Finally it rebuilds the category chips.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemPostsSerminarsEducationBinding
import com.fenlaza.pmobile3.databinding.ItemTagArticleBinding
import com.fenlaza.pmobile3.extensions.convertDateSameDay
import com.fenlaza.pmobile3.extensions.glide.loadRoundedImage
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.model.responseapimodel.phase1.Event
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.utils.parseDate

/**
 * Lists Event rows through NewLoadingAdapter, so the rows always come from itemList.
 */
class PostsSeminarsAdapter(
    layoutManager: RecyclerView.LayoutManager,
    nestedScrollView: NestedScrollView? = null,
) : NewLoadingAdapter<Event>(layoutManager, nestedScrollView = nestedScrollView) {

    private var mCallback: ((Int, Event) -> Unit)? = null

    fun setCallback(callback: (Int, Event) -> Unit) {
        mCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostsHolder {
        return PostsHolder(
            ItemPostsSerminarsEducationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not a PostsHolder is left unbound.
        if (holder !is PostsHolder) return
        val item = itemList[position]
        with(holder) {
            bind(item)
            // mCallback is read at tap time, so a callback passed to setCallback after binding
            // still fires; the position passed is the one captured at bind time.
            itemView.setOnClickListener { mCallback?.invoke(position, item) }
            addViewTagSeminar(this.itemBinding, position)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    private fun addViewTagSeminar(itemBinding: ItemPostsSerminarsEducationBinding, position: Int) {
        // Holders are recycled, so the previous event's chips must be removed first or they would
        // pile up; a null eventCategory leaves the row with no chips.
        itemBinding.linearLayoutTag.removeAllViews()
        itemList[position].eventCategory?.forEach {
            // Each chip is inflated without a parent and then appended to the row's tag layout.
            ItemTagArticleBinding.inflate(LayoutInflater.from(itemBinding.root.context)).apply {
                tvTag.text = it
                itemBinding.linearLayoutTag.addView(root)
            }
        }
    }

    inner class PostsHolder(val itemBinding: ItemPostsSerminarsEducationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(model: Event) {
            // isSameDay is true only when both times are non-null, parseDate gives a value for
            // each, and TimeUtils.isSameDay agrees; otherwise it falls back to false.
            val isSameDay = model.startTime?.parseDate("yyyy-MM-dd HH:mm:ss")
                ?.let { startTime -> model.endTime?.parseDate("yyyy-MM-dd HH:mm:ss")?.let { endTime -> TimeUtils.isSameDay(startTime, endTime)} == true} == true

            // Null times are passed as empty strings, together with the same-day flag computed
            // above.
            itemBinding.tvTimePosts.convertDateSameDay(model.startTime ?: "", model.endTime ?: "", isSameDay, true)
            itemBinding.tvTitlePosts.text = model.title
            itemBinding.tvAuthor.text = model.speaker
            itemBinding.imgPosts.loadRoundedImage(model.featuredIMG?.url)
        }

    }
}
