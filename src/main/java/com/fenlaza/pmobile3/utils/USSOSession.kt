/*
 * Holds the accode value process-wide until clear resets it to null.
 */
package com.fenlaza.pmobile3.utils

object USSOSession {

    var accode: String? = null

    fun clear(){
        accode = null
    }
}
