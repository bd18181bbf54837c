/*
 * Shows bond rows in a RecyclerView in one of two modes: market bonds or newly issued bonds. The
 * flag mIsNewBonds decides which list is counted, which view type is reported and which holder is
 * inflated. setList and setListNewBond replace the matching list, set that flag and redraw every
 * row. Clicks go back to the host through optional lambdas that it registers beforehand.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.databinding.ItemBondsColumnDataBinding
import com.fenlaza.pmobile3.databinding.ItemNewBondsColumnDataBinding
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.model.MarketBondsItemModel
import com.fenlaza.pmobile3.model.NewIssueAdsModel
import com.fenlaza.pmobile3.utils.convertToDate

class BondsColumnAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each list holds its own copy of the data. Only the list picked by mIsNewBonds is shown, and
     * the other one stays as it was.
     */
    private val mListItemLand = arrayListOf<MarketBondsItemModel>()
    private val mListNewBondItemLand = arrayListOf<NewIssueAdsModel>()
    /**
     * Clicks that happen before a callback is registered do nothing, because every call uses a
     * safe call on these nullable lambdas.
     */
    private var mOnItemClickListener: ((MarketBondsItemModel, Boolean) -> Unit)? = null
    private var mOnItemNewBondClickListener: ((NewIssueAdsModel, Boolean) -> Unit)? = null
    private var mOnItemClickURL: ((String) -> Unit)? = null
    /**
     * Only setList and setListNewBond change this flag, and they always change it together with
     * the list they fill.
     */
    private var mIsNewBonds = false

    inner class BondsColumnViewHolder(val itemBinding: ItemBondsColumnDataBinding): RecyclerView.ViewHolder(itemBinding.root) {
        fun bindData(itemData: MarketBondsItemModel) {
            itemBinding.tvCurrency.text = itemData.currency
            itemBinding.tvCouponRate.text = setValue2ndColumn(itemData)

            // The text is null only when maturityDate is null, since takeIf passes the text
            // through only for a non-empty date. A null or empty date therefore shows the
            // R.string.perpLabelFull text.
            itemBinding.tvMaturityDate.text = itemData.maturityDate?.convertToDate(
                fromFormat = "yyyy-MM-dd'T'HH:mm:ss",
                toFormat = "MMM dd yyyy"
            ).takeIf { isNotNullOrEmpty(itemData.maturityDate) }
                ?: itemBinding.root.resources.getString(R.string.perpLabelFull)

            // This works like the maturity date above, but a missing call date shows "-".
            itemBinding.tvCallDate.text = itemData.callDate?.convertToDate(
                fromFormat = "yyyy-MM-dd'T'HH:mm:ss",
                toFormat = "MMM dd yyyy"
            ).takeIf { isNotNullOrEmpty(itemData.callDate) }
                    ?: "-"

            // These five lines show the related-articles column only in new-bonds mode and show
            // the bid yield, offer yield, ranking and coupon schedule columns only otherwise.
            itemBinding.tvRelatedArticles.visibility = if(mIsNewBonds) View.VISIBLE else View.GONE
            itemBinding.tvBidYield.visibility = if(mIsNewBonds) View.GONE else View.VISIBLE
            itemBinding.tvOfferYield.visibility = if(mIsNewBonds) View.GONE else View.VISIBLE
            itemBinding.tvRanking.visibility = if(mIsNewBonds) View.GONE else View.VISIBLE
            itemBinding.tvCouponSchedule.visibility = if(mIsNewBonds) View.GONE else View.VISIBLE

            val hasURL = isNotNullOrEmpty(itemData.relatedArticleUrl)

            // The title is shown only when a URL is present, and the URL also picks the highlight
            // color on the next line.
            itemBinding.tvRelatedArticles.text = itemData.relatedArticleTitle.takeIf { isNotNullOrEmpty(itemData.relatedArticleUrl) } ?: "-"
            itemBinding.tvRelatedArticles.setTextColor(ContextCompat.getColor(itemBinding.tvRelatedArticles.context,  if(hasURL) R.color.colorHighLight else R.color.colorRegular))
            itemBinding.tvRelatedArticles.setOnClickListener { mOnItemClickURL?.invoke(itemData.relatedArticleUrl.toString()) }

            // A field that is null or empty shows "-". Otherwise it is formatted with the
            // TOP_MOVER module and PRICE field settings.
            itemBinding.tvBidYield.text = itemData.bidYield.formatDecimalBO(ModuleDecimal.TOP_MOVER, fieldDecimal = FieldDecimal.PRICE).takeIf { isNotNullOrEmpty(itemData.bidYield) } ?: "-"
            itemBinding.tvOfferYield.text = itemData.offerYield.formatDecimalBO(ModuleDecimal.TOP_MOVER, fieldDecimal = FieldDecimal.PRICE).takeIf { isNotNullOrEmpty(itemData.offerYield) } ?: "-"
            itemBinding.tvRanking.text = itemData.ranking.takeIf { isNotNullOrEmpty(itemData.ranking) } ?: "-"
            itemBinding.tvCouponSchedule.text = itemData.couponSchedule.takeIf { isNotNullOrEmpty(itemData.couponSchedule) } ?: "-"
            // A tap on the row passes the bound item to the host together with a fixed true flag.
            itemBinding.root.setOnClickListener {
                mOnItemClickListener?.invoke(itemData, true)
            }
        }
    }

    inner class NewBondsColumnViewHolder(val itemBinding: ItemNewBondsColumnDataBinding): RecyclerView.ViewHolder(itemBinding.root) {
        fun bindData(itemData: NewIssueAdsModel) {
            itemBinding.tvCurrency.text = itemData.currency
            itemBinding.tvCouponRate.text = itemData.coupon.formatDecimalBO(ModuleDecimal.TOP_MOVER, fieldDecimal = FieldDecimal.PRICE)
            // The formatted minimum investment amount is placed into the R.string.unit format
            // string as its argument.
            itemBinding.tvInvestAmount.text = itemBinding.root.context.resources.getString(R.string.unit, itemData.miniumInvestmentAmt.formatDecimal(0, 20))
            itemBinding.root.setOnClickListener {
                mOnItemNewBondClickListener?.invoke(itemData, true)
            }
        }
    }

    /**
     * The viewType argument is not read here, and the holder type follows mIsNewBonds instead. The
     * parent's context must be an Activity, or the cast throws a ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(mIsNewBonds){
            val binding = ItemNewBondsColumnDataBinding.inflate(LayoutInflater.from(parent.context as Activity), parent, false)
            NewBondsColumnViewHolder(binding)
        }else{
            val binding = ItemBondsColumnDataBinding.inflate(LayoutInflater.from(parent.context as Activity), parent, false)
            BondsColumnViewHolder(binding)
        }
    }

    // Separate view types keep recycled holders of the other list type from being reused
    override fun getItemViewType(position: Int): Int {
        // Type 1 means new bonds and type 0 means market bonds.
        return if(mIsNewBonds) 1 else 0
    }

    fun setCallback(callBack: (MarketBondsItemModel, Boolean) -> Unit){
        mOnItemClickListener = callBack
    }

    fun setCallbackNewBond(callBack: (NewIssueAdsModel, Boolean) -> Unit){
        mOnItemNewBondClickListener = callBack
    }

    fun setClickURLCallback(callBack: (String) -> Unit){
        mOnItemClickURL = callBack
    }

    /**
     * Clearing first and then adding all items replaces the contents rather than appending. The
     * elements are copied into the adapter's own list, so the caller's list object is not kept.
     */
    fun setList(list: List<MarketBondsItemModel>){
        mListItemLand.clear()
        mListItemLand.addAll(list)
        mIsNewBonds = false
        // Because the mode may have changed, every row is redrawn rather than only the changed
        // ones.
        this.notifyDataSetChanged()
    }

    fun setListNewBond(list: List<NewIssueAdsModel>){
        mListNewBondItemLand.clear()
        mListNewBondItemLand.addAll(list)
        mIsNewBonds = true
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The count comes from the active list only, so positions from 0 to count minus one are
        // valid indexes into that list.
        return if(mIsNewBonds) mListNewBondItemLand.size else mListItemLand.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class picks the list that position indexes, which keeps each holder paired
        // with the list it was built for.
        if(holder is NewBondsColumnViewHolder){
            val data = mListNewBondItemLand[position]
            holder.bindData(data)
        }else if(holder is BondsColumnViewHolder){
            val data = mListItemLand[position]
            holder.bindData(data)
        }
    }

    // Coupon rate for regular bonds, price guidance for new bonds
    private fun setValue2ndColumn(data: MarketBondsItemModel): String {
        // Both values are always computed, and each falls back to "-" when its source field is
        // null or empty.
        val valuePrice = if (isNotNullOrEmpty(data.priceGuidance)) data.priceGuidance.formatDecimalBO(ModuleDecimal.TOP_MOVER, fieldDecimal = FieldDecimal.PRICE) else "-"
        val valueYield = if (isNotNullOrEmpty(data.couponRate)) {
            "${data.couponRate.formatDecimalBO(ModuleDecimal.TOP_MOVER, fieldDecimal = FieldDecimal.CHANGE_PERCENT)}%"
        } else "-"

        // In market-bonds mode the coupon text is returned, and in new-bonds mode the
        // price-guidance text is returned.
        return (if(!mIsNewBonds) valueYield else valuePrice).toString()
    }
}
