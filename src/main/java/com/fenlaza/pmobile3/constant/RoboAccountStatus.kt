/*
 * Pairs each robo account status constant with a status string held in status.
 */
package com.fenlaza.pmobile3.constant

enum class RoboAccountStatus(val status: String) {
    PENDING("Pending"), APPROVED("Approved"), REJECTED("Rejected"), UNKNOWNED("")

}
