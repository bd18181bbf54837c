/*
 * Shows the wallet notification settings. onCreate asks the view model for them using the stored
 * messaging token, and the observer fills the list adapter and sets a master switch. Each row
 * switch and the master switch post an update for their key through the same view model. The entry
 * whose key is KEY_WALLET_NOTIFICATION_SETTING is taken out of the list and shown through
 * switchWalletSetting instead. When no token is stored, nothing is fetched.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.databinding.FragmentWalletsNotificationSettingScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications.WalletNotificationSetting
import com.fenlaza.pmobile3.digitalassetewallet.ui.adapter.WalletNotificationSettingAdapter
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.local.KEY_FIREBASE_CLOUD_MESSAGING_TOKEN
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.ui.common.BaseFragment

class WalletsSettingNotificationScreen : BaseFragment() {
	companion object {
		/**
		 * Key sent with the master switch's updates and filtered out of the row list.
		 */
		const val KEY_WALLET_NOTIFICATION_SETTING = "8000"
	}

	private val digitalAssetWalletViewModel by viewModels<DigitalAssetWalletViewModel>()

	internal var binding: FragmentWalletsNotificationSettingScreenBinding? = null

	internal val walletNotificationSettingAdapter: WalletNotificationSettingAdapter by lazy {
		WalletNotificationSettingAdapter()
	}

	/**
	 * Read from preferences once, on first use; the empty default means no token is stored.
	 * requireContext needs the fragment to be attached, which is true from onCreate onward.
	 */
	private val notificationToken: String by lazy {
		PrefUtil.getInstance(requireContext())
			.getValue(KEY_FIREBASE_CLOUD_MESSAGING_TOKEN, "")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// With no token no request is made, so the list stays empty.
		if (notificationToken != "") {
			digitalAssetWalletViewModel.getDigitalAssetNotificationSetting(notificationToken)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentWalletsNotificationSettingScreenBinding.inflate(inflater)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initView()
		initObserver()
		initListener()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	private fun initView() {
		initRecyclerView()
	}

	private fun initObserver() {
		if (binding != null) {
			// Bound to viewLifecycleOwner, so results are delivered only while the view exists.
			digitalAssetWalletViewModel.getDigitalAssetsNotificationSettingLiveData().observe(
				viewLifecycleOwner
			) {
				it.handleResult { result ->
					val walletNotificationSetting =
						result?.walletNotificationSettings as? ArrayList<WalletNotificationSetting>
					// The all-settings entry is driven by switchWalletSetting, not listed
					walletNotificationSetting?.removeAll { setting ->
						setting.key.equals(KEY_WALLET_NOTIFICATION_SETTING)
					}
					// The adapter receives a new list, separate from the filtered response list.
					walletNotificationSettingAdapter.setList(ArrayList(walletNotificationSetting.orEmpty()))

					val listValueWANS = walletNotificationSetting.orEmpty().map { it.value }
					// The master switch is on when any listed setting is true. For example, values
					// true, false, false give a count of 1 and the switch on, while all false give
					// 0 and the switch off.
					val countValueWANS = listValueWANS.count {
						it == true
					}
					binding?.apply {
						switchWalletSetting.isChecked = countValueWANS > 0
					}
				}
			}
		}
	}

	private fun initListener() {
		if (binding != null) {
			val scope = this
			binding?.apply {
				imvBackBefore.setOnClickListener {
					activity?.onBackPressedDispatcher?.onBackPressed()
				}
				switchWalletSetting.setOnClickListener {
					// Row visibility and the posted value both use the switch's checked state as
					// it is when the click is handled.
					scope.walletNotificationSettingAdapter.setVisibleAllSettings(switchWalletSetting.isChecked)
					scope.digitalAssetWalletViewModel.postDigitalAssetNotificationUpdateSetting(
						scope.notificationToken,
						KEY_WALLET_NOTIFICATION_SETTING,
						switchWalletSetting.isChecked,
					)
				}
			}
		}
	}

	private fun initRecyclerView() {
		if (binding != null) {
			binding?.apply {
				rvDigitalAssetSetting.setHasFixedSize(true)
				// Each row switch posts its own key and value, and the token is the same one used
				// for the fetch.
				walletNotificationSettingAdapter.onClickSwitchItem = { key, value ->
					digitalAssetWalletViewModel.postDigitalAssetNotificationUpdateSetting(
						notificationToken,
						key,
						value
					)
				}
				rvDigitalAssetSetting.adapter = walletNotificationSettingAdapter
				rvDigitalAssetSetting.layoutManager =
					LinearLayoutManager(rvDigitalAssetSetting.context)
			}
		}
	}
}
