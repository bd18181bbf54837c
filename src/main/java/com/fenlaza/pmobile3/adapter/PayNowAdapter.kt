/*
 * Shows deposit methods, one row per TradeDepositModel, with a flag icon and a name. setList
 * copies the given list into a new ArrayList, so later changes to the caller's list do not reach
 * the rows until setList is called again, and then redraws everything. A tap on a row reports that
 * item's nameDepositMethod to the callback set with setCallBack, which can be set at any time
 * because it is read only at click time.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemLayoutDepositBinding
import com.fenlaza.pmobile3.model.TradeDepositModel

class PayNowAdapter : RecyclerView.Adapter<PayNowAdapter.PayNowAdapterViewHolder>() {
    private var mListTradeDepositModel: ArrayList<TradeDepositModel> = arrayListOf()
    fun setList(list : ArrayList<TradeDepositModel>){
        mListTradeDepositModel = ArrayList(list)
        notifyDataSetChanged()
    }

    private var mCallBack : ((depositID : Int) -> Unit)? = null
    fun setCallBack(callBack : (depositID : Int) -> Unit){
        mCallBack = callBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayNowAdapterViewHolder {
        val itemBinding: ItemLayoutDepositBinding =
            ItemLayoutDepositBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return PayNowAdapterViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return mListTradeDepositModel.size
    }

    override fun onBindViewHolder(holder: PayNowAdapterViewHolder, position: Int) {
       val item = mListTradeDepositModel[position]
        with(holder.itemBinding){
            // The content text is hidden on every row whatever the item holds.
            tvDepositContent.visibility = View.GONE
            // item.icon is used as a drawable resource id and set as the background, not as an
            // image source.
            ivFlag.background = ContextCompat.getDrawable(this.root.context, item.icon)
            // A null detailDeposit leaves the name empty.
            tvDepositName.text = item.detailDeposit?.let { this.root.context.getString(it) } ?: ""
            // Hides the divider on every row before the last. For example, with 3 items, rows 0
            // and 1 hide it and row 2 shows it.
            if(position >= 0 && position < mListTradeDepositModel.lastIndex){
                vLineBottom.visibility = View.GONE
            } else {
                vLineBottom.visibility = View.VISIBLE
            }
            this.root.setOnClickListener {
                // The deposit-method value goes to the callback as its depositID argument.
                mCallBack?.invoke(item.nameDepositMethod)
            }
        }
    }

    inner class PayNowAdapterViewHolder(itemBinding: ItemLayoutDepositBinding): RecyclerView.ViewHolder(itemBinding.root) {
        var itemBinding : ItemLayoutDepositBinding = itemBinding
    }
}
