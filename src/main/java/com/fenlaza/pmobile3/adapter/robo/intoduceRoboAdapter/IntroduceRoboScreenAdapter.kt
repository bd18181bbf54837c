/*
 * setData keeps only items whose class viewTypeOf recognises, so every position maps to one of six
 * view types. getItemViewType and onCreateViewHolder share the type constants to pick a holder
 * factory. onBindViewHolder then passes the raw item to that holder's bindView.
 */
package com.fenlaza.pmobile3.adapter.robo.intoduceRoboAdapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.model.uiState.robo.AllocationIntroduceRoboUiSate
import com.fenlaza.pmobile3.model.uiState.robo.BannerIntroduceRoboUiState
import com.fenlaza.pmobile3.model.uiState.robo.LearnMoreIntroduceRoboUiState
import com.fenlaza.pmobile3.model.uiState.robo.MessageIntroduceRoboUiSate
import com.fenlaza.pmobile3.model.uiState.robo.NoteIntroduceRoboUiSate
import com.fenlaza.pmobile3.model.uiState.robo.PerformanceIntroduceRoboUiSate

/**
 * The sections of the robo introduction screen, in the order given: each ui state is shown by
 * the view holder of its kind. Items of any other kind are left out.
 */
class IntroduceRoboScreenAdapter : RecyclerView.Adapter<IntroduceRoboScreenAdapter.ViewHolder>() {

    /**
     * bindView gets the item as Any; a holder only ever receives items of the class that mapped to
     * its type.
     */
    abstract class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bindView(item: Any)
    }

    private val mListItem = arrayListOf<Any>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: MutableList<Any>) {
        mListItem.clear()
        // Filtering here keeps TYPE_UNKNOWN from ever reaching onCreateViewHolder; for example, a
        // list of a banner, a String and a note keeps two items.
        mListItem.addAll(list.filter { viewTypeOf(it) != TYPE_UNKNOWN })
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = viewTypeOf(mListItem[position])

    /**
     * TYPE_NOTE is handled by the else branch, together with any other value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        TYPE_BANNER -> BannerIntroduceRoboViewHolder.createViewHolder(parent)
        TYPE_LEARN_MORE -> LearnMoreIntroduceRoboViewHolder.createViewHolder(parent)
        TYPE_ALLOCATION -> AllocationIntroRoboViewHolder.createViewHolder(parent)
        TYPE_MESSAGE -> MessageIntroduceRoboViewHolder.createViewHolder(parent)
        TYPE_PERFORMANCE -> PerformanceIntroRoboViewHolder.createViewHolder(parent)
        else -> NoteIntroRoboViewHolder.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(mListItem[position])
    }

    override fun getItemCount(): Int = mListItem.size

    /**
     * The first matching branch wins, which matters only if one of these classes extends another.
     */
    private fun viewTypeOf(item: Any): Int = when (item) {
        is BannerIntroduceRoboUiState -> TYPE_BANNER
        is LearnMoreIntroduceRoboUiState -> TYPE_LEARN_MORE
        is AllocationIntroduceRoboUiSate -> TYPE_ALLOCATION
        is MessageIntroduceRoboUiSate -> TYPE_MESSAGE
        is PerformanceIntroduceRoboUiSate -> TYPE_PERFORMANCE
        is NoteIntroduceRoboUiSate -> TYPE_NOTE
        else -> TYPE_UNKNOWN
    }

    companion object {
        /**
         * Used only for filtering, and negative so it never equals a real type.
         */
        private const val TYPE_UNKNOWN = -1
        private const val TYPE_BANNER = 0
        private const val TYPE_LEARN_MORE = 1
        private const val TYPE_ALLOCATION = 2
        private const val TYPE_MESSAGE = 3
        private const val TYPE_PERFORMANCE = 4
        private const val TYPE_NOTE = 5
    }
}
