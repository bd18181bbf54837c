/*
 * Maps each user attribute to the field name its value is sent under.
 */
package com.fenlaza.pmobile3.constant

enum class MarketoKey (val value: String){
    MOBILE_KEY("MobilePhone"),
    USER_ID_KEY("UserID"),
    HASHED_PHILLIP_ID("MamboUUID"),
    LEAD_SOURCE_KEY("leadSource")
}
