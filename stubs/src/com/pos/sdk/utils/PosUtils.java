/*
 * Stand-in for the POS SDK's PosUtils: bytes as hex digits, two a byte.
 */
package com.pos.sdk.utils;

public final class PosUtils {

    private PosUtils() {
    }

    public static String bcdToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
