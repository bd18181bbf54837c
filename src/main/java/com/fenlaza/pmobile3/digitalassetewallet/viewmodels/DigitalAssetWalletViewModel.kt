/*
 * Holds the screen state for a digital asset wallet. Each server call starts from a public method,
 * runs in viewModelScope, and ends in a pair of fields: an internal mutable holder and a private
 * read-only LiveData view that a getter hands out. Simple endpoints go straight from a service
 * flow through collectToResource into their holder. Other endpoints go through loader classes
 * built with this view model, or through helper functions. Server time is fetched once and then
 * kept running by a one-second ticker in a separate IO scope, published through a StateFlow that
 * cancelCounterDateTimeServer must stop.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetsInfoModel
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.CreateDigitalAssetsResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.DigitalAssetsEnableStatusResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.DigitalAssetsResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.FAQsDigitalAssetResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.PrivacyPolicyDigitalAssetResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.ServerTimeDigitalAssetResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.TermsOfServiceDigitalAssetResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTCollectionDetailResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTDetailResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.ClaimNFTDropResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropCollectionResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropDetailsResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.PreserveNFTDropResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.sendnft.NFTSendResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.sendnft.NFTValidateSendResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications.DigitalAssetCountReadNotificationResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications.DigitalAssetNotificationDetailResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications.DigitalAssetNotificationResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications.WalletNotificationSettingResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.network.helper.MutableResourceLiveData
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.utils.SingleLiveEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Each private view is the same object as its internal holder, typed as LiveData, so observers see
 * every value the holder receives. The holders are internal so that code elsewhere in the module
 * can post results, while code outside the module reaches them only through the getters.
 */
class DigitalAssetWalletViewModel : ViewModel() {
    /**
     * MutableResourceLiveData and ResourceLiveData holders are both exposed as LiveData of
     * Resource, so observers handle loading, success and error states the same way whichever
     * holder type is used.
     */
    internal val _digitalAssetsLiveData = MutableResourceLiveData<DigitalAssetsResponse>()
    private val digitalAssetsLiveData: LiveData<Resource<DigitalAssetsResponse>> = _digitalAssetsLiveData

    /**
     * A SingleLiveEvent rather than a resource holder, so how values are delivered follows that
     * class's rules, although it carries the same response type as _digitalAssetsLiveData.
     */
    internal val _digitalAssetsNoneLiveData = SingleLiveEvent<Resource<DigitalAssetsResponse>>()
    private val digitalAssetsNoneLiveData: LiveData<Resource<DigitalAssetsResponse>> = _digitalAssetsNoneLiveData

    internal val _nFTCollectionDetailLiveData = MutableResourceLiveData<NFTCollectionDetailResponse>()
    private val nFTCollectionDetailLiveData: LiveData<Resource<NFTCollectionDetailResponse>> = _nFTCollectionDetailLiveData

    internal val _nFTDetailLiveData = MutableResourceLiveData<NFTDetailResponse>()
    private val nFTDetailLiveData: LiveData<Resource<NFTDetailResponse>> = _nFTDetailLiveData


    internal val _digitalAssetsEnableStatusLiveData =
        MutableResourceLiveData<DigitalAssetsEnableStatusResponse>()
    private val digitalAssetsEnableStatusLiveData: LiveData<Resource<DigitalAssetsEnableStatusResponse>> = _digitalAssetsEnableStatusLiveData

    internal val _createDigitalAssetsResponseLiveData =
        ResourceLiveData<CreateDigitalAssetsResponse>()
    private val createDigitalAssetsResponseLiveData: LiveData<Resource<CreateDigitalAssetsResponse>> = _createDigitalAssetsResponseLiveData

    internal val _privacyPolicyDigitalAssetLiveData =
        ResourceLiveData<PrivacyPolicyDigitalAssetResponse>()
    private val privacyPolicyDigitalAssetLiveData: LiveData<Resource<PrivacyPolicyDigitalAssetResponse>> = _privacyPolicyDigitalAssetLiveData

    internal val _termsOfServiceDigitalAssetLiveData =
        ResourceLiveData<TermsOfServiceDigitalAssetResponse>()
    private val termsOfServiceDigitalAssetLiveData: LiveData<Resource<TermsOfServiceDigitalAssetResponse>> = _termsOfServiceDigitalAssetLiveData

    internal val _fAQsDigitalAssetLiveData =
        ResourceLiveData<FAQsDigitalAssetResponse>()
    private val fAQsDigitalAssetLiveData: LiveData<Resource<FAQsDigitalAssetResponse>> = _fAQsDigitalAssetLiveData

    internal val _digitalAssetsValidateSendNFTLiveData = ResourceLiveData<NFTValidateSendResponse>()
    private val digitalAssetsValidateSendNFTLiveData: LiveData<Resource<NFTValidateSendResponse>> = _digitalAssetsValidateSendNFTLiveData

    /**
     * Holds the bare validation response, not wrapped in Resource, so observers of this view get
     * only the response object and no loading or error state.
     */
    internal val _digitalAssetsValidateFailSendNFTLiveData =
        SingleLiveEvent<NFTValidateSendResponse>()
    private val digitalAssetsValidateFailSendNFTLiveData: LiveData<NFTValidateSendResponse> = _digitalAssetsValidateFailSendNFTLiveData

    internal val _digitalAssetsSendNFTLiveData = ResourceLiveData<NFTSendResponse>()
    private val digitalAssetsSendNFTLiveData: LiveData<Resource<NFTSendResponse>> = _digitalAssetsSendNFTLiveData

    internal val _nFTDropCollectionLiveData = MutableResourceLiveData<NFTDropCollectionResponse>()
    private val nFTDropCollectionLiveData: LiveData<Resource<NFTDropCollectionResponse>> = _nFTDropCollectionLiveData

    internal val _nFTDropDetailsLiveData = MutableResourceLiveData<NFTDropDetailsResponse>()
    private val nFTDropDetailsLiveData: LiveData<Resource<NFTDropDetailsResponse>> = _nFTDropDetailsLiveData
    /**
     * A plain MutableLiveData created with no initial value, so its value is null until something
     * sets true or false.
     */
    internal val _noDataNFTCollection = MutableLiveData<Boolean>()
    private val noDataNFTCollection: LiveData<Boolean> = _noDataNFTCollection


    internal val _digitalAssetsNotificationSettingLiveData =
        ResourceLiveData<WalletNotificationSettingResponse>()
    private val digitalAssetsNotificationSettingLiveData: LiveData<Resource<WalletNotificationSettingResponse>> = _digitalAssetsNotificationSettingLiveData

    internal val _digitalAssetNotificationLiveData =
        MutableResourceLiveData<DigitalAssetNotificationResponse>()
    private val digitalAssetNotificationLiveData: LiveData<Resource<DigitalAssetNotificationResponse>> = _digitalAssetNotificationLiveData

    internal val _digitalAssetNotificationDetailLiveData =
        MutableResourceLiveData<DigitalAssetNotificationDetailResponse>()
    private val digitalAssetNotificationDetailLiveData: LiveData<Resource<DigitalAssetNotificationDetailResponse>> = _digitalAssetNotificationDetailLiveData

    internal val _digitalAssetCountReadNotification =
        MutableResourceLiveData<DigitalAssetCountReadNotificationResponse>()
    private val digitalAssetCountReadNotification: LiveData<Resource<DigitalAssetCountReadNotificationResponse>> = _digitalAssetCountReadNotification

    internal val _preserveNFTDrop =
        ResourceLiveData<PreserveNFTDropResponse>()
    private val preserveNFTDrop: LiveData<Resource<PreserveNFTDropResponse>> = _preserveNFTDrop

    internal val _claimNFTDrop =
        ResourceLiveData<ClaimNFTDropResponse>()
    private val claimNFTDrop: LiveData<Resource<ClaimNFTDropResponse>> = _claimNFTDrop

    /**
     * Starts at false so an observer attached before any request sees a not-loading state. In this
     * class only getTimeServerDigitalAsset writes it, through its onLoading lambda.
     */
    internal val _isLoadingLiveData = MutableLiveData(false)
    /**
     * Exposed as a public property, unlike the other views, which go through getter functions.
     */
    val isLoadingLiveData: LiveData<Boolean> = _isLoadingLiveData



    /**
     * Has no getter; the response is used only through the doOnSuccess handler in
     * getTimeServerDigitalAsset, which starts the local clock.
     */
    internal val _serverTimLiveData = MutableResourceLiveData<ServerTimeDigitalAssetResponse>()

    /**
     * Handle to the running ticker. It is replaced on each counterDateTimeServer call and never
     * reset to null, so after cancellation it still points at the finished job, and cancelling it
     * again does nothing.
     */
    private var jobCounterDateTimeServer: Job? = null
    /**
     * This scope is separate from viewModelScope; the ticker is stopped by cancelCounterDateTimeServer,
     * which onCleared also calls. The SupervisorJob keeps one failed child from
     * cancelling the whole scope.
     */
    private val counterDateTimeServerCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Null until counterDateTimeServer first emits, so collectors can tell that no server time has
     * arrived yet. After that it holds the millisecond value the ticker last emitted.
     */
    internal val _counterCurrentDateTimeServerStateFlow = MutableStateFlow<Long?>(null)
    val counterCurrentDateTimeServerStateFlow: StateFlow<Long?> = _counterCurrentDateTimeServerStateFlow


    /**Public*/
    fun getDigitalAssetsLiveData(): LiveData<Resource<DigitalAssetsResponse>> = digitalAssetsLiveData

    fun getDigitalAssetsNoneLiveData(): LiveData<Resource<DigitalAssetsResponse>> =
        digitalAssetsNoneLiveData

    fun getNFTCollectionDetailLiveData(): LiveData<Resource<NFTCollectionDetailResponse>> =
        nFTCollectionDetailLiveData

    fun getNFTDetailLiveData(): LiveData<Resource<NFTDetailResponse>> = nFTDetailLiveData

    fun getDigitalAssetsEnableStatusLiveData(): LiveData<Resource<DigitalAssetsEnableStatusResponse>> =
        digitalAssetsEnableStatusLiveData

    fun getCreateDigitalAssetsResponseLiveData(): LiveData<Resource<CreateDigitalAssetsResponse>> =
        createDigitalAssetsResponseLiveData

    fun getPrivacyPolicyDigitalAssetLiveData(): LiveData<Resource<PrivacyPolicyDigitalAssetResponse>> =
        privacyPolicyDigitalAssetLiveData

    fun getTermsOfServiceDigitalAssetLiveData(): LiveData<Resource<TermsOfServiceDigitalAssetResponse>> =
        termsOfServiceDigitalAssetLiveData

    fun getFAQsDigitalAssetLiveData(): LiveData<Resource<FAQsDigitalAssetResponse>> =
        fAQsDigitalAssetLiveData

    fun getDigitalAssetsValidateSendNFTLiveData(): LiveData<Resource<NFTValidateSendResponse>> =
        digitalAssetsValidateSendNFTLiveData

    fun getDigitalAssetsValidateFailSendNFTLiveData(): LiveData<NFTValidateSendResponse> =
        digitalAssetsValidateFailSendNFTLiveData

    fun getDigitalAssetsSendNFTLiveData(): LiveData<Resource<NFTSendResponse>> =
        digitalAssetsSendNFTLiveData

    fun getNFTDropCollectionLiveData(): LiveData<Resource<NFTDropCollectionResponse>> =
        nFTDropCollectionLiveData

    fun getNFTDropDetailsLiveData(): LiveData<Resource<NFTDropDetailsResponse>> =
        nFTDropDetailsLiveData

    fun getNoDataNFTCollection(): LiveData<Boolean> =
        noDataNFTCollection

    fun getDigitalAssetsNotificationSettingLiveData(): LiveData<Resource<WalletNotificationSettingResponse>> =
        digitalAssetsNotificationSettingLiveData

    fun getDigitalAssetNotificationLiveData(): LiveData<Resource<DigitalAssetNotificationResponse>> =
        digitalAssetNotificationLiveData

    fun getDigitalAssetNotificationDetailLiveData(): LiveData<Resource<DigitalAssetNotificationDetailResponse>> =
        digitalAssetNotificationDetailLiveData

    fun getDigitalAssetCountReadNotification(): LiveData<Resource<DigitalAssetCountReadNotificationResponse>> =
        digitalAssetCountReadNotification

    fun getPreserveNFTDrop(): LiveData<Resource<PreserveNFTDropResponse>> =
        preserveNFTDrop

    fun getClaimNFTDrop(): LiveData<Resource<ClaimNFTDropResponse>> =
        claimNFTDrop

    /**
     * Runs in viewModelScope, so the loader is cancelled along with the view model. type goes to
     * the loader unchanged, and onLoading defaults to a no-op so callers without a progress
     * display can leave it out.
     */
    fun getDigitalAssetWalletDetail(type: Int, onLoading: ((Boolean) -> Unit) = {}) {
        viewModelScope.launch {
            GetDigitalAssetWalletDetailLoader(type, this@DigitalAssetWalletViewModel, onLoading).run()
        }
    }

    /**
     * If the view model is cleared during the wait, cancelling viewModelScope ends the delay and
     * no refresh is sent. This method never calls the create endpoint; getCreateDigitalAssetWallet
     * does.
     */
    fun createDigitalAssetWallet() {
        viewModelScope.launch {
            delay(5000)
            getDigitalAssetWalletDetail(DigitalAssetsInfoModel.Type.DIGITAL_ASSETS_NONE.value)
        }
    }

    fun getDigitalAssetWalletDetailNone(type: Int) {
        viewModelScope.launch {
            GetDigitalAssetWalletDetailNoneLoader(type, this@DigitalAssetWalletViewModel).run()
        }
    }

    /**
     * The next four methods share this shape: the service returns a flow, and collectToResource
     * feeds its results into the matching holder. Each call launches its own collection, and
     * nothing here stops an earlier collection that is still running.
     */
    fun getDigitalAssetWalletEnableStatus() {
        viewModelScope.launch {
            val flow =
                BuildClientPhase1.getWalletDigitalAssetsService().getDigitalAssetWalletEnableStatus()
            flow.collectToResource(_digitalAssetsEnableStatusLiveData)
        }
    }

    fun getCreateDigitalAssetWallet() {
        viewModelScope.launch {
            val flow =
                BuildClientPhase1.getWalletDigitalAssetsService().getCreateDigitalAssetWallet()
            flow.collectToResource(_createDigitalAssetsResponseLiveData)
        }
    }

    fun getPrivacyPolicyDigitalAssetWallet() {
        viewModelScope.launch {
            val flow =
                BuildClientPhase1.getWalletDigitalAssetsService().getPrivacyPolicyDigitalAssetWallet()
            flow.collectToResource(_privacyPolicyDigitalAssetLiveData)
        }
    }

    fun getTermsOfServiceDigitalAssetWallet() {
        viewModelScope.launch {
            val flow =
                BuildClientPhase1.getWalletDigitalAssetsService().getTermsOfServiceDigitalAssetWallet()
            flow.collectToResource(_termsOfServiceDigitalAssetLiveData)
        }
    }

    fun getFAQsDigitalAssetWallet() {
        viewModelScope.launch {
            val flow =
                BuildClientPhase1.getWalletDigitalAssetsService().getFAQsDigitalAssetWallet()
            flow.collectToResource(_fAQsDigitalAssetLiveData)
        }
    }

    /**
     * Null ids become empty strings through orEmpty before the helper runs, so the helper always
     * receives non-null values. onLoading is passed on unchanged.
     */
    fun getDigitalAssetNFTCollectionDetails(assetId: String?, contractAddress: String?, onLoading: ((Boolean) -> Unit) = {}) {
        viewModelScope.launch {
            getDigitalAssetNFTCollectionDetailsCoroutine(
                assetId.orEmpty(),
                contractAddress.orEmpty(),
                onLoading
            )
        }
    }

    fun getDigitalAssetNFTDetails(
        assetId: String?,
        contractAddress: String?,
        tokenId: String?, onLoading: ((Boolean) -> Unit) = {}
    ) {
        viewModelScope.launch {
            loadNftDetails(
                assetId.orEmpty(),
                contractAddress.orEmpty(),
                tokenId.orEmpty(),
                onLoading
            )
        }
    }

    /**
     * Unlike postDigitalAssetSendNFT, these nullable arguments reach postSendNftValidation as they
     * are, with no orEmpty step, so null handling is left to that helper. They are passed by
     * position, so reordering parameters here or in the helper would quietly swap the same-typed
     * strings.
     */
    fun postDigitalAssetValidateSendNFT(
        addressType: Int?,
        assetId: String?,
        contractAddress: String?,
        country: String = "",
        destinationAddress: String?,
        encryptedPin: String?,
        tokenId: String?,
        tokenType: String?,
        typeSendNFT: Int?,
    ) {
        viewModelScope.launch {
            postSendNftValidation(

                addressType,
                assetId,
                contractAddress,
                country,
                destinationAddress,
                encryptedPin,
                tokenId,
                tokenType,
                typeSendNFT
            )
        }
    }

    /**
     * authToken is the only non-null string. The other strings become empty strings through
     * orEmpty, while addressType and typeSendNFT stay nullable. SendNFTLoader takes its arguments
     * by position with several String neighbours, so their order must match its constructor
     * exactly.
     */
    fun postDigitalAssetSendNFT(
        addressType: Int?,
        assetId: String?,
        authToken: String,
        contractAddress: String?,
        country: String = "",
        destinationAddress: String?,
        tokenId: String?,
        tokenType: String?,
        typeSendNFT: Int?,
        ) {
        viewModelScope.launch {
            SendNFTLoader(

                addressType,
                assetId.orEmpty(),
                authToken,
                contractAddress.orEmpty(),
                country,
                destinationAddress.orEmpty(),
                tokenId.orEmpty(),
                tokenType.orEmpty(),
                typeSendNFT,
                this@DigitalAssetWalletViewModel
            ).run()
        }
    }

    /**
     * The only flow method here that forwards a caller-supplied onLoading to collectToResource, so
     * the caller's callback follows the loading state of this request.
     */
    fun getDigitalAssetNFTDropCollections(onLoading: ((Boolean) -> Unit) = {}) {
        viewModelScope.launch {
            val flow =
                BuildClientPhase1.getWalletDigitalAssetsService().getDigitalAssetNFTDropCollections()
            flow.collectToResource(_nFTDropCollectionLiveData, onLoading = onLoading)
        }
    }

    /**
     * Inside launch, this is the new coroutine's CoroutineScope, not the view model. Anything
     * fetchDataNFTCollectionCoroutine starts in that scope is therefore a child of this launch and
     * is cancelled with viewModelScope.
     */
    fun fetchDataNFTCollection(onLoading: ((Boolean) -> Unit) = {}) {
        viewModelScope.launch {
            fetchDataNFTCollectionCoroutine(this, onLoading)
        }
    }

    fun getDigitalAssetNFTDropDetails(
        nftDropId: String?
    ) {
        viewModelScope.launch {
            loadNftDropDetails(
                nftDropId.orEmpty()
            )
        }
    }

    /**
     * A null token becomes an empty string before the request.
     */
    fun getDigitalAssetNotificationSetting(notificationToken: String?) {
        viewModelScope.launch {
            loadNotificationSetting(
                notificationToken.orEmpty()
            )
        }
    }

    /**
     * settingKey and settingValue go to the loader unchanged; only the token is turned into an
     * empty string through orEmpty.
     */
    fun postDigitalAssetNotificationUpdateSetting(
        notificationToken: String?,
        settingKey: String,
        settingValue: Boolean
    ) {
        viewModelScope.launch {
            PostNotificationUpdateSettingLoader(
                notificationToken.orEmpty(), settingKey, settingValue, this@DigitalAssetWalletViewModel
            ).run()
        }
    }

    /**
     * The defaults ask for page 1 with 20 items. page and pageSize are passed through without
     * range checks, so zero or negative values reach the helper as given.
     */
    fun getDigitalAssetNotification(page: Int = 1, pageSize: Int = 20, onLoading: ((Boolean) -> Unit) = {}) {
        viewModelScope.launch {
            loadNotifications(
                page, pageSize, onLoading
            )
        }
    }

    /**
     * Takes no arguments and no loading callback, and collects straight into
     * _digitalAssetCountReadNotification.
     */
    fun getDigitalAssetCountReadNotification_2() {
        viewModelScope.launch {
            val flow =
                BuildClientPhase1.getWalletDigitalAssetsService().getDigitalAssetCountReadNotification()
            flow.collectToResource(_digitalAssetCountReadNotification)
        }
    }

    /**
     * notiID is non-null here, so unlike the other detail calls there is no orEmpty step.
     */
    fun getDigitalAssetNotificationDetails(
        notiID: String
    ) {
        viewModelScope.launch {
            loadNotificationDetails(
                notiID
            )
        }
    }

    /**
     * Both arguments are non-null and go to the loader in this order, together with the view
     * model.
     */
    fun postDigitalAssetPreserveNFTDrop(
        contractAddress: String,
        nftDropId: String,
    ) {
        viewModelScope.launch {
            PreserveNFTDropLoader(
                contractAddress, nftDropId, this@DigitalAssetWalletViewModel
            ).run()
        }
    }

    fun claimDigitalAssetNFTDrop(
        contractAddress: String,
        nftDropId: String,
    ) {
        viewModelScope.launch {
            claimDigitalAssetNFTDropCoroutine(
                contractAddress, nftDropId
            )
        }
    }

    /**
     * Loading state goes to _isLoadingLiveData instead of a caller callback. Setting value
     * directly relies on onLoading being called on the main thread, which is viewModelScope's
     * default dispatcher. The success handler receives this view model.
     */
    fun getTimeServerDigitalAsset() {
        viewModelScope.launch {
            val flow =
                BuildClientPhase1.getWalletDigitalAssetsService().getTimeServerDigitalAsset()
            flow.collectToResource(
                _serverTimLiveData,
                onLoading = { _isLoadingLiveData.value = it },
                // Starts the local clock from the server time
                doOnSuccess = ServerTimeResponseHandler(this@DigitalAssetWalletViewModel),
            )
        }
    }

    /**
     * Calling this again replaces the ticker rather than adding a second one, because the old job
     * is cancelled before the new one is stored.
     */
    fun counterDateTimeServer(timeServerMillis: Long) {
        // Cancel the previous job if it exists
        cancelCounterDateTimeServer()

        jobCounterDateTimeServer = counterDateTimeServerCoroutineScope.launch {
            // Example: starting at 1000000, it emits 1000000 at once, then 1001000, then 1002000,
            // one step per loop.
            var dateTimeServer = timeServerMillis
            // Loops until the job is cancelled. delay is the suspension point where cancellation
            // ends the loop.
            while (true) {
                // Emitting from Dispatchers.IO is allowed because a StateFlow can be updated from
                // any thread; collectors receive values in their own context.
                _counterCurrentDateTimeServerStateFlow.emit(dateTimeServer)
                // The value grows by a fixed 1000 per loop, not by measured elapsed time, so each
                // emission equals the start value plus 1000 times the number of completed loops.
                dateTimeServer += 1000L
                delay(1000L)
            }
        }
    }

    /**
     * Only the job is cancelled; the scope itself stays usable, so counterDateTimeServer can start
     * a new ticker afterwards.
     */
    fun cancelCounterDateTimeServer() {
        // Cancel the previous job if it exists
        jobCounterDateTimeServer?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        // The framework cancels viewModelScope, but not counterDateTimeServerCoroutineScope.
        // Without this call, the ticker would keep emitting after the view model is gone.
        cancelCounterDateTimeServer()
    }
}
