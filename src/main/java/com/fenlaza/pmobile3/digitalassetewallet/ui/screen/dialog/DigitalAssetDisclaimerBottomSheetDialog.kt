/*
 * Shows a fixed disclaimer bottom sheet whose content comes only from its layout resource; it
 * takes no arguments and sets no listeners.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog

import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.BottomSheetDigitalAssetDisclaimerBinding
import com.fenlaza.pmobile3.digitalassetewallet.base.bottomsheet.WrapContentBottomSheet
import com.fenlaza.pmobile3.digitalassetewallet.util.isShowingDialog

class DigitalAssetDisclaimerBottomSheetDialog :
    WrapContentBottomSheet<BottomSheetDigitalAssetDisclaimerBinding>() {


    companion object {
        operator fun invoke() =
            DigitalAssetDisclaimerBottomSheetDialog()
    }

    override fun inflateLayout(): Int {
        return R.layout.bottom_sheet_digital_asset_disclaimer
    }

    /**
     * The same tag is used for the check and for show, so repeated calls while that tag is
     * reported as showing add no second sheet.
     */
    fun showDialog(fragmentManager: FragmentManager) {
        if (!fragmentManager.isShowingDialog("DigitalAssetDisclaimerBottomSheetDialog"))
            show(fragmentManager, "DigitalAssetDisclaimerBottomSheetDialog")
    }
}
