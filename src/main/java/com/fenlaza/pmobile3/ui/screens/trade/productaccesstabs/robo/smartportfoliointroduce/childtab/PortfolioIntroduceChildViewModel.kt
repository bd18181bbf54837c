/*
 * Holds the chosen portfolio type and the current tab as observable LiveData, both starting at
 * UN_KNOW until a caller sets them.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.smartportfoliointroduce.childtab

import androidx.lifecycle.MutableLiveData
import com.fenlaza.pmobile3.viewmodels.BaseViewModel

class PortfolioIntroduceChildViewModel : BaseViewModel() {
    var smartPortfolioType: MutableLiveData<IntroducePortfolioType> =
        MutableLiveData(IntroducePortfolioType.UN_KNOW)

    var tabIntroduceCurrent: MutableLiveData<IntroduceTabCurrent> =
        MutableLiveData(IntroduceTabCurrent.UN_KNOW)
}
