/*
 * Maps integer notification type codes to constants and chooses a navigation resource id from a
 * type code and a counter id.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

enum class NotificationType(val type: Int) {
    ANNOUNCEMENT(1),
    PRICE_ALERT(2),
    ORDER_ALERT(3),
    ACCOUNT_ALERT(4),

    COMMENT_POST(9),
    CORPORATE_ACTION(8),
    REWARD_SCREEN(10),
    DIGITAL_ASSET(12);

    companion object {
        /**
         * A null counterId returns null before any type check, even for ANNOUNCEMENT. Only order
         * and price alerts reach trade tickets, matched by substring in this order: index market
         * or exchange, CFD DMA, CFD FX, CFD product, then stock product. The first match wins.
         * Example: type 1 with any non-null counterId gives toMeAlert, while type 4 gives null.
         */
        fun getNavigateID(notificationType: Int?, counterId: String?): Int? {
            val isOrderOrPriceNotify =
                (notificationType == ORDER_ALERT.type) || (notificationType == PRICE_ALERT.type)
            counterId ?: return null
            if (isOrderOrPriceNotify) {
                if (counterId.contains(CFDMarket.INDEX_MARKET.type) ||
                    counterId.contains(CFDMarket.INDEX_EXCHANGE.type)
                ) {
                    return R.id.nav_trade_ticket_cfd_index
                }
            }
            return if (isOrderOrPriceNotify && counterId.contains(CFDMarket.CFDDMA.type))
                R.id.nav_trade_ticket_cfd_dma
            else if (isOrderOrPriceNotify && counterId.contains(CFDMarket.CFD_FX.type))
                R.id.nav_trade_ticket_cfd_fx
            else if (isOrderOrPriceNotify && counterId.contains(ProductFlag.CFD.nameID.product.toString()))
                R.id.nav_trade_ticket_cfd
            else if (isOrderOrPriceNotify && counterId.contains(ProductFlag.STOCK.nameID.product.toString()))
                R.id.nav_detail_trade_ticket
            else if (notificationType == ANNOUNCEMENT.type) {
                R.id.toMeAlert
            } else {
                null
            }
        }
    }
}
