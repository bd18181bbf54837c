/*
 * Hosts a notification screen with a toggle-tab header over a ViewPager that holds one page,
 * DigitalAssetNotificationScreen. onViewCreated builds the pager and selects the first tab. It
 * then wires the back button, the settings navigation and the tab group listener. onCheckedChanged
 * and initViewPager both go through setTabSelected, which keeps the toggle state, the tab font and
 * the pager page in step. The binding exists only between onCreateView and onDestroyView.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.FragmentEWalletsNotificationScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontFamilySelectedText
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup

class WalletsNotificationScreen : BaseFragment(),
	SingleSelectToggleGroup.OnCheckedChangeListener {

	private var binding: FragmentEWalletsNotificationScreenBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentEWalletsNotificationScreenBinding.inflate(inflater)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initView()
		initListener()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Nulled here so the view is not held after it is destroyed; every use below checks
		// binding first for this reason.
		binding = null
	}

	/**
	 * Only the digital asset tab id is handled, so any other checked id leaves the screen
	 * unchanged.
	 */
	override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
		if (binding != null) {
			when (checkedId) {
				binding!!.iclDigitalAsset.id -> {
					setTabSelected(binding!!.iclDigitalAsset)
				}
			}
		}
	}

	private fun initView() {
		initViewPager()
	}

	private fun initListener() {
		if (binding != null) {
			val scope = this
			binding?.apply {
				imvBackBefore.setOnClickListener {
					activity?.onBackPressedDispatcher?.onBackPressed()
				}
				imgSettings.setOnClickListener {
					findNavController().navigateWithAnim(R.id.toWalletsSettingScreen)
				}
				// Registered after initView, so the first tab selection made in initViewPager
				// happens before this listener exists.
				tbWalletNotification.setOnCheckedChangeListener(scope)
			}
		}
	}

	private fun initViewPager() {
		if (binding != null) {
			binding?.apply {
				iclDigitalAsset.text = getString(R.string.digitalAssetsLabel)

				val viewPagerAdapter = ViewPagerAdapter(this@WalletsNotificationScreen)
				val listFragment: ArrayList<BaseFragment> = arrayListOf(
					DigitalAssetNotificationScreen(),
				)
				viewPagerAdapter.setListFragment(listFragment)

				vpWalletNotification.setFixedAdapter(viewPagerAdapter)
				// The limit equals the page count (1 here), so every page stays alive off screen.
				vpWalletNotification.offscreenPageLimit = listFragment.size
				// Swiping is disabled, so the page changes only through setTabSelected.
				vpWalletNotification.isUserInputEnabled = false

				setTabSelected(iclDigitalAsset)
			}
		}
	}

	private fun setTabSelected(tab: View) {
		if (binding != null) {
			val tabDigitalAsset = binding!!.iclDigitalAsset.binding.tvText
			// The font is marked selected only when the passed tab is the digital asset tab.
			tabDigitalAsset.setFontFamilySelectedText(binding!!.iclDigitalAsset == tab)
			when (tab) {
				binding!!.iclDigitalAsset -> {
					// check is called only when the tab is not already checked.
					if (tab == binding!!.iclDigitalAsset && !binding!!.iclDigitalAsset.isChecked) {
						binding!!.tbWalletNotification.check(binding!!.iclDigitalAsset.id)
					}
					// Index 0 is the digital asset page, the first entry of listFragment.
					binding!!.vpWalletNotification.currentItem = 0
				}
			}
		}
	}
}
