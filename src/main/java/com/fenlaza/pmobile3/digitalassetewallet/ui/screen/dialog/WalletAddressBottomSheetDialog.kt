/*
 * Shows a bottom sheet with a wallet address as text and as a QR code, plus a chain label, and
 * lets the user copy the address to the clipboard. Callers build it through the companion invoke,
 * which packs the address and wallet details into the fragment arguments. Lazy properties read
 * those arguments back when the views are bound. onViewCreated fills the views, wires the close
 * and copy actions, then sends a tracking event.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.BottomSheetWalletAddressBinding
import com.fenlaza.pmobile3.digitalassetewallet.base.bottomsheet.WrapContentBottomSheet
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.DigitalAssetsWalletDetails
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.isShowingDialog
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.ui.customview.showCustomToast

class WalletAddressBottomSheetDialog :
    WrapContentBottomSheet<BottomSheetWalletAddressBinding>() {

    /**
     * Lazy, so the arguments are read on first use in initView rather than at construction, after
     * invoke has set them; yields null if there are no arguments.
     */
    private val fullWalletAddressID: String? by lazy {
        arguments?.getString(FULL_WALLET_ADDRESS_ID)
    }
    private val walletDetails: DigitalAssetsWalletDetails? by lazy {
        arguments?.let {
            // The typed getParcelable overload only exists from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    DIGITAL_ASSETS_WALLET_DETAILS_MODEL,
                    DigitalAssetsWalletDetails::class.java
                )
            } else {
                // The as? cast gives null rather than throwing when the stored Parcelable is some
                // other type.
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(DIGITAL_ASSETS_WALLET_DETAILS_MODEL) as? DigitalAssetsWalletDetails
            }
        }
    }

    override fun inflateLayout(): Int = R.layout.bottom_sheet_wallet_address

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are filled before listeners are attached, so a copy tap always sees the bound
        // address.
        initView()
        initListener()
        AppsflyerManager.onSendEventTracking(context, "wallet_da_ID", null, null)
    }

    private fun initView() {
        binding.apply {
            tvFullWalletAddressID.text = fullWalletAddressID
            tvEthereumLabel.text = walletDetails?.chain
            // When the address is null, let yields null and setImageBitmap(null) leaves the QR
            // view empty.
            imvWalletAddressQRCode.setImageBitmap(
                fullWalletAddressID?.let { DigitalAssetCommonUtils.generateQRCode(it) }
            )
        }
    }

    private fun initListener() {
        binding.apply {
            imvClose.setOnClickListener {
                dialog?.dismiss()
            }
            tvCopyFullWalletAddressID.setOnSafeclickListener {
                copyToClipboard()
            }
        }
    }

    private fun copyToClipboard() {
        // Does nothing, not even the toast, when the fragment is not attached to an activity.
        activity?.let {
            val clipboard: ClipboardManager? =
                ContextCompat.getSystemService(
                    it.applicationContext,
                    ClipboardManager::class.java
                )
            val clip = ClipData.newPlainText(
                CLIPBOARD_LABEL,
                fullWalletAddressID
            )
            clipboard?.setPrimaryClip(clip)
            showCustomToast(
                activity as MainActivity,
                getString(R.string.walletAddressCopiedMessage)
            )
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // The same tag is used for the check and for show, so a second call while one sheet is
        // present shows nothing; change both together.
        if (!fragmentManager.isShowingDialog("WalletAddressBottomSheetDialog")) {
            show(fragmentManager, "WalletAddressBottomSheetDialog")
        }
    }

    companion object {
        const val CLIPBOARD_LABEL = "clipboard_label"
        const val FULL_WALLET_ADDRESS_ID = "full_wallet_address_id"
        const val DIGITAL_ASSETS_WALLET_DETAILS_MODEL =
            "digital_assets_wallet_details_model"

        operator fun invoke(
            fullWalletAddressID: String,
            walletDetails: DigitalAssetsWalletDetails?
        ) = WalletAddressBottomSheetDialog().apply {
            // A null walletDetails is stored as null, so the chain label later shows nothing.
            arguments = bundleOf(
                FULL_WALLET_ADDRESS_ID to fullWalletAddressID,
                DIGITAL_ASSETS_WALLET_DETAILS_MODEL to walletDetails
            )
        }
    }
}
