/*
 * Holds one position as a Parcelable with defaults for every field, and turns its net quantity,
 * profit/loss text and expiry into display colors and strings. Each derived value is recomputed by
 * a getter on every read; nothing is cached. The addItemHeader extension appends an item with only
 * its type changed to the header type, so a list can mark a header row.
 */
package com.fenlaza.pmobile3.model.usso.model

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.utils.formatByPattern
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AccountPositionItemModel(
    val averagePrice: Double = 0.0,
    val commodityCode: String = "",
    val contractCode: String = "",
    val contractType: String = "",
    val coveredQty: Int = 0,
    val expiryDate: String = "",
    val instrument: String = "",
    val lastPriceDisplay: String = "",
    val margin: Double = 0.0,
    val marketValueDisplay: String = "",
    val netQty: Int = 0,
    val plDisplay: String = "",
    val positionId: String = "",
    val stockCode: String = "",
    val typeItem: Int = TYPE_ITEM_NORMAL,
    val counterId: String = ""
) : Parcelable {

    /**
     * A zero net quantity also gets the negative color, because the check is <= 0.
     */
    @get:ColorRes
    val colorQty
        get() =
            if (netQty <= 0) R.color.colorNegative
            else R.color.colorPositive

    /**
     * Only positive quantities get a "+" prefix; for example, 1234 shows as "+1,234".
     */
    val infixQty: String
        get() =
            if (netQty > 0) {
                "+" + netQty.formatByPattern("#,###")
            } else {
                netQty.formatByPattern("#,###")
            }

    /**
     * Passes the yyMMdd API pattern and the dd/MM/yyyy display pattern to convertToDateStr.
     */
    val expiryDateFormat: String
        get() = expiryDate.convertToDateStr(
            FORMAT_DATE_POSITION_FROM_API,
            "dd/MM/yyyy"
        )

    @ColorRes
    fun getColorPL(): Int {
        // The sign of the parsed plDisplay picks the color, and zero maps to the regular color.
        val value = plDisplay.convertStringToDouble()
        return when {
            value < 0 -> R.color.colorNegative
            value > 0 -> R.color.colorPositive
            else -> R.color.colorRegular
        }
    }

    fun getInfixPL(): String {
        return plDisplay
    }

    fun getValueContractType(): String {
        // Any value other than "P", including the empty default, reads as "Call".
        return if (contractType == POSITION_PUT) "Put" else "Call"
    }

    companion object {
        private const val FORMAT_DATE_POSITION_FROM_API = "yyMMdd"
        const val FORMAT_DATE_POSITION_SO = "yy/MM/dd"
        private const val POSITION_CALL = "C"
        private const val POSITION_PUT = "P"

        const val TYPE_ITEM_HEADER = 1
        const val TYPE_ITEM_NORMAL = 2
    }
}

/**
 * Returns the Boolean result of ArrayList.add.
 */
fun ArrayList<AccountPositionItemModel>.addItemHeader(): Boolean {
    return this.add(AccountPositionItemModel(typeItem = AccountPositionItemModel.TYPE_ITEM_HEADER))
}
