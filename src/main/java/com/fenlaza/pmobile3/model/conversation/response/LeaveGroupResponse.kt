/*
 * The reply to leaving a group, adding no fields to BaseResponseModel.
 */
package com.fenlaza.pmobile3.model.conversation.response

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class LeaveGroupResponse : BaseResponseModel()
