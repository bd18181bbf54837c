/*
 * Predicate that is true only for CustomMaterialToggleButton instances or subclasses; null and any
 * other value give false.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton

object CustomMaterialToggleButtonFilter : (Any?) -> Boolean {
    override fun invoke(o: Any?): Boolean = o is CustomMaterialToggleButton
}
