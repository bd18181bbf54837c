/*
 * Pairs a screen name with an Android Bundle; both may be null.
 */
package com.fenlaza.pmobile3.model

import android.os.Bundle

data class NavigationModel(
    val screenName: String? = null,
    val bundle: Bundle? = null
)
