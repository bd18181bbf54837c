/*
 * Renders received milestones on the profile screen, marks milestone loading complete, and then
 * lets the screen run its auto-click fraction share check, in that order.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import com.fenlaza.pmobile3.model.profileModel.MilestoneResponseModel
import kotlin.jvm.internal.Lambda

class MilestoneObserver(private val screen: ProfileScreen) : Lambda<Unit>(1), (MilestoneResponseModel?) -> Unit {
    override fun invoke(milestoneResponseModel: MilestoneResponseModel?) {
        screen.setViewMilestone(milestoneResponseModel?.milestones)
        screen.isCompleteMineStone = true
        screen.interceptAutoClickFractionShare()
    }
}
