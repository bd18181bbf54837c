/*
 * Asks the e-statement view model to update the notice with the given context, passing
 * EstatementNoticeHideAction1 as the callback that hides the notice in both layouts.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import android.content.Context
import com.fenlaza.pmobile3.databinding.FragmentProfileScreenBinding
import kotlin.jvm.internal.Lambda

class EstatementUpdateAction1(private val screen: ProfileScreen, private val ct: Context, private val binding: FragmentProfileScreenBinding) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        screen.mEStatementViewModel.updateEStatementNotice(
            ct,
            EstatementNoticeHideAction1(binding)
        )
    }
}
