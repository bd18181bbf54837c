package com.fenlaza.pmobile3.viewmodels.accountdetails

import androidx.lifecycle.ViewModel

/**
 * Declares no state or methods; only the ViewModel base behaviour applies.
 */
class FundViewModel : ViewModel()
