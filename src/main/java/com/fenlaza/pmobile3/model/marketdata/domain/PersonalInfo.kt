/*
 * One personal-info entry, editable by default, with a 100-character limit unless one is given.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

class PersonalInfo(
        var title: String? = null,
        var content: String? = null,
        var editable: Boolean = true,
        val isAddressField: Boolean = false,
        val charLimit: Int = 100
)
