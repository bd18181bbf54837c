package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

/**
 * Default no-op isLoading callback for the wallet detail fetch.
 */
internal val WalletDetailNoOpCallback: (Boolean) -> Unit = { _ -> }
