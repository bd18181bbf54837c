/*
 * Shows a user's e-statements as one tab per linked account, each tab hosting an
 * EStatementDailyMonthlyTab built from that account's number and product names. loadData asks
 * StatementViewModel for the linked accounts and passes it two callbacks: a loading callback that
 * toggles a shimmer placeholder, and onFinish, which receives a message, shows it in an alert and
 * then presses back. The LiveData observer registered in onViewCreated turns the result into pager
 * pages and tab titles. The email read from the arguments is kept and forwarded to the manage
 * screen when the settings icon is tapped. Each resume schedules a tracking event half a second
 * later.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.estatement

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentEStatementLinkedAccountScreenBinding
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.responseapimodel.AccountProdList
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.screens.profiles.estatement.dailymonthlytab.EStatementDailyMonthlyTab
import com.fenlaza.pmobile3.viewmodels.profile.estatement.StatementViewModel

class EStatementLinkedAccountScreen : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = EStatementLinkedAccountScreen()
    }

    /**
     * Set by the runnable after its first run so later resumes skip the event; cleared only in
     * onDestroy.
     */
    private var isBlockTracking = false

    /**
     * Main-thread handler, so the delayed runnable runs on the UI thread and can be cancelled in
     * onDestroy.
     */
    val handler = Handler(Looper.getMainLooper())

    // Sends the E-Statements tracking event only once until the screen is destroyed
    val runnable = Runnable {
        if (!isBlockTracking) {
            AppsflyerManager.sendEvent(context, "E_Statements", HashMap())
        }
        isBlockTracking = true
    }

    /**
     * Built directly on first use rather than through a ViewModel provider, so each fragment
     * instance has its own.
     */
    private val mEStatementViewModel: StatementViewModel by lazy { StatementViewModel() }

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so callbacks that
     * arrive after the view is gone do nothing.
     */
    private var mEStatementLinkedAccountScreenBinding: FragmentEStatementLinkedAccountScreenBinding? =
        null

    private var mEmail: String? = null

    override fun loadData() {
        super.loadData()
        mEStatementViewModel.getLinkedAccount(requireContext(), false, onFinish = { message ->
            if (activity != null) {
                activity?.showAlertDialog(message) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }) { isShow ->
            showShimmer(isShow)
        }
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        // Each resume posts the runnable again; after the flag is set, later runs send nothing.
        handler.postDelayed(runnable, 500L)
    }

    private fun showShimmer(isShow: Boolean) {
        mEStatementLinkedAccountScreenBinding?.run {
            shimmerLayoutEStatement.setShowShimmer(isShow)
            // The pager and the tab strip are hidden while the shimmer shows and appear together
            // when loading ends.
            vpgStatement.isVisible = !isShow
            ctEStatement.isVisible = !isShow
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mEStatementLinkedAccountScreenBinding =
            FragmentEStatementLinkedAccountScreenBinding.inflate(inflater)
        return mEStatementLinkedAccountScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty string when the key is absent, but stays null if there are no
        // arguments at all.
        mEmail = arguments?.getString("EMAIL_ARG", "")

        initObserver()
        initListener()
    }


    private fun initObserver() {
        // Tied to the view lifecycle, so no updates are delivered after onDestroyView clears the
        // binding.
        mEStatementViewModel.mEStatementLinkedAccountLiveData.observe(viewLifecycleOwner) {
            setUpTabLayoutWithPager(it.accountProdList)
        }
    }

    private fun setUpTabLayoutWithPager(list: List<AccountProdList>?) {
        mEStatementLinkedAccountScreenBinding?.run {

            // An empty or missing account list leaves the pager and tabs unpopulated.
            if (list.isNullOrEmpty()) {
                return@run
            }

            val listFragment = ArrayList<BaseFragment>()
            // One page per account, in list order; e.g. two accounts with products [A, B] and [C]
            // give two pages receiving those name lists, with null names becoming empty strings.
            for (item in list) {
                listFragment.add(
                    EStatementDailyMonthlyTab.newInstance(
                        item.accountNo.orEmpty(),
                        ArrayList(item.products.map { product -> product.product.orEmpty() })
                    )
                )
            }

            vpgStatement.setFixedAdapter(ViewPagerAdapter(this@EStatementLinkedAccountScreen)
                .apply { setListFragment(listFragment) })

            // Swiping is disabled, so pages change only when a tab is tapped.
            vpgStatement.isUserInputEnabled = false

            TabLayoutMediator(tlStatement, vpgStatement) { tab, position ->
                tab.text = list[position].accountNo
                // Clears the tooltip a tab would otherwise show on long-press.
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()

        }
    }

    private fun initListener() {
        mEStatementLinkedAccountScreenBinding?.ivStatementGoBack?.setOnClickListener(this)
        mEStatementLinkedAccountScreenBinding?.ivStatementSetting?.setOnClickListener(this)
    }

    /**
     * System back goes to the dashboard rather than to the previous destination.
     */
    override fun onBackPressed() = moveToDashboardScreen()

    fun moveToDashboardScreen() {
        activity?.run {
            // With inclusive set to false, the dashboard stays and every destination above it is
            // popped.
            findNavController().popBackStack(R.id.dashBoardScreen, false)
        }
    }

    override fun onClick(v: View?) {
        // Compares the clicked view with the binding's views; clicks from any other view are
        // ignored.
        when (v) {
            mEStatementLinkedAccountScreenBinding?.ivStatementGoBack -> moveToDashboardScreen()
            mEStatementLinkedAccountScreenBinding?.ivStatementSetting ->
                findNavController().navigate(
                    R.id.eManageEStatementScreen,
                    bundleOf("EMAIL_ARG" to mEmail)
                )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mEStatementLinkedAccountScreenBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        isBlockTracking = false
        // Cancels a run still pending from the last onResume.
        handler.removeCallbacks(runnable)
    }

}
