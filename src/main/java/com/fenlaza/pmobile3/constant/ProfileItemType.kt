/*
 * Pairs each profile menu entry with an optional drawable resource for its icon and a string
 * resource for its label. drawableId defaults to null, so an entry may leave out its icon. REWARDS
 * is the only entry here that does. Code that reads drawableId must handle null before it loads an
 * image. The two properties are plain resource IDs from the generated R class. Compare constants
 * directly rather than the ints they store.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

/**
 * drawableId comes first and has a default, so an entry that skips it must pass stringId by name.
 */
enum class ProfileItemType(val drawableId: Int? = null, val stringId: Int) {
    NOTIFICATION_CENTRE(R.drawable.ic_notification_profile, R.string.notificationLabel),
    PORTFOLIO(R.drawable.ic_portfolio_new, R.string.portfolioLabel),
    E_STATEMENTS(R.drawable.ic_e_statements_new, R.string.eStatementsMeTabLabel),
    MARKET_DATA(R.drawable.ic_market_data, R.string.marketDataLabel),
    DEPOSIT_FUNDS(R.drawable.ic_deposit_funds, R.string.depositFundLabel),
    WITHDRAW_FUNDS(R.drawable.ic_withdraw_funds, R.string.withdrawFundLabel),
    CONVERT_CURRENCY(R.drawable.ic_convert_currency, R.string.convertCurrencyLabel),
    FX_INVEST(R.drawable.ic_fx_invest_new, R.string.fxInvestLabel),
    CFD_ACTIVATION(R.drawable.ic_cfd_activation, R.string.cfdActivationLineLabel),
    ENETS_HISTORY(R.drawable.ic_enets_new, R.string.enetHistoryLabel),
    TRANSACTION_HISTORY(R.drawable.ic_transaction_history, R.string.transactionLineHistoryLabel),
    OUTSTANDING_POSITIONS(R.drawable.ic_oustanding_positions, R.string.outstandingPositions),
    REALIZED_PL(R.drawable.ic_realized, R.string.realized),
    OPTION_ACTIVATION(R.drawable.ic_option_activation, R.string.optionActivationLabel),
    FORMS(R.drawable.ic_form_document, R.string.formsLabel),
    SCREENER(R.drawable.ic_screener, R.string.screener),
    MT5_CFD(R.drawable.ic_mt5_cfd, R.string.mt5CfdLabel),
    /**
     * Has no icon, so drawableId stays null for this entry.
     */
    REWARDS(stringId = R.string.rewardLabel),
    PROMOTIONS(R.drawable.ic_promotion_new, R.string.promotionsLabel),
    TASK_CENTRE(R.drawable.ic_task_center_profile, R.string.taskCentreLabel),
    BANK_AC_INFO(R.drawable.ic_debit_card, R.string.bankACInfoLabelIcon),
    DIGITAL_ASSET_WALLET(R.drawable.ic_digital_asset_wallet, R.string.digitalAssetWalletLabel),
    /**
     * Uses R.string.digitalTokenLabel, the same string that SettingsTitleItem.getTitle returns for
     * value 2.
     */
    DIGITAL_TOKEN_SETTING(R.drawable.ic_digital_token, R.string.digitalTokenLabel),
    FRACTIONAL_OPT_IN(R.drawable.ic_fractional_shares_opt_in, R.string.fractional_opt_in_title),
    CORPORATE_ACTION(R.drawable.ic_corporate_actions, R.string.corporate_action_label),
    W8_BEN(R.drawable.ic_w8_ben, R.string.w8BenUSLabel),
    RWS(R.drawable.ic_rws, R.string.rwsUSLabel)
}
