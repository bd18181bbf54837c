package com.fenlaza.pmobile3.ui.screens.watchlists.watchlisttab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.CountersNameAdapter
import com.fenlaza.pmobile3.adapter.PmpFieldsAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.databinding.FragmentWatchListTabImprovedBinding
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.watchlists.WatchListScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab.WatchListTabViewModel

/**
 * The counters of the watchlist group selected in WatchListScreen, with their live prices: the
 * names on the left and, in landscape or switch mode, the price columns on the right. A tap opens
 * the counter detail.
 */
class WatchListTab : BaseFragment() {
    private var mBinding: FragmentWatchListTabImprovedBinding? = null

    internal val mWatchListTabViewModel: WatchListTabViewModel by viewModels {
        WatchListTabViewModel.viewModelFactory(AppApplication.instance)
    }
    private val mPMPUtilViewModel: PMPUtilViewModel by viewModels()
    internal val mCounterNameAdapter: CountersNameAdapter by lazy { CountersNameAdapter(context) }
    internal val mPmpFieldsAdapter: PmpFieldsAdapter by lazy { PmpFieldsAdapter(context) }

    /** The price columns of the current orientation and mode. */
    internal val pmpColumnsWatchList: List<WatchListColumnsSettingModel>?
        get() = mWatchListTabViewModel.getPmpColumnsWatchList(context, mCounterNameAdapter.isShowSwitchMode())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentWatchListTabImprovedBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.run {
            rvCountersName.layoutManager = LinearLayoutManager(context)
            rvCountersName.adapter = mCounterNameAdapter
            rvCountersFields.layoutManager = LinearLayoutManager(context)
            rvCountersFields.adapter = mPmpFieldsAdapter
        }
        mCounterNameAdapter.onItemCounterClick { position -> openCounter(position) }
        mPmpFieldsAdapter.onItemCounterClick { position -> openCounter(position) }
        mPMPUtilViewModel.setOnResponseListener { position, hashMapPMP ->
            mWatchListTabViewModel.updateDataInBackGround(position, hashMapPMP, true)
        }
        mWatchListTabViewModel.mListCounterDetailLiveData.observe(viewLifecycleOwner) { resource ->
            val counters = resource?.data() ?: return@observe
            mCounterNameAdapter.setList(ArrayList(counters))
            mPmpFieldsAdapter.setList(ArrayList(counters), false)
            mPMPUtilViewModel.initPmpConnections(ArrayList(counters), columnFinalList = pmpColumnsWatchList.orEmpty())
        }
        applyPriceColumns(mBinding, true)
    }

    /** Loads the counters of the group selected in the parent WatchListScreen (also on each resume that asks for it). */
    override fun loadData() {
        super.loadData()
        val context = context ?: return
        val watchList = (parentFragment as? WatchListScreen)?.getWlModel() ?: return
        val watchListId = watchList.watchlistID ?: return
        mWatchListTabViewModel.getWatchlistDetailByID(context, watchListId, watchList.count ?: 0)
    }

    fun resetSort() {
        mWatchListTabViewModel.mCurrentSortNamePmPColumn = ""
        mWatchListTabViewModel.mCurrentSortTypePmpLiveData.value = SortType.NORMAL.value
    }

    /** The news flags come with the counters, so a changed news setting ([isVisible]) reloads them. */
    @Suppress("UNUSED_PARAMETER")
    fun showNewsSettingsWl(isVisible: Boolean) {
        if (mBinding != null) loadData()
    }

    fun showPreMarketSettingsWl(isVisible: Boolean) {
        mCounterNameAdapter.mIsShowPreMarketST = isVisible
        mPmpFieldsAdapter.mIsShowPreMarketST = isVisible
        mCounterNameAdapter.notifyDataSetChanged()
        mPmpFieldsAdapter.notifyDataSetChanged()
    }

    /** True while the bonds acknowledgement has not been accepted yet (a first bond tap opens it). */
    fun isFirstInteractiveBonds(): Boolean =
        PrefUtil.getInstance(AppApplication.instance).getValue("KEY_BOND_FIRST_INTERACTIVE", true)

    /** The header of a price column: its string resource when it has one, else its name. */
    internal fun getColumnDisplay(model: WatchListColumnsSettingModel): String =
        model.displayName?.let { getString(it) } ?: model.nameColumn

    /** Price columns show beside the names only in landscape or switch mode. */
    internal fun setupPriceColumnsWithOrientation() {
        val isFieldsShown = !context.isPortTraitScreen || mCounterNameAdapter.isShowSwitchMode()
        mBinding?.run {
            llContainerCountersFieldsHeader.isVisible = isFieldsShown
            rvCountersFields.isVisible = isFieldsShown
        }
    }

    private fun openCounter(position: Int) {
        val counter: CounterDetail = mWatchListTabViewModel.mListCounterDetailLiveData.value?.data()?.getOrNull(position) ?: return
        CounterDetailScreen.navigateFrom(parentFragment ?: this, counter.counterID, counter.product)
    }

    override fun onPause() {
        super.onPause()
        mPMPUtilViewModel.disconnectToPMP()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
