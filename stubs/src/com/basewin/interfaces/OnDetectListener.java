/*
 * Stand-in for the basewin POS SDK's card-detect callback (the SDK has no public coordinates).
 */
package com.basewin.interfaces;

public interface OnDetectListener {
    void onSuccess(int cardType);

    void onError(int errorCode, String errorMsg);
}
