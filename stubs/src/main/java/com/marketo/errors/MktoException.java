/*
 * Stand-in for the Marketo Mobile SDK (com.marketo), a vendor library that no package registry here
 * serves. Only the members this app calls: it keeps the settings, leads and actions it is given in
 * memory and contacts no server.
 */
package com.marketo.errors;

public class MktoException extends Exception {
    public MktoException(String message) {
        super(message);
    }
}
