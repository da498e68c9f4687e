/*
 * Stand-in for com.blankj:utilcode's StringUtils: the one member this app calls.
 */
package com.blankj.utilcode.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
