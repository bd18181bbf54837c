/*
 * A stateless singleton handler that discards every resource it receives, including null.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.factory.response.Resource

object ResourceIgnoreObserver : ((Resource<BaseResponseModel>?) -> Unit) {

    // ignore
    override fun invoke(p1: Resource<BaseResponseModel>?) {}
}
