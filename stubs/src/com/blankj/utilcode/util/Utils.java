/*
 * Stand-in for com.blankj:utilcode's Utils (no served version works without AndroidX):
 * keeps the Application that the other stand-ins in this package use.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        if (sApp == null) {
            throw new NullPointerException("Utils.init(Application) was not called");
        }
        return sApp;
    }
}
