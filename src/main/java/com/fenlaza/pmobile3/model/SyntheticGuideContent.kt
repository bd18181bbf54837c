/*
 * The synthetic order guide's content: header, description, triggered and untriggered texts, and
 * light and dark images.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class SyntheticGuideContent(
    val header: String? = null,
    val description: String? = null,
    val triggeredDesc: String? = null,
    val untriggeredDesc: String? = null,
    val imageUrlLight: String? = null,
    var imageUrlDark: String? = null
) : BaseResponseModel()
