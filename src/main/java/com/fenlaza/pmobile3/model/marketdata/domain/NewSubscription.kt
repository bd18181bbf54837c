/*
 * Models one market-data subscription product: its price, points, status, service options,
 * per-option subscription info and the current selection state. The status drives a localized
 * label, a color resource, and whether the subscribe action or the service-option spinner applies.
 * The object crosses Android component boundaries as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must write and read the fields in exactly the same order, and each
 * nullable field is preceded by a 0/1 presence flag.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

import android.os.Parcel
import android.os.Parcelable
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AccountTypeLevel
import com.fenlaza.pmobile3.extensions.getAppString

/**
 * createFromParcel passes values positionally, so reordering these constructor parameters also
 * requires reordering both the write and the read sequences.
 */
data class NewSubscription(
    var name: String? = null,
    var writeUpPg: String? = null,
    var productId: Int? = null,
    var approvalType: Int? = null,
    var retailPrice: Float? = null,
    var ptsFull: Int? = null,
    var showCash: Boolean? = false,
    var showPts: Boolean? = false,
    var status: NewSubscribeMarketDataStatus = NewSubscribeMarketDataStatus.UNKNOWN,
    var serviceOption: ServiceOption = ServiceOption.UN_KNOW,
    var productTypeName: String? = null,
    var subscriptionInfoMap: Map<ServiceOption, SubscriptionInfo>? = null,
    var isProfessional: Boolean? = null,
    var paymentMethod: PaymentMethod? = null,
    var serviceOptionSelected: ServiceOption = ServiceOption.ANNUALLY,
    var isSelected: Boolean = false,
    var isRenewing: Boolean = false,
    var withdrawalCodeSelected: String? = null,
    var serviceOptionList: List<ServiceOption>? = null,
    var isServiceOptionChanged: Boolean? = false,
    var productType: String? = null,
    var agreementName: String? = null,
    var accountTypeLevel: AccountTypeLevel? = null,
    var linkSteps: String? = null,
    var canSelectCash: Boolean = false,
    var sectionTitle: String? = null,
    var isRenewalBeforeExpiry: Boolean = false
) : SubscriptionMarket(), Parcelable {
    /**
     * A null list counts as size 0, so the spinner needs at least two options. For example, a list
     * holding only ANNUALLY gives false even when canSub is true.
     */
    fun canShowServiceOptionSpinner() = canSub() && (serviceOptionList?.size ?: 0) > 1

    /**
     * Professional NON-LEDGER accounts can't subscribe.
     * Otherwise subscribing is possible unless the status is pending or subscribed,
     * except for a subscribed one that is renewed before expiry.
     */
    private fun canSub(): Boolean =
            if (accountTypeLevel == AccountTypeLevel.NON_LEDGER && isProfessional == true) false
            else {
                // Traced cases: with SUBSCRIBED and isRenewalBeforeExpiry true, subscribing is
                // allowed. With SUBSCRIBED alone or PENDING_APPROVAL it is not. EXPIRED and
                // UNKNOWN both fall through to true.
                val isSub = status == NewSubscribeMarketDataStatus.SUBSCRIBED
                if (isSub && isRenewalBeforeExpiry) true
                else {
                    val isPending = status == NewSubscribeMarketDataStatus.PENDING_APPROVAL
                    !isPending && !isSub
                }
            }

    /**
     * UNKNOWN maps to an empty string rather than a label. The when has no else branch, so adding
     * a status constant fails to compile until it is handled here and in getStatusColor.
     */
    val statusValue: String
        get() {
            return when (status) {
                NewSubscribeMarketDataStatus.SUBSCRIBED -> getAppString(R.string.subscribedLabel)
                NewSubscribeMarketDataStatus.EXPIRED -> getAppString(R.string.expiredLabel)
                NewSubscribeMarketDataStatus.PENDING_APPROVAL -> getAppString(R.string.pendingApproveLabel)
                NewSubscribeMarketDataStatus.UNKNOWN -> ""
            }
        }

    /**
     * Without this rename, the property getter and the explicit getStatusColor() would compile to
     * the same JVM method signature and clash.
     */
    @get:JvmName("statusColorProperty")
    val statusColor: Int
        get() = getStatusColor()

    /**
     * Returns a color resource id, not a resolved color value, so callers must still resolve it
     * against a Context.
     */
    fun getStatusColor(): Int =
            when (status) {
                NewSubscribeMarketDataStatus.SUBSCRIBED -> R.color.green00D796
                NewSubscribeMarketDataStatus.PENDING_APPROVAL -> R.color.yellowF78E1E
                NewSubscribeMarketDataStatus.EXPIRED -> R.color.color_FF1313
                NewSubscribeMarketDataStatus.UNKNOWN -> R.color.colorPrimary
            }

    /**
     * Compares the inherited market value with the HK and SG MarketName values.
     */
    fun isHKorSG() = market == MarketName.HK.value || market == MarketName.SG.value

    /**
     * hasSubscribeAction below accepts the same two statuses plus SUBSCRIBED, so UNKNOWN is the
     * only status it rejects.
     */
    fun isPendingOrExpired() =
            status == NewSubscribeMarketDataStatus.EXPIRED || status == NewSubscribeMarketDataStatus.PENDING_APPROVAL

    /**
     * check if the selected subscription is able to have the subscription action
     */
    fun hasSubscribeAction() =
            status == NewSubscribeMarketDataStatus.EXPIRED
                    || status == NewSubscribeMarketDataStatus.PENDING_APPROVAL
                    || status == NewSubscribeMarketDataStatus.SUBSCRIBED

    /**
     * Nullable numbers, Booleans, enums and collections get a leading presence int: 0 means null
     * and 1 means a value follows. Booleans are written as 1 or 0, and enums are written by
     * constant name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(writeUpPg)
        // For example, productId 42 writes the ints 1 then 42, while a null productId writes only
        // 0. The reader consumes the flag first and reads a second int only when the flag is
        // non-zero.
        if (productId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(productId!!)
        }
        if (approvalType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(approvalType!!)
        }
        if (retailPrice == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(retailPrice!!)
        }
        if (ptsFull == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(ptsFull!!)
        }
        if (showCash == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (showCash!!) 1 else 0)
        }
        if (showPts == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (showPts!!) 1 else 0)
        }
        // Non-null enums have no flag. The reader rebuilds them with valueOf, which throws
        // IllegalArgumentException if the name does not match a constant.
        parcel.writeString(status.name)
        parcel.writeString(serviceOption.name)
        parcel.writeString(productTypeName)
        if (subscriptionInfoMap == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The map is written as a count followed by, for each entry, the key name and the
            // SubscriptionInfo's own parcel data, in the map's iteration order.
            parcel.writeInt(subscriptionInfoMap!!.size)
            for (entry in subscriptionInfoMap!!.entries) {
                parcel.writeString(entry.key.name)
                entry.value.writeToParcel(parcel, flags)
            }
        }
        if (isProfessional == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isProfessional!!) 1 else 0)
        }
        if (paymentMethod == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(paymentMethod!!.name)
        }
        parcel.writeString(serviceOptionSelected.name)
        // Non-null Booleans are written as a bare 1 or 0 with no presence flag.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isRenewing) 1 else 0)
        parcel.writeString(withdrawalCodeSelected)
        if (serviceOptionList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(serviceOptionList!!.size)
            for (option in serviceOptionList!!)
                parcel.writeString(option.name)
        }
        if (isServiceOptionChanged == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isServiceOptionChanged!!) 1 else 0)
        }
        parcel.writeString(productType)
        parcel.writeString(agreementName)
        if (accountTypeLevel == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(accountTypeLevel!!.name)
        }
        parcel.writeString(linkSteps)
        parcel.writeInt(if (canSelectCash) 1 else 0)
        parcel.writeString(sectionTitle)
        parcel.writeInt(if (isRenewalBeforeExpiry) 1 else 0)
    }

    /**
     * 0 declares that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<NewSubscription> {
        override fun createFromParcel(parcel: Parcel): NewSubscription {
            // Each argument consumes the parcel in turn. Nullable ones read the flag first, so the
            // read order must match writeToParcel exactly or every later field is misread.
            return NewSubscription(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                NewSubscribeMarketDataStatus.valueOf(parcel.readString()!!),
                ServiceOption.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the entries in the order they were written. Each value
                    // is read by SubscriptionInfo.CREATOR right after its key, as writeToParcel
                    // interleaved them.
                    LinkedHashMap<ServiceOption, SubscriptionInfo>(size).apply {
                        repeat(size) {
                            val key = ServiceOption.valueOf(parcel.readString()!!)
                            val value = SubscriptionInfo.CREATOR.createFromParcel(parcel)
                            put(key, value)
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else PaymentMethod.valueOf(parcel.readString()!!),
                ServiceOption.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The list is rebuilt as an ArrayList of the written names, converted back to
                    // ServiceOption with valueOf.
                    val size = parcel.readInt()
                    ArrayList<ServiceOption>(size).apply {
                        repeat(size) {
                            this.add(ServiceOption.valueOf(parcel.readString()!!))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AccountTypeLevel.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the framework then
         * populates.
         */
        override fun newArray(size: Int): Array<NewSubscription?> = arrayOfNulls(size)
    }
}
