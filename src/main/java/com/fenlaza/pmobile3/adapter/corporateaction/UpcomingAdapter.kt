/*
 * Shows a flat list of upcoming corporate action items in which header rows expand or collapse a
 * section and content rows draw a company column beside a horizontally scrollable grid of fields.
 * onBindViewHolder picks the binder by holder type. The content binder first draws the company
 * cells and records each cell's height, then draws the field rows using those heights so each row
 * lines up with its company. The adapter also serves the sticky header decoration, and
 * getHeaderPositionForItem stores the queried position in itemPosition, which
 * getUpComingItemFirstVisibility reads. Taps on headers and sort columns are passed back through
 * the constructor lambdas, each with the holder's current adapter position.
 */
package com.fenlaza.pmobile3.adapter.corporateaction

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.UpComingCorporateActionTypes
import com.fenlaza.pmobile3.databinding.ItemUpComingContentCorporateActionBinding
import com.fenlaza.pmobile3.databinding.ItemUpComingHeaderCorporateActionBinding
import com.fenlaza.pmobile3.extensions.getPx
import com.fenlaza.pmobile3.extensions.getSortDrawableID
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.HeaderColum
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.UpComingItem
import com.fenlaza.pmobile3.ui.customview.ContentCorporateActionCustomView
import com.fenlaza.pmobile3.ui.customview.HeaderColumCorporateActionCustomView
import com.fenlaza.pmobile3.utils.USSOUtils.setMargin
import com.fenlaza.pmobile3.utils.recyclerviews.StickyHeaderItemDecoration

/**
 * onClickHeader gets the tapped header's position. onSortHeaderColum gets the content row's
 * position, the column's type enum and the column index. onSortHeaderCompany gets the content
 * row's position.
 */
class UpcomingAdapter(
    private val onClickHeader: (position: Int) -> Unit,
    private val onSortHeaderColum: (position: Int, type: Enum<*>, index: Int) -> Unit,
    private val onSortHeaderCompany: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderItemDecoration.StickyHeaderInterface {

    /**
     * View types returned by getItemViewType: TYPE_HEADER for UpComingHeader items and
     * TYPE_CONTENT for UpComingContent items.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_CONTENT = 1
    }

    /**
     * The sum is 154, and dividend company rows use it as a fixed height instead of their measured
     * height. It is converted from dp to pixels before being set as height.
     */
    private val itemMaxHeight by lazy { 32 + 32 + 28 + 45 + 1 + 15 + 1 }
    /**
     * Last position passed to getHeaderPositionForItem by the sticky decoration. It starts at 0,
     * so before the decoration asks, getUpComingItemFirstVisibility reports the first item.
     */
    var itemPosition = 0

    /**
     * Returns null when itemPosition is outside the current list, for example after the list has
     * shrunk.
     */
    fun getUpComingItemFirstVisibility(): UpComingItem? {
        return upComingItems.getOrNull(itemPosition)
    }

    /**
     * Any viewType other than TYPE_HEADER gets a content holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val itemView = ItemUpComingHeaderCorporateActionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            HeaderViewHolder(itemView)
        } else {
            val itemView = ItemUpComingContentCorporateActionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ContentViewHolder(itemView)
        }
    }

    override fun getItemCount(): Int {
        return upComingItems.size
    }

    /**
     * The holder type comes from getItemViewType on the same list, so each cast matches the item
     * at that position as long as the list is unchanged between the two calls.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bindData(
                model = upComingItems.getOrNull(position) as UpComingItem.UpComingHeader,
                onClickHeader = onClickHeader
            )
        } else if (holder is ContentViewHolder) {
            holder.bindData(
                model = upComingItems.getOrNull(position) as UpComingItem.UpComingContent,
                onSortHeaderColum = onSortHeaderColum,
                onSortHeaderCompany = onSortHeaderCompany
            )
        }
    }

    /**
     * The when has no else branch, so it compiles only because these two types cover every
     * UpComingItem. An out-of-range position throws from the list access.
     */
    override fun getItemViewType(position: Int): Int {
        return when (upComingItems[position]) {
            is UpComingItem.UpComingHeader -> TYPE_HEADER
            is UpComingItem.UpComingContent -> TYPE_CONTENT
        }
    }

    /**
     * Builds one horizontal row per Detail record, with one cell per field. Each cell takes its
     * height from listSizeHeightItemCompany at the record's index, so that list needs one entry
     * per record, in record order. For an unknown modelType the field list is empty and no height
     * is read.
     */
    private fun drawContentColumItemView(
        binding: ItemUpComingContentCorporateActionBinding,
        model: List<Detail>,
        listSizeHeightItemCompany: ArrayList<Int>,
        modelType: String
    ) {
        model.forEachIndexed { position, record ->
            val linearLayout = LinearLayout(binding.root.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
                // Uses the same 1dp top margin as the company cells so the two columns stay
                // aligned.
                setMargin(top = 1.getPx().toInt())
            }

            // Field order is fixed per type. The index checks below depend on it.
            val listField = when (modelType) {
                UpComingCorporateActionTypes.CAPITAL_CHANGE.value -> record.toCapitalChangeListField()
                UpComingCorporateActionTypes.DEBT_INSTRUMENT.value -> record.toDebtInstrumentListField()
                UpComingCorporateActionTypes.DIVIDEND.value -> record.toDividendListField()
                UpComingCorporateActionTypes.MERGES_AND_ACQUISITIONS.value -> record.toMergersAndAcquisitionListField()
                else -> emptyList()
            }

            listField.forEachIndexed { index, value ->
                val itemView = ContentCorporateActionCustomView(
                    context = binding.root.context
                ).apply {
                    // Blank or null values are shown as "-".
                    titleBetween = value.ifBlankOrNull { "-" }

                    // A currency line is added under dividend column 0 and under merger column 5,
                    // with "-" when the currency is null.
                    if (modelType == UpComingCorporateActionTypes.DIVIDEND.value) {
                        if (index == 0) titleBelow = record.dividendCurrency ?: "-"
                    } else if (modelType == UpComingCorporateActionTypes.MERGES_AND_ACQUISITIONS.value) {
                        if (index == 5) titleBelow = record.dealValueCurrency ?: "-"
                    }

                    setTextAlignmentBetween(View.TEXT_ALIGNMENT_TEXT_END)
                    rootGravity = Gravity.END or Gravity.CENTER_VERTICAL
                    // For dividend rows this is the fixed 154dp converted to pixels. For the other
                    // types it is the measured height of the company cell.
                    height = listSizeHeightItemCompany[position]
                }
                linearLayout.addView(
                    itemView
                )

                // Only the last cell in a row gets end padding.
                if (index == listField.size - 1) itemView.setContentPaddingEnd()
            }
            binding.llContentColum.addView(linearLayout)
        }
    }

    /**
     * When false, binding a content row resets both horizontal scroll views to the start. The
     * adapter never sets it, so the caller controls this.
     */
    var isUpdatedData = false

    inner class HeaderViewHolder(private val binding: ItemUpComingHeaderCorporateActionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(
            model: UpComingItem.UpComingHeader,
            onClickHeader: (position: Int) -> Unit
        ) {
            binding.apply {
                tvHeader.text = model.title

                ivExpand.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        if (model.isExpand) R.drawable.ic_arrow_up_white else R.drawable.ic_arrow_down_white
                    )
                )

                // absoluteAdapterPosition is read when the click happens, so it reflects the
                // holder's current position rather than the one at bind time.
                root.setOnSafeClick {
                    onClickHeader.invoke(absoluteAdapterPosition)
                }
            }
        }
    }

    inner class ContentViewHolder(private val binding: ItemUpComingContentCorporateActionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(
            model: UpComingItem.UpComingContent,
            onSortHeaderColum: (position: Int, type: Enum<*>, drawable: Int) -> Unit,
            onSortHeaderCompany: (position: Int) -> Unit
        ) {
            binding.apply {
                // Column headers are built from the first record only. With empty data the record
                // is null, the header list is null and the header loop is skipped.
                val record = model.data.getOrNull(0)
                val modelType = model.modelType.toString()

                val listHeader = when (modelType) {
                    UpComingCorporateActionTypes.CAPITAL_CHANGE.value -> {
                        record?.toCapitalChangeListFieldHeader(root.context)
                    }
                    UpComingCorporateActionTypes.DEBT_INSTRUMENT.value -> {
                        record?.toDebtInstrumentListFieldHeader(root.context)
                    }
                    UpComingCorporateActionTypes.DIVIDEND.value -> {
                        record?.toDividendListFieldHeader(root.context)
                    }
                    UpComingCorporateActionTypes.MERGES_AND_ACQUISITIONS.value -> {
                        record?.toMergersAndAcquisitionListFieldHeader(root.context)
                    }
                    else -> emptyList()
                }

                // Merger rows label the company column with the deal ID label. Its sort icon
                // follows sortTypeCompany.
                tvHeaderCompany.apply {
                    title = (
                        if (modelType == UpComingCorporateActionTypes.MERGES_AND_ACQUISITIONS.value) {
                            root.context.getString(R.string.upcoming_deal_id_company_label)
                        } else {
                            root.context.getString(R.string.corporate_company_name_colum)
                        }
                    )
                    setResourceID(
                        getSortDrawableID(
                            true,
                            model.sortTypeCompany.value
                        )
                    )
                    setOnSafeClick {
                        onSortHeaderCompany.invoke(absoluteAdapterPosition)
                    }
                }

                // Holders are recycled, so the old header views are removed. Without this, each
                // rebind would append more columns.
                llHeaderColum.removeAllViews()
                listHeader?.forEachIndexed { index, item ->
                    val drawableDefault = getSortDrawableID(true, (model.sortTypes.getOrNull(index) ?: SortType.NORMAL).value)

                    val itemView = HeaderColumCorporateActionCustomView(
                        context = root.context
                    ).apply {
                        setGravityRoot(false)
                        title = item.title
                        setResourceID(drawableDefault)
                        setWidth(root.context.resources.getDimension(R.dimen.dp110).toInt())
                        setOnSafeClick {
                            // The third argument is the column index, although this parameter type
                            // names it drawable.
                            onSortHeaderColum.invoke(absoluteAdapterPosition, item.type, index)
                        }
                    }
                    llHeaderColum.addView(itemView)

                    if (index == listHeader.size - 1) itemView.setContentPaddingEnd()
                }

                llContentCompany.removeAllViews()
                // Filled by drawContentCompanyItemView with one height per record, in record
                // order.
                val listSizeHeightItemCompany = arrayListOf<Int>()
                model.data.forEach { record ->
                    when (modelType) {
                        /**
                         * Dividend cells use the fixed itemMaxHeight. Capital change, debt and
                         * merger cells use their measured height, and only merger cells show a
                         * deal ID. Other types draw no company cells.
                         */
                        UpComingCorporateActionTypes.DIVIDEND.value -> {
                            drawContentCompanyItemView(
                                binding = binding,
                                nameCompany = record.companyName,
                                dealID = null,
                                listSizeHeightItemCompany = listSizeHeightItemCompany,
                                needMaxHeight = true
                            )
                        }
                        UpComingCorporateActionTypes.CAPITAL_CHANGE.value, UpComingCorporateActionTypes.DEBT_INSTRUMENT.value -> {
                            drawContentCompanyItemView(
                                binding = binding,
                                nameCompany = record.companyName,
                                dealID = null,
                                listSizeHeightItemCompany = listSizeHeightItemCompany,
                                needMaxHeight = false
                            )
                        }
                        UpComingCorporateActionTypes.MERGES_AND_ACQUISITIONS.value -> {
                            drawContentCompanyItemView(
                                binding = binding,
                                nameCompany = record.companyName,
                                dealID = record.dealID,
                                listSizeHeightItemCompany = listSizeHeightItemCompany,
                                needMaxHeight = false
                            )
                        }
                    }
                }

                // Must run after the company loop, because it reads the heights that loop
                // recorded.
                llContentColum.removeAllViews()
                drawContentColumItemView(binding, model.data, listSizeHeightItemCompany, modelType)

                // Scroll offsets are kept on rebinds that the caller marks as updates.
                if (!isUpdatedData) {
                    hvHeaderColum.scrollTo(0, 0)
                    hvContentColum.scrollTo(0, 0)
                }

                // Keep the header and content columns scrolled together
                hvHeaderColum.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                    hvContentColum.scrollX = scrollX
                }
                hvContentColum.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                    hvHeaderColum.scrollX = scrollX
                }

                // A collapsed section stays in the list with zero height rather than being
                // removed. Reassigning layoutParams makes the new height apply.
                val layoutParams = binding.root.layoutParams
                if (model.isExpand) {
                    layoutParams.apply {
                        height = LinearLayout.LayoutParams.WRAP_CONTENT
                        width = LinearLayout.LayoutParams.MATCH_PARENT
                    }
                    binding.root.layoutParams = layoutParams
                } else {
                    layoutParams.height = 0
                    binding.root.layoutParams = layoutParams
                }
            }
        }

        /**
         * Adds one company cell to llContentCompany and appends the height it will use to
         * listSizeHeightItemCompany.
         */
        private fun drawContentCompanyItemView(
            binding: ItemUpComingContentCorporateActionBinding,
            nameCompany: String?,
            dealID: String?,
            listSizeHeightItemCompany: ArrayList<Int>,
            needMaxHeight: Boolean
        ) {
            val itemView = ContentCorporateActionCustomView(
                context = binding.root.context
            ).apply {
                if (dealID != null) {
                    titleTop = dealID
                }
                titleBetween = nameCompany ?: ""
                setGravity(Gravity.START)

                // measure(0, 0) passes UNSPECIFIED specs, so measuredHeight is the cell's natural
                // height for its text before it is attached.
                measure(0, 0)

                // With needMaxHeight the height is always itemMaxHeight, 154dp converted by getPx,
                // whatever the text length.
                val heightMesaure = if (needMaxHeight) itemMaxHeight.getPx().toInt() else measuredHeight
                height = heightMesaure

                // One entry per call, so entry i belongs to record i.
                listSizeHeightItemCompany.add(heightMesaure)
            }
            binding.llContentCompany.addView(itemView)

            itemView.apply {
                // Width, start padding and margin are applied after the view has been added to
                // llContentCompany.
                setWidthMatchParent()
                setContentPaddingStart()
                setMargin(top = 1.getPx().toInt())
            }
        }
    }

    /**
     * Walks backward from itemPosition to the nearest header and returns 0 if none is found. For
     * items [H, C, H, C], position 3 checks 3 (content), then 2 (header), and returns 2.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        this.itemPosition = itemPosition
        var headerPosition = 0
        var position = itemPosition
        do {
            if (isHeader(position)) {
                headerPosition = position
                break
            }
            position -= 1
        } while (position >= 0)
        return headerPosition
    }

    /**
     * Expects the ConstraintLayout from getHeaderLayout, with the title TextView at child 0 and
     * the arrow image at child 1. A child of a different type is skipped.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val clHeader = header as ConstraintLayout

        (clHeader.getChildAt(0) as? TextView)?.let { textView ->
            val title = (upComingItems[headerPosition] as UpComingItem.UpComingHeader).title
            textView.text = title
        }

        val item = upComingItems.getOrNull(headerPosition)
        (clHeader.getChildAt(1) as? AppCompatImageView)?.let { imageView ->
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    imageView.context,
                    if ((item as? UpComingItem.UpComingHeader)?.isExpand == true) R.drawable.ic_arrow_up_white else R.drawable.ic_arrow_down_white
                )
            )
        }
    }

    /**
     * Throws for a position outside upComingItems.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return upComingItems[itemPosition] is UpComingItem.UpComingHeader
    }

    /**
     * Every section uses the same header layout, so headerPosition is not used.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.item_up_coming_header_corporate_action
    }

    /**
     * Data backing every method above. It is a public var that the adapter never reassigns, so
     * callers must notify the adapter after changing it.
     */
    var upComingItems = arrayListOf<UpComingItem>()
}
