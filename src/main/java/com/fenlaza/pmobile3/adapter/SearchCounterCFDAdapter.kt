/*
 * Lists CFD search results; each row shows the display name, a product badge and "market: symbol".
 * setList keeps the caller's list itself and redraws all rows, so later changes to that list
 * appear only after another notify. A tap on a row hands its CounterDetail to the callback given
 * to setCallBack. Until a callback is set, a tap does nothing.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemSearchCfdBinding
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail

class SearchCounterCFDAdapter :  RecyclerView.Adapter<SearchCounterCFDAdapter.SearchCounterCFDViewHolder>() {

    private var mCallBack: ((CounterDetail) -> Unit)? =null

    private var mListCounter = arrayListOf<CounterDetail>()

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: ArrayList<CounterDetail>){
        mListCounter = list
        notifyDataSetChanged()
    }

    fun setCallBack(callBack: (CounterDetail) -> Unit){
        mCallBack = callBack
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchCounterCFDViewHolder {
        // The cast requires the parent's context to be an Activity; any other context throws
        // ClassCastException.
        return SearchCounterCFDViewHolder(
            ItemSearchCfdBinding.inflate(
                (parent.context as Activity).layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SearchCounterCFDViewHolder, position: Int) {
        holder.itemBinding.apply {
            // The click listener is set again on every bind, so a recycled row reports the counter
            // it now shows.
            mListCounter[position].let { counter ->
                ivFavoriteCompany.isVisible = false
                tvNameCompany.text = counter.nameDisplay

                tvProductIcon.apply {
                    text = counter.productIcon?.removeBreakLineAndSpaces()
                    // The badge uses green009E0F only when the raw productIcon equals the CFD
                    // flag's icon; any other value, null included, gets green09581A.
                    setBackgroundColor(ContextCompat.getColor(this.context , if (counter.productIcon == ProductFlag.CFD.nameID.icon) R.color.green009E0F else R.color.green09581A))
                }

                tvSymbolDisplay.text = "${counter.market}: ${counter.symbol}"
                root.setOnClickListener {
                    mCallBack?.invoke(counter)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return  mListCounter.size
    }

    inner class SearchCounterCFDViewHolder(val itemBinding: ItemSearchCfdBinding): RecyclerView.ViewHolder(itemBinding.root)

}
