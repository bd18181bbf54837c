package com.fenlaza.pmobile3.model.usso.response

import android.content.Context
import android.os.Parcelable
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.OrderHistoryModel
import com.fenlaza.pmobile3.model.usso.model.IpoDataModel
import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An options order with its history, as the order detail sheet shows it.
 */
@Parcelize
data class OrderDetailsModel(
    @SerializedName("orderNo")
    val orderNo: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("contractCode")
    val contractCode: String? = null,
    @SerializedName("exchange")
    val exchange: String? = null,
    @SerializedName("optionStockCode")
    val optionStockCode: String? = null,
    @SerializedName("productOrder")
    val productOrder: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("orderType")
    val orderType: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("quantity")
    val quantity: String? = null,
    @SerializedName("filledQuantity")
    val filledQuantity: String? = null,
    @SerializedName("settlementCurrency")
    val settlementCurrency: String? = null,
    @SerializedName("optionTotal")
    val optionTotal: String? = null,
    @SerializedName("orderStatusDesc")
    val orderStatusDesc: String? = null,
    @SerializedName("statusColor")
    val statusColor: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("withdrawable")
    val withdrawable: Boolean? = null,
    @SerializedName("orderHistory")
    val orderHistory: List<OrderHistoryModel>? = null
) : USSOBaseResponse(), Parcelable {
    /**
     * The order's fields as label and value rows; a missing value shows as "-".
     */
    fun convertDataToNameValue(context: Context): List<IpoDataModel> = listOf(
        R.string.orderNo to orderNo,
        R.string.actionLabel to action,
        R.string.orderTypeLabel to orderType,
        R.string.priceLabel to price,
        R.string.qtyLabel to quantity,
        R.string.filledQtyTotalLabel to filledQuantity,
        R.string.exchangeLabel to exchange,
        R.string.settlementCCYLabel to settlementCurrency
    ).map { (label, value) -> IpoDataModel(context.getString(label), value.takeUnless { it.isNullOrBlank() } ?: "-") }
}
