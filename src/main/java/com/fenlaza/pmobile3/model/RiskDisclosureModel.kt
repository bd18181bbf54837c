/*
 * Holds a risk disclosure with its acknowledgement id, free text and related documents; as a plain
 * class, instances are equal only by identity.
 */
package com.fenlaza.pmobile3.model

import java.util.ArrayList

class RiskDisclosureModel constructor(val acknowledgementId: String? = null,
                                      val freeTextField: String? = null,
                                      val relatedDocumentsDesc: String? = null,
                                      val relatedDocuments: ArrayList<RelatedDocumentModel>? = null,
                                      val riskDisclosure: String? = null)
