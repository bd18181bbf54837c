/*
 * Bound function reference that forwards each Boolean to showShimmerMilestone on the captured
 * screen; the name and signature strings identify that method.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShimmerMilestoneReference(private val screen: ProfileScreen) :
    FunctionReferenceImpl(1, screen, ProfileScreen::class.java, "showShimmerMilestone", "showShimmerMilestone(Z)V", 0),
    Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean) {
        screen.showShimmerMilestone(p1)
    }
}
