/*
 * Shows checkbox rows of CalendarSettingDetailModel for one of three setting tabs and keeps a
 * count of checked items to tell a listener whether every item is checked. setList recounts from
 * the models. setAllSelected sets the count to all or none, and focusSelectedAll decides whether
 * binding follows that select-all flag or each item's own checked value. Each bind writes the
 * shown state back into item.checked, and clicks change the count and fire both callbacks.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FlagCountry
import com.fenlaza.pmobile3.databinding.ItemCheckboxMarketNewsSettingBinding
import com.fenlaza.pmobile3.model.responseapimodel.CalendarSettingDetailModel

class MarketNewsSettingItemAdapter :
    RecyclerView.Adapter<MarketNewsSettingItemAdapter.MarketNewsSettingItemViewHolder>() {

    /**
     * Receives true when the checked count equals the item count, and false otherwise.
     */
    private var mCallBack: ((Boolean) -> Unit?)? = null
    /**
     * Fired on each checkbox click with the new state, the bound position and the current tab
     * name.
     */
    private var mCallBackChecked: ((isChecked: Boolean, position: Int, nameTab: String) -> Unit?)? =
        null
    /**
     * Only applied to the checkboxes while mIsFocusSelectedAll is true.
     */
    private var mIsSelectAll = false
    private var mListMarketNewsSetting = listOf<CalendarSettingDetailModel>()
    private var mIsFocusSelectedAll = false
    /**
     * Running count that setList and setAllSelected reset and that each click moves up or down by
     * one.
     */
    private var mCountCheckedItem = CONST_RESET_COUNT_CHECKED
    /**
     * Must equal one of the three tag strings checked in onBindViewHolder for the icon visibility
     * to be set.
     */
    private var currentTab: String = ""

    /**
     *  (fun) setList: set list setting item News
     *  @param list
     */
    fun setList(list: List<CalendarSettingDetailModel>, nameTab: String) {
        mListMarketNewsSetting = list

        mCountCheckedItem = mListMarketNewsSetting.count { it.checked == true }
        // itemCount already reads the new list, so an empty list gives 0 == 0 and reports true.
        this.mCallBack?.invoke(mCountCheckedItem == itemCount)
        currentTab = nameTab
        this.notifyDataSetChanged()
    }

    /**
     * (fun) setAllSelected set selected all item current
     * @param isSelected
     */
    fun setAllSelected(isSelected: Boolean) {
        mIsSelectAll = isSelected
        // Only the count changes here, and each item's checked field is rewritten when its row is
        // next bound.
        mCountCheckedItem = if (mIsSelectAll) mListMarketNewsSetting.size else CONST_RESET_COUNT_CHECKED
        notifyDataSetChanged()
    }

    /**
     * (fun) focusSelectedAll check focus selected all when user click on Selected All
     * @param isFocus
     */
    fun focusSelectedAll(isFocus: Boolean) {
        // Should be true before setAllSelected is called, because binding reads this flag to
        // choose the source of each checkbox's state.
        mIsFocusSelectedAll = isFocus
    }

    /**
     * (fun) setOnCheckedListener: check selected All item setting when not checking by "Select All"
     * @param callback
     */
    fun setOnCheckedListener(callback: (checked: Boolean) -> Unit) {
        mCallBack = callback
    }

    /**
     * (fun) setCallBackChecked
     * @param callback
     */
    fun setCallBackChecked(callback: (isChecked: Boolean, position: Int, nameTab: String) -> Unit) {
        mCallBackChecked = callback
    }

    inner class MarketNewsSettingItemViewHolder(val itemBinding: ItemCheckboxMarketNewsSettingBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MarketNewsSettingItemViewHolder {
        val itemBinding = ItemCheckboxMarketNewsSettingBinding.inflate(
            LayoutInflater.from(parent.context as Activity),
            parent,
            false
        )

        return MarketNewsSettingItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MarketNewsSettingItemViewHolder, position: Int) {
        val item = mListMarketNewsSetting[position]

        holder.itemBinding.apply {

            // Any other tab name leaves both icons as the layout or an earlier bind left them.
            when (currentTab) {
                "COUNTRY_CALENDAR_SETTING_TAG" -> {
                    ivMarketNewsCountryFlag.visibility = View.VISIBLE
                    ivVolatility.visibility = View.GONE
                }
                "CATEGORY_SETTING_TAG" -> {
                    ivMarketNewsCountryFlag.visibility = View.GONE
                    ivVolatility.visibility = View.GONE
                }
                "VOLATILITY_SETTING_TAG" -> {
                    ivMarketNewsCountryFlag.visibility = View.GONE
                    ivVolatility.visibility = View.VISIBLE
                    // Unmatched display values pass resource 0 to the volatility icon.
                    val colorVolatility = when (item.displayValue) {
                        "LOW" -> {
                            R.drawable.ic_dot_success
                        }
                        "MED" -> {
                            R.drawable.ic_dot_warning_l
                        }
                        "HIGH" -> {
                            R.drawable.ic_dot_danger
                        }
                        else -> 0
                    }

                    ivVolatility.setImageResource(colorVolatility)
                }
            }

            // With no matching settingKey, the flag image is not cleared and keeps any image from
            // an earlier bind.
            val country = FlagCountry.values().firstOrNull {
                it.country.countryCode == item.settingKey
            }
            country?.country?.countryResource?.let { countryIcon ->
                ivMarketNewsCountryFlag.setImageResource(countryIcon)
            }

            // A null checked value counts as unchecked.
            cbMarketNewsSetting.isChecked =
                if (mIsFocusSelectedAll) mIsSelectAll else item.checked == true
            tvMarketNewsSetting.text =
                item.displayValue
            // The shown state is written back to the model so that later counts and rebinds agree
            // with the checkbox.
            item.checked = cbMarketNewsSetting.isChecked

            // The checkbox has already toggled when this runs, so with 4 of 5 checked, checking
            // the fifth makes the count 5 and the listener gets true.
            cbMarketNewsSetting.setOnClickListener {
                if (cbMarketNewsSetting.isChecked) {
                    mCountCheckedItem++
                } else {
                    mCountCheckedItem--
                }


                item.checked = cbMarketNewsSetting.isChecked
                mCallBackChecked?.invoke(cbMarketNewsSetting.isChecked, position, currentTab)
                this@MarketNewsSettingItemAdapter.mCallBack?.invoke(mCountCheckedItem == itemCount)
            }

            // A recount from the models after each bind can report true but never false.
            val countChecked =
                this@MarketNewsSettingItemAdapter.mListMarketNewsSetting.count { it.checked == true }
            if (countChecked == itemCount) {
                this@MarketNewsSettingItemAdapter.mCallBack?.invoke(true)
            }
        }
    }

    override fun getItemCount(): Int {
        return mListMarketNewsSetting.size
    }

    companion object {
        const val CONST_RESET_COUNT_CHECKED = 0
    }
}
