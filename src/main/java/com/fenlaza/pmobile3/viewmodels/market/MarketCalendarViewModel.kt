/*
 * Loads the market-calendar settings and the event list for the selected tab. It publishes results
 * to observers through LiveData. Settings land in mSettingDefault, either from the defaults call
 * or from the user's saved settings. getEventDate reads that value, builds a date range for the
 * tab, and turns the checked settings into comma-joined filter strings. getEventsDatesCalendar
 * then flattens the response into day headers followed by events, and the first event at each
 * clock time carries that time as its title. mIsShowLoading is set at the start of
 * getSettingCalendar and is cleared by whichever call ends the chain.
 */
package com.fenlaza.pmobile3.viewmodels.market

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.MarketCalendar
import com.fenlaza.pmobile3.constant.VolatilitySetting
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.apirequestmodel.EventDatesCalendarRequest
import com.fenlaza.pmobile3.model.responseapimodel.CalendarSettingDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.EventDate
import com.fenlaza.pmobile3.model.responseapimodel.SettingCalendarDefaultModel
import com.fenlaza.pmobile3.model.responseapimodel.UpdateCalendarSettingModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.utils.formatDateStr
import com.fenlaza.pmobile3.utils.parseDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MarketCalendarViewModel : ViewModel() {

    /**
     * Written by both settings calls; getEventDate builds its filters from whatever value is here
     * when it runs, so settings must load first.
     */
    var mSettingDefault = MutableLiveData<SettingCalendarDefaultModel>()
    var mUpdateSettingModel = MutableLiveData<UpdateCalendarSettingModel>()
    /**
     * Reset to false when an update starts and set to true on every outcome: success, a
     * non-success response or a failure.
     */
    var mIsCallUpdateDone = SingleLiveEvent<Boolean>()
    var mIsShowLoading = SingleLiveEvent<Boolean>()
    /**
     * A flat list mixing day-header rows and event rows, in the order produced by
     * getEventsDatesCalendar.
     */
    val mArrayListEventDate = MutableLiveData<ArrayList<EventDate>?>()
    var loadingProcessMutableLiveData = MutableLiveData<Boolean>()

    /**
     * Failures are ignored, so mSettingDefault keeps its previous value.
     */
    fun getSettingDefault(context: Context) {
        BuildClient.getSettingCalendarService(context).settingDefault().enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let { item ->
                    mSettingDefault.value = item
                }
            },
            onFailure = {
            }
        )
    }

    fun getSettingCalendar(
        context: Context,
        isCalendarTab: Boolean? = false,
        tabIndex : Int? = 0,
        isShowProgress : Boolean? = true,
        onLoading: ((Boolean) -> Unit)? = null,
    ) {
        // Raised before the request; every path below lowers it, except the chained event fetch,
        // which lowers it itself when it finishes.
        mIsShowLoading.value = true
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][market_calendar]/global/news/economiccalendar/settings")
        BuildClient.getSettingCalendarService(context)
            .getSettingCalendar()
            .enqueueWithLog(
                context,
                onLoading = onLoading,
                onSuccess = { response ->
                    response.body()?.let { item ->
                        mSettingDefault.value = item
                        // The settings are stored first on purpose, because getEventDate reads
                        // mSettingDefault to build its request.
                        if (isCalendarTab == true) {
                            getEventDate(context, tabIndex,isShowProgress?:true)
                        } else {
                            mIsShowLoading.value = false
                        }
                    } ?: run {
                        mIsShowLoading.value = false
                    }
                },
                onNonSuccess = {
                    mIsShowLoading.value = false
                },
                onFailure = {
                    mIsShowLoading.value = false
                },
                isShowDialogProgress = isShowProgress?:true,
                keyLogPerformance = "[api_loading][market_calendar]/global/news/economiccalendar/settings"
            )
    }

    /**
     * Maps the tab to the server's flag and view codes and a yyyyMMdd date range. A null or
     * unknown tab sends all four values as empty strings.
     */
    fun getEventDate(context: Context,tabIndex: Int?,isShowProgress : Boolean?=true){
        var view: String? = null
        var flag: String? = null
        var startEventDate: String? = null
        var endEventDate: String? = null

        // Making Sunday the first day of the week lets tab 2 snap back to the Sunday that starts
        // the current week.
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.SUNDAY

        // 0: today, 1: upcoming, 2: this week
        when (tabIndex) {
            0 -> {
                flag = "1"
                view = "1"
                startEventDate = calendar.time.formatDateStr("yyyyMMdd")
                endEventDate = calendar.time.formatDateStr("yyyyMMdd")
            }
            // The upcoming tab sends no dates; orEmpty below turns the nulls into empty strings.
            1 -> {
                flag = "0"
                view = "0"
            }
            2 -> {
                flag = "2"
                view = "1"
                // With a Sunday-first week, setting the day to Sunday moves back within the
                // current week. For example, a Wednesday moves three days earlier to Sunday, and
                // adding 6 days then gives the Saturday.
                calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                startEventDate = calendar.time.formatDateStr("yyyyMMdd")
                calendar.add(Calendar.DATE, 6)
                endEventDate = calendar.time.formatDateStr("yyyyMMdd")
            }
            else -> {
                flag = ""
                view = ""
                startEventDate = ""
                endEventDate = ""
            }
        }

        getEventsDatesCalendar(
            context, EventDatesCalendarRequest(
                countrycode = getListSettingKey(mSettingDefault.value?.country),
                volatility = getListSettingVolatilityKey(mSettingDefault.value?.volatility),
                categories = getListSettingCategory(mSettingDefault.value?.category),
                startEventDate = startEventDate.orEmpty(),
                endEventDate = endEventDate.orEmpty(),
                view = view,
                flag = flag
            ),isShowProgress?:true
        )
    }

    /**
     * Keeps the checked entries and joins their trimmed display values. The list's "[A, B]" text
     * has its brackets cut off and each ", " collapsed to ",", giving "A,B". A null or empty list
     * gives "[]", which becomes "". A null display value becomes the text "null".
     */
    fun getListSettingCategory(category: List<CalendarSettingDetailModel>?): String {
        val listSettingCategory = (category?.filter { it.checked })?.map { it.displayValue?.trim() }
        val listString = listSettingCategory.orEmpty().toString()
        return listString.substring(1, listString.lastIndex).replace(", ", ",")
    }

    /**
     * Works like getListSettingCategory but uses the setting keys and removes every space. So
     * "[US, JP]" becomes "US,JP", and spaces inside a key are removed too.
     */
    fun getListSettingKey(country: List<CalendarSettingDetailModel>?): String {
        val listSettingCountry = (country?.filter { it.checked })?.map { it.settingKey?.trim() }
        val listString = listSettingCountry.orEmpty().toString()
        return listString.substring(1, listString.lastIndex).replace(" ", "")
    }

    /**
     * Each checked entry overwrites the result, so only the last checked entry counts. Its display
     * value is upper-cased and matched against the VolatilitySetting display names. A value with
     * no match gives "", as does having nothing checked.
     */
    fun getListSettingVolatilityKey(volatility: ArrayList<CalendarSettingDetailModel>?): String {
        var listSettingVolatility = ""
        (volatility?.filter { it.checked })?.map {
            listSettingVolatility =  when (it.displayValue?.upperCase()) {
                VolatilitySetting.ALL.nameDisplay -> VolatilitySetting.ALL.value
                VolatilitySetting.HIGH.nameDisplay -> VolatilitySetting.HIGH.value
                VolatilitySetting.MEDIUM.nameDisplay -> VolatilitySetting.MEDIUM.value
                VolatilitySetting.LOW.nameDisplay -> VolatilitySetting.LOW.value
                else -> ""
            }
        }
        return listSettingVolatility
    }

    // --- call API Update Setting ---//

    fun updateSettingCalendar(
        context: Context,
        listKeyCountry: String,
        listKeyCategory: String,
        listKeyVolatility: String,
        countryOption: String,
        isShowProgress : Boolean?,
        onLoading: ((Boolean) -> Unit)? = null
    ) {
        // Set to false first so observers see a fresh true when this call ends, even if no body
        // arrives.
        mIsCallUpdateDone.value = false
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_settings]/global/news/economiccalendar/settings/update")
        BuildClient.getSettingCalendarService(context)
            .updateSettingCalendar(
                listKeyCountry, listKeyCategory, listKeyVolatility, countryOption
            )
            .enqueueWithLog(
                context,
                onLoading = onLoading,
                onSuccess = { response ->
                    response.body()?.let { item ->
                        mUpdateSettingModel.value = item
                    }
                    mIsCallUpdateDone.value = true
                },
                onNonSuccess = { _ ->
                    mIsCallUpdateDone.value = true
                },
                onFailure = { _ ->
                    mIsCallUpdateDone.value = true
                },
                isShowDialogProgress = isShowProgress?:true,
                keyLogPerformance = "[api_loading][me_settings]/global/news/economiccalendar/settings/update"
            )
    }

    /**
     * Passed as onLoading to the event-dates request, so it must be assigned before
     * getEventsDatesCalendar runs.
     */
    var onLoadingGetEventsDatesCalendar : ((Boolean)->Unit)? = null

    //---get Events Dates Calendar---//
    fun getEventsDatesCalendar(
        context: Context,
        request: EventDatesCalendarRequest,
        isShowProgress : Boolean? = true
    ) {
        // Starts the API trace here; the success handler also stops the separate screen-loading
        // trace.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][market_calendar]/global/news/economiccalendar/eventdates")
        BuildClient.getSettingCalendarService(context)
            .getEventDatesCalendar(
                request.countrycode,
                request.volatility,
                request.categories,
                request.startEventDate,
                request.endEventDate,
                request.view,
                request.flag
            )
            .enqueueWithLog(
                context,
                isShowDialogProgress = isShowProgress?:true,
                onLoading = onLoadingGetEventsDatesCalendar,
                onSuccess = { response ->
                    FirebasePerformanceManager.stopTracePerformance("[screen_loading]/market_calendar_screen")
                    val group = ArrayList<EventDate>()
                    val dayFormat = SimpleDateFormat("EEEE, MMM d", Locale.ENGLISH)
                    val eventGroup = response.body()?.eventDates?.groupBy {
                        // A missing date is passed on as an empty string rather than skipped.
                        // groupBy keeps the order in which each day first appears.
                        val timeStamp = it.dateTime?.dateStr ?: ""
                        // Day labels use English names, such as "Monday, Jan 6", and also serve as
                        // the header text.
                        dayFormat.format(TimeUtils.convertStringToCalendar(timeStamp).time)
                    }
                    eventGroup?.forEach {
                        // Each day starts with a header row marked with DATE_TYPE, with the label
                        // stored in time.
                        val item = EventDate(viewType = MarketCalendar.DATE_TYPE.viewType, time = it.key)
                        group.add(item)
                        // Within a day, events are grouped by clock time such as "09:30 AM". If a
                        // date is missing or cannot be parsed, the key is null.
                        val sortedEvents = it.value.groupBy { eventDate ->
                            val dateString = eventDate.dateTime?.dateStr?.let { stringTime ->
                                stringTime.parseDate("yyyyMMdd hh:mm:ss")?.formatDateStr("hh:mm aa")
                            }
                            dateString
                        }
                        sortedEvents.forEach { listByTime ->
                            val list = listByTime.value
                            listByTime.key?.let {
                                // Only the first event of each time group gets the time as its
                                // title. An event with a null key keeps its existing title.
                                list.first().title = it
                            }
                            group.addAll(list)
                        }
                    }
                    mArrayListEventDate.value = group
                    mIsShowLoading.value = false
                },
                onNonSuccess = {
                    mIsShowLoading.value = false
                },
                onFailure = {
                    mIsShowLoading.value = false
                },
                keyLogPerformance = "[api_loading][market_calendar]/global/news/economiccalendar/eventdates"
            )
    }
}
