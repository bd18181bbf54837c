/*
 * A fragment that lists deposit methods and sends a tap on one of them to the matching
 * destination. Arguments read in onCreate set the layout: a smaller title, a hidden top bar, and
 * no eNETS row when opened from the robo flow. The binding exists only between onCreateView and
 * onDestroyView, so every access uses null-safe calls, and subclasses reach it through
 * getDepositBaseBinding. onClick records a Marketo action through the view model before it
 * navigates.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradedeposit

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.DepositScreen
import com.fenlaza.pmobile3.constant.DepositType
import com.fenlaza.pmobile3.constant.MarketoActionName
import com.fenlaza.pmobile3.databinding.FragmentDetailDepositScreenBinding
import com.fenlaza.pmobile3.databinding.ItemLayoutDepositBinding
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.trade.MarketoViewModel

open class DepositBaseScreen : BaseFragment(), View.OnClickListener {

    private val mMarketoViewModel: MarketoViewModel by viewModels()
    /**
     * Copied from arguments in onCreate. It is false when the argument is missing.
     */
    private var isFromRobo = false
    /**
     * Empty when arguments are absent, which is the case for instances built by newInstance.
     */
    private var productType = ""
    /**
     * Cleared in onDestroyView so the fragment does not keep a destroyed view hierarchy.
     */
    private var mDepositBaseScreenBinding: FragmentDetailDepositScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productType = arguments?.getString(ARG_PRODUCT_TYPE, "") ?: ""
        isFromRobo = arguments?.getBoolean(ARG_FROM_ROBO_SCREEN) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDepositBaseScreenBinding = FragmentDetailDepositScreenBinding.inflate(inflater)
        return mDepositBaseScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
    }

    /**
     * Returns null before onCreateView and after onDestroyView, so callers must handle null.
     */
    fun getDepositBaseBinding(): FragmentDetailDepositScreenBinding? {
        return mDepositBaseScreenBinding
    }

    /**
     * The fragment itself is the listener, so every registered view ends up in onClick.
     */
    private fun initListener(){
        with(mDepositBaseScreenBinding){
            this?.layoutPayNow?.layoutGroupDeposit?.setOnClickListener(this@DepositBaseScreen)
            this?.layoutENets?.layoutGroupDeposit?.setOnClickListener(this@DepositBaseScreen)
            this?.imvBackBefore?.setOnClickListener(this@DepositBaseScreen)
        }
    }

    /**
     * Each branch compares the clicked view with a binding view, and the first match wins.
     */
    override fun onClick(v: View?) {
        with(mDepositBaseScreenBinding) {
            when (v) {
                this?.layoutPayNow?.layoutGroupDeposit -> {
                    mMarketoViewModel.onHandleSendActionMarketo(MarketoActionName.ME_PAYNOW)
                    // A robo caller goes to nav_trade_banking, and any other caller goes to
                    // nav_pay_now. The bundle carries ARG_SELECT = PAY_NOW (1), the product type
                    // and the robo flag. The flag is read again from arguments, so it is null when
                    // the fragment has no arguments.
                    findNavController().navigateWithAnim(
                        if (isFromRobo) {
                            R.id.nav_trade_banking
                        } else {
                            R.id.nav_pay_now
                        },
                        bundleOf(
                            ARG_SELECT to PAY_NOW,
                            ARG_PRODUCT_TYPE to productType,
                            ARG_FROM_ROBO_SCREEN to arguments?.getBoolean(ARG_FROM_ROBO_SCREEN)
                        )
                    )
                }
                this?.layoutENets?.layoutGroupDeposit -> {
                    // eNETS taps do nothing in the robo flow, where initViews also hides that row.
                    if (!isFromRobo) {
                        mMarketoViewModel.onHandleSendActionMarketo(MarketoActionName.ME_ENETS)
                        findNavController().navigateWithAnim(R.id.nav_deposit_enet)
                    }
                }
                this?.tvTitleNameDeposit -> {
                    onBackPressed()
                }
                this?.imvBackBefore -> {
                    navigateTabMe()
                }
            }
        }
    }

    private fun navigateTabMe() {
        // Pops back to dashBoardScreen and keeps it on the stack, because inclusive is false.
        findNavController().popBackStack(R.id.dashBoardScreen, false)
    }

    private fun initViews() {
        with(mDepositBaseScreenBinding) {
            if (arguments?.getBoolean(ARG_DEPOSIT_TAP) == true) {
                // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX
                // to avoid scaling it twice.
                this?.tvTitleNameDeposit?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.sp16)
                )
                this?.clDetailDepositScreenTopBar?.hide()
                this?.tvSubTitleNameDeposit?.show()
            }
            // A missing key defaults to the approved type. Only an explicit not-approved value
            // hides the top bar.
            if (arguments?.getString(
                    "TYPE_SCREEN_DEPOSIT",
                    DepositScreen.FROM_DEPOSIT_APPROVED.type.toString()
                ) == DepositScreen.FROM_DEPOSIT_NOT_APPROVED.type.toString()
            ) {
                this?.clDetailDepositScreenTopBar?.hide()
                this?.tvSubTitleNameDeposit?.show()
            }
            if (isFromRobo) {
                this?.layoutENets?.root?.visibility = View.GONE
            }
            // The row at index i is filled from DepositType.values()[i], so the child order must
            // match the enum's declaration order. For example, the second child gets the second
            // constant's icon and name. A child with no matching constant would throw.
            this?.layoutDeposit?.children?.forEachIndexed { index, view ->
                val item = ItemLayoutDepositBinding.bind(view)
                // Rows are filled only while the fragment is attached to a context.
                context?.let {
                    item.ivFlag.background =
                        ContextCompat.getDrawable(it, DepositType.values()[index].type.icon)
                    item.tvDepositName.text =
                        getString(DepositType.values()[index].type.nameDepositMethod)
                    // Robo callers see the PayNow text on every row instead of each method's own
                    // detail.
                    item.tvDepositContent.text = if (isFromRobo) {
                        getString(R.string.use_pay_now_to_deposit)
                    } else {
                        getString(DepositType.values()[index].type.detailDeposit ?: DEFAULT_DEPOSIT)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDepositBaseScreenBinding = null
    }

    companion object {
        private const val DEFAULT_DEPOSIT = 0
        const val ARG_DEPOSIT_TAP = "ARG_DEPOSIT_TAP"
        const val ARG_SELECT = "ARG_PAY_NOW"
        const val ARG_PRODUCT_TYPE = "ARG_PRODUCT_TYPE"
        const val ARG_CRASH_TRADE_SCREEN = "ARG_CRASH_TRADE_SCREEN"
        const val ARG_FROM_ROBO_SCREEN = "ARG_FROM_ROBO_SCREEN"
        const val PAY_NOW = 1

        /**
         * isHideButtonBack is stored under ARG_DEPOSIT_TAP, and typeScreenDeposit is stored under
         * the literal key that initViews reads.
         */
        fun newInstance(
            isHideButtonBack: Boolean = false,
            isFromRoboTab: Boolean,
            typeScreenDeposit: String
        ): DepositBaseScreen {
            return DepositBaseScreen().apply {
                arguments = bundleOf(
                    ARG_DEPOSIT_TAP to isHideButtonBack,
                    ARG_FROM_ROBO_SCREEN to isFromRoboTab,
                    "TYPE_SCREEN_DEPOSIT" to typeScreenDeposit
                )
            }
        }
    }
}
