package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.databinding.BottomSheetDisclaimerLivePriceBinding

/**
 * Shows disclaimerRes as the sheet body.
 */
class LivePriceDisclaimerBottomSheet(val disclaimerRes: Int? = null) : BaseBottomSheetDialog() {

    private var binding: BottomSheetDisclaimerLivePriceBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values are not saved, so when the system recreates it (the device
        // turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    companion object {
        @JvmStatic
        fun newInstance(disclaimerRes: Int) = LivePriceDisclaimerBottomSheet(disclaimerRes)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetDisclaimerLivePriceBinding.inflate(layoutInflater)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setText(Int) reads the value as a string resource id, so it must be a valid string id.
        disclaimerRes?.let { binding?.tvDisclaimerContent?.setText(it) }
    }
}
