/*
 * Shows a bottom sheet that asks the user to confirm an NFT transfer. The companion invoke packs
 * the recipient address, the send-validation result and the NFT detail into the fragment
 * arguments, and lazy properties read them back on first use. onViewCreated fills in the address
 * and the gas fee texts, then wires the close and confirm buttons. Confirming records a tracking
 * event with the collection name, dismisses the sheet and then runs onSendNFT, which callers
 * assign before the user taps.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.BottomSheetConfirmNftTransferBinding
import com.fenlaza.pmobile3.digitalassetewallet.base.bottomsheet.WrapContentBottomSheet
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTDetailModel
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.sendnft.NFTValidateSend
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.isShowingDialog

class ConfirmNFTTransferBottomSheetDialog :
    WrapContentBottomSheet<BottomSheetConfirmNftTransferBinding>() {

    /**
     * Lazy, so the value is read from arguments only after invoke has set them; it is null when no
     * arguments exist.
     */
    private val recipientAddress by lazy {
        arguments?.getString(RECIPIENT_ADDRESS)
    }

    private val nftValidateSend by lazy {
        arguments?.let {
            // From API 33 the typed getParcelable is used; older versions use the deprecated
            // untyped call with a safe cast, so a value of another type gives null instead of
            // throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(NFT_VALIDATE_SEND_MODEL, NFTValidateSend::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelable<Parcelable>(NFT_VALIDATE_SEND_MODEL) as? NFTValidateSend
            }
        }
    }

    private val nftDetailModel by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(NFT_DETAIL_MODEL, NFTDetailModel::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelable<Parcelable>(NFT_DETAIL_MODEL) as? NFTDetailModel
            }
        }
    }

    /**
     * Defaults to a no-op, so a tap on confirm before a caller assigns it only tracks the event
     * and dismisses the sheet.
     */
    var onSendNFT: () -> Unit = {}

    companion object {
        const val RECIPIENT_ADDRESS = "recipient_address"
        const val NFT_VALIDATE_SEND_MODEL = "nft_validate_send_model"
        const val NFT_DETAIL_MODEL = "nft_detail_model"

        /**
         * Null arguments are stored in the bundle as they are, and the matching lazy readers then
         * return null.
         */
        operator fun invoke(
            recipientAddress: String?,
            nftValidateSend: NFTValidateSend?,
            nftDetailModel: NFTDetailModel?
        ) = ConfirmNFTTransferBottomSheetDialog().apply {
            arguments = bundleOf(
                RECIPIENT_ADDRESS to recipientAddress,
                NFT_VALIDATE_SEND_MODEL to nftValidateSend,
                NFT_DETAIL_MODEL to nftDetailModel
            )
        }
    }

    override fun inflateLayout(): Int {
        return R.layout.bottom_sheet_confirm_nft_transfer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initListener()
    }


    private fun initView() {
        binding.apply {
            tvRecipientAddress.text = recipientAddress
            // Both format arguments come from nftValidateSend, and they are passed as null when
            // that model is missing.
            tvGasEstimationValue.text = root.context.getString(
                R.string.digitalAssetNFTEstimatedValue,
                nftValidateSend?.gasEstimation,
                nftValidateSend?.feeSymbol
            )
            tvNFTRealMoney.text = root.context.getString(
                R.string.digitalAssetNFTRealMoney,
                nftValidateSend?.usdGasEstimation
            )
        }
    }

    private fun initListener() {
        binding.apply {
            imvClose.setOnClickListener {
                dialog?.dismiss()
            }
            btnConfirmTransfer.setOnClickListener {
                // Appsflyer event
                AppsflyerManager.onSendEventTracking(context, "NFT_fee_confirmation", "collection_name", DigitalAssetCommonUtils.getNFTCollectionName(nftDetailModel))
                // The sheet is dismissed before onSendNFT runs, so it is already closing when the
                // send flow starts.
                dialog?.dismiss()
                onSendNFT()
            }
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // The class name serves as the tag for both the check and show, so calling this while a
        // sheet with that tag is reported as showing does nothing.
        if (!fragmentManager.isShowingDialog("ConfirmNFTTransferBottomSheetDialog")) {
            show(fragmentManager, "ConfirmNFTTransferBottomSheetDialog")
        }
    }

}
