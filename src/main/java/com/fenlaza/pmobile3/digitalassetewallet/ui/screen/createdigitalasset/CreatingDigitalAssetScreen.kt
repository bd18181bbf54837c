/*
 * Shows a waiting screen while a digital asset wallet is created, and leaves it once the wallet
 * has an address. Creation starts in onCreate. The LiveData observer asks for creation again while
 * the returned wallet has no address, and navigates once an address arrives. A fragment result
 * from a notification of the account-created type also navigates. isDataReceived is the shared
 * flag: an error, a success or that notification sets it, and once it is set, empty results stop
 * causing retries.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.createdigitalasset

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.databinding.FragmentCreatingDigitalAssetScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetNotificationType
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetKeyBundle.KEY_DIGITAL_ASSET_FROM_NOTIFICATION
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetKeyResultListenerFragment.KEY_FROM_NOTIFICATION_GO_TO_DIGITAL_ASSET
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.NotificationModel
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast

class CreatingDigitalAssetScreen : BaseFragment() {

    private var binding: FragmentCreatingDigitalAssetScreenBinding? = null
    private val digitalAssetWalletViewModel: DigitalAssetWalletViewModel by viewModels()
    /**
     * Once true, a result with an empty address no longer triggers another create call.
     */
    var isDataReceived = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so recreating the view does not start a
        // second creation.
        digitalAssetWalletViewModel.createDigitalAssetWallet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreatingDigitalAssetScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initListener()
        registerListenerFragmentResult()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not hold the destroyed view; code that runs later reaches
        // the binding through safe calls.
        binding = null
    }

    private fun initView() {
    }

    override fun onBackPressed() {
        // Pops back to the dashboard, which stays on the stack because inclusive is false.
        findNavController().popBackStack(R.id.dashBoardScreen, false)
    }

    private fun initObserver() {
        digitalAssetWalletViewModel.getDigitalAssetsLiveData().observe(viewLifecycleOwner) { resource ->
            resource.handleResult(
                onHandleError = { _: AppException? ->
                    isDataReceived = true
                    false
                },
            ) {
                // Retry wallet creation until an address is returned
                if (it?.walletDetails?.address.isNullOrEmpty()) {
                    // Each empty-address result triggers another create call, whose result returns
                    // through this same LiveData. The loop repeats until an address arrives or the
                    // error handler sets isDataReceived.
                    if (!isDataReceived) {
                        digitalAssetWalletViewModel.createDigitalAssetWallet()
                    }
                } else {
                    isDataReceived = true
                    navigateToDigitalEWalletScreen()
                }
            }
        }
    }

    private fun initListener() {
        binding?.apply {
            btnBackToTokenWallet.setOnClickListener {
                findNavController().popBackStack(R.id.dashBoardScreen, false)
            }
        }
    }

    internal fun navigateToDigitalEWalletScreen() {
        (requireActivity() as MainActivity).showCustomToast(
            getString(R.string.createWalletDigitalSuccessMessage)
        )
        // Navigation passes createNewWalletDigitalScreen as the popupToId target.
        findNavController().navigateWithAnim(
            R.id.toDigitalEWalletScreen,
            popupToId = R.id.createNewWalletDigitalScreen,
        )
    }

    /**
     * The listener is registered on the activity's fragment manager and bound to
     * viewLifecycleOwner, so it stops receiving results when this view is destroyed.
     */
    private fun registerListenerFragmentResult() {
        (requireActivity() as MainActivity).supportFragmentManager.setFragmentResultListener(
            KEY_FROM_NOTIFICATION_GO_TO_DIGITAL_ASSET,
            viewLifecycleOwner,
        ) { _, result ->
            val isDataProcess = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    KEY_DIGITAL_ASSET_FROM_NOTIFICATION,
                    NotificationModel::class.java
                )
            } else {
                // Before API 33 the untyped getter is used with a safe cast, so a payload of
                // another type becomes null. A null model makes the comparison false, so nothing
                // happens.
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>(KEY_DIGITAL_ASSET_FROM_NOTIFICATION) as? NotificationModel
            }?.notificationType == DigitalAssetNotificationType.ACCOUNT_CREATED.value
            if (isDataProcess) {
                isDataReceived = true
                navigateToDigitalEWalletScreen()
            }
        }
    }
}
