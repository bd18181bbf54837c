/*
 * Drives the synthetic-order guide: it checks whether the account should see it, loads guide
 * content for a product, and runs the status-update call. Each call builds the trade service from
 * the given Context and goes through enqueueWithLog with the progress and alert dialog flags set
 * to false. Only success handlers are supplied, so nothing in this class reacts to a failed call.
 * Results reach the UI through syntheticStatus and guideContent, which are read-only views of
 * private MutableLiveData. updateSyntheticOrderStatus reports back through a callback instead.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.local.KEY_SYNTHETIC_ORDER_SHOW
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.SyntheticGuideContent
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class SyntheticOrderViewModel : BaseViewModel() {
    /**
     * Starts at false, so observers see no synthetic order until a check returns true.
     */
    private val _syntheticStatus = MutableLiveData<Boolean>(false)
    val syntheticStatus: LiveData<Boolean> = _syntheticStatus

    private val _guideContent = MutableLiveData<SyntheticGuideContent>()
    val guideContent: LiveData<SyntheticGuideContent> = _guideContent

    /**
     * The Context serves both to build the trade service and to write the preference.
     */
    fun checkAccountShowSyntheticOrder(context: Context) {
        viewModelScope.launch {
            BuildClientPhase1.getTradeService(context).getSyntheticGuideStatus().enqueueWithLog(
                context,
                onSuccess = { response ->
                    response.body()?.let { model ->
                        _syntheticStatus.postValue(model.showSynthetic == true)
                        // Only an explicit false is persisted. A null showSynthetic still posts
                        // false through the == true test, but it leaves the stored
                        // KEY_SYNTHETIC_ORDER_SHOW value unchanged.
                        if (model.showSynthetic == false)
                            PrefUtil.getInstance(context).putValue(KEY_SYNTHETIC_ORDER_SHOW, false)
                    }
                },
                isShowDialogProgress = false,
                isShowAlertDialog = false
            )
        }
    }

    fun getSyntheticGuideContent(context: Context, product: String?) {
        viewModelScope.launch {
            syntheticGuideContent(context, product)
        }
    }

    /** Loads the synthetic-order guide of [product] (GET global/guide/content/synthetic) into guideContent. */
    private fun syntheticGuideContent(context: Context, product: String?) {
        // A null product is sent through orEmpty rather than skipping the request.
        BuildClientPhase1.getTradeService(context).getSyntheticContent(product.orEmpty()).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { _guideContent.value = it } },
            isShowDialogProgress = false,
            isShowAlertDialog = false
        )
    }

    /**
     * onSuccess fires only when the response has a non-null body, and the body itself is ignored.
     * This method changes neither syntheticStatus nor the stored preference.
     */
    fun updateSyntheticOrderStatus(context: Context, onSuccess: () -> Unit) {
        viewModelScope.launch {
            BuildClientPhase1.getTradeService(context).getSyntheticUpdate().enqueueWithLog(
                context,
                onSuccess = { response ->
                    response.body()?.let { onSuccess() }
                },
                isShowDialogProgress = false,
                isShowAlertDialog = false
            )
        }
    }
}
