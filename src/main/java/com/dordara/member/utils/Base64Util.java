package com.dordara.member.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Base64Util {

    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /**
     * An image sent as Base64, with or without its "data:image/png;base64," prefix; null when empty.
     */
    public static Bitmap Base64ToBitmap(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        byte[] bytes = decode(s.substring(s.indexOf(',') + 1));
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
