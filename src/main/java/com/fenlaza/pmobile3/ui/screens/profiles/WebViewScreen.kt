package com.fenlaza.pmobile3.ui.screens.profiles

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.screens.profiles.setting.accountandsecurity.MeSettingBankInfoWebViewScreen

/**
 * Opens the trailer fees page (the link of the trailer fees notice) in the app's web view screen,
 * its header showing the given back label.
 */
object WebViewScreen {
    private const val TRAILER_FEES_URL =
        "https://www.cpf.gov.sg/member/faq/growing-your-savings/cpf-investment-schemes/what-are-trailer-fees"

    fun newInstance(fragment: Fragment, backLabel: String) {
        fragment.findNavController().navigateWithAnim(
            R.id.meSettingBankInfoWebViewScreen,
            bundleOf(
                MeSettingBankInfoWebViewScreen.TITLE_STRING to backLabel,
                MeSettingBankInfoWebViewScreen.URL_STRING to TRAILER_FEES_URL
            )
        )
    }
}
