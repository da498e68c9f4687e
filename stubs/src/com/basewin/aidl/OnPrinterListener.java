/*
 * Stand-in for the basewin POS SDK's printer callback (the SDK has no public coordinates).
 */
package com.basewin.aidl;

public interface OnPrinterListener {
    void onError(int errorCode, String errorMsg);

    void onFinish();

    void onStart();
}
