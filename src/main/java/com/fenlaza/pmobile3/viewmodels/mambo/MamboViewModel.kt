/*
 * Reports user activity events ("verbs") to a gamification round-2 service from a ViewModel.
 * onMamboSubmit first refreshes the round-2 enabled flag from the server when the stored retry
 * setting asks for it, then passes the model to onUpdateActivity. onUpdateActivity drops the model
 * when round 2 is off, queues it in MamboManager until signup has succeeded, or otherwise builds a
 * verb-specific part map and posts it. updateAllActivityAfterSignup repeats the same flag check
 * and then drains the MamboManager queue through onUpdateActivity. The preparePartMap helpers pack
 * each verb's fields into a JSON metadata array through convertToMetadata before
 * BaseMapMamboRequest.toMap builds the request; the class keeps no fields, so all shared state
 * lives in the app settings object and MamboManager.
 */
package com.fenlaza.pmobile3.viewmodels.mambo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.KeyMambo
import com.fenlaza.pmobile3.constant.RetryEnableGamification
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapMamboRequest
import com.fenlaza.pmobile3.utils.MamboManager
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class MamboViewModel : ViewModel() {
    companion object {
        const val SIGN_IN = "login"
        const val SIGN_UP = "sign_up"
        /**
         * Separator used to join several keys or values into one string, which convertToMetadata
         * splits apart again, so the n-th key always pairs with the n-th value.
         */
        const val SYM_SPLIT = ":::"
    }

    /**
     * Entry point for one activity event; reporting waits for the round-2 flag fetch only when the
     * stored retry setting is YES, otherwise it goes straight to onUpdateActivity.
     */
    fun onMamboSubmit(mamboModel: MamboModel) {
        if (getSettingGeneralApp(AppApplication.instance).isNeedRetryGetEnableRound2 == RetryEnableGamification.YES.value)
        {
            viewModelScope.launch {
                // Error, exception and non-success outcomes get empty handlers, so in those cases
                // this method neither changes the settings nor reports or queues the model.
                BuildClientPhase1.getGamificationR2Service().getEnabledRound2().collectToResource(
                    doOnError = {},
                    exception = {},
                    doOnNonSuccess = {}
                ) {
                    // The response may be null; comparing with true treats a null response the
                    // same as a failed one.
                    if (it?.isSuccess == true)
                    {
                        // A missing enabled value is stored as false, which makes onUpdateActivity
                        // discard this and later events until the flag is fetched again.
                        getSettingGeneralApp(AppApplication.instance).isOnRound2Gamification = it.enabled ?: false
                        getSettingGeneralApp(AppApplication.instance).isNeedRetryGetEnableRound2 = RetryEnableGamification.NO.value
                        // The model is reported only after both settings are written, so
                        // onUpdateActivity reads the freshly stored round-2 flag.
                        onUpdateActivity(mamboModel)
                    } else {
                        // Leaving the retry flag at YES makes the next onMamboSubmit fetch the
                        // flag again; the current model is neither sent nor queued.
                        getSettingGeneralApp(AppApplication.instance).isNeedRetryGetEnableRound2 = RetryEnableGamification.YES.value
                    }
                }
            }
        }
        else
            onUpdateActivity(mamboModel)
    }

    internal fun onUpdateActivity(mamboModel: MamboModel) {
        // When round 2 is off the model is discarded, not queued, so it is never sent even after
        // signup.
        if (getSettingGeneralApp(AppApplication.instance).isOnRound2Gamification.not()) return
        // Before signup succeeds the model is only stored in MamboManager; updateAllActivity later
        // feeds it back through this method.
        if (MamboManager.onSignupSuccess.not()) {
            MamboManager.addMamboModel(mamboModel)
        } else {
            viewModelScope.launch {
                // The when result goes through a safe cast before the call. A branch written as {}
                // evaluates to Unit, so the cast yields null and the coroutine returns before any
                // request is made.
                BuildClientPhase1.getGamificationR2Service()
                    .updateUserActivityBehaviour(
                        when (mamboModel.verb) {
                            // New-post and comment events send the same four fields: group name,
                            // counter tag, person tag and topic tag.
                            VerbType.SUBMIT_NEW_POST.verb -> preparePartMapSubmitNewPost(
                                verb = mamboModel.verb,
                                groupName = mamboModel.groupName,
                                counterTag = mamboModel.counterTag,
                                personTag = mamboModel.personTag,
                                topicTag = mamboModel.topicTag
                            )
                            VerbType.COMMENT_POST.verb -> preparePartMapCommentAPost(
                                verb = mamboModel.verb,
                                groupName = mamboModel.groupName,
                                counterTag = mamboModel.counterTag,
                                personTag = mamboModel.personTag,
                                topicTag = mamboModel.topicTag
                            )
                            VerbType.LIKE_POST.verb -> preparePartMapLikeAPost(
                                verb = mamboModel.verb,
                                groupName = mamboModel.groupName,
                                authorUserName = mamboModel.authorUserName
                            )
                            VerbType.JOIN_GROUP.verb -> preparePartMapJoinGroup(
                                verb = mamboModel.verb,
                                groupName = mamboModel.groupName
                            )
                            // A null article product type is turned into an empty string here
                            // because preparePartMapReadArticle has no default for that parameter.
                            VerbType.READ_ARTICLE.verb -> preparePartMapReadArticle(
                                verb = mamboModel.verb,
                                articleID = mamboModel.articleID,
                                productType = mamboModel.articleProType.orEmpty()
                            )
                            VerbType.READ_ANALYST_CALL.verb -> preparePartMapReadAnalyst(
                                verb = mamboModel.verb,
                                analystCallDetailID = mamboModel.analystCallDetailID
                            )
                            VerbType.ADD_COUNTER_WATCHLIST.verb -> preparePartMapAddCounterToWatchlist(
                                verb = mamboModel.verb,
                                counterCode = mamboModel.counterCode,
                                productType = mamboModel.productType
                            )
                            // The six order fields are sent in a fixed order that matches the key
                            // order inside preparePartMapSubmitOrder.
                            VerbType.SUBMIT_ORDER.verb -> preparePartMapSubmitOrder(
                                verb = mamboModel.verb,
                                counterCode = mamboModel.counterCode,
                                productType = mamboModel.productType,
                                side = mamboModel.side,
                                orderType = mamboModel.orderType,
                                fundSource = mamboModel.fundSource,
                                settlementCurrency = mamboModel.settlementCurrency
                            )
                            VerbType.VIEW_GROUP_PAGE.verb -> preparePartMapViewAGroupPage(
                                verb = mamboModel.verb,
                                groupName = mamboModel.groupName
                            )
                            // USE_MULTISCREENER, COMPLETE_QUIZ and FUNDED_ACCOUNT have empty
                            // branches, so they yield Unit and, like any verb reaching else, send
                            // nothing.
                            VerbType.USE_MULTISCREENER.verb -> {}
                            VerbType.VIEW_COUNTER_DETAIL.verb -> preparePartMapViewCounterDetail(
                                verb = mamboModel.verb,
                                counterCode = mamboModel.counterCode,
                                productType = mamboModel.productType,
                                primaryTab = mamboModel.primaryTab
                            )
                            VerbType.VIEW_MAIN_PAGE.verb -> preparePartMapViewPageFromBottomMainMenu(
                                verb = mamboModel.verb,
                                mainTab = mamboModel.mainTab,
                                primaryTab = mamboModel.primaryTab,
                                secondaryTab = mamboModel.secondaryTab
                            )
                            VerbType.VIEW_THEMATIC_PORTFOLIO_DETAIL.verb -> preparePartMapViewThematicPortfolioDetail(
                                verb = mamboModel.verb,
                                thematicPortfolioId = mamboModel.thematicPortfolioId
                            )
                            VerbType.COMPLETE_QUIZ.verb -> {}
                            VerbType.REGISTER_SEMINAR.verb -> preparePartMapRegisterSeminar(
                                verb = mamboModel.verb,
                                seminarId = mamboModel.seminarId,
                                seminarName = mamboModel.seminarName
                            )
                            VerbType.FUNDED_ACCOUNT.verb -> {}
                            VerbType.FOLLOW_MEMBER.verb -> preparePartMapFollowAMember(
                                verb = mamboModel.verb,
                                memberId = mamboModel.memberId,
                                memberUserName = mamboModel.memberUserName.toString()
                            )
                            VerbType.SHARE_POST_TO_EXTERNAL.verb -> preparePartMapSharePostExternal(
                                verb = mamboModel.verb,
                                groupName = mamboModel.groupName,
                                authorUserName = mamboModel.authorUserName
                            )
                            VerbType.BOOKMARK_POST.verb -> preparePartMapBookmarkAPost(
                                verb = mamboModel.verb,
                                groupName = mamboModel.groupName,
                                authorUserName = mamboModel.authorUserName
                            )
                            VerbType.READ_GUIDE.verb -> preparePartMapReadGuide(
                                verb = mamboModel.verb,
                                guideId = mamboModel.guideId
                            )
                            // preparePartMapDoneOrder returns a HashMap, so this verb passes the
                            // cast and is posted with no parts at all.
                            VerbType.DONE_ORDER.verb -> preparePartMapDoneOrder()
                            // These verbs, like SMART_PORTFOLIO below, carry no metadata; only the
                            // verb itself is handed to toMap.
                            VerbType.DELETE_WATCHLIST.verb,
                            VerbType.RENAME_WATCHLIST.verb,
                            VerbType.CREATE_COMMUNITY_PROFILE.verb,
                            VerbType.UPLOAD_PROFILE_PHOTO.verb,
                            VerbType.VIEW_DAILY_MORNING_NOTE.verb,
                            VerbType.VIEW_NEWS_DETAIL.verb,
                            VerbType.SMART_PARK.verb,
                            VerbType.CREATE_WATCHLIST.verb,
                            VerbType.TOP_PERFORMING.verb -> preparePartMap(verb = mamboModel.verb)
                            VerbType.SMART_PORTFOLIO.verb -> preparePartMap(verb = mamboModel.verb)
                            else -> {}
                        } as? HashMap<String, RequestBody> ?: return@launch // verbs that build no part map are skipped
                    ).collectToResource(
                        doOnError = {},
                        exception = {},
                        doOnNonSuccess = {}
                    )
            }
        }
    }

    /*
    * this function sends all activities that were queued before the user signed up
    * */
    fun updateAllActivityAfterSignup() {
        // An empty queue returns before the round-2 flag fetch, so no network call is made when
        // nothing is waiting.
        if (MamboManager.isEmpty()) return
        // Same flag refresh as in onMamboSubmit; on success the whole queue is drained, and on
        // failure the queue is kept for a later call.
        if (getSettingGeneralApp(AppApplication.instance).isNeedRetryGetEnableRound2 == RetryEnableGamification.YES.value)
        {
            viewModelScope.launch {
                BuildClientPhase1.getGamificationR2Service().getEnabledRound2().collectToResource(
                    doOnError = {},
                    exception = {},
                    doOnNonSuccess = {}
                ) {
                    if (it?.isSuccess == true)
                    {
                        getSettingGeneralApp(AppApplication.instance).isOnRound2Gamification = it.enabled ?: false
                        getSettingGeneralApp(AppApplication.instance).isNeedRetryGetEnableRound2 = RetryEnableGamification.NO.value
                        updateAllActivity()
                    } else {
                        getSettingGeneralApp(AppApplication.instance).isNeedRetryGetEnableRound2 = RetryEnableGamification.YES.value
                    }
                }
            }
        }
        else
            updateAllActivity()
    }

    /**
     * Expects round 2 to be on and signup to have succeeded; if round 2 is off, every queued model
     * is discarded when the list is cleared.
     */
    internal fun updateAllActivity() {
        for (it in MamboManager.listMamboModels) {
            onUpdateActivity(it)
        }
        // The queue is cleared only after the loop, so every model is handed to onUpdateActivity
        // first. Each launched coroutine already holds its own reference to its model.
        MamboManager.clearMamboModels()
    }

    /**
     * Keys and values are joined in the same order, so the group name pairs with its key, then the
     * counter, person and topic tags.
     */
    internal fun preparePartMapSubmitNewPost(
        verb: String = "",
        groupName: String = "",
        counterTag: String = "",
        personTag: String = "",
        topicTag: String = ""
    ) = BaseMapMamboRequest().toMap(
        convertToMetadata(
            keys = "${KeyMambo.GROUP_NAME.key}$SYM_SPLIT${KeyMambo.COUNTER_TAG.key}$SYM_SPLIT${KeyMambo.PERSON_TAG.key}$SYM_SPLIT${KeyMambo.TOPIC_TAG.key}",
            values = "$groupName$SYM_SPLIT$counterTag$SYM_SPLIT$personTag$SYM_SPLIT$topicTag"
        ),
        verb
    )

    /**
     * Builds a JSON array of name/value objects by splitting both strings on SYM_SPLIT and pairing
     * items by index. Gson.toJson quotes and escapes each string. For example, keys "a:::b" and
     * values "x:::" split into ["a","b"] and ["x",""] and give
     * [{"name":"a","value":"x"},{"name":"b","value":""}].
     */
    private fun convertToMetadata(
        keys: String,
        values: String
    ): String {
        val keyItems = keys.split(SYM_SPLIT)
        // A value that itself contains ":::" splits into extra items and moves the later values
        // onto the wrong keys, and fewer value items than key items makes the index lookup throw
        // IndexOutOfBoundsException.
        val valueItems = values.split(SYM_SPLIT)
        var returnString = ""
        // The loop runs over keys only, so value items past the key count are ignored, and a comma
        // is added after every object except the last.
        keyItems.forEachIndexed { index, _ ->
            returnString += "{\"name\":${Gson().toJson(keyItems[index])},\"value\":${Gson().toJson(valueItems[index])}}${if (index != keyItems.size - 1) "," else ""}"
        }
        // Kotlin's split always returns at least one item, so the array is never empty; even a
        // single key with no separator becomes one object.
        return "[$returnString]"
    }

    internal fun preparePartMapCommentAPost(
        verb: String = "",
        groupName: String = "",
        counterTag: String = "",
        personTag: String = "",
        topicTag: String = ""
    ) = BaseMapMamboRequest().toMap(
        convertToMetadata(
            keys = "${KeyMambo.GROUP_NAME.key}$SYM_SPLIT${KeyMambo.COUNTER_TAG.key}$SYM_SPLIT${KeyMambo.PERSON_TAG.key}$SYM_SPLIT${KeyMambo.TOPIC_TAG.key}",
            values = "$groupName$SYM_SPLIT$counterTag$SYM_SPLIT$personTag$SYM_SPLIT$topicTag"
        ),
        verb
    )

    /**
     * Like, share and bookmark events all send the group name and the post author's user name as
     * their two metadata entries.
     */
    internal fun preparePartMapLikeAPost(
        verb: String = "",
        groupName: String = "",
        authorUserName: String = ""
    ) = BaseMapMamboRequest().toMap(
        convertToMetadata(
            keys = "${KeyMambo.GROUP_NAME.key}$SYM_SPLIT${KeyMambo.AUTHOR_USER_NAME.key}",
            values = "$groupName$SYM_SPLIT$authorUserName"
        ),
        verb
    )

    /**
     * A single key and value have no separator, so convertToMetadata produces an array with one
     * object.
     */
    internal fun preparePartMapJoinGroup(verb: String = "", groupName: String = "") =
        BaseMapMamboRequest().toMap(
            convertToMetadata(
                keys = KeyMambo.GROUP_NAME.key,
                values = groupName
            ),
            verb
        )

    private fun preparePartMapReadGuide(verb: String = "", guideId: Int? = null) =
        BaseMapMamboRequest().toMap(
            convertToMetadata(
                keys = "${KeyMambo.GUIDE_ID.key}",
                values = "$guideId"
            ),
            verb
        )

    /**
     * productType has no default, so every caller must pass it; the article id is written into the
     * value string by string interpolation.
     */
    internal fun preparePartMapReadArticle(
        verb: String = "",
        articleID: Int? = null,
        productType: String
    ) = BaseMapMamboRequest().toMap(
        convertToMetadata(
            keys = "${KeyMambo.ARTICLE_ID.key}$SYM_SPLIT${KeyMambo.ARTICLE_PROTYPE.key}",
            values = "$articleID$SYM_SPLIT$productType"
        ), verb
    )

    internal fun preparePartMapReadAnalyst(verb: String = "", analystCallDetailID: Int? = null) =
        BaseMapMamboRequest().toMap(
            convertToMetadata(
                keys = "${KeyMambo.ANALYST_CALL_DETAIL_ID.key}",
                values = "$analystCallDetailID"
            ),
            verb
        )

    /**
     * Counter code and product type pair with their keys in the order written, giving two metadata
     * entries.
     */
    internal fun preparePartMapAddCounterToWatchlist(
        verb: String = "",
        counterCode: String = "",
        productType: String = ""
    ) = BaseMapMamboRequest().toMap(
        convertToMetadata(
            keys = "${KeyMambo.COUNTER_CODE.key}$SYM_SPLIT${KeyMambo.PRODUCT_TYPE.key}",
            values = "$counterCode$SYM_SPLIT$productType"
        ),
        verb
    )

    /**
     * Six key/value pairs in one string; adding a field means adding it at the same position to
     * both keys and values, or later pairs shift.
     */
    internal fun preparePartMapSubmitOrder(
        verb: String = "",
        counterCode: String = "",
        productType: String = "",
        side: String = "",
        orderType: String = "",
        fundSource: String = "",
        settlementCurrency: String = ""
    ) = BaseMapMamboRequest().toMap(
        convertToMetadata(
            keys = "${KeyMambo.COUNTER_CODE.key}$SYM_SPLIT${KeyMambo.PRODUCT_TYPE.key}$SYM_SPLIT${KeyMambo.SIDE.key}$SYM_SPLIT${KeyMambo.ORDER_TYPE.key}$SYM_SPLIT${KeyMambo.FUND_SOURCE.key}$SYM_SPLIT${KeyMambo.SETTLEMENT_CURRENCY.key}",
            values = "$counterCode$SYM_SPLIT$productType$SYM_SPLIT$side$SYM_SPLIT$orderType$SYM_SPLIT$fundSource$SYM_SPLIT$settlementCurrency"
        ),
        verb
    )

    internal fun preparePartMapViewAGroupPage(verb: String = "", groupName: String = "") =
        BaseMapMamboRequest().toMap(
            convertToMetadata(
                keys = KeyMambo.GROUP_NAME.key,
                values = groupName
            ),
            verb
        )

    /**
     * The primary tab is sent next to the counter code and product type, giving three metadata
     * entries.
     */
    internal fun preparePartMapViewCounterDetail(
        verb: String = "",
        counterCode: String = "",
        productType: String = "",
        primaryTab: String = ""
    ) = BaseMapMamboRequest().toMap(
        convertToMetadata(
            keys = "${KeyMambo.COUNTER_CODE.key}$SYM_SPLIT${KeyMambo.PRODUCT_TYPE.key}$SYM_SPLIT${KeyMambo.PRIMARY_TAB.key}",
            values = "$counterCode$SYM_SPLIT$productType$SYM_SPLIT$primaryTab"
        ),
        verb
    )

    /**
     * Main, primary and secondary tab are sent as three entries in that order.
     */
    internal fun preparePartMapViewPageFromBottomMainMenu(
        verb: String = "",
        mainTab: String = "",
        primaryTab: String = "",
        secondaryTab: String = ""
    ) = BaseMapMamboRequest().toMap(
        convertToMetadata(
            keys = "${KeyMambo.MAIN_TAB.key}$SYM_SPLIT${KeyMambo.PRIMARY_TAB.key}$SYM_SPLIT${KeyMambo.SECONDARY_TAB.key}",
            values = "$mainTab$SYM_SPLIT$primaryTab$SYM_SPLIT$secondaryTab"
        ),
        verb
    )

    /**
     * A null portfolio id is sent as an empty value string rather than being left out, so the
     * array always has one entry.
     */
    internal fun preparePartMapViewThematicPortfolioDetail(verb: String = "", thematicPortfolioId: Int? = null) =
        BaseMapMamboRequest().toMap(
            convertToMetadata(
                keys = "${KeyMambo.THEMATIC_PORTFOLIO_ID.key}",
                values = "${thematicPortfolioId ?: ""}"
            ),
            verb
        )

    /**
     * The caller passes named arguments, so seminarId and seminarName arrive correctly even though
     * the parameter list orders them differently from the call; a null seminarId becomes an empty
     * value.
     */
    internal fun preparePartMapRegisterSeminar(
        verb: String = "",
        seminarName: String? = "",
        seminarId: Int? = null
    ) =
        BaseMapMamboRequest().toMap(
            convertToMetadata(
                keys = "${KeyMambo.SEMINAR_NAME.key}$SYM_SPLIT${KeyMambo.SEMINAR_ID.key}",
                values = "$seminarName$SYM_SPLIT${seminarId ?: ""}"
            ),
            verb
        )

    /**
     * Builds a request from the verb alone, with no metadata argument; this is shared by all verbs
     * that carry no extra fields.
     */
    internal fun preparePartMap(verb: String = "") = BaseMapMamboRequest().toMap(
        verb = verb
    )


    /**
     * A null member id is sent as an empty string; the user name is always passed as a non-null
     * string by the caller.
     */
    internal fun preparePartMapFollowAMember(
        verb: String = "",
        memberId: String? = "",
        memberUserName: String = ""
    ) = BaseMapMamboRequest().toMap(
        convertToMetadata(
            keys = "${KeyMambo.MEMBER_ID.key}$SYM_SPLIT${KeyMambo.MEMBER_USERNAME.key}",
            values = "${memberId ?: ""}$SYM_SPLIT$memberUserName"
        ),
        verb = verb
    )

    internal fun preparePartMapSharePostExternal(verb: String = "", groupName: String = "", authorUserName: String = "") = BaseMapMamboRequest().toMap(
        convertToMetadata(
            keys = "${KeyMambo.GROUP_NAME.key}$SYM_SPLIT${KeyMambo.AUTHOR_USER_NAME.key}",
            values = "$groupName$SYM_SPLIT$authorUserName"
        ),
        verb = verb
    )

    internal fun preparePartMapBookmarkAPost(verb: String = "", groupName: String = "", authorUserName: String = "") = BaseMapMamboRequest().toMap(
        convertToMetadata(
            keys = "${KeyMambo.GROUP_NAME.key}$SYM_SPLIT${KeyMambo.AUTHOR_USER_NAME.key}",
            values = "$groupName$SYM_SPLIT$authorUserName"
        ),
        verb = verb
    )

    private fun preparePartMapReadGuide(verb: String = "", guideId: Int) = BaseMapMamboRequest().toMap(
        convertToMetadata(
            keys = "${KeyMambo.GUIDE_ID.key}",
            values = "$guideId"
        ),
        verb = verb
    )

    /**
     * Returns an empty HashMap<String, RequestBody>, which is why the DONE_ORDER branch passes the
     * safe cast and still triggers a request.
     */
    internal fun preparePartMapDoneOrder() = HashMap<String, RequestBody>().apply {
        Gson()
    }
}
