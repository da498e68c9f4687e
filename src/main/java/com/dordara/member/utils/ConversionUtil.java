package com.dordara.member.utils;

import java.math.BigDecimal;

/**
 * Money is kept in fen; these turn it into yuan text and back.
 */
public class ConversionUtil {

    /**
     * 1250 gives "12.50", -5 gives "-0.05".
     */
    public static String changeF2Y(int fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2).toPlainString();
    }

    /**
     * Yuan as typed ("12.5", "12.", ".", "0.01") to whole fen digits ("1250", "1200", "0", "1").
     */
    public static String changeY2F(String yuan) {
        String s = yuan == null ? "" : yuan.trim();
        if (s.startsWith(".")) {
            s = "0" + s;
        }
        if (s.endsWith(".")) {
            s = s.substring(0, s.length() - 1);
        }
        if (s.isEmpty()) {
            return "0";
        }
        return new BigDecimal(s).movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
    }
}
