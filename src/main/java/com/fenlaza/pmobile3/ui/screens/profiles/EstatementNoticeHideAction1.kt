/*
 * Hides the e-statement notice in both the round-one and round-two profile layouts, so the notice
 * is gone whichever layout is showing.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import android.view.View
import com.fenlaza.pmobile3.databinding.FragmentProfileScreenBinding
import kotlin.jvm.internal.Lambda

class EstatementNoticeHideAction1(private val binding: FragmentProfileScreenBinding) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        binding.layoutProfileR1.estatementNotice.visibility = View.GONE
        binding.layoutProfileR2.estatementNotice.visibility = View.GONE
    }
}
