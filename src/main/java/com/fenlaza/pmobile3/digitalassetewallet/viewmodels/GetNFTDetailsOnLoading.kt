/*
 * Holds a private callback that ignores the loading flag it receives.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

private val GetNFTDetailsOnLoading: (Boolean) -> Unit = {
}
