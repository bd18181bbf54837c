/*
 * Lists CrashBalanceModel entries in the item_intraday_cash layout and reports the tapped row's
 * position to the callback set with setCallBack. No row fields are filled from the data here;
 * binding only attaches the click handler.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R

class CrashBalanceAdapter : RecyclerView.Adapter<CrashBalanceAdapter.CrashBalanceViewHolder>(){
    private var mListCrashBalanceModel = arrayListOf<CrashBalanceModel>()
    private var mCallBack: ((Int) -> Unit)? = null

    fun setList(list: ArrayList<CrashBalanceModel>) {
        // Stores a copy, so the caller can change its own list afterwards without the adapter
        // seeing it, then redraws every row.
        mListCrashBalanceModel = ArrayList(list)
        notifyDataSetChanged()
    }

    fun setCallBack(callBack: ((Int) -> Unit)) {
        mCallBack = callBack
    }

    inner class CrashBalanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrashBalanceViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_intraday_cash, parent, false)
        return CrashBalanceViewHolder(rootView)
    }

    override fun getItemCount(): Int = mListCrashBalanceModel.size

    override fun onBindViewHolder(holder: CrashBalanceViewHolder, position: Int) {
        val itemData = mListCrashBalanceModel[position]
        holder.itemView.setOnClickListener {
            mCallBack?.invoke(position)
        }
    }
}
