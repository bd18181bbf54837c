/*
 * Each page item is a list of counters. A page holder owns a vertical RecyclerView with its own
 * WatchListAdapter, created once per holder and reused on every bind. The flags and callbacks live
 * on this adapter and are copied into the inner adapter only when a page binds, so
 * setPreMarketEnable and setShowChart reach only pages bound afterwards. The add button picks the
 * empty-state or the add-counter callback by how many counters the bound page has.
 */
package com.fenlaza.pmobile3.adapter.home

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail

/**
 * The pages of the home watchlist, one a tab: each page lists its counters (WatchListAdapter)
 * above an "add counter" button; on a tab with no counters the button is the empty state's.
 */
class WatchListTabAdapter : ListAdapter<List<CounterDetail>, WatchListTabAdapter.TabViewHolder>(DIFF) {

    /**
     * Read only in onBindViewHolder, so a change shows once the pages are bound again.
     */
    private var isPreMarket = false
    private var isShowChart = false
    private var itemCounterClick: ((CounterDetail, Int) -> Unit)? = null
    private var buttonEmptyClick: (() -> Unit)? = null
    /**
     * Public, unlike the other callbacks; the button reads it at tap time.
     */
    var addCounterClick: (() -> Unit)? = null

    fun setPreMarketEnable(isPreMarket: Boolean) {
        this.isPreMarket = isPreMarket
    }

    fun setShowChart(isShowChart: Boolean) {
        this.isShowChart = isShowChart
    }

    fun setItemCounterClick(itemCounterClick: (CounterDetail, Int) -> Unit) {
        this.itemCounterClick = itemCounterClick
    }

    fun setButtonEmptyClick(buttonEmptyClick: () -> Unit) {
        this.buttonEmptyClick = buttonEmptyClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val context = parent.context
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Uses the pager's measured width when it is known. Before layout the width is 0, so
            // it falls back to MATCH_PARENT.
            layoutParams = RecyclerView.LayoutParams(parent.width.takeIf { it > 0 }
                ?: ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
        val button = Button(context).apply { setText(R.string.addCounterLabel) }
        page.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        page.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return TabViewHolder(page, list, button, WatchListAdapter())
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val counters = getItem(position)
        // The lambda captures this bind's counters. For example, a page bound with an empty list
        // calls buttonEmptyClick, and the same page later bound with two counters calls
        // addCounterClick.
        holder.btnAddCounter.setOnClickListener {
            if (counters.isEmpty()) buttonEmptyClick?.invoke() else addCounterClick?.invoke()
        }
        // The wrapper reads itemCounterClick at tap time, so a callback set after binding is still
        // used.
        holder.adapter.itemClick = { detail, index -> itemCounterClick?.invoke(detail, index) }
        holder.rvCounters.adapter = holder.adapter
        // A copy is handed on, so the inner adapter holds its own ArrayList rather than the page's
        // list.
        holder.adapter.setList(ArrayList(counters), isPreMarket, isShowChart)
    }

    class TabViewHolder(
        page: LinearLayout,
        val rvCounters: RecyclerView,
        val btnAddCounter: Button,
        val adapter: WatchListAdapter
    ) : RecyclerView.ViewHolder(page)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<List<CounterDetail>>() {
            // Pages match only when they are the same list object, so a new list for a tab counts
            // as a new page and is bound afresh.
            override fun areItemsTheSame(oldItem: List<CounterDetail>, newItem: List<CounterDetail>) = oldItem === newItem

            override fun areContentsTheSame(oldItem: List<CounterDetail>, newItem: List<CounterDetail>) = oldItem == newItem
        }
    }
}
