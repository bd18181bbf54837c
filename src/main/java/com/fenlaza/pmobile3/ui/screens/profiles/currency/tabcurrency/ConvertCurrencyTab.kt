/*
 * A currency-conversion tab that reads the session account type and its "PRODUCT" argument, then
 * asks its own CurrencyViewModel for either conversion data or a profile item. It reacts to two
 * LiveData streams. Conversion data decides whether the opt-in block or the tabs are shown, and
 * builds a ViewPager of ConvertAmountScreen pages with mediated tab titles. Alert data loads a URL
 * into a WebView, with a shimmer shown until the page finishes. A switch gates the password, note
 * and submit controls. Submitting writes a ConvertCurrencyModify into the view model, validates
 * the typed password, then shows a confirm dialog whose confirmation submits the forms.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.currency.tabcurrency

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.databinding.FragmentConvertTabBinding
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.isShowPassword
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.ConvertCurrencyModify
import com.fenlaza.pmobile3.model.CurrencyConversionModel
import com.fenlaza.pmobile3.model.WithDrawTermConditionModify
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccess
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogTermAndCondition
import com.fenlaza.pmobile3.ui.common.showDialogConfirmConvertCurrency
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.profile.currency.CurrencyViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConvertCurrencyTab : BaseCacheFragment<FragmentConvertTabBinding>() {
    /**
     * Holds the most recent confirmation dialog so dismissDialogFromAppsFlyers can close it; it
     * stays null until a validation callback has shown one.
     */
    private var dialogGlobal: Dialog? = null

    override fun loadData() {
        super.loadData()

        // Runs after the base class's loadData, so the conversion request follows whatever the
        // base loads.
        loadCurrencyConversion()
    }

    /**
     * The decrypted session value is trimmed, and null becomes an empty string; a value that
     * matches no AccountType entry, such as the empty string, leaves accountType null, so neither
     * request is made.
     */
    fun loadCurrencyConversion() {
        (EncryptUtil.decryptData(null, "ACCOUNT_TYPE_SESSION")?.trim() ?: "").let { accType ->
            val accountType =
                AccountType.values().firstOrNull { it.accountType.equals(accType, true) }

            accountType?.let {
                // Only the share-financing account on a product other than "CFD" loads the
                // conversion data; every other known account type loads the profile item instead.
                // Both this comparison and the first match ignore case.
                if (AccountType.SHARE_FINANCING.accountType.equals(accType, true) && mCurrentProduct.equals(
                        "CFD",
                        true
                    ).not()
                ) {
                    // The callback's boolean goes straight to the pager shimmer, true showing it
                    // and false hiding it.
                    mCurrencyViewModel.getCurrencyConversion(accType, mCurrentProduct) {
                        showShimmerPagerConvertCurrency(it)
                    }
                } else {
                    // The last argument is 1 when the app's general setting theme is Light and 2
                    // for any other theme.
                    mCurrencyViewModel.getProfileItem(
                        accType,
                        mCurrentProduct,
                        if (getSettingGeneralApp(this).theme == ThemeApp.Light)
                            1
                        else
                            2
                    )
                }
            }
        }
    }

    private fun showShimmerPagerConvertCurrency(isShow: Boolean) {
        // Switches to the main dispatcher so the callback may arrive on any thread; a new scope is
        // created on each call and is not tied to the fragment's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                layoutShimmerPagerConvertCurrentcy.root.setShowShimmer(isShow)

                if (isShow) {
                    // Only the showing case touches the pager; hiding the shimmer leaves pager
                    // visibility to initViewWithData.
                    viewPagerConvertCurrency.isVisible = false
                }
            }
        }
    }

    private val mCurrencyViewModel: CurrencyViewModel by lazy {
        // Built with its constructor rather than a ViewModel provider, so each fragment instance
        // owns a separate view model and it does not outlive that instance.
        CurrencyViewModel()
    }

    /**
     * The product access the deposit pages were given. The conversion page has no
     * product-dependent view, so it is only kept.
     */
    private var mProductAccess: ProductAccess? = null

    fun saveProductAccess(productAccess: ProductAccess?) {
        mProductAccess = productAccess
    }

    fun setUIByProductAccess(productAccess: ProductAccess? = mProductAccess) {
        // With no argument, the default re-stores the value already held in mProductAccess.
        saveProductAccess(productAccess)
    }

    private val mCurrentProduct: String by lazy {
        // Read once on first access; a missing bundle, missing key or null product all yield an
        // empty string.
        arguments?.getString("PRODUCT") ?: ""
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentConvertTabBinding {
        // Inflated without the container, so the root's layout parameters are not resolved against
        // a parent.
        return FragmentConvertTabBinding.inflate(inflater)
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // Both observers are bound to viewLifecycleOwner and stop delivering when the view is
        // destroyed.
        initObserver()

        initListener()
    }

    private fun initListener() {
        mBinding?.apply {
            // One checked state drives the submit and terms opacity and the visibility of the
            // password row, divider and note together.
            swCurrency.setOnCheckedChangeListener { _, isChecked ->
                tvSubmitCurrency.setOpacityEnable(isChecked)
                llPassword.isVisible = isChecked
                viewLineTrigger.isVisible = isChecked
                llNote.isVisible = isChecked
                tvTermAndCondition.setOpacityEnable(isChecked)
            }

            tvSubmitCurrency.setOnClickListener {
                submitConvertCurrency()
            }

            imvEyePassword.isShowPassword(edtEnterPassword)

            // The dialog body comes from a string resource; the second argument is an inline CSS
            // block for list items, lists and paragraphs, prepended to the label string.
            tvTermAndCondition.clickLink {
                DialogTermAndCondition.newInstance(
                    WithDrawTermConditionModify(
                        getString(R.string.currencyConversionTermsConditionContent),
                        "<style>\n   li {\n     margin: 16px 0 0 0;\n     padding: 0px;\n     list-style-position: inside;\n   }\n\n   li:before {\n     content: \\\"\\\";\n     margin-left: -12px;\n   }\n\n   ul {\n     padding: 0px 0px 0px 4px;\n   }\n\n   p {\n     display: inline;\n   }\n </style>".plus(
                            getString(R.string.onlineFormTermConditionLabel)
                        ),
                        false
                    )
                ).show(childFragmentManager, "TAG_DIALOG_TERM")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume, so the inherited flag is true again whenever the tab returns to the
        // foreground.
        isSensitivePage = true
    }

    private fun submitConvertCurrency() {
        context?.let {
            // Runs before validation so the view model already holds the ConvertCurrencyModify
            // when validateOnlineForm reads it.
            handleSubmitCurrency()
            mCurrencyViewModel.validateOnlineForm(
                it,
                mBinding?.edtEnterPassword?.text.toString(),
                mCurrentProduct
            ) { message ->

                dialogGlobal = it.showDialogConfirmConvertCurrency(
                    getString(R.string.titleDialogConfirmCurrencyLabel), message,
                    getString(R.string.confirmCurrencyConversionRequestLabel)
                ) {
                    // Submits only after the user confirms the dialog, with an empty completion
                    // callback.
                    mCurrencyViewModel.submitOnlineForms(it, mCurrentProduct) {}
                }
            }
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(currentTab: Int? = null, product: String? = null) =
            ConvertCurrencyTab().apply {
                // Null arguments are stored as null values; a null currentTab then makes
                // getInt(TAB_NAME) return its default of 0.
                arguments = bundleOf(TAB_NAME to currentTab, "PRODUCT" to product)
            }

        /**
         * Tag passed as the second field of every ConvertCurrencyModify built by
         * handleSubmitCurrency.
         */
        const val TAB_OPT_IN_MULTI_CURRENCY: String = "OPT_IN_MULTI_CURRENCY"
        const val TAB_NAME = "TAB_NAME"
    }

    private fun handleSubmitCurrency() {
        // Takes the first process date of the current conversion result; no result, no data or an
        // empty list all give null.
        mCurrencyViewModel.mConvertCurrencyModify.value = ConvertCurrencyModify(
            mCurrencyViewModel
                .mCurrencyConversionLiveData
                .value
                ?.data()
                ?.processDates
                ?.firstOrNull(),
            TAB_OPT_IN_MULTI_CURRENCY
        )
    }

    private fun initObserver() {
        mCurrencyViewModel.mAlertsCurrencyLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleSuccessResult {
                // A null success payload is ignored, so the WebView is not touched.
                setUpViewPage(it ?: return@handleSuccessResult)
            }
        }

        mCurrencyViewModel.mCurrencyConversionLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleSuccessResult {
                // Visibility is set before the pager is built, and both receive the same non-null
                // model.
                initViewWithData(it ?: return@handleSuccessResult)
                initCurrencyConversionWithData(it)
            }
        }
    }

    internal fun initCurrencyConversionWithData(mCurrencyConversion: CurrencyConversionModel) {
        mBinding?.apply {
            // A new adapter and page list are made on each call, so repeated results replace the
            // pages rather than adding to them.
            arrayListOf<BaseFragment>().also {
                val viewPagerAdapter = ViewPagerAdapter(this@ConvertCurrencyTab)
                it.clear()
                // One ConvertAmountScreen per conversion type, in list order; a null list gives an
                // adapter with no pages.
                mCurrencyConversion.conversionType?.forEach { currency ->
                    it.add(
                        ConvertAmountScreen.newInstance(
                            mCurrentProduct,
                            arguments?.getInt(TAB_NAME) ?: 0,
                            currency.value.orEmpty(),
                            arguments?.getString("PRODUCT").orEmpty()
                        )
                    )
                }

                viewPagerAdapter.setListFragment(it)

                viewPagerConvertCurrency.setFixedAdapter(viewPagerAdapter)
                // Swiping is off, so only tab selection through the mediator changes the page.
                viewPagerConvertCurrency.isUserInputEnabled = false
                // The pager does not save or restore its own state, so pages come only from the
                // latest conversion data.
                viewPagerConvertCurrency.isSaveEnabled = false

                TabLayoutMediator(
                    tabConvertCurrency,
                    viewPagerConvertCurrency
                ) { tab, position ->
                    tab.text = mCurrencyConversion.conversionType?.getOrNull(position)?.text
                    // Clears the tab's tooltip so a long press shows no title popup.
                    TooltipCompat.setTooltipText(tab.view, null)
                }.attach()
            }
        }
    }

    internal fun initViewWithData(mCurrencyConversion: CurrencyConversionModel) {
        mBinding?.apply {
            // An optIn of true shows ctOptIn and hides the tabs and pager; false or null does the
            // opposite.
            tabConvertCurrency.isVisible = mCurrencyConversion.optIn != true
            ctOptIn.isVisible = mCurrencyConversion.optIn == true
            viewPagerConvertCurrency.isVisible = mCurrencyConversion.optIn != true
            // These rows follow swCurrency.isActivated, whereas the check listener follows the
            // checked state.
            llPassword.isVisible = swCurrency.isActivated
            viewLineTrigger.isVisible = swCurrency.isActivated
            llNote.isVisible = swCurrency.isActivated
        }
    }

    internal fun setUpViewPage(url: String) {
        mBinding?.apply {
            webViewCurrency.isVisible = true
            // The client's only job is to hide the shimmer once a page has finished loading.
            webViewCurrency.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    showShimmerWebView(false)
                }
            }

            webViewCurrency.settings.javaScriptEnabled = true
            // Shows the shimmer and hides the WebView just before loading, overriding the
            // visibility set a few lines above.
            showShimmerWebView(true)
            webViewCurrency.loadUrl(url)
        }
    }

    private fun showShimmerWebView(isShowShimmer: Boolean) {
        mBinding?.apply {
            layoutShimmerWebView.root.setShowShimmer(isShowShimmer)
            // The WebView is visible exactly when the shimmer is hidden.
            webViewCurrency.isVisible = isShowShimmer.not()
        }
    }
}
