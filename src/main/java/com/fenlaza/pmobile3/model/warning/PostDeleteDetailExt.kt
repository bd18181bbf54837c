package com.fenlaza.pmobile3.model.warning

/**
 * When the deleted post was posted.
 */
val PostDeleteDetail.postedDate: String?
    get() = createDate
