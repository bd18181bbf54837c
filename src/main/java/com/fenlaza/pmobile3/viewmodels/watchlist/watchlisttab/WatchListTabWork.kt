/*
 * Holds the work that WatchListTabViewModel launches: price loading, moves, adds, removes, group
 * deletion, live price updates and sorting. Network calls come as flows passed through
 * collectToResource, except the move between groups, which awaits a Retrofit call. Results go back
 * through the view model's LiveData, callbacks or the counters' observable fields. Live updates
 * change the CounterDetail objects in place by position, so callers must pass the same list the
 * adapter shows.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab

import android.content.Context
import androidx.databinding.ObservableField
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.Price
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.helper.error
import com.fenlaza.pmobile3.network.helper.loading
import com.fenlaza.pmobile3.network.helper.success
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.map
import retrofit2.awaitResponse
import unnamed.AppDataManager

/*
 * The work that WatchListTabViewModel's functions launch in its scope.
 */

internal suspend fun getPriceAllByProductWork(listCounterDetail: ArrayList<CounterDetail>?, viewModel: WatchListTabViewModel) {
    // A null list ends the work, and counters without an ID are dropped from the request.
    val counterIds = listCounterDetail?.mapNotNull { it.counterID } ?: return
    // No request is sent when no counter has an ID.
    if (counterIds.isEmpty()) return
    // A mutable holder shared with the success handler; it starts as an empty list so a reader
    // never finds it unset.
    val listPrice = Ref.ObjectRef<List<Price>>()
    listPrice.element = emptyList()
    BuildClientPhase1.getCounterService()
        .getPriceOfCounters(AppDataManager.pathPriceOfCounters, counterIds)
        .collectToResource(
            keyLogPerformance = "[api_loading][watchlist_portrait]/global/counter/pricelist",
            doOnSuccess = PriceListCounterLambda(listPrice, viewModel)
        )
}

/**
 * Posts success(true) to mark the price list of all counters as loaded.
 */
internal fun getPriceAllByProductDoneWork(viewModel: WatchListTabViewModel) {
    viewModel.mIsLoadPriceListAllDone.success(true)
}

/**
 * Puts the loaded prices into the counters of the current list.
 */
internal class PriceListCounterCoroutine(
    private val listPrice: Ref.ObjectRef<List<Price>>,
    private val viewModel: WatchListTabViewModel
) {
    /**
     * Does nothing while the counters LiveData holds no data. A null price holder counts as no
     * prices.
     */
    operator fun invoke() {
        val counters = viewModel.mListCounterDetailLiveData.value?.data() ?: return
        viewModel.mapPricesToListCounterHome(listPrice.element ?: emptyList(), counters)
    }
}

/**
 * Reports the message of adding counters to several groups to the edit screen.
 */
internal class GroupWLAllAddToResultHandler(
    private val viewModel: WatchListTabViewModel,
    private val context: Context
) : (String?) -> Unit {
    /**
     * A null message becomes an empty string before it is posted.
     */
    override fun invoke(message: String?) {
        viewModel.mMoveCountersMessageLiveData.success(message.orEmpty())
    }
}

/**
 * Delegates entirely to runGroupWLAllAddTo; this wrapper exists so the view model can launch it as
 * suspend work.
 */
internal suspend fun groupWLAllAddToWork(
    watchListIds: List<Int>,
    counterIds: List<String>,
    viewModel: WatchListTabViewModel,
    context: Context
) = viewModel.runGroupWLAllAddTo(watchListIds, counterIds, context)

/**
 * onSuccess may be null; the lambda calls it only if given.
 */
internal suspend fun updateSequenceCountersWork(
    watchListID: Int,
    counterIDs: String,
    viewModel: WatchListTabViewModel,
    onSuccess: (() -> Unit)?
) = viewModel.collectSequencedCounters(watchListID, counterIDs) { onSuccess?.invoke() }

internal suspend fun moveCountersToWatchListWork(
    from: Int,
    to: Int,
    counterIds: List<String>,
    viewModel: WatchListTabViewModel
) {
    val liveData = viewModel.mMoveCountersMessageLiveData
    // Marks loading first, so observers see loading, then exactly one success or error.
    liveData.loading()
    try {
        val response = BuildClient.getWatchListService().moveCountersToWatchList(from, to, counterIds).awaitResponse()
        val body = response.body()
        // Success needs both an HTTP success and body code 1. For example, HTTP 200 with code 0
        // posts an error carrying the body's msg, or an empty one.
        if (response.isSuccessful && body?.code == 1) liveData.success(body.msg.orEmpty())
        else liveData.error(AppException(body?.msg.orEmpty()))
    } catch (e: Exception) {
        // Exceptions from the call itself, such as a network failure, become the LiveData's error
        // too.
        liveData.error(e)
    }
}

internal suspend fun addCounterToWatchListWork(
    watchListId: Int,
    counterId: String,
    viewModel: WatchListTabViewModel,
    size: Int,
    callback: ((String, Int) -> Unit)?
) {
    // On success the group's counters are updated, the message is judged with size, and callback
    // gets the counter ID and the group's counter count, 0 when none are listed. On error only the
    // message handler runs, with a null code.
    BuildClientPhase1.getWatchListService()
        .addCounterToWatchList(watchListId, counterId, BaseMapRequest().toMap())
        .collectToResource(
            doOnError = { viewModel.handleMessageApi(null, it, size) },
            doOnSuccess = { detail ->
                viewModel.updateCountersGroupWLAll(detail)
                viewModel.handleMessageApi(detail?.code, detail?.msg, size)
                callback?.invoke(counterId, detail?.counters?.size ?: 0)
            }
        )
}

internal suspend fun removeCounterFromWatchListWork(
    watchListId: Int,
    counterId: List<String>,
    viewModel: WatchListTabViewModel,
    onError: ((String) -> Unit)?,
    alternateMessage: String?,
    callback: ((Int) -> Unit)?
) {
    // An error passes alternateMessage if given, otherwise the error text or an empty string.
    BuildClientPhase1.getWatchListService()
        .removeCounterFromWatchList(watchListId, counterId, BaseMapRequest().toMap())
        .collectToResource(
            doOnError = { onError?.invoke(alternateMessage ?: it.orEmpty()) },
            doOnSuccess = { detail ->
                viewModel.updateCountersGroupWLAll(detail)
                viewModel.mIsRemoveSuccessCountersLiveData.success(true)
                callback?.invoke(detail?.counters?.size ?: 0)
            }
        )
}

internal suspend fun deleteWatchListGroupWork(watchListId: Int, viewModel: WatchListTabViewModel) {
    // map turns every response into true, so the LiveData only says whether the deletion finished.
    BuildClientPhase1.getWatchListService()
        .deleteWatchListGroup(watchListId, BaseMapRequest().toMap())
        .map { true }
        .collectToResource(viewModel.mIsRemoveSuccessGroupLiveData)
}

internal suspend fun delayWork(millis: Long, onNext: () -> Unit) {
    // Suspends without blocking the thread; if the coroutine is cancelled during the wait, onNext
    // does not run.
    kotlinx.coroutines.delay(millis)
    onNext()
}

/**
 * Writes a live price update into the counter at [position] of [counters] and marks it to blink.
 */
@Suppress("UNCHECKED_CAST")
internal fun updateListCounterDataWork(
    counters: List<CounterDetail>?,
    position: Int,
    hashMapPMP: LinkedHashMap<String, String>,
    isAllowUpdateUI: Boolean
) {
    // A null list or an out-of-range position changes nothing.
    val counter = counters?.getOrNull(position) ?: return
    // Set even when isAllowUpdateUI is false, so the blink is due at the next redraw.
    counter.isBlinkPmp = true
    val hashMap: ObservableField<HashMap<String, String>> = counter.hashMapPmpPricesDataBindDing
    (hashMap.get() ?: HashMap()).let {
        // Merges into the existing map, so fields missing from this update keep their last values.
        it.putAll(hashMapPMP)
        // ObservableField.set notifies only when the reference changes. Setting the same map again
        // is silent, and only a new map notifies here.
        hashMap.set(it)
    }
    // Forces the redraw that set skipped when the map was already there.
    if (isAllowUpdateUI) hashMap.notifyChange()
}

/**
 * Draws the intraday line of the counter at [position] of [counters] from its price points.
 */
internal fun updateChartListCounterDataWork(counters: List<CounterDetail>?, position: Int, list: List<String>) {
    val counter = counters?.getOrNull(position) ?: return
    // Points are spaced 10 apart on x; for example, ["1.2","1.3"] gives (0, 1.2) and (10, 1.3).
    val entries = list.mapIndexed { index, value -> Entry((index * 10).toFloat(), value.convertStringToNumber()) }
    // A smooth curve without point labels or circles.
    counter.lineDataSetDataBindDing.set(LineDataSet(entries, "").apply {
        mode = LineDataSet.Mode.CUBIC_BEZIER
        setDrawValues(false)
        setDrawCircles(false)
    })
}

/**
 * Takes the home's watchlist tabs; their counters are filled in tab by tab afterwards.
 */
internal fun updateWatchListTabWork(list: List<WatchlistData>, viewModel: WatchListTabViewModel) {
    // Replaces the tabs wholesale.
    viewModel.watchListTabs.clear()
    viewModel.watchListTabs.addAll(list)
    viewModel.watchListCounters.clear()
    // One empty placeholder per tab keeps watchListCounters aligned by index with watchListTabs
    // until each tab loads.
    list.forEach { _ -> viewModel.watchListCounters.add(emptyList()) }
}

/** Sorts counters by the value of a column, highest first. */
internal class CounterDescendingByModel(
    private val viewModel: WatchListTabViewModel,
    private val pmpColumns: WatchListColumnsSettingModel
) : Comparator<CounterDetail> {
    /**
     * Arguments are swapped for descending order; compareValues puts a null value below any other,
     * so nulls end up last.
     */
    override fun compare(o1: CounterDetail, o2: CounterDetail) =
        compareValues(viewModel.getPriceValueToSort(pmpColumns.value, o2), viewModel.getPriceValueToSort(pmpColumns.value, o1))
}

/**
 * Same order as CounterDescendingByModel, but takes the column value string directly.
 */
internal class CounterDescendingByValue(
    private val viewModel: WatchListTabViewModel,
    private val pmpColumnsValue: String
) : Comparator<CounterDetail> {
    override fun compare(o1: CounterDetail, o2: CounterDetail) =
        compareValues(viewModel.getPriceValueToSort(pmpColumnsValue, o2), viewModel.getPriceValueToSort(pmpColumnsValue, o1))
}

/** Sorts counters by the value of a column, lowest first. */
internal class CounterAscendingByModel(
    private val viewModel: WatchListTabViewModel,
    private val pmpColumns: WatchListColumnsSettingModel
) : Comparator<CounterDetail> {
    /**
     * Natural order, so null values come first.
     */
    override fun compare(o1: CounterDetail, o2: CounterDetail) =
        compareValues(viewModel.getPriceValueToSort(pmpColumns.value, o1), viewModel.getPriceValueToSort(pmpColumns.value, o2))
}

/**
 * Same order as CounterAscendingByModel, but takes the column value string directly.
 */
internal class CounterAscendingByValue(
    private val viewModel: WatchListTabViewModel,
    private val pmpColumnsValue: String
) : Comparator<CounterDetail> {
    override fun compare(o1: CounterDetail, o2: CounterDetail) =
        compareValues(viewModel.getPriceValueToSort(pmpColumnsValue, o1), viewModel.getPriceValueToSort(pmpColumnsValue, o2))
}
