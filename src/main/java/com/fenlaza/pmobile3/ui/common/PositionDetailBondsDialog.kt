/*
 * Fills the base bond detail dialog from a PositionsItems. The overridden properties supply the
 * header fields. getListDetail builds eight label-and-value rows in display order, each through
 * the base class's detail. The companion factory creates the dialog with a position and shows it
 * with showIn.
 */
package com.fenlaza.pmobile3.ui.common

import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.Language
import com.fenlaza.pmobile3.ui.common.BondsPositionDetailDialog.Companion.showIn
import com.fenlaza.pmobile3.model.responseapimodel.PositionsItems
import com.fenlaza.pmobile3.constant.FORMAT_DATE_MARKET_BOND
import com.fenlaza.pmobile3.utils.convertToDate

/**
 * The detail of an intraday bond position: issuer, coupon, maturity and the position's figures.
 */
class PositionDetailBondsDialog(private val position: PositionsItems? = null) : BondsPositionDetailDialog() {
    override val bondName: String? get() = position?.issuerName
    override val productIcon: String? get() = position?.productIcon
    override val bondSymbol: String? get() = position?.instrumentCode
    /**
     * Trading is offered whenever a position is present; no flag on the position is consulted.
     */
    override val isTradable: Boolean get() = position != null

    override fun getListDetail(): List<Language> = listOf(
        detail(R.string.couponRateLabel, position?.couponRate),
        detail(R.string.maturityDateLabel, position?.maturityDate?.convertToDate("yyyy-MM-dd'T'HH:mm:ss", FORMAT_DATE_MARKET_BOND)),
        detail(R.string.currencyLabel, position?.currency),
        detail(R.string.nominalAmountLabel, position?.quantity),
        detail(R.string.marketValueLabel, position?.marketValue),
        detail(R.string.lastDonePriceLabel, position?.lastPrice),
        detail(R.string.priceLabel, position?.avgPrice),
        detail(R.string.unrealizedLabel, position?.unrealizedPL)
    )

    companion object {
        @JvmStatic
        fun showDialog(position: PositionsItems, fragmentManager: FragmentManager): PositionDetailBondsDialog =
            PositionDetailBondsDialog(position).showIn(fragmentManager)
    }
}
