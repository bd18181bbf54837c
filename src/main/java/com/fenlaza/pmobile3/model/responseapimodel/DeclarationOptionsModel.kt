package com.fenlaza.pmobile3.model.responseapimodel

import android.text.style.CharacterStyle

/**
 * A declaration that a fund order asks the client to tick: its title and text, whether it allows
 * the trade, and whether it is the send-by-e-mail option. isChecked is the client's tick;
 * displayText and spanData are the text as shown, with its linked phrases, and isDataLocal marks
 * an option the app adds itself.
 */
data class DeclarationOptionsModel(
    var isChecked: Boolean? = null,
    @Transient var displayText: CharSequence? = null,
    @Transient var spanData: MutableList<Pair<String, CharacterStyle>> = mutableListOf(),
    val title: String? = null,
    var desc: String? = null,
    val allowTrade: Boolean? = null,
    val isCbSendEmail: Boolean? = null,
    val isDataLocal: Boolean = false
)
