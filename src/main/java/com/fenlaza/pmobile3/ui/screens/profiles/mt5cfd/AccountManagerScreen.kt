/*
 * Shows the account summary form in one web view and opens a second web view for other pages.
 * loadData picks a dark or light theme from app settings and asks the view model for the form. The
 * observer set in onCreateView loads the returned URL into the account web view. The close button
 * hides the second web view's container and blanks it.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.mt5cfd

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.constant.ThemeMt5Cfd
import com.fenlaza.pmobile3.constant.ThemeType
import com.fenlaza.pmobile3.constant.TypeMt5Cfd
import com.fenlaza.pmobile3.databinding.FragmentAccountManagerBinding
import com.fenlaza.pmobile3.extensions.isPDFUrlExist
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.local.SettingGeneralApp
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel

class AccountManagerScreen : BaseFragment() {

  private var mTradeViewModel: TradeViewModel = TradeViewModel()
  lateinit var mBinding: FragmentAccountManagerBinding

  var mIsFirstPDF = false

  override fun loadData() {
    super.loadData()
    // If context is null, the let yields null, which never equals the dark value, so the light
    // theme is used.
    val theme = if (context?.let {
        SettingGeneralApp(it).theme.toString()
      } == ThemeType.DARK.value)
      ThemeMt5Cfd.DARK else ThemeMt5Cfd.LIGHT
    mTradeViewModel.getMt5CfdOnlineForms(theme.value, TypeMt5Cfd.SUMMARY.value)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = FragmentAccountManagerBinding.inflate(layoutInflater)
    initListener()
    settingWebViewMT5()
    return mBinding.root
  }

  private fun initListener() {

    // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; null or empty URLs
    // are ignored.
    mTradeViewModel.mMt5CfdLiveData.observe(viewLifecycleOwner) {
      val url = it.data()?.url
      if (url.isNotNullOrEmpty())
        loadWebView(url.toString())
    }

    mBinding.ivClose.setOnClickListener {
      mBinding.flWebView.visibility = View.GONE
      mBinding.webViewAccountManager.visibility = View.VISIBLE
      mBinding.webViewMT5?.loadUrl("about:blank")
    }
  }

  private fun loadWebView(url: String) {
    mBinding.webViewAccountManager.apply {
      webViewClient = AccountWebViewClient(this@AccountManagerScreen, activity)
      settings.javaScriptEnabled = true
      loadUrl(url)
    }
  }

  private fun settingWebViewMT5() {
    mBinding.webViewMT5.apply {
      isClickable = true
      settings.javaScriptEnabled = true
      webViewClient = MT5WebViewClient(this@AccountManagerScreen, activity)
    }
  }

  /**
   * Internal, so other code in the module can call it. A PDF URL is percent-encoded with
   * Uri.encode and appended as a query parameter; any other URL loads unchanged.
   */
  internal fun loadWebViewMT5(url: String) {
    // PDF links are opened through an embedded online viewer
    val currentURL = if (url.isPDFUrlExist()) "https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(url)}" else url
    mBinding.webViewMT5.loadUrl(currentURL)
  }

}
