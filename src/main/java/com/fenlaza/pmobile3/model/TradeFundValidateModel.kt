/*
 * A fund order's validation reply: whether a password is needed, declaration options, indicative
 * dates including the switch-in one, disclaimer and terms links, and an auth token.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.DeclarationOptionsModel

data class TradeFundValidateModel(
    val passwordRequire: Boolean? = null,
    val declarationOptions: List<DeclarationOptionsModel>? = null,
    val indicativeTranDate: String? = null,
    val indicativeTranDateSwitchIn: String? = null,
    val disclaimerURL: String? = null,
    val termConditionURL: String? = null,
    val authToken: String? = null
) : BaseResponseModel()
