/*
 * PRE_MARKET_SESSION's type is chosen once, when the enum is first loaded, from
 * AppDataManager.enableConfigSettings(); later changes to that setting do not update it.
 */
package com.fenlaza.pmobile3.constant

import unnamed.AppDataManager

enum class FillDuring(val type: String) {
    REGULAR_TRADING_HOUR(type = ""),
    PRE_MARKET_SESSION(type = if (AppDataManager.enableConfigSettings()) "Z" else "W")
}
