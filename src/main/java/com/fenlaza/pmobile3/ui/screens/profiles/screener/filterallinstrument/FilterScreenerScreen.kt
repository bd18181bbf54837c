/*
 * Runs the screener filter editor: a row of instrument checkboxes above a child container that
 * shows either one filter list or a paged basic/advanced view. The instrument selection lives in a
 * view model scoped to the screener nav graph. Each change to instrumentSelectedLiveData redraws
 * the checkboxes, swaps the child fragment and asks the view model to fetch filters. loadData
 * picks the starting selection from the arguments, and the buttons lead to back, reset, search and
 * result navigation. Outcomes reach other screens as activity-level fragment results.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.filterallinstrument

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.FilterScreenerType
import com.fenlaza.pmobile3.constant.InstrumentEnum
import com.fenlaza.pmobile3.constant.ScreenerDisplayType
import com.fenlaza.pmobile3.constant.ScreenerTab
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.databinding.FragmentFilterScreenerBinding
import com.fenlaza.pmobile3.databinding.ItemInstrumentsBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setEnableWithAlpha
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.local.KEY_BACK_FROM_FILTER_MY_SCREENER
import com.fenlaza.pmobile3.local.KEY_BACK_FROM_FILTER_SCREENER
import com.fenlaza.pmobile3.local.KEY_CHECK_WHEN_LIST_EMPTY
import com.fenlaza.pmobile3.local.KEY_RESET_RATIO_SCREENER_ADVANCED
import com.fenlaza.pmobile3.local.KEY_RESET_RATIO_SCREENER_BASIC
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.FlowLayoutItemModel
import com.fenlaza.pmobile3.model.screener.ScreenerInfoResModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.event.screener.FilterGeneralClickEvent
import com.fenlaza.pmobile3.viewmodels.profile.screener.FilterScreenerViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.ScreenerShareViewModel

class FilterScreenerScreen : BaseFragment(), FilterGeneralClickEvent {

    companion object {
        /**
         * Bundle keys for the payload sent with the back results in onClickBack.
         */
        const val ARG_FILTER_MODEL = "ARG_FILTER_MODEL"
        const val ARG_JSON_SCREENER = "ARG_JSON_SCREENER"
        const val ARG_CURRENT_TAB = "ARG_CURRENT_TAB"
        const val INDEX_BASIC_FILTER = 0
        const val INDEX_ADV_FILTER = 1
    }

    private var mBinding: FragmentFilterScreenerBinding? = null
    /**
     * Both delegates use the same graph id and class, so they resolve to one shared instance, the
     * same object as mFilterScreenerViewModel.
     */
    private val mViewModel: FilterScreenerViewModel by navGraphViewModels(R.id.nav_graph_screener)
    private val screenerShareViewModel: ScreenerShareViewModel by navGraphViewModels(R.id.nav_graph_screener)
    private val mFilterScreenerViewModel: FilterScreenerViewModel by navGraphViewModels(R.id.nav_graph_screener)
    /**
     * Holds the LiveData itself, not a snapshot, so every read of value sees the current
     * instrument list.
     */
    private val listInstrument by lazy {
        mViewModel.instruments
    }
    /**
     * The child fragment chosen last by setViewInstrumentsSelected; the touch-outside handler
     * checks its type to pick which reset key to send.
     */
    private var mFragment: BaseFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cleared on each view creation so the next loadData call reads the arguments again
        // instead of skipping.
        mViewModel.isLoadData = false
        mBinding = FragmentFilterScreenerBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isPoemsScreener = arguments?.getBoolean("IS_POEMS_SCREENER", false) ?: false
        // Draws any selection already held by the shared view model before the observers are
        // attached.
        val selectedInstruments = mViewModel.instrumentSelectedLiveData.value
        if (selectedInstruments != null) {
            setViewInstrumentsSelected(selectedInstruments)
        }

        initObserve()
        initListener()
        setEnableIconSearch()
        onHandleLogEvent(isPoemsScreener)
    }

    private fun onHandleLogEvent(isPoemsScreener: Boolean) {
        if (isPoemsScreener) {
            AppsflyerManager.onSendEventTracking(
                context,
                "me_poemsScreener_edit",
                null,
                null
            )
        }
    }


    override fun loadData() {
        // Runs only when not yet loaded or when no filter list has been fetched, so a screen that
        // already holds state keeps it.
        if (mViewModel.isLoadData == false || mViewModel.filterNameScreenerList.value == null) {
            mViewModel.firstFilter = null
            val screenerInfoResModel: ScreenerInfoResModel? =
                arguments?.getParcelable("ARGS_SCREENER_MODEL_POEMS")
            context?.let { ctx ->
                when {
                    screenerInfoResModel != null -> {
                        // The user's saved settings are requested with the screener type of the
                        // tab that is open; every tab other than POEMS_SCREENER counts as
                        // MY_SCREENER.
                        val screenerType =
                            if (screenerShareViewModel.currentTab == ScreenerTab.POEMS_SCREENER.index) {
                                ScreenerTab.POEMS_SCREENER
                            } else {
                                ScreenerTab.MY_SCREENER
                            }

                        mViewModel.getUserScreenerSetting(
                            ctx,
                            screenerInfoResModel.screenerId,
                            screenerType.screenerType,
                            screenerShareViewModel.defaultInstruments
                        )
                    }
                    // Coming back from the result screen keeps the current selection and only
                    // redraws it.
                    arguments?.getBoolean("IS_FROM_FILTER_RESULT_SCREEN") == true -> {
                        val selectedInstruments =
                            mViewModel.instrumentSelectedLiveData.value
                        if (selectedInstruments != null) {
                            setViewInstrumentsSelected(selectedInstruments)
                        }
                    }
                    else -> {
                        // The instrument list is cleared before the defaults are applied, so no
                        // stale items stay on screen.
                        mViewModel.instruments.value = null
                        mViewModel.setDefaultSelectedInstrument(screenerShareViewModel.defaultInstruments)
                    }
                }
            }
            // Set after the branch, so later calls do nothing until something clears the flag
            // again.
            mViewModel.isLoadData = true
        }
    }

    private fun initListener() {
        mBinding?.apply {
            btResult.setOnClickListener(this@FilterScreenerScreen)
            btReset.setOnClickListener(this@FilterScreenerScreen)
            btBack.setOnClickListener(this@FilterScreenerScreen)
            btSearch.setOnClickListener(this@FilterScreenerScreen)
        }
        initTouchOutsideListener()
    }

    private fun initTouchOutsideListener() {
        mBinding?.root?.setHideKeyboardOnTouchOutside {
            // Picks a reset key from the visible child. In the paged view, page 0 maps to the
            // basic key and page 1 to the advanced key. The single list always maps to basic, and
            // any other case sends nothing.
            val k =
                if (mFragment is FilterOtherInstrumentsScreen) {
                    when ((mFragment as FilterOtherInstrumentsScreen).currentItem()) {
                        0 -> KEY_RESET_RATIO_SCREENER_BASIC
                        1 -> KEY_RESET_RATIO_SCREENER_ADVANCED
                        else -> null
                    }
                } else {
                    if (mFragment is FilterAllInstrumentScreen) {
                        KEY_RESET_RATIO_SCREENER_BASIC
                    } else {
                        null
                    }
                }
            if (k != null) {
                // Posted on the activity's fragment manager with an empty bundle; only the request
                // key carries meaning.
                activity?.supportFragmentManager?.setFragmentResult(k,
                    bundleOf())
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            when {
                v === btBack -> {
                    // The nav-graph view model outlives this pop, so clearing its cache afterwards
                    // still takes effect.
                    onClickBack()
                    mViewModel.resetAllCacheData()
                    PrefData.nameScreener = ""
                }
                v === btResult -> onClickViewResult()
                v === btReset -> {
                    // Returns to the first tab and drops the fetched filter list and first filter
                    // before the default instruments are applied again.
                    mViewModel.mIndexTab = 0
                    PrefData.nameScreener = ""
                    mViewModel.filterNameScreenerList.value = null
                    mViewModel.firstFilter = null
                    mViewModel.setDefaultSelectedInstrument(screenerShareViewModel.defaultInstruments)
                    mViewModel.mIsResetFilter = true
                }
                v === btSearch -> {
                    onClickSearch()
                }
            }
        }
    }

    private fun initObserve() {
        // Null when no screen-name argument is passed; true only when it equals the
        // create-screener value.
        val isFilterDeeplink = arguments?.getString("KEY_SCREEN_NAME")?.let { it == AppsFlyerValue.ME_SCREENER_CREATE.value }
        // Every selection change redraws the checkboxes and child view, then fetches filters for
        // the new selection.
        mViewModel.instrumentSelectedLiveData.observe(viewLifecycleOwner) {
            setViewInstrumentsSelected(it)
            context?.let { it1 ->
                mViewModel.getFilterScreener(
                    it1,
                    isFilterDeeplink
                )
            }
        }

        mViewModel.filterSearchedLiveData.observe(viewLifecycleOwner) {
            // Assumes a child fragment is already attached; the first one is the container's
            // current content.
            val fg = childFragmentManager.fragments[0]
            if (fg is FilterAllInstrumentScreen) {
                fg.scrollToFilter(it)
            }
            if (fg is FilterOtherInstrumentsScreen) {
                // In the paged view the filter is first looked for on the visible page. The
                // ViewPager's current page gets the scroll request.
                var ins =
                    fg.pagerAdapter?.getItem(fg.mBinding?.viewPager?.currentItem ?: 0) as? FilterAllInstrumentScreen
                val position = ins?.getPositionOfItem(it)

                // The filter is not on the current page: switch to the other page and search there
                if (ins == null || position == null || position == -1) {
                    // Toggles between pages 0 and 1, then scrolls on the new page without checking
                    // again whether the filter is there.
                    fg.mBinding?.viewPager?.currentItem =
                        (if (fg.mBinding?.viewPager?.currentItem == 0) 1 else 0)
                    ins = fg.pagerAdapter?.getItem(fg.mBinding?.viewPager?.currentItem ?: 0) as? FilterAllInstrumentScreen
                }
                ins?.scrollToFilter(it)
            }

        }

        mViewModel.userScreenerSetting.observe(viewLifecycleOwner) {
            // Once saved settings arrive, the view is redrawn from whatever selection the view
            // model now holds.
            val userScreenerSetting =
                mViewModel.instrumentSelectedLiveData.value
            if (userScreenerSetting != null) {
                setViewInstrumentsSelected(userScreenerSetting)
            }
        }
    }

    fun setEnableIconSearch(){
        // Listens on the activity's fragment manager for as long as the view lives; a missing
        // boolean reads as false, which disables the search button.
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_CHECK_WHEN_LIST_EMPTY, viewLifecycleOwner) { requestKey, bundle ->
            val result = bundle.getBoolean(KEY_CHECK_WHEN_LIST_EMPTY)
            mBinding?.btSearch?.setEnableWithAlpha(result)
        }

    }

    private fun setViewInstrumentsSelected(listSelected: List<String>) {
        // An ALL entry in the selection marks every instrument. Otherwise an item is marked when
        // either its name or its short name appears. Example: ["ALL"] marks all items, and ["ST"]
        // marks only the item whose name or short name is "ST".
        listInstrument.value?.forEach {
            it.isSelected =
                listSelected.contains(InstrumentEnum.ALL.titleShort) ||
                        listSelected.contains(it.name) || listSelected.contains(it.nameShort)
        }
        initData()

        // The single basic list is shown only when the first instrument in the list is selected;
        // every other case uses the paged view.
        mFragment =
            if (listInstrument.value?.isNotEmpty() == true && listInstrument.value?.get(0)?.isSelected == true) {
                FilterAllInstrumentScreen.newInstance(FilterScreenerType.BASIC)
            } else {
                FilterOtherInstrumentsScreen()
            }

        mFragment?.let {
            if (childFragmentManager.fragments.contains(mFragment)){
                childFragmentManager.popBackStack()
            } else {
                // Replace removes the previous child, so the container holds one filter view at a
                // time; commit runs asynchronously.
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.ctnFilter, it)
                transaction.commit()
            }
        }
    }

    private fun initData() {
        // The whole checkbox row is rebuilt from the current list on each call.
        mBinding?.flInstrument?.removeAllViews()
        listInstrument.value?.forEach {
            val binding = ItemInstrumentsBinding.inflate(
                LayoutInflater.from(requireContext())
            )
            binding.tvHeader.text = it.name
            binding.checkBox.isChecked = it.isSelected
            if (it.nameShort == InstrumentEnum.ALL.titleShort) {
                // A checked ALL box is locked unless the view model reports a stock instrument; an
                // unchecked ALL box can always be tapped.
                binding.checkBox.isEnabled =
                    mFilterScreenerViewModel.hasStockInstrument() || !binding.checkBox.isChecked
            } else {
                binding.checkBox.isEnabled = true
            }
            setInstrumentSelected(binding, it)
            // The listener consumes every touch by returning true, so the checkbox never toggles
            // itself. Its state changes only through the view model and the redraw that follows.
            binding.checkBox.setOnTouchListener { _, event ->
                PrefData.nameScreener = " "
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    mViewModel.isLoadData = false
                    // Ignores a tap that would uncheck the only selected instrument. Example: with
                    // selection ["ST"], tapping the checked ST box does nothing, while tapping an
                    // unchecked box still adds it.
                    if (getSelectedInstrumentNumber() != 1 || !binding.checkBox.isChecked) {
                        onItemInstrumentClick(
                            instrument = it.nameShort,
                            isBeingChecked = binding.checkBox.isChecked
                        )
                    }
                }
                return@setOnTouchListener true
            }
            mBinding?.flInstrument?.addView(binding.root)
        }
    }

    private fun getSelectedInstrumentNumber(): Int {
        // A null or empty selection both count as 0.
        return if (mViewModel.instrumentSelectedLiveData.value.isNullOrEmpty()) {
            0
        } else {
            mViewModel.instrumentSelectedLiveData.value?.size ?: 0
        }

    }

    /**
     * Copies the model's isSelected flag onto the checkbox.
     */
    private fun setInstrumentSelected(
        binding: ItemInstrumentsBinding?,
        instrument: FlowLayoutItemModel
    ) {
        if (binding == null) {
            ItemInstrumentsBinding.inflate(LayoutInflater.from(requireContext())).let { bind ->
                bind.checkBox.isChecked = instrument.isSelected
            }
        } else {
            binding.checkBox.isChecked = instrument.isSelected
        }
    }

    override fun onClickBack() {
        // The result key depends on the tab: the POEMS tab gets the filter-screener key, every
        // other tab gets the my-screener key. Both bundles carry the screener model and tab from
        // the arguments, null when absent.
        if (screenerShareViewModel.currentTab == ScreenerTab.POEMS_SCREENER.index){
            activity?.supportFragmentManager?.setFragmentResult(KEY_BACK_FROM_FILTER_SCREENER,bundleOf(
                ARG_FILTER_MODEL to arguments?.getParcelable<ScreenerInfoResModel>("ARGS_SCREENER_MODEL_POEMS"),
                ARG_CURRENT_TAB to arguments?.getSerializable(ARG_CURRENT_TAB) as? ScreenerTab))
        } else {
            activity?.supportFragmentManager?.setFragmentResult(KEY_BACK_FROM_FILTER_MY_SCREENER,bundleOf(
                ARG_FILTER_MODEL to arguments?.getParcelable<ScreenerInfoResModel>("ARGS_SCREENER_MODEL_POEMS"),
                ARG_CURRENT_TAB to arguments?.getSerializable(ARG_CURRENT_TAB) as? ScreenerTab))
        }
        findNavController().popBackStack()
    }

    override fun onClickSearch() {
        // Builds the search list from filter names in the basic groups and then the advanced
        // groups. Sub-type and sub-type-tab groups are skipped.
        val displaysetting: ArrayList<String?> = ArrayList()
        mViewModel.filterNameScreenerList.value?.basicFilterGroups?.forEach {
            if (it.displayType != ScreenerDisplayType.SUB_TYPE.type && it.displayType != ScreenerDisplayType.SUB_TYPE_TAB.type) {
                displaysetting.add(it.filterName)
            }
        }

        mViewModel.filterNameScreenerList.value?.advancedFilterGroups?.forEach {
            if (it.displayType != ScreenerDisplayType.SUB_TYPE.type && it.displayType != ScreenerDisplayType.SUB_TYPE_TAB.type) {
                displaysetting.add(it.filterName)
            }
        }

        if (displaysetting.size > 1)
            // Sorted by name; any null names sort to the front.
            displaysetting.sortBy {
                it
            }
        findNavController().navigate(
            R.id.toSearchLocalScreenerFragment, bundleOf(
                "ARGS_LIST_SEARCH" to displaysetting
            )
        )
    }


    private fun onItemInstrumentClick(instrument: String, isBeingChecked: Boolean) {
        // isBeingChecked is the box's state before the tap, so true means the user is unchecking.
        // Each tap first clears the cache and returns to the first tab.
        mViewModel.resetAllCacheData()
        mViewModel.mIndexTab = 0
        mViewModel.isEdite = false
        if (isBeingChecked) {
            if (instrument == InstrumentEnum.ALL.titleShort) {
                // Unchecking ALL restores the defaults only when a stock instrument exists;
                // otherwise nothing changes.
                if (mFilterScreenerViewModel.hasStockInstrument()) {
                    mFilterScreenerViewModel.setDefaultSelectedInstrument(screenerShareViewModel.defaultInstruments)
                }
            } else {
                val selectedInstruments = mViewModel.instrumentSelectedLiveData.value as ArrayList?
                    ?: arrayListOf()
                //Kiểm tra để tránh việc user remove hết các instruments
                if (selectedInstruments.size > 1) {
                    mViewModel.removeSelectedInstrument(instrument)
                }
            }
        } else {
            if (instrument == InstrumentEnum.ALL.titleShort) {
                // Checking ALL selects every default instrument; checking any other item adds it
                // against the same defaults.
                mViewModel.setSelectedAllInstruments(screenerShareViewModel.defaultInstruments)
            } else {
                mViewModel.addSelectedInstrument(
                    instrument,
                    screenerShareViewModel.defaultInstruments
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onClickViewResult() {
        PrefData.nameScreener = ""
        // Results always open sorted by the first column in ascending order, with no preview left
        // over from an earlier run.
        mFilterScreenerViewModel.currentSortColumnIndex = 0
        mFilterScreenerViewModel.currentSortType = SortType.ASC_SORT
        mViewModel.previewScreenerDataModel.value = null
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // untyped call.
        val screenerInfoArgument: ScreenerInfoResModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "ARGS_SCREENER_MODEL_POEMS",
                ScreenerInfoResModel::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("ARGS_SCREENER_MODEL_POEMS")
        }
        findNavController().navigateWithAnim(R.id.resultEditScreenerScreen, bundleOf(
            "ARGS_SCREENER_MODEL_POEMS" to screenerInfoArgument))
    }

    override fun onClickResetFilter() {
        PrefData.nameScreener = ""
        // Clears the loaded flag first so loadData runs its branch selection again rather than
        // returning early.
        mViewModel.isLoadData = false
        mViewModel.setDefaultSelectedInstrument(screenerShareViewModel.defaultInstruments)
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view, and the loaded flag is cleared so a recreated view
        // reloads its data.
        mBinding = null
        mViewModel.isLoadData = false
    }

}
