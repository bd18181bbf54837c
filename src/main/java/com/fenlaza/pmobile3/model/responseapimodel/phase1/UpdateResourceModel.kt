/*
 * Holds the resources an update returns, as a nullable list of ResourceModel from the posts
 * package.
 */
package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourceModel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class UpdateResourceModel(
    val data: List<ResourceModel>? = null
) : BaseResponseModel()
