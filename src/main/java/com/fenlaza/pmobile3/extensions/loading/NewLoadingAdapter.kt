/*
 * Base adapter for paged lists that keeps items in itemList and owns a LoadMoreAdapter footer and
 * a LoadMoreScrollListener. When the listener asks for a page, the footer row is shown and
 * onLoadMore is invoked. Results passed to addMoreItems hide the footer and let the listener count
 * the page on the next scroll event. The RecyclerView needs attachLoading() as its adapter and
 * scrollListener registered, since neither is done here.
 */
package com.fenlaza.pmobile3.extensions.loading

import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel

@Suppress("MemberVisibilityCanBePrivate", "MemberVisibilityCanBePrivate")
abstract class NewLoadingAdapter<T>(
    val layoutManager: RecyclerView.LayoutManager,
    visibleThreshold: Int = 2,
    allowShowLoading: Boolean = true,
    nestedScrollView: NestedScrollView? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal val loadMoreAdapter: LoadMoreAdapter = LoadMoreAdapter(layoutManager)

    val scrollListener = LoadMoreScrollListener(
        layoutManager, visibleThreshold,
        allowShowLoading, nestedScrollView = nestedScrollView,
        loadMoreListener = { currentPage: Int ->
            if (allowShowLoading) {
                // Deferred to the next animation frame through the layout manager, so the footer
                // is added outside the current scroll callback.
                layoutManager.postOnAnimation { loadMoreAdapter.showLoadMore() }
            }

            onLoadMore?.invoke(currentPage)
        }
    )

    var onLoadMore: ((currentPage: Int) -> Unit)? = null

    val itemList: MutableList<T> = arrayListOf()

    init {
        // Positions past this adapter's own items, which is the footer in the ConcatAdapter, span
        // every column.
        if (layoutManager is GridLayoutManager) {
            val lookup = LoadingSpanSizeLookup(layoutManager.spanCount)
            layoutManager.spanSizeLookup = lookup
        }
    }

    //region CHECKOUT: RECYCLERVIEW ADAPTER
    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun getItemCount() = itemList.size

    fun attachLoading(): ConcatAdapter =
        ConcatAdapter(this, loadMoreAdapter)
    //endregion

    //region BASE METHODS: REFRESH, INSERT, UPDATE, REMOVE
    fun resetAndAddMoreItems(list: List<T>) {
        clearItems()
        scrollListener.resetState()
        addItems(list)
    }

    /**
     * Only hides the footer; the listener's mode is left unchanged, unlike in addMoreItems and
     * updateAllItems.
     */
    open fun hideLoadMore() {
        // Make sure this is the UI Thread
        layoutManager.postOnAnimation { loadMoreAdapter.showLoadMore(false) }
    }

    open fun resetItems() {
        clearItems()
        scrollListener.resetState()
    }

    open fun addMoreItems(list: List<T>) {
        loadMoreAdapter.showLoadMore(false)
        // Moves the listener to MODE_SHOW_RESULT so the next scroll compares the new count with
        // the previous one and re-arms loading.
        scrollListener.onHideLoading()

        addItems(list)
    }

    fun updateAllItems(list: List<T>) {
        clearItems()
        loadMoreAdapter.showLoadMore(false)
        scrollListener.onHideLoading()
        addItems(list)
    }

    fun clearItems() {
        val itemCount = itemList.size
        itemList.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    private fun addItems(list: List<T>) {
        itemList.addAll(list)
        // The start index is the old size: with 10 items and 5 added, items 10 to 14 are
        // announced.
        notifyItemRangeInserted(itemList.size - list.size, list.size)
    }

    fun addFirstItem(item: T) {
        itemList.add(0, item)
        notifyItemInserted(0)
        // Every item is rebound, since all positions shifted by one.
        notifyItemRangeChanged(0, itemList.size)
    }

    fun updateItem(position: Int, item: T, offset: Int = 0) {
        if (position !in itemList.indices) {
            return
        }

        itemList[position] = item
        // offset is added to the list index to give the adapter position that is notified.
        notifyItemChanged(position + offset)
    }

    fun removeItem(position: Int) {
        if (position !in itemList.indices) {
            return
        }

        itemList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemList.size)
    }

    fun removeItems(positions: List<Int>) {
        var flag = 0

        positions.forEach { position ->
            if ((position - flag) in itemList.indices) {
                // Positions are read as indices before any removal, in ascending order. flag
                // shifts each one by the number of entries already removed.
                itemList.removeAt(position - flag)
                notifyItemRemoved(position - flag)
                flag++
            }
        }

        notifyItemRangeChanged(positions.first(), itemList.size)
    }

    fun getItemByPosition(position: Int): T? =
        if (position in itemList.indices) {
            itemList[position]
        } else {
            null
        }

    fun deletePostById(postId: String) {
        val removedItem = itemList.firstOrNull { item -> (item as? PostModel)?.postId == postId }
        // When no PostModel has that id, indexOf(null) gives -1 and removeItem returns without
        // change.
        removeItem(itemList.indexOf(removedItem))
    }

    /**
     * Returns the backing list itself, so later changes show through.
     */
    fun getItems(): List<T> = itemList
    //endregion

    private inner class LoadingSpanSizeLookup(private val colsNum: Int) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // itemCount here is this adapter's own item count, not the concatenated one.
            return if (position >= itemCount) colsNum else 1
        }
    }
}
