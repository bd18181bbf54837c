/*
 * Passes each received annualised value model, null included, straight to the profile screen's
 * smart park data setter.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import com.fenlaza.pmobile3.model.AnnualisedValueModel
import kotlin.jvm.internal.Lambda

class AnnualisedValueObserver(private val screen: ProfileScreen) : Lambda<Unit>(1), (AnnualisedValueModel?) -> Unit {
    override fun invoke(annualisedValueModel: AnnualisedValueModel?) = screen.setDataSmartPark(annualisedValueModel)

}
