/*
 * Four subscription states; UNKNOWN is the only one without a label.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

enum class NewSubscribeMarketDataStatus {
    /*Pending Approval  */
    PENDING_APPROVAL,
    /*Subscribed*/
    SUBSCRIBED,
    /*Expired*/
    EXPIRED,
    UNKNOWN
}
