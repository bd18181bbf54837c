/*
 * Builds the PMPSettingViewModel factory from the attached activity's application, which is cast
 * to AppApplication.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.viewmodels.common.PMPSettingViewModel

internal fun Fragment.mPMPSettingViewModelFactory(): ViewModelProvider.Factory =
    PMPSettingViewModel.Factory(requireActivity().application as AppApplication)
