package com.fenlaza.pmobile3.viewmodels.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.databasemodel.CustomizeHomeWidgetModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.viewmodels.BaseViewModel

/**
 * The home screen's widgets: which are shown and in what order, as the server keeps them for the
 * user.
 */
class CustomizeHomeWidgetViewModel : BaseViewModel() {

    val widgets = MutableLiveData<List<CustomizeHomeWidgetModel>>()

    fun getWidget(context: Context) {
        BuildClient.getCustomerPortalService(context).getSettingWidget(PrefUser.getClientId())
            .enqueueWithLog(
                context,
                onSuccess = { response -> widgets.value = response.body()?.data.orEmpty() },
                isShowDialogProgress = false,
                isShowAlertDialog = false
            )
    }

    /** Puts the default widgets back; onSuccess runs once the server has done so. */
    fun resetWidget(context: Context, onSuccess: () -> Unit) {
        BuildClient.getCustomerPortalService(context).getResetWidget(PrefUser.getClientId())
            .enqueueWithLog(
                context,
                onSuccess = { response ->
                    widgets.value = response.body()?.data.orEmpty()
                    onSuccess()
                }
            )
    }

    /** Saves the widgets' new order and status; onSuccess runs once they are saved. */
    fun updateWidgetsSettings(
        context: Context,
        widgetChanged: List<CustomizeHomeWidgetModel>,
        onSuccess: () -> Unit
    ) {
        BuildClient.getCustomerPortalService(context).saveWidgetSetting(
            clientId = PrefUser.getClientId(),
            widgetSettings = JsonHelper.gson.toJson(widgetChanged)
        ).enqueueWithLog(context, onSuccess = { onSuccess() })
    }

    fun updateWidget(widgetChanged: List<CustomizeHomeWidgetModel>) {
        widgets.value = widgetChanged.toList()
    }
}
