/*
 * Lists fund search results with each counter's name, a product badge on a fixed blue background,
 * and "market: symbol". setList keeps the caller's list itself and redraws all rows. setCallBack
 * must run before any row is tapped, because the click handler reads the callback directly.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemSearchCounterBinding
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.model.responseapimodel.Counter

class SearchCounterFundAdapter :
    RecyclerView.Adapter<SearchCounterFundAdapter.SearchCounterFundViewHolder>() {

    /**
     * lateinit: a tap before setCallBack throws UninitializedPropertyAccessException.
     */
    private lateinit var mCallBack: (Counter) -> Unit
    private var mListCounterFund = arrayListOf<Counter>()

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: ArrayList<Counter>) {
        mListCounterFund = list
        notifyDataSetChanged()
    }

    fun setCallBack(callback: (Counter) -> Unit) {
        mCallBack = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchCounterFundViewHolder {
        // Requires the parent's context to be an Activity; any other context makes the cast throw
        // ClassCastException.
        return SearchCounterFundViewHolder(
            ItemSearchCounterBinding.inflate(
                (parent.context as Activity).layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SearchCounterFundViewHolder, position: Int) {
        holder.itemBinding.apply {
            // Every bind hides the favourite icon and sets the click listener again, so a recycled
            // row reports the counter it now shows.
            mListCounterFund[position].let { counter ->
                ivFavoriteCompany.isVisible = false
                tvNameCompany.text = counter.name

                tvProductIcon.apply {
                    text = counter.productIcon?.removeBreakLineAndSpaces()
                    setBackgroundColor(ContextCompat.getColor(this.context, R.color.blue6FA8DC))
                }

                tvSymbolDisplay.text = "${counter.market}: ${counter.symbol}"

                root.setOnClickListener {
                    mCallBack(counter)
                }
            }
        }
    }

    override fun getItemCount(): Int = mListCounterFund.size

    inner class SearchCounterFundViewHolder(val itemBinding: ItemSearchCounterBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

}
