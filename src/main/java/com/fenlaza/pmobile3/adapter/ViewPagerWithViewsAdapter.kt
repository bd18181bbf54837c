/*
 * Binds announcements to ViewPager2 pages, each a single TextView holding a label, the bold title
 * and a learn-more link, with every part sending taps to one registered callback. setList replaces
 * the data and redraws all pages. onBindViewHolder builds the styled text, then after layout fixes
 * the line count at the largest seen so far, so the pages share one height.
 */
package com.fenlaza.pmobile3.adapter

import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.style.MetricAffectingSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemIntroduceViewPagerBinding
import com.fenlaza.pmobile3.extensions.highLightTypeFaceText
import com.fenlaza.pmobile3.model.responseapimodel.Announcement
import com.fenlaza.pmobile3.utils.spannable.ClickableStateSpan
import com.fenlaza.pmobile3.utils.spannable.appendSpace
import com.fenlaza.pmobile3.utils.spannable.setLinkSpanText
import com.fenlaza.pmobile3.utils.spannable.styleSpans
import com.fenlaza.pmobile3.utils.spannable.withClickLinkSpanAnnouncements
import com.fenlaza.pmobile3.utils.spannable.withClickLinkSpanBlueLight

class ViewPagerWithViewsAdapter: RecyclerView.Adapter<ViewPagerWithViewsAdapter.ViewPagerHolder>() {

    private var mListViewPager: List<Announcement> = listOf()
    /**
     * Largest lineCount measured on any bound page. It only grows, and setList does not reset it.
     */
    private var mMaxLineView = 0
    /**
     * Stays null until setOnLeanMoreListener runs. Every call uses a safe call, so taps before
     * that do nothing.
     */
    private var onLearnMoreClick: ((Announcement) -> Unit)? = null

    fun setList(list: List<Announcement>) {
        mListViewPager = list
        notifyDataSetChanged()
    }
    fun setOnLeanMoreListener(listener: ((Announcement) -> Unit) ) {
        onLearnMoreClick = listener
    }
    class ViewPagerHolder(val binding: ItemIntroduceViewPagerBinding): RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerHolder {
        return ViewPagerHolder(ItemIntroduceViewPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mListViewPager.size

    override fun onBindViewHolder(holder: ViewPagerHolder, position: Int) {
        val itemInfo = mListViewPager[position]
        holder.binding.apply {
            setAnnouncementText(tvContentIntroduce, itemInfo)
            // Runs after setAnnouncementText because it is passed the same label string that
            // setAnnouncementText places first in the text.
            tvContentIntroduce.highLightTypeFaceText(root.context.getString(R.string.announcementsLabel))
            // Keep every page as tall as the longest text seen so far
            tvContentIntroduce.post {
                // Deferred by post until lineCount is measured. For example, pages of 3 and then 5
                // lines raise the maximum to 5, and a later 4-line page is also given 5 lines.
                if (tvContentIntroduce.lineCount > mMaxLineView) {
                    mMaxLineView = tvContentIntroduce.lineCount
                }
                tvContentIntroduce.setLines(mMaxLineView)
            }
        }
    }

    private fun setAnnouncementText(textView: TextView, item: Announcement) {
        val textColorList = ClickableStateSpan(ContextCompat.getColor(textView.context, R.color.colorHighLight),
            ContextCompat.getColor(textView.context, R.color.colorPressHighlight)) {
            onLearnMoreClick?.invoke(item)
        }
        val listArgs = arrayListOf<Pair<String, ClickableStateSpan>>()
        listArgs.add(Pair(textView.context.getString(R.string.learnMoreAnnouncementLabel), textColorList))

        val normalColor = ContextCompat.getColor(textView.context, R.color.colorRegular)
        // Chains three space-separated parts: the label at 0.833333 size in the degulgar typeface,
        // the title in bold (empty when null), and the learn-more link. Each part invokes the
        // callback with this item.
        SpannableStringBuilder().withClickLinkSpanAnnouncements(
            textView.context.getString(R.string.announcementsLabel),
            styleSpans(textView.context) { arrayOf<MetricAffectingSpan>(RelativeSizeSpan(0.833333f), TypefaceSpan("degulgar")) },
            normalColor) {
            onLearnMoreClick?.invoke(item)
        }.appendSpace().withClickLinkSpanAnnouncements(
            item.title ?: "",
            styleSpans(textView.context) { arrayOf<MetricAffectingSpan>(StyleSpan(Typeface.BOLD)) },
            normalColor) {
            onLearnMoreClick?.invoke(item)
        }.appendSpace().withClickLinkSpanBlueLight(
            textView.context, textView.context.getString(R.string.learnMoreAnnouncementLabel)) {
            onLearnMoreClick?.invoke(item)
        }.also {
            textView.setLinkSpanText(it)
        }

        // Inter-word justification is only available from API 26, so older devices keep the
        // default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textView.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }
}
