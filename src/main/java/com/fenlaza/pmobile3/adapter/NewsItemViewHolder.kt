/*
 * Holds the counter-detail news row binding used by NewsItemAdapter.
 */
package com.fenlaza.pmobile3.adapter

import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemCounterDetailNewsBinding

class NewsItemViewHolder(
    var itemBinding: ItemCounterDetailNewsBinding
) : RecyclerView.ViewHolder(itemBinding.root)
