/*
 * Holds the bound views of a country row for CountryCodeAdapter, which reads itemBinding while
 * binding.
 */
package com.fenlaza.pmobile3.adapter

import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemCountryCodeNameBinding

class CountryCodeViewHolder(var itemBinding: ItemCountryCodeNameBinding) :
    RecyclerView.ViewHolder(itemBinding.root)
