/*
 * Shows a checkbox list of news settings, headed by a select-all row that the adapter inserts
 * itself at index 0. The header and the real entries share one list, so checkSelectAll skips index
 * 0 and setSelectAllItem ticks it along with the rest. Each bind writes the shown checkbox state
 * back into the entry's checked flag. Each click updates the flags and then rebinds the rows, so
 * the header and the entries stay in step.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FlagCountry
import com.fenlaza.pmobile3.databinding.ItemCheckboxMarketNewsSettingBinding
import com.fenlaza.pmobile3.model.NewsSettingInfo

class NewsSettingItemAdapter : RecyclerView.Adapter<NewsSettingItemAdapter.NewsSettingItemViewHolder>() {
    private val mListNewsSetting = arrayListOf<NewsSettingInfo>()
    var mIsShowFlagCountry = false

    /**
     * Entries are copied into the adapter's own list, but the objects are shared, so checked
     * changes made here show up in the caller's entries.
     */
    fun setList(list: List<NewsSettingInfo>) {
        mListNewsSetting.clear()
        mListNewsSetting.addAll(list)

        // Add select all item to first position
        mListNewsSetting.add(0, NewsSettingInfo())

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
        mListNewsSetting.size

    /**
     * The parent's context is cast to Activity, so the RecyclerView must sit in an Activity
     * context or inflation throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsSettingItemViewHolder =
        NewsSettingItemViewHolder(
            ItemCheckboxMarketNewsSettingBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
        )

    override fun onBindViewHolder(holder: NewsSettingItemViewHolder, position: Int) {
        val data = mListNewsSetting[position]

        val isSelectAll = checkSelectAll(mListNewsSetting)

        (holder.itemBinding as ItemCheckboxMarketNewsSettingBinding).apply {
            // Row 0 shows ticked when every entry is ticked, or when its own flag is already set.
            cbMarketNewsSetting.isChecked = (position == 0 && isSelectAll) || data.checked
            tvMarketNewsSetting.text =
                if (position == 0) root.context.getString(R.string.selectAllLabel) else data.title
            data.checked = cbMarketNewsSetting.isChecked

            val country = FlagCountry.values().find { it.country.value == data.value }?.country?.countryResource

            if (mIsShowFlagCountry && position != 0) {
                ivMarketNewsCountryFlag.visibility = View.VISIBLE
                ivMarketNewsCountryFlag.setImageResource(country ?: 0)
            } else {
                ivMarketNewsCountryFlag.visibility = View.GONE
            }

            cbMarketNewsSetting.setOnClickListener {
                data.checked = cbMarketNewsSetting.isChecked

                // position is the value captured at bind time. A header click ticks or clears
                // everything, and an entry click recomputes the header from the others.
                if (position == 0) {
                    setSelectAllItem(mListNewsSetting, cbMarketNewsSetting.isChecked)
                } else {
                    mListNewsSetting.getOrNull(0)?.checked = checkSelectAll(mListNewsSetting)
                }

                notifyItemRangeChanged(0, mListNewsSetting.size + 1)
            }
        }
    }

    fun setSelectAllItem(list: List<NewsSettingInfo>, isCheckAll: Boolean) {
        list.forEach {
            it.checked = isCheckAll
        }
    }

    /**
     * For example, header, A ticked, B unticked returns false at index 2, and a list holding only
     * the header returns true.
     */
    fun checkSelectAll(list: List<NewsSettingInfo>): Boolean {
        list.forEachIndexed { index, data ->
            if (index != 0 && !data.checked) {
                return false
            }
        }
        return true
    }

    inner class NewsSettingItemViewHolder(
        var itemBinding: ViewBinding
    ) : RecyclerView.ViewHolder(itemBinding.root)
}
