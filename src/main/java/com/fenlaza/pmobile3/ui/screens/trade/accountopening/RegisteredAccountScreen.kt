/*
 * Shows the screen for a registered account, with an Open Account button and a Smart Park card
 * that may be hidden. Each resume calls loadData, which asks SmartParkViewModel for the enable
 * status. The status observer then either requests the annualised return values or keeps the card
 * hidden, and the values observer fills in and shows the card. Both observers are tied to
 * viewLifecycleOwner and registered in onViewCreated. A tap on Open Account goes to the host's
 * onNextToOpenAccountListener, while the card button navigates within the app.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountopening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentRegisteredAccountScreenBinding
import com.fenlaza.pmobile3.extensions.getAppDrawable
import com.fenlaza.pmobile3.extensions.getStringPercent
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.model.AnnualisedValueModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.SmartParkViewModel

class RegisteredAccountScreen : BaseFragment() {
    private var mBinding: FragmentRegisteredAccountScreenBinding? = null
    var onNextToOpenAccountListener: (() -> Unit)? = null
    private val mSmartParkViewModel by viewModels<SmartParkViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentRegisteredAccountScreenBinding.inflate(layoutInflater)
        // The card starts hidden and appears only when an annualised value result reaches
        // initSmartParkCard.
        mBinding?.iclSmartParkCard?.root?.hide()
        return mBinding?.root
    }

    /**
     * This asks only for the enable status. The annualised values are requested later, by the
     * status observer in initObserver.
     */
    override fun loadData() {
        super.loadData()
        mSmartParkViewModel.getSmartParkEnableStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initObserver()
    }

    fun initObserver() {
        // Each result passed to handleResult's data callback redraws the card with both rates.
        mSmartParkViewModel.mReturnAnnualisedValueLiveData.observe(viewLifecycleOwner) {
            it.handleResult { data ->
                initSmartParkCard(data)
            }
        }
        mSmartParkViewModel.smartParkEnableStatusLive.observe(viewLifecycleOwner) {
            // A result with no data is ignored and the card is left as it was. The decision below
            // reads isSmartParkEnabled from the view model, not from this value.
            it.data() ?: return@observe
            // The annualised value is only requested when Smart Park is enabled, so otherwise the
            // card is hidden.
            if (mSmartParkViewModel.isSmartParkEnabled) {
                mSmartParkViewModel.getReturnAnnualisedValue()
            } else {
                mBinding?.iclSmartParkCard?.root?.hide()
            }
        }
    }

    /**
     * Shows the card and fills both currency rows. If getStringPercent returns null or empty for
     * mmfSgWk or mmfUsWk, "--" goes into the percentPaLabel format instead. A null data object
     * gives "--" in both rows, since both fields are read through data?.
     */
    private fun initSmartParkCard(data: AnnualisedValueModel? = null) {
        mBinding?.iclSmartParkCard?.apply {
            root.show()
            sgdView.annualInterestRateTv.text = String.format(
                getString(R.string.percentPaLabel),
                getStringPercent(data?.mmfSgWk).takeUnless { it.isNullOrEmpty() } ?: "--"
            )
            usdView.annualInterestRateTv.text = String.format(
                getString(R.string.percentPaLabel),
                getStringPercent(data?.mmfUsWk).takeUnless { it.isNullOrEmpty() } ?: "--"
            )
            usdView.flagImg.setImageDrawable(getAppDrawable(R.drawable.ic_usd))
            sgdView.flagImg.setImageDrawable(getAppDrawable(R.drawable.ic_sgd))
            usdView.countryNameTv.text = "USD"
            sgdView.countryNameTv.text = "SGD"

            btnCard.text = getString(R.string.exploreNowLabel)
        }
    }

    /**
     * Reloads on every resume, so coming back to this screen checks the enable status again and,
     * when it is enabled, fetches the rates again.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun initListener() {
        mBinding?.btnOpenAccount?.setOnClickListener {
            onNextToOpenAccountListener?.invoke()
        }

        // Passes ACCOUNT_REGISTERED as true, so the destination can read that flag from its
        // arguments.
        mBinding?.iclSmartParkCard?.btnCard?.setOnClickListener {
            findNavController().navigateWithAnim(
                R.id.toSmartParkIntroduceScreen,
                bundleOf(ACCOUNT_REGISTERED to true)
            )

        }
    }

    companion object {
        /**
         * Bundle key for the flag sent when navigating to the Smart Park intro screen.
         */
        const val ACCOUNT_REGISTERED = "ACCOUNT_REGISTERED"
    }
}
