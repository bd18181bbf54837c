package com.fenlaza.pmobile3.viewmodels.details

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TradeTransactionHistoryFundSortField
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.TradeTransactionInformationUT
import com.fenlaza.pmobile3.model.responseapimodel.TransHistoryModelRoot
import com.fenlaza.pmobile3.model.responseapimodel.TransHistoryModelUT
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryCashPlusUTModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.EncryptUtil
import java.text.SimpleDateFormat
import java.util.Locale

class TransactionHistoryUTViewModel : ViewModel() {
    // Save data for purpose sort without call API

    /*** Bản sao danh sách các quỹ đầu tư theo đơn vị tiền tệ ban đầu */
    var mTradeOriginPositionHoldingModel: String? = null
    /**
     * Bản gốc danh sách các đơn vị tiền tệ
     */
    var mTradeTransactionInformationUT: TradeTransactionInformationUT? = null
    /**
     * Danh sách đầu tư các quỹ đầu tư theo các đơn vị tiền tệ được lọc theo yêu cầu khách hàng
     */
    val mLTransactionHistoryUTModelLiveData = MutableLiveData<TransactionHistoryCashPlusUTModel>()

    /** Biến theo dõi đã chọn tất cả các đơn vị tiền tệ hay chưa */
    var isCurrenciesSelect = false

    /** Tất cả các đơn vị tiền tệ */
    val mListCurrencyFundLiveData = MutableLiveData<ArrayList<String>>()

    /** Biến theo dõi loại sắp xếp */
    var mSortType = MutableLiveData<Int>()

    /**
     * Trường thông tin trên màn hình quỹ đầu tư
     * @see TradeTransactionHistoryFundSortField
     */
    var mSortField: String = ""

    /**
     * Khởi tạo danh sách các đơn vị tiền tệ
     * @param listCurrency: Danh sách các đơn vị tiền tệ
     */
    private fun initCurrencyData(context: Context, listCurrency: List<String>?) {
        val arrayListCurrencies = ArrayList<String>()

        // The "all currencies" label always sits at index 0, ahead of the server list.
        arrayListCurrencies.add(context.getString(R.string.allCurrenciesLabel))
        // A null currency list leaves only the label.
        listCurrency?.let { arrayListCurrencies.addAll(it) }

        mListCurrencyFundLiveData.value = arrayListCurrencies
    }

    /**
     * Lấy thông tin danh sách các quỹ đầu tư theo các đơn vị tiền tệ từ [currency]
     */
    fun getTransactionHistoryFund(
        context: Context,
        currency: String,
        month: String,
        showProgressLoading: Boolean,
        onLoading: (isLoading: Boolean) -> Unit,
        onError: (isError: Boolean) -> Unit = {}
    ) {
        val apiName = "[api_loading][trade_funds]/ut/transactionhistory/bycurrency"
        FirebasePerformanceManager.createAndStartTracePerformance(apiName)

        // Only the first page, of up to 100 records, is requested.
        val apiCall = BuildClient.getTradeService(context)
            .getTradeTransactionHistoryUT(
                currency,
                month,
                PAGE_SIZE_DEFAULT,
                PAGE_INDEX_DEFAULT,
                EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION")
                    .toString()
            )
        apiCall.enqueueWithLog(
            context = context,
            onSuccess = { response ->
                response.body()?.let {
                    // handle currencies listData
                    initCurrencyData(context, it.currencies)

                    mLTransactionHistoryUTModelLiveData.value = it
                    // Kept as JSON so each later read parses fresh objects that no sort can
                    // change.
                    mTradeOriginPositionHoldingModel = Gson().toJson(it)
                }
                onError(false)
            },
            onLoading = onLoading,
            onNonSuccess = { onError(true) },
            onFailure = { onError(true) },
            isShowDialogProgress = showProgressLoading,
            keyLogPerformance = apiName,
            onRecallApi = {
                getTransactionHistoryFund(
                    context,
                    currency,
                    month,
                    showProgressLoading,
                    onLoading,
                    onError
                )
            }
        )
    }

    /**
     * Lấy thông tin các đơn vị tiền tệ từ các quỹ đầu tư của khách hàng
     * @param showProgressLoading: Xét hiển thị animation loading màn hình
     * @param onLoading: Xử lý khi hiển thị loading màn hình
     */
    fun getTradeTransactionInformationUT(
        context: Context,
        showProgressLoading: Boolean,
        onLoading: (isLoading: Boolean) -> Unit = {}

    ) {
        val apiName = "[api_loading][trade_funds]/ut/transactionhistory/bycurrency"
        FirebasePerformanceManager.createAndStartTracePerformance(apiName)

        // init current year month
        val yearMonthFormat = SimpleDateFormat("yyyyMM", Locale.ENGLISH)
        // Locale.ENGLISH keeps the digits ASCII on any device locale; the result is six digits,
        // year then month.
        val currentYearMonth = yearMonthFormat.format(System.currentTimeMillis())

        // call api to get list currency
        val apiCall =
            BuildClient.getTradeService(context)
                .getTradeTransactionInformationUT(currentYearMonth)

        // handle api
        apiCall.enqueueWithLog(
            context = context,
            onSuccess = { response ->
                val data = response.body()
                if (data != null) {
                    // A null body keeps the previously loaded information.
                    mTradeTransactionInformationUT = data
                }
            },
            onLoading = onLoading,
            onFailure = {},
            isShowDialogProgress = showProgressLoading,
            keyLogPerformance = apiName,
            onRecallApi = {
                getTradeTransactionInformationUT(
                    context, showProgressLoading, onLoading
                )
            }
        )
    }

    /** Sắp xếp danh sách trong quỹ đầu tư */
    fun sortListHoldingByField(position: Int, sortField: String): ArrayList<TransHistoryModelUT> {
        handleSortType(sortField)

        // Any type other than DES_SORT or ASC_SORT, including a null one, returns the unsorted
        // snapshot list.
        return when (this.mSortType.value) {
            // Copied into a new ArrayList so the caller gets a mutable list of its own.
            SortType.DES_SORT.value -> ArrayList(sortDesListByField(sortField, position))

            SortType.ASC_SORT.value -> ArrayList(sortAscListByField(sortField, position))

            else -> {
                ArrayList(getListTransactionModel(position))
            }
        }
    }

    /**
     * Rebuilds the list from the JSON snapshot on every call, so sorting never reorders the live
     * data and NORMAL gets back the server order. Requires a snapshot from a successful load.
     */
    private fun getListTransactionModel(position: Int): ArrayList<TransHistoryModelUT> {
        val transHistory: TransactionHistoryCashPlusUTModel =
            Gson().fromJson(
                mTradeOriginPositionHoldingModel,
                TransactionHistoryCashPlusUTModel::class.java
            )

        val list = getTransHistoriesByCurrency(transHistory)
        // Position indexes the currency groups; an out-of-range position gives an empty list.
        return list.getOrNull(position)?.transHistory ?: arrayListOf()
    }


    /**
     * Sắp xếp theo thứ tự giảm dần
     */
    private fun sortDesListByField(
        mSortField: String,
        position: Int
    ): List<TransHistoryModelUT> {
        return getListTransactionModel(position).run {
            when (mSortField) {
                TradeTransactionHistoryFundSortField.ACTION_SORT.action ->
                    sortedByDescending { item ->
                        item.action
                    }

                TradeTransactionHistoryFundSortField.NAME_SORT.action -> sortedByDescending { item ->
                    item.fundName
                }

                // Unit is compared as the number from convertStringToNumber, not as text.
                TradeTransactionHistoryFundSortField.UNIT_SORT.action -> sortedByDescending { item ->
                    item.unit.convertStringToNumber()
                }

                else -> sortedByDescending { item ->
                    item.investedAmount.convertStringToNumber()
                }
            }
        }
    }

    /**
     * Sắp xếp theo thứ tự tăng dần
     */
    private fun sortAscListByField(mSortField: String, position: Int): List<TransHistoryModelUT> {
        return getListTransactionModel(position).run {
            when (mSortField) {
                TradeTransactionHistoryFundSortField.ACTION_SORT.action -> sortedBy { item ->
                    item.action
                }

                TradeTransactionHistoryFundSortField.NAME_SORT.action -> sortedBy { item ->
                    item.fundName
                }

                TradeTransactionHistoryFundSortField.UNIT_SORT.action -> sortedBy { item ->
                    item.unit.convertStringToNumber()
                }

                else -> sortedBy { item ->
                    item.investedAmount.convertStringToNumber()
                }
            }
        }
    }

    fun getTransHistoriesByCurrency(transHistory: TransactionHistoryCashPlusUTModel): ArrayList<TransHistoryModelRoot> {
        val arrayTransHistoryModelRoot = ArrayList<TransHistoryModelRoot>()

        arrayTransHistoryModelRoot.clear()
        // Groups follow the order of currencies; an item whose currency is not listed appears in
        // no group, and a null currencies list gives no groups.
        transHistory.currencies?.forEach { currency ->
            val listTransHistoryUT = transHistory.transHistory?.map { it.copy() }
                ?.filter { it.currency == currency }

            arrayTransHistoryModelRoot.add(
                TransHistoryModelRoot(
                    currency = currency,
                    isExpand = transHistory.isExpand,
                    transHistory = listTransHistoryUT?.let { ArrayList(it) }
                )
            )
        }

        return arrayTransHistoryModelRoot
    }

    /**
     * Same grouping, but isExpand is not carried over, so each group keeps the model's default.
     */
    fun getTransHistoriesByCurrencyNotSaveState(transHistory: TransactionHistoryCashPlusUTModel): ArrayList<TransHistoryModelRoot> {
        val arrayTransHistoryModelRoot = ArrayList<TransHistoryModelRoot>()

        arrayTransHistoryModelRoot.clear()
        transHistory.currencies?.forEach { currency ->
            val listTransHistoryUT = transHistory.transHistory?.map { it.copy() }
                ?.filter { it.currency == currency }

            arrayTransHistoryModelRoot.add(
                TransHistoryModelRoot(
                    currency = currency,
                    transHistory = listTransHistoryUT?.let { ArrayList(it) }
                )
            )
        }

        return arrayTransHistoryModelRoot
    }


    /** Cập nhật loại sắp xếp theo trường được chọn */
    private fun handleSortType(mSortField: String) {
        // A null type counts as NORMAL, so the first tap on the current field starts from NORMAL
        // plus STEP_INDEX.
        val sortTypeValue = this.mSortType.value ?: SortType.NORMAL.value
        var currentList = sortTypeValue + STEP_INDEX

        // Switching to a different field always restarts at DES_SORT, whatever the previous type
        // was.
        if (this.mSortField != mSortField) currentList = SortType.DES_SORT.value
        // Stepping past ASC_SORT wraps back to NORMAL, so repeated taps on one field cycle through
        // the sort types and return to the original order.
        if (currentList > SortType.ASC_SORT.value) currentList = SortType.NORMAL.value

        this.mSortField = mSortField
        this.mSortType.value = currentList
    }

    companion object {
        private const val STEP_INDEX = 1
        private const val PAGE_INDEX_DEFAULT = "0"
        private const val PAGE_SIZE_DEFAULT = "100"
    }
}
