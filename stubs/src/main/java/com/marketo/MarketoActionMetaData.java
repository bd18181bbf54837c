/*
 * Stand-in for the Marketo Mobile SDK (com.marketo), a vendor library that no package registry here
 * serves. Only the members this app calls: it keeps the settings, leads and actions it is given in
 * memory and contacts no server.
 */
package com.marketo;

public class MarketoActionMetaData {
    private String mActionType;
    private String mActionDetails;

    public String getActionType() { return mActionType; }
    public void setActionType(String actionType) { mActionType = actionType; }
    public String getActionDetails() { return mActionDetails; }
    public void setActionDetails(String actionDetails) { mActionDetails = actionDetails; }
}
