/*
 * Confirms a basket fund order in a bottom sheet and hands the trimmed password and the send-email
 * choice to the caller's callback. It shows the basket's name and value lists, a password field
 * and declaration checkboxes, all driven by data in a nav-graph-scoped TradeCartViewModel.
 * onCreateDialog inflates the binding, wires the listeners, starts observing, sizes the sheet and
 * sets up the two lists. LiveData emissions then fill the name list and build the checkbox rows.
 * The confirm button is enabled only when two boolean fields, one for checkboxes and one for the
 * password, are both true.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.KEY_TITLE_AND_URL
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.CartBasketOrderAdapter
import com.fenlaza.pmobile3.adapter.NameCartAdapter
import com.fenlaza.pmobile3.databinding.DialogConfirmCartBasketFundBinding
import com.fenlaza.pmobile3.databinding.LayoutCheckboxDialogConfirmRspBinding
import com.fenlaza.pmobile3.extensions.highlightText
import com.fenlaza.pmobile3.extensions.makeLinks
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.model.TradeFundValidateModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeCartViewModel

/**
 * The callback gets the trimmed password and "true" or "false" for the send-email checkbox; when
 * it is null, confirming has no outside effect.
 */
class DialogConfirmCartBasketFund(val callback: ((String, String) -> Unit)? = null) :
    BottomSheetDialogFragment(),
    View.OnClickListener {
    /**
     * Scoped to nav_graph_cash_basket, so this sheet reads the same validation and basket data as
     * the screen that opened it.
     */
    private val mTradeCartViewModel: TradeCartViewModel by navGraphViewModels(R.id.nav_graph_cash_basket)
    private var mDialogCartBasket: DialogConfirmCartBasketFundBinding? = null
    private var dialog: BottomSheetDialog? = null
    /**
     * Starts false and is set only by enableConfirmButton, so the button stays disabled until some
     * checkbox has changed.
     */
    private var isSelectedCheckBox = false
    /**
     * True when the password text is non-empty; setEnableConfirmButton also forces it true while
     * the field is hidden.
     */
    private var hasEnterPassWord = false
    /**
     * Receives a copy of the name adapter's data after each layout of the name list.
     */
    internal var mCartBasketOrderAdapter = CartBasketOrderAdapter(false)

    internal var mCartNameBasketAdapter = NameCartAdapter(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    /**
     * The binding must exist before initListener and initObserver run, because both work through
     * mDialogCartBasket?. and would otherwise do nothing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        mDialogCartBasket = DialogConfirmCartBasketFundBinding.inflate(layoutInflater)
        mDialogCartBasket?.root?.let { dialog?.setContentView(it) }
        initListener()
        initObserver()
        dialog?.let { dialogSheet ->
            dialogSheet.setHeightBottomSheetDialog(requireContext())
            // The window fills the screen in both directions after the sheet's own height is
            // applied.
            dialogSheet.window?.let { window ->
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }

        setUpRecycler()

        return dialog as BottomSheetDialog
    }

    private fun setUpRecycler() {
        mDialogCartBasket?.apply {
            rvValueCart.adapter = mCartBasketOrderAdapter

            rvCounterCart.apply {
                adapter = mCartNameBasketAdapter
                // Mirror the name list into the value list once the name list has been laid out
                layoutManager = object : LinearLayoutManager(activity) {
                    override fun onLayoutCompleted(state: RecyclerView.State?) {
                        super.onLayoutCompleted(state)
                        // Posting moves the copy to after the current layout pass instead of
                        // changing another adapter in the middle of it; it runs again on every
                        // layout of the name list.
                        rvValueCart.post {
                            mCartBasketOrderAdapter.setList(mCartNameBasketAdapter.getData())
                        }
                    }
                }
            }
        }
    }

    private fun initObserver() {
        mTradeCartViewModel.mValidateBasketFundLiveData.observe(this) {
            setUpNote(it)
        }
        // When no context is attached, an empty list is set, which clears the name list.
        mTradeCartViewModel.mListBasketOrderLiveData.observe(this) {
            val listBasketOrder = context?.let { context ->
                mTradeCartViewModel.getListBasketOrder(context, it.basketOrders)
            } ?: arrayListOf()
            mCartNameBasketAdapter.setList(listBasketOrder)
        }
    }


    private fun setUpNote(validateModel: TradeFundValidateModel) {
        mDialogCartBasket?.apply {
            // A passwordRequire of null counts as false, so the field and its label are both
            // hidden.
            edtPassword.visibility =
                if (validateModel.passwordRequire == true) View.VISIBLE else View.GONE
            tvPasswordConfirmation.visibility =
                if (validateModel.passwordRequire == true) View.VISIBLE else View.GONE
            addCheckBox(validateModel)
        }
    }

    /**
     * A row is added only for options with allowTrade true, but each listener keeps the option's
     * index in the full list. For example, options [A allowed, B not, C allowed] give rows A and C
     * at child positions 0 and 1, while C's listener writes to index 2.
     */
    private fun addCheckBox(validateModel: TradeFundValidateModel) {
        mDialogCartBasket?.apply {
            val inflater = layoutInflater
            iclCheckBox?.let {
                validateModel.declarationOptions?.forEachIndexed { index, declarationOption ->
                    if (declarationOption.allowTrade == true) {
                        val bindCheckBox =
                            LayoutCheckboxDialogConfirmRspBinding.inflate(inflater)
                        // Gives the title, followed by a new line and desc when desc is non-empty;
                        // a null title leaves the text null.
                        bindCheckBox.tvSendEmail.text =
                            declarationOption.title?.let {
                                "$it${
                                if (declarationOption.desc.isNullOrEmpty()) "" else "\n${declarationOption.desc}"
                                }"
                            }
                        // Changes the option object inside the current LiveData value in place,
                        // with no new emission, so enableConfirmButton then reads the updated
                        // isChecked flags.
                        bindCheckBox.cbSendEmail.setOnCheckedChangeListener { _, isChecked ->
                            mTradeCartViewModel.mValidateBasketFundLiveData.value?.declarationOptions?.get(
                                index
                            )?.isChecked = isChecked
                            enableConfirmButton()
                        }
                        // Compares against the last index of the full list, so the links appear
                        // only when that last option is itself allowed and shown.
                        if (index == validateModel.declarationOptions?.size?.minus(1)
                        ) {
                            bindCheckBox.tvSendEmail.also { tvSendEmail ->
                                tvSendEmail.highlightText(getString(R.string.disclaimerLabel))
                                tvSendEmail.highlightText(
                                    getString(R.string.termsAndConditionsLabel)
                                )
                                tvSendEmail.makeLinks(
                                    Pair(getString(R.string.disclaimerLabel),
                                        View.OnClickListener {
                                            getString(R.string.disclaimerLabel).let { title ->
                                                setOnClickTextView(title)
                                            }
                                        }),
                                    Pair(getString(R.string.termsAndConditionsLabel),
                                        View.OnClickListener {
                                            getString(R.string.termsAndConditionsLabel).let { title ->
                                                setOnClickTextView(title)
                                            }
                                        })
                                )

                            }
                        }
                        it.layoutNote.addView(bindCheckBox.root)
                    }
                }
            }
        }
    }

    private fun initListener() {
        mDialogCartBasket?.apply {
            edtPassword.watchText {
                hasEnterPassWord = it.length > 0
                setEnableConfirmButton()
            }
            // The two listeners copy scrollX across, so the title header and the info list scroll
            // sideways together.
            scTitle.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                rvhInfoCart.scrollX = scrollX
            }
            rvhInfoCart.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                scTitle.scrollX = scrollX
            }
            tvTradeTicketConfirm.setOnClickListener(this@DialogConfirmCartBasketFund)
            imgCloseDialog.setOnClickListener(this@DialogConfirmCartBasketFund)
            edtPassword.setSwitchPasswordDialog()
        }
    }

    /**
     * Starts from true and ANDs in isChecked, with null counting as false, for every option that
     * is not the send-email one. For example, [A checked, B unchecked, email unchecked] gives
     * true, then false. If the filtered list is empty, the button state is not refreshed here.
     */
    private fun enableConfirmButton() {
        isSelectedCheckBox = true
        mDialogCartBasket?.also { dialog ->
            if (dialog.iclCheckBox == null || mTradeCartViewModel.mValidateBasketFundLiveData.value == null) {
                return@also
            }
            mTradeCartViewModel.mValidateBasketFundLiveData.value?.declarationOptions?.filter { it.isCbSendEmail != true }
                ?.let { listDeclaration ->
                    listDeclaration.forEach { item ->
                        isSelectedCheckBox = isSelectedCheckBox && (item.isChecked ?: false)
                        // Runs once per item, so the final call reflects the full AND over all
                        // items.
                        setEnableConfirmButton()
                }
            }
        }
    }

    /**
     * The button is usable only when both flags are true, and its alpha is 1 or 0.4 to match.
     */
    private fun setEnableConfirmButton() {
        mDialogCartBasket?.tvTradeTicketConfirm?.also {
            // A hidden password field needs no input
            val isPasswordHidden = mDialogCartBasket?.edtPassword?.let { edt -> edt.visibility != View.VISIBLE } == true
            if (isPasswordHidden) hasEnterPassWord = true
            it.isEnabled = (isSelectedCheckBox && hasEnterPassWord)
            it.alpha = if (it.isEnabled) 1F else 0.4F
        }
    }

    /**
     * The support screen receives a two-item list of [url, title]; the url is null when no
     * validation value is present.
     */
    private fun setOnClickTextView(text: String) {
        val bundle = Bundle()
        val arrayList =
            if (text == getString(R.string.disclaimerLabel)) {
                arrayListOf(
                    mTradeCartViewModel.mValidateBasketFundLiveData.value?.disclaimerURL,
                    getString(R.string.disclaimerLabel)
                )
            } else {
                arrayListOf(
                    mTradeCartViewModel.mValidateBasketFundLiveData.value?.termConditionURL,
                    getString(R.string.termsAndConditionsLabel)
                )
            }
        bundle.putStringArrayList(KEY_TITLE_AND_URL, arrayList)
        findNavController().navigateWithAnim(R.id.toSupportScreen, bundle)
    }

    /**
     * Checks v by identity against the binding's views; the close button dismisses the stored
     * BottomSheetDialog.
     */
    override fun onClick(v: View?) {
        mDialogCartBasket?.run {
            when (v) {
                tvTradeTicketConfirm -> {
                    submitBasket()
                }
                imgCloseDialog -> {
                    dialog?.dismiss()
                }
            }
        }
    }

    /**
     * Runs only when the button is enabled, but it still blocks a visible, blank password by
     * focusing the field.
     */
    private fun submitBasket() {
        mDialogCartBasket?.let { conf ->
            context?.let { context ->
                if (conf.edtPassword.visibility == View.VISIBLE) {
                    if (conf.edtPassword.text.toString().trim()
                        .isEmpty()
                    ) {
                        conf.edtPassword.requestFocus()
                        return
                    }
                }
                // The send-email state is read from its checkbox view, or is false when no
                // send-email option is shown. This method does not dismiss the dialog.
                val declarationOptions =
                    mTradeCartViewModel.mValidateBasketFundLiveData.value?.declarationOptions
                val indexCbSendEmail =
                    declarationOptions?.indexOfFirst { it.isCbSendEmail == true && it.allowTrade == true }

                if (indexCbSendEmail == null || indexCbSendEmail < 0) {
                    callback?.invoke(conf.edtPassword.text.toString().trim(), false.toString())
                    return
                }
                indexCbSendEmail.let { it1 ->
                    val childIndex = declarationOptions.orEmpty().take(it1).count { it.allowTrade == true }
                    mDialogCartBasket?.iclCheckBox?.layoutNote?.getChildAt(childIndex)
                        ?.findViewById<CheckBox>(R.id.cbSendEmail)?.let { cb ->
                            callback?.invoke(
                                conf.edtPassword.text.toString().trim(),
                                cb.isChecked.toString()
                            )
                        }
                }
            }
        }
    }
}
