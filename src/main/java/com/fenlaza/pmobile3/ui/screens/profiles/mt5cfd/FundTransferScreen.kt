/*
 * Shows the fund transfer form in a web view. loadData picks the dark or light theme from app
 * settings and requests the form through the view model. The observer set in onCreateView loads
 * the returned URL, and a page client shows a progress bar while each page loads.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.mt5cfd

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenlaza.pmobile3.constant.ThemeMt5Cfd
import com.fenlaza.pmobile3.constant.ThemeType
import com.fenlaza.pmobile3.constant.TypeMt5Cfd
import com.fenlaza.pmobile3.databinding.FragmentFundTransferBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.local.SettingGeneralApp
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel

class FundTransferScreen : BaseFragment() {

  private var mTradeViewModel: TradeViewModel = TradeViewModel()
  private lateinit var mBinding: FragmentFundTransferBinding

  override fun loadData() {
    super.loadData()
    // A null context makes the comparison false, so the theme falls back to light.
    val theme = if (context?.let {
        SettingGeneralApp(it).theme.toString()
      } == ThemeType.DARK.value)
      ThemeMt5Cfd.DARK else ThemeMt5Cfd.LIGHT
    mTradeViewModel.getMt5CfdOnlineForms(
      theme.value,
      TypeMt5Cfd.FUND_TRANSFER.value
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = FragmentFundTransferBinding.inflate(layoutInflater)
    initObserver()
    return mBinding.root
  }

  private fun initObserver() {

    mTradeViewModel.mMt5CfdLiveData.observe(viewLifecycleOwner) {
      val url = it.data()?.url
      // Only a non-null, non-empty URL reaches the web view; other results leave the screen as it
      // is.
      if (url.isNotNullOrEmpty()) loadWebView(url = url.toString())
    }

  }

  private fun loadWebView(url: String) {
    mBinding.webViewFundTransfer.apply {
      // A new client is installed on each load; it shows the progress bar when a page starts
      // loading and hides it once that page's content becomes visible.
      webViewClient = object : WebViewClient() {
        override fun onPageCommitVisible(view: WebView?, url: String?) {
          super.onPageCommitVisible(view, url)
          mBinding.prgWebView.visibility = View.GONE
        }

        override fun onPageStarted(
          view: WebView?,
          url: String?,
          favicon: Bitmap?
        ) {
          super.onPageStarted(view, url, favicon)
          mBinding.prgWebView.visibility = View.VISIBLE
        }
      }
      settings.javaScriptEnabled = true
      loadUrl(url)
    }
  }

}
