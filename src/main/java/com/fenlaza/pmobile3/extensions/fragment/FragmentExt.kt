/*
 * Extension helpers that let fragments bind views, reach the nav host's displayed child, exchange
 * results, show progress or errors, route trade and content navigation, submit CFD orders and edit
 * post privacy. Results are set and listened for on the host activity's supportFragmentManager
 * rather than on each fragment's own manager, so any two fragments of one activity can exchange
 * results by sharing a request key. For privacy changes, dialogEditPrivacy shows the choices, then
 * calls editPrivacyPost, collects the flow that FollowViewModel.editPost returns and passes each
 * result to the caller's callback.
 */
package com.fenlaza.pmobile3.extensions.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.EditPrivacyOptions
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.KEY_ACTION_TRADE_TICKET
import com.fenlaza.pmobile3.local.KEY_DATA_TRADE_TICKET
import com.fenlaza.pmobile3.local.KEY_GO_TO_TRADE_SCREEN
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.request.EditPostRequest
import com.fenlaza.pmobile3.network.request.SearchPostRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.TradeTicketCFDScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.news.CounterDetailNewsTab
import com.fenlaza.pmobile3.viewmodels.discover.FollowViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
    rootView: (() -> View)? = null
): FragmentViewBindingDelegate<T> {
    // The fragment, factory and optional rootView lambda are passed to the delegate unchanged.
    return FragmentViewBindingDelegate(this, viewBindingFactory, rootView)
}

fun FragmentActivity?.currentFragment(): Fragment? {
    // Yields null when the activity is null or no fragment has the nav_host_fragment id.
    val navHostFragment = this?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)
    // getOrNull(0) returns null instead of throwing when the nav host has no children yet;
    // otherwise it returns the first entry of the child list.
    return navHostFragment?.childFragmentManager?.fragments?.getOrNull(0)
}


fun Fragment.settingFragmentResultListener(
    requestKey: String,
    listenerResult: ((requestKey: String, bundle: Bundle) -> Unit)? = null
) {
    // Using the activity's manager lets results set from any fragment in the activity reach this
    // listener. Binding to viewLifecycleOwner means the fragment must have a view when this is
    // called, and the listener is removed when that view is destroyed. Registering again for the
    // same key replaces the earlier listener.
    activity?.supportFragmentManager?.setFragmentResultListener(
        requestKey,
        viewLifecycleOwner
    ) { key: String, bundle: Bundle ->
        listenerResult?.invoke(key, bundle)
    }
}

fun Fragment.settingFragmentResult(
    requestKey: String,
    resultBundle: Bundle
) {
    // Nothing is sent when the fragment has no activity. If no listener is active, the manager
    // keeps only the latest result for this key until a listener registers.
    activity?.supportFragmentManager?.setFragmentResult(requestKey,resultBundle)
}

fun Fragment.setFragmentResultListenerExt(
    requestKey: String,
    listenerResult: ((requestKey: String, bundle: Bundle) -> Unit)? = null
) {
    // Behaves the same as settingFragmentResultListener, with the same view lifecycle binding.
    activity?.supportFragmentManager?.setFragmentResultListener(
        requestKey,
        viewLifecycleOwner
    ) { key: String, bundle: Bundle ->
        listenerResult?.invoke(key, bundle)
    }
}

fun Fragment.setFragmentResultExt(
    requestKey: String,
    resultBundle: Bundle
) {
    // Behaves the same as settingFragmentResult.
    activity?.supportFragmentManager?.setFragmentResult(requestKey,resultBundle)
}

fun BaseFragment.openMail(mail: String) {
    try {
        val intent = Intent(Intent.ACTION_SEND)

        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
        // The chooser is given an empty title. When no app can handle the send, the exception is
        // caught here and only its message is printed, so the user gets no feedback.
        startActivity(Intent.createChooser(intent, ""))
    } catch (e: ActivityNotFoundException) {
        print(e.message)
    }
}

fun BaseFragment.handleLoadingOnMain(isLoading: Boolean) {
    // Posting to Main lets callers on background threads toggle the progress UI. Because it runs
    // in lifecycleScope, the toggle is dropped if the fragment is destroyed first.
    lifecycleScope.launch(Dispatchers.Main) {
        if (isLoading) {
            showProgress()
        } else {
            dismissProgress()
        }
    }
}

fun BaseFragment.handleThrowableDefault(throwable: Throwable?) {
    throwable?.let {
        // A null throwable is ignored. Otherwise it is forwarded with a predicate that always
        // returns false and a null third argument.
        handleError(it, { false }, null)
    }
}

fun BaseFragment.doActionBuySellTradeTicket(
    counterId: String,
    currentProduct: String,
    currentMarket: String,
    tradeTicketType: TradeTicketType
) {
    // The ticket type is published before the branch, so the listener for KEY_ACTION_TRADE_TICKET
    // receives it on both paths.
    settingFragmentResult(
        KEY_ACTION_TRADE_TICKET, bundleOf(
            KEY_DATA_TRADE_TICKET to tradeTicketType
        )
    )
    // Without an account number, go back to the dashboard and open the trade tab instead
    if (PrefUser.getAccountNo().isNullOrEmpty()) {
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_GO_TO_TRADE_SCREEN, bundleOf(
                "GO_TRADE_TAB" to true
            )
        )
        if (activity != null)
            // Passing false keeps the dashboard destination on the stack and removes only what
            // sits above it.
            findNavController().popBackStack(R.id.dashBoardScreen, false)
    } else {
        // With an account number present, the counter id, product and market go straight to the
        // TBS screen.
        CounterDetailNewsTab.openTBSScreen(
            this, counterId, currentProduct, currentMarket
        )
    }

}

fun TradeTicketCFDScreen.submitCFD(
    mTradeTicketCFDViewModel: TradeTicketCFDViewModel,
    counterID: String?,
    name: String?,
    productType: String?,
    currency: String?,
    orderType: String
) {
    // A null counterID is sent as an empty string. The trailing lambda receives a value that is
    // handed to navigateTradeScreen.
    mTradeTicketCFDViewModel.submitTradeCFD(
        requireContext(),
        counterID ?: "",
        getActionCFD()
    ) {
        logTradeTicketCFDEvent(
            getActionCFD(),
            mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.value?.orderType,
            name
        )
        navigateTradeScreen(it)
        mMamboViewModel.onMamboSubmit(
            MamboModel(
                verbType = VerbType.SUBMIT_ORDER.verb,
                counterId = counterID ?: "",
                counterFamilyName = productType ?: "",
                orderType = orderType,
                transSubTypeTitleMobile = when (getActionCFD()) {
                    // The action string is compared with each action type's toString(). For
                    // example, an action equal to ACTION_SELL.type.toString() gives sellLabel, and
                    // any unmatched action sends an empty label.
                    TradeTicketAction.ACTION_BUY.type.toString() -> {
                        resources.getString(R.string.buyLabel)
                    }
                    TradeTicketAction.ACTION_SELL.type.toString() -> {
                        resources.getString(R.string.sellLabel)
                    }
                    TradeTicketAction.ACTION_SHORT_SELL.type.toString() -> {
                        resources.getString(R.string.shortSellLabel)
                    }
                    else -> {
                        ""
                    }
                },
                currency = currency ?: ""
            )
        )
    }
}

fun Fragment.handleClickNewDetail(post: PostModel) {
    // Content types with no matching branch leave navigation unchanged.
    when (post.contentType) {
        SearchPostRequest.ContentType.NEWS.type -> {
            findNavController().navigateWithAnim(
                R.id.toMarketNewsArticle,
                bundleOf(
                    "QUERY_CONTENT_URI" to post.contentId
                )
            )
        }
        // contentId is parsed to Int. A non-numeric id throws NumberFormatException, and a null id
        // puts null into the bundle.
        SearchPostRequest.ContentType.ANALYST.type -> {
            findNavController().navigateWithAnim(
                R.id.toAnalystCallDetailsScreen,
                bundleOf(
                    "ANALYST_ID" to post.contentId?.toInt()
                )
            )
        }
        SearchPostRequest.ContentType.ARTICLES.type -> {
            findNavController().navigateWithAnim(
                R.id.moveToArticlesDetailScreen,
                bundleOf(
                    "ARG_ARTICLES_ID" to post.contentId?.toInt()
                )
            )
        }
        // Guides reuse the articles destination, adding KEY_FROM_GUIDE so that screen can tell
        // them apart.
        SearchPostRequest.ContentType.GUIDES.type -> {
            findNavController().navigateWithAnim(
                R.id.moveToArticlesDetailScreen,
                bundleOf(
                    "ARG_ARTICLES_ID" to post.contentId?.toInt(),
                    "KEY_FROM_GUIDE" to true
                )
            )
        }
        // Unlike the other article branches, this one passes contentId as an unparsed string.
        SearchPostRequest.ContentType.COUNTER_DETAIL_ARTICLES.type -> {
            findNavController().navigateWithAnim(
                R.id.toArticlesDetailBondsScreen,
                bundleOf("ARTICLES_ID_ARG" to post.contentId)
            )
        }
    }
}

fun Fragment.dialogEditPrivacy(
    post: PostModel,
    position: Int,
    followViewModel: FollowViewModel,
    updatePrivacy: ((Result<PostDetailResponse>) -> Unit)? = null
) {
    // One option is created for every EditPrivacyOptions value. The default is the label for the
    // post's current privacy, or null when the fragment has no context.
    DialogOption<EditPrivacyOptions>()
        .addOptions(
            EditPrivacyOptions.values().map {
                BottomSheetOptionModel(
                    it,
                    it.drawableRes,
                    getString(it.stringRes)
                )
            },
            defaultOption = this.context?.let {
                EditPrivacyOptions.getStringPrivacyEditPost(post.privacy, it)
            }
        )
        .build(childFragmentManager)
        .setOnOptionClick { dialog, option ->
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                editPrivacyPost(
                    followViewModel = followViewModel,
                    post = post,
                    privacy = option.type.privacyPost,
                    position = position
                )?.collect {
                    updatePrivacy?.invoke(it)
                }
            }
            // The dialog closes at once. The edit keeps running because its coroutine belongs to
            // the fragment's view, not to the dialog.
            dialog.dismiss()
        }
}

fun Fragment.editPrivacyPost(
    followViewModel: FollowViewModel,
    post: PostModel,
    privacy: String,
    position: Int
) = post.apply {
    // The caller's PostModel is changed in place before the request is sent, so any list holding
    // this object shows the new privacy straight away.
    this.privacy = privacy
}.let {
    // With no context this returns null, which is why callers use ?.collect. Missing group, post
    // id and topic become empty strings, and missing tagged people become an empty list.
    this.context?.let { context ->
        followViewModel.editPost(
            context = context,
            editPostRequest = EditPostRequest(
                groupId = it.group?.groupId ?: "",
                postId = it.postId ?: "",
                privacy = privacy,
                topicName = it.topicName ?: "",
                tagPeople = it.tagPeople ?: emptyList(),
                content = it.content
            ),
            post = it,
            position = position,
            uri = null
        )
    }
}
