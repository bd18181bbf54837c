/*
 * Drives the second robo account-setup step, where two option cards each highlight themselves, dim
 * the other and ask StartAccountSetupViewModel for a link when tapped. ACC_TYPE and TRANSACTION_ID
 * are read lazily from the fragment arguments and fed into those requests. Setup runs views first,
 * then click listeners, then LiveData observers tied to the view lifecycle. The info-URL response
 * is passed to onInfoUrlResult, while the account-setup-form response ends in goToWebView, which
 * hands the returned URL to the system. The layout binding comes from
 * StartAccountSetupFirstScreen, which this class extends.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AccountSetupFormURL
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.databinding.FragmentStatrAccountSetupBinding
import com.fenlaza.pmobile3.extensions.getAppDrawable
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.viewmodels.trade.StartAccountSetupViewModel

class StartAccountSetupSecondScreen : StartAccountSetupFirstScreen() {

    /**
     * Scoped to this fragment, so the observers in initObserve and the calls in onClick use the
     * same instance.
     */
    private val mStartAccountSetupViewModel: StartAccountSetupViewModel by viewModels()

    private val accType by lazy {
        // Null when the fragment has no arguments or no ACC_TYPE entry; read once on first use.
        arguments?.getString("ACC_TYPE")
    }

    private val tranID by lazy {
        // Null only when there are no arguments at all; Bundle.getInt gives 0 for a missing
        // TRANSACTION_ID, so a missing id reaches the requests as 0.
        arguments?.getInt("TRANSACTION_ID")
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentStatrAccountSetupBinding =
        FragmentStatrAccountSetupBinding.inflate(inflater, container, false)

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        initViews()
        initEventClick()
        initObserve()
    }

    private fun initObserve() {
        mStartAccountSetupViewModel.run {
            // Bound to viewLifecycleOwner so the observers go away with the view and a recreated
            // view does not get duplicate callbacks.
            infoURLResponse.observe(viewLifecycleOwner) {
                it.handleResult(onSuccess = onInfoUrlResult(fragment = this@StartAccountSetupSecondScreen))
            }
            accountSetupResponse.observe(viewLifecycleOwner) {
                // Opens a link only when both the payload and its data are non-null; otherwise
                // nothing happens.
                it.handleResult { data ->
                    data?.data?.let { url ->
                        goToWebView(url)
                    }
                }
            }
        }
    }

    private fun initEventClick() {
        mBinding?.run {
            cvSmartPortfolio.setOnClickListener(this@StartAccountSetupSecondScreen)
            cvSrs.setOnClickListener(this@StartAccountSetupSecondScreen)
            tvBack.setOnClickListener(this@StartAccountSetupSecondScreen)
        }
    }

    private fun initViews() {
        mBinding?.apply {
            btnSingPass.isVisible = true
            imgSignPass.isVisible = true
            tvSmartByCash.isVisible = false
            btnSignUp.isVisible = true
            btnSrs.isVisible = false
            // Cleared first so that, without a Context, the check icon stays blank rather than
            // keeping the layout's image.
            imvCheckDeposit.setImageDrawable(null)
            context?.let {
                tvCheckOpen.setTextColor(ContextCompat.getColor(it, R.color.colorHighlight2))
                tvCheckOpenDeposit.setTextColor(ContextCompat.getColor(it, R.color.colorHighlight2))
                imvCheckDeposit.setImageDrawable(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_check_opening_account
                    )
                )
            }
        }
    }

    override fun onClick(v: View?) {
        mBinding?.apply {
        context?.let {
            when (v) {
                cvSmartPortfolio -> {
                    // Only this card picks the Singpass image by app theme; the SRS branch always
                    // uses the default image.
                    if (getSettingGeneralApp(it).theme == ThemeApp.Light) {
                        imgSignPass.setImageDrawable(getAppDrawable(R.drawable.singpass_select_light_theme))
                    } else {
                        imgSignPass.setImageDrawable(getAppDrawable(R.drawable.singpass))
                    }
                    cvSmartPortfolio.setCardBackgroundColor(
                        ContextCompat.getColor(
                            it,
                            R.color.colorSecondary
                        )
                    )
                    cvSrs.setCardBackgroundColor(
                        ContextCompat.getColor(
                            it,
                            R.color.bgAnswerRobo
                        )
                    )
                    btnSingPass.setTextColor(Color.WHITE)
                    btnSignUp.setTextColor(ContextCompat.getColor(it, R.color.colorRegular))
                    // Unlike the SRS branch, this request goes out even when accType or tranID is
                    // null.
                    mStartAccountSetupViewModel.getURLInfo(accType, tranID)
                }
                cvSrs -> {
                    imgSignPass.setImageDrawable(getAppDrawable(R.drawable.singpass))
                    cvSrs.setCardBackgroundColor(
                        ContextCompat.getColor(
                            it,
                            R.color.colorSecondary
                        )
                    )
                    cvSmartPortfolio.setCardBackgroundColor(
                        ContextCompat.getColor(
                            it,
                            R.color.bgAnswerRobo
                        )
                    )
                    btnSignUp.setTextColor(Color.WHITE)
                    btnSingPass.setTextColor(ContextCompat.getColor(it, R.color.colorRegular))
                    // The form request is sent only when both arguments are present, with the id
                    // sent as text.
                    tranID?.let { id ->
                        accType?.let { type ->
                            mStartAccountSetupViewModel.getAccountSetupFormURL(
                                id.toString(),
                                checkTypeAccount(type)
                            )
                        }
                    }
                    // Logged only while btnSignUp is shown, which initViews turns on.
                    if (btnSignUp.isVisible) {
                        FirebaseExt.logTradeRoboEvent("trade_robo_setup1_preregistration")
                    }
                }
                tvBack -> {
                    // Uses the activity's back dispatcher so registered back callbacks run, as
                    // with the system back key.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
        }
    }

    private fun checkTypeAccount(accountType: String): Int {
        // Exact, case-sensitive match: "MA" gives MA.value, while "ma", "SRS" or any other string
        // gives MA_SRS.value.
        return when (accountType) {
            "MA" -> AccountSetupFormURL.MA.value
            else -> AccountSetupFormURL.MA_SRS.value
        }
    }

    /**
     * An ACTION_VIEW intent lets the system choose the app that opens the URL instead of loading
     * it inside this screen.
     */
    fun goToWebView(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    companion object {
        const val WEB_URL = "WEB_URL"
    }
}
