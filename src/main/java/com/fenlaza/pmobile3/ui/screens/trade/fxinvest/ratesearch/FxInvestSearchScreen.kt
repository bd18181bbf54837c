/*
 * Runs a search screen that looks up FX invest counters by name and lets the user add them to or
 * remove them from one watchlist group. onCreate reads the group ID and a JSON list of the group's
 * counters from the arguments. Each non-blank key goes through searchNameCompany to
 * RatesStockViewModel. Its search LiveData fills the adapter, paired with the group's counters:
 * the latest list from EditGroupWLViewModel if one has arrived, otherwise the argument JSON.
 * Favorite toggles call EditGroupWLViewModel, and completions post fragment results on the
 * activity's fragment manager so other screens can reload.
 */
package com.fenlaza.pmobile3.ui.screens.trade.fxinvest.ratesearch

import com.fenlaza.pmobile3.extensions.hideKeyBoard
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.CurrencyFxInvestSearchAdapter
import com.fenlaza.pmobile3.databinding.FragmentSearchCounterScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onSearchWithBlank
import com.fenlaza.pmobile3.extensions.showKeyboard
import com.fenlaza.pmobile3.local.KEY_REQUEST_UPDATE_GROUP_WL_FX_INVEST
import com.fenlaza.pmobile3.local.RE_LOAD_FX_INVEST
import com.fenlaza.pmobile3.model.responseapimodel.CounterDefaultFxInvest
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.fxinvest.RatesStockViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.EditGroupWLViewModel

class FxInvestSearchScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing outside that window.
     */
    private var mBinding: FragmentSearchCounterScreenBinding? = null
    /**
     * Last key passed to searchNameCompany, used there to skip repeating a blank search.
     */
    private var mCurrentSearchKey: String? = null
    private var mGroupWLInvestID: Int? = null
    private var mGroupWLListGson: String? = null
    /**
     * Stays null until mListCounterLiveData delivers a list; from then on it replaces the parsed
     * argument JSON as the group's counters.
     */
    private var mLatestGroupCounters: List<CounterDefaultFxInvest>? = null
    /**
     * Created once per fragment instance and attached to the RecyclerView each time the view is
     * built.
     */
    private val mSearchCountersInvestAdapter: CurrencyFxInvestSearchAdapter by lazy { CurrencyFxInvestSearchAdapter() }
    private val mRatesStockViewModel: RatesStockViewModel by viewModels()
    private val mEditGroupWLViewModel: EditGroupWLViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when there are no arguments, or when the group ID is missing or null.
        @Suppress("DEPRECATION")
        mGroupWLInvestID = arguments?.get(GROUP_WL_INVEST_ID) as? Int
        mGroupWLListGson = arguments?.getString(GROUP_WL_LIST_JSON)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSearchCounterScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observers are registered, so the first search result
        // already has a list to render into.
        initViews()
        initRecyclerView()
        initObserve()
        initListener()
    }

    private fun initRecyclerView() {
        mBinding?.rvContainerStockCompanies?.adapter = mSearchCountersInvestAdapter
    }

    private fun initViews() {
        mBinding?.apply {
            layoutSearch.edtSearch.apply {
                requestFocus()
                // Starts with an empty field, and setSelection(0) puts the cursor at its only
                // valid position.
                setText("")
                setSelection(0)

                activity?.let { activity -> activity.showKeyboard(this) }

            }
            layoutHistorySearch.visibility = View.GONE
            tvTitleAndBack.visibility = View.VISIBLE
            btnBack.visibility = View.VISIBLE

            tvTitleAndBack.setText(R.string.searchLabel)
        }
    }

    private fun initListener() {
        mBinding?.apply {
            btnBack.setOnClickListener {
                // Goes through the activity's back dispatcher, so the back button behaves exactly
                // like system back.
                this@FxInvestSearchScreen.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // A blank key clears the list locally without asking the view model; only non-blank
            // keys start a search.
            layoutSearch.edtSearch.onSearchWithBlank { searchKey ->
                if (searchKey.isNotBlank()) {
                    searchNameCompany(searchKey)
                } else {
                    mSearchCountersInvestAdapter.setCountersDetail(ArrayList())
                }
            }

            mSearchCountersInvestAdapter.setOnFavoriteCounter { counter, isFavorite ->
                updateCounters(counter, isFavorite)
            }

            mSearchCountersInvestAdapter.setOnDetailCounter { _ -> }
        }
    }

    /**
     * isFavorite false removes the counter from the group and true adds it; both need
     * mGroupWLInvestID and silently do nothing when it is null.
     */
    private fun updateCounters(counter: CounterDetail, isFavorite: Boolean) {
        if (!isFavorite) {
            val currentGroupID = mGroupWLInvestID ?: return
            mEditGroupWLViewModel.deleteCountersInGroupWLInvest(
                currentGroupID,
                listOf(counter.counterID ?: "")
            ) {
                // In the completion callback, an empty bundle under RE_LOAD_FX_INVEST tells
                // whichever screen listens for that key to reload.
                activity?.supportFragmentManager?.setFragmentResult(RE_LOAD_FX_INVEST, bundleOf())
            }
        } else {
            mGroupWLInvestID?.let { groupID ->
                mEditGroupWLViewModel.addCounterToGroupWLInvest(groupID, counter) {
                    activity?.supportFragmentManager?.setFragmentResult(
                        RE_LOAD_FX_INVEST,
                        bundleOf()
                    )
                }
            }
        }
    }

    private fun initObserve() {
        mBinding?.apply {
            mRatesStockViewModel.mSearchCounterLiveData.observe(viewLifecycleOwner) {
                // The fallback parses the argument JSON again on every emission until
                // mLatestGroupCounters is set.
                mSearchCountersInvestAdapter.setCountersDetail(
                    it,
                    mLatestGroupCounters ?: JsonHelper.getList(mGroupWLListGson, CounterDefaultFxInvest::class.java)
                )
                // The "no data" label is only shown for a loaded but empty result
                tvPageNotData.isVisible = mRatesStockViewModel.mSearchCounterLiveData.value?.isEmpty() == true
            }

            mRatesStockViewModel.mSearchHideProgress.observe(viewLifecycleOwner) {
                // Any emission hides the spinner, whatever value it carries.
                progressLoad.isVisible = false
            }

            // Every handled result posts IS_UPDATE_COUNTERS_INVEST = true. The toast appears only
            // when a message exists and the fragment still has an activity.
            mEditGroupWLViewModel.mMessageUpdateGroupInvest.observe(viewLifecycleOwner) { result ->
                result.handleResult { message ->
                    activity?.supportFragmentManager?.setFragmentResult(
                        KEY_REQUEST_UPDATE_GROUP_WL_FX_INVEST,
                        bundleOf(IS_UPDATE_COUNTERS_INVEST to true)
                    )
                    activity?.let { mainActivity ->
                        message?.let {
                            showCustomToast(mainActivity, it)
                        }

                    }
                }
            }

            mEditGroupWLViewModel.mListCounterLiveData.observe(viewLifecycleOwner) { result ->
                result.handleResult { listCounter ->
                    mLatestGroupCounters = listCounter.orEmpty()
                    // Redraws the current results against the new group list so favorite marks
                    // match; with no search yet, an empty list is shown.
                    mSearchCountersInvestAdapter.setCountersDetail(
                        mRatesStockViewModel.mSearchCounterLiveData.value ?: ArrayList(),
                        listCounter.orEmpty()
                    )
                }
            }
        }
    }

    private fun searchNameCompany(searchKey: String) {
        // Skips only when the key is blank and equal to the previous one. Previous "" and new ""
        // is skipped, but "EUR" after "EUR" searches again. initListener passes only non-blank
        // keys, so every call from it searches.
        if (!(searchKey.isBlank() && searchKey == mCurrentSearchKey)) {
            activity?.let { activity ->
                mBinding?.progressLoad?.isVisible = true
                mRatesStockViewModel.searchCountersFxInvest(activity, searchKey)
            }
            // Recorded even when no activity was available and no search was sent.
            mCurrentSearchKey = searchKey
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding?.let {
            // Keeps the keyboard and focus from carrying over when the screen leaves the
            // foreground.
            it.layoutSearch.edtSearch.hideKeyBoard()
            it.layoutSearch.edtSearch.clearFocus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        mBinding = null
    }

    companion object {
        private const val INITIAL_SEARCH_KEY = ""
        /**
         * Argument key read in onCreate; the value must be an Int, or the cast yields null.
         */
        const val GROUP_WL_INVEST_ID = "GROUP_WL_INVEST_ID"
        const val GROUP_WL_LIST_JSON = "GROUP_WL_LIST_JSON"
        /**
         * Key set to true in the KEY_REQUEST_UPDATE_GROUP_WL_FX_INVEST result bundle.
         */
        const val IS_UPDATE_COUNTERS_INVEST = "IS_UPDATE_COUNTERS_INVEST"

        /**
         * Callers supply GROUP_WL_INVEST_ID and GROUP_WL_LIST_JSON in bundle. Without them
         * favorite toggles do nothing, and the group list comes only from the JSON fallback or
         * later updates.
         */
        fun openScreen(fragment: BaseFragment, bundle: Bundle? = null) {
            fragment.findNavController().navigateWithAnim(R.id.toFxInvestRatesSearch, bundle)
        }

        /**
         * Builds the screen with no arguments, so mGroupWLInvestID stays null and favorite toggles
         * are ignored.
         */
        fun newInstance() = FxInvestSearchScreen()
    }
}
