/*
 * Declares the Retrofit endpoints for the digital asset wallet. Each method maps to one relative
 * path and returns a Flow of the parsed response, so a request only runs when the caller collects
 * that Flow. Every method also carries language and osVersion, which default to
 * LocaleUtils.LANGUAGE and OS_VERSION_PHASE1. Kotlin evaluates those defaults on the caller side
 * at each call, so Retrofit always receives concrete values. Query and header arguments passed as
 * null are dropped from the request by Retrofit rather than sent empty.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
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
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface WalletDigitalAssetsService {

    @GET("digitalasset/enablestatus")
    fun getDigitalAssetWalletEnableStatus(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<DigitalAssetsEnableStatusResponse>

    /**
     * type has no default, so every caller must choose it explicitly, unlike the locale and OS
     * version pair.
     */
    @GET("digitalasset/wallet/details/v2")
    fun getDigitalAssetWalletDetail(
        @Query("type") type: Int,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<DigitalAssetsResponse>

    @GET("digitalasset/wallet/help")
    fun getFAQsDigitalAssetWallet(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<FAQsDigitalAssetResponse>

    @GET("digitalasset/wallet/termsofservice")
    fun getTermsOfServiceDigitalAssetWallet(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<TermsOfServiceDigitalAssetResponse>

    @GET("digitalasset/wallet/privacypolicy")
    fun getPrivacyPolicyDigitalAssetWallet(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<PrivacyPolicyDigitalAssetResponse>

    /**
     * Declared as POST but has no body or form fields; the only data sent are the two query
     * values.
     */
    @POST("digitalasset/wallet/create")
    fun getCreateDigitalAssetWallet(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<CreateDigitalAssetsResponse>

    /**
     * assetId and contractAddress are both optional, and whichever is null is left out of the URL,
     * so the server sees only the identifiers the caller supplies.
     */
    @GET("digitalasset/nft/collection/details")
    fun getDigitalAssetNFTCollectionDetails(
        @Query("assetId") assetId: String? = null,
        @Query("contractAddress") contractAddress: String? = null,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<NFTCollectionDetailResponse>

    /**
     * Works like the collection lookup with tokenId added; for example, passing only
     * contractAddress and tokenId yields a query of contractAddress, tokenId, language and
     * osVersion, with no assetId key.
     */
    @GET("digitalasset/nft/details")
    fun getDigitalAssetNFTDetails(
        @Query("assetId") assetId: String? = null,
        @Query("contractAddress") contractAddress: String? = null,
        @Query("tokenId") tokenId: String? = null,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<NFTDetailResponse>

    /**
     * Takes the same query parameters as postDigitalAssetValidateSendNFT but authenticates with an
     * authToken header instead of an encrypted PIN. authToken is non-null, so that header is
     * always present. The Kotlin parameter typeSendNFT is sent under the query key type.
     */
    @POST("digitalasset/nft/trade/send")
    fun postDigitalAssetSendNFT(
        @Query("addressType") addressType: Int? = null,
        @Query("assetId") assetId: String? = null,
        @Header("authToken") authToken: String,
        @Query("contractAddress") contractAddress: String? = null,
        @Query("country") country: String? = "",
        @Query("destinationAddress") destinationAddress: String? = null,
        @Query("tokenId") tokenId: String? = null,
        @Query("tokenType") tokenType: String? = null,
        @Query("type") typeSendNFT: Int? = null,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<NFTSendResponse>

    /**
     * encryptedPIN travels as a header rather than a query value, so it stays out of the URL. It
     * is required, while every identifier may be null and is then omitted.
     */
    @POST("digitalasset/nft/trade/validate/send")
    fun postDigitalAssetValidateSendNFT(
        @Query("addressType") addressType: Int? = null,
        @Query("assetId") assetId: String? = null,
        @Query("contractAddress") contractAddress: String? = null,
        @Query("country") country: String? = "",
        @Query("destinationAddress") destinationAddress: String? = null,
        @Header("encryptedPIN") encryptedPin: String,
        @Query("tokenId") tokenId: String? = null,
        @Query("tokenType") tokenType: String? = null,
        @Query("type") typeSendNFT: Int? = null,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<NFTValidateSendResponse>


    /**
     * Paged request that starts at FIRST_PAGE with PAGE_SIZE items. To fetch the next page, pass
     * page + 1 with the same pageSize.
     */
    @GET("digitalasset/nft/drops/list/v2")
    fun getDigitalAssetNFTDropCollections(
        @Query("page") page: Int = FIRST_PAGE,
        @Query("pageSize") pageSize: Int = PAGE_SIZE,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<NFTDropCollectionResponse>

    /**
     * nftDropId defaults to null, and in that case the request is sent without the key.
     */
    @GET("digitalasset/nft/drops/details/v2")
    fun getDigitalAssetNFTDropDetails(
        @Query("nftDropId") nftDropId: String? = null,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<NFTDropDetailsResponse>

    /**
     * Form-encoded, so all four values, including language and osVersion, go in the POST body as
     * fields rather than in the URL. contractAddress and nftDropId have no defaults and must
     * always be given.
     */
    @FormUrlEncoded
    @POST("digitalasset/nft/trade/drops/preserve")
    fun postDigitalAssetPreserveNFTDrop(
        @Field("contractAddress") contractAddress: String,
        @Field("nftDropId") nftDropId: String,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<PreserveNFTDropResponse>

    /**
     * Same body shape as postDigitalAssetPreserveNFTDrop; only the path and the response type
     * differ.
     */
    @FormUrlEncoded
    @POST("digitalasset/nft/trade/drops/claim")
    fun claimDigitalAssetNFTDrop(
        @Field("contractAddress") contractAddress: String,
        @Field("nftDropId") nftDropId: String,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<ClaimNFTDropResponse>

    //Notification
    @GET("digitalasset/alert/count")
    fun getDigitalAssetCountReadNotification(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<DigitalAssetCountReadNotificationResponse>

    /**
     * id is required; the Kotlin parameter notiId maps to the query key id.
     */
    @GET("digitalasset/alert/notification/detail")
    fun getDigitalAssetNotificationDetails(
        @Query("id") notiId: String,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<DigitalAssetNotificationDetailResponse>

    /**
     * Uses the same paging defaults as the drop list: page 1 with 20 items.
     */
    @GET("digitalasset/alert/notification/list")
    fun getDigitalAssetNotification(
        @Query("page") page: Int = FIRST_PAGE,
        @Query("pageSize") pageSize: Int = PAGE_SIZE,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<DigitalAssetNotificationResponse>

    /**
     * Sits under the global path rather than digitalasset, but still sends the same locale and OS
     * version pair.
     */
    @GET("global/settings/serverTime")
    fun getTimeServerDigitalAsset(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<ServerTimeDigitalAssetResponse>

    /**
     * notificationToken is sent as a header here, and Retrofit leaves the header off when it is
     * null.
     */
    @GET("digitalasset/alert/settings")
    fun getDigitalAssetNotificationSetting(
        @Header("notificationToken") notificationToken: String? = null,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<WalletNotificationSettingResponse>

    /**
     * Unlike the settings read above, this call puts notificationToken in the query string.
     * settingValue is required and is serialized as true or false, while a null settingKey is left
     * out. The call returns the base response model with no specific payload.
     */
    @POST("digitalasset/alert/settings/update")
    fun postDigitalAssetNotificationUpdateSetting(
        @Query("notificationToken") notificationToken: String? = null,
        @Query("settingKey") settingKey: String? = null,
        @Query("settingValue") settingValue: Boolean,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<BaseResponseModel>
}
