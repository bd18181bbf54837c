/*
 * Shows either country/region entries or filter-screener options in a RecyclerView, grouped into
 * sections with a header row inserted before each new section, and filters them by keyword.
 * setData stores the full list, search narrows it, and both end in notifyNewSearch, which rebuilds
 * searchHeaderList (the list every bind, count and lookup reads), alphabetList and the scroll
 * listener's per-row sections. typeViewHolder fixes one view type and one model class for the
 * whole adapter. nameRemove is shared with the filter holders so a filter removed elsewhere is
 * shown and stored as unchecked until the user checks it again.
 */
package com.fenlaza.pmobile3.adapter

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TypeCountryRegionAdapter
import com.fenlaza.pmobile3.databinding.ItemCountryRegionBinding
import com.fenlaza.pmobile3.databinding.ItemFilterScreenerSelectionBinding
import com.fenlaza.pmobile3.extensions.containLowerCase
import com.fenlaza.pmobile3.extensions.rcv.AlphabetScrollListener
import com.fenlaza.pmobile3.extensions.updateMargin
import com.fenlaza.pmobile3.model.BaseCountryRegionAdapterModel
import com.fenlaza.pmobile3.model.CountryCodeModel
import com.fenlaza.pmobile3.model.FlowLayoutItemModel
import com.fenlaza.pmobile3.utils.spannable.appendSpace
import com.fenlaza.pmobile3.utils.spannable.styleSpans
import com.fenlaza.pmobile3.utils.spannable.withStyleSpan

class CountryRegionAdapter(
    val typeViewHolder: TypeCountryRegionAdapter =
        TypeCountryRegionAdapter.COUNTRY_REGION_SELECT
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val NO_POS = -1
        const val PLUS = "+"
    }

    /**
     * Called after each search with true when no item matched, before the rows are rebuilt.
     */
    var isSearchListEmpty: ((Boolean) -> Unit)? = null
    var onItemClick: ((BaseCountryRegionAdapterModel) -> Unit)? = null
    var onScrollToAlphabet: ((String) -> Unit)? = null

    /**
     * Full unfiltered data from setData; search always filters from this list, never from a
     * previous result.
     */
    private val itemList = mutableListOf<BaseCountryRegionAdapterModel>()
    private var searchList = mutableListOf<BaseCountryRegionAdapterModel>()
    /**
     * Rows actually displayed: matching items plus generated header items, in the input order.
     */
    private val searchHeaderList = mutableListOf<BaseCountryRegionAdapterModel>()

    /**
     * Section labels of one or two characters, one per section start, rebuilt on every data or
     * search change.
     */
    val alphabetList = mutableListOf<String>()

    /**
     * Short name of a filter removed outside the list; rows with that nameShort are forced
     * unchecked when bound.
     */
    var nameRemove: String = ""

    /**
     * Receives the section of every displayed row from notifyNewSearch and reports sections
     * through onScrollToAlphabet.
     */
    val scrollListener = AlphabetScrollListener {
        onScrollToAlphabet?.invoke(it)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when {
            viewType == TypeCountryRegionAdapter.COUNTRY_REGION_SELECT.value -> CountryViewHolder.create(
                parent
            )
            viewType == TypeCountryRegionAdapter.FILTER_SCREENER_SELECT.value -> FilterScreenerViewHolder.create(
                parent
            )
            else -> CountryViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the displayed list, not itemList, so positions include header rows.
        val item = searchHeaderList[position]

        when (getItemViewType(position)) {
            TypeCountryRegionAdapter.COUNTRY_REGION_SELECT.value -> {
                if (item !is CountryCodeModel) return
                if (holder !is CountryViewHolder) return
                holder.bind(item)
                holder.itemView.setOnClickListener {
                    // Header rows share this holder but must not be selectable.
                    if (item.isHeaderItem) return@setOnClickListener
                    onItemClick?.invoke(item)
                }
            }
            TypeCountryRegionAdapter.FILTER_SCREENER_SELECT.value -> {
                if (item !is FlowLayoutItemModel) return
                if (holder !is FilterScreenerViewHolder) return
                holder.nameRemove = nameRemove

                // Writes the forced uncheck into the model too, so the item is reported unselected
                // even without a click.
                if (item.nameShort == nameRemove) {
                    item.isSelected = false
                }
                holder.bind(item)
                holder.mBinding.cbSelect.setOnClickListener {
                    // The checkbox state becomes the model state; checking the removed name again
                    // clears nameRemove in both adapter and holder so later binds stop forcing it
                    // off.
                    item.isSelected = holder.mBinding.cbSelect.isChecked
                    if (item.isSelected && item.nameShort == nameRemove) {
                        nameRemove = ""
                        holder.nameRemove = ""
                    }
                    onItemClick?.invoke(item)
                }
            }
            else -> {
            }
        }
    }

    override fun getItemCount() = searchHeaderList.size

    /**
     * Every position gets the same type, chosen once by typeViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (typeViewHolder) {
            TypeCountryRegionAdapter.FILTER_SCREENER_SELECT -> TypeCountryRegionAdapter.FILTER_SCREENER_SELECT.value
            TypeCountryRegionAdapter.COUNTRY_REGION_SELECT -> TypeCountryRegionAdapter.COUNTRY_REGION_SELECT.value
        }
    }

    /**
     * Resets the search: the new data is shown in full until search is called.
     */
    fun setData(items: List<BaseCountryRegionAdapterModel>) {
        itemList.clear()
        itemList.addAll(items)
        searchList.clear()
        searchList.addAll(itemList)
        notifyNewSearch(searchList)
    }

    /**
     * Meant for FILTER_SCREENER_SELECT mode: the cast expects every displayed row, headers
     * included, to be a FlowLayoutItemModel; only matching rows are refreshed.
     */
    fun unCheckFilter(name: String) {
        nameRemove = name
        searchHeaderList.forEachIndexed { index, baseCountryRegionAdapterModel ->
            val model = baseCountryRegionAdapterModel as FlowLayoutItemModel
            if (model.nameShort == name) {
                model.isSelected = false
                notifyItemChanged(index)
            }
        }
    }

    fun search(keyword: String) {
        // A blank keyword restores a copy of the whole list rather than filtering.
        val matchingList = if (keyword.isBlank()) {
            itemList.toMutableList()
        } else {
            itemList.filter {
                when (typeViewHolder) {
                    TypeCountryRegionAdapter.FILTER_SCREENER_SELECT -> {
                        if (it !is FlowLayoutItemModel) return
                        it.name.containLowerCase(keyword)
                    }
                    TypeCountryRegionAdapter.COUNTRY_REGION_SELECT -> {
                        if (it !is CountryCodeModel) return
                        checkCountryContainKeywork(keyword, it)
                    }
                }
            }.toMutableList()
        }

        searchList = matchingList

        isSearchListEmpty?.invoke(searchList.isEmpty())
        notifyNewSearch(searchList)
    }

    /**
     * A keyword of digits only or containing "+" is matched against the code, anything else
     * against the name; for example "+81" checks countryCode and "ja" checks countryName.
     */
    private fun checkCountryContainKeywork(
        keyword: String,
        item: CountryCodeModel
    ): Boolean {
        return if (TextUtils.isDigitsOnly(keyword) || keyword.contains(PLUS)) {
            item.countryCode
        } else {
            item.countryName
        }.containLowerCase(keyword)
    }

    private fun notifyNewSearch(searchList: List<BaseCountryRegionAdapterModel>) {
        // The size is taken before clearing so the old rows can be reported removed before the new
        // ones are inserted.
        val preSize = searchHeaderList.size
        searchHeaderList.clear()
        alphabetList.clear()
        // Cleared first so the listener never holds sections for rows that are being removed.
        scrollListener.setList(listOf())
        if (preSize > 0) {
            notifyItemRangeRemoved(0, preSize)
        }
        // A header is generated only when the section differs from the previous item's, so the
        // input must already be grouped by section; for sections A, A, B the rows become headerA,
        // a1, a2, headerB, b1.
        var lastSection = ""
        searchList.forEach {
            val section = it.section
            if (lastSection != section) {
                // Longer or empty sections still get a header but no entry in alphabetList.
                if (section.length in 1..2) alphabetList.add(section)

                val skip = updateSearchHeaderList(it, section)
                // lastSection advances even when the item is skipped, so with items (A, empty
                // name) then (A, "Angola") the first is dropped and Angola is added with no header
                // before it.
                lastSection = section
                if (skip) return@forEach
            }
            searchHeaderList.add(it)
        }
        // Mapped after headers are added, so the listener gets one section per displayed row,
        // headers included.
        scrollListener.setList(searchHeaderList.map { it.section })
        if (searchHeaderList.isNotEmpty()) {
            notifyItemRangeInserted(0, searchHeaderList.size)
        }
    }

    // Adds a header for the section; returns true when the item itself should be skipped.
    private fun updateSearchHeaderList(item: BaseCountryRegionAdapterModel, section: String): Boolean {
        // Returns true, adding no header, when the item is not the model class of the current mode
        // or has an empty name; otherwise it appends a header built from the section and returns
        // false so the item follows it.
        when (typeViewHolder) {
            TypeCountryRegionAdapter.COUNTRY_REGION_SELECT -> {
                if (item !is CountryCodeModel) return true
                if (item.countryName.isEmpty()) return true

                CountryCodeModel(section).apply {
                    isHeaderItem = true
                    searchHeaderList.add(this)
                }
            }
            TypeCountryRegionAdapter.FILTER_SCREENER_SELECT -> {
                if (item !is FlowLayoutItemModel) return true
                if (item.name.isEmpty()) return true

                FlowLayoutItemModel(section).apply {
                    isHeaderItem = true
                    searchHeaderList.add(this)
                }
            }
        }
        return false
    }

    /**
     * Finds the first header row whose displayed name equals the given label; non-header rows
     * never match and the result is -1 when nothing matches.
     */
    fun indexOf(firstLetter: String): Int {
        return searchHeaderList.indexOfFirst {
            if (!it.isHeaderItem) return@indexOfFirst false
            when (typeViewHolder) {
                TypeCountryRegionAdapter.COUNTRY_REGION_SELECT -> (it as? CountryCodeModel)?.countryName
                TypeCountryRegionAdapter.FILTER_SCREENER_SELECT -> (it as? FlowLayoutItemModel)?.name
            } == firstLetter
        }
    }

    class CountryViewHolder(val itemBinding: ItemCountryRegionBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        companion object {
            fun create(parent: ViewGroup): CountryViewHolder {
                return CountryViewHolder(
                    ItemCountryRegionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }


        /**
         * Holders are recycled, so both branches reset the background along with the text.
         */
        fun bind(item: CountryCodeModel) {
            if (item.isHeaderItem) {
                itemBinding.tvCountry.apply {
                    setBackgroundResource(R.color.colorGrayBackground1)
                    // Header rows show the section text with a plain gray background.
                    text = item.countryName
                }
            } else {
                itemBinding.tvCountry.apply {
                    setBackgroundResource(R.drawable.selector_item_country)
                    val span = itemView.context.styleSpans { }
                    // Content rows show the styled name, two spaces and the code in parentheses,
                    // for example name "Japan" and code "81" give "Japan  (81)".
                    text = SpannableStringBuilder()
                        .withStyleSpan(
                            item.countryName,
                            span
                        )
                        .appendSpace()
                        .appendSpace()
                        .append("(${item.countryCode})")
                }
            }
        }
    }

    class FilterScreenerViewHolder(val mBinding: ItemFilterScreenerSelectionBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        companion object {
            fun create(parent: ViewGroup): FilterScreenerViewHolder {
                return FilterScreenerViewHolder(
                    ItemFilterScreenerSelectionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        /**
         * Copied from the adapter before each bind so bindViewContent can force the removed filter
         * unchecked.
         */
        var nameRemove: String = ""

        fun bind(item: FlowLayoutItemModel) {
            if (item.isHeaderItem) bindViewHeader(item)
            else bindViewContent(item)
        }

        /**
         * Hides the checkbox and sets colors and margin explicitly, since a recycled holder may
         * last have shown a content row.
         */
        fun bindViewHeader(item: FlowLayoutItemModel) {
            mBinding.cbSelect.visibility = View.GONE
            mBinding.tvFilter.apply {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorTextFilterCountryRegion
                    )
                )
                text = item.name
                // Header text is passed margin 0, against dp8 for content rows.
                updateMargin(0)
            }
            mBinding.root.setBackgroundColor(
                ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.bgLayoutControl
                )
            )
        }

        fun bindViewContent(item: FlowLayoutItemModel) {
            mBinding.cbSelect.visibility = View.VISIBLE
            // The checkbox shows the model state unless nameRemove is set and equals this item's
            // nameShort, in which case it is unchecked.
            mBinding.cbSelect.isChecked = if (nameRemove.isEmpty() || nameRemove != item.nameShort) {
                item.isSelected
            } else {
                false
            }
            mBinding.tvFilter.apply {
                setTextColor(ContextCompat.getColor(context, R.color.white))
                text = item.name
                updateMargin(resources.getDimensionPixelSize(R.dimen.dp8))
            }
            mBinding.root.setBackgroundColor(
                ContextCompat.getColor(mBinding.root.context, R.color.colorBgFilterCountryRegion)
            )
        }
    }
}
