package com.quamera.enets.model;

import java.io.Serializable;

/**
 * Stand-in: part of the eNETS payment SDK that the first commit lacks, written from its callers.
 * The result of a finished card payment, handed back to the caller in the result intent.
 */
public final class PaymentResponseDataModel implements Serializable {
    private static PaymentResponseDataModel instance;

    private String txnData;
    private String hmac;
    private String keyID;
    private String stageRespCode;
    private String actionCode;

    private PaymentResponseDataModel() {
    }

    public static synchronized PaymentResponseDataModel getInstance() {
        if (instance == null) {
            instance = new PaymentResponseDataModel();
        }
        return instance;
    }

    public String getTxnData() { return txnData; }
    public void setTxnData(String txnData) { this.txnData = txnData; }
    public String getHmac() { return hmac; }
    public void setHmac(String hmac) { this.hmac = hmac; }
    public String getKeyID() { return keyID; }
    public void setKeyID(String keyID) { this.keyID = keyID; }
    public String getStageRespCode() { return stageRespCode; }
    public void setStageRespCode(String stageRespCode) { this.stageRespCode = stageRespCode; }
    public String getActionCode() { return actionCode; }
    public void setActionCode(String actionCode) { this.actionCode = actionCode; }
}
