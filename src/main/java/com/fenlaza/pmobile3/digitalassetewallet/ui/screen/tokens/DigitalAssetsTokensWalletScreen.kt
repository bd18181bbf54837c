/*
 * Fragment passing the tokens wallet layout to BaseFragment, with no behaviour of its own.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.tokens

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.ui.common.BaseFragment

class DigitalAssetsTokensWalletScreen : BaseFragment(R.layout.fragment_digital_assetsl_tokens_wallet_screen) {

}
