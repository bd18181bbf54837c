/*
 * Shows a six-item bottom menu and keeps its selection in currentMenu. A tap on an item, or a call
 * to setBottomBarMenu, stores the new menu and then calls changeIconState, which redraws all six
 * items from that value. Only taps also report the choice through onItemMenuSelected. The home
 * item can be hidden or shown without changing the selection.
 */
package com.fenlaza.pmobile3.ui.customview.mainview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.databinding.LayoutBottomNavigationCustomviewBinding

class BottomNavigationCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){

    var binding: LayoutBottomNavigationCustomviewBinding

    /**
     * Starts as WATCHLIST_SCREEN, so the watchlist item is drawn selected as soon as the view is
     * inflated, before any tap.
     */
    var currentMenu = DashBoardMenuPortal.WATCHLIST_SCREEN
    /**
     * Defaults to a no-op, so taps before a listener is assigned only move the highlight. When
     * set, it runs after the icons are already updated.
     */
    var onItemMenuSelected: (DashBoardMenuPortal) -> Unit = { }

    init {
        val view = LayoutInflater.from(context)
        // Inflating with attach set to true makes the layout a child of this view. binding must be
        // set before changeIconState runs, because that method reads its items.
        binding = LayoutBottomNavigationCustomviewBinding.inflate(view,this,true)
        changeIconState()

        binding.itemHome.setOnClickListener {
            currentMenu = DashBoardMenuPortal.HOME_SCREEN
            changeIconState()
            onItemMenuSelected.invoke(currentMenu)
        }
        binding.itemWatchList.setOnClickListener {
            currentMenu = DashBoardMenuPortal.WATCHLIST_SCREEN
            changeIconState()
            onItemMenuSelected.invoke(currentMenu)
        }
        binding.itemMarket.setOnClickListener {
            currentMenu = DashBoardMenuPortal.MARKET_SCREEN
            changeIconState()
            onItemMenuSelected.invoke(currentMenu)
        }
        binding.itemTrade.setOnClickListener {
            currentMenu = DashBoardMenuPortal.TRADE_SCREEN
            changeIconState()
            onItemMenuSelected.invoke(currentMenu)
        }
        binding.itemCommunity.setOnClickListener {
            currentMenu = DashBoardMenuPortal.COMMUNITY_SCREEN
            changeIconState()
            onItemMenuSelected.invoke(currentMenu)
        }
        binding.itemMe.setOnClickListener {
            currentMenu = DashBoardMenuPortal.ME_SCREEN
            changeIconState()
            onItemMenuSelected.invoke(currentMenu)
        }
    }

    /**
     * Resets every item to its normal look first, so at most one item stays highlighted. For
     * example, MARKET_SCREEN leaves five items normal and gives itemMarket ic_market_selected. Any
     * other enum value falls into the else branch and leaves all six items normal.
     */
    private fun changeIconState() {
        binding.run {
            itemHome.setItemNormal()
            itemWatchList.setItemNormal()
            itemMarket.setItemNormal()
            itemTrade.setItemNormal()
            itemCommunity.setItemNormal()
            itemMe.setItemNormal()
            when(currentMenu){
                DashBoardMenuPortal.HOME_SCREEN -> itemHome.setItemSelected(R.drawable.ic_home_selected)
                DashBoardMenuPortal.WATCHLIST_SCREEN -> itemWatchList.setItemSelected(R.drawable.ic_watchlist_selected)
                DashBoardMenuPortal.MARKET_SCREEN -> itemMarket.setItemSelected(R.drawable.ic_market_selected)
                DashBoardMenuPortal.TRADE_SCREEN -> itemTrade.setItemSelected(R.drawable.ic_swap_selected)
                DashBoardMenuPortal.COMMUNITY_SCREEN -> itemCommunity.setItemSelected(R.drawable.ic_community_selected)
                DashBoardMenuPortal.ME_SCREEN -> itemMe.setItemSelected(R.drawable.ic_me_selected)
                else -> {}
            }
        }
    }

    /**
     * Leaves currentMenu unchanged. It only toggles the visibility of the home item and then
     * redraws the highlight from the current selection.
     */
    fun hideHomeMenu(isHide: Boolean){
        updateStatusHomeItem(isHide)
        changeIconState()
    }

    /**
     * Moves the highlight from code without calling onItemMenuSelected, so no selection callback
     * fires.
     */
    fun setBottomBarMenu(menu: DashBoardMenuPortal){
        currentMenu = menu
        changeIconState()
    }

    fun updateStatusHomeItem(isHide: Boolean) {
        binding.itemHome.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    var updateMenu: ((DashBoardMenuPortal) -> Unit)? = null

}
