package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The rules of a community group. */
data class RuleGroupModel(val rules: List<RuleData> = emptyList()) : BaseResponseModel()
