/*
 * Holds the corporate action types as a read-only StateFlow in which entries carry a selected
 * flag. getListActionTypes rebuilds the whole list from CorporateActionTypes, with titles from the
 * context, and updateCorporateActionType then moves the selection to the entry equal to a chosen
 * model.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import android.content.Context

import androidx.lifecycle.ViewModel

import com.fenlaza.pmobile3.constant.CorporateActionTypes
import com.fenlaza.pmobile3.model.CorporateActionTypeModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CorporateActionViewModel : ViewModel() {

    companion object {
        private const val DEFAULT_INDEX : Int = 0
    }

    private val _listCorporateActionType: MutableStateFlow<List<CorporateActionTypeModel>> =
        MutableStateFlow(emptyList())
    val listCorporateActionType = _listCorporateActionType.asStateFlow()

    /**
     * Position in CorporateActionTypes order to preselect on the next rebuild; a value outside
     * that range leaves no entry selected.
     */
    var currentPageIndex : Int? = null

    /**
     * Example: entries A, B and C with A selected and a model equal to B give A false, B true and
     * C false.
     */
    fun updateCorporateActionType(model: CorporateActionTypeModel) {
        // Only the entry equal to the given model stays selected
        val list = _listCorporateActionType.value.map { item ->
            model.copy(item.name, model == item)
        }

        _listCorporateActionType.value = list
    }

    fun getListActionTypes(context: Context) {
        val list = ArrayList<CorporateActionTypeModel>()

        CorporateActionTypes.values().forEachIndexed { index, corporateActionTypes ->

            // Without a stored page index the first type is selected
            val isSelected = if(currentPageIndex == null) index == DEFAULT_INDEX else index == currentPageIndex

            list.add(
                CorporateActionTypeModel(
                    CorporateActionTypes.getTitle(
                        context,
                        corporateActionTypes
                    ), isSelected
                )
            )
        }

        _listCorporateActionType.value = list
    }
}
