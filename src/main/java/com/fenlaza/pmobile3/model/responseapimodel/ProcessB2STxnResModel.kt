/*
 * ProcessB2STxnResModel adds no fields to BaseResponseModel.
 */
package com.fenlaza.pmobile3.model.responseapimodel

class ProcessB2STxnResModel : BaseResponseModel()
