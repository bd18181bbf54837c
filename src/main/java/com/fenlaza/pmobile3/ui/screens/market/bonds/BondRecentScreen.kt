package com.fenlaza.pmobile3.ui.screens.market.bonds

/**
 * The full list of recently viewed bonds (list type 2), opened from its section of TabBondsScreen.
 */
class BondRecentScreen : BondsListBaseScreen() {
    override fun loadData() {
        super.loadData()
        getBondsListData(TYPE_RECENT)
    }

    companion object {
        private const val TYPE_RECENT = 2
    }
}
