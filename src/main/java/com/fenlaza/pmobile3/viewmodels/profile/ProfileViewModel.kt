/*
 * Builds the menu entries of a profile screen and publishes them through LiveData, using
 * product-access flags fetched from the server and values stored in preferences. getProfileItem
 * fetches product access, sets isActivatedFD, isEnableOptions and isEnableCFDMT5, and then calls
 * initProfileItem. initProfileItem keeps the first product-access body it receives and then fills
 * either five sectioned lists or one flat list, depending on the gamification round. Every list
 * builder reads the mutable flags at the moment it runs. So isEnableScreener (set by
 * getEnableStatusScreener) and digitalAssetsEnable only show up in entries built after they
 * change. Other calls load account opening, equity balance and per-user cached name, avatar and
 * coins into their own LiveData.
 */
package com.fenlaza.pmobile3.viewmodels.profile

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AccountID
import com.fenlaza.pmobile3.constant.ProfileItemType
import com.fenlaza.pmobile3.extensions.appendUserId
import com.fenlaza.pmobile3.extensions.getAppString
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.KEY_HAVE_DEFAULT_ACCOUNT_NO
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.AccountOpeningModel
import com.fenlaza.pmobile3.model.EquityBalanceModel
import com.fenlaza.pmobile3.model.ProductAccessScreenerModel
import com.fenlaza.pmobile3.model.ProfileItemModel
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccess
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.utils.EncryptUtil
import unnamed.AppDataManager

/**
 * Holds no Context; every method that needs resources or services takes one as a parameter for
 * that call only.
 */
class ProfileViewModel : ViewModel() {
    /**
     * Filled only by loadListProfileR1, the flat round-1 list; the round-2 path writes the five
     * sectioned lists further down instead.
     */
    val mProfileLiveData = MutableLiveData<ArrayList<ProfileItemModel>>()
    val mEquityBalanceLiveData = MutableLiveData<EquityBalanceModel>()
    val mAccountOpening = MutableLiveData<AccountOpeningModel>()
    val userNameInfo = MutableLiveData<String>()
    val avatarUserInfo = MutableLiveData<String>()
    val coinsUserInfo = MutableLiveData<String>()
    /**
     * Starts at 0 and is only ever incremented by plusNumberCallNameProfile; nothing in this class
     * resets it or compares it against NUMBER_CALL_NAME_PROFILE_MAX.
     */
    private var mNumberCallNameProfile = 0

    /**
     * Written only by getEnableStatusScreener and read by loadToolsList and loadListProfileR1, so
     * it must be set before initProfileItem runs for the screener entry to appear.
     */
    var isEnableScreener = false
    /**
     * True when either CFD or CFD DMA access is granted; it hides the CFD activation entry and,
     * together with isEnableCFDMT5, enables the MT5 CFD entry.
     */
    var isActivatedFD = false
    var isEnableCFDMT5 = false
    var isEnableOptions = false
    /**
     * Set once from the first non-null product-access body and then kept until resetProductAccess
     * clears it.
     */
    var mProductAccess: ProductAccessScreenerModel? = null
    /**
     * Read by isAddInvest to decide the FX invest entry; it is cached under the same once-only
     * rule as mProductAccess.
     */
    var mCurrentProductAccess: ProductAccess? = null
    /**
     * Read with == true, so both a null and a false value hide the digital asset wallet entry.
     */
    var digitalAssetsEnable = MutableLiveData<Boolean>()

    /**
     * These five lists are the sections of the round-2 layout; each builder replaces its whole
     * list rather than editing it.
     */
    val mAccountListLiveData = MutableLiveData<ArrayList<ProfileItemModel>>()
    val mCashListLiveData = MutableLiveData<ArrayList<ProfileItemModel>>()
    val mToolsListLiveData = MutableLiveData<ArrayList<ProfileItemModel>>()
    val mFormsListLiveData = MutableLiveData<ArrayList<ProfileItemModel>>()
    val mActivationsListLiveData = MutableLiveData<ArrayList<ProfileItemModel>>()

    /**
     * Returns a new list each call instead of posting to LiveData. The round-2 setting comes from
     * getSettingGeneralApp, not from any parameter: round 2 gives four entries including the task
     * centre, otherwise three entries with different icons and a different notification label.
     */
    fun getListActivityProfile(context: Context): ArrayList<ProfileItemModel> {
        return if (getSettingGeneralApp(context).isOnRound2Gamification()) {
            arrayListOf(
                ProfileItemModel(
                    R.drawable.ic_notification_profile,
                    context.getString(R.string.notificationLabel), ProfileItemType.NOTIFICATION_CENTRE
                ),
                ProfileItemModel(
                    R.drawable.ic_task_center_profile,
                    context.getString(R.string.taskCentreLabel), ProfileItemType.TASK_CENTRE
                ),
                ProfileItemModel(
                    R.drawable.ic_rewards_profile,
                    context.getString(R.string.rewardLabel), ProfileItemType.REWARDS
                ),
                ProfileItemModel(
                    R.drawable.ic_promotion,
                    context.getString(R.string.promotionsLabel), ProfileItemType.PROMOTIONS
                )
            )
        } else {
            arrayListOf(
                ProfileItemModel(
                    R.drawable.ic_notification_centre,
                    context.getString(R.string.notificationLineCentreLabel), ProfileItemType.NOTIFICATION_CENTRE
                ),
                ProfileItemModel(
                    R.drawable.ic_icon_rewards,
                    context.getString(R.string.rewardLabel), ProfileItemType.REWARDS
                ),
                ProfileItemModel(
                    R.drawable.ic_promotion_new,
                    context.getString(R.string.promotionsLabel), ProfileItemType.PROMOTIONS
                )
            )
        }
    }

    /**
     * The body is posted as received, so a null body still replaces the previous value; a failed
     * call changes nothing.
     */
    fun getAccountOpening(context: Context) {
        // The same key string is passed below as keyLogPerformance for this request.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me]/cfd/onlineforms/accountopening")
        BuildClient.getMeService(context).getAccountOpening().enqueueWithLog(
            context,
            onSuccess = {
                mAccountOpening.value = it.body()
            },
            onFailure = {},
            keyLogPerformance = "[api_loading][me]/cfd/onlineforms/accountopening")
    }

    /**
     * A null isShowProgress falls back to true. onRecallApi re-runs this method with the same
     * three arguments, so a retried call keeps the original progress and loading settings.
     */
    fun getEquityBalance(context: Context, isShowProgress: Boolean? = true, onLoading: ((Boolean) -> Unit)? = null) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me]/global/portfolio/equitybalance")
        val call = BuildClient.getMeService(context).getEquityBalance()
        call.enqueueWithLog(
            context,
            onSuccess = {
                if (it.body() != null) {
                    // A null body is skipped, so observers keep the last good balance rather than
                    // receiving null.
                    mEquityBalanceLiveData.value = it.body()
                }
            },
            onLoading = onLoading,
            onFailure = {},
            isShowDialogProgress = isShowProgress ?: true,
            keyLogPerformance = "[api_loading][me]/global/portfolio/equitybalance",
            onRecallApi = { getEquityBalance(context, isShowProgress, onLoading) }
        )
    }

    /**
     * Only the success path runs the onSuccess callback. On a non-success response or a failure,
     * initProfileItem is still called, but with no product access. The lists are then rebuilt from
     * whatever flag values are left from an earlier success, or false if none happened yet.
     */
    fun getProfileItem(context: Context, isAccountHolder: Boolean,
                       isOnRound2Gamification: Boolean,
                       onLoading: ((Boolean) -> Unit)? = null,
                       onSuccess: (() -> Unit)? = null) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me]/global/settings/productaccess")
        // On success, isEnableCFDMT5 takes the enable value of the first module whose name equals
        // the cfdmt5 string resource. A null or empty module list, no match, or a null enable all
        // give false. For example, a matching module with enable=true gives true.
        BuildClientPhase1.getTradeService(context)
            .getProductAccess(BaseMapRequest().toMap()).enqueueWithLog(
            context,
            onSuccess = {
                val productAccess = it.body()
                isActivatedFD = productAccess?.getCFD()?.getAccess() == true
                        || productAccess?.getCFDDMA()?.getAccess() == true
                isEnableOptions = productAccess?.getOPT()?.getAccess() == true
                isEnableCFDMT5 = productAccess?.modules
                    ?.takeIf { list -> list.isNotEmpty() }
                    ?.firstOrNull { module ->
                        module.name == getAppString(R.string.cfdmt5)
                    }?.enable == true

                initProfileItem(context, it.body(), isAccountHolder, isOnRound2Gamification)
                onSuccess?.invoke()
            },
            onLoading = onLoading,
            onNonSuccess = { initProfileItem(context, isAccountHolder = isAccountHolder, isOnRound2Gamification = isOnRound2Gamification) },
            onFailure = { initProfileItem(context, isAccountHolder = isAccountHolder, isOnRound2Gamification = isOnRound2Gamification) },
            isShowDialogProgress = false,
            keyLogPerformance = "[api_loading][me]/global/settings/productaccess"
        )
    }

    /**
     * With the defaults, a call with only a context builds the round-2 lists for a non-holder and
     * leaves the cached product access untouched.
     */
    fun initProfileItem(context: Context, productAccess: ProductAccess? = null, isAccountHolder: Boolean = false,
                        isOnRound2Gamification: Boolean = true) {
        // Only the first non-null body is cached; later bodies are ignored until
        // resetProductAccess runs. So isAddInvest keeps using the first access data even after a
        // fresh fetch.
        if (mProductAccess == null && productAccess != null) {
            mProductAccess = ProductAccessScreenerModel(
                    productAccess.getCFD(),
                    productAccess.getCFDDMA(),
                    productAccess.getST(),
                    productAccess.getUT(),
                    productAccess.getETF())

            mCurrentProductAccess = productAccess
        }
        // The string template turns whatever decryptData returns into a String (a null would
        // become the text "null"), so the != comparisons against AccountID.F_ACCOUNT.value below
        // always compare strings.
        val accountType = "${EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION")}"

        // Both branches read the same flags and preferences; only the grouping and ordering of
        // entries differ.
        if (isOnRound2Gamification) {
            loadAccountList(context, accountType)
            loadCashList(context, accountType)
            loadToolsList(context)
            loadFormsList(context, isAccountHolder)
            loadActivationsList(context, accountType)
        } else {
            loadListProfileR1(context, accountType, isAccountHolder)
        }
    }

    /**
     * For an F account with a stored default account number and no digital assets, the list is
     * just Digital Token and Portfolio.
     */
    private fun loadAccountList(context: Context, accountType: String) {
        val list = ArrayList<ProfileItemModel>()
        // Same preference check as haveDefaultAccountNo; here the token entry goes first, whereas
        // the round-1 list adds it near the end.
        if (PrefUtil.getInstance().getValue(KEY_HAVE_DEFAULT_ACCOUNT_NO, "").isNotEmpty()) {
            list.add(ProfileItemModel(
                R.drawable.ic_digital_token
                , context.getString(R.string.digitalTokenLabel)
                , ProfileItemType.DIGITAL_TOKEN_SETTING))
        }
        list.add(ProfileItemModel(
            R.drawable.ic_portfolio_new
            , context.getString(R.string.portfolioLabel)
            , ProfileItemType.PORTFOLIO))
        // An F account skips statements, history, positions, debit card and realized P&L.
        if (accountType != AccountID.F_ACCOUNT.value) {
            list.add(ProfileItemModel(
                R.drawable.ic_e_statements_new
                , context.getString(R.string.EStatementsLabel)
                , ProfileItemType.E_STATEMENTS))
            list.add(ProfileItemModel(
                R.drawable.ic_transaction_history
                , context.getString(R.string.transactionLineHistoryLabel)
                , ProfileItemType.TRANSACTION_HISTORY))
            list.add(ProfileItemModel(
                R.drawable.ic_oustanding_positions
                , context.getString(R.string.outstandingPositions)
                , ProfileItemType.OUTSTANDING_POSITIONS))
            // isAddDebitCard checks the stored KEY_ACCOUNT_ID upper-cased, not the accountType
            // argument, so the two checks can disagree if those values differ.
            if (isAddDebitCard()) {
                list.add(ProfileItemModel(
                    R.drawable.ic_debit_card
                    , context.getString(R.string.bankACInfoLabelIcon)
                    , ProfileItemType.BANK_AC_INFO))
            }
            list.add(ProfileItemModel(
                R.drawable.ic_realized
                , context.getString(R.string.realized)
                , ProfileItemType.REALIZED_PL))
        }
        if (digitalAssetsEnable.value == true) {
            list.add(ProfileItemModel(
                R.drawable.ic_digital_asset_wallet
                , context.getString(R.string.digitalAssetWalletLabel)
                , ProfileItemType.DIGITAL_ASSET_WALLET)
            )
        }
        // Assigning value is LiveData's setValue, which must run on the main thread; this holds
        // for every list builder here.
        mAccountListLiveData.value = list
    }

    /**
     * An F account gets only Withdraw Funds. Any other account gets Deposit, Withdraw, Convert
     * Currency and eNETS history in that order.
     */
    private fun loadCashList(context: Context, accountType: String) {
        val list = arrayListOf<ProfileItemModel>()
        if (accountType != AccountID.F_ACCOUNT.value) {
            list.add(ProfileItemModel(
                R.drawable.ic_deposit_funds
                , context.getString(R.string.depositFundLabel)
                , ProfileItemType.DEPOSIT_FUNDS))
        }

        list.add(ProfileItemModel(
            R.drawable.ic_withdraw_funds
            , context.getString(R.string.withdrawFundLabel)
            , ProfileItemType.WITHDRAW_FUNDS))
        if (accountType != AccountID.F_ACCOUNT.value) {
            list.add(ProfileItemModel(
                R.drawable.ic_convert_currency
                , context.getString(R.string.convertCurrencyLabel)
                , ProfileItemType.CONVERT_CURRENCY))
            list.add(ProfileItemModel(
                R.drawable.ic_enets_new
                , context.getString(R.string.enetHistoryLabel)
                , ProfileItemType.ENETS_HISTORY))
        }
        mCashListLiveData.value = list
    }

    /**
     * May post an empty list when no tool condition holds; observers receive the empty list rather
     * than nothing.
     */
    private fun loadToolsList(context: Context) {
        val list = arrayListOf<ProfileItemModel>()
        if (isAddInvest()) {
            list.add(ProfileItemModel(
                R.drawable.ic_fx_invest_new
                , context.getString(R.string.fxInvestLabel)
                , ProfileItemType.FX_INVEST))
        }

        // false until getEnableStatusScreener succeeds with enable=true.
        if (isEnableScreener) {
            list.add(ProfileItemModel(
                R.drawable.ic_screener
                , context.getString(R.string.screener)
                , ProfileItemType.SCREENER))
        }

        // Needs both flags set by a successful getProfileItem; before that both are false.
        if (isAddMt5Cfd()) {
            list.add(ProfileItemModel(
                R.drawable.ic_mt5_cfd
                , context.getString(R.string.mt5CfdLabel)
                , ProfileItemType.MT5_CFD))
        }
        mToolsListLiveData.value = list
    }

    /**
     * W-8BEN and RWS are always present, so this list never comes out empty.
     */
    private fun loadFormsList(context: Context, isAccountHolder: Boolean) {
        val list = arrayListOf<ProfileItemModel>()
        // Market data needs both the caller's account-holder flag and the global PrefData switch.
        if (isAccountHolder && PrefData.isEnableMarketData) {
            list.add(ProfileItemModel(
                R.drawable.ic_market_data
                , context.getString(R.string.marketDataLabel)
                , ProfileItemType.MARKET_DATA))
        }

        list.add(ProfileItemModel(
            R.drawable.ic_w8_ben
            , context.getString(R.string.w8BenUSLabel)
            , ProfileItemType.W8_BEN))
        // Corporate actions need the remote config switch and a stored default account number.
        if (AppDataManager.isConfigCorporateActionEnable() && haveDefaultAccountNo()) {
            list.add(ProfileItemModel(
                R.drawable.ic_corporate_actions
                , context.getString(R.string.corporate_action_label)
                , ProfileItemType.CORPORATE_ACTION))
        }
        list.add(ProfileItemModel(
            R.drawable.ic_rws
            , context.getString(R.string.rwsUSLabel)
            , ProfileItemType.RWS))
        mFormsListLiveData.value = list
    }

    /**
     * The CFD activation entry is offered only when the account is not F and CFD is not yet
     * activated.
     */
    private fun loadActivationsList(context: Context, accountType: String) {
        val list = arrayListOf<ProfileItemModel>()
        if (accountType != AccountID.F_ACCOUNT.value && isActivatedFD.not()) {
            list.add(ProfileItemModel(
                R.drawable.ic_cfd_activation
                , context.getString(R.string.cfdActivationLineLabel)
                , ProfileItemType.CFD_ACTIVATION))
        }

        if (isEnableOptions) {
            list.add(ProfileItemModel(
                R.drawable.ic_option_activation
                , context.getString(R.string.optionActivationLabel)
                , ProfileItemType.OPTION_ACTIVATION))
        }

        // The fourth argument records whether an account number is present; the entry is added
        // either way whenever the config switch is on.
        if (AppDataManager.isConfigFractionalSharesEnable()) {
            list.add(ProfileItemModel(
                R.drawable.ic_fractional_shares_opt_in,
                context.getString(R.string.fractional_opt_in_title),
                ProfileItemType.FRACTIONAL_OPT_IN,
                isNotNullOrEmpty(PrefUser.getAccountNo()))
            )
        }
        mActivationsListLiveData.value = list
    }

    /**
     * Keys are suffixed per user by appendUserId. A missing value becomes an empty string, which
     * is still posted to each LiveData.
     */
    fun loadCacheProfileInfo() {
        val userName = PrefUtil.getInstance().getValue("key_user_name".appendUserId(), "")
        val userAvatar = PrefUtil.getInstance().getValue("key_avatar".appendUserId(), "")
        val userCoins = PrefUtil.getInstance().getValue("key_coins_value".appendUserId(), "")
        userNameInfo.value = userName
        avatarUserInfo.value = userAvatar
        coinsUserInfo.value = userCoins
    }

    /**
     * Both flags are false until the first successful product-access response.
     */
    private fun isAddMt5Cfd(): Boolean {
        return isActivatedFD && isEnableCFDMT5
    }

    /**
     * True when the cached access grants FT or FX; a null cache, a missing product or a null
     * access all give false.
     */
    private fun isAddInvest(): Boolean {
        return mCurrentProductAccess?.getFT()?.getAccess() == true
                || mCurrentProductAccess?.getFX()?.getAccess() == true
    }

    /**
     * Requires a stored default account number and a stored account ID that, upper-cased, is not
     * the F account value; an empty ID passes the second test.
     */
    private fun isAddDebitCard(): Boolean {
        return PrefUtil.getInstance()
                .getValue(KEY_HAVE_DEFAULT_ACCOUNT_NO, "").isNotEmpty()
                && PrefUtil.getInstance()
                .getValue(KEY_ACCOUNT_ID, "").upperCase() != AccountID.F_ACCOUNT.value
    }

    /**
     * Sets isEnableScreener for later list builds but does not rebuild any list itself; callers
     * rebuild from onSuccess. No performance trace is started for this request.
     */
    fun getEnableStatusScreener(context: Context, onSuccess: () -> Unit) {
        val call = BuildClientPhase1.getScreenerService(context).getScreenerEnableStatus()
        call.enqueueWithLog(
            context,
            onSuccess = {
                it.body()?.let { data ->
                    isEnableScreener = data.enable == true
                    // onSuccess is skipped when the body is null. It still runs on an HTTP error,
                    // with isEnableScreener unchanged. No onFailure is passed here.
                    onSuccess()
                }
            },
            onNonSuccess = { onSuccess() },
            isShowDialogProgress = false
        )
    }

    /**
     * Read by callers, which compare it against NUMBER_CALL_NAME_PROFILE_MAX; the class itself
     * never enforces the limit.
     */
    fun getNumberCallNameProfile() = mNumberCallNameProfile

    fun plusNumberCallNameProfile() {
        mNumberCallNameProfile++
    }

    companion object {
        /**
         * Limit for the counter above; used outside this class.
         */
        const val NUMBER_CALL_NAME_PROFILE_MAX = 2
    }

    /**
     * Clears only the cached access, so the next successful getProfileItem caches fresh data.
     * isActivatedFD, isEnableOptions and isEnableCFDMT5 keep their values until that response
     * arrives.
     */
    fun resetProductAccess() {
        mProductAccess = null
        mCurrentProductAccess = null
    }

    /**
     * Flat round-1 list. For an F-account non-holder with no optional flags it is Portfolio,
     * Withdraw Funds and Forms. Unlike round 2, forms are one FORMS entry and the digital token
     * uses the shield icon.
     */
    private fun loadListProfileR1(context: Context, accountType: String, isAccountHolder: Boolean) {
        val list = ArrayList<ProfileItemModel>()

        list.add(ProfileItemModel(R.drawable.ic_portfolio_new,
                context.getString(R.string.portfolioLabel),
                ProfileItemType.PORTFOLIO))

        // Uses the eStatementsMeTabLabel label, unlike the round-2 account list.
        if (accountType != AccountID.F_ACCOUNT.value) {
            list.add(ProfileItemModel(R.drawable.ic_e_statements_new,
                    context.getString(R.string.eStatementsMeTabLabel),
                    ProfileItemType.E_STATEMENTS))
        }

        if (isAccountHolder && PrefData.isEnableMarketData) {
            list.add(ProfileItemModel(R.drawable.ic_market_data,
                    context.getString(R.string.marketDataLabel),
                    ProfileItemType.MARKET_DATA))
        }

        if (accountType != AccountID.F_ACCOUNT.value) {
            list.add(ProfileItemModel(R.drawable.ic_deposit_funds,
                    context.getString(R.string.depositFundLabel),
                    ProfileItemType.DEPOSIT_FUNDS))
        }

        list.add(ProfileItemModel(R.drawable.ic_withdraw_funds,
                context.getString(R.string.withdrawFundLabel),
                ProfileItemType.WITHDRAW_FUNDS))

        // For non-F accounts, history, positions and realized P&L follow the cash entries here
        // instead of sitting in a separate account section.
        if (accountType != AccountID.F_ACCOUNT.value) {
            list.add(ProfileItemModel(R.drawable.ic_convert_currency,
                    context.getString(R.string.convertCurrencyLabel),
                    ProfileItemType.CONVERT_CURRENCY))

            list.add(ProfileItemModel(R.drawable.ic_enets_new,
                    context.getString(R.string.enetHistoryLabel),
                    ProfileItemType.ENETS_HISTORY))

            list.add(ProfileItemModel(R.drawable.ic_transaction_history,
                    context.getString(R.string.transactionLineHistoryLabel),
                    ProfileItemType.TRANSACTION_HISTORY))

            list.add(ProfileItemModel(R.drawable.ic_oustanding_positions,
                    context.getString(R.string.outstandingPositions),
                    ProfileItemType.OUTSTANDING_POSITIONS))

            list.add(ProfileItemModel(R.drawable.ic_realized,
                    context.getString(R.string.realized),
                    ProfileItemType.REALIZED_PL))

            // Nested in the non-F branch, so an F account never sees CFD activation.
            if (isActivatedFD.not()) {
                list.add(ProfileItemModel(R.drawable.ic_cfd_activation,
                        context.getString(R.string.cfdActivationLineLabel),
                        ProfileItemType.CFD_ACTIVATION))
            }
        }

        if (isAddInvest()) {
            list.add(ProfileItemModel(R.drawable.ic_fx_invest_new,
                    context.getString(R.string.fxInvestLabel),
                    ProfileItemType.FX_INVEST))
        }

        if (isEnableOptions) {
            list.add(ProfileItemModel(R.drawable.ic_option_activation,
                    context.getString(R.string.optionActivationLabel),
                    ProfileItemType.OPTION_ACTIVATION))
        }

        // Always added, so even the shortest round-1 list has Portfolio, Withdraw Funds and Forms.
        list.add(ProfileItemModel(R.drawable.ic_form_document,
                context.getString(R.string.formsLabel),
                ProfileItemType.FORMS))

        if (isAddMt5Cfd()) {
            list.add(ProfileItemModel(R.drawable.ic_mt5_cfd,
                    context.getString(R.string.mt5CfdLabel),
                    ProfileItemType.MT5_CFD))
        }

        if (isAddDebitCard()) {
            list.add(ProfileItemModel(R.drawable.ic_debit_card,
                    context.getString(R.string.bankACInfoLabelIcon),
                    ProfileItemType.BANK_AC_INFO))
        }

        if (isEnableScreener) {
            list.add(ProfileItemModel(R.drawable.ic_screener,
                    context.getString(R.string.screener),
                    ProfileItemType.SCREENER))
        }

        if (digitalAssetsEnable.value == true) {
            list.add(ProfileItemModel(R.drawable.ic_digital_asset_wallet,
                    context.getString(R.string.digitalAssetWalletLabel),
                    ProfileItemType.DIGITAL_ASSET_WALLET))
        }

        // The token entry comes late in this list, after the wallet, whereas round 2 puts it
        // first.
        if (haveDefaultAccountNo()) {
            list.add(ProfileItemModel(R.drawable.ic_shield_lock,
                    context.getString(R.string.digitalTokenLabel),
                    ProfileItemType.DIGITAL_TOKEN_SETTING))
        }

        if (AppDataManager.isConfigFractionalSharesEnable()) {
            list.add(ProfileItemModel(R.drawable.ic_fractional_shares_opt_in,
                context.getString(R.string.fractional_opt_in_title),
                ProfileItemType.FRACTIONAL_OPT_IN,
                isNotNullOrEmpty(PrefUser.getAccountNo())))
        }

        if (AppDataManager.isConfigCorporateActionEnable() && haveDefaultAccountNo()) {
            list.add(ProfileItemModel(R.drawable.ic_corporate_actions,
                    context.getString(R.string.corporate_action_label),
                    ProfileItemType.CORPORATE_ACTION))
        }

        // Replaces the whole list, so no entry from an earlier build carries over.
        mProfileLiveData.value = list
    }

    /**
     * Any non-empty stored value counts as having a default account; the empty-string default
     * means "none".
     */
    fun haveDefaultAccountNo(): Boolean {
        return PrefUtil.getInstance().getValue(KEY_HAVE_DEFAULT_ACCOUNT_NO, "").isNotEmpty()
    }
}
