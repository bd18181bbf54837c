/*
 * Binds a home-screen card showing money-market interest rates for USD and SGD, the portfolio's
 * market value and returns, and a "returns as of" date. It then shows either a returns panel or an
 * explore panel, depending on the opt-in flag. onBind fills every view and wires the click
 * handlers. Those handlers read the callbacks stored by the two setListener overloads when
 * clicked, so the callbacks can be set before or after binding. When the flag is false,
 * onBindSmartPark fills the explore panel with the same rates; when the flag is null, neither
 * panel's visibility is changed.
 */
package com.fenlaza.pmobile3.adapter.home.smart_park

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.databinding.LayoutHomeSmartParkHolderOptedBinding
import com.fenlaza.pmobile3.extensions.getPx
import com.fenlaza.pmobile3.extensions.getAppDrawable
import com.fenlaza.pmobile3.extensions.getStringPercent
import com.fenlaza.pmobile3.extensions.formatStringSmartParkMoney
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.AnnualisedValueModel
import com.fenlaza.pmobile3.model.smartPark.SmartParkPortfolioValueModel
import com.fenlaza.pmobile3.ui.customview.customtooltip.CustomTooltipManager
import com.fenlaza.pmobile3.utils.convertStringToStringDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class SmartParkHolderOptedHomeHolder(
  val mBinding: LayoutHomeSmartParkHolderOptedBinding,
) : RecyclerView.ViewHolder(mBinding.root) {
  /**
   * Set through the no-argument setListener overload and invoked by the explore button; a click
   * does nothing while it is null.
   */
  private var onClickBtn: (() -> Unit?)? = null
  /**
   * Set through the overload taking the portfolio model; the view-returns click passes it the
   * portfolioValueData captured by the latest onBind.
   */
  private var onClickViewReturns: ((SmartParkPortfolioValueModel?) -> Unit?)? = null
  fun onBind(annualisedData: AnnualisedValueModel?,portfolioValueData: SmartParkPortfolioValueModel?,isApproveAccountOptedIn:Boolean?) {
    // Reattached on every onBind, so the handler replaces the previous one and hands over this
    // bind's portfolio data rather than an earlier one.
    mBinding.viewReturnsBtn.setOnSafeclickListener {
      onClickViewReturns?.let { it1 -> it1(portfolioValueData) }
    }
    mBinding.infoBtn.setOnClickListener {
      // The tooltip text colour comes from setTheme at click time, so it follows the app's light
      // or dark setting.
      CustomTooltipManager.toggleTooltipFromView(
        view = mBinding.infoBtn,
        description = itemView.context.getString(R.string.smart_park_info_returns),
        tipModel = CustomTooltipManager.TooltipBehaviorModel(
          isOpen = true,
          isUnderline = false,
          backgroundView = ContextCompat.getColor(
            mBinding.root.context, R.color.color_bg_tooltip_SP
          ),
          backgroundMpChart = ContextCompat.getColor(
            mBinding.root.context, R.color.color_bg_tooltip_SP
          ),
          textColor = mBinding.setTheme(),
          intrinsicWidth = 4.getPx.roundToInt()
        )
      )
    }

    // USD
    val interestValueUSD = getStringPercent(annualisedData?.mmfUsWk)
    // A null or empty formatted rate shows "--" inside the percent label instead of a blank value.
    mBinding.usdView.annualInterestRateTv.text = String.format(
        itemView.context.getString(R.string.percentPaLabel), if (interestValueUSD.isNullOrEmpty()) "--" else interestValueUSD)
    // SGD
    val interestValueSGD = getStringPercent(annualisedData?.mmfSgWk)
    mBinding.sgdView.annualInterestRateTv.text = String.format(
      itemView.context.getString(R.string.percentPaLabel),
      if (interestValueSGD.isNullOrEmpty()) "--" else interestValueSGD)

    // Each money field shows "$--" when its own value is missing.
    mBinding.priceSumTv.text = "$" + (portfolioValueData?.data?.marketValue?.let {
      formatStringSmartParkMoney(it)
    } ?: "--")
    mBinding.priceTv.text = "$" + (portfolioValueData?.data?.mMFReturns?.let {
      formatStringSmartParkMoney(it)
    } ?: "--")

    // A missing or empty report date falls back to today's date in the same "MMM dd yyyy" pattern,
    // so the label always holds a date.
    val dateReport = portfolioValueData?.data?.reportDate
    mBinding.timeTv.text = itemView.context.getString(R.string.returns_as_of_label,
      if(dateReport.isNullOrEmpty()) getCurrentDateTime() else convertStringToStringDate(dateReport,"MMM dd yyyy",Locale.US)
    )
    //Init views
    mBinding.sgdView.flagImg.setImageResource(R.drawable.ic_sgd)
    mBinding.sgdView.countryNameTv.text = "SGD"
    mBinding.usdView.flagImg.setImageResource(R.drawable.ic_usd)
    mBinding.usdView.countryNameTv.text = "USD"

    //OnBind Ctv
    if(isApproveAccountOptedIn == false)  {
      mBinding.iclExploreSmartPark.root.visibility = View.VISIBLE
      mBinding.ctDailyReturn.visibility = View.GONE
      // Only this branch fills the explore panel; when the account is opted in, that panel is
      // hidden and left unbound.
      onBindSmartPark(annualisedData)
    }else if(isApproveAccountOptedIn == true){
      mBinding.ctDailyReturn.visibility = View.VISIBLE
      mBinding.iclExploreSmartPark.root.visibility = View.GONE
    }
    mBinding.totalValueTv.text = itemView.context.getString(R.string.total_value_equivalent_label)
  }

  private fun getCurrentDateTime(): String {
    // The English locale keeps month abbreviations such as "Jan" independent of the device
    // language.
    val dateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
    val currentDate = Date()
    return dateFormat.format(currentDate)
  }

  /**
   * Returns black for the light theme and white otherwise, including when the context or the
   * settings are null.
   */
  @ColorInt
  private fun LayoutHomeSmartParkHolderOptedBinding.setTheme(): Int {
    val app =
      root.context?.getSettingGeneralApp()
    return if (app?.theme == ThemeApp.Light) {
      Color.BLACK
    } else Color.WHITE
  }

  private fun onBindSmartPark(annualisedValueModel: AnnualisedValueModel?){

    // Like the view-returns button, this listener is replaced on each bind and reads onClickBtn
    // only when clicked.
    mBinding.iclExploreSmartPark.btnCard.setOnSafeclickListener {
      onClickBtn?.let { it1 -> it1() }
    }
    mBinding.iclExploreSmartPark.btnCard.text = itemView.context.getString(R.string.exploreNowLabel)
    // SGD
    val interestValueSGD = getStringPercent(annualisedValueModel?.mmfSgWk)
    mBinding.iclExploreSmartPark.sgdView.annualInterestRateTv.text = String.format(
      itemView.context.getString(R.string.percentPaLabel),
      if (interestValueSGD.isNullOrEmpty()) "--" else interestValueSGD)
    // USD
    val interestValueUSD = getStringPercent(annualisedValueModel?.mmfUsWk)
    mBinding.iclExploreSmartPark.usdView.annualInterestRateTv.text = String.format(
      itemView.context.getString(R.string.percentPaLabel),
      if (interestValueUSD.isNullOrEmpty()) "--" else interestValueUSD)

    mBinding.iclExploreSmartPark.usdView.flagImg.setImageDrawable(getAppDrawable(R.drawable.ic_usd))
    mBinding.iclExploreSmartPark.sgdView.flagImg.setImageDrawable(getAppDrawable(R.drawable.ic_sgd))
    mBinding.iclExploreSmartPark.sgdView.countryNameTv.text = "SGD"
    mBinding.iclExploreSmartPark.usdView.countryNameTv.text = "USD"

    mBinding.iclExploreSmartPark.tvTitleChildHome.visibility = View.VISIBLE
  }


  /**
   * Stores the callback for the view-returns button; it receives the portfolio data from the
   * latest bind.
   */
  fun setListener(onClick: (SmartParkPortfolioValueModel?) -> Unit) {
    onClickViewReturns = onClick
  }
  /**
   * Stores the callback for the explore button, which is filled in only when the account is not
   * opted in.
   */
  fun setListener(onClick: () -> Unit) {
    onClickBtn = onClick
  }
}
