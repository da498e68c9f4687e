/*
 * Tells the card-reading terminal apart from phones using build fields only; isPhone is simply the
 * negation.
 */
package com.dordara.member.utils;

import android.content.Context;
import android.os.Build;

public class DeviceUtils {

    /**
     * The ShengBen P2000 terminal, which carries the basewin printer and card reader.
     */
    public static boolean isShengBen() {
        // The manufacturer matches ignoring case, and the model must start with the expected
        // prefix after upper-casing; a null model gives false.
        return "basewin".equalsIgnoreCase(Build.MANUFACTURER) && Build.MODEL != null
                && Build.MODEL.toUpperCase().startsWith("P2000");
    }

    public static boolean isPhone() {
        return !isShengBen();
    }

    @SuppressWarnings("deprecation")
    public static String getDeviceId() {
        return Build.SERIAL;
    }

    public static String getVerName(Context context) {
        return CommonUtil.getVersionName(context);
    }
}
