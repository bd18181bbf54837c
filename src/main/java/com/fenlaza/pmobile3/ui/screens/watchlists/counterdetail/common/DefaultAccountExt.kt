package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common

import android.app.Application
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.local.PrefUser

/** Whether the signed-in user has a trading account number (the default account) stored. */
internal fun Application.isHaveDefaultAccount(): Boolean = PrefUser.getAccountNo(this).isNotNullOrEmpty()
