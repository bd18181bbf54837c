package com.fenlaza.pmobile3.viewmodels.profile.screener

import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.ScreenerTab

/**
 * The tab a screener tab screen shows, and whether its screener detail is open.
 */
class ScreenerTabViewModel : ViewModel() {

    var screenerTab: ScreenerTab? = null
    var isInDetailCounter = false
}
