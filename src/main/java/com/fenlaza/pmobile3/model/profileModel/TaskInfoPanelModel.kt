/*
 * Response body that extends BaseResponseModel with one optional QuestTaskDTOModel, read from the
 * key questTaskDTO.
 */
package com.fenlaza.pmobile3.model.profileModel

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class TaskInfoPanelModel(
    @SerializedName("questTaskDTO") val questTaskDTO: QuestTaskDTOModel? = null
) : BaseResponseModel()
