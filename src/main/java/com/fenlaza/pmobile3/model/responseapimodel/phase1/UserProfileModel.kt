/*
 * Wraps one nullable DataUserWall in data, the same type UserWallModel wraps.
 */
package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class UserProfileModel(
    val data: DataUserWall? = null
) : BaseResponseModel()
