/*
 * Stores each horizontal list's LayoutManager state in a map under the key its provider returns.
 * setupRecyclerView adds a listener that saves the state whenever that list comes to rest, and
 * saveScrollState and restoreScrollState can also be called directly with the same provider. A
 * null key makes both do nothing. onSaveInstanceState copies the map into a nested bundle, which
 * the constructor reads back on recreation.
 */
package com.fenlaza.pmobile3.adapter.home

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the scroll position of the horizontal lists inside the home rows, by each row's key (when
 * a list stops scrolling and when its row is recycled). The positions survive the fragment's
 * recreation through onSaveInstanceState / the constructor's bundle.
 */
class ScrollStateHolder(savedInstanceState: Bundle? = null) {

    interface ScrollStateKeyProvider {
        fun getScrollStateKey(): String?
    }

    /**
     * A later save under the same key overwrites the earlier state.
     */
    private val scrollStates = hashMapOf<String, Parcelable>()

    init {
        // Each entry of the nested bundle is one key's state; entries that are not parcelables are
        // skipped.
        savedInstanceState?.getBundle(STATE_BUNDLE)?.let { bundle ->
            bundle.keySet().forEach { key ->
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(key)?.let { scrollStates[key] = it }
            }
        }
    }

    fun setupRecyclerView(recyclerView: RecyclerView, scrollKeyProvider: ScrollStateKeyProvider) {
        // The listener is never removed here; each call on the same list adds one more.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    saveScrollState(recyclerView, scrollKeyProvider)
                }
            }
        })
    }

    fun saveScrollState(recyclerView: RecyclerView, scrollKeyProvider: ScrollStateKeyProvider) {
        val key = scrollKeyProvider.getScrollStateKey() ?: return
        // A list without a layout manager saves nothing, and any earlier state for that key stays
        // in place.
        recyclerView.layoutManager?.onSaveInstanceState()?.let { scrollStates[key] = it }
    }

    fun restoreScrollState(recyclerView: RecyclerView, scrollKeyProvider: ScrollStateKeyProvider) {
        val key = scrollKeyProvider.getScrollStateKey() ?: return
        // A key with no saved state leaves the list where it currently is.
        scrollStates[key]?.let { recyclerView.layoutManager?.onRestoreInstanceState(it) }
    }

    fun onSaveInstanceState(outState: Bundle) {
        val bundle = Bundle()
        scrollStates.forEach { (key, state) -> bundle.putParcelable(key, state) }
        outState.putBundle(STATE_BUNDLE, bundle)
    }

    companion object {
        private const val STATE_BUNDLE = "scroll_state_bundle"
    }
}
