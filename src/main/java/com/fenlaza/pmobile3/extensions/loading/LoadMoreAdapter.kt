/*
 * Supplies a footer list that holds zero or one loading row, toggled by showLoadMore, and picks
 * that row's layout from the orientation of the layout manager given at construction. It is joined
 * after a content adapter so the row sits below the last item.
 */
package com.fenlaza.pmobile3.extensions.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.databinding.ItemLoadMoreBinding
import com.fenlaza.pmobile3.databinding.ItemLoadMoreVerticalBinding

class LoadMoreAdapter(private val layoutManager: RecyclerView.LayoutManager) :
    RecyclerView.Adapter<LoadMoreAdapter.LoadMoreHolder>() {

    private var isLoading = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadMoreHolder {
        // Only grid and linear managers report an orientation; any other manager yields -1, which
        // falls to the default layout in create.
        val orientation = when (layoutManager) {
            is GridLayoutManager -> layoutManager.orientation
            is LinearLayoutManager -> layoutManager.orientation
            else -> -1
        }
        return LoadMoreHolder.create(parent, orientation)
    }

    override fun onBindViewHolder(holder: LoadMoreHolder, position: Int) {

    }

    /**
     * The row exists only while isLoading is true, so the count is either 1 or 0.
     */
    override fun getItemCount() = if (isLoading) 1 else 0

    fun showLoadMore(show: Boolean = true) {
        isLoading = show

        notifyDataSetChanged()
    }

    class LoadMoreHolder(itemBinding: ViewBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        companion object {
            fun create(parent: ViewGroup, orientation: Int): LoadMoreHolder {
                // HORIZONTAL picks ItemLoadMoreVerticalBinding; vertical or -1 picks
                // ItemLoadMoreBinding.
                val itemBinding: ViewBinding = if (orientation == RecyclerView.HORIZONTAL)
                    ItemLoadMoreVerticalBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                else
                    ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                return LoadMoreHolder(itemBinding)
            }
        }
    }
}
