/*
 * Turns server and payment-app failure codes into NETSError values and dash-joined code strings.
 * handleErrorCode maps an HTTP status plus a server error code onto one of six prebuilt errors.
 * Each of those is made by the int overload of getResponseCode, which prefixes the error number
 * with a code chosen from the environment value and then calls the two-argument overload that
 * builds the NETSError. The NETSPay and deep-link methods turn a response code into a "5101-"
 * string, and processActionCode reduces such a string to a single-digit action code. All methods
 * are static and keep no state.
 */
package com.quamera.enets.utils.result;

import com.quamera.enets.logger.CommonLogger;
import com.quamera.enets.utils.CommonUtils;

/**
 * <h1>ErrorCodeHandler</h1>
 * <p>
 * <b>ErrorCodeHandler</b> This is ErrorCode Handling  class
 *
 */
public final class ErrorCodeHandler {

    private static final String TAG = "ErrorCodeHandler";

    /**
     * Builds a NETSError whose code is the two parts joined by a dash.
     *
     * @return NETSError
     */
    public static NETSError getResponseCode(String serverResponse, String errorCode, String errorMessage) {
        // Plain concatenation: for example, "500" and "E00" give "500-E00", and a null part
        // appears as the text null.
        String code = serverResponse + "-" + errorCode;

        return getResponseCode(code, errorMessage);
    }

    /**
     * Builds a NETSError whose code is prefixed according to the given value.
     *
     * @return NETSError
     */
    public static NETSError getResponseCode(int responseCode, String errorCode, String errorMessage) {
        String code;

        // Values 1 to 4 pick fixed prefixes, and anything else, including 0 or negatives, falls to
        // 1000. For example, 2 with "69004" yields "2500-69004".
        switch (responseCode) {
            case 1:
                code = "2100";
                break;
            case 2:
                code = "2500";
                break;
            case 3:
                code = "2300";
                break;
            case 4:
                code = "2200";
                break;
            default:
                code = "1000";
                break;
        }

        errorCode = code + "-" + errorCode;

        return getResponseCode(errorCode, errorMessage);
    }

    /**
     *
     * @return NETSError
     */
    public static NETSError getResponseCode(String errorCode, String errorMessage) {
        // Every overload ends here, and the code and message go to NETSError as given.
        return new NETSError(errorCode, errorMessage);
    }

    /**
     * Maps an HTTP status and server error code to a NETSError.
     *
     * @return NETSError
     */
    public static NETSError handleErrorCode(int serverResponse, String responseCode, int environment) {
        // All six candidates are built on every call, whichever one is returned. The third
        // argument goes in as the error message, so with environment 1, ERROR_401 gets the code
        // "2100-69022" and the message "0".
        NETSError ERROR_401 = ErrorCodeHandler.getResponseCode(environment, "69022", "0");
        NETSError ERROR_401_C = ErrorCodeHandler.getResponseCode(environment, "69023", "0");
        NETSError ERROR_400 = ErrorCodeHandler.getResponseCode(environment, "69004", "1");
        NETSError ERROR_403 = ErrorCodeHandler.getResponseCode(environment, "69005", "1");
        NETSError ERROR_404 = ErrorCodeHandler.getResponseCode(environment, "69003", "3");
        NETSError ERROR_504 = ErrorCodeHandler.getResponseCode(environment, "69002", "1");

        // Statuses not listed below end in ERROR_404. The comparisons put the literal first, so a
        // null responseCode simply matches no branch.
        switch (serverResponse) {
            case 400:
                if (("E03".equals(responseCode)) || ("E905".equals(responseCode))) {
                    CommonLogger.c(TAG, "Malform Payload");
                    return ERROR_400;
                } else if (("E906".equals(responseCode)) || ("E907".equals(responseCode))) {
                    CommonLogger.c(TAG, "RSA/AES Decryption Error");
                    return ERROR_401_C;
                }
                // Any other code under status 400 gets the same error as the not-found group.
                return ERROR_404;
            case 401:
                if (("E01".equals(responseCode))) {
                    CommonLogger.c(TAG, "Security Failure - KeyId / Secret Error");
                    return ERROR_401;
                }else if("E02".equals(responseCode)){
                    // E02 logs an empty message and gets the decryption variant.
                    CommonLogger.c(TAG,"");
                   return ERROR_401_C;
                } else
                    CommonLogger.c(TAG, "Signature Encryption Error");
                // The unbraced else covers only the log line above. This return is reached for
                // every code other than E01 and E02, giving the same error as E01.
                return ERROR_401;
            // Under status 403, codes not listed fall back to ERROR_401.
            case 403:
                if (("E902".equals(responseCode)) || ("E903".equals(responseCode)) || ("E904".equals(responseCode))) {
                    CommonLogger.c(TAG, "API key Problem");
                    return ERROR_401;
                } else if ("E21".equals(responseCode)) {
                    CommonLogger.c(TAG, "Invalid Parameter");
                    return ERROR_400;
                } else if ("E04".equals(responseCode)) {
                    CommonLogger.c(TAG, "Signature does not match");
                    return ERROR_401_C;
                } else
                    return ERROR_401;
            // These four statuses share one path: the server code only selects the log line. Any
            // unknown code, whatever the status, is logged as too many requests before ERROR_404
            // is returned.
            case 404:
            case 421:
            case 429:
            case 503:
                if ("E901".equals(responseCode)) {
                    CommonLogger.c(TAG, "Method / URL Not Found");
                } else if ("E11".equals(responseCode)) {
                    CommonLogger.c(TAG, "Unable to hit Remote Server");
                } else if ("E12".equals(responseCode)) {
                    CommonLogger.c(TAG, "JMS Error");
                } else if ("E22".equals(responseCode)) {
                    CommonLogger.c(TAG, "Service Temporarily Unavailable");
                } else if ("E908".equals(responseCode)) {
                    CommonLogger.c(TAG, "Backend Service Unavailable");
                } else CommonLogger.c(TAG, "Too many request");
                return ERROR_404;
            // A String switch throws NullPointerException on null, so null is mapped to an empty
            // string. That empty string lands in default and returns ERROR_404.
            case 500:
                // the security related codes fall through, logging every message below their own
                switch (responseCode == null ? "" : responseCode) {
                    case "E00":
                        CommonLogger.c(TAG, "General error");
                    case "E06":
                        CommonLogger.c(TAG, "Threatening content filter found a threat");
                    case "E13":
                        CommonLogger.c(TAG, "Message read error");
                    case "E15":
                        CommonLogger.c(TAG, "Internal security error");
                    case "E16":
                        CommonLogger.c(TAG, "Internal security error");
                    case "E900":
                        CommonLogger.c(TAG, "Error validating security from backend server");
                        return ERROR_404;
                    // Each case from here on returns, so fall-through stops at E900.
                    case "E05":
                        CommonLogger.c(TAG, "Missing required parameter");
                        return ERROR_400;
                    case "E910":
                        CommonLogger.c(TAG, "Signature Error");
                        return ERROR_401_C;
                    default:
                        return ERROR_404;
                }
            case 501:
                CommonLogger.c(TAG, "Not Implemented");
                return ERROR_404;
            // E14 logs two lines but returns the same ERROR_403 as E913. Other codes under status
            // 502 get ERROR_404.
            case 502:
                if ("E14".equals(responseCode)) {
                    CommonLogger.c(TAG, "Invalid Response Message from Client");
                    CommonLogger.c(TAG, "API Gateway response with invalid message");
                    return ERROR_403;
                } else if ("E913".equals(responseCode)) {
                    CommonLogger.c(TAG, "API Gateway response with invalid message");
                    return ERROR_403;
                }
                return ERROR_404;
            // Only E17 and E909 give the timeout error. Other codes under status 504 get
            // ERROR_404.
            case 504:
                if ("E17".equals(responseCode)) {
                    CommonLogger.c(TAG, "Timeout");
                    CommonLogger.c(TAG, "API gateway timeout");
                    return ERROR_504;
                } else if ("E909".equals(responseCode)) {
                    CommonLogger.c(TAG, "API gateway timeout");
                    return ERROR_504;
                }
                return ERROR_404;
            default:
                return ERROR_404;
        }
    }

    /**
     * Codes without a case, such as "1007", keep the default 69076, and "1002" maps to that same
     * value. For example, "1004" returns "5101-69073".
     */
    public static String processNetsPayErrorCodes(String errorResponseCode) {
        CommonLogger.a(TAG,"NETSPay response code : "+errorResponseCode);
        String errorCode = "69076";
        // Checked before the switch, since a null String switch would throw. An absent code gets
        // the default string.
        if(CommonUtils.isNullOrEmpty(errorResponseCode)){
            return "5101-"+errorCode;
        }
        switch (errorResponseCode) {
            case "1001":
                errorCode = "69072";
                break;
            case "1002":
                errorCode = "69076";
                break;
            case "1003":
                errorCode = "69074";
                break;
            case "1004":
                errorCode = "69073";
                break;
            case "1005":
                errorCode = "69075";
                break;
            case "1006":
                errorCode = "69077";
                break;
            case "1008":
                errorCode = "69078";
                break;
        }
        return "5101-"+errorCode;
    }

    /**
     * Same shape as the NETSPay method but with a different table: here "1002" maps to 69073,
     * "1004" has no case and keeps 69076, and "1007" maps to 69077.
     */
    public static String processDeeplinkNetspayErrorCodes(String errorResponseCode) {
        CommonLogger.a(TAG,"DeepLink response code : "+errorResponseCode);
        String errorCode = "69076";
        if(CommonUtils.isNullOrEmpty(errorResponseCode)){
            return "5101-"+errorCode;
        }
        switch (errorResponseCode) {
            case "1001":
                errorCode = "69072";
                break;
            case "1002":
                errorCode = "69073";
                break;
            case "1003":
                errorCode = "69074";
                break;
            case "1005":
                errorCode = "69075";
                break;
            case "1006":
                errorCode = "69076";
                break;
            case "1007":
                errorCode = "69077";
                break;
            case "1008":
                errorCode = "69078";
                break;
        }
        return "5101-"+errorCode;
    }
    /**
     * Reduces a "5101-" string from the two methods above to a single digit. Null, empty or
     * unlisted input, including the default 5101-69076, gives "2". For example, "1001" from either
     * method becomes "5101-69072" and then "1".
     */
    public static String processActionCode(String actionCode){
        if(CommonUtils.isNullOrEmpty(actionCode)){
            return "2";
        }
        switch (actionCode){
            case "5101-69072":
            case "5101-69075":
            case "5101-69077":
                return "1";

            case "5101-69073":
            case "5101-69074":
                return "3";

            case "5101-69078":
                return "0";

        }
        return "2";
    }


}
