/*
 * Builds the domain response for the subscription list, with one entry per product, where a
 * product is the set of rows that share productGroup and productName.
 * convertToNewSubscriptionResponseDomain walks the rows in order. The first row of each product
 * builds its entry, and isItemExisted skips that product's later rows. For that first row the
 * helpers gather the product's distinct options, fill an EnumMap with price, points and withdrawal
 * code per option, and choose a default option. Points, price and withdrawal code are then read
 * back for that chosen option. mapSubscriptionInfo reads the subscriptions property itself, so it
 * always scans the whole response.
 */
package com.fenlaza.pmobile3.model.marketdata.dto

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.constant.AccountTypeLevel
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscribeMarketDataStatus
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscription
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscriptionResponseDomain
import com.fenlaza.pmobile3.model.marketdata.domain.PaymentMethod
import com.fenlaza.pmobile3.model.marketdata.domain.ServiceOption
import com.fenlaza.pmobile3.model.marketdata.domain.SubscriptionInfo
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import java.util.EnumMap

/**
 * Gson fills these fields from the response body; they are nullable, so each mapping step supplies
 * its own fallback.
 */
class GetNewSubscriptionResponseDTO(

        @SerializedName("credit")
        var credit: Int? = null,

        @SerializedName("totalRewardPoint")
        var totalRewardPoint: Int? = null,

        @SerializedName("expiringPoints")
        var expiringPoints: Int? = null,

        @SerializedName("expiryDate")
        var expiryDate: String? = null,

        @SerializedName("tncUrl")
        var tncUrl: String? = null,

        @SerializedName("subscriptions")
        var subscriptions: List<NewSubscriptionDTO>?

) : BaseResponseModel() {

    /**
     * accountTypeLevel is copied unchanged onto every product entry; a null or empty subscriptions
     * list gives an empty subscriptionList while the balance fields still pass through.
     */
    fun convertToNewSubscriptionResponseDomain(accountTypeLevel: AccountTypeLevel?): NewSubscriptionResponseDomain {
        val listInfo = arrayListOf<NewSubscription>()
        subscriptions?.forEach {
            // Comparing with true turns a null flag into false.
            val isProfessional = it.isProfessionalMarket == true

            // Products are keyed by group and name; e.g. rows (G1, A, option 1), (G1, A, option
            // 2), (G1, B, option 1) give two entries, A built from its first row and B from its
            // only row.
            if (!isItemExisted(listInfo, it)) {
                val newSubscription = NewSubscription()
                val currentOptionList = getServiceOptionList(subscriptions, it)

                newSubscription.productGroup = it.productGroup
                newSubscription.productId = it.productId
                newSubscription.name = it.productName.toString()
                newSubscription.writeUpPg = it.writeUpPg
                newSubscription.status = getStatusSubscribe(it.status)
                newSubscription.showCash = it.showCash
                newSubscription.showPts = it.showPts
                newSubscription.isProfessional = isProfessional
                newSubscription.paymentMethod = getPaymentMethod(it)

                // EnumMap keeps its entries in ServiceOption declaration order, whatever the row
                // order.
                val priceMap: MutableMap<ServiceOption, SubscriptionInfo> = EnumMap(ServiceOption::class.java)
                val lastSubscribedOption = mapSubscriptionInfo(priceMap, it)

                // This must run after priceMap is filled and before
                // mapOptionForMultipleChoiceWith6Months, which reads isRenewalBeforeExpiry.
                newSubscription.isRenewalBeforeExpiry = findRenewStatusForGroup(priceMap)

                // If any row of the product offers SEMI_ANNUALLY, the six-month rule picks the
                // default; otherwise the general rule applies, starting from this first row's own
                // option.
                if (currentOptionList.indexOf(ServiceOption.SEMI_ANNUALLY) >= 0)
                    mapOptionForMultipleChoiceWith6Months(newSubscription, lastSubscribedOption)
                else mapDefaultServiceOption(newSubscription, it.serviceOption, lastSubscribedOption, currentOptionList)

                // This has to follow the option choice, because points, price and withdrawal code
                // are all looked up for the chosen option.
                newSubscription.ptsFull = getPoint(priceMap, newSubscription.serviceOption, it.ptsFull)
                newSubscription.retailPrice = getPrice(priceMap, newSubscription.serviceOption, it.retailPrice)
                newSubscription.subscriptionInfoMap = priceMap
                newSubscription.serviceOptionList = currentOptionList
                newSubscription.market = it.market
                // Both option rules set serviceOptionSelected equal to serviceOption, so the code
                // belongs to the chosen default, with this first row's withdrawalCode as the
                // fallback.
                newSubscription.withdrawalCodeSelected = mapSelectedWithdrawalCode(
                        newSubscription.subscriptionInfoMap,
                        newSubscription.serviceOptionSelected,
                        it.withdrawalCode)
                newSubscription.productType = it.productType
                newSubscription.accountTypeLevel = accountTypeLevel
                newSubscription.linkSteps = it.linkSteps
                // showCash itself keeps a null, but canSelectCash treats null as false.
                newSubscription.canSelectCash = it.showCash ?: false
                newSubscription.productTypeName = it.productTypeName
                newSubscription.agreementName = it.agreementName ?: ""

                listInfo.add(newSubscription)
            }
        }

        return NewSubscriptionResponseDomain(
                credit = credit,
                totalRewardPoint = totalRewardPoint,
                expiringPoints = expiringPoints,
                expiryDate = expiryDate,
                tncUrl = tncUrl,
                subscriptionList = listInfo)
    }

    /**
     * mutableSetOf keeps first-seen order, so duplicates collapse in row order; e.g. option values
     * 3, 1, 3 give [3, 1] as options. Rows with a null option or the UN_KNOW value are dropped.
     */
    private fun getServiceOptionList(
            subscriptionList: List<NewSubscriptionDTO>?,
            newSubscriptionDTO: NewSubscriptionDTO)
            : List<ServiceOption> {

        return mutableSetOf<ServiceOption>().apply {
            subscriptionList?.let {
                it.filter { subscriptionInfo -> subscriptionInfo.isSameGroup(newSubscriptionDTO) }
                        .forEach { it1 ->
                            if (it1.serviceOption != null
                                    && it1.serviceOption != ServiceOption.UN_KNOW.value)
                                add(ServiceOption.getValue(it1.serviceOption))
                        }
            }
        }.toList()
    }

    /**
     * Returns 0 for a null or UN_KNOW option; otherwise it returns the map's point for that
     * option, else original, else 0. Because mapSubscriptionInfo stores ptsFull ?: 0, a present
     * entry yields 0 rather than original when its row had no points.
     */
    private fun getPoint(
            pointMap: Map<ServiceOption, SubscriptionInfo>,
            option: ServiceOption?,
            original: Int?)
            : Int {
        return when {
            option == ServiceOption.UN_KNOW || option == null -> 0
            else -> pointMap[option]?.point ?: original ?: 0
        }
    }

    /**
     * Uses the same lookup order as getPoint; e.g. an entry priced 10.0 for the option gives 10.0,
     * while an option with no entry gives original, or 0.0 if that is null.
     */
    private fun getPrice(
            priceMap: Map<ServiceOption, SubscriptionInfo>,
            option: ServiceOption?,
            original: Float?)
            : Float {
        return when {
            option == ServiceOption.UN_KNOW || option == null -> 0.0F
            else -> priceMap[option]?.price ?: original ?: 0.0F
        }
    }

    // A pending or expired subscription with several options defaults to the last subscribed option.
    // Otherwise the option given in the response is used, else the first option of the group.
    // Without any option the default is UN_KNOW.

    private fun mapDefaultServiceOption(
            resultSubs: NewSubscription,
            originalOptionValue: Int?,
            lastSubscribedOption: ServiceOption?,
            optionList: List<ServiceOption>) {

        // The last-subscribed branch needs more than one option, so a pending or expired product
        // with a single option still takes the response's own option value.
        when {

            lastSubscribedOption != null
                    && lastSubscribedOption != ServiceOption.UN_KNOW
                    && resultSubs.isPendingOrExpired()
                    && optionList.size > 1 -> {

                resultSubs.serviceOption = lastSubscribedOption
                resultSubs.serviceOptionSelected = lastSubscribedOption
            }

            else ->  {
                // originalOptionValue comes only from the product's first row, so another row's
                // option can become the default here only through optionList[0].
                val defaultOption = ServiceOption.getValue(originalOptionValue)

                when {

                    defaultOption != ServiceOption.UN_KNOW -> {
                        resultSubs.serviceOption = defaultOption
                        resultSubs.serviceOptionSelected = defaultOption
                    }
                    // optionList[0] is the first option met among the product's rows.
                    optionList.size >= 1 -> {
                        resultSubs.serviceOption = optionList[0]
                        resultSubs.serviceOptionSelected = optionList[0]
                    }
                    else -> {
                        resultSubs.serviceOption = ServiceOption.UN_KNOW
                        resultSubs.serviceOptionSelected = ServiceOption.UN_KNOW
                    }
                }
            }
        }
    }

    /**
     * Called only when the product offers SEMI_ANNUALLY; isRenewalBeforeExpiry must already be set
     * from the per-option map.
     */
    private fun mapOptionForMultipleChoiceWith6Months(
            newSubs: NewSubscription,
            lastSubscribedOption: ServiceOption?){

        // With a subscribe action or a renewal before expiry => default service option is last subscribed
        // Otherwise => default service option is 6 months
        if (lastSubscribedOption != null
                && lastSubscribedOption != ServiceOption.UN_KNOW
                && (newSubs.hasSubscribeAction() || newSubs.isRenewalBeforeExpiry)) {
            // update default option
            newSubs.serviceOption = lastSubscribedOption
            newSubs.serviceOptionSelected = lastSubscribedOption
        } else {
            newSubs.serviceOption = ServiceOption.SEMI_ANNUALLY
            newSubs.serviceOptionSelected = ServiceOption.SEMI_ANNUALLY
        }
    }


    /**
     * Only a definite true/false pair picks a method; both true, both false or any null gives
     * null.
     */
    private fun getPaymentMethod(subs: NewSubscriptionDTO): PaymentMethod? {

        return if (subs.showCash == true && subs.showPts == false) PaymentMethod.CASH
        else if (subs.showPts == true && subs.showCash == false) PaymentMethod.POINT
        else null
    }

    /**
     * Only "A", "E" and "N" are recognised; null and any other string give UNKNOWN.
     */
    private fun getStatusSubscribe(status: String?): NewSubscribeMarketDataStatus {

        return when (status) {
            "A" -> NewSubscribeMarketDataStatus.SUBSCRIBED
            "E" -> NewSubscribeMarketDataStatus.EXPIRED
            "N" -> NewSubscribeMarketDataStatus.PENDING_APPROVAL
            else -> NewSubscribeMarketDataStatus.UNKNOWN
        }
    }

    /**
     * A null receiver compares null against the other row's fields, so it matches only a row whose
     * group and name are both null.
     */
    private fun NewSubscriptionDTO?.isSameGroup(secondSubs: NewSubscriptionDTO): Boolean {

        return this?.productGroup == secondSubs.productGroup
                && this?.productName == secondSubs.productName
    }

    /**
     * The entry's name was stored through toString(), so the match uses productName.toString()
     * rather than the raw value.
     */
    private fun isItemExisted(subscriptionList: List<NewSubscription>, subscriptionItem: NewSubscriptionDTO): Boolean {
        return subscriptionList.firstOrNull {
            it.productGroup == subscriptionItem.productGroup && it.name == subscriptionItem.productName.toString()
        } != null
    }

    /**
     * Unlike getServiceOptionList, this skips no row of the product, so whatever
     * ServiceOption.getValue returns for a null or unknown value also gets an entry. Rows with the
     * same option overwrite each other, so the later row wins. lastSubscribedOption likewise ends
     * at the last flagged row.
     */
    private fun mapSubscriptionInfo(
            subscriptionInfoMap: MutableMap<ServiceOption, SubscriptionInfo>,
            firstSubInGroup: NewSubscriptionDTO)
            : ServiceOption? {

        var lastSubscribedOption: ServiceOption? = null

        subscriptions?.let {
            for (i in 0 until it.size) {
                val subs = it[i]

                if (subs.isSameGroup(firstSubInGroup)) {

                    val option = ServiceOption.getValue(subs.serviceOption)

                    subscriptionInfoMap[option] = SubscriptionInfo(
                            price = subs.retailPrice ?: 0f,
                            point = subs.ptsFull ?: 0,
                            productId = subs.productId,
                            withdrawalCode = subs.withdrawalCode,
                            isLastSubscribed = subs.isLastSubscribedProductOfGroup,
                            isRenewalBeforeExpiry = subs.isRenewalBeforeExpiry ?: false
                    )

                    if (subs.isLastSubscribedProductOfGroup) {
                        lastSubscribedOption = option
                    }
                }
            }
        }

        return lastSubscribedOption
    }

    /**
     * Falls back to defaultCode when the map is null, when the selected option has no entry, or
     * when that entry's code is null.
     */
    private fun mapSelectedWithdrawalCode(subscriptionInfoMap: Map<ServiceOption, SubscriptionInfo>?,
                                          selectedOption: ServiceOption?,
                                          defaultCode: String?): String? {

        val withdrawalCode = subscriptionInfoMap?.get(selectedOption)?.withdrawalCode

        return if (withdrawalCode != null) withdrawalCode else defaultCode
    }

    /**
     * One option that renews before expiry marks the whole product as renewing.
     */
    private fun findRenewStatusForGroup(subscriptionInfoMap: Map<ServiceOption, SubscriptionInfo>)
            : Boolean {

        subscriptionInfoMap.entries.forEach {
            if (it.value.isRenewalBeforeExpiry) {
                return true
            }
        }

        return false
    }
}
