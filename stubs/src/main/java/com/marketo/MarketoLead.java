/*
 * Stand-in for the Marketo Mobile SDK (com.marketo), a vendor library that no package registry here
 * serves. Only the members this app calls: it keeps the settings, leads and actions it is given in
 * memory and contacts no server.
 */
package com.marketo;

import com.marketo.errors.MktoException;

import java.util.HashMap;
import java.util.Map;

public class MarketoLead {
    private String mEmail;
    private final Map<String, String> mCustomFields = new HashMap<>();

    public String getEmail() { return mEmail; }
    public void setEmail(String email) { mEmail = email; }

    /** A field needs a name; an empty one is refused. */
    public void setCustomField(String key, String value) throws MktoException {
        if (key == null || key.isEmpty()) throw new MktoException("Custom field name is empty");
        mCustomFields.put(key, value);
    }
}
