/*
 * Shows a quote response in the quote panel by toggling the quote and error groups on whether any
 * text is present, then filling the quote and author labels.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.taskcentre

import androidx.core.view.isVisible
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.model.profileModel.QuotesModel

internal class TaskCentreQuotesObserver(private val screen: TaskCentreScreen) :
    Function1<QuotesModel?, Unit> {

    override fun invoke(model: QuotesModel?) {
        screen.mBinding?.apply {
            with(iclQuotes) {
                // Quotes show if either text is present, and the error shows only when both are missing.
                groupQuotes.isVisible =
                    model?.data?.quotes.isNotNullOrEmpty() || model?.data?.author.isNotNullOrEmpty()
                groupError.isVisible =
                    model?.data?.quotes.isNullOrEmpty() && model?.data?.author.isNullOrEmpty()
            }
        }
        // The labels are set even while the error group shows, so a null model blanks both.
        screen.mBinding?.iclQuotes?.apply {
            tvQuotes.text = model?.data?.quotes
            tvAuthor.text = model?.data?.author
        }
    }
}
