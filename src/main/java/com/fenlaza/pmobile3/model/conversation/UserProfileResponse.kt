package com.fenlaza.pmobile3.model.conversation

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class UserProfileResponse : BaseResponseModel()
