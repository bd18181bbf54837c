/*
 * Offers two ways to send an NFT in a bottom sheet that wraps its content. The caller assigns the
 * two lambdas before showing the sheet. Each send button runs its lambda and then dismisses the
 * sheet, while the close icon only dismisses it. Inflation and binding are left to
 * WrapContentBottomSheet, which receives the layout id from inflateLayout.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.BottomSheetOptionSendNftBinding
import com.fenlaza.pmobile3.digitalassetewallet.base.bottomsheet.WrapContentBottomSheet
import com.fenlaza.pmobile3.digitalassetewallet.util.isShowingDialog
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener

class OptionSendNFTBottomSheetDialog :
    WrapContentBottomSheet<BottomSheetOptionSendNftBinding>() {

    /**
     * The defaults are no-ops, so a tap before the caller assigns these does nothing. Plain fields
     * are not restored when the fragment is re-created.
     */
    var onSendNFTToAnotherP3: () -> Unit = {}
    var onSendNFTToExternalWallet: () -> Unit = {}

    companion object {

        operator fun invoke() =
            OptionSendNFTBottomSheetDialog()
    }

    override fun inflateLayout(): Int {
        return R.layout.bottom_sheet_option_send_nft
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        with(binding) {

        }
    }

    private fun initListener() {
        with(binding) {
            imvClose.setOnClickListener {
                dialog?.dismiss()
            }
            // The callback runs before the dismiss, so it executes while the sheet is still
            // attached.
            buttonSendAnother.setOnSafeclickListener {
                onSendNFTToAnotherP3()
                dialog?.dismiss()
            }
            buttonSendExternal.setOnSafeclickListener {
                onSendNFTToExternalWallet()
                dialog?.dismiss()
            }
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // The simple-name tag keeps a second copy from opening while one with that tag is showing.
        if (!fragmentManager.isShowingDialog(this::class.java.simpleName)) {
            show(fragmentManager, this::class.java.simpleName)
        }
    }


}
