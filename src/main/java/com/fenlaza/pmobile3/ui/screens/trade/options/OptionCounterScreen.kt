/*
 * Shows an underlying counter's price header and hosts three option-chain pages (all types, calls,
 * puts) in a pager driven only by tabs. On first resume it opens a PMP price subscription and asks
 * the USSO view models for RDS status, interest rate and account status. Each result feeds the
 * next step: account status loads the commodity list, the commodity list loads expiry dates, and
 * the expiry result picks a date, pushes counter info into the three child screens and asks the
 * visible one to load strikes. Live PMP updates refresh the header and forward the trade price to
 * every child.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.adapter.usso.CommodityAdapter
import com.fenlaza.pmobile3.adapter.usso.OptionTimeCounterAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.IndicatorStrikePrice
import com.fenlaza.pmobile3.constant.NumberStrikeType
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentCounterOptionBinding
import com.fenlaza.pmobile3.databinding.LayoutSelectNumberOfStrikePricesBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.click
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMPUSSOBigValue
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.usso.response.CommodityItemModel
import com.fenlaza.pmobile3.model.usso.response.ExpiredDatesModel
import com.fenlaza.pmobile3.network.ussoapi.USSOResource
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.utils.formatByPattern
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.usso.MarketViewModel
import com.fenlaza.pmobile3.viewmodels.usso.USSOViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

/**
 * Child screens are held as fields so the parent can call into them directly rather than going
 * through the pager adapter.
 */
class OptionCounterScreen : BaseFragment() {
    /**
     * Cleared in onDestroyView; every access goes through ?. so callbacks arriving without a view
     * do nothing.
     */
    var binding: FragmentCounterOptionBinding? = null
    private var mViewPagerAdapter: ViewPagerAdapter? = null

    /**
     * Private and never reassigned here, so the pager always opens on position 0, the all-types
     * page.
     */
    private var currentTab: Int = 0

    private val pmpUtilViewModel: PMPUtilViewModel by viewModels()
    private val ussoViewModel: USSOViewModel by viewModels()
    private val ussoMarketViewModel: MarketViewModel by viewModels()
    /**
     * Lazy, so it needs a context on first read, which happens in onCreate; an account with
     * nothing stored reads as an empty string.
     */
    private val accountId: String by lazy {
        PrefUtil.getInstance(requireContext()).getValue(KEY_ACCOUNT_ID, "")
    }

    /**
     * Fields outlive onDestroyView, so the same child instances are reused when the view is
     * rebuilt.
     */
    private var counterOptionAllTypeScreen: CounterOptionAllTypeScreen? = null
    private var counterOptionCallScreen: CounterOptionCallScreen? = null
    private var counterOptionPutScreen: CounterOptionPutScreen? = null

    /**
     * Created in onCreate so it already exists when setUpRecyclerView wires its click handler.
     */
    var timeCounterAdapter: OptionTimeCounterAdapter? = null
    var commodityAdapter: CommodityAdapter? = null

    /**
     * Restored per account in onCreate and replaced by the strike-count popup; passed to every
     * firstLoadPriceList call.
     */
    private var numberStrikePrice = NumberStrikeType.NUMBER_STRIKE_ALL

    /**
     * Passed to every USSO request and child screen; null is sent as an empty string.
     */
    var counterId: String? = ""
    var priceAccess: String? = ""

    /**
     * Last values received from PMP, starting at 0.0; each is the "previous" input to the
     * background highlight before being overwritten.
     */
    private var pricePMP: Double = 0.0
    private var changePMP: Double = 0.0
    private var changePercentPMP: Double = 0.0

    /**
     * Replaced in onCreate from arguments, then mutated in place (symbolWithSfx, optindex,
     * interestRate) and handed by reference to the child screens.
     */
    var counterInformationModel: CounterInformationModel = CounterInformationModel()

    /**
     * The first three fields feed the header in updateTopDetailWithPMP; the list is read only when
     * the PMP connection is initialised, so later setSubscribeFields calls affect only later
     * connections.
     */
    private var subscribeFields = arrayListOf(
        PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
        PMPFields.NET_CHANGE.columnsSettingModel,
        PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
        PMPFields.TIME_TRADE_SUMMARY.columnsSettingModel
    )

    /**
     * Set by loadDataOption so the load chain runs once per instance although onResume runs on
     * every resume.
     */
    private var hasLoadData = false

    /**
     * Until loadDataOption sets this, commodity-list results that arrive, including a value
     * already held when the observer is registered, do not request expiry dates.
     */
    var isLoadDataExpiryDate = false

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity.
     */
    private val mMamboViewModel: MamboViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timeCounterAdapter = OptionTimeCounterAdapter()
        counterId = arguments?.getString(BUNDLE_COUNTER_ID)
        // Reading accountId here triggers the lazy preference lookup while the fragment is
        // attached.
        numberStrikePrice = NumberStrikeType.getTypeByName(
            PrefData.getNumberStrikePriceByAccount(
                accountId
            )
        )
        // Arguments come from newInstance or reNewInstanceOptionCounter, which both put the model
        // under this key.
        counterInformationModel = arguments?.getSerializable(BUNDLE_COUNTER_INFO) as CounterInformationModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentCounterOptionBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Order matters: the pager must exist before the tab listener is added, and the adapters
     * before the observers that call timeCounterAdapter.setList.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewCounter()
        initViewPagerAndTabLayout()
        initListener()
        setUpRecyclerView()
        initObserver()
    }

    /**
     * init details of counter
     */
    private fun initViewCounter() {
        binding?.run {
            // Static values from arguments shown until the first PMP update overwrites them.
            tvBigCounterPrice.text = counterInformationModel.lastDone
            tvCounterChange.text = counterInformationModel.change
            tvCounterChangePercent.text = counterInformationModel.changePercent
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, while the child fragments and adapters stay on the fragment.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribe all queries sent to the PMP server
        pmpUtilViewModel.unSubscribeQueryRequest()
    }

    override fun onResume() {
        super.onResume()
        // load data on the first resume
        loadDataOption()

        // Restores the PMP queries that onPause unsubscribed; loadDataOption before it acts only
        // on the first resume.
        pmpUtilViewModel.reSubscribe()

        // A view event is submitted on every resume, with counter code and product falling back to
        // empty strings.
        mMamboViewModel.onMamboSubmit(MamboModel(verb=VerbType.VIEW_COUNTER_DETAIL.verb,
            counterCode=counterId ?: "",
            productType=counterInformationModel.product ?: "",
            primaryTab= OPTIONS_TAB
        ))

        AppsflyerManager.sendEvent(
            context,
            "Option_Counter_List",
            HashMap()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only here is the PMP connection closed; onPause merely unsubscribes, so the connection
        // survives pause and resume.
        pmpUtilViewModel.disconnectToPMP()
    }

    /**
     * setup AllTypes screen, Call screen, Put Screen to viewpager with tablayout
     */
    private fun initViewPagerAndTabLayout() {
        if (counterOptionAllTypeScreen == null) {
            counterOptionAllTypeScreen = CounterOptionAllTypeScreen()
        }
        if (counterOptionCallScreen == null) {
            counterOptionCallScreen = CounterOptionCallScreen()
        }
        if (counterOptionPutScreen == null) {
            counterOptionPutScreen = CounterOptionPutScreen()
        }
        val listFragment = arrayListOf<BaseFragment>(
            counterOptionAllTypeScreen ?: return,
            counterOptionCallScreen ?: return,
            counterOptionPutScreen ?: return
        )
        // Title order must match the fragment order and the ALL_TYPES_POSITION, CALL_POSITION and
        // PUT_POSITION constants.
        val listTitle = arrayListOf(
            context?.getString(R.string.allTypesLabel) ?: "",
            context?.getString(R.string.callLabel) ?: "",
            context?.getString(R.string.putLabel) ?: ""
        )
        setUpViewPagerAndTabLayout(listFragment, listTitle)
    }

    /**
     * custom click for tablayout
     * click each item and handle call api
     */
    private fun initListener() {

        // click custom to tablayout
        binding?.tabLayoutSubCounterOption?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // The pager's current item is set first because loadPriceList picks the page to reload
            // from it.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // view pager
                binding?.viewPagerSubCounterOption?.currentItem = tab.position
                // load data
                loadPriceList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })


        // Pmp callback
        pmpUtilViewModel.setOnResponseListener { _, linkedHashMap ->
            activity?.runOnUiThread {
                updateTopDetailWithPMP(linkedHashMap)  // Update Number PMP Price,Change,PctChanged in TextView top
            }
        }

        // Opens a dropdown of strike counts; picking one saves it for the account, reloads the
        // visible page and closes the popup.
        binding?.btnChangeNumberStrike?.click {
            val popupWindow = PopupWindow(activity)
            val layoutSliding = initLayoutForChangeNumberStrike(
                numberStrikePrice,
                onItemClickListener = { selectedTag ->
                    PrefData.saveNumberStrikePrice(accountId, selectedTag)
                    numberStrikePrice = selectedTag
                    loadPriceList()
                    popupWindow.dismiss()
                }
            )
            popupWindow.apply {
                contentView = layoutSliding?.root
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                // Outside touches and focus let a tap elsewhere dismiss the popup; the null
                // background removes the default popup background.
                isOutsideTouchable = true
                isFocusable = true
                setBackgroundDrawable(null)
                showAsDropDown(binding?.btnChangeNumberStrike)
            }
        }
    }

    /**
     * reuse layout, view group ,ui for statistic price
     *
     * @param currentTag value of type selected by user
     * @param onItemClickListener callback
     */
    private fun initLayoutForChangeNumberStrike(
        currentTag: NumberStrikeType?,
        onItemClickListener: (NumberStrikeType) -> Unit
    ): LayoutSelectNumberOfStrikePricesBinding? {
        // Returns null when detached, leaving the popup with no content view.
        if (context == null) return null
        val binding = LayoutSelectNumberOfStrikePricesBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        binding.apply {
            // Each button carries its strike type as a tag, used both as the value passed to the
            // callback and to decide which button shows as selected.
            btnAll.tag = NumberStrikeType.NUMBER_STRIKE_ALL
            btn10.tag = NumberStrikeType.NUMBER_STRIKE_10
            btn20.tag = NumberStrikeType.NUMBER_STRIKE_20
            btn40.tag = NumberStrikeType.NUMBER_STRIKE_40

            // Walks the buttons referenced by the group; with currentTag NUMBER_STRIKE_20, only
            // btn20 ends up with isSelected true.
            groupNumberStrike.referencedIds.forEach {
                val btn = this.root.findViewById<TextView>(it)
                btn.click { onItemClickListener.invoke(btn.tag as NumberStrikeType) }
                btn.isSelected = btn.tag == currentTag
            }
        }
        return binding
    }

    /**
     *  adapter to load rcv 1 and 2
     */
    private fun setUpRecyclerView() {
        // On an expiry tap, the selected commodity's feed code and option index (0 when none is
        // selected) are written into the counter info, sent to the children and the visible page
        // is reloaded. The selection flag then moves from the previously selected date to the
        // tapped one in the live-data list.
        timeCounterAdapter?.clickItem = { expiredDateItemModel ->

            val commodityList = (ussoMarketViewModel.commodityListLiveData.value as USSOResource<List<CommodityItemModel>>?)?.data
            val isSelectedCommodityList = commodityList?.firstOrNull { it.isSelect }
            counterInformationModel.symbolWithSfx = isSelectedCommodityList?.mainFeedCode
            counterInformationModel.optindex = (isSelectedCommodityList?.optionIndex ?: 0).toString()

            setupDataToFragment(expiredDateItemModel.expiryDate, priceAccess ?: "")

            loadPriceList()

            val expiryDateList = (ussoMarketViewModel.expiryDateLiveData.value as USSOResource<ExpiredDatesModel>?)?.data?.expiredDates
            expiryDateList?.firstOrNull { it.isSelect }?.isSelect = false
            (ussoMarketViewModel.expiryDateLiveData.value as USSOResource<ExpiredDatesModel>?)?.data?.expiredDates?.get(
                (ussoMarketViewModel.expiryDateLiveData.value as USSOResource<ExpiredDatesModel>?)?.data?.expiredDates?.indexOf(expiredDateItemModel)
                    ?: 0).apply {
                this?.isSelect = true
            }
        }
        // Both strips scroll horizontally and share ReuseItemAnimator.
        binding?.rcvTimeCounterOption?.run {
            adapter = timeCounterAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = ReuseItemAnimator()
        }
        // Tapping a commodity requests its expiry dates with offset "0" and its option index; the
        // result lands in the expiry observer. The commodity's isSelect flag is moved to the
        // tapped item in the live-data list.
        commodityAdapter = CommodityAdapter().apply {
            clickItem = { commodityItemModel ->
                ussoMarketViewModel.getExpiryDate(commodityItemModel.mainFeedCode, "0", priceAccess ?: "", commodityItemModel.optionIndex.toString(), true) { }
                (ussoMarketViewModel.commodityListLiveData.value as USSOResource<List<CommodityItemModel>>?)?.run {
                    this.data?.firstOrNull { it.isSelect }?.isSelect = false
                    this.data?.get(this.data?.indexOf(commodityItemModel) ?: 0)?.isSelect = true
                }
            }
        }
        binding?.rcvCommodityList?.run {
            adapter = commodityAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = ReuseItemAnimator()
        }
    }

    /**
     * initObserve to live data
     */
    private fun initObserver() {
        // When no date is flagged, the first date is marked selected in both the live-data list
        // and the delivered model. A null list returns before any visibility change, while an
        // empty list hides the pager. With dates present, the selected one is pushed to the
        // children, the visible page loads, and the pmpTopic goes out as the underlying-stock
        // value.
        ussoMarketViewModel.expiryDateLiveData.observe(viewLifecycleOwner) {
            it.handleResult(
                false,
                onSuccess = success@{ model, _ ->
                    if ((model?.expiredDates?.size ?: 0) > 0) {
                        // select the first expiry date when none is selected
                        if (model?.expiredDates?.indexOfFirst { item -> item.isSelect } == -1) {
                            (ussoMarketViewModel.expiryDateLiveData.value as USSOResource<ExpiredDatesModel>?)?.data?.expiredDates?.get(0)?.isSelect = true
                            model?.expiredDates?.get(0)?.isSelect = true
                        }
                    }
                    timeCounterAdapter?.let { adapter ->
                        adapter.setList(model?.expiredDates ?: return@success)
                    }
                    if ((model?.expiredDates?.size ?: 0) > 0) {
                        binding?.viewPagerSubCounterOption?.visibility = View.VISIBLE
                        model?.expiredDates?.let { expiredDates ->
                            expiredDates[expiredDates.indexOfFirst { item -> item.isSelect }]?.let { selected ->
                                setOptionIndexToCounterInfo()
                                setupDataToFragment(selected.expiryDate, priceAccess ?: "")
                                loadPriceList()
                                handleDataToCounterOption(
                                    counterInformationModel.pmpTopic ?: "",
                                    TYPE_PMP_UNDERLYING_STOCK
                                )
                            }
                        }
                    } else {
                        binding?.viewPagerSubCounterOption?.visibility = View.GONE
                    }
                },
                onHandleError = { false }
            )
        }
        // Success and error both request expiry dates for the counter's symbolWithSfx, so a failed
        // commodity load still continues the chain with the symbol from arguments.
        ussoMarketViewModel.commodityListLiveData.observe(viewLifecycleOwner) {
            // load expiry dates of the selected commodity
            val loadDataExpiryDate = {
                if (isLoadDataExpiryDate) {
                    ussoMarketViewModel.getExpiryDate(
                        counterInformationModel.symbolWithSfx.orEmpty(),
                        "0",
                        priceAccess ?: "",
                        counterInformationModel.optindex.toString(),
                        true
                    ) { }
                }
            }
            it.handleResult(
                false,
                onSuccess = { _, _ ->
                    loadDataExpiryDate()
                },
                onHandleError = { loadDataExpiryDate(); false }
            )
        }
        // Success and error both load the commodity list on an IO coroutine;
        // setOptionIndexToCounterInfo runs after getCommodityList returns and reads whatever the
        // commodity live data then holds.
        ussoViewModel.statusAccountLiveData.observe(viewLifecycleOwner) { resource ->
            // load commodity list
            val loadDataCommodityList = {
                CoroutineScope(Dispatchers.IO).launch {
                    ussoMarketViewModel.getCommodityList(counterInformationModel.symbolWithSfx.orEmpty(), priceAccess ?: "", true)
                    setOptionIndexToCounterInfo()
                }
            }
            resource.handleResult(
                onSuccess = { _, _ -> loadDataCommodityList() },
                onHandleError = { loadDataCommodityList(); false }
            )
        }
        // Both handlers are empty, so the RDS result changes nothing in this screen.
        ussoViewModel.rdsStatusLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(
                false,
                onSuccess = { _, _ -> },
                onHandleError = { false }
            )
        }
    }


    /**
     * handle data to get commodity with selected
     */
    private fun setOptionIndexToCounterInfo() {
        // With no commodity data, optindex is left unchanged; with data but no selected item it
        // becomes "0".
        val commodityList =
            (ussoMarketViewModel.commodityListLiveData.value as USSOResource<List<CommodityItemModel>>?)?.data
                ?: return
        val optionIndex = commodityList.firstOrNull { it.isSelect }?.optionIndex ?: 0
        counterInformationModel.optindex = optionIndex.toString()
    }

    /**
     * load data once: subscribe PMP, show loading, request RDS status, interest rate and the
     * account status that starts the chain's loading (see initObserver)
     */
    private fun loadDataOption() {
        // Starts the load chain described in initObserver, and sets isLoadDataExpiryDate so
        // commodity results go on to fetch expiry dates.
        if (!hasLoadData) {
            initPmpConnectionsRates() // init subscribe with PMP three field with some code for counter underlying
            showShimmerLoading(true)

            ussoViewModel.getRDSStatus(false)
            ussoViewModel.getInterestRate(false)
            ussoViewModel.getStatusAccount()

            isLoadDataExpiryDate = true

            hasLoadData = true
        }
    }


    /**
     * when call api for load 3 rcv top. should show shimmer loading
     * after finish call api. we need to hidden shimmer
     *
     * @param isShow if true then need to show loading else hidden
     */
    fun showShimmerLoading(isShow: Boolean) {
        // Posted to the main dispatcher so the call is safe from any thread; the data layout is
        // hidden while the shimmer shows and shown again when it stops.
        CoroutineScope(Dispatchers.Main).launch {
            binding?.run {
                layoutShimmer.root.setShowShimmer(isShow)
                layoutData.visibility = if (isShow) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * setup for viewPager with tabLayout
     *
     * @param listFragment list fragment all type, put, call
     * @param listTitle list string title for each tab
     */
    private fun setUpViewPagerAndTabLayout(
        listFragment: ArrayList<BaseFragment>,
        listTitle: ArrayList<String>
    ) {
        // With the limit at 3, all three pages stay created, so handleDataStock and handleData
        // reach pages that are not visible.
        mViewPagerAdapter = ViewPagerAdapter(this)
        mViewPagerAdapter?.setListFragment(listFragment)
        binding?.run {
            tabLayoutSubCounterOption.setFontForTab()
            viewPagerSubCounterOption.currentItem = currentTab
            viewPagerSubCounterOption.offscreenPageLimit = listFragment.size // to track fragment live

            val adapter = mViewPagerAdapter ?: return
            viewPagerSubCounterOption.setFixedAdapter(adapter)
            // Swiping is disabled, so tabs are the only way to change pages and each change goes
            // through onTabSelected and reloads.
            viewPagerSubCounterOption.isUserInputEnabled = false
            TabLayoutMediator(
                binding!!.tabLayoutSubCounterOption,
                binding!!.viewPagerSubCounterOption
            ) { tab, position ->
                tab.text = listTitle[position]
                // Removes the tooltip that long-pressing a tab would otherwise show.
                TooltipCompat.setTooltipText(tab.view ?: return@TabLayoutMediator, null)
            }.attach()
        }
    }

    /**
     * update 3 top textview for PMP details with format
     *
     * @param linkedHashMap value of model
     */
    private fun updateTopDetailWithPMP(linkedHashMap: HashMap<String,String>?) {
        // For each field the highlight compares the stored previous value with the new one before
        // the stored value is updated; the trade price is also forwarded to all children.
        linkedHashMap?.get(PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value)?.let {
            val valueAlter = it.convertStringToDouble()
            binding?.run {
                tvBigCounterPrice.takeIf { textView -> textView != null }?.let { textView ->
                    textView.setBackGroundTextPMPUSSOBigValue(
                        pricePMP,
                        valueAlter,
                        changePMP
                    )
                    textView.text = it
                    pricePMP = valueAlter
                }
            }
            handleDataStock(it)
        }
        linkedHashMap?.get(PMPFields.NET_CHANGE.columnsSettingModel.value)?.let {
            val valueAlter = it.convertStringToDouble()
            binding?.run {
                tvCounterChange.takeIf { textView -> textView != null }?.let { textView ->
                    textView.setBackGroundTextPMPUSSOBigValue(
                        changePMP,
                        valueAlter,
                        changePMP
                    )
                    // A "-" value is shown unchanged; otherwise it is formatted with a sign, so
                    // "1.5" shows "+1.500".
                    textView.text = if (it == DEFAULT_VALUE) it else convertPMPFieldWithSymbol(it)
                    changePMP = valueAlter
                }
            }
        }
        linkedHashMap?.get(PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value)?.let {
            val valueAlter = it.convertStringToDouble()
            binding?.run {
                tvCounterChangePercent.takeIf { textView -> textView != null }
                    ?.let { textView ->
                        textView.setBackGroundTextPMPUSSOBigValue(
                            changePercentPMP,
                            valueAlter,
                            changePMP
                        )
                        textView.text = CommonUtils.convertPMPFieldWithSymbolWithPercent(
                            it.toDoubleOrNull()
                        )
                        changePercentPMP = valueAlter
                    }
            }
        }
    }

    /**
     * Appends the localized percent string unless the text already contains it or is "-"; "2.5"
     * gains the suffix, "-" stays "-".
     */
    fun formatStringWithPercent(context: Context, dataString: String): String {
        val percent = context.getString(R.string.percent)
        val value = "$dataString${(if (dataString.contains(percent) || dataString == "-") "" else percent)}"
        return value
    }

    /**
     * prepare for subscribe pmp. make a model and call api
     */
    private fun initPmpConnectionsRates() {
        // Runs once per connection; a counter without a pmpTopic gets no subscription, and the
        // header keeps its argument values.
        if (pmpUtilViewModel.isInitializedPmpConn()) return
        if (counterInformationModel.pmpTopic != null) {
            val model = CounterDetail(
                pmpTopic = counterInformationModel.pmpTopic,
                market = counterInformationModel.market,
                product = counterInformationModel.product,
                delayIndicator = counterInformationModel.delayIndicator
            )
            pmpUtilViewModel.initPmpConnections(
                listCounterDetail = arrayListOf(model),
                columnFinalList = subscribeFields
            )
        }
    }

    /**
     * handle data from price list to all type,call,put
     */
    private fun handleDataStock(stockPrice: String) {
        // Sends the price to every page, not only the visible one.
        counterOptionAllTypeScreen?.handleDataStock(stockPrice)
        counterOptionCallScreen?.handleDataStock(stockPrice)
        counterOptionPutScreen?.handleDataStock(stockPrice)
    }

    /**
     * check flow interest rate to merge to counter information
     * handle data from load cache interest and concat with model
     *
     * @param expDate date default cache
     * @param priceAccess value price access default
     */
    private fun setupDataToFragment(expDate: String?, priceAccess: String?) {
        // Uses 0.0 when the interest-rate result has not arrived yet; the same mutated model
        // object goes to all three children.
        counterInformationModel.interestRate = ussoViewModel.interestRateLiveData.value?.data?.interestRate ?: 0.0
        counterOptionAllTypeScreen?.handleData(
            counterId.orEmpty(), expDate.orEmpty(), counterInformationModel, priceAccess.orEmpty())
        counterOptionCallScreen?.handleData(
            counterId.orEmpty(), expDate.orEmpty(), counterInformationModel, priceAccess.orEmpty())
        counterOptionPutScreen?.handleData(
            counterId.orEmpty(), expDate.orEmpty(), counterInformationModel, priceAccess.orEmpty())
    }

    /**
     * get viewPage to find all type,call,put screen -> call api reload model and ui
     */
    private fun loadPriceList() {
        // Price source order: the parent CounterDetailScreen's underlyingStockPrice, then
        // lastDone, then an empty string. Only the current page loads; the others load when their
        // tab is selected.
        val stockName = (parentFragment as? CounterDetailScreen)?.underlyingStockPrice ?: counterInformationModel.lastDone
        ?: ""
        if (binding?.viewPagerSubCounterOption?.currentItem == ALL_TYPES_POSITION) {
            counterOptionAllTypeScreen?.firstLoadPriceList(numberStrikePrice, stockName, IndicatorStrikePrice.MIDDLE.value)
        }
        if (binding?.viewPagerSubCounterOption?.currentItem == CALL_POSITION) {
            counterOptionCallScreen?.firstLoadPriceList(numberStrikePrice, stockName, IndicatorStrikePrice.MIDDLE.value)
        }
        if (binding?.viewPagerSubCounterOption?.currentItem == PUT_POSITION) {
            counterOptionPutScreen?.firstLoadPriceList(numberStrikePrice, stockName, IndicatorStrikePrice.MIDDLE.value)
        }
    }

    /**
     * push data to all type, call and put screens
     *
     * @param data value pmp
     * @param type TYPE_INTEREST_RATE or TYPE_PMP_UNDERLYING_STOCK
     */
    private fun handleDataToCounterOption(data: String, type: Int) {
        // In this class the only call passes the pmpTopic with TYPE_PMP_UNDERLYING_STOCK; the
        // counter name falls back to an empty string.
        counterOptionAllTypeScreen?.handleInterestRate(
            data, type, counterInformationModel.counterName ?: ""
        )
        counterOptionCallScreen?.handleInterestRate(
            data, type, counterInformationModel.counterName ?: ""
        )
        counterOptionPutScreen?.handleInterestRate(
            data, type, counterInformationModel.counterName ?: ""
        )
    }

    /**
     * convert data with symbol bigValue to text view
     *
     * @param pmpValue value for convert
     */
    private fun convertPMPFieldWithSymbol(pmpValue: String? = null): String {
        // Zero and negatives keep their own sign: "-0.25" gives "-0.250" and "0" gives "0.000"; a
        // null pattern result or a NumberFormatException gives "-".
        if (pmpValue == null) return "-"
        return try {
            val values = pmpValue.convertStringToDouble()
            (if (values > 0) "+${values.formatByPattern("#,##0.000")}" else if (values < 0) values.formatByPattern(
                "#,##0.000"
            ) else values.formatByPattern("#,##0.000")) ?: "-"
        } catch (e: java.lang.NumberFormatException) {
            "-"
        }
    }

    /**
     * Has an effect only when the parent is a CounterDetailScreen; otherwise nothing happens.
     */
    fun setEnableSwipeRefreshLayout(isEnabled: Boolean) {
        (parentFragment as? CounterDetailScreen)?.setEnableSwipeRefreshLayout(isEnabled)
    }

    fun getSubscribeFields(): ArrayList<WatchListColumnsSettingModel> {
        return subscribeFields
    }

    fun setSubscribeFields(subscribeFields: ArrayList<WatchListColumnsSettingModel>) {
        this.subscribeFields = subscribeFields
    }

    /**
     * Builds a fresh instance from the current counter info, which by now may carry the
     * symbolWithSfx, optindex and interestRate written during loading.
     */
    fun reNewInstanceOptionCounter(): OptionCounterScreen {
        val bundle = bundleOf(
            BUNDLE_COUNTER_ID to counterId,
            BUNDLE_COUNTER_INFO to counterInformationModel
        )
        return OptionCounterScreen().apply {
            arguments = bundle
        }
    }

    companion object {
        private const val BUNDLE_COUNTER_ID = "BUNDLE_COUNTER_ID"
        private const val BUNDLE_COUNTER_INFO = "BUNDLE_COUNTER_INFO"
        const val TYPE_INTEREST_RATE = 1
        const val TYPE_PMP_UNDERLYING_STOCK = 2
        const val TYPE_PRICE_ACCESS_FALSE = "0"
        val DEFAULT_RANGE = IntRange(-1, -1)
        const val DELAY_TIME_RELOAD_GREEKS: Long = 3000 // 3s
        /**
         * Pager positions; must match the fragment order built in initViewPagerAndTabLayout.
         */
        const val ALL_TYPES_POSITION = 0
        const val CALL_POSITION = 1
        const val PUT_POSITION = 2
        const val START_PAGE = 1
        private const val DEFAULT_VALUE = "-"
        const val PUT_VALUE = "P"
        const val CALL_VALUE = "C"
        const val OPTIONS_TAB = "Options"


        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @param counterId id of the counter.
         * @param counterInfo information of the counter.
         * @return A new instance of fragment OptionCounterScreen.
         */
        @JvmStatic
        fun newInstance(counterId: String, counterInfo: CounterInformationModel) =
            OptionCounterScreen().apply {
                // Read back in onCreate, where the counter info is taken with getSerializable.
                arguments = bundleOf(
                    BUNDLE_COUNTER_ID to counterId,
                    BUNDLE_COUNTER_INFO to counterInfo
                )
            }
    }
}
