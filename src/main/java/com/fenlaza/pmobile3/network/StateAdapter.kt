/*
 * Maps request results onto a single status row. setState turns either the State shorthand or a
 * Resource into the stored state. setStateWithPage records the page and tells RecyclerView how the
 * row changed, and showsRow decides whether the row exists at all. The retry callback and an
 * optional SwipeRefreshLayout are held in fields, and the layout is dropped when its owner is
 * destroyed.
 */
package com.fenlaza.pmobile3.network

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.network.factory.response.Resource

/**
 * A one-row adapter, placed before a list in a ConcatAdapter, that shows the state of the list's
 * request: a progress row while loading, a retry row after an error, nothing otherwise. state
 * keeps the last state with its page, the cursor of the next page.
 */
class StateAdapter : RecyclerView.Adapter<StateAdapter.StateViewHolder>() {

    /**
     * Shorthand for callers without a Resource; setState(State) wraps each value in a new
     * Resource.
     */
    enum class State { Loading, Error }

    /**
     * Assigned only in setStateWithPage, so the page it carries always comes from that call.
     */
    var state: Resource<*> = Resource.Initialize
        private set

    private var onRetry: (() -> Unit)? = null
    private var refreshLayout: SwipeRefreshLayout? = null

    fun setOnRetryListener(listener: () -> Unit) {
        onRetry = listener
    }

    fun setState(state: State) {
        setState(
            when (state) {
                State.Loading -> Resource.Loading()
                // The error carries a new AppException with no detail.
                State.Error -> Resource.Error(AppException())
            }
        )
    }

    fun setState(state: Resource<*>) {
        setStateWithPage(state, state.pageAsString)
    }

    fun setStateWithPage(state: Resource<*>, page: String?) {
        // The row is checked before and after the change, so RecyclerView gets exactly one
        // notification matching the transition. For example, Loading to Error keeps the row and
        // rebinds it to retry. Error to a state with no row removes it. A count change without the
        // matching notify would leave RecyclerView out of step with getItemCount.
        val hadRow = showsRow()
        this.state = state.page(page)
        val hasRow = showsRow()
        when {
            hadRow && hasRow -> notifyItemChanged(0)
            hadRow -> notifyItemRemoved(0)
            hasRow -> notifyItemInserted(0)
        }
        // A pull to refresh ends with its request.
        if (!state.isLoading()) refreshLayout?.isRefreshing = false
    }

    /**
     * While the layout shows its own refresh spinner, the progress row stays hidden.
     */
    fun attachWithRefreshLayout(refreshLayout: SwipeRefreshLayout, owner: LifecycleOwner) {
        this.refreshLayout = refreshLayout
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) this.refreshLayout = null
        })
    }

    /**
     * An error always shows the row. A visible loading shows it only while no attached layout is
     * refreshing, so a pull to refresh shows one spinner, not two.
     */
    private fun showsRow() = state.isError() ||
        (state.isLoadingVisible() && refreshLayout?.isRefreshing != true)

    override fun getItemCount() = if (showsRow()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val context = parent.context
        val container = FrameLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val progress = ProgressBar(context)
        val retry = TextView(context).apply {
            setText(R.string.retryLabel)
            // 16 dp converted to pixels: at density 2.0 the padding is 32 px on each side.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        val center = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        container.addView(progress, center)
        // A copy of the centred params, so the two children do not share one object.
        container.addView(retry, FrameLayout.LayoutParams(center))
        return StateViewHolder(container, progress, retry)
    }

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        val isError = state.isError()
        holder.progress.visibility = if (isError) View.GONE else View.VISIBLE
        holder.retry.visibility = if (isError) View.VISIBLE else View.GONE
        // onRetry is read at click time, so a listener set after binding still runs.
        holder.retry.setOnClickListener { onRetry?.invoke() }
    }

    class StateViewHolder(view: View, val progress: ProgressBar, val retry: TextView) :
        RecyclerView.ViewHolder(view)
}
