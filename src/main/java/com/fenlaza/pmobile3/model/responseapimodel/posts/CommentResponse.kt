package com.fenlaza.pmobile3.model.responseapimodel.posts

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class CommentResponse : BaseResponseModel()
