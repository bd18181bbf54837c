/*
 * Lists the history entries for the current account. loadData asks the view model for the list and
 * passes a loading flag to showLoadingShimmer. The LiveData observer pushes each list into the
 * adapter and updates the empty view from the resulting item count. Tapping a row opens
 * DialogDetailEnetHistory. A fragment result posted under KEY_VALUE_REFRESH_ENETS_HISTORY on the
 * activity's fragment manager triggers a reload. Errors fall through to the empty view with a
 * count of zero.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.enetshistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.EnetHistoryAdapter
import com.fenlaza.pmobile3.databinding.FragmentEnetHistoryScreenBinding
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.local.KEY_VALUE_REFRESH_ENETS_HISTORY
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.EnetHistoryViewModel

class EnetHistoryScreen : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Every view update goes through ?.let,
     * so calls outside that window do nothing.
     */
    private var mEnetHistoryScreenBinding: FragmentEnetHistoryScreenBinding? = null
    private val mEnetHistoryVM: EnetHistoryViewModel by viewModels()
    /**
     * Created once per fragment instance, so the same adapter is reattached if the view is
     * recreated.
     */
    private val mEnetHistoryAdapter: EnetHistoryAdapter by lazy {
        EnetHistoryAdapter()
    }

    override fun loadData() {
        super.loadData()
        // A missing account number is sent as an empty string. The callback's Boolean drives the
        // shimmer.
        mEnetHistoryVM.getEnetHistory(requireContext(),
                PrefUser.getAccountNo() ?: "") {
            showLoadingShimmer(it)
        }
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
    }

    /**
     * While loading, the list, control bar and empty view are hidden. When loading ends, only the
     * list is shown again; the control bar and empty view are left to updateEmptyView.
     */
    private fun showLoadingShimmer(isShow: Boolean) {
        mEnetHistoryScreenBinding?.let { binding ->
            with(binding) {
                shimmerLayout.setShowShimmer(isShow)
                rvEnetHistory.visibility = if (isShow) View.GONE else View.VISIBLE
                if (isShow) {
                    llEnetHistoryControlBar.visibility = View.GONE
                    tvPageNotData.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mEnetHistoryScreenBinding = FragmentEnetHistoryScreenBinding.inflate(layoutInflater)
        return mEnetHistoryScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observer starts, so the first emitted list lands in
        // an attached adapter.
        setupRecyclerView()
        initObserver()
        initListener()
        setListenerOfFragmentResult()
    }

    private fun setListenerOfFragmentResult() {
        // The listener sits on the activity's supportFragmentManager, so the result must be set
        // there. It is removed with the view lifecycle. The reload is skipped while
        // getIsReloadData() returns true.
        this@EnetHistoryScreen.activity?.supportFragmentManager?.setFragmentResultListener(
                KEY_VALUE_REFRESH_ENETS_HISTORY,
                viewLifecycleOwner
        ) { _, _ ->
            if (!getIsReloadData()) {
                loadData()
            }
        }
    }

    private fun initListener() {
        mEnetHistoryAdapter.setCallBack {
            DialogDetailEnetHistory.newInstance(it).show(parentFragmentManager, DIALOG_DETAIL_ENET)
        }
    }

    private fun initObserver() {
        mEnetHistoryVM.mEnetHistoryLiveData.observe(viewLifecycleOwner, {
            mEnetHistoryAdapter.setList(it)
            // The count is read after setList, so it reflects the list just set.
            updateEmptyView(mEnetHistoryAdapter.itemCount)
        })
    }

    private fun setupRecyclerView() {
        mEnetHistoryScreenBinding?.let { binding ->
            binding.rvEnetHistory.adapter = mEnetHistoryAdapter
        }
    }

    override fun handleError(
            throwable: Throwable,
            onHandleError: (AppException?) -> Boolean,
            onRetry: (() -> Unit)?
    ) {
        super.handleError(throwable, onHandleError, onRetry)
        // Uses the default size of 0, which shows the empty or network page and hides the control
        // bar.
        updateEmptyView()
    }

    /**
     * The message depends on connectivity, and a null context counts as offline. With size 0
     * online, the no-data label and empty icon are shown. Offline, the network label and error
     * icon are used. With size 5, the third argument is false and the control bar becomes visible.
     */
    fun updateEmptyView(size: Int = 0) {
        mEnetHistoryScreenBinding?.let { binding ->
            with(binding) {
                val isConnectedToNetwork = context?.isNetworkAvailable() ?: false
                tvPageNotData.showPageNotData(getString(if (isConnectedToNetwork) R.string.noDataENetsHistoryLabel else R.string.stockAnalystNotNetWorkLabel),
                        if (isConnectedToNetwork) R.drawable.ic_empty_position else R.drawable.ic_network_error, size <= 0
                )
                llEnetHistoryControlBar.visibility = if (size > 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mEnetHistoryScreenBinding = null
    }

    companion object {
        const val DIALOG_DETAIL_ENET = "DIALOG_DETAIL_ENET"

        @JvmStatic
        fun newInstance() = EnetHistoryScreen()
    }
}
