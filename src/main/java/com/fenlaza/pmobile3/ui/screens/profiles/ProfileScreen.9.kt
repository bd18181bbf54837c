package com.fenlaza.pmobile3.ui.screens.profiles

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ProfileItemAdapter
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.databinding.FragmentProfileScreenBinding
import com.fenlaza.pmobile3.databinding.ItemListFeatureBinding
import com.fenlaza.pmobile3.databinding.LayoutHomeSmartParkHolderBinding
import com.fenlaza.pmobile3.extensions.getAppDrawable
import com.fenlaza.pmobile3.extensions.getStringPercent
import com.fenlaza.pmobile3.extensions.isAccountSmartPark
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.AnnualisedValueModel
import com.fenlaza.pmobile3.model.OptInSmartParkModel
import com.fenlaza.pmobile3.ui.common.BaseViewStubFragment
import com.fenlaza.pmobile3.ui.common.DeeplinkCallBack
import com.fenlaza.pmobile3.ui.customview.customtooltip.CustomTooltipManager

class ProfileScreen : BaseViewStubFragment(), DeeplinkCallBack {

    companion object {
        @JvmStatic
        fun newInstance() = ProfileScreen()
    }

    private var fractionalShareHolder: ProfileItemAdapter.ProfileItemViewHolder? = null

    var mProfileScreenBinding: FragmentProfileScreenBinding? = null

    private var isFirstCallProductAccess: Boolean = false

    private fun bindListFeature(
        binding: ItemListFeatureBinding,
        title: String,
        adapter: ProfileItemAdapter,
        spanCount: Int
    ) {
        binding.tvTitle.text = title
        binding.rvContainerProfile.apply {
            this.adapter = adapter
            // Each call replaces the layout manager, so the grid takes the given span count.
            this.layoutManager = GridLayoutManager(this.context, spanCount)
        }
    }

    private fun handleCheckBannerSmartPark(
        viewHolder: LayoutHomeSmartParkHolderBinding,
        isOptInSmartPark: OptInSmartParkModel? = null
    ) {
        // An account in the new-open state with SmartPark enabled always gets the explore label.
        // Any other account gets a label that follows its opt-in state.
        if (isAccountRegister()) {
            viewHolder.sgdView.statusTv.visibility =
                if (isOptInSmartPark?.optedInSmartPark == true) View.VISIBLE else View.GONE
            viewHolder.usdView.statusTv.visibility =
                if (isOptInSmartPark?.optedInSmartPark == true) View.VISIBLE else View.GONE
            viewHolder.btnCard.text = this@ProfileScreen.getString(R.string.exploreNowLabel)
            viewHolder.imgMoneySmartPark.setImageResource(R.drawable.img_money_stack)
        } else {
            handleClickButton(viewHolder, isOptInSmartPark)
        }
    }

    /**
     * Both profile layouts get the same banner state.
     */
    internal fun initSmartParkCard(isOptInSmartPark: OptInSmartParkModel? = null) {
        mProfileScreenBinding?.layoutProfileR1?.iclSmartParkCard?.apply {
            handleCheckBannerSmartPark(this, isOptInSmartPark)
        }

        mProfileScreenBinding?.layoutProfileR2?.iclSmartParkCard?.apply {
            handleCheckBannerSmartPark(this, isOptInSmartPark)
        }
    }

    private fun handleClickButton(
        viewHolder: LayoutHomeSmartParkHolderBinding,
        isOptInSmartPark: OptInSmartParkModel? = null
    ) {
        viewHolder.sgdView.statusTv.visibility =
            if (isOptInSmartPark?.optedInSmartPark == true) View.VISIBLE else View.GONE
        viewHolder.usdView.statusTv.visibility =
            if (isOptInSmartPark?.optedInSmartPark == true) View.VISIBLE else View.GONE
        viewHolder.imgMoneySmartPark.setImageResource(R.drawable.img_money_stack)

        viewHolder.btnCard.text = when (isOptInSmartPark?.optedInSmartPark) {
            true -> {
                this@ProfileScreen.getString(R.string.view_returns_label)
            }

            false -> {
                this@ProfileScreen.getString(R.string.exploreNowLabel)
            }

            else -> {
                // With a null opt-in state this branch still assigns a string, so the button label
                // always gets replaced.
                Unit.toString()
            }
        }
    }

    /**
     * Both profile layouts get the same rates. A missing layout is skipped.
     */
    internal fun setDataSmartPark(annualisedValueModel: AnnualisedValueModel? = null) {
        mProfileScreenBinding?.layoutProfileR1?.iclSmartParkCard?.apply {
            setFormatDataCurrency(this, annualisedValueModel)
        }

        mProfileScreenBinding?.layoutProfileR2?.iclSmartParkCard?.apply {
            setFormatDataCurrency(this, annualisedValueModel)
        }
    }

    private fun setFormatDataCurrency(
        viewHolder: LayoutHomeSmartParkHolderBinding,
        annualisedValueModel: AnnualisedValueModel?
    ) {
        // A null model or an empty percent string shows "--" in the rate label in place of a
        // number.
        val sgd = annualisedValueModel?.mmfSgWk.getStringPercent()
        viewHolder.sgdView.annualInterestRateTv.text =
            String.format(
                this@ProfileScreen.getString(R.string.percentPaLabel),
                sgd.takeIf { it.isNullOrEmpty().not() } ?: "--"
            )
        val usd = annualisedValueModel?.mmfUsWk.getStringPercent()

        viewHolder.usdView.annualInterestRateTv.text =
            String.format(
                this@ProfileScreen.getString(R.string.percentPaLabel),
                usd.takeIf { it.isNullOrEmpty().not() } ?: "--"
            )

        viewHolder.usdView.countryNameTv.text = "USD"
        viewHolder.sgdView.countryNameTv.text = "SGD"

        viewHolder.usdView.flagImg.setImageDrawable(getAppDrawable(R.drawable.ic_usd))
        viewHolder.sgdView.flagImg.setImageDrawable(getAppDrawable(R.drawable.ic_sgd))
    }

    private fun isAccountRegister(): Boolean {
        // The open-account status is compared ignoring case, so "new" and "NEW" both count as
        // registering.
        return getMDashBoardViewModel().mOpenAccount.value.equals(
            PageTradeStatus.STATUS_NEW.status,
            ignoreCase = true
        ) &&
                getMSmartParkViewModel().isSmartParkEnabled()
    }

    private fun hideShowSmartPark() {
        // The same visibility goes to both profile layouts, so the heading and card never disagree
        // between them.
        val visible = if (isAccountRegister() || (isAccountHolder() && isAccountSmartPark())) View.VISIBLE else View.GONE
        mProfileScreenBinding?.layoutProfileR1?.apply {
            tvSmartPark.visibility = visible
            iclSmartParkCard.root.visibility = visible
        }
        mProfileScreenBinding?.layoutProfileR2?.apply {
            tvSmartPark.visibility = visible
            iclSmartParkCard.root.visibility = visible
        }
    }

    override fun onRefreshDataWhenResume() {
        super.onRefreshDataWhenResume()
        // The profile items are not fetched while CFD activation is on or while the first-call
        // flag is set.
        if (!getMainViewModel().isCFDActivation() && !isFirstCallProductAccess) {
            getProfileItem()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag here lets the next resume fetch the profile items again.
        isFirstCallProductAccess = false
        CustomTooltipManager.hideTooltip(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMainActivity()?.clearProgress()
        // Every binding access uses a safe call, so updates that arrive after the view is
        // destroyed do nothing.
        mProfileScreenBinding = null
        fractionalShareHolder = null
    }

    internal fun getProfileItem() {
        // With no attached activity nothing is requested. The profile items are requested only
        // after the screener status callback runs.
        activity?.apply {
            getMProfileViewModel().getEnableStatusScreener(this) {
                getMProfileViewModel().getProfileItem(
                    this,
                    isAccountHolder(),
                    getSettingGeneralApp().isOnRound2Gamification()
                )
            }
        }
    }

    override fun getDeeplink(
        deeplink: String,
        questTaskId: String,
        questTaskTitle: String?,
        type: String
    ) {
        // Only the deeplink is used. The quest and type arguments are ignored here.
        this@ProfileScreen.getMainActivity()?.performDeeplink(deeplink)
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.fragment_profile_screen
    }


}
