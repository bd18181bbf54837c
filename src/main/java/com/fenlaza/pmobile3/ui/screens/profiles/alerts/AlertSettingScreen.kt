/*
 * Shows the user's alert settings as a list and sends each toggle back through
 * AlertSettingViewModel. In loadData the stored messaging token is read, and a non-empty token
 * starts a fetch that drives a shimmer placeholder through showShimmerLoading. Results reach the
 * adapter through mListAlertLiveData. The binding exists only between onCreateView and
 * onDestroyView, and every method that uses it goes through ?.let, so calls outside that window do
 * nothing.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.AlertSettingAdapter
import com.fenlaza.pmobile3.databinding.FragmentAlertSettingScreenBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_FIREBASE_CLOUD_MESSAGING_TOKEN
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.alerts.AlertSettingViewModel

class AlertSettingScreen : BaseFragment() {
    private var mAlertSettingScreenBinding: FragmentAlertSettingScreenBinding? = null
    private val mAlertSettingViewModel by viewModels<AlertSettingViewModel>()
    private val alertAdapter: AlertSettingAdapter by lazy {
        AlertSettingAdapter()
    }

    override fun loadData() {
        super.loadData()
        context?.let {
            val deviceToken =
                PrefUtil.getInstance(it).getValue(KEY_FIREBASE_CLOUD_MESSAGING_TOKEN, "")
            // With no stored token the default empty value comes back, no fetch is made, and the
            // list stays empty.
            if (deviceToken != "") {
                mAlertSettingViewModel.getListAlertSetting(it, deviceToken, false, ::showShimmerLoading)
            }
        }
    }

    /**
     * The shimmer and the list are never visible together: true shows the placeholder and hides
     * the list, and false does the reverse.
     */
    private fun showShimmerLoading(shouldShow: Boolean) {
        mAlertSettingScreenBinding?.let {
            it.layoutShimmer.root.setShowShimmer(shouldShow)
            it.rvAlertSetting.visibility = if (!shouldShow) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentAlertSettingScreenBinding.inflate(inflater)
            .also {
                mAlertSettingScreenBinding = it
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops delivering once this view is
        // destroyed and is registered again on the next onViewCreated.
        initObserver()
        initListener()
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        mAlertSettingScreenBinding?.let {
            with(it.rvAlertSetting) {
                adapter = alertAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    private fun initListener() {
        alertAdapter.apply {
            // Each toggle in a row passes its setting code and new value straight to
            // updateAlertSetting; back taps inside the list go to the activity's back dispatcher.
            setCallback { settingCode, settingValue ->
                updateAlertSetting(settingCode, settingValue)
            }
            setCallBackPress {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun updateAlertSetting(settingCode: String, settingValue: Boolean) {
        // The activity is the context here, and the empty trailing lambda means nothing on this
        // screen reacts when the update completes.
        activity?.apply {
            mAlertSettingViewModel.updateChangeSetting(
                this,
                settingCode,
                settingValue,
                true
            ) { }
        }
    }

    private fun initObserver() {
        mAlertSettingViewModel.mListAlertLiveData.observe(viewLifecycleOwner) {
            // An empty result is ignored, so the adapter keeps whatever rows it last showed; a
            // non-empty one is copied into a fresh ArrayList.
            if (it.isNotEmpty()) {
                alertAdapter.setList(ArrayList(it))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view be freed; later shimmer callbacks then
        // become no-ops.
        mAlertSettingScreenBinding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = AlertSettingScreen()
    }
}
