/*
 * Shows a bottom sheet with the details of one outstanding bond position, built from two
 * parcelable models that newInstance places in the arguments. onCreateDialog inflates the binding,
 * puts it into a BottomSheetDialog and then fills it. initViews sets the row titles, fills the
 * header through setDataProduct and the values through setDataForItems, and shows the trade button
 * only when the detail model is tradable. The binding lives in mBinding from onCreateDialog until
 * onDestroyView clears it, so each fill step reaches it through a safe call. The trade button
 * opens the bond trade ticket with the position's security code and then closes the sheet.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.databinding.DialogOustandingBondsDetailBinding
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.getColorResourcesByName
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setTextHasDataOrNull
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.model.UnsettledPositionItemModel
import com.fenlaza.pmobile3.model.responseapimodel.OutstandingPositionDetailModel
import com.fenlaza.pmobile3.utils.convertToDate

class DialogOutStandingBondsDetail: DialogFragment() {

    private var mBinding: DialogOustandingBondsDetailBinding? = null

    /**
     * Read lazily from the arguments on first use; it is null if the dialog was made without them,
     * and then each value row receives null.
     */
    private val mOPDetailModel: OutstandingPositionDetailModel? by lazy {
        arguments?.getParcelable(OUTSTANDING_POSITION_DETAIL_MODEL)
    }

    private val mItemOPModel: UnsettledPositionItemModel? by lazy {
        arguments?.getParcelable(ITEM_OUTSTANDING_POSITION_MODEL)
    }

    /**
     * The layout is inflated here rather than in onCreateView, so the views exist before the
     * dialog is returned; initViews and initListener must run after the inflate because they go
     * through mBinding.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        mBinding = DialogOustandingBondsDetailBinding.inflate(layoutInflater)
        mBinding?.root?.let { bottomSheetDialog.setContentView(it) }
        initViews()
        initListener()
        return bottomSheetDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    private fun initListener() {
        // Navigation happens only when the detail model is present, but dismiss runs either way,
        // so a tap always closes the sheet.
        mBinding?.btnTradeOP?.setOnClickListener {
            mOPDetailModel?.let {
                findNavController().navigateWithAnim(
                    R.id.nav_trade_ticket_bonds, bundleOf("INSTRUMENT_CODE" to it.secCode))
            }
            dismiss()
        }
    }

    private fun initViews() {
        mBinding?.apply {
            setDataProduct()
            layoutContractNo.tvTitleContract.text = getString(R.string.contractNoLabel)
            layoutContractDate.tvTitleContract.text = getString(R.string.contractDateLabel)

            iclDueDate.tvOrderTitle.text = getString(R.string.dueDateLabel)
            iclExchangeRate.tvOrderTitle.text = getString(R.string.exchangeRateLabel)
            iclPaymentMode.tvOrderTitle.text = getString(R.string.paymentModeLabel)
            iclPrice.tvOrderTitle.text = getString(R.string.priceLabel)
            iclQuantity.tvOrderTitle.text = getString(R.string.quantitySingleLabel)
            iclSettlementAmount.tvOrderTitle.text = getString(R.string.settlementAmountLabel)
            setDataForItems()
            // Only an explicit true shows the button; false or a missing value hides it.
            btnTradeOP.visibility = if (mOPDetailModel?.tradable != true) View.GONE else View.VISIBLE
            tvCloseDialog.setOnClickListener { dialog?.dismiss()}
        }
    }

    private fun setDataForItems() {
        mBinding?.apply {
            layoutContractNo.tvValueContract.setTextHasDataOrNull(mOPDetailModel?.contractNo)
            // Contract and due dates are parsed with the dd-MMM-yyyy pattern and shown with dashes
            // replaced by spaces, in the dd MMM yyyy pattern.
            layoutContractDate.tvValueContract.setTextHasDataOrNull(
                mOPDetailModel?.contractDate?.convertToDate("dd-MMM-yyyy",
                    "dd MMM yyyy")
            )
            iclDueDate.tvOrderValue.setTextHasDataOrNull(
                mOPDetailModel?.dueDate?.convertToDate("dd-MMM-yyyy",
                    "dd MMM yyyy"))
            iclExchangeRate.tvOrderValue.setTextHasDataOrNull(mOPDetailModel?.exchangeRate)
            iclPaymentMode.tvOrderValue.setTextHasDataOrNull(mOPDetailModel?.paymentMode)
            iclPrice.tvOrderValue.setTextHasDataOrNull(
                mOPDetailModel?.price?.formatDecimalBO(ModuleDecimal.TRADE_SCREEN,
                    fieldDecimal = FieldDecimal.PRICE))
            iclQuantity.tvOrderValue.setTextHasDataOrNull(mOPDetailModel?.quantity)

            val settlementAmount = mOPDetailModel?.settlementAmount?.formatDecimalBO(ModuleDecimal.TRADE_SCREEN,
                fieldDecimal = FieldDecimal.INVESTMENT_AMOUNT)

            // The text is set directly rather than through setTextHasDataOrNull so the currency
            // can follow the formatted amount after a space. A null or empty amount shows "-", and
            // a null currency leaves a trailing space.
            iclSettlementAmount.tvOrderValue.text = if (mOPDetailModel?.settlementAmount.isNotNullOrEmpty()) "$settlementAmount ${mOPDetailModel?.currency ?: ""}" else "-"
            // A color name that, after upperCase, equals the blackColorLabel string is replaced by
            // regularColorLabel. Any other name, including null, goes to getColorResourcesByName
            // unchanged.
            val colorName =
                if (mOPDetailModel?.settlementAmountColor?.upperCase() == root.context.getString(R.string.blackColorLabel)) {
                    root.context.getString(R.string.regularColorLabel)
                } else {
                    mOPDetailModel?.settlementAmountColor?.upperCase()
                }
            iclSettlementAmount.tvOrderValue.setTextColor(root.context.getColorResourcesByName(colorName))
        }
    }

    /**
     * Fills the product header: the name, icon text and icon background come from the item model,
     * and the symbol line comes from the detail model.
     */
    private fun setDataProduct() {
        mBinding?.layoutProduct?.apply {
            tvStockName.text = mItemOPModel?.name
            tvProductIcon.text = mItemOPModel?.productIcon
            mItemOPModel?.product?.let {
                cardCounterProduct.setBackGroundProductIcon(it)
            }

            // If Maturity Date is empty -> Perp
            val couponRate = mOPDetailModel?.couponRate?.formatDecimalBO(ModuleDecimal.TRADE_SCREEN,fieldDecimal  = FieldDecimal.PRICE)
                ?: ""
            // A present maturity date is parsed from the yyyy-MM-dd'T'HH:mm:ss pattern into
            // ddMMMyy and upper-cased.
            var maturityDate: String? = null
            if( mOPDetailModel?.maturityDate.isNotNullOrEmpty()){
                maturityDate = mOPDetailModel?.maturityDate?.convertToDate("yyyy-MM-dd'T'HH:mm:ss","ddMMMyy")?.upperCase()
            }else{
                maturityDate = getString(R.string.perpLabel)
            }
            // The currency, coupon rate and maturity are joined by single spaces. A missing
            // currency or coupon rate leaves an empty slot, so extra spaces remain.
            tvSymbol.text =  "${mOPDetailModel?.currency ?: ""} $couponRate $maturityDate"
        }
    }

    companion object{
        const val OUTSTANDING_POSITION_DETAIL_MODEL = "OUTSTANDING_POSITION_DETAIL_MODEL"
        const val ITEM_OUTSTANDING_POSITION_MODEL = "ITEM_OUTSTANDING_POSITION_MODEL"
        @JvmStatic
        fun newInstance(outstandingPositionDetailModel: OutstandingPositionDetailModel, itemOPModel: UnsettledPositionItemModel): DialogOutStandingBondsDetail {
            val args = Bundle().apply {
                putParcelable(OUTSTANDING_POSITION_DETAIL_MODEL,outstandingPositionDetailModel)
                putParcelable(ITEM_OUTSTANDING_POSITION_MODEL,itemOPModel)
            }
            val fragment = DialogOutStandingBondsDetail()
            fragment.arguments = args
            return fragment
        }
    }

}
