/*
 * Shows a plain list of Alert options, each row labelled with its alertField, and reports a tapped
 * option to the callback set by setCallback. setList keeps the given list itself rather than a
 * copy, then redraws every row.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemAlertCounterOptionBinding
import com.fenlaza.pmobile3.model.responseapimodel.Alert

class AlertCounterItemAdapter : RecyclerView.Adapter<AlertCounterItemAdapter.AlertCounterItemViewHolder>() {

    private var mListAlertCounterItem = ArrayList<Alert>()

    /**
     * Receives the tapped alert's key as typeCounter and its label as alertField.
     */
    private var mCallback: ((typeCounter: Int, alertField: String) -> Unit)? = null

    fun setList(list: ArrayList<Alert>) {
        this.mListAlertCounterItem = list
        notifyDataSetChanged()
    }

    fun setCallback(callback: (typeCounter: Int, alertField: String) -> Unit) {
        this.mCallback = callback
    }

    inner class AlertCounterItemViewHolder(var itemBinding: ItemAlertCounterOptionBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertCounterItemViewHolder {
        val view = ItemAlertCounterOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlertCounterItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: AlertCounterItemViewHolder, position: Int) {
        val itemAlert = mListAlertCounterItem[position]
        holder.itemBinding.tvAlertOption.text = itemAlert.alertField

        holder.itemBinding.root.setOnClickListener(View.OnClickListener {
            // A missing alertKey is reported as 0 and a missing alertField as an empty string, so
            // the callback never receives null.
            mCallback?.invoke(itemAlert.alertKey ?: 0, itemAlert.alertField ?: "")
        })
    }

    override fun getItemCount(): Int {
        return mListAlertCounterItem.size
    }

}
