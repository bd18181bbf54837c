/*
 * A related document with its name, effective date and url.
 */
package com.fenlaza.pmobile3.model

data class RelatedDocumentModel(
    val name: String? = null,
    val effectiveDate: String = "",
    val url: String = "",
    val id: String? = null
)
