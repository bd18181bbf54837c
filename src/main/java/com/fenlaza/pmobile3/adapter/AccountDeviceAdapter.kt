/*
 * Lists linked accounts, showing each account number decoded through OtpProvider, its OTP spaced
 * by addSpaceToChar, and a progress bar filled from getTimeRemaining(30). setList swaps in the
 * caller's list and redraws every row.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sg.phillip.philliptotp.otp.OtpProvider
import com.fenlaza.pmobile3.databinding.ItemAccountNoBinding
import com.fenlaza.pmobile3.extensions.addSpaceToChar
import com.fenlaza.pmobile3.extensions.getTimeRemaining
import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount

class AccountDeviceAdapter : RecyclerView.Adapter<AccountDeviceAdapter.AccountDeviceViewHolder>() {
    private var mListAccountNo: ArrayList<LinkedAccount> = arrayListOf()

    inner class AccountDeviceViewHolder(var itemBinding: ItemAccountNoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountDeviceViewHolder {
        val binding = ItemAccountNoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AccountDeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountDeviceViewHolder, position: Int) {

        val account = mListAccountNo[position]
        holder.itemBinding.apply {
            tvAccountNoLinked.text = OtpProvider.getInstance(holder.itemBinding.root.context)
                .decodeString(account.account)

            // A null otp sets null text, which the TextView shows as empty.
            tvOtp.text = account.otp?.addSpaceToChar()

            progressBar.isIndeterminate = false
            // The result is truncated by toInt, and 0 is used when the call yields null.
            progressBar.secondaryProgress = holder.itemBinding.root.context?.getTimeRemaining(30)?.toInt() ?: 0
        }
    }

    override fun getItemCount(): Int {
        return mListAccountNo.size
    }

    fun setList(arrayList: ArrayList<LinkedAccount>) {
        // Holds the caller's list itself rather than a copy, so later changes to that list show
        // only after another notify.
        mListAccountNo = arrayList
        notifyDataSetChanged()
    }
}
