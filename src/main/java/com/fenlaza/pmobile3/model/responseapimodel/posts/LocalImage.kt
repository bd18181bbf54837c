/*
 * Pairs an image Uri with a mutable index string and a selected flag.
 */
package com.fenlaza.pmobile3.model.responseapimodel.posts

import android.net.Uri

data class LocalImage(
    val uri: Uri? = null,
    var index: String? = null,
    var isSelected: Boolean? = null
)
