package com.quamera.enets.utils.result;

import java.io.Serializable;

/**
 * Stand-in: part of the eNETS payment SDK that the first commit lacks, written from its callers.
 * A failed payment: the error code and its message, handed back in the result intent.
 */
public class NETSError implements Serializable {
    private final String errorCode;
    private final String errorMessage;

    public NETSError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
