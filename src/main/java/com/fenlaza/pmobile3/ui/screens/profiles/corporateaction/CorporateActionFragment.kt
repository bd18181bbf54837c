/*
 * Shows a corporate-action screen with three pages: upcoming, an election form and cash dividends.
 * A horizontal type list drives a pager that the user cannot swipe, and one shared search header
 * serves all pages. The view model supplies the type list through a flow collected while the view
 * is started, and tapping a type moves the pager and updates the view model. A deep-link argument
 * read in onCreate is applied once in onResume to open the election or cash-dividend page. Back
 * first rotates a landscape screen to portrait, and a PDF overlay is added on demand and hidden
 * when a back result arrives.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.corporateaction

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.adapter.corporateaction.CorporateActionTypeAdapter
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.CorporateActionTypes
import com.fenlaza.pmobile3.constant.InternalFormResourceId
import com.fenlaza.pmobile3.databinding.FragmentCorporateActionBinding
import com.fenlaza.pmobile3.extensions.isLandScapeScreen
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.local.KEY_BACK_SCREEN_CA
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.corporateaction.CorporateActionViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CorporateActionFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses safe calls and does
     * nothing once the view is gone.
     */
    private var binding: FragmentCorporateActionBinding? = null

    internal val corporateActionViewModel by viewModels<CorporateActionViewModel>()

    private val corporateActionTypeAdapter: CorporateActionTypeAdapter by lazy {
        // The tapped position is used directly as the pager index, so the adapter order, the
        // CorporateActionTypes indices and the page order in listFragmentCorporateAction must all
        // match.
        CorporateActionTypeAdapter { item, position ->
            visibleIconRotation(position)
            setCurrentPage(currentPage = position)
            corporateActionViewModel.updateCorporateActionType(item)
        }
    }

    /**
     * Registered by a child page. While it is null, search queries typed on the cash-dividend page
     * are dropped.
     */
    var onSearchCashDividends: ((query: String) -> Unit)? = null

    var onSearchUpcoming: ((query: String) -> Unit)? = null

    /**
     * Tracks the visible pager page. It is updated on every page selection and copied into the
     * view model in onDestroyView.
     */
    private var currentPageIndex = CorporateActionTypes.UP_COMING.index

    private var deepLinkScreen: String? = null

    /**
     * Lazy on the fragment, so the same three page instances are handed to a new pager adapter
     * each time the view is recreated.
     */
    private val listFragmentCorporateAction: ArrayList<BaseFragment> by lazy {
        arrayListOf(
            UpComingCorporateFragment(),
            InternalFormFragment.newInstance(InternalFormResourceId.CA_FORM),
            CashDividendsFragment()
        )
    }

    /**
     * In landscape it only rotates and stays registered. In portrait it removes itself before
     * calling onBackPressed, so later back presses no longer reach it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (context.isLandScapeScreen) activity?.let {
                it.rotateScreen()
            }
            else {
                remove()
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppsflyerManager.sendEvent(context, "me_corporate_Action", eventValues = hashMapOf())
        // Stays null when there are no arguments or no such key, and then onResume opens no
        // specific page.
        deepLinkScreen = arguments?.getString(CORPORATE_ACTION_SCREEN_KEY, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCorporateActionBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        getListActionTypes()
        initObserver()
        handleHeader()
        // Must run here, after the view exists, because the listener is bound to
        // viewLifecycleOwner.
        registerCallBackFromPDFView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setVisibilityWhenRotation()
    }

    /**
     * Each call commits a new PDF screen into the container, tagged with the class's simple name.
     * It shows the container before adding the screen.
     */
    fun addViewPDF() {
        binding?.containerPDFView?.apply {
            isVisible = true
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(
                R.id.containerPDFView,
                ECorporateActionPDFScreen(),
                ECorporateActionPDFScreen::class.simpleName
            )
            transaction.commit()
        }
    }

    private fun registerCallBackFromPDFView() {
        // Listens on the activity's fragment manager rather than childFragmentManager. The
        // listener is bound to the view lifecycle, so it stops with the view.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_BACK_SCREEN_CA,
            viewLifecycleOwner
        ) { _, _ ->
            binding?.containerPDFView?.isGone = true
        }
    }

    /**
     * Portrait shows both the search header and the type list, and landscape hides both.
     */
    private fun setVisibilityWhenRotation() {
        binding?.let {
            it.layoutSearchView.isVisible = context.isPortTraitScreen
            it.rvActionTypes.isGone = !context.isPortTraitScreen
        }
    }
    private fun getListActionTypes() {
        context?.let {
            corporateActionViewModel.getListActionTypes(context = it)
        }
    }

    private fun isUpcomingSelecting() = currentPageIndex == CorporateActionTypes.UP_COMING.index

    private fun isCashDividendSelecting() = currentPageIndex == CorporateActionTypes.CASH_DIVIDENDS.index

    internal fun visibleIconRotation(position: Int) {
        // The rotation icon shows on every page except cash dividends.
        binding?.layoutSearchView?.visibleIconRotation(position != CorporateActionTypes.CASH_DIVIDENDS.index)
    }

    private fun initView() {
        binding?.let {
            it.layoutSearchView.getSearchView().edtSearch.setHint(R.string.search_company_label)

            setVisibilityWhenRotation()
            // setup action type
            it.rvActionTypes.apply {
                itemAnimator = null
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = corporateActionTypeAdapter
            }

            // setup corporate action screen
            val pagerAdapter = ViewPagerAdapter(this@CorporateActionFragment)
            pagerAdapter.setListFragment(listFragmentCorporateAction)
            // The pager has swiping disabled, so pages change only through the type list,
            // setCurrentPage or the deep link in onResume.
            it.vpCorporateTypes.setFixedAdapter(pagerAdapter)
            it.vpCorporateTypes.isUserInputEnabled = false
            it.vpCorporateTypes.animation = null
            // Upcoming shows both search and rotation, and the election form hides both. Cash
            // dividends shows search but hides rotation, and each case sends its own analytics
            // event.
            it.vpCorporateTypes.onPageSelected { position ->
                currentPageIndex = position

                // Closes any open search input on every page change, so a query never carries over
                // to the next page.
                hideSearchInput()

                if (currentPageIndex == CorporateActionTypes.UP_COMING.index) {
                    it.layoutSearchView.setSearchVisibility(isVisible = true)
                    it.layoutSearchView.setRotationVisibility(isVisible = true)
                    AppsflyerManager.sendEvent(context, "Upcoming_Corporate_action", eventValues = hashMapOf())
                } else if (currentPageIndex == CorporateActionTypes.E_CORPORATE.index) {
                    it.layoutSearchView.setSearchVisibility(isVisible = false)
                    it.layoutSearchView.setRotationVisibility(isVisible = false)
                    AppsflyerManager.sendEvent(context, "e_corporate_action_election", eventValues = hashMapOf())
                } else if (currentPageIndex == CorporateActionTypes.CASH_DIVIDENDS.index) {
                    it.layoutSearchView.setSearchVisibility(isVisible = true)
                    it.layoutSearchView.setRotationVisibility(isVisible = false)
                    AppsflyerManager.sendEvent(context, "Corporate_action_cash_dividends", eventValues = hashMapOf())
                }

            }
            it.rvActionTypes.setHideKeyboardOnTouchOutside()
        }
    }

    private fun handleHeader() {
        // Unlike backPressedCallback, the header's back pops the back stack even after rotating a
        // landscape screen.
        binding?.layoutSearchView?.let { header ->
            header.onBack = {
                if (header.context.isLandScapeScreen) activity?.let {
                    it.rotateScreen()
                }
                header.findNavController().popBackStack()
            }
            // A query reaches only the callback of the current page, and the election form page
            // receives none.
            header.onSearch = { query ->
                if (isCashDividendSelecting()) {
                    onSearchCashDividends?.invoke(query)
                }
                if (isUpcomingSelecting()) {
                    onSearchUpcoming?.invoke(query)
                }
            }
            header.onRotation = {
                activity?.rotateScreen()
            }
        }
    }

    fun hideSearchInput() {
        binding?.layoutSearchView?.setSearchInputVisibility(false)
    }

    override fun onPause() {
        super.onPause()
        // The callback is added in onResume without a lifecycle owner, so it must be removed here
        // to stop handling back while this fragment is paused.
        backPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        // Both deep-link branches mark the matching type as selected and push it to the view
        // model. If the type list is not loaded yet, getOrNull returns null and only the pager
        // moves.
        if (deepLinkScreen == AppsFlyerValue.ME_CORPORATEACTION_ELECTION.value) {
            currentPageIndex = CorporateActionTypes.E_CORPORATE.index
            corporateActionViewModel.listCorporateActionType.value.getOrNull(currentPageIndex)
                ?.let {
                    it.isSelected = true
                    corporateActionViewModel.updateCorporateActionType(it)
                }
            binding?.vpCorporateTypes?.setCurrentItem(currentPageIndex, false)
        } else if (deepLinkScreen == AppsFlyerValue.ME_CORPORATEACTION_CASHDIVIDENDS.value) {
            currentPageIndex = CorporateActionTypes.CASH_DIVIDENDS.index
            binding?.vpCorporateTypes?.setCurrentItem(currentPageIndex, false)
            corporateActionViewModel.listCorporateActionType.value.getOrNull(currentPageIndex)
                ?.let {
                    it.isSelected = true
                    corporateActionViewModel.updateCorporateActionType(it)
                }
        }
        // Cleared so that the deep link is applied on the first resume only, not after every
        // return to this screen.
        deepLinkScreen = null

        // Posted so the scroll runs after layout, bringing the selected type into view in the
        // list.
        binding?.root?.post {
            binding?.rvActionTypes?.scrollToPosition(currentPageIndex)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        corporateActionViewModel.let {
            // Copies the page index into the view model before the binding is dropped.
            it.currentPageIndex = currentPageIndex
        }
        binding = null
    }

    private fun initObserver() {
        // flowWithLifecycle collects only while the view is at least started, and launchIn ties
        // collection to the view's lifetime.
        corporateActionViewModel.listCorporateActionType.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            corporateActionTypeAdapter.submitList(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    internal fun setCurrentPage(currentPage: Int) {
        // Passing false to setCurrentItem jumps straight to the page with no scroll animation.
        binding?.vpCorporateTypes?.setCurrentItem(currentPage, false)
    }

    companion object {
        const val CORPORATE_ACTION_SCREEN_KEY = "CORPORATE_ACTION_SCREEN_KEY"
    }
}
