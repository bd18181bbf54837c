package com.fenlaza.pmobile3.ui.screens.market.bonds

/**
 * The full list of new-issue bonds, opened from its section of TabBondsScreen.
 */
class BondNewScreen : BondsListBaseScreen() {
    override fun loadData() {
        super.loadData()
        getListNewBond()
    }
}
