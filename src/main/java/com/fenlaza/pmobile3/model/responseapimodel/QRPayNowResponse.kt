/*
 * Carries the text lines, notes, title, reminder and QR image string of a pay-now QR response,
 * each null by default.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class QRPayNowResponse(var line1: String? = null,
                  var line2: String? = null,
                  var line3: String? = null,
                  var notes: String? = null,
                  val qrimg: String? = null,
                  var qrtitle: String? = null,
                            var reminder: String? = null):
    BaseResponseModel()
