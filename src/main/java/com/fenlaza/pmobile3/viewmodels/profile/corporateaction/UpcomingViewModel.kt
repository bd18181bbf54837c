/*
 * Holds the state for a screen of upcoming corporate actions. It loads a category list and one
 * detail model from the corporate-actions service into StateFlows, filters that model by a search
 * text, and sorts the rows of one expandable section by company or by a column. The full model and
 * the filtered model live in two separate flows, and listUpComingData picks between them based on
 * whether keySearch holds text. The sort methods work on one UpComingItem.UpComingContent at a
 * time: each cycles the item's sort state through NORMAL, DES_SORT and ASC_SORT, sorts its Detail
 * rows, and returns a new item that the caller must put back in its list. Only one sort is active
 * per section, because a column sort clears the company sort and a company sort resets every
 * column.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.constant.CapitalChangesUpcoming
import com.fenlaza.pmobile3.constant.DebtInstrumentsUpcoming
import com.fenlaza.pmobile3.constant.DividendsFieldUpcoming
import com.fenlaza.pmobile3.constant.MergersAndAcquisitionsUpcoming
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TypeSortMoreFieldUpComing
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.DropDownCorporateActionModel
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.NewData
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.UpComingCategoriesData
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.UpComingDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.UpComingItem
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.filterWithKey
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.toMapIndex
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Its coroutines and the shared listUpComingData flow run in viewModelScope, so they end when the
 * ViewModel is cleared.
 */
class UpcomingViewModel : ViewModel() {
    /**
     * Sent as the type parameter of the getUpcomingDetail request and read when that request is
     * built, so it must be set before the call.
     */
    var categoriesType = 0

    var exchangeDataDropDown: ArrayList<DropDownCorporateActionModel>? = null
    var dividendDataDropDown: ArrayList<DropDownCorporateActionModel>? = null
    /**
     * The value of this model is sent as poemsExchangeCode by getUpcomingDetail. When it is null, an
     * empty string is sent.
     */
    var dropDownExchangeSelectedModel : DropDownCorporateActionModel? = null
    /**
     * Full detail model from the last getUpcomingDetail response. It is null until the first
     * response arrives, and it holds a default-constructed model after a non-success or failed
     * call.
     */
    private val _upComingDataStateFlow = MutableStateFlow<UpComingDetailModel?>(null)
    /**
     * Result of the latest searchUpcoming call. It is derived from the full model at the time of
     * the search and is not refreshed when the full model changes later.
     */
    private val _upComingDataSearchStateFlow = MutableStateFlow<UpComingDetailModel?>(null)

    /**
     * Null until getCategories finishes; afterwards it always holds a list, which is empty when
     * the call fails or returns no data, so observers can tell loading apart from empty.
     */
    private val _categoriesDataStateFlow = MutableStateFlow<ArrayList<UpComingCategoriesData>?>(null)
    /**
     * Read by isSearching. searchUpcoming does not set it, so callers must assign it before
     * searching and clear it to return to the full list.
     */
    var keySearch: String? = null
    var categoriesIndex = 0
    /**
     * Emits the search result while keySearch has text and the full model otherwise. keySearch is
     * a plain field, not a flow, so this choice is made again only when one of the two source
     * flows emits; assigning keySearch alone does not change the emitted value. Sharing starts
     * with the first collector, never stops while the ViewModel lives, and the initial value is
     * null.
     */
    val listUpComingData = combine(_upComingDataStateFlow, _upComingDataSearchStateFlow) { dataFull, dataSearch ->
        if (isSearching()) dataSearch else dataFull
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    val categoriesDataStateFlow
        get() = _categoriesDataStateFlow.asStateFlow()

    /**
     * TextUtils.isEmpty treats both null and an empty string as not searching; a string made only
     * of spaces counts as searching.
     */
    fun isSearching() = !TextUtils.isEmpty(keySearch)

    /**
     * The filter runs on the full model as it is at call time. If no response has arrived yet,
     * filterWithKey is called on null, and its result is what the search flow receives.
     */
    fun searchUpcoming(keySearch: String) = viewModelScope.launch {
        val dataFilter = _upComingDataStateFlow.value.filterWithKey(keySearch)
        _upComingDataSearchStateFlow.value = dataFilter
    }

    // The drop-down shows only when there is data and no search is active
    fun isVisibleDropDown() = !listUpComingData.value?.list.isNullOrEmpty() && !isSearching()

    /**
     * Builds the next per-column sort state when the column at newIndexHeader is tapped: that
     * column advances one step through setTypeSort and every other column goes back to NORMAL. For
     * example, [NORMAL, DES_SORT, NORMAL] with index 0 gives [DES_SORT, NORMAL, NORMAL], and the
     * same list with index 1 gives [NORMAL, ASC_SORT, NORMAL]. The index must lie inside
     * sortTypes, because the assignment into the new list throws otherwise.
     */
    private fun mappingTypeSortHeader(newIndexHeader: Int, sortTypes: ArrayList<SortType>): ArrayList<SortType> {
        val typeSortCurrent = setTypeSort(sortTypes.getOrNull(newIndexHeader) ?: SortType.NORMAL)
        // A fresh list is built, so the sortTypes list passed in is left untouched; callers store
        // the result on a copy of the content item.
        val delegateSortType = ArrayList(sortTypes.map { SortType.NORMAL })
        delegateSortType[newIndexHeader] = typeSortCurrent
        return delegateSortType
    }

    /**
     * Three-step cycle for a header tap: NORMAL goes to DES_SORT, DES_SORT goes to ASC_SORT, and
     * ASC_SORT goes back to NORMAL, so the third tap on the same header returns it to NORMAL.
     */
    private fun setTypeSort(sortType: SortType): SortType {
        return when (sortType) {
            SortType.NORMAL -> SortType.DES_SORT
            SortType.DES_SORT -> SortType.ASC_SORT
            SortType.ASC_SORT -> SortType.NORMAL
        }
    }

    /**
     * Loads the category list for accType without a progress dialog and stores it in
     * _categoriesDataStateFlow.
     */
    fun getCategories(
        context: Context, accType: String
    ) {
        // The callbackResponse handed to enqueueWithLog issues this same request again with the
        // same context and accType.
        BuildClientPhase1.getCorporateActionsService().getCategories(
            accType = accType

        ).enqueueWithLog(context, {
            // A null body, null data or an empty list all become an empty list, so once any
            // response arrives the flow never goes back to null.
            _categoriesDataStateFlow.value = if (it.body()?.data.isNullOrEmpty()) {
                arrayListOf()
            } else {
                it.body()?.data
            }
        }, onNonSuccess = {
            _categoriesDataStateFlow.value = arrayListOf()
        }, onFailure = {
            _categoriesDataStateFlow.value = arrayListOf()
        }, isShowDialogProgress = false, callbackResponse = {
            getCategories(context, accType)
        })
    }

    /**
     * Loads the detail model for the current categoriesType and selected exchange without a
     * progress dialog, reporting progress through onLoading. The request takes the exchange code
     * from dropDownExchangeSelectedModel, not from poemsExchangeCode; that parameter is only
     * forwarded when callbackResponse repeats the call with the same arguments.
     */
    fun getUpcomingDetail(
        context: Context,
        poemsExchangeCode: String = "",
        accType: String,
        onLoading: (Boolean) -> Unit
    ) {
        // categoriesType and dropDownExchangeSelectedModel are read here, when the call is built,
        // so changing them afterwards needs a new call.
        BuildClientPhase1.getCorporateActionsService().getUpcomingDetail(
            type = categoriesType,
            poemsExchangeCode = dropDownExchangeSelectedModel?.value ?: "",
            accType = accType

        ).enqueueWithLog(context, {
            // Only the first element of the response data is used. It passes through toMapIndex
            // even when null, and a non-null result gets newData reset to a fresh NewData; a null
            // result stores null, while a non-success or failed call stores a default
            // UpComingDetailModel instead. The search flow is not refreshed here, so while
            // searching, listUpComingData keeps showing the earlier search result.
            _upComingDataStateFlow.value = (it.body()?.data?.firstOrNull()).toMapIndex()?.copy(newData = NewData())
        }, onLoading = onLoading, onNonSuccess = {
            _upComingDataStateFlow.value = UpComingDetailModel()
        }, onFailure = {
            _upComingDataStateFlow.value = UpComingDetailModel()
        }, isShowDialogProgress = false, callbackResponse = {
            getUpcomingDetail(context, poemsExchangeCode, accType, onLoading)
        })
    }

    /**
     * Toggles the expansion of one section: the header at index and the content right after it
     * both have isExpand inverted, so the pair stays in step as long as it started in step. The
     * list is changed in place and the same instance is returned. The casts throw when index or
     * index + 1 is out of range or holds the other item type.
     */
    fun updateDataHeaderSection(index: Int, upComingItems: ArrayList<UpComingItem>): ArrayList<UpComingItem> {
        val itemHeaderSection = upComingItems.getOrNull(index) as UpComingItem.UpComingHeader
        upComingItems[index] = itemHeaderSection.copy(isExpand = !itemHeaderSection.isExpand)
        val itemContentSection = upComingItems.getOrNull(index + 1) as UpComingItem.UpComingContent
        upComingItems[index + 1] = itemContentSection.copy(isExpand = !itemContentSection.isExpand)
        return upComingItems
    }

    /**
     * Stores a copy of the full model with newData reset to a fresh NewData. When the stored value
     * changes, listUpComingData picks again and, with keySearch cleared, switches back to the full
     * model. While the full model is null, null is stored again.
     */
    fun handleSortWhenUnSearch() {
        _upComingDataStateFlow.value = _upComingDataStateFlow.value?.copy(newData = NewData())
    }

    // sort single field
    private fun <T : Comparable<T>> sortField(
        upcomingDetail: List<Detail>, sortType: SortType, selector: (Detail) -> T?, selectorNormal: (Detail) -> T?
    ): List<Detail> {
        // Returns a new sorted list and leaves upcomingDetail as it is. The Kotlin sorts are
        // stable, so rows with equal keys keep their incoming order; null keys sort first when
        // ascending and last when descending. Every caller in this class passes the same selector
        // twice, so NORMAL gives the same ascending order as ASC_SORT.
        return when (sortType) {
            SortType.NORMAL -> upcomingDetail.sortedBy(selectorNormal)
            SortType.DES_SORT -> upcomingDetail.sortedByDescending(selector)
            SortType.ASC_SORT -> upcomingDetail.sortedBy(selector)
        }
    }

    private fun <T : Comparable<T>> sortMoreField(
        upcomingDetail: List<Detail>, sortType: SortType, selectorNormal: (Detail) -> T, typeField: TypeSortMoreFieldUpComing
    ): List<Detail> {
        // DES_SORT and ASC_SORT compare a pair of values: first the rate or offer price, then the
        // matching currency, so rows with equal amounts are grouped by currency. NORMAL instead
        // sorts ascending by selectorNormal, which both callers build as the text form of the
        // first value. If that value is a number, NORMAL and ASC_SORT can order the same rows
        // differently, because as text 10.5 comes before 9.0.
        return when (sortType) {
            SortType.NORMAL -> upcomingDetail.sortedBy(selectorNormal)
            SortType.DES_SORT -> when (typeField) {
                TypeSortMoreFieldUpComing.DIVIDEND_RATE -> {
                    upcomingDetail.sortedWith(compareByDescending<Detail> { it.dividendRate }
                        .thenByDescending { it.reinvestmentCurrency })
                }

                TypeSortMoreFieldUpComing.PRICE_PER_SHARE -> {
                    upcomingDetail.sortedWith(compareByDescending<Detail> { it.offerPrice }.thenByDescending { it.offerCurrency })
                }
            }

            SortType.ASC_SORT -> when (typeField) {
                TypeSortMoreFieldUpComing.DIVIDEND_RATE -> {
                    upcomingDetail.sortedWith(compareBy<Detail> { it.dividendRate }.thenBy { it.reinvestmentCurrency })
                }

                TypeSortMoreFieldUpComing.PRICE_PER_SHARE -> {
                    upcomingDetail.sortedWith(compareBy<Detail> { it.offerPrice }.thenBy { it.offerCurrency })
                }
            }
        }
    }

    /**
     * Handles a tap on the company header of the content item at positionItem: advances its
     * company sort one step, orders the rows by companyName, and resets every column's sort to
     * NORMAL. The item inside upComingItems is not replaced, so the caller must store the returned
     * copy. The cast throws when positionItem is out of range or does not hold an UpComingContent.
     */
    fun onSortHeaderCompany(
        positionItem: Int, upComingItems: ArrayList<UpComingItem>,
    ): UpComingItem {
        val typeSort = upComingItems.getOrNull(positionItem) as UpComingItem.UpComingContent
        val sortTypeCompany = setTypeSort(typeSort.sortTypeCompany)
        return typeSort.copy(
            data = sortField(
                typeSort.data,
                sortTypeCompany,
                { it.companyName },
                { it.companyName }),
            sortTypes = ArrayList(typeSort.sortTypes.map { SortType.NORMAL }),
            sortTypeCompany = sortTypeCompany
        )


    }

    /**
     * Handles a tap on dividend column indexHeaderColum, with field naming the value to order by.
     * The company sort is cleared, the tapped column advances one step while the others reset, and
     * the rows are sorted under the new step. For example, tapping EX_DATE three times on a fresh
     * item sorts descending, then ascending, then ascending again under NORMAL, since NORMAL uses
     * the same key. The result is a copy; upComingItem itself is not changed.
     */
    fun sortDividendsField(
        field: DividendsFieldUpcoming, upComingItem: UpComingItem?, indexHeaderColum: Int
    ): UpComingItem {
        // Clearing sortTypeCompany keeps only one active sort per section, just as
        // onSortHeaderCompany resets all the column sorts.
        val currentItemData = (upComingItem as UpComingItem.UpComingContent).copy(sortTypeCompany = SortType.NORMAL)
        // field and indexHeaderColum are independent: the sort state goes to the column at the
        // index while the rows are ordered by field, so callers must pass a matching pair.
        val newSortTypes = mappingTypeSortHeader(indexHeaderColum, currentItemData.sortTypes)
        val valueFromHeaderCurrent = newSortTypes.getOrNull(indexHeaderColum) ?: SortType.NORMAL
        return when (field) {
            // Goes through sortMoreField, so the DES and ASC steps also order rows with the same
            // dividendRate by reinvestmentCurrency.
            DividendsFieldUpcoming.DIVIDEND_RATE -> {
                currentItemData.copy(
                    data = sortMoreField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { "${it.dividendRate}" },
                        TypeSortMoreFieldUpComing.DIVIDEND_RATE
                    ),
                    sortTypes = newSortTypes
                )
            }


            // Dates are compared as text here and in the other date columns, and a missing value
            // becomes an empty string that sorts first when ascending. The order is chronological
            // only when the text puts the year first with fixed-width parts.
            DividendsFieldUpcoming.EX_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.eX_Date ?: "" },
                        { it.eX_Date ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            DividendsFieldUpcoming.STATUS -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.status ?: "" },
                        { it.status ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            DividendsFieldUpcoming.ANNOUNCEMENT_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.aNNOUNCE_Date ?: "" },
                        { it.aNNOUNCE_Date ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            DividendsFieldUpcoming.RECORD_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.rECORD_Date ?: "" },
                        { it.rECORD_Date ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            DividendsFieldUpcoming.PAYMENT_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.pAYMENT_DATE ?: "" },
                        { it.pAYMENT_DATE ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            // The FREQUENCY column is ordered by passedFlag.
            DividendsFieldUpcoming.FREQUENCY -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.passedFlag ?: "" },
                        { it.passedFlag ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            DividendsFieldUpcoming.PAY_TYPE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.payType ?: "" },
                        { it.payType ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            // Numeric columns are turned into text before comparison, so values order by
            // characters: 15.0 sorts before 5.0 when ascending.
            DividendsFieldUpcoming.TAX_RATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { "${it.taxRate}" },
                        { "${it.taxRate}" }),
                    sortTypes = newSortTypes
                )
            }


            // iND and reinvestmentPrice are passed as they are, so they compare by their own
            // natural order, and any null sorts first when ascending.
            DividendsFieldUpcoming.IND -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.iND },
                        { it.iND }),
                    sortTypes = newSortTypes
                )
            }


            DividendsFieldUpcoming.REINVESTMENT_PRICE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.reinvestmentPrice },
                        { it.reinvestmentPrice }),
                    sortTypes = newSortTypes
                )
            }


        }
    }

    /**
     * Same tap handling as sortDividendsField, for capital-change columns. Every field here,
     * including the prices and share counts, goes through sortField, so no column has a currency
     * tiebreak.
     */
    fun sortCapitalChangesField(
        field: CapitalChangesUpcoming, upComingItem: UpComingItem?, indexHeaderColum: Int
    ): UpComingItem {
        val currentItemData = (upComingItem as UpComingItem.UpComingContent).copy(sortTypeCompany = SortType.NORMAL)
        val newSortTypes = mappingTypeSortHeader(indexHeaderColum, currentItemData.sortTypes)
        val valueFromHeaderCurrent = newSortTypes.getOrNull(indexHeaderColum) ?: SortType.NORMAL

        return when (field) {

            CapitalChangesUpcoming.EVENT_TYPE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.eventType ?: "" },
                        { it.eventType ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            CapitalChangesUpcoming.EX_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.eX_Date ?: "" },
                        { it.eX_Date ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            CapitalChangesUpcoming.STATUS -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.status ?: "" },
                        { it.status ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            CapitalChangesUpcoming.ANNOUNCEMENT_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.aNNOUNCE_Date ?: "" },
                        { it.aNNOUNCE_Date ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            CapitalChangesUpcoming.RECORD_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.rECORD_Date ?: "" },
                        { it.rECORD_Date ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            CapitalChangesUpcoming.DEAL_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.dealDate ?: "" },
                        { it.dealDate ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            CapitalChangesUpcoming.IND -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.iND },
                        { it.iND }),
                    sortTypes = newSortTypes
                )
            }


            // adjustingFactor, oldShares, newShares, offerPrice and payAmount are compared as
            // text, like the numeric dividend columns.
            CapitalChangesUpcoming.ADJUSTING_FACTOR -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { "${it.adjustingFactor}" },
                        { "${it.adjustingFactor}" }),
                    sortTypes = newSortTypes
                )
            }


            CapitalChangesUpcoming.OLD_SHARES -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { "${it.oldShares}" },
                        { "${it.oldShares}" }),
                    sortTypes = newSortTypes
                )
            }


            CapitalChangesUpcoming.NEW_SHARES -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { "${it.newShares}" },
                        { "${it.newShares}" }),
                    sortTypes = newSortTypes
                )
            }


            CapitalChangesUpcoming.OFFER_PRICE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { "${it.offerPrice}" },
                        { "${it.offerPrice}" }),
                    sortTypes = newSortTypes
                )

            }


            CapitalChangesUpcoming.OFFER_CURRENCY -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.offerCurrency ?: "" },
                        { it.offerCurrency ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            CapitalChangesUpcoming.PAY_AMOUNT -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { "${it.payAmount}" },
                        { "${it.payAmount}" }),
                    sortTypes = newSortTypes
                )
            }


            CapitalChangesUpcoming.PAY_CURRENCY -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.payCurrency ?: "" },
                        { it.payCurrency ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            CapitalChangesUpcoming.RIGHTS_START -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.rIGHTS_Start ?: "" },
                        { it.rIGHTS_Start ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            CapitalChangesUpcoming.RIGHTS_END -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.rIGHTS_End ?: "" },
                        { it.rIGHTS_End ?: "" }),
                    sortTypes = newSortTypes
                )
            }


        }
    }

    /**
     * Same tap handling, for debt-instrument columns. couponRate and both frequencies are strings
     * and callPrice is turned into text, so every column here compares by characters.
     */
    fun sortDebtInstrumentsField(
        field: DebtInstrumentsUpcoming, upComingItem: UpComingItem?, indexHeaderColum: Int
    ): UpComingItem {
        val currentItemData = (upComingItem as UpComingItem.UpComingContent).copy(sortTypeCompany = SortType.NORMAL)

        val newSortTypes = mappingTypeSortHeader(indexHeaderColum, currentItemData.sortTypes)
        val valueFromHeaderCurrent = newSortTypes.getOrNull(indexHeaderColum) ?: SortType.NORMAL
        return when (field) {

            DebtInstrumentsUpcoming.COUPON_RATE_EFFECTIVE_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.couponRateEffectiveDate ?: "" },
                        { it.couponRateEffectiveDate ?: "" }),
                    sortTypes = newSortTypes

                )
            }


            DebtInstrumentsUpcoming.TYPE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.type ?: "" },
                        { it.type ?: "" }),
                    sortTypes = newSortTypes


                )
            }


            // couponRate is text, so a rate of 10 orders before 9 when ascending.
            DebtInstrumentsUpcoming.COUPON_RATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.couponRate ?: "" },
                        { it.couponRate ?: "" }),
                    sortTypes = newSortTypes


                )
            }


            DebtInstrumentsUpcoming.CALL_COUPON_FREQUENCY -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.call_Coupon_Frequency ?: "" },
                        { it.call_Coupon_Frequency ?: "" }),
                    sortTypes = newSortTypes


                )
            }


            DebtInstrumentsUpcoming.CALL_PRICE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { "${it.callPrice}" },
                        { "${it.callPrice}" }),
                    sortTypes = newSortTypes


                )
            }


            DebtInstrumentsUpcoming.CALL_EFFECTIVE_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.call_Effective_Date ?: "" },
                        { it.call_Effective_Date ?: "" }),
                    sortTypes = newSortTypes


                )
            }


            DebtInstrumentsUpcoming.CALL_END_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.call_End_Date ?: "" },
                        { it.call_End_Date ?: "" }),
                    sortTypes = newSortTypes


                )
            }


            DebtInstrumentsUpcoming.PUT_COUPON_FREQUENCY -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.put_Coupon_Frequency ?: "" },
                        { it.put_Coupon_Frequency ?: "" }),
                    sortTypes = newSortTypes


                )
            }


            DebtInstrumentsUpcoming.PUT_EFFECTIVE_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.put_Effective_Date ?: "" },
                        { it.put_Effective_Date ?: "" }),
                    sortTypes = newSortTypes

                )
            }


            DebtInstrumentsUpcoming.PUT_END_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.put_End_Date ?: "" },
                        { it.put_End_Date ?: "" }),
                    sortTypes = newSortTypes

                )
            }


        }
    }

    /**
     * Same tap handling, for merger and acquisition columns. Only PRICE_PER_SHARE uses
     * sortMoreField, which adds offerCurrency as a tiebreak after offerPrice in the DES and ASC
     * steps.
     */
    fun sortMergersAndAcquisitionsField(
        field: MergersAndAcquisitionsUpcoming, upComingItem: UpComingItem?, indexHeaderColum: Int
    ): UpComingItem {
        val currentItemData = (upComingItem as UpComingItem.UpComingContent).copy(sortTypeCompany = SortType.NORMAL)

        val newSortTypes = mappingTypeSortHeader(indexHeaderColum, currentItemData.sortTypes)
        val valueFromHeaderCurrent = newSortTypes.getOrNull(indexHeaderColum) ?: SortType.NORMAL

        return when (field) {

            MergersAndAcquisitionsUpcoming.STATUS -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.status ?: "" },
                        { it.status ?: "" }),
                    sortTypes = newSortTypes

                )
            }


            MergersAndAcquisitionsUpcoming.EFFECTIVE_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.eFFECT_Date ?: "" },
                        { it.eFFECT_Date ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            MergersAndAcquisitionsUpcoming.ANNOUNCEMENT_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.aNNOUNCE_Date ?: "" },
                        { it.aNNOUNCE_Date ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            MergersAndAcquisitionsUpcoming.CLOSE_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.cLOSE_Date ?: "" },
                        { it.cLOSE_Date ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            MergersAndAcquisitionsUpcoming.CANCEL_DATE -> {
                currentItemData.copy(
                    data = sortField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { it.cANCEL_Date ?: "" },
                        { it.cANCEL_Date ?: "" }),
                    sortTypes = newSortTypes
                )
            }


            MergersAndAcquisitionsUpcoming.PRICE_PER_SHARE -> {
                currentItemData.copy(
                    data = sortMoreField(
                        currentItemData.data,
                        valueFromHeaderCurrent,
                        { "${it.offerPrice}" },
                        TypeSortMoreFieldUpComing.PRICE_PER_SHARE
                    ),
                    sortTypes = newSortTypes

                )
            }


        }
    }
}
