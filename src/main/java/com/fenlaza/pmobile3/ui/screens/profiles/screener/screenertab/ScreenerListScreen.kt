/*
 * Shows the saved screeners for one of two tabs, POEMS or MY, chosen by the fragment argument, and
 * opens a detail screen over them. The list comes from the fragment-scoped
 * `ScreenerListViewModel`. `binViews` feeds it to the adapter and switches the empty state, the
 * create button and the header texts. The detail screen is a `DetailFilterScreenerScreen` added to
 * the parent's `flScreenerContainer`. It can be opened by an item tap, by a screener id from
 * `AppsflyerViewModel`, by reopening after view recreation, or by fragment results from the
 * filter, detail and search screens. State between tabs and screens travels through three view
 * models scoped to the screener nav graph. `onViewInitialized` must set `screenerTab` first,
 * because every later init step branches on it.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.screenertab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.screener.ScreenerInfoAdapter
import com.fenlaza.pmobile3.constant.ScreenerMode
import com.fenlaza.pmobile3.constant.ScreenerTab
import com.fenlaza.pmobile3.databinding.ScreenerListScreenBinding
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.local.KEY_BACK_FROM_DETAIL_COUNTER_SCREENER_MINE
import com.fenlaza.pmobile3.local.KEY_BACK_FROM_DETAIL_COUNTER_SCREENER_POEMS
import com.fenlaza.pmobile3.local.KEY_BACK_FROM_FILTER_MY_SCREENER
import com.fenlaza.pmobile3.local.KEY_BACK_FROM_FILTER_SCREENER
import com.fenlaza.pmobile3.local.KEY_RELOAD_AFTER_CREATE_SCREENER
import com.fenlaza.pmobile3.local.KEY_REMOVE_SCREENER
import com.fenlaza.pmobile3.model.screener.ScreenerInfoResModel
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.profiles.screener.detailscreener.DetailFilterScreenerScreen
import com.fenlaza.pmobile3.ui.screens.profiles.screener.search.SearchMyScreenerScreen
import com.fenlaza.pmobile3.ui.screens.profiles.screener.search.SearchPoemsScreenerScreen
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.FilterScreenerViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.ScreenerListViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.ScreenerShareViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.ScreenerTabViewModel

class ScreenerListScreen : BaseCacheFragment<ScreenerListScreenBinding>() {

    /**
     * Scoped to this fragment, so each tab instance keeps its own list and `screenerTab`; the
     * three view models below are shared by every screen in `nav_graph_screener`.
     */
    val viewModel: ScreenerListViewModel by viewModels()
    private val shareViewModel: ScreenerShareViewModel by navGraphViewModels(R.id.nav_graph_screener)
    private val tabViewModel: ScreenerTabViewModel by navGraphViewModels(R.id.nav_graph_screener)
    private val mFilterScreenerViewModel: FilterScreenerViewModel by navGraphViewModels(R.id.nav_graph_screener)
    private val appsflyerViewModel: AppsflyerViewModel by activityViewModels()

    /**
     * The adapter lives as long as the fragment, not its view, so after view recreation it still
     * holds items and `handleScreenerList` can rebind instead of reloading.
     */
    private val screenerInfoAdapter = ScreenerInfoAdapter()
    /**
     * Cached detail screen; `navigateToDetailScreener` builds a new one only while this is null,
     * so callers clear it whenever a different model must be shown.
     */
    private var fmDetail: DetailFilterScreenerScreen? = null

    /**
     * Clearing `fmDetail` forces a detail instance for the tapped model; storing the model in
     * `mScreenerInfoResModel` lets `navigateToDetailIfRequired` reopen it after the view is
     * recreated.
     */
    init {
        screenerInfoAdapter.onViewDetailItem = { model ->
            fmDetail = null

            navigateToDetailScreener(model)
            viewModel.mScreenerInfoResModel.value = model
        }
    }

    companion object {
        private const val ARGS_TAB_SCREENER = "ARGS_TAB_SCREENER"
        const val ARG_IS_NEED_TO_DIRECT_TO_DEEP_LINK = "IS_NEED_TO_DIRECT_TO_DEEP_LINK"

        /**
         * The tab travels as a Serializable; `onViewInitialized` falls back to `POEMS_SCREENER`
         * when the argument is missing or of another type.
         */
        fun newInstance(tab: ScreenerTab): ScreenerListScreen =
            ScreenerListScreen().apply {
                arguments = bundleOf(ARGS_TAB_SCREENER to tab)
            }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ScreenerListScreenBinding {
        return ScreenerListScreenBinding.inflate(inflater, container, false)
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // Set before the init calls below, since `initView`, `initObserve` and
        // `setFragmentResultListener` all choose their behaviour by this tab.
        viewModel.screenerTab =
            (arguments?.getSerializable(ARGS_TAB_SCREENER) as? ScreenerTab) ?: ScreenerTab.POEMS_SCREENER
        screenerInfoAdapter.isPoems = viewModel.screenerTab == ScreenerTab.POEMS_SCREENER

        this.initView()
        this.initEvents()
        this.initObserve()
        this.setFragmentResultListener()
    }

    /**
     * Returns early on a null or empty id; it only builds a detail screen when none is cached, and
     * then clears the Appsflyer data so the same id is not handled twice. When `fmDetail` is
     * already set, nothing happens and the data stays.
     */
    private fun handleDeepLink(screenerInfo: ScreenerInfoResModel) {
        val deepLinkScreenerId = appsflyerViewModel.onGetScreenerId()

        if (deepLinkScreenerId.isNullOrEmpty()) return

        if (fmDetail == null) {
            fmDetail = DetailFilterScreenerScreen.newInstance(
                screenerTab = viewModel.screenerTab,
                screenerId = deepLinkScreenerId,
                screenerInfo = screenerInfo
            )

            checkAndAddDetailFilterScreen()
            appsflyerViewModel.onClearData()
        }
    }

    /**
     * Each resume resets the shared mode to `MODE_GENERAL` and refreshes the watch list details,
     * skipping the refresh when the fragment has no context.
     */
    override fun onResume() {
        super.onResume()
        shareViewModel.screenerMod.postValue(ScreenerMode.MODE_GENERAL)
        context?.let { viewModel.getWatchListAllDetailById(it) }
    }

    private fun initObserve() {
        // Resets this tab's mode and selected model in the shared view model before the observers
        // start.
        this.setCurrentModeForTab()

        // `reloadTabMine` is a shared flag; only the MY tab reacts and sets it back to false so
        // the reload runs once. The flag is reset even when context is null.
        shareViewModel.reloadTabMine.observe(viewLifecycleOwner) {
            if (it) {
                if (viewModel.screenerTab == ScreenerTab.MY_SCREENER) {
                    context?.let {
                        viewModel.getScreenerList(it)
                    }
                        shareViewModel.reloadTabMine.value = false
                }
            }
        }

        viewModel.screenerInfoList.observe(viewLifecycleOwner) {
            binViews(it)

            // `eventHandleDeepLink` is a one-shot flag taken only by the POEMS tab on a non-empty
            // list. It is cleared before matching, so later emissions don't retry; empty emissions
            // leave it set for the next non-empty one.
            if (shareViewModel.eventHandleDeepLink && it.isNotEmpty() && viewModel.screenerTab == ScreenerTab.POEMS_SCREENER) {
                shareViewModel.eventHandleDeepLink = false
                val deepLinkId = appsflyerViewModel.onGetScreenerId()

                // When no item's id matches, the find repeats the same comparison and yields null,
                // so the invalid link screen opens; single-top launch keeps repeated navigations
                // from stacking copies.
                if (!validateAndHandleDeepLink(it, deepLinkId, false)) {

                    // The deep-linked screener is not in the list: show the invalid link screen
                    val screenerById = it.find { it.screenerId.toString() == deepLinkId }
                    screenerById ?: run {
                        val navOptions =
                            NavOptions.Builder()
                                .setLaunchSingleTop(true)
                                .build()

                        findNavController().navigate(R.id.invalidLinkScreen, null, navOptions)
                        appsflyerViewModel.onClearData()
                    }
                }
            }
        }
    }

    /**
     * Linear search comparing each `screenerId.toString()` with the id string; e.g. id "42"
     * matches `screenerId` 42. The first match opens its detail and returns true, otherwise the
     * passed-in flag comes back unchanged (false from the caller).
     */
    private fun validateAndHandleDeepLink(
        data: List<ScreenerInfoResModel>,
        deeplinkId: String?,
        isDeepLinkValid: Boolean
    ): Boolean {
        var isDeepLinkValid = isDeepLinkValid

        for (i in data.indices) {
            if (data[i].screenerId.toString() == deeplinkId) {
                handleDeepLink(data[i])
                isDeepLinkValid = true
                break
            }
        }
        return isDeepLinkValid
    }

    /**
     * An empty list shows the empty-state layout and hides create; a non-empty list hides the
     * empty state and shows create only on the MY tab.
     */
    private fun binViews(data: List<ScreenerInfoResModel>) {
        mBinding?.apply {
            screenerInfoAdapter.setData(data.toMutableList())

            if (data.isEmpty()) {
                clScreenerListNonData.show()
                tvScreenerListCreate.hide()
            } else {
                clScreenerListNonData.hide()
                when (viewModel.screenerTab) {
                    ScreenerTab.POEMS_SCREENER -> {
                        tvScreenerListCreate.hide()
                    }

                    ScreenerTab.MY_SCREENER -> {
                        tvScreenerListCreate.show()
                    }

                }
            }
            settingTab(data)
        }
    }

    private fun settingTab(data: List<ScreenerInfoResModel>) {
        mBinding?.apply {
            when (viewModel.screenerTab) {
                ScreenerTab.POEMS_SCREENER -> {

                    tvScreenerListTitle.visibility = View.VISIBLE
                    tvScreenerListDesc.visibility = View.VISIBLE

                    tvScreenerListTitle.text = getString(R.string.POEMSScreenersLabel)
                    tvScreenerListDesc.text = getString(R.string.POEMSScreenersDescription)

                }

                ScreenerTab.MY_SCREENER -> {

                    // Visibility is overwritten on each pass, so only the last item decides:
                    // `screenerId` 0 hides both texts, any other id shows them. An empty list
                    // leaves visibility as it was.
                    data.forEach {
                        tvScreenerListTitle.visibility =
                            if (it.screenerId == 0) View.GONE else View.VISIBLE
                        tvScreenerListDesc.visibility =
                            if (it.screenerId == 0) View.GONE else View.VISIBLE
                    }

                    // An empty list gets the `R.string.empty` text; any non-empty list gets the
                    // saved-screeners label and description.
                    tvScreenerListTitle.text =
                        if (data.isEmpty()) getString(R.string.empty) else getString(R.string.MySavedScreenersLabel)
                    tvScreenerListDesc.text =
                        if (data.isEmpty()) getString(R.string.empty) else getString(R.string.MySavedScreenersDescription)

                }
            }

        }
    }

    private fun initEvents() {
        mBinding?.apply {

            // The top create button also resets instruments to the shared defaults. The center
            // button below only clears the edit flag, reset flag and tab index before opening the
            // filter tab.
            tvScreenerListCreate.setOnClickListener {
                mFilterScreenerViewModel.resetInstrument(shareViewModel.defaultInstruments)
                mFilterScreenerViewModel.isEdite = false
                mFilterScreenerViewModel.mIsResetFilter = false
                mFilterScreenerViewModel.mIndexTab = 0
                findNavController().navigateWithAnim(R.id.filterScreenerTab)
            }

            tvScreenerListCreateCenter.setOnClickListener {
                mFilterScreenerViewModel.isEdite = false
                mFilterScreenerViewModel.mIsResetFilter = false
                mFilterScreenerViewModel.mIndexTab = 0
                findNavController().navigateWithAnim(R.id.filterScreenerTab)
            }

        }
    }

    private fun initView() {
        // Without a context nothing is loaded or bound, and the adapter is not attached.
        val context = context ?: return
        viewModel.getScreenerList(context)
        mBinding?.apply {

            setupScreenerTab(viewModel.screenerTab)

            // Rebinds the cached list when the adapter already has items; otherwise it requests a
            // load.
            handleScreenerList(context)
            rvScreenerInfo.adapter = screenerInfoAdapter

            // Runs after the adapter is attached, so the list is in place beneath any detail
            // screen that opens.
            navigateToDetailIfRequired()
        }
    }

    private fun setupScreenerTab(screenerTab: ScreenerTab) {
        mBinding?.apply {
            when (screenerTab) {
                ScreenerTab.POEMS_SCREENER -> {
                    tvScreenerListCreate.hide()
                }

                ScreenerTab.MY_SCREENER -> {
                    tvScreenerListCreate.show()
                }
            }
        }
    }

    private fun handleScreenerList(context: Context) {
        if (screenerInfoAdapter.itemCount <= 0) {
            viewModel.getScreenerList(context)
        } else {
            viewModel.screenerInfoList.value?.let { binViews(it) }
        }
    }

    private fun navigateToDetailIfRequired() {
        // `isInDetailCounter` is shared across the nav graph; when it is set, the last tapped
        // model is reopened, and with no stored model nothing opens.
        if (tabViewModel.isInDetailCounter) {
            viewModel.mScreenerInfoResModel.value?.let {
                navigateToDetailScreener(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Helpers reach the views only through `mBinding?.apply`, so once this is null they skip
        // view work.
        mBinding = null
    }

    /**
     * Reuses the cached detail instance when present; the search flag is written into its
     * arguments on every call under both keys, so a reused instance carries the current value.
     */
    private fun navigateToDetailScreener(
        screenerInfoResModel: ScreenerInfoResModel,
        isNavigateToSearch: Boolean = false
    ) {
        if (fmDetail == null) {
            fmDetail = DetailFilterScreenerScreen.newInstance(
                viewModel.screenerTab,
                screenerInfo = screenerInfoResModel,
                isNavigateToSearchNow = isNavigateToSearch
            )
        }

        // If the detail fragment has no arguments bundle, the flags are not written.
        fmDetail?.arguments?.apply {
            putBoolean("ARGS_IS_NAVIGATE_TO_SEARCH_POEMS", isNavigateToSearch)
            putBoolean("ARGS_IS_NAVIGATE_TO_SEARCH_MINE", isNavigateToSearch)
        }

        checkAndAddDetailFilterScreen()
    }

    private fun checkAndAddDetailFilterScreen() {
        // Adds the detail only when the container isn't already showing a
        // `DetailFilterScreenerScreen`, which keeps repeated triggers from stacking copies. `add`
        // keeps the fragment underneath, and the back stack entry lets back remove the detail.
        val currentFragment = parentFragmentManager.findFragmentById(R.id.flScreenerContainer)
        if (currentFragment !is DetailFilterScreenerScreen) fmDetail?.let {

            parentFragmentManager.beginTransaction()
                .add(R.id.flScreenerContainer, it).addToBackStack(null)
                .commit()

        }
    }

    /**
     * Listeners sit on the activity's fragment manager, tied to `viewLifecycleOwner`, so they are
     * dropped with the view and registered again on each view init. Each tab registers its own
     * result keys.
     */
    private fun setFragmentResultListener() {
        if (viewModel.screenerTab == ScreenerTab.MY_SCREENER) {
            activity?.supportFragmentManager?.setFragmentResultListener(
                KEY_RELOAD_AFTER_CREATE_SCREENER,
                viewLifecycleOwner
            ) { _, _ ->
                val context = context
                if (context != null)
                    viewModel.getScreenerList(context)
            }
        }
        if (viewModel.screenerTab == ScreenerTab.POEMS_SCREENER) {
            activity?.supportFragmentManager?.setFragmentResultListener(
                KEY_BACK_FROM_FILTER_SCREENER,
                viewLifecycleOwner
            ) { _, bundle ->
                extractAndNavigateToDetailScreener(bundle)
            }
            // The model and the search flag come back from the POEMS detail screen; a missing
            // model opens nothing, and the flag defaults to false.
            activity?.supportFragmentManager?.setFragmentResultListener(
                KEY_BACK_FROM_DETAIL_COUNTER_SCREENER_POEMS,
                viewLifecycleOwner
            ) { _, bundle ->
                val screenerInfoResModel =
                    bundle.getParcelable<ScreenerInfoResModel>("ARGS_SCREENER_MODEL_POEMS")
                val isNavigateToSearch =
                    bundle.getBoolean("ARGS_IS_NAVIGATE_TO_SEARCH_POEMS")

                screenerInfoResModel?.let {
                    if(viewModel.screenerTab == ScreenerTab.POEMS_SCREENER)
                    navigateToDetailScreener(
                        screenerInfoResModel = it,
                        isNavigateToSearch = isNavigateToSearch
                    )
                }

                // The search text is stored only when the bundle carries it, so an absent key
                // keeps the previous search.
                val keySearchPoems = bundle.getString(SearchPoemsScreenerScreen.ARG_KEY_SEARCH_POEMS)
                if(keySearchPoems!=null){
                    shareViewModel.keySearchPoems = keySearchPoems
                }
            }
        } else {
            setEditListener()

            activity?.supportFragmentManager?.setFragmentResultListener(
                KEY_BACK_FROM_FILTER_MY_SCREENER,
                viewLifecycleOwner
            ) { _, bundle ->
                val screenerInfoResModel =
                    bundle.getParcelable<ScreenerInfoResModel>("ARG_FILTER_MODEL")

                if (screenerInfoResModel != null) {
                    // The non-null cast needs `ARG_CURRENT_TAB` in the same bundle as the model.
                    viewModel.screenerTab =
                        bundle.getSerializable("ARG_CURRENT_TAB") as ScreenerTab

                    // Cleared so a fresh detail is built for the model the filter returned, not
                    // the cached one.
                    fmDetail = null
                    navigateToDetailScreener(screenerInfoResModel)
                }

            }

            // The MY-tab counterpart of the POEMS detail listener, using the MINE keys.
            activity?.supportFragmentManager?.setFragmentResultListener(
                KEY_BACK_FROM_DETAIL_COUNTER_SCREENER_MINE,
                viewLifecycleOwner
            ) { _, bundle ->
                val screenerInfoResModel =
                    bundle.getParcelable<ScreenerInfoResModel>("ARGS_SCREENER_MODEL_MINE")

                val isNavigateToSearch =
                    bundle.getBoolean("ARGS_IS_NAVIGATE_TO_SEARCH_MINE")

                if (screenerInfoResModel != null) {

                    navigateToDetailScreener(
                        screenerInfoResModel = screenerInfoResModel,
                        isNavigateToSearch = isNavigateToSearch
                    )
                }

                val keySearch = bundle.getString(SearchMyScreenerScreen.ARG_KEY_SEARCH_MINE)
                if(keySearch!=null){
                    shareViewModel.keySearchMine = keySearch
                }

            }
        }

    }

    /**
     * Removes the deleted ids straight from the adapter without reloading the list; a missing id
     * list is ignored.
     */
    private fun setEditListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REMOVE_SCREENER,
            viewLifecycleOwner
        ) { _, bundle ->
            val removedIds = bundle.getIntegerArrayList("kEY_REMOVED_SCREENER_ID_LIST")
            removedIds?.let {
                screenerInfoAdapter.removeByIds(it)
            }
        }
    }

    /**
     * POEMS path for the filter result: it opens a fresh detail only when the bundle holds a
     * model, and takes the tab from the same bundle.
     */
    private fun extractAndNavigateToDetailScreener(bundle: Bundle) {
        val screenerInfoResModel =
            bundle.getParcelable<ScreenerInfoResModel>("ARG_FILTER_MODEL")

        screenerInfoResModel?.let {

            viewModel.screenerTab =
                bundle.getSerializable("ARG_CURRENT_TAB") as ScreenerTab

            fmDetail = null
            navigateToDetailScreener(it)
        }
    }

    /**
     * Resets only this tab's fields, so the other tab's mode and selected model are left as they
     * are.
     */
    private fun setCurrentModeForTab() {
        when (viewModel.screenerTab) {
            ScreenerTab.POEMS_SCREENER -> {
                shareViewModel.currentModeTabPoems = ScreenerMode.MODE_GENERAL
                shareViewModel.currentScreenerInfoResModelPoems = null
            }

            ScreenerTab.MY_SCREENER -> {
                shareViewModel.currentModeTabMine = ScreenerMode.MODE_GENERAL
                shareViewModel.currentScreenerInfoResModelMine = null
            }
        }
    }
}
