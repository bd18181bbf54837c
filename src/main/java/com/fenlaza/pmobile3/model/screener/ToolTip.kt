/*
 * Holds a tooltip's title and content, both empty by default.
 */
package com.fenlaza.pmobile3.model.screener

class ToolTip (
    var title: String = "",
    var content: String? = ""
){

}
