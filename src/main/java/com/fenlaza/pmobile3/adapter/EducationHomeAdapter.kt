package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.adapter.home.screenWidthOr
import com.fenlaza.pmobile3.databinding.ItemArticlesEducationBinding
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesPostModel

/**
 * The education articles of the home screen, shown like the articles list, each row a share of
 * the screen's width. A tap hands the article on, with whether it is one of the hot articles.
 */
class EducationHomeAdapter(private val widthScreen: Int?) :
    ListAdapter<ArticlesPostModel, ArticlesAdapter.ArticlesViewHolder>(DIFF) {

    private var onItemClick: ((ArticlesPostModel, Boolean) -> Unit)? = null

    fun setItemClick(onItemClick: (ArticlesPostModel, Boolean) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticlesAdapter.ArticlesViewHolder {
        val binding = ItemArticlesEducationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = RecyclerView.LayoutParams(
            (screenWidthOr(parent, widthScreen) * ITEM_WIDTH_RATIO).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ArticlesAdapter.ArticlesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArticlesAdapter.ArticlesViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, true)
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item, item.category?.any { it.equals(HOT_CATEGORY, true) } == true)
        }
    }

    companion object {
        private const val ITEM_WIDTH_RATIO = 0.8f
        private const val HOT_CATEGORY = "hot"

        private val DIFF = object : DiffUtil.ItemCallback<ArticlesPostModel>() {
            override fun areItemsTheSame(oldItem: ArticlesPostModel, newItem: ArticlesPostModel) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ArticlesPostModel, newItem: ArticlesPostModel) = oldItem == newItem
        }
    }
}
