package com.fenlaza.pmobile3.viewmodels.market

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.model.MarketUtItemModel
import com.fenlaza.pmobile3.model.MarketUtTopModel
import com.fenlaza.pmobile3.model.apirequestmodel.UtMarketCounterRequest
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.viewmodels.BaseViewModel

/**
 * The unit trust market: its asset tabs, the top and worst performing funds of a tab, and their
 * list sorting (by column, cycling none, descending, ascending) and list or box view.
 */
class MarketUtViewModel : BaseViewModel() {

    val utTabModel = MutableLiveData<List<String>>()
    val mCurrentUtTabSelected = MutableLiveData<String?>()
    val topMarketUTModel = MutableLiveData<MarketUtTopModel>()
    val mTopListMarketTopModel = MutableLiveData<ArrayList<MarketUtItemModel>?>()

    val mIsListViewTypeMarketUtTop = MutableLiveData(true)
    val mCurrentSortTypePmpLiveData = MutableLiveData<Int>()
    var mCurrentSortNamePmPColumn: String = ""
    var mCurrentSortIndexPmpColumn: Int = 0

    /** Top performing lists start descending, worst performing ones ascending. */
    private var initialSortType = SortType.DES_SORT.value

    fun getUtTab(
        context: Context,
        accountType: String,
        isShowProgress: Boolean,
        onLoading: (Boolean) -> Unit = {}
    ) {
        BuildClient.getMarketUtService(context).getUtTab(accountType = accountType).enqueueWithLog(
            context,
            onSuccess = { response -> utTabModel.value = response.body()?.assets.orEmpty() },
            onLoading = onLoading,
            isShowDialogProgress = isShowProgress
        )
    }

    fun getCounter(
        context: Context,
        request: UtMarketCounterRequest,
        isShowProgress: Boolean,
        onLoading: (Boolean) -> Unit = {}
    ) {
        BuildClient.getMarketUtService(context).getUtMarketCounter(
            accountType = request.accountType.orEmpty(),
            rankOption = request.rankOption.orEmpty(),
            rankType = request.rankType.orEmpty(),
            top = request.top ?: DEFAULT_TOP,
            assets = request.assets.orEmpty()
        ).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { topMarketUTModel.value = it } },
            onLoading = onLoading,
            isShowDialogProgress = isShowProgress
        )
    }

    /** The sort type of the list mode, kept while the funds show as tiles. */
    var sortTypeListMode: Int = SortType.DES_SORT.value
        private set
    private var forcedSortType: Int? = null

    /** Makes the next sort without a given type use [sortType]. */
    fun forceSortType(sortType: Int) {
        forcedSortType = sortType
    }

    fun switchViewTypeMarketTop() {
        // Leaving list mode keeps its sort type so that coming back restores it.
        if (mIsListViewTypeMarketUtTop.value == true) {
            sortTypeListMode = mCurrentSortTypePmpLiveData.value ?: SortType.DES_SORT.value
        }
        mIsListViewTypeMarketUtTop.value = mIsListViewTypeMarketUtTop.value != true
    }

    /**
     * Sets the list's starting sort: the period return of the rank ("10" one day, "1" one week,
     * else one month), descending for top performing (isMarketTop "0") and ascending otherwise.
     * keepSort and keepColumn keep the user's current sort type and column.
     */
    fun setupSortWithMarketTop(
        currentRank: String?,
        isMarketTop: String,
        keepSort: Boolean = false,
        keepColumn: Boolean = false
    ) {
        initialSortType = if (isMarketTop == "0") SortType.DES_SORT.value else SortType.ASC_SORT.value
        if (!keepColumn) {
            mCurrentSortNamePmPColumn = when (currentRank) {
                "10" -> PMPFields.PCT_ONE_DAY_ANN_RETURN
                "1" -> PMPFields.PCT_ONE_WEEK_ANN_RETURN
                else -> PMPFields.PCT_ONE_MONTH_ANN_RETURN
            }.columnsSettingModel.nameColumn
        }
        if (!keepSort) mCurrentSortTypePmpLiveData.value = initialSortType
    }

    fun toInitialSortType() {
        mCurrentSortTypePmpLiveData.value = initialSortType
    }

    /**
     * Sorts the shown funds by the column. A tap on the current column steps its sort type; a new
     * column starts after NORMAL; useInitialSortType re-applies the list's starting type.
     */
    fun sortListCounterByField(
        nameColumn: String = mCurrentSortNamePmPColumn,
        sortType: SortType? = null,
        useInitialSortType: Boolean = false
    ) {
        val forced = sortType?.value ?: forcedSortType
        forcedSortType = null
        val sortType = when {
            forced != null -> forced
            useInitialSortType -> initialSortType
            nameColumn == mCurrentSortNamePmPColumn ->
                ((mCurrentSortTypePmpLiveData.value ?: SortType.NORMAL.value) + 1) % SortType.values().size
            else -> SortType.DES_SORT.value
        }
        mCurrentSortNamePmPColumn = nameColumn
        mCurrentSortTypePmpLiveData.value = sortType

        val list = topMarketUTModel.value?.utTopCounters ?: return
        val comparator = compareBy<MarketUtItemModel>(sortSelector(nameColumn))
        mTopListMarketTopModel.value = ArrayList(
            when (sortType) {
                SortType.DES_SORT.value -> list.sortedWith(comparator.reversed())
                SortType.ASC_SORT.value -> list.sortedWith(comparator)
                else -> list
            }
        )
    }

    /** Text columns sort as text, the rest by their number; empty or "-" values sort lowest. */
    private fun sortSelector(nameColumn: String): (MarketUtItemModel) -> Comparable<*>? =
        when (nameColumn) {
            PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn -> { it -> it.counterName?.lowercase() }
            PMPFields.DATE.columnsSettingModel.nameColumn -> { it -> it.date }
            PMPFields.IND_NAV.columnsSettingModel.nameColumn -> { it -> it.bid.toSortNumber() }
            PMPFields.PCT_ONE_YEAR_ANN_RETURN.columnsSettingModel.nameColumn -> { it -> it.oneYearReturn.toSortNumber() }
            PMPFields.PCT_THREE_YEAR_ANN_RETURN.columnsSettingModel.nameColumn -> { it -> it.threeYearRetrun.toSortNumber() }
            else -> { it -> it.returnPrice.toSortNumber() }
        }

    private fun String?.toSortNumber(): Double? =
        this?.replace("%", "")?.replace(",", "")?.trim()?.toDoubleOrNull()

    fun getSortDrawableID(isCurrentPmpHeader: Boolean, isLightTheme: Boolean): Int =
        when (if (isCurrentPmpHeader) mCurrentSortTypePmpLiveData.value else SortType.NORMAL.value) {
            SortType.NORMAL.value -> if (isLightTheme) R.drawable.ic_tab_control_light else R.drawable.ic_tab_control_dark
            SortType.ASC_SORT.value -> if (isLightTheme) R.drawable.ic_ascending_light else R.drawable.ic_ascending_dark
            else -> if (isLightTheme) R.drawable.ic_descending_light else R.drawable.ic_descending_dark
        }

    companion object {
        private const val DEFAULT_TOP = "30"
    }
}
