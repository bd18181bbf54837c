/*
 * Pairs a nullable list of account strings with the members of BaseResponseModel.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class AccountDeviceModel(var accounts : List<String>? = null) : BaseResponseModel()
