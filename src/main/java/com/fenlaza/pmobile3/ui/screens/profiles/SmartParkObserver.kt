/*
 * Passes each received smart park opt-in model, null included, to the profile screen to build its
 * smart park card.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import com.fenlaza.pmobile3.model.OptInSmartParkModel
import kotlin.jvm.internal.Lambda

class SmartParkObserver(private val screen: ProfileScreen) : Lambda<Unit>(1), (OptInSmartParkModel?) -> Unit {
    override fun invoke(optInSmartParkModel: OptInSmartParkModel?) = screen.initSmartParkCard(optInSmartParkModel)
}
