package com.fenlaza.pmobile3.ui.screens.market.bonds

/**
 * The full list of popular bonds (list type 1), opened from its section of TabBondsScreen.
 */
class BondPopularScreen : BondsListBaseScreen() {
    override fun loadData() {
        super.loadData()
        getBondsListData(TYPE_POPULAR)
    }

    companion object {
        private const val TYPE_POPULAR = 1
    }
}
