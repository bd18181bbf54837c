/*
 * Backs the home dashboard with one live data per widget, each filled by its own request. Callback
 * calls through enqueueWithLog serve orders, greeting, promotions and the calendar. Flows
 * collected in viewModelScope serve news, groups and account opening. Several widget calls turn
 * off progress and alert dialogs and post an empty value on non-success or failure, so observers
 * still get a result. Portfolio and account-opening loads hand this model to loader classes that
 * write into it. The calendar first loads its filters, then merges two day requests into one
 * HomeCalendarData.
 */
package com.fenlaza.pmobile3.viewmodels.home

import com.fenlaza.pmobile3.model.PortfolioViewState
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.constant.VolatilitySetting
import com.fenlaza.pmobile3.constant.TypeEquivalent
import com.fenlaza.pmobile3.utils.formatDateStr
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.CustomerGreeting
import com.fenlaza.pmobile3.model.StockDetail
import com.fenlaza.pmobile3.model.PortfolioDetail
import com.fenlaza.pmobile3.model.DataGroup
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.EventDatesModel
import com.fenlaza.pmobile3.model.home.LastNewsModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesPostModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AccountOpeningResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.promotion.PromotionData
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The calendar widget's state: today's and tomorrow's events, each with a flag that is set once
 * its request has ended, whatever the outcome.
 */
data class HomeCalendarData(
    var today: EventDatesModel? = null,
    var tomorrow: EventDatesModel? = null,
    var isCallDoneToday: Boolean = false,
    var isCallDoneTomorrow: Boolean = false
)

/**
 * The home dashboard: account number, portfolio summary, orders, greeting, news, promotions,
 * calendar, education and community widgets, the account-opening links, and the scroll and stay
 * time events.
 */
class HomeViewModel : BaseViewModel() {

    val accountNo = MutableLiveData<String?>()
    val portfolio = MutableLiveData<PortfolioDetail>()
    val order = MutableLiveData<List<StockDetail>>()
    val customerGreeting = MutableLiveData<CustomerGreeting>()
    /** The latest news widget's columns, a few headlines each. */
    val lastNewsLiveData = MutableLiveData<List<LastNewsModel>>()
    val promotionData = MutableLiveData<List<PromotionData>>()
    val calendarData = MutableLiveData<HomeCalendarData?>()
    val educations = MutableLiveData<List<ArticlesPostModel>>()
    val groupLiveData = ResourceLiveData<DataGroup>()
    /**
     * Filled only by setDataBondToNavigateFromBondToCounterDetailFirstInteractive.
     */
    val counterBondToNavigate = SingleLiveEvent<Pair<CounterDetail, WatchlistData?>>()
    val mAccountOpeningLiveData = ResourceLiveData<AccountOpeningResponseModel>()
    val mAccountOpeningPwLiveData = ResourceLiveData<AccountOpeningResponseModel>()

    val timeStayInHome = MutableLiveData<Long?>()
    /**
     * These start true; the scroll setters below only ever turn them to false.
     */
    val scrollThirtyPercent = MutableLiveData(true)
    val scrollSixtyPercent = MutableLiveData(true)
    val scrollNinetyPercent = MutableLiveData(true)

    /** The portfolio widget's last view state (shown or hidden values). */
    var viewStateMyPortfolio: PortfolioViewState? = null

    // Named apart on the JVM from the accountNo property getter.
    @JvmName("getAccountNo_2")
    fun getAccountNo() {
        accountNo.value = PrefUser.getAccountNo()
    }

    /**
     * The currency defaults to SGD. AccountSummaryRetry calls back into this method with the same
     * currency once the session is renewed.
     */
    fun getAccountSummary(context: Context, currency: String = TypeEquivalent.SGD.type) {
        AccountSummaryLoader(context, currency, this).load()
    }

    /**
     * The order widget shows the order counts by status; the sensitive flag is kept for the
     * callers' form and does not change the request.
     */
    fun getOrdersList(context: Context, isSensitiveMode: Boolean) {
        // Non-success and failure both post an empty list, so the order widget always receives a
        // value.
        BuildClient.getCustomerPortalService(context).getOrderStatusCount().enqueueWithLog(
            context,
            onSuccess = { response -> order.value = response.body()?.data.orEmpty() },
            onNonSuccess = { order.value = emptyList() },
            onFailure = { order.value = emptyList() },
            isShowDialogProgress = false,
            isShowAlertDialog = false
        )
    }

    fun getCustomerGreeting(context: Context) {
        // A success without a body keeps the previous greeting, and errors post nothing.
        BuildClient.getCustomerPortalService(context).getCustomerGreeting().enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { customerGreeting.value = it } },
            isShowDialogProgress = false,
            isShowAlertDialog = false
        )
    }

    fun getTopPromotion(context: Context, size: Int) {
        // size is passed to the server as is. Non-success and failure post an empty list, the same
        // as an empty body.
        BuildClient.getCustomerPortalService(context).getTopPromotion(size).enqueueWithLog(
            context,
            onSuccess = { response -> promotionData.value = ArrayList(response.body()?.data.orEmpty()) },
            onNonSuccess = { promotionData.value = arrayListOf() },
            onFailure = { promotionData.value = arrayListOf() },
            isShowDialogProgress = false,
            isShowAlertDialog = false
        )
    }

    fun getMyNews() {
        viewModelScope.launch {
            // Headlines are cut into columns of NEWS_PER_COLUMN, each wrapped with false. For
            // example, 7 headlines give columns of 3, 3 and 1. A null body gives an empty list,
            // and so does a thrown error.
            BuildClientPhase1.getNewsService().getMyNews().collectToResource(
                doOnSuccess = {
                    lastNewsLiveData.value = ArrayList(
                        it?.headlines.orEmpty().chunked(NEWS_PER_COLUMN).map { column -> LastNewsModel(false, column) }
                    )
                },
                doOnThrowableError = { lastNewsLiveData.value = arrayListOf() }
            )
        }
    }

    /**
     * Loads the saved calendar filters, then today's and tomorrow's events with them.
     */
    fun getSettingCalendar(activity: Activity) {
        // A fresh HomeCalendarData, with both flags false, clears the previous days before any new
        // answer arrives.
        calendarData.value = HomeCalendarData()
        val service = BuildClient.getSettingCalendarService(activity)
        // The filters must come first because both event requests are built from them. If this
        // request fails, both days are marked done with no events.
        service.getSettingCalendar().enqueueWithLog(
            activity,
            onSuccess = { response ->
                val setting = response.body()
                for (dayOffset in 0..1) {
                    // dayOffset 0 is today and 1 is tomorrow, each formatted as yyyyMMdd in the
                    // device's default calendar.
                    val day = Calendar.getInstance().apply { add(Calendar.DATE, dayOffset) }
                        .time.formatDateStr("yyyyMMdd")
                    // The same day is sent as start and end. When no volatility entry is checked,
                    // or the last checked one matches no VolatilitySetting name, an empty string
                    // is sent. Each day's outcome reaches setCalendarDay, and the two answers may
                    // arrive in either order.
                    service.getEventDatesCalendar(
                        // Same filters as the calendar screen: checked country keys, the last checked
                        // volatility's value, checked category names.
                        setting?.country.orEmpty().filter { it.checked }.joinToString(",") { it.settingKey?.trim().orEmpty() },
                        setting?.volatility.orEmpty().lastOrNull { it.checked }?.let { v ->
                            VolatilitySetting.values().firstOrNull { it.nameDisplay.equals(v.displayValue, true) }?.value
                        }.orEmpty(),
                        setting?.category.orEmpty().filter { it.checked }.joinToString(",") { it.displayValue?.trim().orEmpty() },
                        day, day, "1", "1"
                    ).enqueueWithLog(
                        activity,
                        onSuccess = { events -> setCalendarDay(dayOffset, events.body()) },
                        onNonSuccess = { setCalendarDay(dayOffset, null) },
                        onFailure = { setCalendarDay(dayOffset, null) },
                        isShowDialogProgress = false,
                        isShowAlertDialog = false
                    )
                }
            },
            onNonSuccess = { calendarData.value = HomeCalendarData(null, null, true, true) },
            onFailure = { calendarData.value = HomeCalendarData(null, null, true, true) },
            isShowDialogProgress = false,
            isShowAlertDialog = false
        )
    }

    /**
     * This merges one day into the current state instead of replacing it. For example, if today
     * arrives first the state becomes (events, null, true, false), and tomorrow's answer then
     * fills the other half. Copying posts a new object rather than mutating the one observers
     * already hold.
     */
    private fun setCalendarDay(dayOffset: Int, events: EventDatesModel?) {
        val data = (calendarData.value ?: HomeCalendarData()).copy()
        if (dayOffset == 0) {
            data.today = events
            data.isCallDoneToday = true
        } else {
            data.tomorrow = events
            data.isCallDoneTomorrow = true
        }
        calendarData.value = data
    }

    fun getListEducation() {
        viewModelScope.launch {
            // A null result from the loader is posted as an empty list.
            educations.value = EducationArticlesLoader().load().orEmpty()
        }
    }

    /**
     * Unlike GroupListViewModel, no pageSize or search string is sent, and the result goes to this
     * model's own groupLiveData.
     */
    fun getSuggestedGroupList(type: String, page: Int) {
        viewModelScope.launch {
            val request = BaseMapRequest().toMap().apply {
                put("type", type)
                put("page", page)
            }
            BuildClientPhase1.getDiscoverService().getSuggestedGroupList(request)
                .map { it.data ?: DataGroup() }
                .collectToResource(groupLiveData, page)
        }
    }

    /**
     * By default this uses non-sensitive mode, AccountOpeningLoadingCallback and
     * mAccountOpeningLiveData; a caller may pass another target live data.
     */
    fun getAccountOpening(
        screenMode: String = StatusSensitive.MODE_API_NON_SENSITIVE.value,
        onLoading: (Boolean) -> Unit = AccountOpeningLoadingCallback,
        liveData: ResourceLiveData<AccountOpeningResponseModel> = mAccountOpeningLiveData
    ) {
        viewModelScope.launch {
            AccountOpeningLoader(screenMode, liveData, onLoading, this@HomeViewModel).load()
        }
    }

    /**
     * The pw value and this model are handed to AccountOpeningPwLoader, which does the request.
     */
    fun getAccountOpeningPw(pw: String) {
        viewModelScope.launch {
            AccountOpeningPwLoader(pw, this@HomeViewModel).load()
        }
    }

    fun setDataBondToNavigateFromBondToCounterDetailFirstInteractive(
        counterDetail: CounterDetail,
        watchlistData: WatchlistData?
    ) {
        // The counter and its optional watchlist are sent together as one navigation event.
        counterBondToNavigate.value = Pair(counterDetail, watchlistData)
    }

    fun saveViewState(viewState: PortfolioViewState) {
        // Only stored here, not posted to any live data, so nothing is notified when it changes.
        viewStateMyPortfolio = viewState
    }

    fun setCurrentTime(time: Long?) {
        // null is accepted and posted as is.
        timeStayInHome.value = time
    }

    // Each scroll depth is logged once per view model: the flag goes false when it is used.
    fun setThirtyPercent() {
        scrollThirtyPercent.value = false
    }

    fun setSixtyPercent() {
        scrollSixtyPercent.value = false
    }

    fun setNinetyPercent() {
        scrollNinetyPercent.value = false
    }

    private companion object {
        /**
         * Sets how many headlines go in each news column; see getMyNews.
         */
        const val NEWS_PER_COLUMN = 3
    }
}
