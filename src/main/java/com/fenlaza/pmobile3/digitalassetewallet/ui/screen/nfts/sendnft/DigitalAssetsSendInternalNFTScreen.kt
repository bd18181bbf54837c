/*
 * Runs the screen that sends an NFT to another user, identified either by a mobile number (with a
 * selectable country code) or by an email address. The NFT passed in the arguments fills the
 * header. The user's input is checked locally when a field loses focus, which enables the send
 * button. A click asks the view model to validate the send, and success opens a confirmation
 * sheet. Confirming posts the actual send with the auth token returned by validation, then opens
 * the transaction screen. The active tab (addressSendType), the two address fields and
 * nFTValidateSend are shared by these steps, and the country code comes back from the selection
 * screen as a fragment result.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.sendnft

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentDigitalAssetsSendInternalNftScreenBinding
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
import com.fenlaza.pmobile3.model.CountryCodeModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.auth.base.FromType
import java.util.regex.Pattern

class DigitalAssetsSendInternalNFTScreen : BaseFragment() {

    /**
     * Held only between onCreateView and onDestroyView; every binding?.apply block becomes a no-op
     * once it is nulled.
     */
    private var binding: FragmentDigitalAssetsSendInternalNftScreenBinding? = null

    /**
     * Set by a successful validation response; its authToken is later sent with the real transfer,
     * or an empty string if this is still null.
     */
    internal var nFTValidateSend: NFTValidateSend? = null

    private val digitalAssetWalletViewModel: DigitalAssetWalletViewModel by viewModels()

    /**
     * Read lazily on first access. API 33+ uses the typed getParcelable, and older versions use
     * the deprecated call with a safe cast. The result is null when there are no arguments or the
     * stored value is not an NFTDetailModel.
     */
    internal val nFTDetailModel: NFTDetailModel? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(NFT_DETAIL_MODEL, NFTDetailModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(NFT_DETAIL_MODEL) as? NFTDetailModel
            }
        }
    }

    private var countryCodeModel: CountryCodeModel? = null
    /**
     * Falls back to an empty string when the argument is absent; the value is passed unchanged as
     * assetId to both the validate and send calls.
     */
    private val nftCollectionAssetId: String by lazy {
        arguments?.getString(NFT_ASSET_ID) ?: ""
    }

    /**
     * Display form of the recipient, the country code joined to the number for phone or the email
     * as typed. It is shown in the confirmation sheet and passed to the transaction screen.
     */
    internal var recipientAddress: String = ""
    /**
     * The bare value sent to the server as destinationAddress, e.g. "81234567" for phone while
     * recipientAddress is "+6581234567" when the label reads "+65".
     */
    private var destinationAddress: String = ""
    /**
     * Current tab. It decides which field is read, which error label shows server messages and
     * whether a country is sent.
     */
    private var addressSendType: AddressSendNFTType = AddressSendNFTType.PHONE_NUMBER

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDigitalAssetsSendInternalNftScreenBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Order matters: initView runs selectTab before initListener attaches the text watchers, so
     * the initial clear does not go through them. initFragmentListener is last so the view
     * lifecycle owner exists for the result listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initData()
        initListener()
        initFragmentListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment, which can outlive its view on the back stack,
        // does not hold the old view tree.
        binding = null
    }

    private fun initView() {
        binding?.apply {
            // An empty or null thumbnail is passed as null, so the loader shows the wallet
            // placeholder with the 8dp corner radius.
            if (nFTDetailModel?.thumbnailNFTDetail.isNullOrEmpty()) {
                imgNFTThumb.loadRoundedCropImageDigitalAsset(
                    null, R.dimen.dp8, R.drawable.ic_wallet_place_holder
                )
            } else {
                imgNFTThumb.loadRoundedCropImageDigitalAsset(
                    nFTDetailModel?.thumbnailNFTDetail, R.dimen.dp8, R.drawable.ic_wallet_place_holder
                )
            }
            // With no collection name, an ERC1155 token shows its shortened contract address
            // instead. Any other standard still assigns the empty or null name.
            if (nFTDetailModel?.collectionName.isNullOrEmpty()) {
                if (nFTDetailModel?.tokenStandard == DigitalAssetTokenStandard.TOKEN_STANDARD_ERC1155.value) {
                    tvCollectionName.text = nFTDetailModel?.contractAddress?.let {
                        DigitalAssetCommonUtils.getShortWalletAddressID(it)
                    }
                } else {
                    tvCollectionName.text = nFTDetailModel?.collectionName
                }
            } else {
                tvCollectionName.text = nFTDetailModel?.collectionName
            }
            if (nFTDetailModel?.tokenId.isNotNullOrEmpty()) {
                tvTokenID.text = root.context.getString(R.string.tokenIDDisplay, nFTDetailModel?.tokenId)
            }
            // Starts disabled; only a passing local validation on focus loss enables the button.
            setEnableSendNFT(false)
        }
        selectTabAddressSendNFTType(AddressSendNFTType.PHONE_NUMBER)
    }

    private fun initData() {
        binding?.apply {
            // countryCodeModel stays on the fragment instance across view recreation, so a country
            // picked earlier is shown again. Before any pick, the default label is used.
            tvCountryCode.text = countryCodeModel?.countryCode ?: COUNTRY_CODE_DEFAULT
        }
    }

    private fun initObserver() {
        binding?.apply {
            // Both observers are tied to viewLifecycleOwner, so they are removed with the view and
            // registered again on the next onViewCreated.
            digitalAssetWalletViewModel.getDigitalAssetsValidateSendNFTLiveData().observe(
                viewLifecycleOwner
            ) { result ->
                result.handleResult(
                    onHandleError = { digitalAssetsValidateSendTokenException ->
                        when (digitalAssetsValidateSendTokenException?.model?.code) {
                            // The error lambda returns true only when the error model is an
                            // NFTValidateSendResponse carrying a failedValidations list and those
                            // messages were shown. Every other error code or shape returns false.
                            CODE_FAILED_VALIDATION -> {
                                (digitalAssetsValidateSendTokenException?.model as? NFTValidateSendResponse)
                                    ?.nFTValidateSend?.failedValidations?.let {
                                        enableValidateInputData(it)
                                        true
                                    } ?: false
                            }

                            else -> false
                        }
                    },
                    onSuccess = { successResponse ->
                        tvEmailInvalid.visibility = View.GONE
                        tvMobileInvalid.visibility = View.GONE

                        nFTValidateSend = successResponse?.nFTValidateSend

                        showConfirmNFTTransferBottomSheetDialog(
                            recipientAddress,
                            nFTValidateSend,
                            nFTDetailModel
                        )
                    })
            }

            // On a successful send, the transaction screen receives the send type, the NFT, the
            // display-form recipient and the send response under the string keys it reads.
            digitalAssetWalletViewModel.getDigitalAssetsSendNFTLiveData().observe(
                viewLifecycleOwner
            ) { result ->
                result.handleResult(
                    onSuccess = { successResponse ->
                        findNavController().navigateWithAnim(
                            R.id.toDigitalAssetsNFTTransactionScreen,
                            bundleOf(
                                "type_send_nft" to DigitalAssetsSendNFTType.SEND_NFT_TO_ANOTHER_P3,
                                NFT_DETAIL_MODEL to nFTDetailModel,
                                "digital_asset_recipient_address" to recipientAddress,
                                "nft_send_model" to successResponse?.nFTSend,
                            ),
                        )
                    }
                )
            }
        }
    }

    private fun initListener() {
        binding?.apply {
            root.setHideKeyboardOnTouchOutside()
            // Back on the app bar goes through the activity dispatcher, so it behaves like the
            // system back action.
            digitalAssetAppBar.onBackButtonClicked = {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // Opens the country picker tagged with the mobile-send origin. The pick returns
            // through navigateBackFrom and the result listener in initFragmentListener.
            tvCountryCode.setOnClickListener {
                activity?.run {
                    findNavController().navigateWithAnim(
                        R.id.toCountryRegionSelectScreen,
                        bundleOf(
                            "ARG_FROM" to FromType.DIGITAL_ASSET_SEND_MOBILE,
                        ),
                    )
                }
            }

            layoutItemMobile.setOnClickListener {
                selectTabAddressSendNFTType(AddressSendNFTType.PHONE_NUMBER)
            }

            layoutItemEmail.setOnClickListener {
                selectTabAddressSendNFTType(AddressSendNFTType.EMAIL)
            }

            // The tracking event fires on every click, including clicks that the empty-field check
            // below then ignores.
            btnSendThisNFT.setOnClickListener {
                AppsflyerManager.onSendEventTracking(
                    context,
                    "NFT_send_P3user",
                    "collection_name",
                    DigitalAssetCommonUtils.getNFTCollectionName(nFTDetailModel)
                )

                // Selecting a tab clears the other field, so normally at most one field holds
                // text. The validate call reads whichever field matches addressSendType.
                if (edtMobile.text.isNullOrEmpty() && edtEmail.text.isNullOrEmpty()) {
                    return@setOnClickListener
                }

                onValidateSendNFT()
            }
        }

        onClickListenerEditEmail()
        onClickListenerEditMobile()
    }

    private fun onClickListenerEditEmail() {
        binding?.apply {
            // Emptying the field, including the clear done by a tab switch when it held text,
            // disables sending and hides the stale error. Non-empty edits leave the button state
            // alone until the next focus loss.
            edtEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?, start: Int, before: Int, count: Int
                ) {
                    if (charSequence.toString().isEmpty()) {
                        setEnableSendNFT(false)
                        tvEmailInvalid.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })

            // Local validation runs only when focus leaves a non-empty field, so the button state
            // reflects the last text checked there.
            edtEmail.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (edtEmail.text.isNullOrEmpty()) return@setOnFocusChangeListener
                    validateEmail(edtEmail.text.toString())
                }
            }
        }
    }

    private fun onClickListenerEditMobile() {
        binding?.apply {
            // The 15-character cap matches the 1 to 15 digits allowed by VALIDATE_MOBILE_NUMBER,
            // so the length limit alone never fails the regex.
            edtMobile.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(MOBILE_NUMBER_MAX_LENGTH)
            )
            edtMobile.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.toString().isEmpty()) {
                        setEnableSendNFT(false)
                        tvMobileInvalid.visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Do Nothing
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Do Nothing
                }
            })

            // Same focus-loss rule as the email field, using the digits-only check.
            edtMobile.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (edtMobile.text.isNullOrEmpty()) return@setOnFocusChangeListener
                    validateMobileNumber(edtMobile.text.toString())
                }
            }
        }
    }

    /**
     * Sets both the enabled look through setEnableButton and isClickable, so a disabled button
     * neither looks active nor takes clicks. The default argument is false.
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

    /**
     * The sheet is shown with childFragmentManager, and its onSendNFT callback starts the real
     * transfer. The transfer therefore relies on nFTValidateSend having been set by the success
     * that opened the sheet.
     */
    internal fun showConfirmNFTTransferBottomSheetDialog(
        recipientAddress: String, nFTValidateSend: NFTValidateSend?, nFTDetailModel: NFTDetailModel?
    ) {
        ConfirmNFTTransferBottomSheetDialog.invoke(
            recipientAddress, nFTValidateSend, nFTDetailModel
        ).apply {
            onSendNFT = {
                onSendNFTTransaction()
            }
        }.showDialog(childFragmentManager)
    }

    /**
     * Both labels are hidden first, then each entry whose code matches is shown under the active
     * tab's field. With two matching entries on the email tab, tvEmailInvalid ends up showing the
     * second message.
     */
    internal fun enableValidateInputData(failedValidations: List<FailedValidation>) {
        binding?.apply {
            tvEmailInvalid.visibility = View.GONE
            tvMobileInvalid.visibility = View.GONE
            failedValidations.forEach {
                if (it.code == CODE_FAILED_VALIDATION_EMAIL) {
                    when (addressSendType) {
                        AddressSendNFTType.PHONE_NUMBER -> {
                            tvMobileInvalid.visibility = View.VISIBLE
                            tvMobileInvalid.text = it.message
                        }

                        AddressSendNFTType.EMAIL -> {
                            tvEmailInvalid.visibility = View.VISIBLE
                            tvEmailInvalid.text = it.message
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Phone sends the country label separately and the bare number as destination. Email sends an
     * empty country. Both pass an empty encryptedPin and the NFT's contract, token id and
     * standard.
     */
    private fun onValidateSendNFT() {
        binding?.apply {
            when (addressSendType) {
                AddressSendNFTType.PHONE_NUMBER -> {
                    destinationAddress = edtMobile.text.toString().trim()
                    recipientAddress = tvCountryCode.text.toString().trim() + edtMobile.text.toString().trim()
                    digitalAssetWalletViewModel.postDigitalAssetValidateSendNFT(
                        addressType = addressSendType.value,
                        assetId = nftCollectionAssetId,
                        contractAddress = nFTDetailModel?.contractAddress,
                        country = tvCountryCode.text.toString().trim(),
                        destinationAddress = destinationAddress,
                        encryptedPin = "",
                        tokenId = nFTDetailModel?.tokenId,
                        tokenType = nFTDetailModel?.tokenStandard,
                        typeSendNFT = DigitalAssetsSendNFTType.SEND_NFT_TO_ANOTHER_P3.value
                    )
                }

                AddressSendNFTType.EMAIL -> {
                    destinationAddress = edtEmail.text.toString().trim()
                    recipientAddress = edtEmail.text.toString().trim()
                    digitalAssetWalletViewModel.postDigitalAssetValidateSendNFT(
                        addressType = addressSendType.value,
                        assetId = nftCollectionAssetId,
                        contractAddress = nFTDetailModel?.contractAddress,
                        country = "",
                        destinationAddress = destinationAddress,
                        encryptedPin = "",
                        tokenId = nFTDetailModel?.tokenId,
                        tokenType = nFTDetailModel?.tokenStandard,
                        typeSendNFT = DigitalAssetsSendNFTType.SEND_NFT_TO_ANOTHER_P3.value
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * The addresses are read again from the fields at confirmation time rather than reused from
     * validation, and they are paired with the authToken stored from the validation response.
     */
    private fun onSendNFTTransaction() {
        binding?.apply {
            when (addressSendType) {
                AddressSendNFTType.PHONE_NUMBER -> {
                    destinationAddress = edtMobile.text.toString().trim()
                    recipientAddress = tvCountryCode.text.toString().trim() + edtMobile.text.toString().trim()
                    digitalAssetWalletViewModel.postDigitalAssetSendNFT(
                        addressType = addressSendType.value,
                        assetId = nftCollectionAssetId,
                        authToken = nFTValidateSend?.authToken.orEmpty(),
                        contractAddress = nFTDetailModel?.contractAddress,
                        country = tvCountryCode.text.toString().trim(),
                        destinationAddress = destinationAddress,
                        tokenId = nFTDetailModel?.tokenId,
                        tokenType = nFTDetailModel?.tokenStandard,
                        typeSendNFT = DigitalAssetsSendNFTType.SEND_NFT_TO_ANOTHER_P3.value
                    )
                }

                AddressSendNFTType.EMAIL -> {
                    destinationAddress = edtEmail.text.toString().trim()
                    recipientAddress = edtEmail.text.toString().trim()
                    digitalAssetWalletViewModel.postDigitalAssetSendNFT(
                        addressType = addressSendType.value,
                        assetId = nftCollectionAssetId,
                        authToken = nFTValidateSend?.authToken.orEmpty(),
                        contractAddress = nFTDetailModel?.contractAddress,
                        country = "",
                        destinationAddress = destinationAddress,
                        tokenId = nFTDetailModel?.tokenId,
                        tokenType = nFTDetailModel?.tokenStandard,
                        typeSendNFT = DigitalAssetsSendNFTType.SEND_NFT_TO_ANOTHER_P3.value
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Both error labels are hidden on every switch. The inactive tab's indicator uses INVISIBLE so
     * it keeps its space, while its input container is GONE.
     */
    private fun selectTabAddressSendNFTType(addressSendNFTType: AddressSendNFTType) {
        binding?.tvEmailInvalid?.visibility = View.GONE
        binding?.tvMobileInvalid?.visibility = View.GONE

        if (addressSendNFTType == AddressSendNFTType.PHONE_NUMBER) {
            addressSendType = AddressSendNFTType.PHONE_NUMBER
            binding?.apply {
                tvItemMobileLabel.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorHighLight)
                )
                indicatorMobile.visibility = View.VISIBLE
                containerItemMobile.visibility = View.VISIBLE

                tvItemEmailLabel.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorSubText)
                )
                indicatorEmail.visibility = View.INVISIBLE
                containerItemEmail.visibility = View.GONE
                // Clearing the hidden field keeps only one address in play for the send-button
                // check and the request.
                edtEmail.text?.clear()
            }

        } else if (addressSendNFTType == AddressSendNFTType.EMAIL) {
            addressSendType = AddressSendNFTType.EMAIL
            binding?.apply {
                tvItemMobileLabel.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorSubText)
                )
                indicatorMobile.visibility = View.INVISIBLE
                containerItemMobile.visibility = View.GONE

                tvItemEmailLabel.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorHighLight)
                )
                indicatorEmail.visibility = View.VISIBLE
                containerItemEmail.visibility = View.VISIBLE
                // Mirrors the email clear, so the mobile number is dropped when switching to
                // email.
                edtMobile.text?.clear()
            }
        }
    }

    private fun validateEmail(email: String) {
        val emailPattern = Pattern.compile(
            "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$",
            Pattern.CASE_INSENSITIVE
        ).matcher(email)
        // A pass both hides the error and enables sending. A failure shows the fixed invalid-email
        // text and disables sending.
        if (emailPattern.matches()) {
            binding?.tvEmailInvalid?.visibility = View.GONE
            setEnableSendNFT(true)
        } else {
            binding?.apply {
                tvEmailInvalid.visibility = View.VISIBLE
                tvEmailInvalid.text = root.context.getString(R.string.digitalAssetInvalidEmailMessage)
            }
            setEnableSendNFT(false)
        }
    }

    /**
     * Only 1 to 15 ASCII digits pass, so "81234567" passes while "+6581234567" or "8123 4567"
     * fails. The country code lives in its own label and is not typed here.
     */
    private fun validateMobileNumber(mobileNumber: String) {
        if (Pattern.compile(
                VALIDATE_MOBILE_NUMBER,
                Pattern.CASE_INSENSITIVE
            ).matcher(mobileNumber).matches()
        ) {
            binding?.tvMobileInvalid?.visibility = View.GONE
            setEnableSendNFT(true)
        } else {
            binding?.apply {
                tvMobileInvalid.visibility = View.VISIBLE
                tvMobileInvalid.text = root.context.getString(R.string.digitalAssetInvalidMobileMessage)
            }
            setEnableSendNFT(false)
        }
    }


    /**
     * Listens on the activity's fragment manager under KEY_REQUEST_SEND_INTERNAL_NFT, bound to the
     * view lifecycle. A result set while this screen is not yet started is kept by the manager and
     * delivered once it starts.
     */
    private fun initFragmentListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REQUEST_SEND_INTERNAL_NFT,
            viewLifecycleOwner
        ) { _: String, bundle: Bundle ->
            countryCodeModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("ARG_COUNTRY_MODEL", CountryCodeModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("ARG_COUNTRY_MODEL") as? CountryCodeModel
            }
            // Re-running initData refreshes the country label from the newly received model.
            initData()
        }
    }

    companion object {
        const val KEY_REQUEST_SEND_INTERNAL_NFT = "KEY_REQUEST_SEND_INTERNAL_NFT"
        /**
         * Label shown before any country is picked. It becomes the country value and the recipient
         * prefix for phone sends.
         */
        const val COUNTRY_CODE_DEFAULT = "+65"
        const val MOBILE_NUMBER_MAX_LENGTH = 15
        const val CODE_FAILED_VALIDATION_EMAIL = -1
        /**
         * Error code that makes the validate observer look for failedValidations in the response.
         */
        const val CODE_FAILED_VALIDATION = -1
        const val NFT_DETAIL_MODEL = "nft_detail_model"
        const val NFT_ASSET_ID = "nft_collection_asset_id"
        const val VALIDATE_MOBILE_NUMBER = "^[0-9]{1,15}$"

        /**
         * Called by the country picker. It pops back first and then sets the result on the
         * activity's fragment manager, where this screen's listener receives it when it starts
         * again.
         */
        fun navigateBackFrom(fragment: Fragment, model: CountryCodeModel) {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            fragment.activity?.supportFragmentManager?.setFragmentResult(
                KEY_REQUEST_SEND_INTERNAL_NFT,
                bundleOf("ARG_COUNTRY_MODEL" to model)
            )
        }
    }
}
