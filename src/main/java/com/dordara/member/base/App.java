/*
 * Keeps the application context in a static field when the process starts, then initializes Utils
 * and the POS printer; getContext returns null until onCreate has run.
 */
package com.dordara.member.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dordara.member.third.print.PrinterManager;

public class App extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        Utils.init(this);
        PrinterManager.getInstance().initPosPrinter();
    }

    public static Context getContext() {
        return mContext;
    }
}
