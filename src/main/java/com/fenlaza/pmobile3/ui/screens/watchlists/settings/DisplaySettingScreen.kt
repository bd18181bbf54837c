/*
 * Shows the watch list display settings as a toggle list and sends each toggle to the view model
 * as an update request. Loading starts in loadData, which switches a shimmer placeholder on and
 * off, while the list itself is filled from the view model's LiveData once the view exists. The
 * indices label opens a nested indices screen and passes on the indices list taken from the parent
 * fragment's arguments. When the screen stops, it compares the adapter's settings and posts only
 * the changed ones to the activity's fragment manager.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.settings

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DisplaySettingWatchListAdapter
import com.fenlaza.pmobile3.constant.WatchListSetting
import com.fenlaza.pmobile3.databinding.DisplaySettingWatchlistBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_WATCH_LIST_REQUEST
import com.fenlaza.pmobile3.model.responseapimodel.DisplayWatchListSettingModel
import com.fenlaza.pmobile3.network.request.UpdateWatchListSettingRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.watchlist.settings.DisplaySettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DisplaySettingScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses a safe call and
     * silently does nothing outside the view's lifetime.
     */
    private var mBinding: DisplaySettingWatchlistBinding? = null
    private val mDisplaySettingVM: DisplaySettingViewModel by viewModels()
    private val mDisplaySettingWatchListAdapter: DisplaySettingWatchListAdapter by lazy {
        DisplaySettingWatchListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
    }

    override fun loadData() {
        super.loadData()
        // The loading callback drives the shimmer: true hides the settings list, and false shows
        // it again.
        mDisplaySettingVM.getWatchListSetting { isLoading -> showShimmer(isLoading) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DisplaySettingWatchlistBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    private fun showShimmer(isShow: Boolean) {
        // Dispatching to Main keeps the view updates on the main thread, whichever thread the
        // loading callback runs on.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                shimmerLayout.setShowShimmer(isShow)
                tvIndicesSetting.isVisible = !isShow
                rvDisplaySetting.isGone = isShow
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observer is registered, so the first delivered list
        // lands in a RecyclerView that already has its adapter.
        setupRecyclerView()
        initObserver()
        initListener()
    }

    private fun initObserver() {
        mDisplaySettingVM.displaySettingsLiveData.observe(viewLifecycleOwner) {
            // Only a success result changes the list; a null payload becomes an empty list and
            // clears it.
            it.handleResult(onSuccess = { data ->
                mDisplaySettingWatchListAdapter.setList(data.orEmpty())
            })
        }
    }

    private fun setupRecyclerView() {
        mBinding?.apply {
            rvDisplaySetting.adapter = mDisplaySettingWatchListAdapter
        }
    }

    private fun initListener() {
        when {
            mBinding == null -> {}
            else -> {
                mBinding?.tvIndicesSetting?.setOnClickListener(this)

                // Every toggle is sent at once as its own request with the setting key and the new
                // enabled flag.
                mDisplaySettingWatchListAdapter.setCallback { settingKey, isEnable ->
                    val request = UpdateWatchListSettingRequest(settingKey, isEnable)
                    mDisplaySettingVM.updateWatchListSetting(request)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (mBinding != null && v == mBinding?.tvIndicesSetting) {
            // The list is read from the parent's arguments, not this fragment's, and is passed on
            // under the same key; it may be null.
            val listIndices = parentFragment?.arguments?.getParcelableArrayList<Parcelable>(
                "LIST_INDICES_STR_ARG")
            IndicesSettingScreen.openFragment(
                this,
                bundleOf("LIST_INDICES_STR_ARG" to listIndices)
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Only changed settings are reported. They share one request key and one bundle, which
        // carries a flag per changed setting, so the listener must check which keys the bundle holds.
        val result = Bundle()
        if (mDisplaySettingWatchListAdapter.isChangeSetting(WatchListSetting.SHOW_NEWS_STREAM)) {
            result.putAll(
                bundleOf(
                    "IS_CHANGE_NEWS_SETTING_WL" to mDisplaySettingWatchListAdapter.settingWLEnable(
                        WatchListSetting.SHOW_NEWS_STREAM
                    ),
                )
            )
        }
        if (mDisplaySettingWatchListAdapter.isChangeSetting(WatchListSetting.SHOW_PRE_AND_POST_MARKET)) {
            result.putAll(
                bundleOf(
                    "IS_CHANGE_PRE_MARKET_SETTING_WL" to mDisplaySettingWatchListAdapter.settingWLEnable(
                    WatchListSetting.SHOW_PRE_AND_POST_MARKET
                ))
            )
        }
        // An empty bundle means nothing changed, so no result is posted; if only the news stream
        // changed, the bundle holds just that one key.
        if (!result.isEmpty) {
            activity?.supportFragmentManager?.setFragmentResult(KEY_WATCH_LIST_REQUEST, result)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    companion object {

        const val ENABLE_SETTING = 1
        const val DISABLE_SETTING = 2

        @JvmStatic
        fun newInstance() = DisplaySettingScreen()

        /**
         * Returns true only when a model with the setting's key exists and its value is true; a
         * missing key or a null or false value gives false.
         */
        fun isEnableSetting(
            list: List<DisplayWatchListSettingModel>,
            setting: WatchListSetting
        ): Boolean {
           val displayWatchListSettingModel = list.find { model ->
               model.key == setting.settingKey
           }

           return displayWatchListSettingModel?.value == true
        }
    }
}
