/*
 * Shows a search field above a pager of search tabs: counters, news, community and articles, with
 * the community tab only present when a stored station id is non-empty. The tab titles and the tab
 * fragments are built from that same check, so their order and sizes match. The field's search
 * callback and every page change both feed a keyword into selectedSearchTab, which runs the
 * current tab's search only when that tab's stored keyword differs. Fragment arguments decide
 * which tab opens first, whether the tab strip is shown, and whether going back posts a fragment
 * result. The binding is nulled in onDestroyView, so view access goes through mBinding.
 */
package com.fenlaza.pmobile3.ui.screens.globalsearch

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.FragmentSearchGlobalBinding
import com.fenlaza.pmobile3.extensions.attachKeyboardListeners
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOptionWritePost
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.isLandScapeScreen
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.extensions.onSearchWithBlank
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.showKeyBoard
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.PRODUCT_ITEM_SEARCH
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.globalsearch.comunitySearch.SearchCommunityTab
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalSearchScreen : BaseFragment() {

    companion object {
        const val IS_FROM_COMMUNITY = "IS_FROM_COMMUNITY"
        const val IS_FROM_WRITE_POST_SCREEN = "IS_FROM_WRITE_POST_SCREEN"

        @JvmStatic
        fun newInstance() = GlobalSearchScreen()

        /**
         * Navigates with the given bundle; keys such as IS_FROM_COMMUNITY,
         * IS_FROM_WRITE_POST_SCREEN and the counter flags are read back from these arguments.
         */
        fun openFragment(frg: BaseFragment, bundle: Bundle? = null) {
            frg.findNavController().navigateWithAnim(
                R.id.toGlobalSearchScreen,
                bundle
            )
        }
    }

    private var dialogGlobal: Dialog? = null
    private var mBinding: FragmentSearchGlobalBinding? = null
    /**
     * Read once per fragment instance on first use; an empty value drops the community tab from
     * both lists below.
     */
    private val cqStationID: String by lazy {
        defaultCqStationId()
    }
    private var isFirstScreen = true

    /** The user's community station id, empty when the user has no community profile. */
    private fun defaultCqStationId(): String = PrefUtil.getInstance().getValue(KEY_CQ_STATION_ID, "")

    // region Khai báo biến
    private val mListTitle: ArrayList<String> by lazy {
        // Must stay index-aligned with mListFragment, because the tab mediator looks up titles by
        // page position; with an empty id there are three titles at positions 0 to 2.
        if (cqStationID.isNotEmpty()) arrayListOf(
            getString(R.string.countersLabel),
            getString(R.string.NewsLabel),
            getString(R.string.communityLabel),
            getString(R.string.articlesLabel)
        ) else arrayListOf(
            getString(R.string.countersLabel),
            getString(R.string.NewsLabel),
            getString(R.string.articlesLabel)
        )
    }

    /**
     * Lazily built on first access in initViewPager, which runs after onViewCreated has filled
     * isAddCounter and isAddCounterHome; reading this list earlier would capture their initial
     * false values.
     */
    private val mListFragment: ArrayList<BaseFragment> by lazy {
        val isFromOptionsTradeTab = arguments?.getBoolean(
            "IS_FROM_OPTIONS_TRADE_TAB", false
        ) ?: false
        // The group flag passed to the counter tab defaults to true when the argument or the whole
        // bundle is absent.
        if (cqStationID.isNotEmpty()) arrayListOf(
            SearchCounterTab.newInstance(arguments?.getBoolean("IS_GROUP_WL_ALL", true) ?: true,isFromOptionsTradeTab,isAddCounter = isAddCounter == true,isAddCounterHome = isAddCounterHome == true),
            SearchNewsTab(),
            SearchCommunityTab(),
            SearchArticlesTab()
        ) else arrayListOf(
            SearchCounterTab.newInstance(
                arguments?.getBoolean(
                    "IS_GROUP_WL_ALL",
                    true
                ) ?: true,isFromOptionsTradeTab,isAddCounter = isAddCounter == true,isAddCounterHome = isAddCounterHome == true
            ),
            SearchNewsTab(),
            SearchArticlesTab()
        )
    }

    val isSearchCounterCommunity: Boolean by lazy {
        arguments?.getBoolean("SEARCH_COUNTER_IN_COMMUNITY") ?: false
    }

    /**
     * Null only when there are no arguments at all; with a bundle lacking the key, getInt yields
     * 0.
     */
    val mStartPositionText: Int? by lazy {
        arguments?.getInt("START_POSITION_TEXT")
    }
    val mEndPositionText: Int? by lazy {
        arguments?.getInt("END_POSITION_TEXT")
    }

    /**
     * Nullable because getBoolean is called on possibly null arguments; callers compare with true
     * or use elvis to treat null as false.
     */
    private var isAddCounter: Boolean? = false
    private var isAddCounterHome: Boolean? = false

    // endregion

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSearchGlobalBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the keyboard closes, focus is dropped from the field so it does not keep the
        // cursor.
        mBinding?.iclSearchGlobal?.edtSearch?.let { edtSearch ->
            edtSearch.attachKeyboardListeners { isOpenBoard,height ->
                if (!isOpenBoard) {
                    edtSearch.clearFocus()
                }
            }
        }
        // These must be set before initViewPager, since the lazy fragment list reads them when
        // first built.
        isAddCounter = arguments?.getBoolean("IS_ADD_COUNTER_WATCHLIST",false)
        isAddCounterHome = arguments?.getBoolean("IS_ADD_COUNTER_WATCHLIST_CARD_HOME",false)
        initListener()
        initViewPager()
        initView()
    }

    private fun initView() {
        mBinding?.apply {
            iclSearchGlobal.apply {
                this.root.setBackgroundResource(R.drawable.search_radius_8)
                // After a 500 ms wait the field takes focus and opens the keyboard; isFirstScreen
                // lives on the fragment, so a view recreated from the back stack skips this.
                lifecycleScope.launch {
                    if (isFirstScreen) {
                        delay(500L)
                        iclSearchGlobal.edtSearch.requestFocus()
                        iclSearchGlobal.edtSearch.showKeyBoard()
                        isFirstScreen = false
                    }
                }
            }
            tabLayoutSearch.setFontForTab()
            // Both add-counter modes and counter search from community hide the tab strip, leaving
            // only the counter tab reachable.
            if(isAddCounter == true || isAddCounterHome == true){
                mBinding?.tabLayoutSearch?.visibility = View.GONE
            } else{
                tabLayoutSearch.visibility = if(isSearchCounterCommunity) View.GONE else View.VISIBLE
            }
        }
        activity?.apply {
            if(this.isLandScapeScreen) activity?.rotateScreen()
        }
    }

    /**
     * In each branch the chosen value equals the field's text, so the result is the current field
     * text; when no fragment matches the page, keySearch stays empty and the fallback reads the
     * field as well.
     */
    private fun getCurrentKeyword(): String {
        var keySearch = ""
        mBinding?.apply {
            var edtSearchKeyword = iclSearchGlobal?.edtSearch?.text.toString()
            // getOrNull returns null for an index outside the list, which matches no branch.
            when (val fragment = mListFragment.getOrNull(vpGlobalSearch.currentItem)) {
                is SearchCommunityTab -> {
                    keySearch = if (fragment.mKeySearch == edtSearchKeyword) {
                        fragment.mKeySearch
                    } else {
                        edtSearchKeyword
                    }
                }
                is SearchNewsTab -> {
                    keySearch = if (fragment.mKeySearch == edtSearchKeyword) {
                        fragment.mKeySearch
                    } else {
                        edtSearchKeyword
                    }

                }
                is SearchCounterTab -> {
                    keySearch = if (fragment.mKeySearch == edtSearchKeyword) {
                        fragment.mKeySearch
                    } else {
                        edtSearchKeyword
                    }

                }
                is SearchArticlesTab -> {
                    keySearch = if (fragment.mKeySearch == edtSearchKeyword) {
                        fragment.mKeySearch
                    } else {
                        edtSearchKeyword
                    }
                }
            }
        }
        return keySearch.ifEmpty {
            mBinding?.iclSearchGlobal?.edtSearch?.text.toString()
        }
    }

    /**
     * Every tab comes from mListFragment, and offscreenPageLimit equal to its size keeps all pages
     * alive, so each tab keeps its stored keyword while another page is shown. Swiping is
     * disabled, so pages change only through tab taps or setCurrentItem.
     */
    fun initViewPager() {
        mBinding?.apply {
            vpGlobalSearch.setFixedAdapter(ViewPagerAdapter(this@GlobalSearchScreen).apply {
                setListFragment(mListFragment)
            })
            vpGlobalSearch.isUserInputEnabled = false
            vpGlobalSearch.offscreenPageLimit = mListFragment.size
            if(isAddCounter ?: false || isAddCounterHome ?: false){
                mBinding?.tabLayoutSearch?.visibility = View.GONE
            } else{
                // Without this mediator the tabs get no titles, which is why it is skipped only in
                // the modes that hide the strip.
                TabLayoutMediator(
                    tabLayoutSearch,
                    vpGlobalSearch
                ) { tab, position ->
                    tab.text = mListTitle[position]
                    // A null tooltip stops the tab from showing its title on long press.
                    TooltipCompat.setTooltipText(tab.view, null)
                }.attach()
            }
            // Position 2 is the community tab only when the station id is non-empty; without it,
            // position 2 would be articles, hence the second check.
            if (arguments?.getBoolean(IS_FROM_COMMUNITY) == true && cqStationID.isNotEmpty()) {
                vpGlobalSearch.setCurrentItem(2, false)
            }
          }
    }

    private fun initListener() {
        mBinding?.apply {
            btnBackSearchGlobal.setOnClickListener {
                backSearchGlobal()
                // Drops the stored PRODUCT_ITEM_SEARCH value after leaving.
                PrefUtil.getInstance().removeKey(PRODUCT_ITEM_SEARCH)
            }
            iclSearchGlobal.imgIcSearch.setOnClickListener {
                // When text is present, the search icon clears the field.
                if (iclSearchGlobal.edtSearch.text.toString().isNotNullOrEmpty()) iclSearchGlobal.edtSearch.text?.clear()
            }
            iclSearchGlobal.edtSearch.onSearchWithBlank { keyWord ->
                selectedSearchTab(keyWord)
            }
            // Switching pages re-sends the current keyword, so a term typed on one tab runs on the
            // next tab shown, unless that tab already holds the same term.
            vpGlobalSearch.onPageSelected {
                selectedSearchTab(getCurrentKeyword())
            }
        }
    }

    private fun backSearchGlobal() {
        if(isSearchCounterCommunity){
            // Tells a listener on the activity's fragment manager that back came from counter
            // search opened from community.
            activity?.supportFragmentManager?.setFragmentResult("GLOBAL_COUNTER_BACK_TO_COMMUNITY", bundleOf("IS_FROM_SEARCH_COUNTER" to true))
        }
        onBackPressed()
    }

    /**
     * The icon follows the untrimmed keyword while searches use the trimmed one: for "  " the
     * cross icon shows but the tab compares against an empty string. Only the counter branch
     * stores the new keyword here.
     */
    private fun selectedSearchTab(keyWord: String) {
        mBinding?.apply {
            val iconSearch =
                if (keyWord.isNotEmpty()) R.drawable.ic_cross_header else R.drawable.ic_search_header
            val currentFragment = mListFragment.getOrNull(vpGlobalSearch.currentItem)
            iclSearchGlobal.imgIcSearch.setImageResource(iconSearch)
            when (currentFragment) {
                is SearchCounterTab -> {
                    if (currentFragment.mKeySearch != keyWord.trim()) {
                        currentFragment.searchCounter(keyWord.trim())
                        currentFragment.mKeySearch = keyWord.trim()
                    }
                }
                is SearchNewsTab -> {
                    if (currentFragment.mKeySearch != keyWord.trim())
                        currentFragment.searchNews(keyWord.trim())
                }
                is SearchCommunityTab -> {
                    if (currentFragment.mKeySearch != keyWord.trim()) {
                        currentFragment.searchCommunity(keyWord.trim())
                    }
                }
                is SearchArticlesTab -> {
                    if (currentFragment.mKeySearch != keyWord.trim()) {
                        currentFragment.searchArticles(keyWord.trim())
                    }
                }
            }
        }

    }

    // region AppsFlyer
    fun handleOnBackPressFromAppsFlyerGlobalSearch(handleDiscardButton: () -> Unit) {
        // Any earlier dialog is dismissed first so at most one is held in dialogGlobal.
        dialogGlobal?.dismiss()
        // Only when opened from the write-post screen is the user asked; the first lambda does
        // nothing, and the discard action runs handleDiscardButton.
        if (arguments?.getBoolean(IS_FROM_WRITE_POST_SCREEN) == true) {
            dialogGlobal = context?.showDialogCommonTwoOptionWritePost(
                getString(R.string.discardChangesLabel),
                getString(R.string.closeWritePost),
                getString(R.string.keepEditingLabel),
                getString(R.string.discardLabel),
                R.color.colorRegular,
                {}
            ) {
                handleDiscardButton()
            }
        } else {
            handleDiscardButton()
        }
    }
    // endregion

    override fun onPause() {
        super.onPause()
        mBinding?.apply {
            // Hides the keyboard and clears focus whenever the screen pauses.
            context?.hideKeyboard(iclSearchGlobal.edtSearch)
            iclSearchGlobal.edtSearch.clearFocus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; any later callback finds mBinding null and does nothing.
        mBinding = null
    }
}
