package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

/**
 * Default no-op isLoading callback for the notifications fetch.
 */
internal val NotificationNoOpCallback: (Boolean) -> Unit = { _ -> }
