/*
 * Builds the two sections of a market data agreement as lists of AgreementItem for the screen to
 * show. Each section starts from a fixed list of items numbered 1–8 or 9–13, each with a header
 * string and R.string.empty as its last argument. A per-market map keyed by item number then gives
 * each matching item its full-text string resource. Only MY, TH and US have maps. The ViewModel
 * keeps no state, and every call builds new items.
 */
package com.fenlaza.pmobile3.viewmodels.marketliveprice

import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.marketdata.domain.AgreementItem
import com.fenlaza.pmobile3.model.marketdata.domain.MarketName

class PriceAgreementViewModel : ViewModel() {
    /**
     * Example: market equal to MarketName.MY.value gives item 5
     * R.string.bursa_permitted_use_full_s1. Every other item gets its own bursa text in the same
     * way.
     */
    fun getSection1ItemsByMarket(market:String):List<AgreementItem>{
        val resultList = getSection1Items()

        // The market string is matched against MarketName values. Any other string gets an empty
        // map, so every item keeps its placeholder content.
        val section1Map = when(market){
            MarketName.MY.value -> getBursaSection1Map()
            MarketName.TH.value -> getSetSection1Map()
            MarketName.US.value -> getUSSection1Map()
            else -> emptyMap<Int,Int>()
        }

        // The item is changed in place through its index, as resultList[index] is the same object
        // as item. The items are built fresh on each call, so the change never reaches another
        // call.
        resultList.forEachIndexed { index, item ->
            section1Map[item.itemNo]?.let{
                resultList[index].contentFullRes = it
            }
        }

        return resultList
    }

    /**
     * This mirrors getSection1ItemsByMarket for items 9–13. The local named section1Map holds the
     * section-2 map.
     */
    fun getSection2ItemsByMarket(market:String):List<AgreementItem>{
        val resultList = getSection2Items()

        val section1Map = when(market){
            MarketName.MY.value -> getBursaSection2Map()
            MarketName.TH.value -> getSetSection2Map()
            MarketName.US.value -> getUSSection2Map()
            else -> emptyMap<Int,Int>()
        }

        // An item number missing from the map leaves that item's content unchanged.
        resultList.forEachIndexed { index, item ->
            section1Map[item.itemNo]?.let{
                resultList[index].contentFullRes = it
            }
        }

        return resultList
    }

    /**
     * The keys must equal the itemNo values from getSection1Items, or the text is never applied.
     */
    private fun getBursaSection1Map(): HashMap<Int,Int>{
        val section1Map = hashMapOf<Int,Int>(
            1 to R.string.bursa_market_data_definition_full,
            2 to R.string.bursa_proprietary_nature_of_data_full,
            3 to R.string.bursa_enforecement_full,
            4 to R.string.bursa_data_not_guaranteed_full,
            5 to R.string.bursa_permitted_use_full_s1,
            6 to R.string.bursa_dissemination_discontinuance_or_modification_full,
            7 to R.string.bursa_duration_survival_full,
            8 to R.string.bursa_accepted_and_agreed_full_s1
        )
        return section1Map
    }

    /**
     * The keys start at 9 to match the numbering of getSection2Items.
     */
    private fun getBursaSection2Map(): HashMap<Int,Int>{
        val section1Map = hashMapOf<Int,Int>(
            9 to R.string.bursa_nonprofessional_subscriber_definition_full,
            10 to R.string.bursa_permitted_receipt_full,
            11 to R.string.bursa_permitted_use_full_s2,
            12 to R.string.bursa_certification_full,
            13 to R.string.bursa_accepted_and_agreed_full_s2
        )
        return section1Map
    }

    /**
     * This map uses the same keys 1–8 as the other section-1 maps, with set strings.
     */
    private fun getSetSection1Map(): HashMap<Int,Int>{
        val section1Map = hashMapOf<Int,Int>(
            1 to R.string.set_market_data_definition_full,
            2 to R.string.set_proprietary_nature_of_data_full,
            3 to R.string.set_enforecement_full,
            4 to R.string.set_data_not_guaranteed_full,
            5 to R.string.set_permitted_use_full_s1,
            6 to R.string.set_dissemination_discontinuance_or_modification_full,
            7 to R.string.set_duration_survival_full,
            8 to R.string.set_accepted_and_agreed_full_s1
        )
        return section1Map
    }

    /**
     * This map uses the same keys 9–13 as the other section-2 maps, with set strings.
     */
    private fun getSetSection2Map(): HashMap<Int,Int>{
        val section1Map = hashMapOf<Int,Int>(
            9 to R.string.set_nonprofessional_subscriber_definition_full,
            10 to R.string.set_permitted_receipt_full,
            11 to R.string.set_permitted_use_full_s2,
            12 to R.string.set_certification_full,
            13 to R.string.set_accepted_and_agreed_full_s2
        )
        return section1Map
    }

    /**
     * This map uses keys 1–8 with the us strings.
     */
    private fun getUSSection1Map(): HashMap<Int,Int>{
        val section1Map = hashMapOf<Int,Int>(
            1 to R.string.us_market_data_definition_full,
            2 to R.string.us_proprietary_nature_of_data_full,
            3 to R.string.us_enforecement_full,
            4 to R.string.us_data_not_guaranteed_full,
            5 to R.string.us_permitted_use_full_s1,
            6 to R.string.us_dissemination_discontinuance_or_modification_full,
            7 to R.string.us_duration_survival_full,
            8 to R.string.us_accepted_and_agreed_full_s1
        )
        return section1Map
    }

    /**
     * This map uses keys 9–13 with the us strings.
     */
    private fun getUSSection2Map(): HashMap<Int,Int>{
        val section1Map = hashMapOf<Int,Int>(
            9 to R.string.us_nonprofessional_subscriber_definition_full,
            10 to R.string.us_permitted_receipt_full,
            11 to R.string.us_permitted_use_full_s2,
            12 to R.string.us_certification_full,
            13 to R.string.us_accepted_and_agreed_full_s2
        )
        return section1Map
    }

    /**
     * The numbers 1–8 are the lookup keys for the section-1 maps. R.string.empty is what an item
     * shows when no market text matches.
     */
    private fun getSection1Items(): List<AgreementItem> {
        val sec1Items = listOf(
                AgreementItem(
                        1,
                        R.string.market_data_definition_header,
                        R.string.empty
                ),
                AgreementItem(
                        2,
                        R.string.proprietary_nature_of_data_header,
                        R.string.empty
                ),
                AgreementItem(
                        3,
                        R.string.enforecement_header,
                        R.string.empty
                ),
                AgreementItem(
                        4,
                        R.string.data_not_guaranteed_header,
                        R.string.empty
                ),
                AgreementItem(
                        5,
                        R.string.permitted_use_header_s1,
                        R.string.empty
                ),
                AgreementItem(
                        6,
                        R.string.dissemination_discontinuance_or_modification_header,
                        R.string.empty
                ),
                AgreementItem(
                        7,
                        R.string.duration_survival_header,
                        R.string.empty
                ),
                AgreementItem(
                        8,
                        R.string.accepted_and_agreed_header_s1,
                        R.string.empty
                )
        )

        return sec1Items
    }

    /**
     * Numbering continues from 9, so section-2 keys never overlap section-1 keys.
     */
    private fun getSection2Items(): List<AgreementItem> {
        val sec2Items = listOf(
                AgreementItem(
                        9,
                        R.string.nonprofessional_subscriber_definition_header,
                        R.string.empty
                ),
                AgreementItem(
                        10,
                        R.string.permitted_receipt_header,
                        R.string.empty
                ),
                AgreementItem(
                        11,
                        R.string.permitted_use_header_s2,
                        R.string.empty
                ),
                AgreementItem(
                        12,
                        R.string.certification_header,
                        R.string.empty
                ),
                AgreementItem(
                        13,
                        R.string.accepted_and_agreed_header_s2,
                        R.string.empty
                )
        )

        return sec2Items
    }
}
