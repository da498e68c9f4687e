/*
 * Stand-in for com.github.promeg:tinypinyin's Pinyin: only isChinese, which the receipt layout
 * uses to count a character as double width. True for the CJK unified ideographs.
 */
package com.github.promeg.pinyinhelper;

public final class Pinyin {

    private Pinyin() {
    }

    public static boolean isChinese(char c) {
        return (c >= '\u4E00' && c <= '\u9FA5') || c == '\u3007';
    }
}
