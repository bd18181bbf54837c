/*
 * Shows title and content rows for MultiPageInfo items, where each row carries two content texts
 * and a page flag picks which one is visible. Text size and page are stored settings that are read
 * only inside onBindViewHolder, so setTextSize and switchPage take effect on screen only after a
 * later bind, for example one triggered by setData or a notify call from the host.
 */
package com.fenlaza.pmobile3.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemNewIssueInfoBinding
import com.fenlaza.pmobile3.model.MultiPageInfo

class NewIssueInfoAdapter : RecyclerView.Adapter<NewIssueInfoAdapter.NewIssueInfoViewHolder>() {
    private var mListData = ArrayList<MultiPageInfo>()

    /**
     * Size in pixels. It starts at 0, so rows bound before setTextSize is called get zero-size
     * text.
     */
    private var mCurrentTextSize: Float = 0F

    private var isFirstPage = true

    fun setData(list: ArrayList<MultiPageInfo>) {
        // Copies the incoming list, so later changes the caller makes to it do not reach the
        // adapter without another setData call.
        this.mListData = ArrayList(list)
        notifyDataSetChanged()
    }

    fun setTextSize(textSize: Float) {
        this.mCurrentTextSize = textSize
    }

    fun switchPage(isFirstPage: Boolean) {
        this.isFirstPage = isFirstPage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewIssueInfoViewHolder {
        val binding =
            ItemNewIssueInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewIssueInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NewIssueInfoViewHolder, position: Int) {
        val item = mListData[position]
        // INVISIBLE rather than GONE keeps both content views taking up space, so the row height
        // stays the same when the page flips. With isFirstPage true, content is shown and content1
        // is hidden.
        holder.itemViewBinding.tvContentQuote.visibility = if (isFirstPage) View.VISIBLE else View.INVISIBLE
        holder.itemViewBinding.tvContentQuote1.visibility = if(isFirstPage) View.INVISIBLE else View.VISIBLE
        // Null, empty or whitespace-only text, for example "  ", is shown as "-".
        holder.itemViewBinding.tvTitle.text = if (item.title.isNullOrBlank()) "-" else item.title
        holder.itemViewBinding.tvContentQuote.text = if (item.content.isNullOrBlank()) "-" else item.content
        holder.itemViewBinding.tvContentQuote1.text = if (item.content1.isNullOrBlank()) "-" else item.content1
        holder.itemViewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCurrentTextSize)
        holder.itemViewBinding.tvContentQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCurrentTextSize)
        holder.itemViewBinding.tvContentQuote1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCurrentTextSize)
    }

    override fun getItemCount() = mListData.size

    inner class NewIssueInfoViewHolder(
        var itemViewBinding: ItemNewIssueInfoBinding
    ) : RecyclerView.ViewHolder(itemViewBinding.root)

}
