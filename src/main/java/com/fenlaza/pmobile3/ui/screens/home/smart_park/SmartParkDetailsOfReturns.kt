/*
 * Shows a returns screen: a header with report date, last-update time, MMF returns and a market
 * value that can be masked, above a list of today's holdings with an empty-state view.
 * onViewCreated wires listeners and LiveData observers, then fills the header from the
 * SMART_PARK_OVERALL_HOLDING_DATA argument; view-model header data later overwrites those fields.
 * onResume requests holding details every time, and loadData requests overall holding only when
 * the SMART_PARK_TYPE argument is true. Both requests report loading through a Boolean callback
 * that drives the shimmer.
 */
package com.fenlaza.pmobile3.ui.screens.home.smart_park

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.home.smart_park.SmartParkDetailsOfReturnsAdapter
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.databinding.HomeSmartParkDetailsOfReturnsBinding
import com.fenlaza.pmobile3.extensions.formatStringSmartParkMoney
import com.fenlaza.pmobile3.extensions.getPx
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.smartPark.SmartParkHoldingTodayModel
import com.fenlaza.pmobile3.model.smartPark.SmartParkPortfolioValueModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.customtooltip.CustomTooltipManager
import com.fenlaza.pmobile3.utils.convertStringToStringDate
import com.fenlaza.pmobile3.viewmodels.home.smartPark.SmartParkDetailsOfReturnsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class SmartParkDetailsOfReturns : BaseFragment() {
    var adapter: SmartParkDetailsOfReturnsAdapter? = null

    private var mBinding: HomeSmartParkDetailsOfReturnsBinding? = null

    /**
     * Created on first use and held by this fragment instance, so a new fragment instance starts
     * with a new view model and its own LiveData.
     */
    private val viewModel by lazy {
        SmartParkDetailsOfReturnsViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = HomeSmartParkDetailsOfReturnsBinding.inflate(inflater)
        return mBinding?.root
    }

    /**
     * Order matters: the adapter must exist before rebindViews submits a list.
     * initCashPlusToProfile runs after initCashPlus, so a non-null headerInfoData_2 overwrites the
     * market value taken from the arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initObserver()
        initAdapter()
        initCashPlus()
        initCashPlusToProfile()
        initHeaderView()
        rebindViews()
    }

    override fun loadData() {
        super.loadData()
        // A missing key reads as false and missing arguments give null; both fail the == true test
        // and skip the request.
        if (arguments?.getBoolean(SMART_PARK_TYPE) == true) {
            viewModel.getOverallHolding {
                showShimmer(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the returns list or deposit screen refetches the
        // holdings and shows the shimmer again.
        viewModel.getHoldingDetails {
            showShimmer(it)
        }
    }

    private fun initAdapter() {
        adapter = SmartParkDetailsOfReturnsAdapter()
        mBinding?.recyclerData?.adapter = adapter
    }

    private fun initListener() {
        mBinding?.apply {
            btnBack.setOnSafeclickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // All four views route their clicks to this fragment's onClick, which tells them apart
            // by reference.
            depositsBtn.setOnClickListener(this@SmartParkDetailsOfReturns)
            returnsBtn.setOnClickListener(this@SmartParkDetailsOfReturns)
            ivHideOrShowBuyingPower.setOnClickListener(this@SmartParkDetailsOfReturns)
            infoBtn.setOnClickListener(this@SmartParkDetailsOfReturns)
        }
    }

    private fun initObserver() {
        // Read once when the observers are registered. It is null when the fragment has no
        // arguments, which is treated the same as false.
        val isOverallHolding = arguments?.getBoolean(SMART_PARK_TYPE)

        // Each toggle re-renders the market value from both sources in the same order as
        // onViewCreated, so the mask state and the newest value stay in sync.
        viewModel.mIsShowBuyingPower.observe(viewLifecycleOwner) {
            hideOrShowBuyingPower(it)
            initCashPlus()
            initCashPlusToProfile()
        }

        // The dates and MMF returns are replaced only on the overall-holding screen, but the
        // market value is refreshed on every emission, even when the resource has no data.
        viewModel.headerInfoData.observe(viewLifecycleOwner) { resource ->
            resource?.data()?.let {
                if (isOverallHolding == true) {
                    updateDataToProfile(it)
                }
            }

            initCashPlusToProfile()
        }

        viewModel.holdingTodayData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult {
                // A null model or null list submits null, which clears the list. Otherwise
                // toMutableList hands the adapter a new list instance.
                adapter?.submitList(if (it == null || it.data == null) null else it.data?.toMutableList())
                initEmptyView(it)
            }
        }
    }

    private fun initHeaderView() {
        mBinding?.apply {
            // When this argument is absent, every header field falls back to the current time or
            // the "$--" placeholder.
            val data = arguments?.getParcelable<SmartParkPortfolioValueModel>(SMART_PARK_OVERALL_HOLDING_DATA)
            val reportDate = data?.data?.reportDate

            // An empty or missing reportDate uses the device clock. Otherwise the string is
            // converted to the "MMM dd yyyy" pattern in the US locale.
            dateTv.text = getString(
                R.string.returns_as_of_label,
                if (reportDate.isNullOrEmpty()) {
                    getCurrentDateTime()
                } else {
                    convertStringToStringDate(reportDate, "MMM dd yyyy", Locale.US)
                },
            )
            // Same rule as the date above, but the pattern adds a 12-hour time with AM/PM.
            lastUpdateTv.text = getString(
                R.string.lastUpdateFormatLabel,
                if (reportDate.isNullOrEmpty()) {
                    getCurrentDateTime(true)
                } else {
                    convertStringToStringDate(reportDate, "MMM dd yyyy hh:mm a", Locale.US)
                },
            )

            mMFReturnsTv.text = if (data?.data?.mmfReturns == null) "$--" else "$${data.data?.mmfReturns?.formatStringSmartParkMoney()}"
            tvTotalValue.text = getString(R.string.total_value_equivalent_label)
        }
    }

    /**
     * Locale.ENGLISH keeps month abbreviations and the AM/PM marker in English whatever the device
     * locale is, matching the Locale.US conversion of server dates.
     */
    private fun getCurrentDateTime(isIncludeTimes: Boolean = false): String {
        val dateFormat = if (isIncludeTimes) "MMM dd yyyy hh:mm a" else "MMM dd yyyy"
        return SimpleDateFormat(dateFormat, Locale.ENGLISH).format(Date())
    }

    /**
     * Writes the same four fields as initHeaderView but from view-model data, so whichever runs
     * last decides what is shown.
     */
    private fun updateDataToProfile(smartParkPortfolioValueModel: SmartParkPortfolioValueModel) {
        mBinding?.apply {
            val reportDate = smartParkPortfolioValueModel.data?.reportDate

            dateTv.text = getString(
                R.string.returns_as_of_label,
                if (reportDate.isNullOrEmpty()) {
                    getCurrentDateTime()
                } else {
                    convertStringToStringDate(reportDate, "MMM dd yyyy", Locale.US)
                },
            )
            lastUpdateTv.text = getString(
                R.string.lastUpdateFormatLabel,
                if (reportDate.isNullOrEmpty()) {
                    getCurrentDateTime(true)
                } else {
                    convertStringToStringDate(reportDate, "MMM dd yyyy hh:mm a", Locale.US)
                },
            )

            mMFReturnsTv.text = if (smartParkPortfolioValueModel.data?.mmfReturns == null) "$--" else "$${smartParkPortfolioValueModel.data?.mmfReturns?.formatStringSmartParkMoney()}"
            tvTotalValue.text = getString(R.string.total_value_equivalent_label)
        }
    }

    /**
     * Passes the current mask flag and the argument's formatted market value, or "$--" when it is
     * null, to showPass.
     */
    private fun initCashPlus() {
        val isShowPw = viewModel.isShowPw()

        val data = arguments?.getParcelable<SmartParkPortfolioValueModel>(SMART_PARK_OVERALL_HOLDING_DATA)

        mBinding?.marketValueTv?.showPass(isShowPw, if (data?.data?.marketValue == null) "$--" else "$${data.data?.marketValue?.formatStringSmartParkMoney()}")
    }

    /**
     * Does nothing while headerInfoData_2 is null, which leaves the value set by initCashPlus in
     * place.
     */
    private fun initCashPlusToProfile() {
        val isShowPw = viewModel.isShowPw()

        mBinding?.apply {
            viewModel.headerInfoData_2?.let { smartParkPortfolioValueModel ->
                mBinding?.marketValueTv?.showPass(isShowPw, if (smartParkPortfolioValueModel.data?.marketValue == null) "$--" else "$${smartParkPortfolioValueModel.data?.marketValue?.formatStringSmartParkMoney()}")
            }
        }
    }

    private fun hideOrShowBuyingPower(isShow: Boolean) {
        // The selected state mirrors the toggle so the icon can show the current mask state.
        mBinding?.ivHideOrShowBuyingPower?.isSelected = isShow
    }

    /**
     * Applies values the view model already holds to a freshly created view. This path applies
     * header data without checking SMART_PARK_TYPE.
     */
    private fun rebindViews() {
        viewModel.mIsShowBuyingPower.value?.let { isHide ->
            hideOrShowBuyingPower(isHide)
        }

        // initHeaderView runs first and updateDataToProfile then overwrites the same fields, so
        // view-model data wins over the arguments.
        viewModel.headerInfoData.value?.let { smartParkPortfolioValueModel ->
            smartParkPortfolioValueModel.data()?.let { model ->
                initHeaderView()
                updateDataToProfile(model)
            }

            initCashPlusToProfile()
        }

        viewModel.holdingTodayData.value?.let { resource ->
            resource.handleResult {
                adapter?.submitList(if (it == null || it.data == null) (null) else it.data?.toMutableList())
            }
        }
    }

    /**
     * A null model, a null list or an empty list all count as empty. Exactly one of the list and
     * the empty view is visible.
     */
    internal fun initEmptyView(data: SmartParkHoldingTodayModel?) {
        val isEmpty = data?.let {
            it.data.isNullOrEmpty()
        } ?: true

        mBinding?.recyclerData?.isVisible = !isEmpty
        mBinding?.viewEmpty?.isVisible = isEmpty
    }

    private fun showShimmer(isShow: Boolean) {
        mBinding?.shimmerLayout?.setShowShimmer(isShow)
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        mBinding?.apply {
            if (v == returnsBtn) {
                findNavController().navigateWithAnim(R.id.toSmartParkReturnsList)
            } else if (v == depositsBtn) {
                // These literal keys are what the deposit destination reads. CURRENT_SCREEN 0
                // selects its first tab position.
                val bundle =
                    bundleOf(
                        "CURRENT_SCREEN" to 0,
                        "SMART_PARK" to true,
                    )

                findNavController().navigateWithAnim(R.id.toDepositTabScreen, bundle)
            } else if (v == ivHideOrShowBuyingPower) {
                // Only flips the flag in the view model. The mIsShowBuyingPower observer then
                // updates the icon and the market value.
                viewModel.setHideOrShowBuyingPower()
            } else if (v == infoBtn) {
                showTooltip(infoBtn, getString(R.string.smart_park_info_returns))
            }
        }
    }

    private fun HomeSmartParkDetailsOfReturnsBinding.showTooltip(
        view: View,
        text: String,
    ) {
        val colorBg = ContextCompat.getColor(root.context, R.color.color_bg_tooltip_SP)
        val colorBtnText = ContextCompat.getColor(root.context, R.color.color_bg_tooltip_SP)
        val textColor = setTheme(root.context)

        // Toggles the tooltip, so a second tap on the info button closes it. A tap outside also
        // closes it.
        CustomTooltipManager.toggleTooltipFromView(
            view,
            text,
            CustomTooltipManager.TooltipBehaviorModel(
                isClickOutsideDismiss = true,
                cornerRadiusDp = getPx(4).roundToInt(),
                isShowArrow = false,
                backgroundColor = colorBg,
                dismissText = colorBtnText,
                textColor = textColor,
            ),
        )
    }

    private fun setTheme(context: Context): Int {
        // The Light theme gives black text; any other theme value gives white.
        return if (getSettingGeneralApp(context).theme == ThemeApp.Light) Color.BLACK else Color.WHITE
    }

    companion object {
        /**
         * Argument keys: a Boolean that selects the overall-holding mode, and a parcelable
         * SmartParkPortfolioValueModel used for the initial header.
         */
        const val SMART_PARK_TYPE = "SMART_PARK_TYPE"
        const val SMART_PARK_OVERALL_HOLDING_DATA = "SMART_PARK_OVERALL_HOLDING_DATA"
    }
}
