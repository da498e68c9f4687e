/*
 * Keeps money text well formed: the filter vetoes bad edits, and the watcher repairs leading
 * characters after each change.
 */
package com.dordara.member.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Money input: digits with at most one '.' and two decimals.
 */
public class EditTextUtils {

    public static InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would read after the edit, so pasted text and insertions in
            // the middle are judged as a whole.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            int dot = result.indexOf('.');
            // A second dot or a third decimal rejects the whole edit by returning empty. For
            // example, typing 5 into "12.34" gives "12.345", so the edit is dropped. Returning
            // null keeps the edit.
            if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > 2)) {
                return "";
            }
            return null;
        }
    };

    /**
     * Makes a leading '.' into "0." and drops leading zeros before a digit.
     */
    public static TextWatcher getTextWatcher(final EditText editText) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.startsWith(".")) {
                    // Editing s fires afterTextChanged again, so "007" loses one zero per pass
                    // until it reads "7", while "0.5" is kept.
                    s.insert(0, "0");
                } else if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
                    s.delete(0, 1);
                }
            }
        };
    }
}
