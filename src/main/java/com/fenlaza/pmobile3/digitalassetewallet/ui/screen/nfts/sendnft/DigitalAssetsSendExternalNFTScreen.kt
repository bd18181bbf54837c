/*
 * Lets the user send one NFT, received through the fragment arguments, to an external Ethereum
 * wallet address. The recipient field is checked locally when it loses focus, which switches the
 * send button on or off; tapping the button asks the view model to validate the transfer. A
 * successful validation stores the returned NFTValidateSend and opens a confirmation bottom sheet,
 * whose send callback posts the real transfer using the stored authToken. A successful send
 * navigates to the transaction screen with the NFT, recipient address and send result, so
 * validation must succeed before any send.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.sendnft

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentDigitalAssetsSendExternalNftScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.model.AddressSendNFTType
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetTokenStandard
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetsSendNFTType
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTDetailModel
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.sendnft.FailedValidation
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.sendnft.NFTValidateSend
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.sendnft.NFTValidateSendResponse
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog.ConfirmNFTTransferBottomSheetDialog
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.loadRoundedCropImageDigitalAsset
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.ui.common.BaseFragment
import java.util.regex.Pattern

class DigitalAssetsSendExternalNFTScreen : BaseFragment() {

    companion object {
        /**
         * Argument keys; NFT_DETAIL_MODEL is also reused as the key when the model is forwarded to
         * the transaction screen.
         */
        const val NFT_DETAIL_MODEL = "nft_detail_model"
        const val NFT_ASSET_ID = "nft_collection_asset_id"

        /**
         * Anchored pattern of "0x" followed by exactly 40 hex characters; it is compiled with
         * CASE_INSENSITIVE, so a "0X" prefix also matches, while 39 or 41 hex characters fail.
         */
        const val VALIDATE_ETH_WALLET_ADDRESS = "^0x[a-fA-F0-9]{40}$"

        /**
         * -1 is the response code handled as a rejected validation carrying a failedValidations
         * list; -3 is the code inside that list that marks the recipient address.
         */
        const val CODE_FAILED_VALIDATION = -1
        const val CODE_FAILED_VALIDATION_EXTERNAL_ADDRESS = -3
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through binding?. so
     * callbacks arriving without a view do nothing.
     */
    private var binding: FragmentDigitalAssetsSendExternalNftScreenBinding? = null

    private val digitalAssetWalletViewModel: DigitalAssetWalletViewModel by viewModels()

    /**
     * Set only by a successful validation; its authToken is what the later send call uses, falling
     * back to "" while this is null.
     */
    private var nFTValidateSend: NFTValidateSend? = null

    /**
     * Read once, on first access; API 33+ uses the typed getParcelable, older versions cast the
     * untyped result, giving null when the argument is missing or of another type.
     */
    private val nFTDetailDataModel by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(NFT_DETAIL_MODEL, NFTDetailModel::class.java)
        } else {
            arguments?.getParcelable<Parcelable>(NFT_DETAIL_MODEL) as? NFTDetailModel
        }
    }

    /**
     * Falls back to an empty string when no asset id was passed.
     */
    private val nftCollectionAssetId: String by lazy {
        arguments?.getString(NFT_ASSET_ID) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDigitalAssetsSendExternalNftScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView disables the send button before the observers and listeners are attached.
        initView()
        initObserver()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initView() {
        binding?.apply {

            // Both branches pass the same corner dimension and placeholder; an empty thumbnail
            // string is sent as null instead.
            if (nFTDetailDataModel?.thumbnailNFTDetail.isNullOrEmpty()) {
                imgNFTThumb.loadRoundedCropImageDigitalAsset(
                    null,
                    R.dimen.dp8,
                    R.drawable.ic_wallet_place_holder
                )
            } else {
                imgNFTThumb.loadRoundedCropImageDigitalAsset(
                    nFTDetailDataModel?.thumbnailNFTDetail,
                    R.dimen.dp8,
                    R.drawable.ic_wallet_place_holder
                )
            }

            // Only an ERC1155 token without a collection name shows the shortened contract
            // address; every other case shows collectionName as is, possibly null.
            if (nFTDetailDataModel?.collectionName.isNullOrEmpty()
                && nFTDetailDataModel?.tokenStandard == DigitalAssetTokenStandard.TOKEN_STANDARD_ERC1155.value
            ) {
                tvCollectionName.text =
                    nFTDetailDataModel?.contractAddress?.let { DigitalAssetCommonUtils.getShortWalletAddressID(it) }
            } else {
                tvCollectionName.text = nFTDetailDataModel?.collectionName
            }

            // When the token id is null or empty the label keeps its layout text.
            if (nFTDetailDataModel?.tokenId.isNotNullOrEmpty()) {
                tvTokenID.text = root.context.getString(
                    R.string.tokenIDDisplay,
                    nFTDetailDataModel?.tokenId
                )
            }

            // The button stays disabled until the address passes the local pattern check.
            setEnableSendNFT(false)
        }
    }

    private fun initObserver() {
        binding?.apply {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
            digitalAssetWalletViewModel.getDigitalAssetsValidateSendNFTLiveData().observe(viewLifecycleOwner) { resource ->
                resource.handleResult(
                    onHandleError = {
                        if (it?.model?.code == CODE_FAILED_VALIDATION) {
                            (it?.model as? NFTValidateSendResponse)?.nFTValidateSend?.failedValidations?.let { list ->
                                enableValidateInputData(
                                    list
                                )
                                return@handleResult true
                            }
                        }
                        return@handleResult false
                    },
                    onSuccess = { responseModel ->
                        tvRecipientAddressInvalid.visibility = View.GONE
                        nFTValidateSend = responseModel?.nFTValidateSend

                        showConfirmNFTTransferBottomSheetDialog(
                            edtRecipientAddress.text.toString(),
                            nFTValidateSend,
                            nFTDetailDataModel
                        )
                    }
                )
            }

            // On a successful send the recipient is read from the field at that moment, not at
            // request time.
            digitalAssetWalletViewModel.getDigitalAssetsSendNFTLiveData().observe(viewLifecycleOwner) { resource ->
                resource.handleResult(
                    onSuccess = { responseModel ->
                        val recipientAddress =
                            binding?.edtRecipientAddress?.text.toString()

                        findNavController().navigateWithAnim(
                            R.id.toDigitalAssetsNFTTransactionScreen,
                            bundleOf(
                                "type_send_nft" to DigitalAssetsSendNFTType.SEND_NFT_TO_EXTERNAL_WALLET,
                                NFT_DETAIL_MODEL to nFTDetailDataModel,
                                "digital_asset_recipient_address" to recipientAddress,
                                "nft_send_model" to (responseModel?.nFTSend)
                            )
                        )
                    }
                )
            }
        }
    }

    private fun initListener() {
        binding?.apply {

            root.setHideKeyboardOnTouchOutside()

            digitalAssetAppBar.onBackButtonClicked = {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // An empty field is ignored even if the button were enabled.
            btnSendThisNFT.setOnClickListener {
                if (!edtRecipientAddress.text.isNullOrEmpty()) {
                    onValidateSendNFT()
                }
            }

            edtRecipientAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                // Clearing the field disables the button and hides the error; typing new text does
                // not re-enable it, since only losing focus runs the pattern check.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (p0.toString().isEmpty()) {
                        setEnableSendNFT(false)

                        tvRecipientAddressInvalid.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(p0: Editable?) {

                }
            })

            // The second parameter is the new focus state; validation runs only when focus is lost
            // with non-empty text.
            edtRecipientAddress.setOnFocusChangeListener { _, b ->
                if (!b) {
                    if (!edtRecipientAddress.text.isNullOrEmpty()) {
                        validateETHWalletAddress(edtRecipientAddress.text.toString())
                    }
                }
            }
        }
    }

    /**
     * Both the custom enabled state and isClickable are changed together, so a disabled button
     * also stops taking clicks.
     */
    private fun setEnableSendNFT(isSendNFT: Boolean = false) {
        binding?.apply {

            if (isSendNFT) {
                btnSendThisNFT.setEnableButton(true)
                btnSendThisNFT.isClickable = true
            } else {
                btnSendThisNFT.setEnableButton(false)
                btnSendThisNFT.isClickable = false
            }

        }
    }

    private fun showConfirmNFTTransferBottomSheetDialog(
        message: String,
        nFTValidateSend: NFTValidateSend?,
        nFTDetailModel: NFTDetailModel?
    ) {

        // The message argument is the recipient address typed by the user.
        val dialog = ConfirmNFTTransferBottomSheetDialog(
            message,
            nFTValidateSend,
            nFTDetailModel
        )

        // Confirming in the sheet is the only path that starts the real send request.
        dialog.onSendNFT = {
            onSendNFTTransaction()
        }
        dialog.showDialog(childFragmentManager)
    }

    private fun enableValidateInputData(list: List<FailedValidation>) {
        binding?.apply {

            // The error is hidden first so that a list without a -3 entry leaves no stale message;
            // with several -3 entries the last message is the one shown.
            tvRecipientAddressInvalid.visibility = View.GONE

            list.forEach {
                when (it.code) {
                    CODE_FAILED_VALIDATION_EXTERNAL_ADDRESS -> {
                        tvRecipientAddressInvalid.visibility = View.VISIBLE
                        tvRecipientAddressInvalid.text = it.message
                    }
                }
            }
        }
    }

    /**
     * Validation is posted with an empty encryptedPin and the same address type, asset, token and
     * send type as the later send.
     */
    private fun onValidateSendNFT() {
        binding?.apply {
            digitalAssetWalletViewModel.postDigitalAssetValidateSendNFT(
                addressType = AddressSendNFTType.ETH_WALLET_ADDRESS.value,
                assetId = nftCollectionAssetId,
                contractAddress = nFTDetailDataModel?.contractAddress,
                destinationAddress = edtRecipientAddress.text.toString(),
                encryptedPin = "",
                tokenId = nFTDetailDataModel?.tokenId,
                tokenType = nFTDetailDataModel?.tokenStandard,
                typeSendNFT = DigitalAssetsSendNFTType.SEND_NFT_TO_EXTERNAL_WALLET.value
            )
        }
    }

    /**
     * Uses the authToken from the most recent successful validation and reads the destination from
     * the field again, so it reflects the field's current text.
     */
    private fun onSendNFTTransaction() {
        binding?.apply {
            digitalAssetWalletViewModel.postDigitalAssetSendNFT(
                addressType = AddressSendNFTType.ETH_WALLET_ADDRESS.value,
                assetId = nftCollectionAssetId,
                authToken = nFTValidateSend?.authToken ?: "",
                contractAddress = nFTDetailDataModel?.contractAddress,
                destinationAddress = edtRecipientAddress.text.toString(),
                tokenId = nFTDetailDataModel?.tokenId,
                tokenType = nFTDetailDataModel?.tokenStandard,
                typeSendNFT = DigitalAssetsSendNFTType.SEND_NFT_TO_EXTERNAL_WALLET.value
            )
        }
    }

    //Validate Address send
    private fun validateETHWalletAddress(filter: String) {
        // matches() must cover the whole string, so for example a trailing space makes an
        // otherwise valid address fail.
        val p = Pattern.compile(VALIDATE_ETH_WALLET_ADDRESS, Pattern.CASE_INSENSITIVE)
        val m = p.matcher(filter)

        // A match hides the error and enables the button; a mismatch shows the invalid-address
        // string and disables it.
        if (m.matches()) {
            binding?.tvRecipientAddressInvalid?.visibility = View.GONE

            setEnableSendNFT(true)
        } else {
            binding?.apply {
                tvRecipientAddressInvalid.visibility = View.VISIBLE
                tvRecipientAddressInvalid.text = root.context.getString(R.string.digitalAssetInvalidAddressMessage)
            }
            setEnableSendNFT(false)
        }
    }
}
