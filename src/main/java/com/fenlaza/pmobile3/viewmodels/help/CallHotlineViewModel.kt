package com.fenlaza.pmobile3.viewmodels.help

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.model.HotlineModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog

/**
 * The hotline numbers and contact-us categories, and sending a contact-us message.
 */
class CallHotlineViewModel : ViewModel() {

    val mListContactLiveData = MutableLiveData<HotlineModel>()

    fun getListContact(context: Context) {
        BuildClientPhase1.getSettingsService(context).getHotlineInfo().enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mListContactLiveData.value = it } }
        )
    }

    /**
     * Sends a message under the category at [categoryPosition] of the loaded categories. Before
     * login the request goes without the session.
     */
    fun setContactUs(
        context: Context,
        categoryPosition: Int,
        message: String,
        email: String,
        name: String,
        isPreLogin: Boolean,
        onSuccess: () -> Unit
    ) {
        val category = mListContactLiveData.value?.contactUsCategories?.getOrNull(categoryPosition)?.value
        BuildClientPhase1.getSettingsService(context, isUseSessionID = !isPreLogin)
            .setContactUs(category, message, email, name)
            .enqueueWithLog(context, onSuccess = { onSuccess() })
    }
}
