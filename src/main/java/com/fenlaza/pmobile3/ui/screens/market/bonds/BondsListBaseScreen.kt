/*
 * Shows a bond list in one of two modes: regular market bonds, or new issues, chosen by whichever
 * loader last ran and stored in isNewBonds. Three RecyclerViews (names, a heart column and the
 * field columns) get the same lists from MarketBondViewModel LiveData and scroll together. The
 * layout and header columns are rebuilt on every orientation change, and the shared sort index in
 * the view model is remapped between portrait header positions and landscape column positions. Row
 * taps go through onClickMarketTopItem, which sends first-time users to an acknowledgement screen
 * whose answer comes back through a fragment result listener. Otherwise a tap adds the bond to
 * watchlist groups, shows a toast for new bonds, or opens a detail screen. Views are reached only
 * through the nullable mBinding, which is cleared in onDestroyView.
 */
package com.fenlaza.pmobile3.ui.screens.market.bonds

import com.fenlaza.pmobile3.app.AppApplication
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.BondsColumnAdapter
import com.fenlaza.pmobile3.adapter.BondsMarketTopAdapter
import com.fenlaza.pmobile3.adapter.HeartBondsAdapter
import com.fenlaza.pmobile3.constant.NumberNo
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.SortFieldNewBond
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.databinding.FragmentBondListBaseScreenBinding
import com.fenlaza.pmobile3.databinding.ItemCounterHeaderBondsBinding
import com.fenlaza.pmobile3.extensions.getPx
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateToCounterDetailBonds
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.local.KEY_ACCEPT_ACKNOWLEDGEMENT
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.NewIssueAdsModel
import com.fenlaza.pmobile3.model.MarketBondsItemModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DiaLogAddGroup
import com.fenlaza.pmobile3.ui.customview.LinearLayoutManagerWrapper
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.watchlists.searchcounter.BondsAcknowledgement
import com.fenlaza.pmobile3.utils.openBrowser
import com.fenlaza.pmobile3.utils.rotatePortraitScreen
import com.fenlaza.pmobile3.viewmodels.bond.MarketBondViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab.WatchListTabViewModel

/**
 * The class is open, so its loaders and initViews can be overridden. Whichever loader ran last
 * sets the mode that every later click, sort and header build reads.
 */
open class BondsListBaseScreen : BaseFragment() {

    protected var mBinding: FragmentBondListBaseScreenBinding? = null
    /**
     * Mode flag. It is true after getListNewBond and false after getBondsListData. It decides
     * which id getCounterID reads, which sort call is made and which header set is built.
     */
    private var isNewBonds = false
    /**
     * Receives the contact-desk message and phone number from both the market response and the
     * new-issue response, each turned into an empty string when null. It must be set before data
     * arrives, or that delivery is lost.
     */
    var mCallback: ((String, String) -> Unit)? = null
    fun setViewForNewBonds(callback: ((contact: String, phone: String) -> Unit)?) {
        this.mCallback = callback
    }

    /**
     * Read once in onViewCreated from the app's general settings. Header text and background
     * colours and the sort icons picked by getSortDrawableID all depend on it.
     */
    private var mIsLightTheme = false
    /**
     * Remembers whether the last updateEmptyView call saw an empty list. In new-bond mode,
     * setUpUiForListViewType uses it to keep the portrait header hidden after a rotation.
     */
    private var mIsShowEmptyView = false

    private val mBondsMarketAdapter: BondsMarketTopAdapter by lazy { BondsMarketTopAdapter() }
    /**
     * Built eagerly, unlike the lazy adapters. Both of its click lambdas go to
     * onClickMarketTopItem with isDetail left false, so a tap on the heart column always means an
     * add action. One lambda passes a market bond model and the other passes a new-issue model.
     */
    private val mHeartAdapter: HeartBondsAdapter =
        HeartBondsAdapter({
            onClickMarketTopItem(it)
        }, {
            onClickMarketTopItem(newIssueAdsModel = it)
        })
    private val mBondsColumnAdapter: BondsColumnAdapter by lazy { BondsColumnAdapter() }
    private val mMarketBondViewModel: MarketBondViewModel by lazy { MarketBondViewModel() }
    private val mWatchListViewModel: WatchListViewModel by lazy { WatchListViewModel() }
    private val mWatchListTabViewModel: WatchListTabViewModel by lazy { WatchListTabViewModel(AppApplication.instance) }
    /**
     * Landscape header columns for regular bonds, in display order. Each column's sort index is
     * its position plus one, so Currency is 1, Coupon Rate 2 and Maturity Date 3. Index 0 is kept
     * for the name column.
     */
    private val listColumnBonds = arrayListOf(
        PMPFields.CURRENCY.columnsSettingModel,
        PMPFields.COUPON_RATE.columnsSettingModel,
        PMPFields.MATURITY_DATE.columnsSettingModel,
        PMPFields.CALL_DATE.columnsSettingModel,
        PMPFields.BID_YIELD.columnsSettingModel,
        PMPFields.OFFER_YIELD.columnsSettingModel,
        PMPFields.RANKING.columnsSettingModel,
        PMPFields.COUPON_SCHEDULE.columnsSettingModel
    )

    companion object {
        // Page size passed to both the market-bond request and the new-issue request.
        const val PAGE_SIZE_NEW_BONDS = 30
        const val VALUE_1002 = 1002
        // Position of the coupon guidance label in the new-bond header list. That header is
        // widened when it is built.
        const val INDEX_COUPON_GUIDANCE = 1
    }

    /**
     * Also loads the watchlist groups. showGroupWatchList reads them later, and it does nothing
     * while they have not arrived.
     */
    override fun loadData() {
        super.loadData()
        mWatchListViewModel.getWatchListDataList()
    }

    /**
     * Switches to market-bond mode before requesting, so observers and click handlers see the
     * right mode when results arrive. Nothing is requested while the fragment has no context.
     */
    open fun getBondsListData(type: Int) {
        isNewBonds = false
        context?.let {
            // The loading callback toggles the shimmer placeholder: true shows it and false hides
            // it.
            mMarketBondViewModel.getMarketListBonds(it, PAGE_SIZE_NEW_BONDS, type, true) { isLoading ->
                if (isLoading) {
                    showShimmer()
                } else {
                    hideShimmer()
                }
            }
        }
    }

    /**
     * Switches to new-issue mode, then requests new issues with the same shimmer handling as
     * getBondsListData.
     */
    open fun getListNewBond() {
        isNewBonds = true
        context?.let {
            mMarketBondViewModel.getNewIssueAdsList(PAGE_SIZE_NEW_BONDS, it) { isLoading ->
                if (isLoading) {
                    showShimmer()
                } else {
                    hideShimmer()
                }
            }
        }
    }

    /**
     * Both shimmer helpers do nothing once the binding is null, so a loading callback that arrives
     * after onDestroyView is ignored.
     */
    private fun showShimmer() {
        mBinding?.layoutShimmer?.apply {
            layoutShimmer.setShowShimmer(true)
            root.visibility = View.VISIBLE
        }
    }

    private fun hideShimmer() {
        mBinding?.layoutShimmer?.apply {
            layoutShimmer.setShowShimmer(false)
            root.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding stays valid only until onDestroyView. Every other method reaches views
        // through mBinding and skips its work when it is null.
        mBinding = FragmentBondListBaseScreenBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The theme is read before any header is built, because the header colours and sort icons
        // chosen later depend on mIsLightTheme.
        mIsLightTheme = (context?.getSettingGeneralApp()?.theme == ThemeApp.Light)
        // Starts with the shimmer hidden; it appears only when a loader reports that loading has
        // begun.
        hideShimmer()
        setUpUiWithOrientation()
        initViews()
        initObservable()
        initListener()
        setSortDrawablePMPHeader()
    }

    /**
     * Turns off the watchlist controls in the shared list layout that this screen does not use,
     * shows the heart spacer, and paints the containers with colorPrimary.
     */
    open fun initViews() {
        mBinding?.iclListBond?.apply {
            ivSettingWatchList.visibility = View.GONE
            ivEditWatchList.visibility = View.GONE
            ivShowChartWatchList.visibility = View.GONE
            ivRotateScreenWatchList.visibility = View.GONE
            layoutButtonWatchList.visibility = View.GONE
            heartSpace.visibility = View.VISIBLE

            containerWatchList.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.colorPrimary
                )
            )

            rvCountersName.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.colorPrimary
                )
            )

            svhCountersFields.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.colorPrimary
                )
            )
        }
    }

    private fun initObservable() {
        // The three list observers are registered only while a binding exists. The market
        // response, sort and watchlist-message observers below are always registered.
        if (mBinding != null) {
            mMarketBondViewModel.mListBondLiveData.observe(viewLifecycleOwner) {
                it?.let { list ->
                    mBondsMarketAdapter.setList(list)
                    mHeartAdapter.setList(list)
                    mBondsColumnAdapter.setList(list)
                }
            }
            // Each new-issue response refreshes the contact details and decides between the empty
            // page and the list.
            mMarketBondViewModel.responseNewBondLiveData.observe(viewLifecycleOwner) { model ->
                mCallback?.invoke(model.contactBondDeskMessage.orEmpty(), model.contactPhoneNo.orEmpty())
                updateEmptyView(model.data.orEmpty())
            }
            mMarketBondViewModel.listNewBondLiveData.observe(viewLifecycleOwner) { listNewBonds ->
                mBondsMarketAdapter.setListNewBond(listNewBonds)
                mHeartAdapter.setListNewBond(listNewBonds)
                mBondsColumnAdapter.setListNewBond(listNewBonds)
            }
        }
        // The market-bond response is used here only for the contact message and phone number. The
        // rows themselves come from mListBondLiveData.
        mMarketBondViewModel.mMarketBondLiveData.observe(viewLifecycleOwner) {
            mCallback?.invoke(it.contactBondDeskMessage.orEmpty(), it.contactPhoneNo.orEmpty())
        }
        // Any change to the sort type redraws the header sort icons so they match the view model.
        mMarketBondViewModel.mCurrentSortTypePmpLiveData.observe(viewLifecycleOwner) {
            setSortDrawablePMPHeader()
        }

        // Shows the server message from adding a counter to a watchlist group, whether it came
        // from the dialog or from the direct add in showGroupWatchList.
        mWatchListTabViewModel.mMessageUpdateGroupWLLiveData.observe(viewLifecycleOwner) {
            it.handleResult { response ->
                activity.showCustomToast(response?.msg.orEmpty(), false)
            }
        }

    }

    private fun setScrollListener() {
        mBinding?.apply {
            iclListBond.apply {
                ivRotateScreenWatchList.setOnClickListener(this@BondsListBaseScreen)
                // The header and body horizontal scroll views copy each other's scrollX. Setting
                // the same value again does not fire another change, so the copying settles.
                svhCountersFields.setOnScrollChangeListener { _, sX, _, _, _ ->
                    svhCountersFieldsHeader.scrollX = sX
                }

                svhCountersFieldsHeader.setOnScrollChangeListener { _, sX, _, _, _ ->
                    svhCountersFields.scrollX = sX
                }

                // Each of the three lists forwards its vertical delta to the other two only while
                // it is being dragged or is settling. This keeps the rows lined up and limits
                // forwarding to the list the user is moving.
                rvCountersName.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        when (recyclerView.scrollState) {
                            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                                rvCountersFields.scrollBy(dx, dy)
                                rvHeart.scrollBy(dx, dy)
                            }
                        }
                    }
                })

                rvHeart.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        when (recyclerView.scrollState) {
                            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                                rvCountersName.scrollBy(dx, dy)
                                rvCountersFields.scrollBy(dx, dy)
                            }
                        }
                    }
                })

                rvCountersFields.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        when (recyclerView.scrollState) {
                            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                                rvHeart.scrollBy(dx, dy)
                                rvCountersName.scrollBy(dx, dy)
                            }
                        }
                    }
                })
            }
        }
    }

    private fun initListener() {

        mBinding?.apply {
            // The fragment is the click listener for these views, and onClick tells them apart by
            // identity.
            imgRotateListBond.setOnClickListener(this@BondsListBaseScreen)
            tvBackListBond.setOnClickListener(this@BondsListBaseScreen)


            iclHeaderListBond.apply {
                tvNameSort.setOnClickListener(this@BondsListBaseScreen)
                tvCouponRate.setOnClickListener(this@BondsListBaseScreen)
                tvMaturityDate.setOnClickListener(this@BondsListBaseScreen)
            }

            setScrollListener()

            // Name-column taps pass along the isDetail flag and whichever model the adapter
            // supplies. onClickMarketTopItem then uses the model that matches the current mode.
            mBondsMarketAdapter.setCallbackUnitTrust { model, isDetail, newIssueAds ->
                onClickMarketTopItem(model, isDetail, newIssueAds)
            }

            mBondsColumnAdapter.apply {
                setCallback { model, isDetail ->
                    onClickMarketTopItem(model, isDetail)
                }
                setCallbackNewBond { newIssue, isDetail ->
                    onClickMarketTopItem(newIssueAdsModel = newIssue, isDetail = isDetail)
                }
                // Links inside a field cell open in an external browser, as long as the fragment
                // still has a context.
                setClickURLCallback {
                    context?.openBrowser(it)
                }
            }
        }
        // accept bond acknowledgement
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_ACCEPT_ACKNOWLEDGEMENT,
            viewLifecycleOwner,
        ) { _, bundle ->
            val counterId = bundle.getString("COUNTER_ID", "")
            // Reads the counter id and the add flag from the acknowledgement result. Missing keys
            // become an empty id and false.
            val isAddCounter = bundle.getBoolean("IS_ADD_COUNTER", false)
            // After an accepted acknowledgement, the original action continues. An add in new-bond
            // mode shows the new-bond toast, an add in market mode opens the group picker, and a
            // view in market mode opens the detail screen. A view in new-bond mode has no branch
            // here, so nothing happens.
            when {
                isAddCounter && isNewBonds -> {
                    showToastAddNewBonds()
                }
                isAddCounter && isNewBonds.not() -> {
                    showGroupWatchList(counterId)
                }
                isAddCounter.not() && isNewBonds.not() -> {
                    navigateToCounterDetailBonds(counterId)
                }
            }
        }
    }

    private fun setSortDrawablePMPHeader() {
        mBinding?.apply {
            // Index 0 means the name column is the sorted one. The flag only tells
            // getSortDrawableID whether this column is the active sort column.
            val isDesc = mMarketBondViewModel.mCurrentSortIndexPmPColumn == NumberNo.ZERO.value
            // In portrait, the name header is tvNameSort in the separate header bar. In landscape,
            // it is tvNameColumn inside the list layout.
            val tvNameColumn =
                if (context.isPortTraitScreen) iclHeaderListBond.tvNameSort else iclListBond.tvNameColumn
            tvNameColumn.setRightDrawable(
                mMarketBondViewModel.getSortDrawableID(
                    isDesc,
                    mIsLightTheme
                )
            )

            if (context.isPortTraitScreen) {
                setSortDrawableBondPortTraitScreen()
            } else {
                setSortDrawableBondLandscapeScreen()
            }
        }
    }

    /**
     * Portrait header children are matched directly against the sort index, which matches onClick:
     * name 0, coupon rate 1, maturity date 2. Children that are not TextViews are skipped.
     */
    private fun setSortDrawableBondPortTraitScreen() {
        mBinding?.let { binding ->
            (binding.iclHeaderListBond.root as ViewGroup).children.forEachIndexed { index, view ->
                val textView = view as? TextView
                val isDescIndex =
                    index == mMarketBondViewModel.mCurrentSortIndexPmPColumn

                val resID =
                    mMarketBondViewModel.getSortDrawableID(isDescIndex, mIsLightTheme)

                textView?.setRightDrawable(resID)
            }
        }
    }

    /**
     * Landscape column headers start at sort index 1, so the child at position 0 is compared with
     * 1. For example, with index 2 only the second header, Coupon Rate for market bonds, gets the
     * active icon.
     */
    private fun setSortDrawableBondLandscapeScreen() {
        mBinding?.let { binding ->
            (binding.iclListBond.llContainerCountersFieldsHeader as ViewGroup).apply {
                children.forEachIndexed { index, view ->

                    val textView = view as? TextView

                    val isDescIndex =
                        (index + NumberNo.ONE.value) == mMarketBondViewModel.mCurrentSortIndexPmPColumn

                    val resID =
                        mMarketBondViewModel.getSortDrawableID(isDescIndex, mIsLightTheme)

                    textView?.setRightDrawable(resID)
                }
            }
        }
    }

    private fun setUpUiWithOrientation() {
        // Does nothing before onCreateView or after onDestroyView. Otherwise it rebuilds the list
        // layout and redraws the sort icons for the current orientation.
        when (mBinding) {
            null -> return
            else -> {
                setUpUiForListViewType()
                setSortDrawablePMPHeader()
            }
        }
    }

    private fun setUpUiForListViewType() {
        mBinding?.apply {
            val labelWeightSum: Float
            iclListBond.dividerTop.visibility = View.GONE
            // Portrait shows the separate header bar and hides the landscape column header and the
            // controls. In new-bond mode, the header bar and divider stay hidden while the empty
            // page is showing.
            if (activity.isPortTraitScreen) {
                if (isNewBonds) {
                    iclHeaderListBond.root.visibility =
                        if (mIsShowEmptyView) View.GONE else View.VISIBLE
                    viewLine.visibility = if (mIsShowEmptyView) View.GONE else View.VISIBLE
                } else {
                    iclHeaderListBond.root.visibility = View.VISIBLE
                    viewLine.visibility = View.VISIBLE
                }


                iclListBond.ctLayoutControl.visibility = View.GONE
                iclListBond.svhCountersFieldsHeader.visibility = View.GONE
                // A guideline at 1.0 gives the whole width to the name column in portrait.
                labelWeightSum = 1f
            } else {
                iclHeaderListBond.root.visibility = View.GONE
                viewLine.visibility = View.GONE

                iclListBond.ctLayoutControl.visibility = View.VISIBLE
                iclListBond.svhCountersFieldsHeader.visibility = View.VISIBLE
                // In landscape, the name area takes 20% of the width and the field columns take
                // the rest.
                labelWeightSum = 0.2f

            }
            setUpGuideLineBond(labelWeightSum)
            iclListBond.apply {
                rvCountersName.apply {
                    // The layout manager is replaced each time this runs, including on every
                    // rotation.
                    layoutManager = LinearLayoutManagerWrapper(context)
                    adapter = mBondsMarketAdapter
                    // Removes the first item decoration, if there is one, so the name list has no
                    // divider decoration.
                    if (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = 0
                    layoutParams = params
                }
                rvCountersFields.apply {
                    layoutManager = LinearLayoutManagerWrapper(context)
                    adapter = mBondsColumnAdapter

                }

                rvHeart.apply {
                    visibility = View.VISIBLE
                    layoutManager = LinearLayoutManagerWrapper(context)
                    adapter = mHeartAdapter
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = 0
                    layoutParams = params
                }
            }
            // setup header
            setUpUiHeaderColumns()

        }
    }

    private fun setUpGuideLineBond(labelWeightSum: Float) {
        mBinding?.run {
            iclListBond.guidelineSvWatchList.setGuidelinePercent(labelWeightSum)
            // The header guideline is fixed at 20% in both orientations, and only the body
            // guideline changes with the orientation.
            iclListBond.guidelineHeader.setGuidelinePercent(0.2f)
        }
    }

    private fun setUpUiHeaderColumns() {
        mBinding?.iclListBond?.run {
            // Old header views are removed first, because this runs again on every rotation and
            // would otherwise stack duplicate columns.
            llContainerCountersFieldsHeader.removeAllViews()

            // Only one of these two builders adds views, depending on isNewBonds. In portrait both
            // build nothing, because their lists are empty.
            setUpUiHeaderColumnsOtherBond()
            setUpUiHeaderColumnsNewBond()

            // Tapping the landscape name header resets the sort index to 0 and sorts by name,
            // using the sort call that matches the current mode.
            tvNameColumn.setOnClickListener {
                mMarketBondViewModel.mCurrentSortIndexPmPColumn = NumberNo.ZERO.value
                if (isNewBonds) {
                    mMarketBondViewModel.sortListCounterNewBondByField(SortFieldNewBond.NAME_COLUMN)
                } else {
                    mMarketBondViewModel.sortListCounterByField(
                        PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn
                    )
                }
            }
        }
        setupPriceColumnsWithOrientation()
    }

    private fun setUpUiHeaderColumnsOtherBond() {
        if (isNewBonds.not()) {
            mBinding?.iclListBond?.let {
                // other screen.
                val list = if (activity.isPortTraitScreen) emptyList() else listColumnBonds
                list.forEachIndexed { index, columnsSettingModel ->
                    val headerItemBinding = ItemCounterHeaderBondsBinding.inflate(
                        layoutInflater, LinearLayout(context), false
                    )
                    // Uses the localized display name when a string resource is set, and the raw
                    // column name otherwise. That same text is also the key given to
                    // sortListCounterByField.
                    val nameColumn = columnsSettingModel.displayName?.let {
                        getString(it)
                    } ?: columnsSettingModel.nameColumn
                    headerItemBinding.tvNameCounterFields.text = nameColumn
                    headerItemBinding.root.setOnClickListener {
                        // Stores the position plus one, which keeps 0 for the name column.
                        // setSortDrawableBondLandscapeScreen reads the index the same way.
                        mMarketBondViewModel.mCurrentSortIndexPmPColumn =
                            index + NumberNo.ONE.value
                        mMarketBondViewModel.sortListCounterByField(nameColumn)
                    }
                    it.llContainerCountersFieldsHeader.addView(headerItemBinding.root)
                    headerItemBinding.tvNameCounterFields.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (mIsLightTheme) R.color.gray5E5E5E else R.color.grayA0A3AA
                        )
                    )
                    headerItemBinding.tvNameCounterFields.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (mIsLightTheme) android.R.color.white else R.color.backgroundImageIdeas
                        )
                    )
                }
            }
        }
    }

    private fun setUpUiHeaderColumnsNewBond() {
        if (isNewBonds) {
            mBinding?.iclListBond?.let { binding ->
                // header columns are only shown in landscape
                val list =
                    listOf(
                        getString(R.string.currencyBondLabel),
                        getString(R.string.couponGuidanceLabel),
                        getString(R.string.minInvestAmountLabel)
                    ).takeIf { activity.isPortTraitScreen.not() }.orEmpty()

                // The three new-bond headers get sort indexes 1 to 3: currency, coupon guidance
                // and minimum investment amount.
                list.forEachIndexed { index, content ->
                    val headerItemBinding = ItemCounterHeaderBondsBinding.inflate(
                        layoutInflater, LinearLayout(context), false
                    )
                    // Only the coupon guidance header is widened, to getPx(300). Its position
                    // comes from INDEX_COUPON_GUIDANCE.
                    if (index == INDEX_COUPON_GUIDANCE) {
                        headerItemBinding.root.layoutParams =
                            headerItemBinding.root.layoutParams.also {
                                it.width = getPx(300).toInt()
                            }
                    }
                    headerItemBinding.tvNameCounterFields.text = content
                    headerItemBinding.root.setOnClickListener {
                        mMarketBondViewModel.mCurrentSortIndexPmPColumn = index + NumberNo.ONE.value
                        // The clicked label is mapped back to a sort field by comparing it with
                        // the same string resources used to build the header.
                        mMarketBondViewModel.sortListCounterNewBondByField(getFiledNameColumnNewBond(content))
                    }
                    binding.llContainerCountersFieldsHeader.addView(headerItemBinding.root)
                    headerItemBinding.tvNameCounterFields.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (mIsLightTheme) R.color.gray5E5E5E else R.color.grayA0A3AA
                        )
                    )
                    headerItemBinding.tvNameCounterFields.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (mIsLightTheme) android.R.color.white else R.color.backgroundImageIdeas
                        )
                    )
                }
            }
        }
    }

    /**
     * Any label that matches none of the three column strings sorts by name.
     */
    private fun getFiledNameColumnNewBond(name: String): SortFieldNewBond {
        return when (name) {
            getString(R.string.currencyBondLabel) -> SortFieldNewBond.CURRENCY_COLUMN
            getString(R.string.couponGuidanceLabel) -> SortFieldNewBond.COUPON_RATE_COLUMN
            getString(R.string.minInvestAmountLabel) -> SortFieldNewBond.INVEST_AMOUNT_COLUMN
            else -> SortFieldNewBond.NAME_COLUMN
        }
    }

    private fun setupPriceColumnsWithOrientation() {
        mBinding?.iclListBond?.apply {
            // Horizontal scrolling of the field columns is allowed only in landscape, and is
            // turned off as well when there is no activity.
            svhCountersFieldsHeader.setScrollingEnabled(activity != null && activity.isPortTraitScreen.not())
            svhCountersFields.setScrollingEnabled(activity != null && activity.isPortTraitScreen.not())

            if (activity?.isPortTraitScreen == true) {
                // In portrait, both scroll views are reset to the left edge after the next layout
                // pass, so a position left from landscape does not stay.
                svhCountersFieldsHeader.post {
                    svhCountersFieldsHeader.fullScroll(View.FOCUS_LEFT)
                }
                svhCountersFields.post {
                    svhCountersFields.fullScroll(View.FOCUS_LEFT)
                }
            }
        }
    }

    /**
     * Central handler for row taps from all three adapters. isDetail false means an
     * add-to-watchlist action, and true means opening details.
     */
    private fun onClickMarketTopItem(
        marketBondsItemModel: MarketBondsItemModel? = null,
        isDetail: Boolean = false,
        newIssueAdsModel: NewIssueAdsModel? = null
    ) {
        // The id comes from the new-issue model in new-bond mode and from the market model
        // otherwise. A missing model gives an empty string.
        val counterIDLocal = getCounterID(isNewBonds, marketBondsItemModel, newIssueAdsModel)

        if (isDetail.not()) {
            when {
                // First use goes to the acknowledgement screen after forcing portrait. The boolean
                // arguments carry the mode and the add intent. The result returns through the
                // listener registered in initListener, which finishes the action.
                isFirstInteractBond() -> {
                    activity.rotatePortraitScreen()

                    if (this.isNewBonds) {
                        BondsAcknowledgement.navigateToAcknowledgement(
                            this,
                            counterIDLocal,
                            false,
                            this.isNewBonds,
                            true
                        )
                    } else {
                        BondsAcknowledgement.navigateToAcknowledgement(this, counterIDLocal, true)
                    }
                }

                // Once acknowledged, new issues cannot be added to a watchlist and only produce an
                // error toast.
                isNewBonds -> showToastAddNewBonds()

                else -> showGroupWatchList(counterIDLocal)
            }
        } else {
            // Opening details always forces portrait first, whether or not the acknowledgement is
            // still pending.
            activity.rotatePortraitScreen()
            if (isFirstInteractBond()) {
                BondsAcknowledgement.navigateToAcknowledgement(
                    this,
                    counterIDLocal,
                    false,
                    this.isNewBonds
                )
            } else {
                // đã accept Acknowledgement
                onClickItemDetail(isNewBonds, counterIDLocal)
            }
        }
    }

    private fun getCounterID(
        isNewBonds: Boolean,
        marketBondsItemModel: MarketBondsItemModel? = null,
        newIssueAdsModel: NewIssueAdsModel? = null
    ): String {

        return when {
            isNewBonds -> newIssueAdsModel?.newIssueCode ?: ""
            else -> marketBondsItemModel?.counterID ?: ""
        }
    }

    private fun onClickItemDetail(isNewBonds: Boolean, counterIDLocal: String) {
        when {
            // New issues open the new-issue detail screen with the code under NEW_ISSUE_CODE.
            // Market bonds use the shared bond-detail navigation.
            isNewBonds -> findNavController().navigateWithAnim(
                R.id.moveToNewIssueDetailScreen,
                bundleOf("NEW_ISSUE_CODE" to counterIDLocal)
            )
            else -> navigateToCounterDetailBonds(counterIDLocal)
        }
    }

    private fun showToastAddNewBonds() {
        this.activity.showCustomToast(getString(R.string.messageErrorNewBonds), true)
    }

    /**
     * The preference defaults to true, so a user with no stored value counts as a first-time user
     * and is shown the acknowledgement.
     */
    private fun isFirstInteractBond(): Boolean {
        return PrefUtil.getInstance(requireContext())
            .getValue("KEY_BOND_FIRST_INTERACTIVE", true)
    }

    /**
     * Offers only the groups whose showAll is false, ordered by their index field.
     */
    private fun showGroupWatchList(counterIDLocal: String?) {
        val list =
            mWatchListViewModel.mWatchlistDataListLiveData.value?.data()?.filter { it.showAll == false }
                ?.sortedBy { it.index }
                ?.toMutableList()
        when {
            // Nothing happens if the watchlist data has not loaded yet. loadData starts that
            // request.
            list == null -> return
            // With no selectable groups, the counter goes straight to the group at
            // PrefData.getGroupAllWLId() without a dialog.
            list.isEmpty() -> counterIDLocal?.let {
                mWatchListTabViewModel.addCounterToWatchList(
                    PrefData.getGroupAllWLId(),
                    it
                )
            }
            else -> {
                DiaLogAddGroup(
                    listItem = ArrayList(list),
                    titleGroupWL = getString(R.string.addToLabel)
                ) {
                    // Each group picked in the dialog gets its own add request. A null watchlistID
                    // is sent as 0.
                    it.forEach { g ->
                        val watchlistID = g.watchlistID ?: 0
                        counterIDLocal?.let { id ->
                            mWatchListTabViewModel.addCounterToWatchList(
                                watchlistID,
                                id
                            )
                        }
                    }
                }.show(childFragmentManager, "DIALOG_MARKET_TOP")
            }
        }
    }

    override fun onClick(v: View?) {
        mBinding?.let { binding ->
            super.onClick(v)
            when (v) {

                // The rotate button flips the orientation. onConfigurationChanged then remaps the
                // sort index and rebuilds the layout.
                binding.imgRotateListBond -> activity.rotateScreen()

                // Forces portrait before leaving, so the previous screen is not shown in
                // landscape.
                binding.tvBackListBond -> {
                    activity?.let {
                        it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    findNavController().navigateUp()
                }

                // The portrait header taps set the sort indexes 0, 1 and 2 that
                // setSortDrawableBondPortTraitScreen and changeIndexSortRotate rely on.
                binding.iclHeaderListBond.tvNameSort -> {
                    mMarketBondViewModel.mCurrentSortIndexPmPColumn = NumberNo.ZERO.value
                    sortListCounterByField(
                        SortFieldNewBond.NAME_COLUMN,
                        PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn
                    )
                }

                binding.iclHeaderListBond.tvCouponRate -> {
                    mMarketBondViewModel.mCurrentSortIndexPmPColumn = NumberNo.ONE.value
                    sortListCounterByField(
                        SortFieldNewBond.COUPON_RATE_COLUMN,
                        PMPFields.COUPON_RATE.columnsSettingModel.nameColumn
                    )
                }

                // The third portrait header sorts by maturity date in market mode and by invest
                // amount in new-bond mode.
                binding.iclHeaderListBond.tvMaturityDate -> {
                    mMarketBondViewModel.mCurrentSortIndexPmPColumn = NumberNo.TWO.value
                    sortListCounterByField(
                        SortFieldNewBond.INVEST_AMOUNT_COLUMN,
                        PMPFields.MATURITY_DATE.columnsSettingModel.nameColumn
                    )
                }

            }
        }
    }

    /**
     * Picks the sort call that matches the current mode. Only one of the two fields given is used
     * on each call.
     */
    private fun sortListCounterByField(
        fieldNewBond: SortFieldNewBond,
        fieldOtherBond: String
    ) {
        when {
            isNewBonds -> mMarketBondViewModel.sortListCounterNewBondByField(filed = fieldNewBond)
            else -> mMarketBondViewModel.sortListCounterByField(pmpColumns = fieldOtherBond)
        }
    }

    /**
     * With no network, the empty page shows the network-error text and icon instead of the no-data
     * ones. The page is passed list.isEmpty(), so it appears only when there are no rows.
     */
    fun updateEmptyView(list: List<Any?>) {
        mBinding?.let { binding ->
            val hasInternet: Boolean = context?.isNetworkAvailable() ?: false
            binding.tvPageNotData.showPageNotData(
                getString(
                    if (hasInternet) R.string.noDataCurrently else R.string.stockAnalystNotNetWorkLabel
                ),
                if (hasInternet) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                list.isEmpty()
            )

            // The portrait header bar and divider show only when there are rows and the screen is
            // in portrait. The list body shows whenever there are rows.
            binding.iclHeaderListBond.root.visibility =
                if (list.isNotEmpty() && activity.isPortTraitScreen) View.VISIBLE else View.GONE
            binding.viewLine.visibility =
                if (list.isNotEmpty() && activity.isPortTraitScreen) View.VISIBLE else View.GONE
            binding.iclListBond.root.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE

            // Stored so that a later rotation keeps the new-bond header hidden while the list is
            // empty.
            mIsShowEmptyView = list.isEmpty()
        }
    }

    /**
     * Remaps the sort index before re-sorting and redrawing. Both modes are re-sorted with the
     * current sort kept, and then the layout is rebuilt for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeIndexSortRotate()
        mMarketBondViewModel.sortListCounterByField(isKeepCurrentSort = true)
        mMarketBondViewModel.sortListCounterNewBondByField(isKeepCurrentSort = true)
        setUpUiWithOrientation()
    }

    /**
     * Converts the sort index between portrait header positions and landscape column positions,
     * whose order differs by one for coupon rate and maturity date.
     */
    private fun changeIndexSortRotate() {
        var positionIndexValue = mMarketBondViewModel.mCurrentSortIndexPmPColumn

        // Portrait mapping. Currency 1 is stored as 1002, coupon 2 becomes 1 and maturity 3
        // becomes 2. The order of the checks matters: 2 becomes 1 only after the check for 1 has
        // already passed, so it is not sent on to 1002.
        if (context.isPortTraitScreen) {
            if (positionIndexValue == NumberNo.ONE.value) {
                positionIndexValue = VALUE_1002
            }
            if (positionIndexValue == NumberNo.TWO.value) {
                positionIndexValue = NumberNo.ONE.value
            }
            if (positionIndexValue == NumberNo.THREE.value) {
                positionIndexValue = NumberNo.TWO.value
            }
        } else {
            // Landscape mapping, done in the reverse order so values do not chain. For example, 1
            // becomes 2, but only after the check for 2 has passed, so it does not go on to 3.
            // Likewise 1002 becomes 1 only after the check for 1.
            if (positionIndexValue == NumberNo.TWO.value) {
                positionIndexValue = NumberNo.THREE.value
            }
            if (positionIndexValue == NumberNo.ONE.value) {
                positionIndexValue = NumberNo.TWO.value
            }
            if (positionIndexValue == VALUE_1002) {
                positionIndexValue = NumberNo.ONE.value
            }
        }

        mMarketBondViewModel.mCurrentSortIndexPmPColumn = positionIndexValue
    }

    /**
     * Clearing the binding turns any later UI callback into a no-op instead of reaching views that
     * no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

}
