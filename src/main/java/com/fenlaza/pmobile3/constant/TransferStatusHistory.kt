/*
 * Maps each one-letter transfer status code to a color resource: white, green or red.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

enum class TransferStatusHistory(val status: String, val color: Int) {
    SUBMITTED("S", R.color.white),
    RECEIVED("R", R.color.white),
    APPROVED("A", R.color.green28DF18),
    REJECT("J", R.color.redDF2418),
    CANCEL("C", R.color.redDF2418);
}
