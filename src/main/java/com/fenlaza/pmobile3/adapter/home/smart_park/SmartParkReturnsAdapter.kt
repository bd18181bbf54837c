/*
 * Lists monthly returns from a holdings model, one row per month, showing the signed profit or
 * loss, the month name with the year, and the currency code. setListData replaces the rows
 * together with the currency code and the account number. setDataSort replaces only the rows, so
 * the earlier currency and account stay in use. A row click reports the month, year and account
 * number through onClick.
 */
package com.fenlaza.pmobile3.adapter.home.smart_park

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.Month
import com.fenlaza.pmobile3.databinding.ItemSmartParkReturnsBinding
import com.fenlaza.pmobile3.extensions.formatStringSmartParkTwoDecimals
import com.fenlaza.pmobile3.extensions.roundDecimals
import com.fenlaza.pmobile3.model.smartPark.MMFMonthlyReturnsModel
import com.fenlaza.pmobile3.model.smartPark.SmartParkHoldingMonthlyDataModel
import java.math.BigDecimal

class SmartParkReturnsAdapter : RecyclerView.Adapter<SmartParkReturnsAdapter.SmartParkReturnsHolder>() {
  /**
   * Becomes null when the model or its list is null; getItemCount then reports zero rows.
   */
  private var listData: List<MMFMonthlyReturnsModel?>? = emptyList()
  private var currCd: String? = null
  private var accNo: String? = null
  var onClick: ((month: Int?, year: Int?, accNo: String?) -> Unit)? = null
  fun setListData(data: SmartParkHoldingMonthlyDataModel?) {
    listData = data?.MMFMonthlyReturns
    currCd = data?.currCd
    accNo = data?.accNo
    notifyDataSetChanged()
  }

  fun setDataSort(data: List<MMFMonthlyReturnsModel>) {
    listData = data
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartParkReturnsHolder {
    val mBinding =
      ItemSmartParkReturnsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return SmartParkReturnsHolder(mBinding)
  }

  override fun getItemCount(): Int = listData?.size ?: 0

  override fun onBindViewHolder(holder: SmartParkReturnsHolder, position: Int) {
    // A null entry is skipped, so the recycled row keeps whatever it showed before.
    val item = listData?.get(position) ?: return
    holder.onBind(item)
  }

  private fun mapDate(month: Int): String {
    // Month.fromInt turns the number into a constant, and that constant's name becomes the label
    // text.
    return Month.fromInt(month).name
  }

  inner class SmartParkReturnsHolder(val viewBinding: ItemSmartParkReturnsBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    fun onBind(itemData: MMFMonthlyReturnsModel) {
      // Rounded to two places only to decide the sign, so a value that rounds to zero gets no plus
      // sign; every other value is shown without a prefix.
      val totalIfIs =  itemData.unrealizedPandL?.roundDecimals(2)
      viewBinding.totalTv.text = if(totalIfIs != null && totalIfIs > BigDecimal.ZERO) {
        "+" + itemData.unrealizedPandL?.formatStringSmartParkTwoDecimals()
      }else {
        itemData.unrealizedPandL?.formatStringSmartParkTwoDecimals()
      }
      // A null month is passed to mapDate as 0.
      viewBinding.dateTv.text = mapDate(itemData.month ?: 0) + " " + itemData.year
      viewBinding.moneyCodeTv.text = currCd
      viewBinding.root.setOnClickListener {
        // A null month or year is sent as 0; accNo is read from the adapter when the row is
        // clicked, so it reflects the latest setListData.
        onClick?.invoke(itemData.month ?: 0,itemData.year ?: 0,accNo)
      }
    }
  }
}
