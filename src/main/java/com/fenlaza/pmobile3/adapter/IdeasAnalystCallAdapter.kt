/*
 * Lists analyst reports, held as Company items, as cards with title, analyst, company name and
 * code, a localized rating label and a coloured target price. A detail flag switches the layout:
 * when set, rows get R.dimen.dp16 padding and show the content block and right arrow; when clear,
 * the row background is made transparent. setData and setIsDetail each trigger a full rebind. A
 * row tap passes the item's id and product type to the registered callback.
 */
package com.fenlaza.pmobile3.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TypeTargetValueTabIdeal
import com.fenlaza.pmobile3.databinding.ItemTechnicalAnalysisBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.setTextColorBackgroundBuySell
import com.fenlaza.pmobile3.extensions.setTextColorValueTargetIdeal
import com.fenlaza.pmobile3.extensions.setTextDescription
import com.fenlaza.pmobile3.model.Company
import com.fenlaza.pmobile3.utils.decimalForceTwoDigits

class IdeasAnalystCallAdapter : RecyclerView.Adapter<IdeasAnalystCallAdapter.IdeasAnalystCallViewHolder>() {
    private var mListTechnicalAnalyses: MutableList<Company> = mutableListOf()
    private var mCallBackAnalystDetail: ((Int, String) -> Unit)? = null
    /**
     * False by default, giving compact rows without the content block or arrow.
     */
    private var mIsDetailAnalystCall = false

    fun setCallbackAnalystDetail(callback: (Int, String) -> Unit) {
        this.mCallBackAnalystDetail = callback
    }

    fun setIsDetail(isDetail: Boolean) {
        mIsDetailAnalystCall = isDetail
        notifyDataSetChanged()
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show only after a notify
     * call.
     */
    fun setData(listTechnicalAnalyses: MutableList<Company>) {
        this.mListTechnicalAnalyses = listTechnicalAnalyses
        notifyDataSetChanged()
    }

    /**
     * The rating badge is coloured only when psrRating is non-null, but the target text is always
     * set. A null or empty target is passed through unchanged. Any other value, such as "12.5",
     * goes through convertStringToDouble and then decimalForceTwoDigits before colouring.
     */
    fun setColorStatus(itemBinding: ItemTechnicalAnalysisBinding, itemData: Company) {
        itemBinding.apply {
            containerAnalystCall.apply {
                itemData.psrRating?.let { tvBuySellStatus.setTextColorBackgroundBuySell(it) }
                tvValueTarget.setTextColorValueTargetIdeal(
                    if (itemData.psrTargetPrice.isNullOrEmpty())
                        itemData.psrTargetPrice
                    else
                        itemData.psrTargetPrice.convertStringToDouble().decimalForceTwoDigits(),
                    itemData.psrRating
                )
            }
        }
    }

    override fun onBindViewHolder(holder: IdeasAnalystCallViewHolder, position: Int) {
        val itemData: Company = mListTechnicalAnalyses[position]
        holder.itemTechnicalAnalysisBinding.apply {
            if (!mIsDetailAnalystCall) {
                root.setBackgroundColor(Color.TRANSPARENT)
            }
            // Resolved to pixels and truncated to Int; it is applied on all four sides, and only
            // in detail mode.
            val padding: Int = root.resources.getDimension(R.dimen.dp16).toInt()
            tvTitleTechnicalAnalysis.text = itemData.reportTitle
            tvPeopleAnalyst.text =
                this.root.context.getString(
                    R.string.analystLabel,
                    itemData.analyst
                )
            containerAnalystCall.apply {
                tvAnalystCardName.setTextDescription(itemData.companyName)
                tvAnalystCardMarket.text = itemData.companyCode
                // The label comes from statusPRARating, and setColorStatus at the end of the bind
                // colours it.
                tvBuySellStatus.text = statusPRARating(root.context, itemData.psrRating)
            }
            iclAnalystCallContent.visibility = if (mIsDetailAnalystCall) View.VISIBLE else View.GONE
            if (mIsDetailAnalystCall) root.setPadding(padding, padding, padding, padding)
            ivRightArrow.visibility = if (mIsDetailAnalystCall) View.VISIBLE else View.GONE
            // A null id makes the tap do nothing; a null counterProductType is sent as an empty
            // string.
            holder.itemTechnicalAnalysisBinding.root.setOnClickListener {
                mCallBackAnalystDetail?.invoke(
                    itemData.id ?: return@setOnClickListener,
                    itemData.counterProductType ?: ""
                )
            }
            setColorStatus(this, itemData)
        }
    }

    /**
     * Compares the code with each of five TypeTargetValueTabIdeal types in order, returning the
     * first match's string. A code matching none of them gets the neutral label.
     */
    private fun statusPRARating(context: Context, status: String?): String {
        return when {
            TypeTargetValueTabIdeal.BUY_LABEL.type == status -> context.getString(R.string.analyst_buy)
            TypeTargetValueTabIdeal.ACCUMULATE_LABEL.type == status -> context.getString(R.string.analyst_accumulate)
            TypeTargetValueTabIdeal.SELL_LABEL.type == status -> context.getString(R.string.analyst_sell)
            TypeTargetValueTabIdeal.REDUCE_LABEL.type == status -> context.getString(R.string.analyst_reduce)
            TypeTargetValueTabIdeal.NON_RATED.type == status -> context.getString(R.string.analyst_non_rate)
            else -> context.getString(R.string.analyst_neutral)
        }
    }

    override fun getItemCount(): Int = mListTechnicalAnalyses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdeasAnalystCallViewHolder {
        return IdeasAnalystCallViewHolder(
            ItemTechnicalAnalysisBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class IdeasAnalystCallViewHolder(var itemTechnicalAnalysisBinding: ItemTechnicalAnalysisBinding) :
        RecyclerView.ViewHolder(itemTechnicalAnalysisBinding.root)

    /**
     * Only calls the no-argument constructor.
     */
    companion object {
        @JvmStatic
        fun newInstance(): IdeasAnalystCallAdapter =
            IdeasAnalystCallAdapter()
    }
}
