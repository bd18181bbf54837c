package com.fenlaza.pmobile3.adapter

import androidx.fragment.app.Fragment

/** The tabs of the unit trust trade ticket (buy, sell, switch, RSP), one page each. */
class TicketTradeFundScreenViewPagerAdapter(fragment: Fragment) : ViewPagerAdapter(fragment)
