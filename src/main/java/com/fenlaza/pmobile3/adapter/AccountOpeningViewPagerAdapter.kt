package com.fenlaza.pmobile3.adapter

import androidx.fragment.app.Fragment

/** The steps of the account opening screen, one page each. */
class AccountOpeningViewPagerAdapter(fragment: Fragment) : ViewPagerAdapter(fragment)
