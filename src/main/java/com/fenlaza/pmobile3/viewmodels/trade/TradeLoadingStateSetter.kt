/*
 * Maps a loading flag to index 0 of the view model's loading states.
 */
package com.fenlaza.pmobile3.viewmodels.trade

internal class TradeLoadingStateSetter(private val viewModel: TradeTicketViewModel) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) = viewModel.loadingStates.setState(0, isLoading)
}
