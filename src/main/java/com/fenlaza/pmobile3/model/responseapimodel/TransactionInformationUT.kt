/*
 * Serializable holder for an optional value and text string pair.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import java.io.Serializable

data class TransactionInformationUT(val value: String? = null, val text: String? = null): Serializable
