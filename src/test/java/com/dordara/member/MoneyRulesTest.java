/*
 * Checks the money conversions and the amount-field input rules that checkout screens use. It runs
 * under Robolectric so that a real EditText can carry the shared input filter and a text watcher.
 */
package com.dordara.member;

import android.widget.EditText;

import com.dordara.member.utils.ConversionUtil;
import com.dordara.member.utils.EditTextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The money rules the checkout screens rest on: typed yuan to fen and back, and what the amount
 * fields let through.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyRulesTest {

    @Test
    public void typedYuanBecomesWholeFen() {
        assertEquals("1250", ConversionUtil.changeY2F("12.5"));
        // A trailing dot means no fraction. A missing whole part counts as zero, so ".5" is 50 fen
        // and a lone "." is 0.
        assertEquals("1200", ConversionUtil.changeY2F("12."));
        assertEquals("1", ConversionUtil.changeY2F("0.01"));
        assertEquals("50", ConversionUtil.changeY2F(".5"));
        assertEquals("0", ConversionUtil.changeY2F("."));
        // Leading zeros carry no value: "008" is 8 yuan, which is 800 fen.
        assertEquals("800", ConversionUtil.changeY2F("008"));
    }

    @Test
    public void fenShowsAsYuanWithTwoDecimalsAndItsSign() {
        assertEquals("12.50", ConversionUtil.changeF2Y(1250));
        assertEquals("0.00", ConversionUtil.changeF2Y(0));
        // The sign stays even below one yuan: -5 fen shows as -0.05.
        assertEquals("-0.05", ConversionUtil.changeF2Y(-5));
    }

    @Test
    public void amountFieldTakesOneDotAndTwoDecimalsAndDropsLeadingZeros() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        // The assertions below cover the combined effect of the filter and the watcher, not either
        // one alone.
        amount.setFilters(new android.text.InputFilter[]{EditTextUtils.inputFilter});
        amount.addTextChangedListener(EditTextUtils.getTextWatcher(amount));
        amount.setText("12.34");
        // A third decimal digit is refused, and so is a second dot in the next step.
        amount.append("5");
        assertEquals("12.34", amount.getText().toString());
        amount.setText("1.2");
        amount.append(".");
        assertEquals("1.2", amount.getText().toString());
        // A lone dot is completed with a leading zero, and "07" loses its leading zero.
        amount.setText(".");
        assertEquals("0.", amount.getText().toString());
        amount.setText("07");
        assertEquals("7", amount.getText().toString());
    }
}
