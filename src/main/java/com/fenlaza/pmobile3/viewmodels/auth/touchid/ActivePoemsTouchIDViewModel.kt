package com.fenlaza.pmobile3.viewmodels.auth.touchid

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.responseapimodel.TermConditionTouchID
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import kotlinx.coroutines.launch

/**
 * The terms and conditions shown before the touch ID login is switched on.
 */
class ActivePoemsTouchIDViewModel : ViewModel() {

    val mTermConditionLiveData = ResourceLiveData<TermConditionTouchID?>()

    fun getTermCondition(context: Context) {
        viewModelScope.launch { collectTermCondition(context, this@ActivePoemsTouchIDViewModel) }
    }
}
