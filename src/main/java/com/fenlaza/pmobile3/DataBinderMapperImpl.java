/*
 * Maps the app's data-binding layouts to their binding classes through two lookups. A layout
 * resource id is first turned into an internal id from 1 to 81, and that id then picks which
 * binding implementation to build for an inflated root view. getDataBinder reads the root view's
 * tag, requires it to be non-null, and sends ids 1 to 50 to internalGetViewDataBinding0 and ids 51
 * to 81 to internalGetViewDataBinding1; each builds the binding only when the tag equals that
 * layout's expected string. getLayoutId maps a tag string back to a layout resource id, and
 * convertBrIdToString turns a small numeric variable id into its name. All tables are static and
 * filled once by static initializers, and layouts not listed here yield null or 0.
 */
package com.fenlaza.pmobile3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.databinding.BottomSheetConfirmNftTransferBindingImpl;
import com.fenlaza.pmobile3.databinding.BottomSheetDigitalAssetDisclaimerBindingImpl;
import com.fenlaza.pmobile3.databinding.BottomSheetDigitalAssetShareBindingImpl;
import com.fenlaza.pmobile3.databinding.BottomSheetDigitalAssetWebViewBindingImpl;
import com.fenlaza.pmobile3.databinding.BottomSheetOptionSendNftBindingImpl;
import com.fenlaza.pmobile3.databinding.BottomSheetWalletAddressBindingImpl;
import com.fenlaza.pmobile3.databinding.CustomNotificationTabLayoutBindingImpl;
import com.fenlaza.pmobile3.databinding.DepositAccountTypeTabFragmentBindingImpl;
import com.fenlaza.pmobile3.databinding.DialogTooltipBaseBindingImpl;
import com.fenlaza.pmobile3.databinding.FragmentFractionalShareOtpInScreenBindingImpl;
import com.fenlaza.pmobile3.databinding.FragmentHomeScreenBindingImpl;
import com.fenlaza.pmobile3.databinding.FragmentMarketNewsSettingScreenBindingImpl;
import com.fenlaza.pmobile3.databinding.FragmentPortfolioSelectionBindingImpl;
import com.fenlaza.pmobile3.databinding.FragmentResultEditScreenerScreenBindingImpl;
import com.fenlaza.pmobile3.databinding.FragmentScreenerGeneralBindingImpl;
import com.fenlaza.pmobile3.databinding.FragmentSearchCounterFundScreenBindingImpl;
import com.fenlaza.pmobile3.databinding.FragmentSearchScreenerBindingImpl;
import com.fenlaza.pmobile3.databinding.FragmentTabTradePositionBondBindingImpl;
import com.fenlaza.pmobile3.databinding.GeneralInvestmentChildFragmentBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemChildViewHomeBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemCommunityInHomeBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemCounterNameWatchListBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemCounterPriceChartWatchListBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemCounterWatchListBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemCustomTabMarketBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemCustomizeHomeWidgetBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemDigitalAssetShareExternalBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemDigitalAssetsClaimMintStageBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemDigitalAssetsNftDropCollectionBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemDigitalAssetsNftsAttributesBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemDigitalAssetsNftsBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemDigitalAssetsNftsCollectionBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemDigitalAssetsNotificationBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemLastNewsBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemLastQuestionnaireInfoMarketDataBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemMySubscribeMarketDataBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemNewSubscriptionMarketDataBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemPersonalInformBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemPmpFiledsBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemQuestionnaireInfoMarketDataBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemScreenerBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemScreenerInfoBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemSingleTextTtileMarketDataBindingImpl;
import com.fenlaza.pmobile3.databinding.ItemWorldIndicesWatchListBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutDigitalAssetAppBarBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutDigitalAssetListGridHeaderShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutDigitalAssetListGridShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutDigitalAssetNftDetailShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutDigitalAssetNftDropDetailShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutDigitalAssetNotificationShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutHomeCalendarBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutListShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutMarketBondShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutMarketCalendarShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutMarketFractionalSharesShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutMarketGridShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutMarketNewShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutMarketStocksShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutMarketTopDetailShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutMarketTopGridShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutMarketTopVolumeDetailShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutMarketUtShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutProfileShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutShimmerCommunityEducationArticlesDetailBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutShimmerCommunityEducationGuideDetailBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutShimmerCommunityIdeasAnalystCallBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutShimmerCommunityIdeasThematicBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutShimmerCommunityIdeasThematicPortfolioDetailBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutShimmerCounterDetailBondBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutShimmerCounterDetailBondNewIssueBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutShimmerCounterDetailFuturesBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutShimmerUtMarketDetailBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutShimmerUtMarketPerformanceBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutTooltipCustomBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutTooltipFractionalSharesBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutTooltipTradeUnitShareTicketBindingImpl;
import com.fenlaza.pmobile3.databinding.LayoutUpdateBankAcInfoShimmerBindingImpl;
import com.fenlaza.pmobile3.databinding.PortfolioBannerChildFragmentBindingImpl;
import com.fenlaza.pmobile3.databinding.ScreenerListScreenBindingImpl;
import com.fenlaza.pmobile3.databinding.SmartPortfolioIntroduceFragmentBindingImpl;
import com.fenlaza.pmobile3.databinding.ViewPreviewImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. Every method reads only the three static
 * tables and the arguments it is given, and there are no instance fields, so separate instances of
 * this class behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 81 with no gaps, one per layout, in alphabetical order of layout
   * name. Id 0 is never assigned, because INTERNAL_LAYOUT_ID_LOOKUP returns 0 for a layout it does
   * not hold, and getDataBinder would treat a layout numbered 0 as unknown.
   */
  private static final int LAYOUT_BOTTOMSHEETCONFIRMNFTTRANSFER = 1;

  private static final int LAYOUT_BOTTOMSHEETDIGITALASSETDISCLAIMER = 2;

  private static final int LAYOUT_BOTTOMSHEETDIGITALASSETSHARE = 3;

  private static final int LAYOUT_BOTTOMSHEETDIGITALASSETWEBVIEW = 4;

  private static final int LAYOUT_BOTTOMSHEETOPTIONSENDNFT = 5;

  private static final int LAYOUT_BOTTOMSHEETWALLETADDRESS = 6;

  private static final int LAYOUT_CUSTOMNOTIFICATIONTABLAYOUT = 7;

  private static final int LAYOUT_DEPOSITACCOUNTTYPETABFRAGMENT = 8;

  private static final int LAYOUT_DIALOGTOOLTIPBASE = 9;

  private static final int LAYOUT_FRAGMENTFRACTIONALSHAREOTPINSCREEN = 10;

  private static final int LAYOUT_FRAGMENTHOMESCREEN = 11;

  private static final int LAYOUT_FRAGMENTMARKETNEWSSETTINGSCREEN = 12;

  private static final int LAYOUT_FRAGMENTPORTFOLIOSELECTION = 13;

  private static final int LAYOUT_FRAGMENTRESULTEDITSCREENERSCREEN = 14;

  private static final int LAYOUT_FRAGMENTSCREENERGENERAL = 15;

  private static final int LAYOUT_FRAGMENTSEARCHCOUNTERFUNDSCREEN = 16;

  private static final int LAYOUT_FRAGMENTSEARCHSCREENER = 17;

  private static final int LAYOUT_FRAGMENTTABTRADEPOSITIONBOND = 18;

  private static final int LAYOUT_GENERALINVESTMENTCHILDFRAGMENT = 19;

  private static final int LAYOUT_ITEMCHILDVIEWHOME = 20;

  private static final int LAYOUT_ITEMCOMMUNITYINHOME = 21;

  private static final int LAYOUT_ITEMCOUNTERNAMEWATCHLIST = 22;

  private static final int LAYOUT_ITEMCOUNTERPRICECHARTWATCHLIST = 23;

  private static final int LAYOUT_ITEMCOUNTERWATCHLIST = 24;

  private static final int LAYOUT_ITEMCUSTOMTABMARKET = 25;

  private static final int LAYOUT_ITEMCUSTOMIZEHOMEWIDGET = 26;

  private static final int LAYOUT_ITEMDIGITALASSETSHAREEXTERNAL = 27;

  private static final int LAYOUT_ITEMDIGITALASSETSCLAIMMINTSTAGE = 28;

  private static final int LAYOUT_ITEMDIGITALASSETSNFTDROPCOLLECTION = 29;

  /**
   * Ids 30, 31 and 32 belong to three layouts whose names share the item_digital_assets_nfts
   * prefix. Each still has its own number, its own case and its own tag string, so the shared
   * prefix never causes one to be taken for another.
   */
  private static final int LAYOUT_ITEMDIGITALASSETSNFTS = 30;

  private static final int LAYOUT_ITEMDIGITALASSETSNFTSATTRIBUTES = 31;

  private static final int LAYOUT_ITEMDIGITALASSETSNFTSCOLLECTION = 32;

  private static final int LAYOUT_ITEMDIGITALASSETSNOTIFICATION = 33;

  private static final int LAYOUT_ITEMLASTNEWS = 34;

  private static final int LAYOUT_ITEMLASTQUESTIONNAIREINFOMARKETDATA = 35;

  private static final int LAYOUT_ITEMMYSUBSCRIBEMARKETDATA = 36;

  private static final int LAYOUT_ITEMNEWSUBSCRIPTIONMARKETDATA = 37;

  private static final int LAYOUT_ITEMPERSONALINFORM = 38;

  private static final int LAYOUT_ITEMPMPFILEDS = 39;

  private static final int LAYOUT_ITEMQUESTIONNAIREINFOMARKETDATA = 40;

  private static final int LAYOUT_ITEMSCREENER = 41;

  private static final int LAYOUT_ITEMSCREENERINFO = 42;

  private static final int LAYOUT_ITEMSINGLETEXTTTILEMARKETDATA = 43;

  private static final int LAYOUT_ITEMWORLDINDICESWATCHLIST = 44;

  private static final int LAYOUT_LAYOUTDIGITALASSETAPPBAR = 45;

  private static final int LAYOUT_LAYOUTDIGITALASSETLISTGRIDHEADERSHIMMER = 46;

  private static final int LAYOUT_LAYOUTDIGITALASSETLISTGRIDSHIMMER = 47;

  private static final int LAYOUT_LAYOUTDIGITALASSETNFTDETAILSHIMMER = 48;

  private static final int LAYOUT_LAYOUTDIGITALASSETNFTDROPDETAILSHIMMER = 49;

  /**
   * Id 50 is the last value that internalGetViewDataBinding0 handles, because (50 - 1) / 50 is 0.
   * If any constant is renumbered, it must move into the switch that its new number selects, or
   * getDataBinder will reach a method with no matching case.
   */
  private static final int LAYOUT_LAYOUTDIGITALASSETNOTIFICATIONSHIMMER = 50;

  /**
   * Id 51 is the first value that internalGetViewDataBinding1 handles, because (51 - 1) / 50 is 1.
   * This constant and every later one must therefore have their case in the second method, not the
   * first.
   */
  private static final int LAYOUT_LAYOUTHOMECALENDAR = 51;

  private static final int LAYOUT_LAYOUTLISTSHIMMER = 52;

  private static final int LAYOUT_LAYOUTMARKETBONDSHIMMER = 53;

  private static final int LAYOUT_LAYOUTMARKETCALENDARSHIMMER = 54;

  private static final int LAYOUT_LAYOUTMARKETFRACTIONALSHARESSHIMMER = 55;

  private static final int LAYOUT_LAYOUTMARKETGRIDSHIMMER = 56;

  private static final int LAYOUT_LAYOUTMARKETNEWSHIMMER = 57;

  private static final int LAYOUT_LAYOUTMARKETSTOCKSSHIMMER = 58;

  private static final int LAYOUT_LAYOUTMARKETTOPDETAILSHIMMER = 59;

  private static final int LAYOUT_LAYOUTMARKETTOPGRIDSHIMMER = 60;

  private static final int LAYOUT_LAYOUTMARKETTOPVOLUMEDETAILSHIMMER = 61;

  private static final int LAYOUT_LAYOUTMARKETUTSHIMMER = 62;

  private static final int LAYOUT_LAYOUTPROFILESHIMMER = 63;

  private static final int LAYOUT_LAYOUTSHIMMERCOMMUNITYEDUCATIONARTICLESDETAIL = 64;

  private static final int LAYOUT_LAYOUTSHIMMERCOMMUNITYEDUCATIONGUIDEDETAIL = 65;

  private static final int LAYOUT_LAYOUTSHIMMERCOMMUNITYIDEASANALYSTCALL = 66;

  private static final int LAYOUT_LAYOUTSHIMMERCOMMUNITYIDEASTHEMATIC = 67;

  private static final int LAYOUT_LAYOUTSHIMMERCOMMUNITYIDEASTHEMATICPORTFOLIODETAIL = 68;

  private static final int LAYOUT_LAYOUTSHIMMERCOUNTERDETAILBOND = 69;

  private static final int LAYOUT_LAYOUTSHIMMERCOUNTERDETAILBONDNEWISSUE = 70;

  private static final int LAYOUT_LAYOUTSHIMMERCOUNTERDETAILFUTURES = 71;

  private static final int LAYOUT_LAYOUTSHIMMERUTMARKETDETAIL = 72;

  private static final int LAYOUT_LAYOUTSHIMMERUTMARKETPERFORMANCE = 73;

  private static final int LAYOUT_LAYOUTTOOLTIPCUSTOM = 74;

  private static final int LAYOUT_LAYOUTTOOLTIPFRACTIONALSHARES = 75;

  private static final int LAYOUT_LAYOUTTOOLTIPTRADEUNITSHARETICKET = 76;

  private static final int LAYOUT_LAYOUTUPDATEBANKACINFOSHIMMER = 77;

  private static final int LAYOUT_PORTFOLIOBANNERCHILDFRAGMENT = 78;

  private static final int LAYOUT_SCREENERLISTSCREEN = 79;

  private static final int LAYOUT_SMARTPORTFOLIOINTRODUCEFRAGMENT = 80;

  /**
   * Id 81 is the highest value, and it matches the capacity of 81 given to both layout tables. Ids
   * up to 100 would still divide into group 1, but id 101 would give group 2, and getDataBinder
   * has no case for 2, so it would return null for that layout.
   */
  private static final int LAYOUT_VIEWPREVIEWIMAGE = 81;

  /**
   * Keyed by R.layout resource id, with the internal id as the value. Resource ids are large and
   * not contiguous, so a sparse array is used rather than an indexed array. Its get returns 0 for
   * a missing key, which the > 0 checks in both getDataBinder overloads rely on. The capacity of
   * 81 equals the number of entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // Each layout resource id is paired with exactly one internal id. A layout listed here but
    // lacking a case in its group's switch would pass the > 0 check and end at return null. A
    // layout left out of this block is treated by getDataBinder as not belonging to this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_confirm_nft_transfer, LAYOUT_BOTTOMSHEETCONFIRMNFTTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_digital_asset_disclaimer, LAYOUT_BOTTOMSHEETDIGITALASSETDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_digital_asset_share, LAYOUT_BOTTOMSHEETDIGITALASSETSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_digital_asset_web_view, LAYOUT_BOTTOMSHEETDIGITALASSETWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_option_send_nft, LAYOUT_BOTTOMSHEETOPTIONSENDNFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_wallet_address, LAYOUT_BOTTOMSHEETWALLETADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_notification_tab_layout, LAYOUT_CUSTOMNOTIFICATIONTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deposit_account_type_tab_fragment, LAYOUT_DEPOSITACCOUNTTYPETABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tooltip_base, LAYOUT_DIALOGTOOLTIPBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fractional_share_otp_in_screen, LAYOUT_FRAGMENTFRACTIONALSHAREOTPINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_screen, LAYOUT_FRAGMENTHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_news_setting_screen, LAYOUT_FRAGMENTMARKETNEWSSETTINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portfolio_selection, LAYOUT_FRAGMENTPORTFOLIOSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_edit_screener_screen, LAYOUT_FRAGMENTRESULTEDITSCREENERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screener_general, LAYOUT_FRAGMENTSCREENERGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_counter_fund_screen, LAYOUT_FRAGMENTSEARCHCOUNTERFUNDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_screener, LAYOUT_FRAGMENTSEARCHSCREENER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_trade_position_bond, LAYOUT_FRAGMENTTABTRADEPOSITIONBOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_investment_child_fragment, LAYOUT_GENERALINVESTMENTCHILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_view_home, LAYOUT_ITEMCHILDVIEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_in_home, LAYOUT_ITEMCOMMUNITYINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_counter_name_watch_list, LAYOUT_ITEMCOUNTERNAMEWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_counter_price_chart_watch_list, LAYOUT_ITEMCOUNTERPRICECHARTWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_counter_watch_list, LAYOUT_ITEMCOUNTERWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_tab_market, LAYOUT_ITEMCUSTOMTABMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customize_home_widget, LAYOUT_ITEMCUSTOMIZEHOMEWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_asset_share_external, LAYOUT_ITEMDIGITALASSETSHAREEXTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_assets_claim_mint_stage, LAYOUT_ITEMDIGITALASSETSCLAIMMINTSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_assets_nft_drop_collection, LAYOUT_ITEMDIGITALASSETSNFTDROPCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_assets_nfts, LAYOUT_ITEMDIGITALASSETSNFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_assets_nfts_attributes, LAYOUT_ITEMDIGITALASSETSNFTSATTRIBUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_assets_nfts_collection, LAYOUT_ITEMDIGITALASSETSNFTSCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_assets_notification, LAYOUT_ITEMDIGITALASSETSNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_last_news, LAYOUT_ITEMLASTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_last_questionnaire_info_market_data, LAYOUT_ITEMLASTQUESTIONNAIREINFOMARKETDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_subscribe_market_data, LAYOUT_ITEMMYSUBSCRIBEMARKETDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_subscription_market_data, LAYOUT_ITEMNEWSUBSCRIPTIONMARKETDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_inform, LAYOUT_ITEMPERSONALINFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pmp_fileds, LAYOUT_ITEMPMPFILEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_questionnaire_info_market_data, LAYOUT_ITEMQUESTIONNAIREINFOMARKETDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screener, LAYOUT_ITEMSCREENER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screener_info, LAYOUT_ITEMSCREENERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_text_ttile_market_data, LAYOUT_ITEMSINGLETEXTTTILEMARKETDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_world_indices_watch_list, LAYOUT_ITEMWORLDINDICESWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_digital_asset_app_bar, LAYOUT_LAYOUTDIGITALASSETAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_digital_asset_list_grid_header_shimmer, LAYOUT_LAYOUTDIGITALASSETLISTGRIDHEADERSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_digital_asset_list_grid_shimmer, LAYOUT_LAYOUTDIGITALASSETLISTGRIDSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_digital_asset_nft_detail_shimmer, LAYOUT_LAYOUTDIGITALASSETNFTDETAILSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_digital_asset_nft_drop_detail_shimmer, LAYOUT_LAYOUTDIGITALASSETNFTDROPDETAILSHIMMER);
    // This entry stores internal id 50, the last one routed to internalGetViewDataBinding0. The
    // entry after it stores 51, the first one routed to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_digital_asset_notification_shimmer, LAYOUT_LAYOUTDIGITALASSETNOTIFICATIONSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_calendar, LAYOUT_LAYOUTHOMECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_shimmer, LAYOUT_LAYOUTLISTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_market_bond_shimmer, LAYOUT_LAYOUTMARKETBONDSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_market_calendar_shimmer, LAYOUT_LAYOUTMARKETCALENDARSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_market_fractional_shares_shimmer, LAYOUT_LAYOUTMARKETFRACTIONALSHARESSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_market_grid_shimmer, LAYOUT_LAYOUTMARKETGRIDSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_market_new_shimmer, LAYOUT_LAYOUTMARKETNEWSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_market_stocks_shimmer, LAYOUT_LAYOUTMARKETSTOCKSSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_market_top_detail_shimmer, LAYOUT_LAYOUTMARKETTOPDETAILSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_market_top_grid_shimmer, LAYOUT_LAYOUTMARKETTOPGRIDSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_market_top_volume_detail_shimmer, LAYOUT_LAYOUTMARKETTOPVOLUMEDETAILSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_market_ut_shimmer, LAYOUT_LAYOUTMARKETUTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_shimmer, LAYOUT_LAYOUTPROFILESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_community_education_articles_detail, LAYOUT_LAYOUTSHIMMERCOMMUNITYEDUCATIONARTICLESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_community_education_guide_detail, LAYOUT_LAYOUTSHIMMERCOMMUNITYEDUCATIONGUIDEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_community_ideas_analyst_call, LAYOUT_LAYOUTSHIMMERCOMMUNITYIDEASANALYSTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_community_ideas_thematic, LAYOUT_LAYOUTSHIMMERCOMMUNITYIDEASTHEMATIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_community_ideas_thematic_portfolio_detail, LAYOUT_LAYOUTSHIMMERCOMMUNITYIDEASTHEMATICPORTFOLIODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_counter_detail_bond, LAYOUT_LAYOUTSHIMMERCOUNTERDETAILBOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_counter_detail_bond_new_issue, LAYOUT_LAYOUTSHIMMERCOUNTERDETAILBONDNEWISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_counter_detail_futures, LAYOUT_LAYOUTSHIMMERCOUNTERDETAILFUTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_ut_market_detail, LAYOUT_LAYOUTSHIMMERUTMARKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_ut_market_performance, LAYOUT_LAYOUTSHIMMERUTMARKETPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tooltip_custom, LAYOUT_LAYOUTTOOLTIPCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tooltip_fractional_shares, LAYOUT_LAYOUTTOOLTIPFRACTIONALSHARES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tooltip_trade_unit_share_ticket, LAYOUT_LAYOUTTOOLTIPTRADEUNITSHARETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_update_bank_ac_info_shimmer, LAYOUT_LAYOUTUPDATEBANKACINFOSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portfolio_banner_child_fragment, LAYOUT_PORTFOLIOBANNERCHILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screener_list_screen, LAYOUT_SCREENERLISTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_portfolio_introduce_fragment, LAYOUT_SMARTPORTFOLIOINTRODUCEFRAGMENT);
    // The last entry stores id 81. The block holds 81 puts in all, one for each LAYOUT_ constant,
    // and none is repeated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preview_image, LAYOUT_VIEWPREVIEWIMAGE);
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the root view's tag with the one string its
   * layout expects. On a match it constructs that layout's binding from the component and view
   * passed in. On a mismatch it throws IllegalArgumentException naming the layout and the tag
   * received, so a view whose tag belongs to another layout fails at once instead of being bound
   * to the wrong class.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId arrives from getDataBinder already known to be positive and to fall in this
    // group. An id with no case here drops through to the final return null.
    switch(internalId) {
      case  LAYOUT_BOTTOMSHEETCONFIRMNFTTRANSFER: {
        // equals is called on the string literal, not on the tag. A tag that is not a String, or a
        // String with any other text, therefore takes the throw path rather than causing a
        // ClassCastException. getDataBinder has already rejected a null tag.
        if ("layout/bottom_sheet_confirm_nft_transfer_0".equals(tag)) {
          return new BottomSheetConfirmNftTransferBindingImpl(component, view);
        }
        // The message appends the received tag through string concatenation. For example, a view
        // tagged "layout/item_screener_0" reaching this case produces "The tag for
        // bottom_sheet_confirm_nft_transfer is invalid. Received: layout/item_screener_0", which
        // shows that the layout id passed in and the inflated view disagree.
        throw new IllegalArgumentException("The tag for bottom_sheet_confirm_nft_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDIGITALASSETDISCLAIMER: {
        if ("layout/bottom_sheet_digital_asset_disclaimer_0".equals(tag)) {
          return new BottomSheetDigitalAssetDisclaimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_digital_asset_disclaimer is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDIGITALASSETSHARE: {
        if ("layout/bottom_sheet_digital_asset_share_0".equals(tag)) {
          return new BottomSheetDigitalAssetShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_digital_asset_share is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDIGITALASSETWEBVIEW: {
        if ("layout/bottom_sheet_digital_asset_web_view_0".equals(tag)) {
          return new BottomSheetDigitalAssetWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_digital_asset_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETOPTIONSENDNFT: {
        if ("layout/bottom_sheet_option_send_nft_0".equals(tag)) {
          return new BottomSheetOptionSendNftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_option_send_nft is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETWALLETADDRESS: {
        if ("layout/bottom_sheet_wallet_address_0".equals(tag)) {
          return new BottomSheetWalletAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_wallet_address is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMNOTIFICATIONTABLAYOUT: {
        if ("layout/custom_notification_tab_layout_0".equals(tag)) {
          return new CustomNotificationTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_notification_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPOSITACCOUNTTYPETABFRAGMENT: {
        if ("layout/deposit_account_type_tab_fragment_0".equals(tag)) {
          return new DepositAccountTypeTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_account_type_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOOLTIPBASE: {
        if ("layout/dialog_tooltip_base_0".equals(tag)) {
          return new DialogTooltipBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tooltip_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRACTIONALSHAREOTPINSCREEN: {
        if ("layout/fragment_fractional_share_otp_in_screen_0".equals(tag)) {
          return new FragmentFractionalShareOtpInScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fractional_share_otp_in_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMESCREEN: {
        // Trace: the resource id R.layout.fragment_home_screen maps to internal id 11, and (11 -
        // 1) / 50 is 0, so the call lands here. A view tagged "layout/fragment_home_screen_0" then
        // yields a FragmentHomeScreenBindingImpl.
        if ("layout/fragment_home_screen_0".equals(tag)) {
          return new FragmentHomeScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETNEWSSETTINGSCREEN: {
        if ("layout/fragment_market_news_setting_screen_0".equals(tag)) {
          return new FragmentMarketNewsSettingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_news_setting_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPORTFOLIOSELECTION: {
        if ("layout/fragment_portfolio_selection_0".equals(tag)) {
          return new FragmentPortfolioSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portfolio_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESULTEDITSCREENERSCREEN: {
        if ("layout/fragment_result_edit_screener_screen_0".equals(tag)) {
          return new FragmentResultEditScreenerScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result_edit_screener_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCREENERGENERAL: {
        if ("layout/fragment_screener_general_0".equals(tag)) {
          return new FragmentScreenerGeneralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_screener_general is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCOUNTERFUNDSCREEN: {
        if ("layout/fragment_search_counter_fund_screen_0".equals(tag)) {
          return new FragmentSearchCounterFundScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_counter_fund_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHSCREENER: {
        if ("layout/fragment_search_screener_0".equals(tag)) {
          return new FragmentSearchScreenerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_screener is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABTRADEPOSITIONBOND: {
        if ("layout/fragment_tab_trade_position_bond_0".equals(tag)) {
          return new FragmentTabTradePositionBondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_trade_position_bond is invalid. Received: " + tag);
      }
      case  LAYOUT_GENERALINVESTMENTCHILDFRAGMENT: {
        if ("layout/general_investment_child_fragment_0".equals(tag)) {
          return new GeneralInvestmentChildFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_investment_child_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHILDVIEWHOME: {
        if ("layout/item_child_view_home_0".equals(tag)) {
          return new ItemChildViewHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_child_view_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNITYINHOME: {
        if ("layout/item_community_in_home_0".equals(tag)) {
          return new ItemCommunityInHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_in_home is invalid. Received: " + tag);
      }
      // Id 22. This case and the item_counter_watch_list case at id 24 differ only by the word
      // name in their tags. Because equals compares whole strings, neither tag is ever accepted by
      // the other's case.
      case  LAYOUT_ITEMCOUNTERNAMEWATCHLIST: {
        if ("layout/item_counter_name_watch_list_0".equals(tag)) {
          return new ItemCounterNameWatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_counter_name_watch_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNTERPRICECHARTWATCHLIST: {
        if ("layout/item_counter_price_chart_watch_list_0".equals(tag)) {
          return new ItemCounterPriceChartWatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_counter_price_chart_watch_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNTERWATCHLIST: {
        if ("layout/item_counter_watch_list_0".equals(tag)) {
          return new ItemCounterWatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_counter_watch_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMTABMARKET: {
        if ("layout/item_custom_tab_market_0".equals(tag)) {
          return new ItemCustomTabMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_tab_market is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMIZEHOMEWIDGET: {
        if ("layout/item_customize_home_widget_0".equals(tag)) {
          return new ItemCustomizeHomeWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_customize_home_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIGITALASSETSHAREEXTERNAL: {
        if ("layout/item_digital_asset_share_external_0".equals(tag)) {
          return new ItemDigitalAssetShareExternalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_asset_share_external is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIGITALASSETSCLAIMMINTSTAGE: {
        if ("layout/item_digital_assets_claim_mint_stage_0".equals(tag)) {
          return new ItemDigitalAssetsClaimMintStageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_assets_claim_mint_stage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIGITALASSETSNFTDROPCOLLECTION: {
        if ("layout/item_digital_assets_nft_drop_collection_0".equals(tag)) {
          return new ItemDigitalAssetsNftDropCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_assets_nft_drop_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIGITALASSETSNFTS: {
        // The tags item_digital_assets_nfts_0, item_digital_assets_nfts_attributes_0 and
        // item_digital_assets_nfts_collection_0 begin alike. Whole-string equality keeps them
        // apart, so a view from one of these layouts cannot build another's binding even though
        // the names overlap.
        if ("layout/item_digital_assets_nfts_0".equals(tag)) {
          return new ItemDigitalAssetsNftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_assets_nfts is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIGITALASSETSNFTSATTRIBUTES: {
        if ("layout/item_digital_assets_nfts_attributes_0".equals(tag)) {
          return new ItemDigitalAssetsNftsAttributesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_assets_nfts_attributes is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIGITALASSETSNFTSCOLLECTION: {
        if ("layout/item_digital_assets_nfts_collection_0".equals(tag)) {
          return new ItemDigitalAssetsNftsCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_assets_nfts_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIGITALASSETSNOTIFICATION: {
        if ("layout/item_digital_assets_notification_0".equals(tag)) {
          return new ItemDigitalAssetsNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_assets_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLASTNEWS: {
        if ("layout/item_last_news_0".equals(tag)) {
          return new ItemLastNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_last_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLASTQUESTIONNAIREINFOMARKETDATA: {
        if ("layout/item_last_questionnaire_info_market_data_0".equals(tag)) {
          return new ItemLastQuestionnaireInfoMarketDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_last_questionnaire_info_market_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSUBSCRIBEMARKETDATA: {
        if ("layout/item_my_subscribe_market_data_0".equals(tag)) {
          return new ItemMySubscribeMarketDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_subscribe_market_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSUBSCRIPTIONMARKETDATA: {
        if ("layout/item_new_subscription_market_data_0".equals(tag)) {
          return new ItemNewSubscriptionMarketDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_subscription_market_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALINFORM: {
        if ("layout/item_personal_inform_0".equals(tag)) {
          return new ItemPersonalInformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_inform is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPMPFILEDS: {
        // The tag literal, the resource name and the binding class all spell pmp_fileds /
        // PmpFileds the same way. The match is exact, so this literal must stay identical to the
        // key in InnerLayoutIdLookup, or getLayoutId and this case will disagree.
        if ("layout/item_pmp_fileds_0".equals(tag)) {
          return new ItemPmpFiledsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pmp_fileds is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONNAIREINFOMARKETDATA: {
        if ("layout/item_questionnaire_info_market_data_0".equals(tag)) {
          return new ItemQuestionnaireInfoMarketDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_questionnaire_info_market_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCREENER: {
        if ("layout/item_screener_0".equals(tag)) {
          return new ItemScreenerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screener is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCREENERINFO: {
        if ("layout/item_screener_info_0".equals(tag)) {
          return new ItemScreenerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screener_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGLETEXTTTILEMARKETDATA: {
        // The spelling ttile is shared by this literal, the resource name and the
        // InnerLayoutIdLookup key. Changing it in any one of those places alone would make the tag
        // check throw for views of this layout.
        if ("layout/item_single_text_ttile_market_data_0".equals(tag)) {
          return new ItemSingleTextTtileMarketDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_single_text_ttile_market_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORLDINDICESWATCHLIST: {
        if ("layout/item_world_indices_watch_list_0".equals(tag)) {
          return new ItemWorldIndicesWatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_world_indices_watch_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIGITALASSETAPPBAR: {
        if ("layout/layout_digital_asset_app_bar_0".equals(tag)) {
          return new LayoutDigitalAssetAppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_digital_asset_app_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIGITALASSETLISTGRIDHEADERSHIMMER: {
        // The header_shimmer and grid_shimmer layouts, ids 46 and 47, are told apart only by their
        // full tag strings. Each case accepts only its own string.
        if ("layout/layout_digital_asset_list_grid_header_shimmer_0".equals(tag)) {
          return new LayoutDigitalAssetListGridHeaderShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_digital_asset_list_grid_header_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIGITALASSETLISTGRIDSHIMMER: {
        if ("layout/layout_digital_asset_list_grid_shimmer_0".equals(tag)) {
          return new LayoutDigitalAssetListGridShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_digital_asset_list_grid_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIGITALASSETNFTDETAILSHIMMER: {
        if ("layout/layout_digital_asset_nft_detail_shimmer_0".equals(tag)) {
          return new LayoutDigitalAssetNftDetailShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_digital_asset_nft_detail_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIGITALASSETNFTDROPDETAILSHIMMER: {
        if ("layout/layout_digital_asset_nft_drop_detail_shimmer_0".equals(tag)) {
          return new LayoutDigitalAssetNftDropDetailShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_digital_asset_nft_drop_detail_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIGITALASSETNOTIFICATIONSHIMMER: {
        // Id 50, the last case in this group. An id of 51 or higher never reaches this switch,
        // because getDataBinder sends it to the second method.
        if ("layout/layout_digital_asset_notification_shimmer_0".equals(tag)) {
          return new LayoutDigitalAssetNotificationShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_digital_asset_notification_shimmer is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch, which would mean the constants and
    // the split by 50 disagree. getDataBinder returns this null unchanged.
    return null;
  }

  /**
   * Handles internal ids 51 to 81 with the same rule as internalGetViewDataBinding0. Each case
   * requires an exact tag match, builds the layout's binding on success and throws
   * IllegalArgumentException on any other tag. Splitting the cases across two methods only changes
   * which method holds a case, not how it behaves.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is between 51 and 81 when called from getDataBinder. Any other value matches no
    // case and falls through to return null.
    switch(internalId) {
      case  LAYOUT_LAYOUTHOMECALENDAR: {
        // Trace: R.layout.layout_home_calendar maps to id 51, and (51 - 1) / 50 is 1, so this is
        // the first case reachable in this method.
        if ("layout/layout_home_calendar_0".equals(tag)) {
          return new LayoutHomeCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTSHIMMER: {
        if ("layout/layout_list_shimmer_0".equals(tag)) {
          return new LayoutListShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARKETBONDSHIMMER: {
        if ("layout/layout_market_bond_shimmer_0".equals(tag)) {
          return new LayoutMarketBondShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_market_bond_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARKETCALENDARSHIMMER: {
        if ("layout/layout_market_calendar_shimmer_0".equals(tag)) {
          return new LayoutMarketCalendarShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_market_calendar_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARKETFRACTIONALSHARESSHIMMER: {
        if ("layout/layout_market_fractional_shares_shimmer_0".equals(tag)) {
          return new LayoutMarketFractionalSharesShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_market_fractional_shares_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARKETGRIDSHIMMER: {
        if ("layout/layout_market_grid_shimmer_0".equals(tag)) {
          return new LayoutMarketGridShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_market_grid_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARKETNEWSHIMMER: {
        if ("layout/layout_market_new_shimmer_0".equals(tag)) {
          return new LayoutMarketNewShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_market_new_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARKETSTOCKSSHIMMER: {
        if ("layout/layout_market_stocks_shimmer_0".equals(tag)) {
          return new LayoutMarketStocksShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_market_stocks_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARKETTOPDETAILSHIMMER: {
        if ("layout/layout_market_top_detail_shimmer_0".equals(tag)) {
          return new LayoutMarketTopDetailShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_market_top_detail_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARKETTOPGRIDSHIMMER: {
        if ("layout/layout_market_top_grid_shimmer_0".equals(tag)) {
          return new LayoutMarketTopGridShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_market_top_grid_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARKETTOPVOLUMEDETAILSHIMMER: {
        if ("layout/layout_market_top_volume_detail_shimmer_0".equals(tag)) {
          return new LayoutMarketTopVolumeDetailShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_market_top_volume_detail_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARKETUTSHIMMER: {
        if ("layout/layout_market_ut_shimmer_0".equals(tag)) {
          return new LayoutMarketUtShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_market_ut_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILESHIMMER: {
        if ("layout/layout_profile_shimmer_0".equals(tag)) {
          return new LayoutProfileShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIMMERCOMMUNITYEDUCATIONARTICLESDETAIL: {
        if ("layout/layout_shimmer_community_education_articles_detail_0".equals(tag)) {
          return new LayoutShimmerCommunityEducationArticlesDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_community_education_articles_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIMMERCOMMUNITYEDUCATIONGUIDEDETAIL: {
        if ("layout/layout_shimmer_community_education_guide_detail_0".equals(tag)) {
          return new LayoutShimmerCommunityEducationGuideDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_community_education_guide_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIMMERCOMMUNITYIDEASANALYSTCALL: {
        if ("layout/layout_shimmer_community_ideas_analyst_call_0".equals(tag)) {
          return new LayoutShimmerCommunityIdeasAnalystCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_community_ideas_analyst_call is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIMMERCOMMUNITYIDEASTHEMATIC: {
        // The tags for ideas_thematic (id 67) and ideas_thematic_portfolio_detail (id 68) share a
        // prefix. As in the first group, only a whole-string match is accepted.
        if ("layout/layout_shimmer_community_ideas_thematic_0".equals(tag)) {
          return new LayoutShimmerCommunityIdeasThematicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_community_ideas_thematic is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIMMERCOMMUNITYIDEASTHEMATICPORTFOLIODETAIL: {
        if ("layout/layout_shimmer_community_ideas_thematic_portfolio_detail_0".equals(tag)) {
          return new LayoutShimmerCommunityIdeasThematicPortfolioDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_community_ideas_thematic_portfolio_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIMMERCOUNTERDETAILBOND: {
        // Ids 69 and 70 differ only by the _new_issue suffix in their tags. A view of one layout
        // passed with the other's layout id throws here instead of being bound.
        if ("layout/layout_shimmer_counter_detail_bond_0".equals(tag)) {
          return new LayoutShimmerCounterDetailBondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_counter_detail_bond is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIMMERCOUNTERDETAILBONDNEWISSUE: {
        if ("layout/layout_shimmer_counter_detail_bond_new_issue_0".equals(tag)) {
          return new LayoutShimmerCounterDetailBondNewIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_counter_detail_bond_new_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIMMERCOUNTERDETAILFUTURES: {
        if ("layout/layout_shimmer_counter_detail_futures_0".equals(tag)) {
          return new LayoutShimmerCounterDetailFuturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_counter_detail_futures is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIMMERUTMARKETDETAIL: {
        if ("layout/layout_shimmer_ut_market_detail_0".equals(tag)) {
          return new LayoutShimmerUtMarketDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_ut_market_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIMMERUTMARKETPERFORMANCE: {
        if ("layout/layout_shimmer_ut_market_performance_0".equals(tag)) {
          return new LayoutShimmerUtMarketPerformanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_ut_market_performance is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLTIPCUSTOM: {
        if ("layout/layout_tooltip_custom_0".equals(tag)) {
          return new LayoutTooltipCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tooltip_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLTIPFRACTIONALSHARES: {
        if ("layout/layout_tooltip_fractional_shares_0".equals(tag)) {
          return new LayoutTooltipFractionalSharesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tooltip_fractional_shares is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLTIPTRADEUNITSHARETICKET: {
        if ("layout/layout_tooltip_trade_unit_share_ticket_0".equals(tag)) {
          return new LayoutTooltipTradeUnitShareTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tooltip_trade_unit_share_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPDATEBANKACINFOSHIMMER: {
        if ("layout/layout_update_bank_ac_info_shimmer_0".equals(tag)) {
          return new LayoutUpdateBankAcInfoShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_update_bank_ac_info_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_PORTFOLIOBANNERCHILDFRAGMENT: {
        if ("layout/portfolio_banner_child_fragment_0".equals(tag)) {
          return new PortfolioBannerChildFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for portfolio_banner_child_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENERLISTSCREEN: {
        if ("layout/screener_list_screen_0".equals(tag)) {
          return new ScreenerListScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screener_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTPORTFOLIOINTRODUCEFRAGMENT: {
        if ("layout/smart_portfolio_introduce_fragment_0".equals(tag)) {
          return new SmartPortfolioIntroduceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_portfolio_introduce_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPREVIEWIMAGE: {
        // Id 81, the last case. (81 - 1) / 50 is 1, so the highest internal id stays in this
        // group.
        if ("layout/view_preview_image_0".equals(tag)) {
          return new ViewPreviewImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_preview_image is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case here. getDataBinder passes this null back to its
    // caller.
    return null;
  }

  /**
   * Handles a single root view in this order: look up the internal id from the resource id, reject
   * a null tag, pick the group with (id - 1) / 50, then let that group's method check the tag and
   * construct the binding. For a layout id not in the table it returns null without reading the
   * tag. For a listed layout whose view has no tag it throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any layout id missing from the
    // table gives 0 and skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the group methods compare against this same
      // value and never call getTag themselves.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division by 50 splits the ids into two groups. Id 1 gives 0 / 50 = 0, id 50 gives
      // 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id 81 gives 80 / 50 = 1. Subtracting 1 first
      // keeps id 50 in group 0; without it, 50 / 50 would send id 50 to group 1, where it has no
      // case.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id not in the table, or for a group number other than 0 or 1.
    return null;
  }

  /**
   * Overload for several root views. It returns null for a null or empty array and for a layout id
   * not in the table. For a listed layout it requires the first view's tag to be non-null,
   * throwing RuntimeException otherwise, and then still returns null, since no layout here is
   * handled by this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, because indexing an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag back to a layout resource id, the reverse of the tag checks above. For example,
   * "layout/fragment_home_screen_0" gives R.layout.fragment_home_screen. A null or unlisted tag
   * gives 0, the same value INTERNAL_LAYOUT_ID_LOOKUP returns for a missing key.
   */
  @Override
  public int getLayoutId(String tag) {
    // With a null tag the method returns 0 before touching InnerLayoutIdLookup, so that holder
    // class is not loaded. HashMap.get(null) would also give null here, since no null key is ever
    // stored.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. The
    // 81-entry map is therefore built on the first call to this method, not when
    // DataBinderMapperImpl itself is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Returning tmpVal directly for an unlisted tag would
    // unbox null and throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id into its name through InnerBrLookup. For example, 3 gives "data"
   * and 6 gives "modeEdit". Any id outside 0 to 6, including a negative one, gives null, because
   * SparseArray.get returns null for a missing key and no default is supplied.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here loads InnerBrLookup and fills its seven entries.
    // Later calls only read them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new mapper from
   * androidx.databinding.library.baseAdapters. The initial capacity of 1 matches the single
   * element added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its fully qualified name because its simple name, DataBinderMapperImpl, is the
    // same as this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder for the id-to-name table. Being a nested class, it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 6 are dense, so the capacity of 7 holds every entry without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Key 0 holds "_all", and keys 1 to 6 hold the other names in alphabetical order. The
      // numbers passed to convertBrIdToString must match these keys, so a name added in the middle
      // would move every later key by one.
      sKeys.put(0, "_all");
      sKeys.put(1, "counterDetailModel");
      sKeys.put(2, "counterIndices");
      sKeys.put(3, "data");
      sKeys.put(4, "editMode");
      sKeys.put(5, "isExpand");
      sKeys.put(6, "modeEdit");
    }
  }

  /**
   * A holder for the tag-to-layout table that getLayoutId reads. Each key is "layout/" plus the
   * layout name plus "_0", exactly the literal the matching case in internalGetViewDataBinding0 or
   * internalGetViewDataBinding1 accepts. Its value is the same R.layout id used as a key in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 81 up to a table of 128. With the default load
     * factor of 0.75, it only resizes after 96 entries, so the 81 puts below never trigger a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // R is named with its full package here, but it is the same class as the unqualified R used
      // in the static block above. For example, this key maps back to the resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP turns into internal id 1.
      sKeys.put("layout/bottom_sheet_confirm_nft_transfer_0", com.fenlaza.pmobile3.R.layout.bottom_sheet_confirm_nft_transfer);
      sKeys.put("layout/bottom_sheet_digital_asset_disclaimer_0", com.fenlaza.pmobile3.R.layout.bottom_sheet_digital_asset_disclaimer);
      sKeys.put("layout/bottom_sheet_digital_asset_share_0", com.fenlaza.pmobile3.R.layout.bottom_sheet_digital_asset_share);
      sKeys.put("layout/bottom_sheet_digital_asset_web_view_0", com.fenlaza.pmobile3.R.layout.bottom_sheet_digital_asset_web_view);
      sKeys.put("layout/bottom_sheet_option_send_nft_0", com.fenlaza.pmobile3.R.layout.bottom_sheet_option_send_nft);
      sKeys.put("layout/bottom_sheet_wallet_address_0", com.fenlaza.pmobile3.R.layout.bottom_sheet_wallet_address);
      sKeys.put("layout/custom_notification_tab_layout_0", com.fenlaza.pmobile3.R.layout.custom_notification_tab_layout);
      sKeys.put("layout/deposit_account_type_tab_fragment_0", com.fenlaza.pmobile3.R.layout.deposit_account_type_tab_fragment);
      sKeys.put("layout/dialog_tooltip_base_0", com.fenlaza.pmobile3.R.layout.dialog_tooltip_base);
      sKeys.put("layout/fragment_fractional_share_otp_in_screen_0", com.fenlaza.pmobile3.R.layout.fragment_fractional_share_otp_in_screen);
      sKeys.put("layout/fragment_home_screen_0", com.fenlaza.pmobile3.R.layout.fragment_home_screen);
      sKeys.put("layout/fragment_market_news_setting_screen_0", com.fenlaza.pmobile3.R.layout.fragment_market_news_setting_screen);
      sKeys.put("layout/fragment_portfolio_selection_0", com.fenlaza.pmobile3.R.layout.fragment_portfolio_selection);
      sKeys.put("layout/fragment_result_edit_screener_screen_0", com.fenlaza.pmobile3.R.layout.fragment_result_edit_screener_screen);
      sKeys.put("layout/fragment_screener_general_0", com.fenlaza.pmobile3.R.layout.fragment_screener_general);
      sKeys.put("layout/fragment_search_counter_fund_screen_0", com.fenlaza.pmobile3.R.layout.fragment_search_counter_fund_screen);
      sKeys.put("layout/fragment_search_screener_0", com.fenlaza.pmobile3.R.layout.fragment_search_screener);
      sKeys.put("layout/fragment_tab_trade_position_bond_0", com.fenlaza.pmobile3.R.layout.fragment_tab_trade_position_bond);
      sKeys.put("layout/general_investment_child_fragment_0", com.fenlaza.pmobile3.R.layout.general_investment_child_fragment);
      sKeys.put("layout/item_child_view_home_0", com.fenlaza.pmobile3.R.layout.item_child_view_home);
      sKeys.put("layout/item_community_in_home_0", com.fenlaza.pmobile3.R.layout.item_community_in_home);
      sKeys.put("layout/item_counter_name_watch_list_0", com.fenlaza.pmobile3.R.layout.item_counter_name_watch_list);
      sKeys.put("layout/item_counter_price_chart_watch_list_0", com.fenlaza.pmobile3.R.layout.item_counter_price_chart_watch_list);
      sKeys.put("layout/item_counter_watch_list_0", com.fenlaza.pmobile3.R.layout.item_counter_watch_list);
      sKeys.put("layout/item_custom_tab_market_0", com.fenlaza.pmobile3.R.layout.item_custom_tab_market);
      sKeys.put("layout/item_customize_home_widget_0", com.fenlaza.pmobile3.R.layout.item_customize_home_widget);
      sKeys.put("layout/item_digital_asset_share_external_0", com.fenlaza.pmobile3.R.layout.item_digital_asset_share_external);
      sKeys.put("layout/item_digital_assets_claim_mint_stage_0", com.fenlaza.pmobile3.R.layout.item_digital_assets_claim_mint_stage);
      sKeys.put("layout/item_digital_assets_nft_drop_collection_0", com.fenlaza.pmobile3.R.layout.item_digital_assets_nft_drop_collection);
      sKeys.put("layout/item_digital_assets_nfts_0", com.fenlaza.pmobile3.R.layout.item_digital_assets_nfts);
      sKeys.put("layout/item_digital_assets_nfts_attributes_0", com.fenlaza.pmobile3.R.layout.item_digital_assets_nfts_attributes);
      sKeys.put("layout/item_digital_assets_nfts_collection_0", com.fenlaza.pmobile3.R.layout.item_digital_assets_nfts_collection);
      sKeys.put("layout/item_digital_assets_notification_0", com.fenlaza.pmobile3.R.layout.item_digital_assets_notification);
      sKeys.put("layout/item_last_news_0", com.fenlaza.pmobile3.R.layout.item_last_news);
      sKeys.put("layout/item_last_questionnaire_info_market_data_0", com.fenlaza.pmobile3.R.layout.item_last_questionnaire_info_market_data);
      sKeys.put("layout/item_my_subscribe_market_data_0", com.fenlaza.pmobile3.R.layout.item_my_subscribe_market_data);
      sKeys.put("layout/item_new_subscription_market_data_0", com.fenlaza.pmobile3.R.layout.item_new_subscription_market_data);
      sKeys.put("layout/item_personal_inform_0", com.fenlaza.pmobile3.R.layout.item_personal_inform);
      sKeys.put("layout/item_pmp_fileds_0", com.fenlaza.pmobile3.R.layout.item_pmp_fileds);
      sKeys.put("layout/item_questionnaire_info_market_data_0", com.fenlaza.pmobile3.R.layout.item_questionnaire_info_market_data);
      sKeys.put("layout/item_screener_0", com.fenlaza.pmobile3.R.layout.item_screener);
      sKeys.put("layout/item_screener_info_0", com.fenlaza.pmobile3.R.layout.item_screener_info);
      sKeys.put("layout/item_single_text_ttile_market_data_0", com.fenlaza.pmobile3.R.layout.item_single_text_ttile_market_data);
      sKeys.put("layout/item_world_indices_watch_list_0", com.fenlaza.pmobile3.R.layout.item_world_indices_watch_list);
      sKeys.put("layout/layout_digital_asset_app_bar_0", com.fenlaza.pmobile3.R.layout.layout_digital_asset_app_bar);
      sKeys.put("layout/layout_digital_asset_list_grid_header_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_digital_asset_list_grid_header_shimmer);
      sKeys.put("layout/layout_digital_asset_list_grid_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_digital_asset_list_grid_shimmer);
      sKeys.put("layout/layout_digital_asset_nft_detail_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_digital_asset_nft_detail_shimmer);
      sKeys.put("layout/layout_digital_asset_nft_drop_detail_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_digital_asset_nft_drop_detail_shimmer);
      sKeys.put("layout/layout_digital_asset_notification_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_digital_asset_notification_shimmer);
      // This key maps to R.layout.layout_home_calendar, whose internal id 51 opens the second
      // group. This table is flat and has no split by group.
      sKeys.put("layout/layout_home_calendar_0", com.fenlaza.pmobile3.R.layout.layout_home_calendar);
      sKeys.put("layout/layout_list_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_list_shimmer);
      sKeys.put("layout/layout_market_bond_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_market_bond_shimmer);
      sKeys.put("layout/layout_market_calendar_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_market_calendar_shimmer);
      sKeys.put("layout/layout_market_fractional_shares_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_market_fractional_shares_shimmer);
      sKeys.put("layout/layout_market_grid_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_market_grid_shimmer);
      sKeys.put("layout/layout_market_new_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_market_new_shimmer);
      sKeys.put("layout/layout_market_stocks_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_market_stocks_shimmer);
      sKeys.put("layout/layout_market_top_detail_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_market_top_detail_shimmer);
      sKeys.put("layout/layout_market_top_grid_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_market_top_grid_shimmer);
      sKeys.put("layout/layout_market_top_volume_detail_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_market_top_volume_detail_shimmer);
      sKeys.put("layout/layout_market_ut_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_market_ut_shimmer);
      sKeys.put("layout/layout_profile_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_profile_shimmer);
      sKeys.put("layout/layout_shimmer_community_education_articles_detail_0", com.fenlaza.pmobile3.R.layout.layout_shimmer_community_education_articles_detail);
      sKeys.put("layout/layout_shimmer_community_education_guide_detail_0", com.fenlaza.pmobile3.R.layout.layout_shimmer_community_education_guide_detail);
      sKeys.put("layout/layout_shimmer_community_ideas_analyst_call_0", com.fenlaza.pmobile3.R.layout.layout_shimmer_community_ideas_analyst_call);
      sKeys.put("layout/layout_shimmer_community_ideas_thematic_0", com.fenlaza.pmobile3.R.layout.layout_shimmer_community_ideas_thematic);
      sKeys.put("layout/layout_shimmer_community_ideas_thematic_portfolio_detail_0", com.fenlaza.pmobile3.R.layout.layout_shimmer_community_ideas_thematic_portfolio_detail);
      sKeys.put("layout/layout_shimmer_counter_detail_bond_0", com.fenlaza.pmobile3.R.layout.layout_shimmer_counter_detail_bond);
      sKeys.put("layout/layout_shimmer_counter_detail_bond_new_issue_0", com.fenlaza.pmobile3.R.layout.layout_shimmer_counter_detail_bond_new_issue);
      sKeys.put("layout/layout_shimmer_counter_detail_futures_0", com.fenlaza.pmobile3.R.layout.layout_shimmer_counter_detail_futures);
      sKeys.put("layout/layout_shimmer_ut_market_detail_0", com.fenlaza.pmobile3.R.layout.layout_shimmer_ut_market_detail);
      sKeys.put("layout/layout_shimmer_ut_market_performance_0", com.fenlaza.pmobile3.R.layout.layout_shimmer_ut_market_performance);
      sKeys.put("layout/layout_tooltip_custom_0", com.fenlaza.pmobile3.R.layout.layout_tooltip_custom);
      sKeys.put("layout/layout_tooltip_fractional_shares_0", com.fenlaza.pmobile3.R.layout.layout_tooltip_fractional_shares);
      sKeys.put("layout/layout_tooltip_trade_unit_share_ticket_0", com.fenlaza.pmobile3.R.layout.layout_tooltip_trade_unit_share_ticket);
      sKeys.put("layout/layout_update_bank_ac_info_shimmer_0", com.fenlaza.pmobile3.R.layout.layout_update_bank_ac_info_shimmer);
      sKeys.put("layout/portfolio_banner_child_fragment_0", com.fenlaza.pmobile3.R.layout.portfolio_banner_child_fragment);
      sKeys.put("layout/screener_list_screen_0", com.fenlaza.pmobile3.R.layout.screener_list_screen);
      sKeys.put("layout/smart_portfolio_introduce_fragment_0", com.fenlaza.pmobile3.R.layout.smart_portfolio_introduce_fragment);
      // The last of the 81 keys. It maps to R.layout.view_preview_image, whose internal id 81 is
      // handled by the final case of internalGetViewDataBinding1.
      sKeys.put("layout/view_preview_image_0", com.fenlaza.pmobile3.R.layout.view_preview_image);
    }
  }
}
