/*
 * Binds news headlines into single-line items of a scrolling strip. setListNews replaces the whole
 * list, while addNewList appends to it, and both redraw every row. The first row matches the
 * parent width and the rest wrap their text.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemNewsWatchlistBinding
import com.fenlaza.pmobile3.model.NewHeadLineModel

class ScrollNewsAdapter : RecyclerView.Adapter<ScrollNewsAdapter.NewsHolder>() {

    var mNew = arrayListOf<NewHeadLineModel>()

    inner class NewsHolder(val binding: ItemNewsWatchlistBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHolder {
        val binding =
            ItemNewsWatchlistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsHolder(binding)
    }

    override fun onBindViewHolder(holder: NewsHolder, position: Int) {
        with(holder.binding) {
            // A null or empty title shows nothing; otherwise five trailing tabs pad the headline
            // from the next one.
            mNew[position].let { news ->
                tvNews.text = if (news.title.isNullOrEmpty()) "" else news.title + "\t\t\t\t\t"
            }

            // The first item matches the parent width; the others wrap their content.
            val width: Int = if (position == 0) -1 else -2
            if (tvNews.width == width) return

            with(tvNews) {
                val params: ViewGroup.LayoutParams = getLayoutParams()
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                params.width = width
                layoutParams = params
            }
        }
    }

    override fun getItemCount(): Int = mNew.size

    fun setListNews(list: ArrayList<NewHeadLineModel>) {
        // Builds a new ArrayList of copy() results, so adding to or removing from the caller's
        // list later does not reach the adapter.
        val listData = mutableListOf<NewHeadLineModel>().also { copies ->
            list.forEach {
                copies.add(it.copy())
            }
        }
        mNew = ArrayList(listData)
        notifyDataSetChanged()
    }

    fun addNewList(list: ArrayList<NewHeadLineModel>) {
        // Appends the given elements themselves to the current list and keeps the rows already
        // there, unlike setListNews.
        mNew.addAll(list)
        notifyDataSetChanged()
    }

}
