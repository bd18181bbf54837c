/*
 * Renders one pager page per MarketPulseMenu entry from a fixed-size slot list. setList places
 * posts into slots by each post's own position and redraws, while instantiateItem builds a fresh
 * page from the slot for its index. An empty slot still yields a page that shows only its label.
 * Taps hand the page's post to the callback given through setCallback.
 */
package com.fenlaza.pmobile3.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.IdeasCommunity
import com.fenlaza.pmobile3.constant.MarketPulseMenu
import com.fenlaza.pmobile3.databinding.ItemMarketPulseBinding
import com.fenlaza.pmobile3.extensions.glide.loadRoundedImage
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.model.PostMarketCall
import com.fenlaza.pmobile3.utils.convertToDateStr

class MarketPulsePageAdapter(private val context: Context) : PagerAdapter() {
    companion object {
        const val IMAGE_OPACITY = 0.4f
    }

    var mMarketPulses = arrayOfNulls<PostMarketCall>(MarketPulseMenu.values().size).toMutableList()

    fun setList(list: List<PostMarketCall?>) {
        if (list.isNotEmpty()) {
            list.forEach {
                // Slots are chosen by the post's position, not its order in the list. A null
                // position is skipped, a repeated position keeps the last post, and a position
                // outside the slot range throws IndexOutOfBoundsException. Slots the list does not
                // name keep their previous post.
                it?.position?.let { index ->
                    mMarketPulses.set(index, it)
                }
            }
            notifyDataSetChanged()
        }
    }

    var mCallback: ((data: PostMarketCall) -> Unit)? = null
    fun setCallback(callback: (PostMarketCall) -> Unit) {
        this.mCallback = callback
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = mMarketPulses[position]
        val inflater = LayoutInflater.from(context)
        val binding = ItemMarketPulseBinding.inflate(inflater, container, false)
        val view: View = binding.root
        container.addView(view)
        binding.tvDayMarketPulse.text = item?.postDate?.convertToDateStr("yyyy-MM-dd HH:mm:ss", "MMM d, yyyy")
        binding.tvDescriptionMarketPulse.text = item?.postTitle
        // The label depends only on the page index, so it appears even when the slot holds no
        // post.
        binding.tvTitleMarketPulse.text = when (position) {
            MarketPulseMenu.DAILY_MORNING_NOTE.position -> context.getString(R.string.dailyMorningNoteLabel)
            MarketPulseMenu.MARKET_JOURNAL.position -> context.getString(R.string.marketJournalLabel)
            MarketPulseMenu.WEEKLY_MARKET_CALL.position -> context.getString(R.string.weeklyMarketCall)
            MarketPulseMenu.ANALYST_RESEARCH_REPORT.position -> context.getString(R.string.analystResearchReportLabel)
            else -> ""
        }
        // Prefer the featured image; otherwise fall back to the first meta entry
        val img = item?.postMeta?.firstOrNull { it.key == IdeasCommunity.FEATURED_IMG.key }?.value
        binding.pagerImageMarketPulse.loadRoundedImage(if (img.isNullOrEmpty()) item?.postMeta?.firstOrNull()?.value else img)
        binding.ivGradient.show()
        // An empty slot ignores taps, since the listener only fires when this page was built with
        // a post.
        binding.root.setOnClickListener {
            item?.let { it1 -> mCallback?.invoke(it1) }
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Each page's key object is its root view, which makes this cast and the equality check in
        // isViewFromObject valid.
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return mMarketPulses.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    // Forces every page to be recreated on notifyDataSetChanged
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
