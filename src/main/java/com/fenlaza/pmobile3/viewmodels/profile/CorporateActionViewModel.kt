/*
 * Holds the list of corporate action types for a single-selection choice and exposes it read-only
 * as a StateFlow. getListActionTypes builds the list from every CorporateActionTypes value with
 * the first one selected. updateCorporateActionType then moves the selection. It only rewrites
 * entries that already exist, so it has no effect before the list is loaded.
 */
package com.fenlaza.pmobile3.viewmodels.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.CorporateActionTypes
import com.fenlaza.pmobile3.model.CorporateActionTypeModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CorporateActionViewModel : ViewModel() {
    private val _listCorporateActionType =
        MutableStateFlow<List<CorporateActionTypeModel>>(emptyList())
    val listCorporateActionType: StateFlow<List<CorporateActionTypeModel>> = _listCorporateActionType.asStateFlow()

    fun updateCorporateActionType(model: CorporateActionTypeModel) {
        // Each entry is copied with isSelected set true only where it equals model. If no entry
        // equals model, every entry ends up unselected.
        listCorporateActionType.value.map { type ->
            type.copy(
                isSelected = model == type
            )
        }.also {
            _listCorporateActionType.value = it
        }
    }

    fun getListActionTypes(context: Context) {
        // The flag is true only for the first mapped value, so three types yield true, false,
        // false.
        var isSelected = true
        // This replaces any earlier list along with its selection.
        _listCorporateActionType.value = CorporateActionTypes.values().map {
            CorporateActionTypeModel(
                name = CorporateActionTypes.getTitle(context, it),
                isSelected = if (isSelected) {
                    isSelected = false
                    true
                } else isSelected
            )
        }
    }
}
