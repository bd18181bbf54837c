/*
 * Fetches a fund counter's details from the counter and trade services and publishes each result
 * into a LiveData field that the screen observes. Each public fetch call is independent and is
 * enqueued through enqueueWithLog. Several fetches reshape the response into ordered label/value
 * BasicModel rows and substitute a default empty label for missing values. The general-info fetch
 * fills two row lists before it posts the raw model. Where a fetch passes an onNonSuccess handler,
 * that handler posts an empty model or list so observers still receive a value, while every
 * onFailure handler posts nothing.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.counters.funds

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.TradeFundInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.BasicModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.Document
import com.fenlaza.pmobile3.model.responseapimodel.FundInfo
import com.fenlaza.pmobile3.model.responseapimodel.GeneralInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.InvestmentAmmount
import com.fenlaza.pmobile3.model.responseapimodel.ItemDividendModel
import com.fenlaza.pmobile3.model.responseapimodel.MorningstarRatings
import com.fenlaza.pmobile3.model.responseapimodel.PerformanceModel
import com.fenlaza.pmobile3.model.responseapimodel.RegularSavingPlanModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.handleOnNonSuccessCounterDetail
import com.fenlaza.pmobile3.network.helper.toSingleLiveEvent
import com.fenlaza.pmobile3.utils.formatDateStr
import com.fenlaza.pmobile3.utils.parseDate

import java.util.Locale

import retrofit2.Response

class CounterDetailFundsVM : ViewModel() {

    /**
     * Thirteen fund-information rows built by generalInfoModification; written only when a
     * general-info response body arrives.
     */
    val mGeneralInfoListLiveData = MutableLiveData<ArrayList<BasicModel>>()
    /**
     * Four investment-amount rows from investmentAmountModification, which can also be called
     * directly with an already loaded GeneralInfoModel.
     */
    val mInvestmentAmountsLiveData = MutableLiveData<ArrayList<BasicModel>>()
    /**
     * Six regular-savings-plan rows, or an empty list when the server answers with a non-success
     * response.
     */
    val mRegularSavingsLiveData = MutableLiveData<ArrayList<BasicModel>>()
    /**
     * Raw general-info model, posted after both derived row lists have been set for the same
     * response.
     */
    val mGeneralInfoLivaData = MutableLiveData<GeneralInfoModel>()
    val mPerformanceModelLivaData = MutableLiveData<PerformanceModel>()
    val mTradeFundInfoModelLivaData = MutableLiveData<TradeFundInfoModel>()
    var mDocumentsLiveData = MutableLiveData<ArrayList<Document>>()
    val mCounterDividendsLiveData = MutableLiveData<ArrayList<ItemDividendModel>>()

    val mCounterInformationModelLivaData = MutableLiveData<CounterInformationModel>()
    /**
     * Derived once at construction from the information LiveData instance above, so it follows
     * every value posted to that instance.
     */
    val mCounterInformationModelSingleEvent = mCounterInformationModelLivaData.toSingleLiveEvent()

    /**
     * priceMode is forwarded unchanged to the service. A success with a null body posts nothing. A
     * non-success first posts an empty CounterInformationModel and then hands the error to
     * handleOnNonSuccessCounterDetail. onOkDismiss goes both to that handler and to enqueueWithLog
     * as onDismiss.
     */
    fun getCounterInfoCounterDetail(context: Context,
                                    counterID: String,
                                    priceMode: Int = 1,
                                    onLoading: (isLoading: Boolean) -> Unit = {},
                                    isShowDialogProgress: Boolean = false,
                                    onOkDismiss: (() -> Unit)? = null) {
        val service = BuildClient.getCounterService(context)

        // In the non-success branch, the body is serialised with JsonHelper and parsed back as
        // BaseResponseModel, so the handler reads the error fields whatever the body's declared
        // type is.
        service.getCounterInformation(counterID, priceMode = priceMode).enqueueWithLog(
                context,
                onSuccess = { response ->
                    response.body()?.let { data ->
                        mCounterInformationModelLivaData.value = data
                    }
                },
                onLoading = onLoading,
                onNonSuccess = { response ->
                    mCounterInformationModelLivaData.value = CounterInformationModel()
                    handleOnNonSuccessCounterDetail(
                            JsonHelper.getObject(JsonHelper.saveObject(response.body()), BaseResponseModel::class.java),
                            response,
                            context,
                            onOkDismiss)
                },
                onFailure = { },
                isShowDialogProgress = isShowDialogProgress,
                onDismiss = onOkDismiss)
    }

    /**
     * Posts the response's actualListDocument on success. No onNonSuccess handler is passed, so
     * that case is left to enqueueWithLog's default.
     */
    fun getDocumentCounterDetailUT(context: Context, counterID: String) {
        val service = BuildClient.getCounterService(context)

        service.getCounterDocumentFund(counterID).enqueueWithLog(
                context,
                onSuccess = { response ->
                    response.body()?.let { data ->
                        mDocumentsLiveData.value = data.actualListDocument
                    }
                },
                onFailure = { })
    }

    fun getGeneralInfoFund(context: Context, counterID: String) {
        // This trace key is the same string passed later as keyLogPerformance for this request.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail]/ut/counter/generalinfo")

        val service = BuildClient.getCounterService(context)

        service.getGeneralInfoFund(counterID).enqueueWithLog(
                context,
                onSuccess = { response ->
                    FirebasePerformanceManager.stopTracePerformance("[screen_loading]counter_detail_fund_screen")
                    response.body()?.let { data ->
                        generalInfoModification(context, data)
                        // Both row lists are built from the same body before the raw model is
                        // posted on the next line. An observer reacting to mGeneralInfoLivaData
                        // therefore finds the lists for this response already set.
                        investmentAmountModification(context, data)
                        mGeneralInfoLivaData.value = data
                    }
                },
                onFailure = { },
                onNonSuccess = { mGeneralInfoLivaData.value = GeneralInfoModel() },
                isShowDialogProgress = false,
                keyLogPerformance = "[api_loading][counter_detail]/ut/counter/generalinfo"
        )
    }

    /**
     * currency is applied only while the rows are built, as a prefix plus a space. For example,
     * "USD" with cash "100" gives "USD 100", and a null currency gives just "100".
     */
    fun getRegularSavingPlanFund(context: Context, counterID: String, currency: String?,
                                 onLoading: (isLoading: Boolean) -> Unit = {}) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail]/ut/counter/rsp")

        val service = BuildClient.getCounterService(context)

        service.getRegularSavingFlanFund(counterID).enqueueWithLog(
                context,
                onSuccess = { response ->
                    response.body()?.let { data ->
                        regularSavingsModification(context, data, currency)
                    }
                },
                onLoading = onLoading,
                onFailure = { },
                onNonSuccess = { mRegularSavingsLiveData.value = arrayListOf() },
                isShowDialogProgress = false,
                keyLogPerformance = "[api_loading][counter_detail]/ut/counter/rsp"
        )
    }

    /**
     * A non-success posts a default PerformanceModel, so observers can stop waiting even when
     * there is no data.
     */
    fun getPerformance(context: Context, counterID: String) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail]/ut/counter/performance")

        val service = BuildClient.getCounterService(context)

        service.getPerformanceFunds(counterID).enqueueWithLog(
                context,
                onSuccess = { response: Response<PerformanceModel> ->
                    response.body()?.let { data ->
                        mPerformanceModelLivaData.value = data
                    }
                },
                onFailure = { },
                onNonSuccess = { mPerformanceModelLivaData.value = PerformanceModel() },
                isShowDialogProgress = false,
                keyLogPerformance = "[api_loading][counter_detail]/ut/counter/performance")
    }

    /**
     * Uses the trade service rather than the counter service. A non-success posts a default
     * TradeFundInfoModel.
     */
    fun getTradeFundInfo(context: Context, counterID: String) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail]/ut/trade/info")

        val service = BuildClient.getTradeService(context)

        service.getOrderTradeInfo(counterID).enqueueWithLog(
                context,
                onSuccess = { response: Response<TradeFundInfoModel> ->
                    response.body()?.let { data ->
                        mTradeFundInfoModelLivaData.value = data
                    }
                },
                onFailure = { },
                onNonSuccess = { mTradeFundInfoModelLivaData.value = TradeFundInfoModel() },
                isShowDialogProgress = false,
                keyLogPerformance = "[api_loading][counter_detail]/ut/trade/info")
    }

    /**
     * A null body or a null list posts nothing. Otherwise the list is reformatted and sorted
     * before it is posted. isShowProgress controls the dialog progress for this call.
     */
    fun getCounterDividend(context: Context, counterID: String,
                           isShowProgress: Boolean = true,
                           onLoading: (isLoading: Boolean) -> Unit = {}) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail]/ut/counter/dividend")

        val service = BuildClient.getCounterService(context)

        service.getCounterDividend(counterID).enqueueWithLog(
                context,
                onSuccess = { response ->
                    response.body()?.let { data ->
                        data.list?.let { list ->
                            mCounterDividendsLiveData.value = sortListDividend(list)
                        }
                    }
                },
                onLoading = onLoading,
                onFailure = { },
                isShowDialogProgress = isShowProgress,
                keyLogPerformance = "[api_loading][counter_detail]/ut/counter/dividend")
    }

    /**
     * Mutates the items of the passed list in place and returns that same list, not a copy.
     */
    private fun sortListDividend(list: ArrayList<ItemDividendModel>): ArrayList<ItemDividendModel> {
        for (item in list) {
            // Each date is re-rendered in the "dd MMM yyyy" pattern with English month names. When
            // formatDateDividendUT yields null, "-" is stored instead.
            item.exdate = formatDateDividendUT(item.exdate) ?: "-"
            item.paymentDate = formatDateDividendUT(item.paymentDate) ?: "-"
        }
        // Sorting is skipped for zero or one item, since the order cannot change.
        if (list.size > 1)
            // Sorts by the reformatted string parsed back into a date, so the newest ex-date comes
            // first. For example, "12 Jan 2022" sorts ahead of "05 Mar 2021".
            list.sortByDescending { it.exdate?.parseDate("dd MMM yyyy") }

        return list
    }

    /**
     * Parses and formats with the same pattern, so an accepted date keeps its day and year but its
     * month name is rendered in English. A null input returns null.
     */
    private fun formatDateDividendUT(value: String?): String? {
        return value?.parseDate("dd MMM yyyy")?.formatDateStr("dd MMM yyyy", Locale.ENGLISH)
    }

    /**
     * Builds six rows in a fixed order. Only the three amount rows carry the currency prefix. The
     * minimum-initial-amount row and the monthly-RSP row both look up the minimumInvestmentAmount
     * key in monthlyRSP, so they show the same value. The quarterly row reads quarterlyRSP
     * instead.
     */
    private fun regularSavingsModification(context: Context, data: RegularSavingPlanModel? = null, currency: String?) {
        val defaultEmpty = context.getString(R.string.defaultEmptyLabel)
        val dataListModification = arrayListOf<BasicModel>()

        dataListModification.clear()

        // The key is a localized string resource, so a lookup only matches when the server's desc
        // text equals that resource after trimming.
        dataListModification.add(BasicModel(context.getString(R.string.minInitialRequiredLabel),
                getItemInfoByKey(data?.monthlyRSP, context.getString(R.string.investmentRequired))?.cash
                        ?: defaultEmpty))

        dataListModification.add(BasicModel(context.getString(R.string.minInitialInvestmentAmountLabel),
                "${currency?.let { "$it " } ?: ""}${getItemInfoByKey(data?.monthlyRSP, context.getString(R.string.minimumInvestmentAmount))?.cash
                        ?: defaultEmpty}"))

        dataListModification.add(BasicModel(context.getString(R.string.minRSPAmountMonthly),
                "${currency?.let { "$it " } ?: ""}${getItemInfoByKey(data?.monthlyRSP, context.getString(R.string.minimumInvestmentAmount))?.cash
                        ?: defaultEmpty}"))

        dataListModification.add(BasicModel(context.getString(R.string.minRSPAmountQuarterly),
                "${currency?.let { "$it " } ?: ""}${getItemInfoByKey(data?.quarterlyRSP, context.getString(R.string.minimumInvestmentAmount))?.cash
                        ?: defaultEmpty}"))

        dataListModification.add(BasicModel(context.getString(R.string.investmentDateLabel),
                getItemInfoByKey(data?.monthlyRSP, context.getString(R.string.investmentDate))?.cash
                        ?: defaultEmpty))

        dataListModification.add(BasicModel(context.getString(R.string.nextDeductionDateLabel),
                getItemInfoByKey(data?.monthlyRSP, context.getString(R.string.deductionDate))?.cash
                        ?: defaultEmpty))

        mRegularSavingsLiveData.value = dataListModification
    }

    /**
     * Scans the list in order and returns the first item whose trimmed desc equals key exactly,
     * which is case-sensitive. A duplicate desc later in the list is never reached. A null list or
     * no match returns null.
     */
    private fun getItemInfoByKey(data: List<InvestmentAmmount>?, key: String): InvestmentAmmount? {
        data?.let {
            for (item in it) {
                return if (item.desc?.trim() == key) {
                    item
                } else
                    continue
            }
        }

        return null
    }

    /**
     * Returns a copy with the cash value rewritten, leaving the item in the list unchanged. A null
     * cash becomes the default empty label, and a cash value that contains the unitsSearch string
     * is kept as it is. Any other cash value gets the dollar string and a space in front, so "500"
     * becomes the dollar string followed by " 500". No match returns null.
     */
    private fun getGeneralFindUnitByKey(context: Context, data: ArrayList<InvestmentAmmount>?, key: String): InvestmentAmmount? {
        getItemInfoByKey(data, key)?.let {
            return it.copy(cash = (when {
                it.cash == null -> context.getString(R.string.defaultEmptyLabel)
                it.cash!!.contains(context.getString(R.string.unitsSearch)) -> it.cash
                else -> "${context.getString(R.string.dollar)} ${it.cash}"
            }))
        }
        return null
    }

    /**
     * Both amounts are read through getGeneralFindUnitByKey, so each is already the default empty
     * label, a units value, or a dollar-prefixed value before the checks below.
     */
    fun investmentAmountModification(context: Context, data: GeneralInfoModel?) {
        val defaultEmpty = context.getString(R.string.defaultEmptyLabel)

        // Get minimum holding and redemption amounts
        val amountUnit = getGeneralFindUnitByKey(context, data?.investmentAmmount, context.getString(R.string.minRequiredHoldingAmount))?.cash?:defaultEmpty
        val redemption = getGeneralFindUnitByKey(context, data?.investmentAmmount, context.getString(R.string.minRedemptionAmount))?.cash ?: defaultEmpty

        val dataListModification = arrayListOf<BasicModel>()

        dataListModification.clear()
        // Unlike the other rows, this value has no default and is passed on as null when the key
        // is missing. It also skips the dollar prefix because it uses the plain lookup.
        dataListModification.add(BasicModel(context.getString(R.string.minInvestmentAmountLabel),
                getItemInfoByKey(data?.investmentAmmount, context.getString(R.string.minimumInvestmentAmount))?.cash))
        dataListModification.add(BasicModel(context.getString(R.string.minSubsequentInvestmentLabel),
                getItemInfoByKey(data?.investmentAmmount, context.getString(R.string.minimumSubsequentAmount))?.cash
                        ?: defaultEmpty))
        dataListModification.add(BasicModel(context.getString(R.string.minRedemptionAmountUnitLabel),
                when (redemption.contains("Unit(s)", true)) {
                    true -> context.getString(R.string.minAmountValueUnits, redemption)
                    false -> context.getString(R.string.minAmountValueNoUnits, redemption)
                }
        ))
        // Applies the same units check as the redemption row to the minimum holding amount.
        dataListModification.add(BasicModel(context.getString(R.string.minRequiredHoldingsUnitLabel),
                when (amountUnit.contains("Unit(s)", true)) {
                    true -> context.getString(R.string.minAmountValueUnits, amountUnit)
                    false -> context.getString(R.string.minAmountValueNoUnits, amountUnit)
                }
        ))

        mInvestmentAmountsLiveData.value = dataListModification
    }

    /**
     * Builds thirteen rows in a fixed display order. Each value is trimmed, and a missing fundInfo
     * or field falls back to the default empty label. An empty string from the server stays empty
     * after trimming instead of being replaced.
     */
    private fun generalInfoModification(context: Context, data: GeneralInfoModel?) {
        val fundInfo: FundInfo? = data?.fundInfo

        val dataListModification = arrayListOf<BasicModel>()
        dataListModification.add(BasicModel(context.getString(R.string.fundCurrencyLabel),
                fundInfo?.currency?.trim() ?: context.getString(R.string.defaultEmptyLabel)))
        dataListModification.add(BasicModel(context.getString(R.string.fundSourceLabel),
                fundInfo?.fundSrcDesc?.trim() ?: context.getString(R.string.defaultEmptyLabel)))
        dataListModification.add(BasicModel(context.getString(R.string.rickClassificationLabel),
                fundInfo?.psplRisk?.trim() ?: context.getString(R.string.defaultEmptyLabel)))
        dataListModification.add(BasicModel(context.getString(R.string.cpfRiskLabel),
                fundInfo?.cpfRisk?.trim() ?: context.getString(R.string.defaultEmptyLabel)))
        dataListModification.add(BasicModel(context.getString(R.string.assetClassLabel),
                fundInfo?.assetClass?.trim() ?: context.getString(R.string.defaultEmptyLabel)))
        dataListModification.add(BasicModel(context.getString(R.string.sectorLabel),
                fundInfo?.sector?.trim() ?: context.getString(R.string.defaultEmptyLabel)))
        dataListModification.add(BasicModel(context.getString(R.string.launchDateLabel),
                fundInfo?.launchDate?.trim() ?: context.getString(R.string.defaultEmptyLabel)))
        dataListModification.add(BasicModel(context.getString(R.string.launchPriceLabel),
                fundInfo?.launchPrice?.trim() ?: context.getString(R.string.defaultEmptyLabel)))
        dataListModification.add(BasicModel(context.getString(R.string.geographyLabel),
                fundInfo?.geography?.trim() ?: context.getString(R.string.defaultEmptyLabel)))
        dataListModification.add(BasicModel(context.getString(R.string.benchmarkLabel),
                fundInfo?.benchmarkIndex?.trim() ?: context.getString(R.string.defaultEmptyLabel)))
        dataListModification.add(BasicModel(context.getString(R.string.priceTypeLabel),
                fundInfo?.priceType?.trim() ?: context.getString(R.string.defaultEmptyLabel)))
        dataListModification.add(BasicModel(context.getString(R.string.priceMadeLabel),
                fundInfo?.priceMadeKnownOn?.trim() ?: context.getString(R.string.defaultEmptyLabel)))
        dataListModification.add(BasicModel(context.getString(R.string.dealingCutLabel),
                fundInfo?.cutOffTime?.trim() ?: context.getString(R.string.defaultEmptyLabel)))

        mGeneralInfoListLiveData.value = dataListModification
    }

    /**
     * Returns the rows directly instead of posting them to LiveData. Only the first rating entry
     * is used. Missing values become an empty string, not the default empty label, and the four
     * rows come in the order overall, 3, 5 and 10 years.
     */
    fun getMorningStarRatings(context: Context, counterGeneralInfo: GeneralInfoModel?): ArrayList<BasicModel> {
        val morningStarRatings: MorningstarRatings? = counterGeneralInfo?.morningstarRatings?.firstOrNull()

        return arrayListOf(
                BasicModel(context.getString(R.string.overallLabel), morningStarRatings?.overall ?: ""),
                BasicModel(context.getString(R.string.year3Label), morningStarRatings?.threeYears ?: ""),
                BasicModel(context.getString(R.string.year5Label), morningStarRatings?.fiveYears ?: ""),
                BasicModel(context.getString(R.string.year10Label), morningStarRatings?.tenYears ?: ""))
    }
}
