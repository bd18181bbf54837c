package com.fenlaza.pmobile3.viewmodels.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.model.responseapimodel.NewsSettingModel

/**
 * What the market news screens share: reload requests after the news settings change, and the
 * settings being edited.
 */
class NewsShareViewModel : ViewModel() {
    val isReloadData = MutableLiveData<Boolean>()
    val isReloadDataEquities = MutableLiveData<Boolean>()
    var mIsDoneUpdateNews: Boolean = false
    val mListNewsSettingDataShare = MutableLiveData<NewsSettingModel?>()
}
