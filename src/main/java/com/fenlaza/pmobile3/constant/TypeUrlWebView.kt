/*
 * A web view URL kind; the one entry, PDF, has the value "pdf".
 */
package com.fenlaza.pmobile3.constant

enum class TypeUrlWebView(val value: String) {
    PDF("pdf")
}
