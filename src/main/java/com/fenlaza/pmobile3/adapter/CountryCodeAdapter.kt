/*
 * Lists countries for choosing a dialing code, where some entries are section headers. A normal
 * row shows the country name followed by its code in parentheses, in the regular color on a
 * transparent background. A header row shows only the name, in the subtext color on a boxed
 * background.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemCountryCodeNameBinding
import com.fenlaza.pmobile3.model.CountryCodeModel

class CountryCodeAdapter : RecyclerView.Adapter<CountryCodeViewHolder>() {
    private var mListCountryCode = ArrayList<CountryCodeModel>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder {
        val itemCountyCodeName = ItemCountryCodeNameBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CountryCodeViewHolder(itemCountyCodeName)
    }

    fun setList(list: ArrayList<CountryCodeModel>) {
        // Copying into a new ArrayList means that adding or removing items in the caller's list
        // does not change what is shown until setList is called again.
        mListCountryCode = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holderCode: CountryCodeViewHolder, position: Int) {
        val item = mListCountryCode[position]
        holderCode.itemBinding.apply {
            // The code is added straight after the name with no space, so a country named Peru
            // with code +51 reads "Peru(+51)".
            tvNameCodeCountry.text =
                StringBuilder().append(item.countryName).append(
                    if (item.isHeaderItem) {
                        ""
                    } else {
                        "(${item.countryCode})"
                    }
                ).toString()
            tvNameCodeCountry.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (item.isHeaderItem) R.color.colorSubText
                    else R.color.colorRegular
                )
            )
            // The color and background are set for both kinds of row on every bind, because a
            // recycled view would otherwise keep a header's look.
            root.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    if (item.isHeaderItem) R.color.colorOpenAccountBackgroundBox
                    else android.R.color.transparent
                )
            )
        }
    }

    override fun getItemCount(): Int = mListCountryCode.size
}
