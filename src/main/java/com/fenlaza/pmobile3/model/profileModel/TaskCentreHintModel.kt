/*
 * Carries the task centre hint count in the shared response envelope.
 */
package com.fenlaza.pmobile3.model.profileModel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class TaskCentreHintModel(
    val hintCount: Int? = null
) : BaseResponseModel()
