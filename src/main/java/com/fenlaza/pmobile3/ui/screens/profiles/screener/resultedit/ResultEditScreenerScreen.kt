/*
 * Shows screener results as a two-part table: a fixed name column bound to filterScreenerAdapter
 * and a horizontally scrolling block of dynamic columns bound to
 * adapterDynamicColumnDetailScreener, with scroll listeners keeping the two lists and their
 * headers lined up. Results reach initData either through the shared FilterScreenerViewModel's
 * previewScreenerDataModel observer or through the search-result fragment listener, which also
 * switches the screen into search mode. initData fills both adapters, toggles the empty state and
 * rebuilds the header through initHeader, which repopulates listSortColumn so that sort icons can
 * be found by column index. Scrolling near the bottom asks for another page through
 * getSearchByCriteriaMore, gated by isGettingSearchByCriteria, the shared load-more flag and the
 * page counter. Instrument checkboxes and filter chips change the shared filter and trigger a
 * fresh preview.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.resultedit

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.screener.DetailFilterScreenerAdapter
import com.fenlaza.pmobile3.adapter.screener.DynamicColumnDetailScreenerAdapter
import com.fenlaza.pmobile3.adapter.screener.FilterScreenerSelectedAdapter
import com.fenlaza.pmobile3.constant.InstrumentEnum
import com.fenlaza.pmobile3.constant.NumberNo
import com.fenlaza.pmobile3.constant.ScreenerDisplayType
import com.fenlaza.pmobile3.constant.ScreenerTab
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.StaticHeaderScreener
import com.fenlaza.pmobile3.databinding.ChildItemHeaderDynamicScreenerBinding
import com.fenlaza.pmobile3.databinding.FragmentResultEditScreenerScreenBinding
import com.fenlaza.pmobile3.databinding.ItemInstrumentsBinding
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.extensions.updateMargin
import com.fenlaza.pmobile3.extensions.fragment.settingFragmentResultListener
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setPercentForGuideline
import com.fenlaza.pmobile3.constant.getNavCounterDetail
import com.fenlaza.pmobile3.local.EDIT_FILTER_SCREENER_LISTENER_KEY
import com.fenlaza.pmobile3.local.KEY_LIST_RESULT_SEARCH
import com.fenlaza.pmobile3.local.KEY_RELOAD_AFTER_CREATE_SCREENER
import com.fenlaza.pmobile3.local.KEY_SAVE_SCREENER
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.FlowLayoutItemModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchListDetail
import com.fenlaza.pmobile3.model.screener.FilterValueReq
import com.fenlaza.pmobile3.model.screener.FilteredItemModel
import com.fenlaza.pmobile3.model.screener.ScreenerInfoResModel
import com.fenlaza.pmobile3.model.screener.ScreenerPreviewDataModel
import com.fenlaza.pmobile3.model.screener.SearchByCriteriaDataModel
import com.fenlaza.pmobile3.ui.common.CommonUtils
import com.fenlaza.pmobile3.ui.common.SaveScreenerConfirmDialog
import com.fenlaza.pmobile3.ui.common.SaveScreenerDialog
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.profile.screener.DetailFilterScreenerViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.FilterScreenerViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.ScreenerShareViewModel

/**
 * Table fragment whose views are rebuilt in onViewInitialized, while the adapters live in fields
 * and keep their rows across view recreation.
 */
class ResultEditScreenerScreen : BaseCacheFragment<FragmentResultEditScreenerScreenBinding>() {
    companion object {
        /**
         * Portrait share of the width given to the static column whenever at least one dynamic
         * column exists, and in landscape for one or two columns.
         */
        const val DEFAULT_GUIDE_LINE_PERCENT = 0.44f
        const val GUIDE_LINE_PERCENT_40_PERCENT = 0.4f
        /**
         * Pixel margin from the bottom of the scroll content at which the next page is requested.
         */
        const val DISTANCE_INCREASE_TO_LOAD_MORE = 200
        const val ARG_PRODUCT = "ARG_PRODUCT"
        const val DEFAULT_PAGE_VALUE = 1
        /**
         * Guideline value for a full-width static column when there are no dynamic columns;
         * initHeader also uses it as the whole width when it computes the share left for dynamic
         * columns.
         */
        const val GUIDE_LINE_PERCENT = 1f
        /**
         * Upper bound on the number of filter chips built in initView and haveListFilterShowed;
         * values beyond it are dropped without a message.
         */
        const val MAX_FILTER_SHOW = 20
        /**
         * Offset between a dynamic column's position in the header and its slot in listSortColumn,
         * where slot 0 belongs to the name column.
         */
        const val STATIC_COLUMN_COUNT = 1
    }

    /**
     * Scoped to the screener navigation graph, so filter, sort and paging state are shared with
     * the other screener screens in that graph and outlive this fragment's view.
     */
    internal val mFilterScreenerViewModel by navGraphViewModels<FilterScreenerViewModel>(R.id.nav_graph_screener)
    private val viewModel: DetailFilterScreenerViewModel by viewModels()
    private val shareViewModel: ScreenerShareViewModel by navGraphViewModels(R.id.nav_graph_screener)
    /**
     * Sort icons in column order: slot 0 is the name header's icon and slot i + 1 is dynamic
     * column i; cleared and refilled by initHeader.
     */
    private var listSortColumn: MutableList<ImageView> = arrayListOf()
    private val resultEditViewModel: ResultEditScreenerViewModel by viewModels()
    /**
     * Last column list given to initHeader, kept so that onConfigurationChanged can rebuild the
     * header with widths for the new orientation.
     */
    private var mListColumn: List<String>? = null
    /**
     * True while a preview or load-more request is running; canGetSearchByCriteriaMore refuses to
     * start another page while it is set.
     */
    private var isGettingSearchByCriteria: Boolean = false

    /**
     * Removing a chip drops the item from the shared filter first and only in that call's callback
     * updates the adapter, runs a new preview with the reduced filter JSON and resets the sort,
     * either to the ETF default or to the name column at icon slot 0.
     */
    private val adapterSelected: FilterScreenerSelectedAdapter =
        FilterScreenerSelectedAdapter().apply {
            onClickDeleteCallBack = { item ->
                mFilterScreenerViewModel.removeFilterFlowItemSelected(item) {
                    this@apply.removeItem(item)
                    previewScreener(Gson().toJson(mFilterScreenerViewModel.genFilterToSend()))
                    if (hasETFAndAUM()) {
                        mFilterScreenerViewModel.defaultETFSort()
                    } else {
                        mFilterScreenerViewModel.resetStatusHeaderToDefault()
                        displayIconSort(0)
                    }
                }
            }
        }
    private val filterScreenerAdapter: DetailFilterScreenerAdapter =
        DetailFilterScreenerAdapter().apply {
            // Toggles watch-list membership for a row that has a counterID. When removing, the
            // header select-all checkbox is cleared because not all rows stay selected. Success
            // and failure both redraw the row, so its star always reflects the item's state
            // afterwards.
            onFavoriteClick = { item, position ->
                item.getScreenerInfoRes().counterID?.let { counterID ->
                    val isChecked =
                        mBinding?.layoutDetailFilterScreenerHeaderName?.checkBox?.isChecked == true
                    if (item.isSelect) {
                        if (isChecked) mBinding?.layoutDetailFilterScreenerHeaderName?.checkBox?.isChecked =
                            false
                        viewModel.removeCounterFromWatchList(
                            listOf(counterID),
                            { watchListDetail ->
                                saveCounterIdsToWLAll(watchListDetail)
                                this@apply.notifyItemChanged(position)
                            },
                            {
                                this@apply.notifyItemChanged(position)
                            }
                        )
                    } else {
                        viewModel.addCounterToWatchList(
                            counterID,
                            { watchListDetail ->
                                saveCounterIdsToWLAll(watchListDetail)
                                this@apply.notifyItemChanged(position)
                            },
                            {
                                this@apply.notifyItemChanged(position)
                            }
                        )
                    }
                }
            }

            // Counter detail is opened in portrait, so a landscape screen is rotated back before
            // navigating.
            onItemClick = { filteredItem: FilteredItemModel, position: Int ->
                if (!activity.isPortTraitScreen) {
                    activity.rotateScreen()
                }
                goToCounterDetail(filteredItem)
            }
        }
    private var adapterDynamicColumnDetailScreener =
        DynamicColumnDetailScreenerAdapter().apply {
            itemCallBack = { itemBinding, item ->
            }
        }
    /**
     * Inflated instrument checkboxes in the same order as mFilterScreenerViewModel.instruments;
     * slot 0 is treated as the "ALL" checkbox by onItemInstrumentClick and
     * setViewInstrumentsSelected.
     */
    private val listProductBinding = arrayListOf<ItemInstrumentsBinding>()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentResultEditScreenerScreenBinding {
        return FragmentResultEditScreenerScreenBinding.inflate(inflater, container, false)
    }

    /**
     * initView attaches the adapters before initObserve registers observers, so LiveData delivered
     * at once lands in adapters that are already attached; rows kept from an earlier view are
     * redrawn for the new RecyclerViews.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        initView()
        initListener()
        initObserve()
        initFragmentResultListener()

        if (filterScreenerAdapter.itemCount > 0) {
            filterScreenerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A non-empty adapter means the fragment is coming back with data, so only a redraw is needed;
     * otherwise the first preview is requested with the current filter as JSON, and the initial
     * sort state is applied only once the fragment is resumed.
     */
    override fun loadData() {
        super.loadData()
        if (filterScreenerAdapter.itemCount > 0) {
            filterScreenerAdapter.notifyDataSetChanged()
        } else {
            previewScreener(Gson().toJson(mFilterScreenerViewModel.genFilterToSend())) {
                lifecycleScope.launchWhenResumed {
                    initializeDynamicHeaderState()
                }
            }
        }
    }

    private fun initFragmentResultListener() {
        // Search results replace the preview rows, show the clear controls and are kept as
        // originSearchFilteredItems so that later sorts reorder the search set instead of the
        // preview. The current sort column is then reapplied with "-" as the column name.
        settingFragmentResultListener(KEY_LIST_RESULT_SEARCH) { _, bundle ->
            bundle.getParcelable<SearchByCriteriaDataModel>(KEY_LIST_RESULT_SEARCH)
                ?.let { searchData ->
                    mBinding?.tvClearResult?.text = getString(R.string.clearSearchResultsLabel)

                    mBinding?.btnClearResult?.visibility = View.VISIBLE
                    mBinding?.tvClearResult?.visibility = View.VISIBLE

                    initData(searchData)
                    resultEditViewModel.originSearchFilteredItems = searchData.filteredItems ?: arrayListOf()
                    resultEditViewModel.isSearchingData = true

                    mFilterScreenerViewModel.sortByColumn(
                        "-",
                        mFilterScreenerViewModel.currentSortColumnIndex,
                        false,
                        resultEditViewModel.isSearchingData,
                        resultEditViewModel.originSearchFilteredItems
                    )
                }
        }
        // Coming back from filter editing resets the sort if an item was removed, then requests a
        // new preview with the default empty data string.
        settingFragmentResultListener(EDIT_FILTER_SCREENER_LISTENER_KEY) { _, resultBundle ->
            handleEditFilterResult(resultBundle)
            previewScreener()
        }

    }

    private fun handleEditFilterResult(resultBundle: Bundle) {
        // The key is a literal that must match the one set by the screen that returns this result.
        if (resultBundle.getBoolean("KEY_HAS_ITEM_REMOVED")) {
            if (hasETFAndAUM()) {
                mFilterScreenerViewModel.defaultETFSort()
            } else {
                mFilterScreenerViewModel.resetStatusHeaderToDefault()
                displayIconSort(0)
            }
        }
    }

    private fun initListener() {
        mBinding?.apply {
            // A selected icon means the filter area is collapsed; expanding shows it again only if
            // some shown or hidden filter values exist.
            imvShowFilter.setOnClickListener {
                it.isSelected = !it.isSelected
                if (it.isSelected) {
                    ctnFilter.hide()
                } else {
                    if (haveListFilterShowed(mFilterScreenerViewModel.genFilterToSend())
                        || haveListFilterHidden(mFilterScreenerViewModel.genFilterToSend())
                    ) {
                        ctnFilter.show()
                        mBinding?.ivResultEditScreenerViewMoreInstrument?.show()
                    }
                }
            }
            btnBack.setOnClickListener {
                if (!activity.isPortTraitScreen) {
                    activity.rotateScreen()
                }
                findNavController().popBackStack()
            }

            btnSearch.setOnClickListener {
                // Only the count of selected instruments is passed on, together with the full
                // filter as JSON.
                val listSelected =
                    mFilterScreenerViewModel.instruments.value?.filter { it.isSelected }?.size
                findNavController().navigateWithAnim(
                    R.id.toSearchScreenerFragment,
                    bundleOf(
                        ARG_PRODUCT to listSelected,
                        "ARG_JSON_SCREENER" to Gson().toJson(mFilterScreenerViewModel.genFilterToSend())
                    )
                )
            }
            tvDetailFilterScreenerSave.setOnClickListener {
                showSaveDialog()
            }
            tvDetailFilterScreenerEdit.setOnClickListener {
                findNavController().popBackStack()
            }
            ivResultEditScreenerViewMoreInstrument.setOnClickListener {
                findNavController().navigateWithAnim(R.id.filterResultScreen)
            }
            // The name column always sorts with icon slot 0 and keeps the search data, if any, as
            // the sort source.
            layoutDetailFilterScreenerHeaderName.viewHeaderName.setOnClickListener {
                nextSortType(StaticHeaderScreener.NAME.nameHeader)
                sortByColumn(
                    StaticHeaderScreener.NAME.nameHeader, 0,
                    resultEditViewModel.isSearchingData,
                    resultEditViewModel.originSearchFilteredItems
                )
            }

            // Leaves search mode: empties both tables, moves paging back to page 1, re-runs the
            // preview and re-applies the initial header sort once it succeeds, then re-enables
            // load-more.
            btnClearResult.setOnClickListener {
                if (context == null) return@setOnClickListener
                resultEditViewModel.isSearchingData = false
                filterScreenerAdapter.setData(arrayListOf())
                adapterDynamicColumnDetailScreener.setData(arrayListOf())
                mBinding?.btnClearResult?.visibility = View.GONE
                mFilterScreenerViewModel.pageGetSearchByCriteria = DEFAULT_PAGE_VALUE
                previewScreener(onSuccess = {
                    initializeDynamicHeaderState()
                })
                mBinding?.tvClearResult?.hide()
                shareViewModel.setCanLoadMoreForPreview(true)
            }

            // Manual orientation toggle; the layout changes are handled in onConfigurationChanged.
            layoutDetailFilterScreenerHeaderName.imvRotateScreen.setOnClickListener {
                activity.rotateScreen()
            }
        }
    }

    /**
     * Applies the starting sort, using the name column at slot 0 unless the ETF and AUM rule in
     * initStateDynamicHeader takes over.
     */
    internal fun initializeDynamicHeaderState() {
        initStateDynamicHeader(
            StaticHeaderScreener.NAME.nameHeader, 0,
            resultEditViewModel.isSearchingData,
            resultEditViewModel.originSearchFilteredItems
        )
    }

    /**
     * Loads the next page and then re-sorts the whole list by the remembered column index, so the
     * appended rows follow the active order.
     */
    private fun searchByCriteriaMoreWithSorting(isSortByETF: Boolean) {
        getSearchByCriteriaMore {
            mFilterScreenerViewModel.sortByColumn(
                "-",
                mFilterScreenerViewModel.currentSortColumnIndex,
                isSortByETF,
                resultEditViewModel.isSearchingData,
                resultEditViewModel.originSearchFilteredItems
            )
        }
    }

    /**
     * Orientation changes are handled in place: visibility is recomputed and the header is rebuilt
     * from mListColumn, because column widths depend on orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        hideShowByRotate()
        adapterDynamicColumnDetailScreener.notifyDataSetChanged()
        mListColumn?.let {
            initHeader(it)
        }
    }

    private fun hideShowByRotate() {
        mBinding?.apply {
            val isPortrait = activity.isPortTraitScreen
            imvShowFilter.visibility =
                if (isPortrait && isShowIconOnOff(activity.isPortTraitScreen)) View.VISIBLE else View.GONE
            btnSearch.visibility = if (isPortrait) View.VISIBLE else View.GONE
            flInstrument.visibility = if (isPortrait) View.VISIBLE else View.GONE
            setVisibleFilterView(mFilterScreenerViewModel.genFilterToDisplay())
            llResultEditScreenerBottomButton.visibility =
                if (!isPortrait) View.GONE else View.VISIBLE
        }
    }

    /**
     * Since && binds tighter than ||, this is (portrait and hidden filters) or shown filters; for
     * example, landscape with only hidden filters gives false, while any shown filter gives true
     * in either orientation.
     */
    private fun isShowIconOnOff(isPortrait: Boolean): Boolean {
        return isPortrait && haveListFilterHidden(mFilterScreenerViewModel.genFilterToDisplay()) ||
                haveListFilterShowed(mFilterScreenerViewModel.genFilterToDisplay())
    }

    /**
     * On the user's own screener tab, a missing screener id argument means a new screener is
     * created through the name dialog, while an existing id is updated without a dialog. On the
     * POEMS tab the dialog is built from the current POEMS model and saves as a new screener, and
     * nothing happens if that model is null.
     */
    private fun showSaveDialog() {
        val screenerTab = shareViewModel.currentTab
        if (screenerTab == ScreenerTab.MY_SCREENER.index) {
            val screenerId = getScreenerInfoArgument()?.screenerId
            if (screenerId == null) {
                val saveScreenerDialog = SaveScreenerConfirmDialog().apply {
                    confirmCallBack = { it1, it2 ->
                        createScreener(it1, it2)
                    }
                }
                saveScreenerDialog.show(childFragmentManager, SaveScreenerDialog::class.java.name)
            } else {
                updateFilterScreener(screenerId)
            }
        } else if (screenerTab == ScreenerTab.POEMS_SCREENER.index) {
            shareViewModel.currentScreenerInfoResModelPoems?.let {
                val saveScreenerDialog = SaveScreenerConfirmDialog.newInstance(it).apply {
                    confirmCallBack = { name, desc ->
                        createScreener(name, desc, true)
                    }
                }
                saveScreenerDialog.show(childFragmentManager, SaveScreenerDialog::class.java.name)
            }
        }
    }

    /**
     * On success returns to the screener tab and fires the reload result on the activity's
     * fragment manager so the list there refreshes.
     */
    private fun updateFilterScreener(screenerID: Int) {
        if (context == null) return
        mFilterScreenerViewModel.updateFilter(requireContext(), screenerID) {
            findNavController().popBackStack(R.id.screenerTab, false)
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_RELOAD_AFTER_CREATE_SCREENER,
                Bundle()
            )
        }
    }

    /**
     * Creation mirrors updateFilterScreener on success; the extra save result for POEMS screeners
     * is sent right away, without waiting for the create callback.
     */
    private fun createScreener(name: String, desc: String, isPoemsScreener: Boolean = false) {
        if (context == null) return
        mFilterScreenerViewModel.createScreener(requireContext(), name, desc) {
            findNavController().popBackStack(R.id.screenerTab, false)
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_RELOAD_AFTER_CREATE_SCREENER,
                Bundle()
            )
        }
        if (isPoemsScreener) {
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_SAVE_SCREENER,
                bundleOf()
            )
        }
    }

    /**
     * Instrument selection redraws the checkboxes, and each new preview model refills the table.
     */
    private fun initObserve() {
        //set view select instruments
        mFilterScreenerViewModel.instrumentSelectedLiveData.observe(
            viewLifecycleOwner
        ) {
            setViewInstrumentsSelected(it)
        }
        mFilterScreenerViewModel.previewScreenerDataModel.observe(viewLifecycleOwner) {
            initData(it)
        }
    }

    /**
     * The filter toggle icon is updated before the data so that it matches the current filter even
     * when the result is empty.
     */
    private fun initData(searchByCriteriaDataModel: SearchByCriteriaDataModel?) {
        mBinding?.imvShowFilter?.visibility =
            if (isShowIconOnOff(activity.isPortTraitScreen)) View.VISIBLE else View.GONE

        // Kept for hasETFAndAUM and initStateDynamicHeader, which read the product codes and
        // columns of the latest result.
        resultEditViewModel.searchByCriteriaData = searchByCriteriaDataModel

        filterScreenerAdapter.setData(searchByCriteriaDataModel?.filteredItems)
        // The dynamic adapter also needs the column count for laying out each row; a null model
        // gives 0.
        adapterDynamicColumnDetailScreener.setData(
            searchByCriteriaDataModel?.filteredItems,
            searchByCriteriaDataModel?.column?.size ?: 0
        )
        setVisibleFilterView(mFilterScreenerViewModel.genFilterToDisplay())
        // With no rows, the headers, divider lines, bottom buttons and list are all hidden and
        // only the empty view is shown.
        if (searchByCriteriaDataModel?.filteredItems.isNullOrEmpty()) {
            mBinding?.apply {
                llListEmpty.show()
                layoutDetailFilterScreenerHeaderName.root?.hide()
                vResultEditScreenerDynamicHeaderLine.hide()
                vResultEditScreenerStaticHeaderLine.hide()
                llResultEditScreenerBottomButton.hide()
                scrollViewListResult.hide()
            }
        } else {
            mBinding?.apply {
                llListEmpty.hide()
                layoutDetailFilterScreenerHeaderName.root?.show()
                vResultEditScreenerDynamicHeaderLine.show()
                vResultEditScreenerStaticHeaderLine.show()
                searchByCriteriaDataModel?.let {
                    // The header is built from the column list returned by updateColumns, not from
                    // the raw model.
                    initHeader(mFilterScreenerViewModel.updateColumns(it).column)
                }
                llResultEditScreenerBottomButton.visibility =
                    if (activity.isPortTraitScreen) View.VISIBLE else View.GONE
                scrollViewListResult.show()
            }
        }
        // The select-all checkbox follows the rows, so it clears whenever any newly loaded row is
        // not selected.
        mBinding?.layoutDetailFilterScreenerHeaderName?.checkBox?.isChecked =
            filterScreenerAdapter.isAllItemSelected()
    }

    /**
     * Collects every non-null counterID from the returned watch list and saves the whole set,
     * replacing what was stored before.
     */
    internal fun saveCounterIdsToWLAll(watchListDetail: WatchListDetail) {
        mutableListOf<String>().apply {
            watchListDetail.apply {
                for (item in watchListDetail.counters) {
                    item.counterID?.let {
                        add(it)
                    }
                }
            }
        }.also {
            PrefData.saveCounterIdsToWLAllFromScreener(it)
        }
    }

    /**
     * Rebuilds the dynamic header from scratch: sets the guideline, clears old header views and
     * icons, resets the header list in the view model, then inflates one header cell per column
     * with its width, label, click handler and current sort icon.
     */
    private fun initHeader(listColumn: List<String>) {
        mBinding?.also { binding ->

            handleGuildLinePercentOfTableResult(listColumn.size)

            binding.layoutHeaderColumn.removeAllViews()
            listSortColumn.clear()
            listSortColumn.add(binding.layoutDetailFilterScreenerHeaderName.imvControl)
            //clear sort index and name in viewModel
            mFilterScreenerViewModel.resetListHeader()
            //save data column
            mListColumn = listColumn
            listColumn.forEachIndexed { index, columnName ->
                val mBindingChild = ChildItemHeaderDynamicScreenerBinding.inflate(
                    layoutInflater,
                    binding.layoutHeaderColumn,
                    false
                )

                // The guideline has just been set by handleGuildLinePercentOfTableResult, so its
                // percent gives the static column's share of the width.
                val guidePercent =
                    (binding.glResultEditScreenerV66.layoutParams as ConstraintLayout.LayoutParams).guidePercent
                // Width left for dynamic columns, from the device's full display width: with 1080
                // px and a 0.4 guideline this is 1080 × 0.6 = 648 px.
                val percent = Resources.getSystem().displayMetrics.widthPixels *
                        (GUIDE_LINE_PERCENT - guidePercent)

                mListColumn?.size.also {
                    // Two columns get half of that width each (324 px in the example); three to
                    // five get half each in portrait, which makes the block scroll sideways, and
                    // an equal share in landscape (648 / 4 = 162 px for four). Other counts keep
                    // the inflated width.
                    when (it) {
                        NumberNo.TWO.value -> mBindingChild.root.layoutParams =
                            ViewGroup.LayoutParams(
                                (percent / 2).toInt(),
                                mBindingChild.root.layoutParams.height
                            )
                        in NumberNo.THREE.value..NumberNo.FIVE.value -> {
                            if (context.isPortTraitScreen) {
                                mBindingChild.root.layoutParams =
                                    ViewGroup.LayoutParams(
                                        (percent / 2).toInt(),
                                        mBindingChild.root.layoutParams.height
                                    )
                            } else {
                                mBindingChild.root.layoutParams =
                                    ViewGroup.LayoutParams(
                                        (percent / it!!).toInt(),
                                        mBindingChild.root.layoutParams.height
                                    )
                            }
                        }
                        else -> {}
                    }
                }

                //add column name to viewModel
                mFilterScreenerViewModel.listHeaderScreener.add(columnName)
                // Labels ending in "[%]" are normalised to one space before the suffix: "Yield
                // [%]" is cut at the first "[%]" to "Yield  ", trimmed to "Yield" and shown as
                // "Yield [%]".
                mBindingChild.tvHeader.text = if (columnName.endsWith("[%]")) {
                    val substring = columnName.substring(
                        0,
                        columnName.indexOf("[%]")
                    )
                    "${substring.trimEnd().trimStart()} [%]"
                } else {
                    columnName.trimEnd().trimStart()
                }
                // Header cell i sorts with icon slot i + 1, because slot 0 is the name column.
                mBindingChild.root.setOnClickListener {
                    nextSortType(columnName)
                    sortByColumn(
                        columnName,
                        index + STATIC_COLUMN_COUNT,
                        resultEditViewModel.isSearchingData,
                        resultEditViewModel.originSearchFilteredItems
                    )
                }
                // Keeps the active sort visible after a rebuild, since the sort column name
                // survives in the view model while the views are new.
                mBindingChild.imvControl.setImageResource(
                    if (columnName == mFilterScreenerViewModel.getCurrentSortColumnName()) {
                        mFilterScreenerViewModel.currentSortType.drawable
                    } else {
                        SortType.NORMAL.drawable
                    }
                )
                binding.layoutHeaderColumn.addView(mBindingChild.root)
                listSortColumn.add(mBindingChild.imvControl)
            }
        }
    }

    /**
     * Advances the sort type for the tapped column in the view model, turns the previously active
     * column's icon back to NORMAL, then stores the tapped column's position in
     * listHeaderScreener; a name not in that list stores -1, and getOrNull then skips the icon
     * reset on the next tap.
     */
    private fun nextSortType(sortColumn: String) {
        //set next sort type of this to viewModel
        mFilterScreenerViewModel.nextSortTypeOf(sortColumn)
        //update icon sort UI
        listSortColumn.getOrNull(mFilterScreenerViewModel.currentSortColumnIndex)
            ?.setImageResource(SortType.NORMAL.drawable)
        //save index sort to viewModel
        mFilterScreenerViewModel.currentSortColumnIndex =
            mFilterScreenerViewModel.listHeaderScreener.indexOf(sortColumn)
    }

    /**
     * Sorts with the ETF flag off and then draws the new sort type's icon at the given slot.
     */
    private fun sortByColumn(
        sortColumn: String,
        index: Int,
        isSearching: Boolean = false,
        originSearchData: List<FilteredItemModel> = arrayListOf()
    ) {
        mFilterScreenerViewModel.sortByColumn(sortColumn, index, false, isSearching, originSearchData)
        displayIconSort(index)
    }

    /**
     * When the result has exactly one product code, ETF, and an AUM column, the ETF default sort
     * is applied at the AUM column's index and its icon is drawn there, while the slot before it
     * is set back to NORMAL. Otherwise the icon is drawn at the view model's column index and the
     * given column is sorted.
     */
    private fun initStateDynamicHeader(
        sortColumn: String,
        index: Int,
        isSearching: Boolean = false,
        originSearchData: List<FilteredItemModel> = arrayListOf()
    ) {
        val isProductETF = resultEditViewModel.searchByCriteriaData?.productCodes?.let {
            if (it.size == NumberNo.ONE.value && it.contains(InstrumentEnum.ETF.title))
                true
            else false
        } ?: false
        val isColumnAUM =
            resultEditViewModel.searchByCriteriaData?.column?.contains("AUM")
                ?: false
        val indexAUM = getAUMColumnIndex()
        if (isProductETF && isColumnAUM) {
            mFilterScreenerViewModel.defaultETFSort()
            mFilterScreenerViewModel.sortByColumn(
                sortColumn,
                indexAUM,
                true,
                isSearching,
                originSearchData
            )
            displayIconSort(indexAUM)
            listSortColumn.getOrNull(indexAUM - 1)?.setImageResource(SortType.NORMAL.drawable)
        } else {
            displayIconSort(mFilterScreenerViewModel.getColumnIndex())
            mFilterScreenerViewModel.sortByColumn(sortColumn, index, false, isSearching, originSearchData)
        }
    }

    /**
     * Slots outside listSortColumn, such as -1, are ignored.
     */
    internal fun displayIconSort(index: Int) {
        listSortColumn.getOrNull(index)
            ?.setImageResource(mFilterScreenerViewModel.currentSortType.drawable)
    }

    /**
     * Rows without a product are not opened; the product also chooses the navigation destination
     * through getNavCounterDetail.
     */
    private fun goToCounterDetail(filteredItem: FilteredItemModel) {
        filteredItem.product?.also { product ->
            val counterDetail = product.getNavCounterDetail()
            findNavController().navigateWithAnim(
                counterDetail, bundleOf(
                    "COUNTER_DETAIL_ID_ARG" to filteredItem.counterID,
                    "COUNTER_DETAIL_PRODUCT" to filteredItem.product,
                    "COUNTER_DETAIL_MARKET" to filteredItem.market,
                    "BUNDLE_PRODUCT_ICON_ETF" to filteredItem.productIcon
                )
            )
        }
    }

    /**
     * Relies on initView having built one binding per instrument in the same order, since
     * listProductBinding is read by index. When five instruments are selected, the "ALL" checkbox
     * is enabled only if a stock instrument exists.
     */
    private fun setViewInstrumentsSelected(listSelected: List<String>) {
        mFilterScreenerViewModel.instruments.value?.forEachIndexed { index, item ->
            val instrument = item
            if (listSelected.size == 5) {
                listProductBinding[0].checkBox.isEnabled =
                    mFilterScreenerViewModel.hasStockInstrument()
            }
            instrument.isSelected = listSelected.contains(item.nameShort)
            setInstrumentSelected(listProductBinding[index], instrument)
        }

    }

    private fun setInstrumentSelected(binding: ItemInstrumentsBinding?, instrument: FlowLayoutItemModel) {
        if (binding == null) {
            val bindingInster = ItemInstrumentsBinding.inflate(LayoutInflater.from(context))
            bindingInster.checkBox.isChecked = instrument.isSelected
        } else {
            binding.checkBox.isChecked = instrument.isSelected
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        mBinding?.also {
            it.flInstrument.removeAllViews()
            listProductBinding.clear()

            mFilterScreenerViewModel.instruments.value?.forEachIndexed { index, item ->
                val instrument = item
                val bindingInster = ItemInstrumentsBinding.inflate(LayoutInflater.from(context))
                val layoutParams = bindingInster.tvHeader.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                bindingInster.tvHeader.text =
                    if (item.name == InstrumentEnum.ALL.title) getString(R.string.selectAllTitleScreener) else item.name

                bindingInster.tvHeader.updateMargin(resources.getDimensionPixelSize(R.dimen.dp8))
                bindingInster.tvHeader.layoutParams = layoutParams

                bindingInster.checkBox.isChecked = instrument.isSelected

                // A checked "ALL" box is disabled unless a stock instrument exists, so it can then
                // be turned off only indirectly.
                if (instrument.nameShort == InstrumentEnum.ALL.titleShort) {
                    //"ALL" can be unchecked only when a stock instrument exists
                    bindingInster.checkBox.isEnabled =
                        mFilterScreenerViewModel.hasStockInstrument() || !bindingInster.checkBox.isChecked
                } else {
                    //always enable items other than "ALL"
                    bindingInster.checkBox.isEnabled = true
                }

                setInstrumentSelected(bindingInster, instrument)
                // The listener returns true for every event, so the checkbox never toggles itself;
                // its state changes only through the selection LiveData. The sort header and page
                // counter are reset on every touch event, not only on press.
                bindingInster.checkBox.setOnTouchListener { _, event ->
                    mFilterScreenerViewModel.resetStatusHeaderToDefault()
                    mFilterScreenerViewModel.pageGetSearchByCriteria = DEFAULT_PAGE_VALUE
                    shareViewModel.setCanLoadMoreForPreview(false)
                    // Acts only on press, and ignores an attempt to uncheck the only selected
                    // instrument, so at least one instrument stays selected.
                    if (event?.action == MotionEvent.ACTION_DOWN
                        && !(getSelectedInstrumentNumber() == 1 && bindingInster.checkBox.isChecked)
                    ) {
                        onItemInstrumentClick(
                            instrument.nameShort,
                            bindingInster.checkBox.isChecked
                        )
                        // Chips are cleared at once; the filter for the new instrument set is
                        // fetched first, and the preview runs only in that fetch's callback.
                        setDataListFilterAdapter(arrayListOf())
                        shareViewModel.setCanLoadMoreForPreview(true)
                        if (context == null) return@setOnTouchListener true
                        mFilterScreenerViewModel.getFilterScreener(requireContext(), false) {
                            previewScreener()
                        }
                    }

                    return@setOnTouchListener true
                }
                it.flInstrument.addView(bindingInster.root)
                listProductBinding.add(bindingInster)
            }

            // Chips come from non-range filter groups whose name passes isPermitTag, using the
            // values of the group's first FilterValueReq. A value may be a plain String or a Gson
            // LinkedTreeMap, from which "filterValueMobile" is read, and anything else becomes an
            // empty label.
            val listFilterSelected = arrayListOf<FlowLayoutItemModel>()
            mFilterScreenerViewModel.genFilterToDisplay()?.filterGroups?.forEach { filterGroupRes ->
                if (filterGroupRes.displayTYpe != ScreenerDisplayType.RANGE_TYPE.type &&  CommonUtils.isPermitTag(filterGroupRes.filterName) ) {
                    val filterValueList =
                        (filterGroupRes.filterValueReqs?.getOrNull(0) as? FilterValueReq)?.filterValueMobiles ?: arrayListOf()
                    filterValueList.forEach { value ->
                        filterGroupRes.filterGroupId?.let { filterGroupId ->
                            val flowLayoutItemModel = FlowLayoutItemModel(
                                name = when (value) {
                                    is String -> value
                                    is LinkedTreeMap<*, *> -> value["filterValueMobile"]
                                    else -> ""
                                } as String,
                                nameShort = filterGroupId,
                                isSelected = true
                            )
                            if (listFilterSelected.size < MAX_FILTER_SHOW) {
                                listFilterSelected.add(flowLayoutItemModel)
                            }
                        }
                    }
                }
            }

            it.rvResultEditScreenerFilterList.adapter = adapterSelected
            setDataListFilterAdapter(listFilterSelected)

            // Posting the current value again makes the observer redraw the selection onto the
            // checkboxes that were just inflated.
            mFilterScreenerViewModel.instrumentSelectedLiveData.postValue(
                mFilterScreenerViewModel.instrumentSelectedLiveData.value
            )

            setVisibleFilterView(mFilterScreenerViewModel.genFilterToDisplay())

            // Search mode survives view recreation through resultEditViewModel, so the clear
            // controls are restored from it.
            mBinding?.tvClearResult?.visibility =
                if (resultEditViewModel.isSearchingData) View.VISIBLE else View.GONE
            mBinding?.btnClearResult?.visibility =
                if (resultEditViewModel.isSearchingData) View.VISIBLE else View.GONE
        }
        mBinding?.apply {
            rcvDynamicColumn.adapter = adapterDynamicColumnDetailScreener

            // Only a list that is being scrolled itself (not idle) forwards its dy; the other
            // list, moved by scrollBy, stays idle, so its listener does not echo the movement
            // back.
            rcvDynamicColumn.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // keep the static column aligned with the dynamic one
                        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                            rcvStaticColumn.scrollBy(0, dy)
                        }
                    }
                }
            )

            rcvStaticColumn.adapter = filterScreenerAdapter

            rcvStaticColumn.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // keep the dynamic column aligned with the static one
                        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                            rcvDynamicColumn.scrollBy(0, dy)
                        }
                    }
                }
            )
            // Fires when scrolling down within 200 px of the end: with 3000 px of content and a
            // 1000 px viewport the maximum scrollY is 2000, so the check passes once scrollY
            // exceeds 1800. It snaps to the bottom, then loads if allowed.
            scrollViewListResult.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY ->
                    if (scrollY + DISTANCE_INCREASE_TO_LOAD_MORE > v.getChildAt(0).measuredHeight - v.measuredHeight
                        && oldScrollY < scrollY
                    ) {
                        v.fullScroll(View.FOCUS_DOWN)
                        if (canGetSearchByCriteriaMore()) {
                            pbResultEditScreenerLoadMore.show()
                            searchByCriteriaMoreWithSorting(false)
                        }
                    }
                }
            )
            // Header and body columns are separate horizontal scroll views, so each copies the
            // other's scrollX to stay aligned.
            layoutHeaderDynamic.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                horizontalColumn?.scrollX = scrollX
            }

            horizontalColumn.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                layoutHeaderDynamic?.scrollX = scrollX
            }
        }
    }

    /**
     * The default empty data string is passed through as given. Any preview leaves search mode and
     * hides the clear button. Load-more is enabled only when more than one row comes back, and
     * onSuccess runs after the busy flag is cleared.
     */
    internal fun previewScreener(
        data: String = "",
        onSuccess: (() -> Unit)? = null
    ) {
        if (context == null) return
        isGettingSearchByCriteria = true
        resultEditViewModel.isSearchingData = false
        mBinding?.btnClearResult?.visibility = View.GONE
        this.mBinding?.btnClearResult?.visibility = View.GONE
        mFilterScreenerViewModel.previewScreener(requireContext(), data) {
            shareViewModel.setCanLoadMoreForPreview((it?.filteredItems?.size ?: 0) > 1)
            isGettingSearchByCriteria = false
            onSuccess?.invoke()
        }
    }

    /**
     * Appends the next page to both adapters. On error the spinner is hidden and the busy flag is
     * cleared, but onSuccess is not called, so no re-sort happens.
     */
    private fun getSearchByCriteriaMore(onSuccess: () -> Unit) {
        if (context == null) return
        isGettingSearchByCriteria = true
        mFilterScreenerViewModel.getPreviewScreenerMore(
            requireContext(),
            {
                it?.let {
                    filterScreenerAdapter.addData(it)
                    adapterDynamicColumnDetailScreener.addData(it)
                }
                mBinding?.apply {
                    pbResultEditScreenerLoadMore.hide()
                }

                isGettingSearchByCriteria = false
                onSuccess.invoke()
            },
            {
                mBinding?.apply {
                    pbResultEditScreenerLoadMore.hide()
                }
                isGettingSearchByCriteria = false
            })
    }

    /**
     * isBeingChecked is the checkbox state before the tap, so true means the user is unchecking.
     * Unchecking "ALL" restores the default instruments only when a stock instrument exists, and
     * unchecking another instrument removes it only if more than one is selected. Checking "ALL"
     * selects all defaults, and checking another adds it.
     */
    private fun onItemInstrumentClick(instrument: String, isBeingChecked: Boolean) {
        //remove selected list filter
        mFilterScreenerViewModel.filterFlowItemSelected = hashMapOf()
        // where click on list Instrument
        mFilterScreenerViewModel.isLoadData
        // The chip selection map is replaced by an empty one before the instrument set changes.
        mFilterScreenerViewModel.isEdite = false
        when {
            isBeingChecked -> {
                //Enabled the "ALL" Select button
                listProductBinding[0].checkBox.isEnabled = true

                if (instrument == InstrumentEnum.ALL.titleShort) {
                    if (mFilterScreenerViewModel.hasStockInstrument()) {
                        mFilterScreenerViewModel.setDefaultSelectedInstrument(shareViewModel.defaultInstruments)
                    }
                } else {
                    val selectedList = mFilterScreenerViewModel.instrumentSelectedLiveData.value ?: arrayListOf()
                    if (selectedList.size > 1) {
                        //Remove specific product item from the list
                        mFilterScreenerViewModel.removeSelectedInstrument(instrument)
                    }
                }
            }
            else -> {
                if (instrument == InstrumentEnum.ALL.titleShort) {
                    listProductBinding[0].checkBox.isEnabled =
                        mFilterScreenerViewModel.hasStockInstrument()

                    mFilterScreenerViewModel.setSelectedAllInstruments(shareViewModel.defaultInstruments)
                } else {
                    mFilterScreenerViewModel.addSelectedInstrument(instrument, shareViewModel.defaultInstruments)
                }
            }
        }
    }

    /**
     * The page counter lives in the graph-scoped view model, so it is set back to page 1 when this
     * view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mFilterScreenerViewModel.pageGetSearchByCriteria = DEFAULT_PAGE_VALUE
    }

    /**
     * Picks the static column's share: the whole width with no dynamic columns, 0.44 in portrait
     * otherwise, and in landscape 0.44 for one or two columns and 0.4 for three or more. Both
     * guidelines and the dynamic adapter get the same value so that header and rows line up.
     */
    private fun handleGuildLinePercentOfTableResult(sizeColumnList: Int) {
        mBinding?.also { binding ->
            val portraitPercent =
                if (sizeColumnList == NumberNo.ZERO.value) GUIDE_LINE_PERCENT else DEFAULT_GUIDE_LINE_PERCENT
            val landscapePercent = when (sizeColumnList) {
                NumberNo.ZERO.value -> GUIDE_LINE_PERCENT
                NumberNo.ONE.value, NumberNo.TWO.value -> DEFAULT_GUIDE_LINE_PERCENT
                else -> GUIDE_LINE_PERCENT_40_PERCENT
            }
            val percent = if (context.isPortTraitScreen) portraitPercent else landscapePercent
            binding.glResultEditScreenerV66.setPercentForGuideline(percent)
            binding.glResultEditScreenerCounterListV66.setPercentForGuideline(percent)

            adapterDynamicColumnDetailScreener.setGuidelinePercent(percent)
        }
    }

    private fun setDataListFilterAdapter(dataList: List<FlowLayoutItemModel>) {
        adapterSelected.setData(dataList)
    }

    private fun getSelectedInstrumentNumber(): Int {
        return mFilterScreenerViewModel.instrumentSelectedLiveData.value?.size ?: 0
    }

    /**
     * With any shown or hidden filter values, the filter area is visible only in portrait and only
     * when not collapsed by imvShowFilter, and the view-more icon is shown; otherwise both are
     * hidden.
     */
    private fun setVisibleFilterView(screenerPreviewDataModel: ScreenerPreviewDataModel?) {
        if (screenerPreviewDataModel?.let {
                haveListFilterHidden(it) || haveListFilterShowed(
                    it
                )
            } == true) {
            if ((mBinding?.imvShowFilter?.isSelected == false)) {
                mBinding?.ctnFilter?.visibility =
                    if (!activity.isPortTraitScreen) View.GONE else View.VISIBLE
            }
            mBinding?.ivResultEditScreenerViewMoreInstrument?.show()
        } else {
            mBinding?.apply {
                ctnFilter.hide()
                ivResultEditScreenerViewMoreInstrument.hide()
            }
        }
    }

    /**
     * Builds chip models only to test whether at least one value would be shown; hasValidValue
     * guarantees the first element is a FilterValueReq before the cast. Unlike initView, this
     * check does not apply isPermitTag.
     */
    private fun haveListFilterShowed(
        screenerPreviewDataModel: ScreenerPreviewDataModel?
    ): Boolean {
        val listFilterSelected = arrayListOf<FlowLayoutItemModel>()
        screenerPreviewDataModel?.filterGroups?.forEach { filterGroupRes ->
            if (filterGroupRes.displayTYpe != ScreenerDisplayType.RANGE_TYPE.type && hasValidValue(filterGroupRes.filterValueReqs)) {
                val filterValueList =
                    (filterGroupRes.filterValueReqs?.get(0) as FilterValueReq).filterValueMobiles
                        ?: arrayListOf()
                filterValueList.forEach { value ->
                    val flowLayoutItemModel = FlowLayoutItemModel(
                        name = when (value) {
                            is String -> value
                            is LinkedTreeMap<*, *> -> value["filterValueMobile"]
                            else -> ""
                        } as String,
                        nameShort = "",
                        isSelected = true
                    )
                    if (listFilterSelected.size < MAX_FILTER_SHOW) {
                        listFilterSelected.add(flowLayoutItemModel)
                    }
                }
            }
        }
        return listFilterSelected.isNotEmpty()
    }

    /**
     * A null or empty list, or one whose first element is not a FilterValueReq, counts as having
     * no values.
     */
    private fun hasValidValue(filterValueReqs: List<Any>?): Boolean {
        return filterValueReqs?.let {
            it.isNotEmpty() && it[0] is FilterValueReq
        } ?: false
    }

    /**
     * True if any non-range group whose name fails isPermitTag carries at least one value; such
     * groups never become chips.
     */
    private fun haveListFilterHidden(
        screenerPreviewDataModel: ScreenerPreviewDataModel?
    ): Boolean {
        var haveListFilterHidden = false
        screenerPreviewDataModel?.filterGroups?.forEach { filterGroupRes ->
            if (filterGroupRes.displayTYpe != ScreenerDisplayType.RANGE_TYPE.type
                && !CommonUtils.isPermitTag(filterGroupRes.filterName)
            ) {
                val filterValueMobiles =
                    (filterGroupRes.filterValueReqs?.getOrNull(0) as? FilterValueReq)?.filterValueMobiles
                if (!filterValueMobiles.isNullOrEmpty()) {
                    haveListFilterHidden = true
                }
            }
        }
        return haveListFilterHidden
    }

    /**
     * All three must hold: the shared load-more flag is on, no request is running, and the page
     * counter is past page 1; this fragment itself only ever sets the counter back to page 1.
     */
    private fun canGetSearchByCriteriaMore(): Boolean {
        return shareViewModel.isCanLoadMoreForPreview && isGettingSearchByCriteria.not() && mFilterScreenerViewModel.pageGetSearchByCriteria > DEFAULT_PAGE_VALUE
    }

    private fun getScreenerInfoArgument(): ScreenerInfoResModel? {
        return arguments?.let {
            // From API 33 (TIRAMISU) the typed getParcelable overload is used; older versions fall
            // back to the deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "ARGS_SCREENER_MODEL_POEMS",
                    ScreenerInfoResModel::class.java
                )
            } else {
                @Suppress("DEPRECATION") it.getParcelable(
                    "ARGS_SCREENER_MODEL_POEMS"
                )
            }
        }
    }

    /**
     * Same ETF and AUM test as initStateDynamicHeader: exactly one product code equal to the ETF
     * title and an "AUM" column in the latest result.
     */
    private fun hasETFAndAUM(): Boolean {
        val isProductETF = resultEditViewModel.searchByCriteriaData?.productCodes?.let {
            it.size == NumberNo.ONE.value && it.contains(InstrumentEnum.ETF.title)
        } ?: false
        val isColumnAUM = resultEditViewModel.searchByCriteriaData?.column?.contains(
            "AUM"
        ) ?: false

        return isProductETF && isColumnAUM
    }

    /**
     * Falls back to 1 when "AUM" is not in the header list.
     */
    private fun getAUMColumnIndex(): Int {
        return mFilterScreenerViewModel.listHeaderScreener.indexOf("AUM")
            .takeIf { it >= 0 } ?: 1
    }
}
