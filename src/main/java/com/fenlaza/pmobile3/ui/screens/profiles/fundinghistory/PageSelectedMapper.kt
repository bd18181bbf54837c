package com.fenlaza.pmobile3.ui.screens.profiles.fundinghistory

import com.fenlaza.pmobile3.constant.DepositTab

/**
 * The deposit page's tab is watched until it reports the history tab, which loads this list once.
 */
internal val pageSelectedMapper: (DepositTab) -> Boolean = { it == DepositTab.HISTORY }
