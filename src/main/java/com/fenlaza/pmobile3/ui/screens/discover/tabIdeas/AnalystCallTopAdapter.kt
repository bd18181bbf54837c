/*
 * Binds one analyst-call record into a card made of a title, a publish date, a featured image, a
 * target-price block and an HTML body shown in a WebView. ListAdapter diffs submitted lists with
 * AnalystCallDiffCallBack, and onBindViewHolder passes each item to bindData. A single
 * onClickViewDetail callback is shared by every row and carries no item data, so the owner must
 * know which record is shown.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabIdeas

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemAnalystcallTopBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.extensions.getCorrectHTMLString
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.setTextColorBackgroundBuySell
import com.fenlaza.pmobile3.extensions.setTextColorValueTargetIdeal
import com.fenlaza.pmobile3.model.AnalystCallDetailModel
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.utils.decimalForceTwoDigits

class AnalystCallTopAdapter :
    ListAdapter<AnalystCallDetailModel, AnalystCallTopAdapter.AnalystCallViewHolder>(
        AnalystCallDiffCallBack()
    ) {

    /**
     * Invoked from the view-details button. When it is null, the tap does nothing.
     */
    var onClickViewDetail: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalystCallViewHolder {
        val binding = ItemAnalystcallTopBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return AnalystCallViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnalystCallViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    inner class AnalystCallViewHolder(
        private val viewBinding: ItemAnalystcallTopBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bindData(detailModel: AnalystCallDetailModel) {

            val data = detailModel.data
            val correctNameCompany = data?.reportCompanyName?.let { getCorrectHTMLString(it) }

            // With no company code, the title uses patternNoHour and the name alone. Otherwise it
            // uses dataAnalystLabel with both the name and the code.
            viewBinding.tvTitleAnalystCallDetails.text =
                if (data?.reportCompanyCode.isNullOrEmpty()) {
                    viewBinding.root.context.getString(
                        R.string.patternNoHour,
                        correctNameCompany
                    )
                } else {
                    viewBinding.root.context.getString(
                        R.string.dataAnalystLabel,
                        correctNameCompany,
                        data?.reportCompanyCode
                    )
                }

            // Parses the publish date with the first pattern and formats it with the second.
            viewBinding.tvTimeAnalystCallDetails.text = detailModel.data?.publishDate?.convertToDateStr(
                "yyyy-MM-dd HH:mm:ss",
                "dd MMMM yyyy"
            )

            // Check view more details or not
            viewBinding.cvViewDetails.isVisible = isNotNullOrEmpty(data?.counterId)

            // load featured image
            viewBinding.ivAnalystCallDetails.loadRoundedCropImage(
                url = data?.featuredImage?.url,
                radiusId = R.dimen.dp4
            )

            viewBinding.analystStocksLong.apply {
                tvValueTarget.setTextColorValueTargetIdeal(
                    valueItem = if (detailModel.data?.psrTargetPrice.isNullOrEmpty()) detailModel.data?.psrTargetPrice
                    else decimalForceTwoDigits(detailModel.data?.psrTargetPrice.convertStringToDouble()),
                    data = data?.psrRating
                )

                // With no rating, the status label keeps whatever text and colour it had from a
                // previous bind.
                data?.psrRating?.let { rating ->
                    tvBuySellStatus.setTextColorBackgroundBuySell(rating)
                    tvBuySellStatus.text = rating
                }
                tvContentStatus.text = data?.psrStatus
            }

            // HTML view
            viewBinding.tvTitleWeb.text = data?.title ?: ""
            val html = data?.content?.replace("[embed]", "<embed type=\"video/webm\" src=\"")
                ?.replace("[/embed]", "\" width=\"426\" height=\"240\">")
                ?.replace("https://www.youtube.com/watch?v=", "https://www.youtube.com/embed/") ?: ""


            viewBinding.webViewContent.apply {
                // Colours are applied in onPageFinished, once the loaded page exists, rather than
                // before loading.
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        this@apply.applyBgColorJS(
                            resIdColorBg = R.color.colorMainBackground,
                            resIdColorText = R.color.colorRegular
                        )
                        super.onPageFinished(view, url)
                    }
                }

                // The client and the JavaScript setting are set before loadDataWithBaseURL so they
                // take effect for this load.
                settings.javaScriptEnabled = true
                // The asset base URL makes the relative styleGuide.css link resolve to the app's
                // assets folder.
                loadDataWithBaseURL(
                    "file:///android_asset/",
                    "<link rel=\"stylesheet\" type=\"text/css\" href=\"styleGuide.css\"/>$html",
                    "text/html",
                    "utf-8",
                    null
                )
            }

            viewBinding.tvViewDetails.setOnClickListener { onClickViewDetail?.invoke() }
        }
    }

    class AnalystCallDiffCallBack : DiffUtil.ItemCallback<AnalystCallDetailModel>() {

        override fun areItemsTheSame(
            oldItem: AnalystCallDetailModel,
            newItem: AnalystCallDetailModel
        ): Boolean {
            // Items count as the same only when they are fully equal. Any changed field therefore
            // shows up as a removal plus an insertion, not as an in-place content update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: AnalystCallDetailModel,
            newItem: AnalystCallDetailModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
