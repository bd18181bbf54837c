/*
 * Process-wide holder of a mutable MamboModel list, a signup-success flag and an event carrying a
 * list; every caller shares the same instance.
 */
package com.fenlaza.pmobile3.utils

import com.fenlaza.pmobile3.model.MamboModel

object MamboManager {

    var onSignupSuccess = false

    val listMamboModels = ArrayList<MamboModel>()

    val updateAllActivity = SingleLiveEvent<ArrayList<MamboModel>>()

    fun isEmpty(): Boolean {
        return listMamboModels.isEmpty()
    }

    fun clearMamboModels() {
        listMamboModels.clear()
    }

    fun addMamboModel(mamboModel: MamboModel) {
        listMamboModels.add(mamboModel)
    }
}
