/*
 * A headline that holds only its title, empty by default.
 */
package com.fenlaza.pmobile3.model

data class NewHeadLineModel(
    val title: String = ""
)
