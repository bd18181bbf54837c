/*
 * Shows a robo account's holdings grouped by asset, with three header columns that sort the list.
 * onViewCreated attaches the adapter, registers the headers as click targets and observes LiveData
 * on the view model of the parent AccountRoboHoldingScreen. When the group-asset result arrives,
 * setOriginGroupData stores the list and its total cost, and sortHolding pushes a reordered copy
 * to the adapter. The position of each header in listTextViewControl selects the
 * RoboHoldingSortGroup entry that sorts the list. If the parent is not an
 * AccountRoboHoldingScreen, the view model is null and nothing is loaded or observed.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.GroupAssetHoldingRoboAdapter
import com.fenlaza.pmobile3.constant.RoboHoldingSortGroup
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.databinding.FragmentHoldingsScreenBinding
import com.fenlaza.pmobile3.extensions.getSortDrawableID
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.GroupAssetModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.roboholding.AccountRoboHoldingScreen
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.viewmodels.trade.TradeRoboDepositFunViewModel

class HoldingsScreen : BaseFragment() {
    /**
     * Created in onCreate, so it exists before initView binds it to the RecyclerView.
     */
    lateinit var adapterRoboScreen: GroupAssetHoldingRoboAdapter
    var mbinding: FragmentHoldingsScreenBinding? = null

    /**
     * Sum of every group's cost, with a null cost counted as 0, so costs 100.0, null and 50.5 give
     * 150.5.
     */
    var totalCost = 0.0
    /**
     * Resolved lazily on first use, which must come after the fragment is attached to its parent;
     * roboViewModel below reads the same property.
     */
    internal val mParentViewModel by lazy { (parentFragment as? AccountRoboHoldingScreen)?.mTradeRoboDepositFunViewModel }

    private var listTextViewControl: MutableList<TextView> = mutableListOf()
    /**
     * Column and direction of the current sort, starting as descending by portfolio percent.
     */
    private var currentSortInfo: Pair<RoboHoldingSortGroup, SortType> =
        Pair(RoboHoldingSortGroup.PORT_PERCENT, SortType.DES_SORT)
    /**
     * Unsorted list as received; the NORMAL sort state shows it unchanged.
     */
    private var originGroupData: MutableList<GroupAssetModel> = mutableListOf()

    private val roboViewModel by lazy { (parentFragment as? AccountRoboHoldingScreen)?.mTradeRoboDepositFunViewModel }

    companion object {
        @JvmStatic
        fun newInstance() = HoldingsScreen()
    }

    /**
     * Keeps the given list itself rather than a copy, and recomputes totalCost from zero so an
     * earlier total never carries over.
     */
    fun setOriginGroupData(value: MutableList<GroupAssetModel>) {
        this.originGroupData = value

        this.totalCost = 0.0
        value.forEach {
            this.totalCost +=  it.cost ?: 0.0
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading][trade]/robo/holdings")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapterRoboScreen = GroupAssetHoldingRoboAdapter()
    }

    /**
     * Requests holdings only when PrefData.indexTransactionHistory is 0; a missing client
     * reference is sent as an empty string.
     */
    override fun loadData() {
        if(PrefData.indexTransactionHistory == 0) mParentViewModel?.getDataHolding(roboViewModel?.getCurrentAccountBasic()?.accNo, roboViewModel?.mClientRefNo ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mbinding = FragmentHoldingsScreenBinding.inflate(inflater)
        return mbinding?.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initObserve()
    }

    private fun initListener() {
        mbinding?.apply {
            tvControlPort.setOnClickListener(this@HoldingsScreen)
            tvControlCategory.setOnClickListener(this@HoldingsScreen)
            tvControlValue.setOnClickListener(this@HoldingsScreen)

        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mbinding?.apply {
            when (v) {
                tvControlPort, tvControlCategory, tvControlValue -> {
                    // indexOf gives -1 when the header is not in the list, for example before
                    // initView has filled it. Otherwise the index picks the RoboHoldingSortGroup
                    // value at the same position.
                    val index = listTextViewControl.indexOf(v)
                    if (index < 0 || index > listTextViewControl.size)
                        return
                    // set sort info
                    this@HoldingsScreen.setSortInfo(RoboHoldingSortGroup.values()[index])

                    // sort Holding
                    this@HoldingsScreen.sortHolding()
                }
            }
        }
    }

    /**
     * Clicking the same column cycles DES → ASC → NORMAL → DES, while a different column always
     * starts at DES. Starting from PORT_PERCENT/DES, two clicks on the port header give ASC, then
     * NORMAL, and a click on the category header then gives CATEGORY/DES.
     */
    fun setSortInfo(field: RoboHoldingSortGroup) {
        currentSortInfo =
            if (currentSortInfo.first == field) Pair(currentSortInfo.first, when(currentSortInfo.second) {
                SortType.NORMAL -> SortType.DES_SORT
                SortType.ASC_SORT -> SortType.NORMAL
                SortType.DES_SORT -> SortType.ASC_SORT
            })
            else Pair(field, SortType.DES_SORT)
    }

    internal fun sortHolding() {

        listTextViewControl.forEachIndexed { index, textView ->
            run {
                // A header's list position is compared with the enum's own index, so only the
                // sorted column gets the active arrow.
                val selectColumn = index == currentSortInfo.first.index

                // set drawable right for column
                textView.setRightDrawable(getSortDrawableID(selectColumn, currentSortInfo.second.value))
            }
        }

        // Both sort helpers return new lists and leave originGroupData in its received order.
        val dataList: List<GroupAssetModel> = when(currentSortInfo.second) {
            SortType.DES_SORT -> sortByDes(currentSortInfo.first)
            SortType.ASC_SORT -> sortByAsc(currentSortInfo.first)

            SortType.NORMAL -> originGroupData
        }

        adapterRoboScreen.setList(dataList, true)
    }

    /**
     * A null cost compares as smaller than any number, so it lands last here and first in
     * sortByAsc.
     */
    private fun sortByDes(field: RoboHoldingSortGroup): MutableList<GroupAssetModel> {
        return when(field) {
            RoboHoldingSortGroup.PORT_PERCENT -> {
                originGroupData.sortedByDescending { it.percent }.toMutableList()
            }
            RoboHoldingSortGroup.CATEGORY -> {
                originGroupData.sortedByDescending { it.name }.toMutableList()
            }
            RoboHoldingSortGroup.VALUE -> {
                originGroupData.sortedByDescending { it.cost }.toMutableList()
            }
        }
    }

    private fun sortByAsc(field: RoboHoldingSortGroup): MutableList<GroupAssetModel> {
        return when (field) {
            RoboHoldingSortGroup.PORT_PERCENT -> {
                originGroupData.sortedBy { it.percent }.toMutableList()
            }
            RoboHoldingSortGroup.CATEGORY -> {
                originGroupData.sortedBy { it.name }.toMutableList()
            }
            RoboHoldingSortGroup.VALUE -> {
                originGroupData.sortedBy { it.cost }.toMutableList()
            }
        }
    }

    private fun initObserve() {
        // On error the stored list is cleared and sortHolding runs so the adapter empties. On
        // success the list is read from mListGroupAssetLiveData, not from the value this observer
        // receives.
        mParentViewModel?.mGroupAssetModelLiveData?.observe(viewLifecycleOwner, Observer {
            it.handleResult(
                onHandleError = {
                    setOriginGroupData(mutableListOf())
                    sortHolding()
                    false
                },
                onSuccess = {
                    setOriginGroupData(mParentViewModel?.mListGroupAssetLiveData?.value?.data()?.data.orEmpty().toMutableList())
                    sortHolding()
                }
            )
        })

        // Shows the account value, or "0.00" when it is missing, and the update time reformatted
        // from an ISO-style timestamp. It then asks the parent to set up its cash section.
        mParentViewModel?.mCurrentAccountDetailLiveData?.observe(viewLifecycleOwner, Observer {
            it.handleResult(
                onSuccess = {
                    mbinding?.tvSumValue?.text = it?.data?.aumBasedToDisplay ?: "0.00"
                    mbinding?.tvLastUpdate?.text =
                        getString(
                            R.string.lastUpdateFormatLabel,
                            it?.data?.updatedAt?.let { updatedAt ->
                                TimeUtils.convertDate(updatedAt, "yyyy-MM-dd'T'HH:mm:ss", "d MMMM yyyy h:mm a")
                            } ?: ""
                        )
                    (parentFragment as? AccountRoboHoldingScreen)?.initCashPlus()
                }
            )
        })

        mParentViewModel?.mListGroupAssetLiveData?.observe(viewLifecycleOwner, Observer {
            it.handleResult(
                onSuccess = {}
            )
        })
    }

    private fun initView() {
        mbinding?.apply {
            rcvGroup.adapter = adapterRoboScreen
            // A collapsing row changes height, so the RecyclerView is asked to measure itself
            // again.
            adapterRoboScreen.setCallbackWhenViewCollapse {
                rcvGroup.requestLayout()
            }

            // Port, category and value are listed in this order, and that order fixes the index
            // each header maps to.
            listTextViewControl = mutableListOf<TextView>(tvControlPort, tvControlCategory, tvControlValue)
        }
    }

    override fun onResume() {
        super.onResume()
        this.isSensitivePage = true
    }
}
