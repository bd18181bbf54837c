package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemArticlesEducationBinding
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesPostModel

/**
 * The trending articles slid across the top of the articles screen, shown like the articles list;
 * a tap hands on the article's id.
 */
class ArticlesTrendingAdapter : RecyclerView.Adapter<ArticlesAdapter.ArticlesViewHolder>() {

    private val mListArticles = arrayListOf<ArticlesPostModel>()
    private var onItemClickItemTrending: ((Int?) -> Unit)? = null

    fun setOnItemClickItemTrending(callback: (Int?) -> Unit) {
        onItemClickItemTrending = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<ArticlesPostModel>) {
        mListArticles.clear()
        mListArticles.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticlesAdapter.ArticlesViewHolder {
        val binding = ItemArticlesEducationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = RecyclerView.LayoutParams(
            (parent.resources.displayMetrics.widthPixels * ITEM_WIDTH_RATIO).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ArticlesAdapter.ArticlesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArticlesAdapter.ArticlesViewHolder, position: Int) {
        val item = mListArticles[position]
        holder.bind(item, true)
        holder.itemView.setOnClickListener { onItemClickItemTrending?.invoke(item.id) }
    }

    override fun getItemCount(): Int = mListArticles.size

    companion object {
        private const val ITEM_WIDTH_RATIO = 0.8f
    }
}
