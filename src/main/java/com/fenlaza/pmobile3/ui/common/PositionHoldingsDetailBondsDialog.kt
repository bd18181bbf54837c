/*
 * Fills the base bond detail dialog from a ListModel holding. It shows the same eight rows in the
 * same order as the position dialog, but reads the holding's own field names. The companion
 * factory creates the dialog and shows it through showIn.
 */
package com.fenlaza.pmobile3.ui.common

import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.Language
import com.fenlaza.pmobile3.ui.common.BondsPositionDetailDialog.Companion.showIn
import com.fenlaza.pmobile3.model.responseapimodel.ListModel
import com.fenlaza.pmobile3.constant.FORMAT_DATE_MARKET_BOND
import com.fenlaza.pmobile3.utils.convertToDate

/**
 * The detail of a bond holding: name, coupon, maturity and the holding's figures; Buy and Sell
 * follow the holding's tradable flag.
 */
class PositionHoldingsDetailBondsDialog(private val item: ListModel? = null) : BondsPositionDetailDialog() {
    override val bondName: String? get() = item?.name
    override val productIcon: String? get() = item?.productIcon
    override val bondSymbol: String? get() = item?.instrumentCode
    /**
     * Only an explicit true enables trading. A null item or a null flag means not tradable.
     */
    override val isTradable: Boolean get() = item?.tradable == true

    override fun getListDetail(): List<Language> = listOf(
        detail(R.string.couponRateLabel, item?.couponRate),
        detail(R.string.maturityDateLabel, item?.maturityDate?.convertToDate("yyyy-MM-dd'T'HH:mm:ss", FORMAT_DATE_MARKET_BOND)),
        detail(R.string.currencyLabel, item?.counterCurrency ?: item?.tradedCurr),
        detail(R.string.nominalAmountLabel, item?.qty),
        detail(R.string.marketValueLabel, item?.mktValue),
        detail(R.string.lastDonePriceLabel, item?.lastDonePrice),
        detail(R.string.priceLabel, item?.aveCostPrice),
        detail(R.string.unrealizedLabel, item?.unrealizedPL)
    )

    companion object {
        @JvmStatic
        fun showDialog(item: ListModel, fragmentManager: FragmentManager): PositionHoldingsDetailBondsDialog =
            PositionHoldingsDetailBondsDialog(item).showIn(fragmentManager)
    }
}
