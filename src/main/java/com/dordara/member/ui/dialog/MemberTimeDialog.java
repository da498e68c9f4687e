/*
 * Offers preset member filters: a range of last-trade dates, or a window of upcoming birthdays.
 * Each option's click handler works out its date strings from the current time and passes them to
 * setClickData. setClickData packs them into a Bundle, hands it to the inherited onDialogListener
 * and closes the dialog. Trade dates use the yyyy-MM-dd format, while birthday bounds use MM-dd
 * with no year. The unlimited option sends four empty strings, which clears every filter.
 */
package com.dordara.member.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordara.member.R;
import com.dordara.member.base.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MemberTimeDialog extends BaseDialog {

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_member_time, null);
        RelativeLayout rlUnlimited = view.findViewById(R.id.rl_unlimited);
        TextView tv_15d = view.findViewById(R.id.tv_15d);
        TextView tv_1m = view.findViewById(R.id.tv_1m);
        TextView tv_2m = view.findViewById(R.id.tv_2m);
        TextView tv_3m = view.findViewById(R.id.tv_3m);
        TextView tv_4m = view.findViewById(R.id.tv_4m);
        TextView tv_5m = view.findViewById(R.id.tv_5m);
        TextView tv_6m = view.findViewById(R.id.tv_6m);
        TextView tv_7m = view.findViewById(R.id.tv_7m);
        TextView tv_1y = view.findViewById(R.id.tv_1y);
        TextView tv_birthday_7d = view.findViewById(R.id.tv_birthday_7d);
        TextView tv_birthday_15d = view.findViewById(R.id.tv_birthday_15d);
        TextView tv_birthday_1m = view.findViewById(R.id.tv_birthday_1m);

        rlUnlimited.setOnClickListener(v -> setClickData("", "", "", ""));

        // The range ends today, because getLastDayString(1) moves back zero days. It starts at
        // getLastDayString(15), which is 14 days back, so the window covers 15 calendar days
        // including today.
        tv_15d.setOnClickListener(v -> setClickData("", getLastDayString(15), getLastDayString(1), ""));

        // Month options start exactly N months before today and end today; the one-year option
        // below works the same way with Calendar.YEAR.
        tv_1m.setOnClickListener(v -> setClickData("", getLastMonthString(1), getLastDayString(1), ""));

        tv_2m.setOnClickListener(v -> setClickData("", getLastMonthString(2), getLastDayString(1), ""));

        tv_3m.setOnClickListener(v -> setClickData("", getLastMonthString(3), getLastDayString(1), ""));

        tv_4m.setOnClickListener(v -> setClickData("", getLastMonthString(4), getLastDayString(1), ""));

        tv_5m.setOnClickListener(v -> setClickData("", getLastMonthString(5), getLastDayString(1), ""));

        tv_6m.setOnClickListener(v -> setClickData("", getLastMonthString(6), getLastDayString(1), ""));

        tv_7m.setOnClickListener(v -> setClickData("", getLastMonthString(7), getLastDayString(1), ""));

        tv_1y.setOnClickListener(v -> setClickData("", getLastYearString(1), getLastDayString(1), ""));


        // Birthday options leave both trade-date fields empty. The first argument is the end bound
        // and the last is the start bound, so this window runs from today (offset 1, which adds
        // zero days) to 6 days ahead.
        tv_birthday_7d.setOnClickListener(v -> setClickData(getBirthDayString(7), "", "", getBirthDayString(1)));

        tv_birthday_15d.setOnClickListener(v -> setClickData(getBirthDayString(15), "", "", getBirthDayString(1)));

        // This end bound moves one calendar month ahead instead of a fixed count of days.
        tv_birthday_1m.setOnClickListener(v -> setClickData(getBirthDayMonthString(1), "", "", getBirthDayString(1)));


        return view;
    }

    /**
     * The argument order does not match the key order. The end birthday comes first and the start
     * birthday comes last, so callers must pass them in that order.
     */
    private void setClickData(String endBirthDay, String startTime, String endTime, String startBirthday) {
        Bundle bundle = new Bundle();
        bundle.putString("select_member_start_birthday", startBirthday);
        bundle.putString("select_member_end_birthday", endBirthDay);
        bundle.putString("select_member_start_last_trade_time", startTime);
        bundle.putString("select_member_end_last_trade_time", endTime);
        onDialogListener.onBackBundle(bundle);
        dismiss();
    }

    //获取 type-1 天前的日期，格式 yyyy-MM-dd
    private String getLastDayString(int type) {

        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Calendar date = Calendar.getInstance();
        // The offset is type - 1, so type 1 gives today and type 15 gives 14 days ago.
        date.add(Calendar.DATE, -(type - 1));
        return dft.format(date.getTime());
    }

    //获取 type-1 天后的生日日期，格式 MM-dd
    private String getBirthDayString(int type) {

        SimpleDateFormat dft = new SimpleDateFormat("MM-dd");
        Calendar date = Calendar.getInstance();
        // This moves forward by type - 1 days and keeps only the month and day.
        date.add(Calendar.DATE, type - 1);
        return dft.format(date.getTime());
    }

    //返回前几个月
    private String getLastMonthString(int type) {

        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Calendar date = Calendar.getInstance();
        // Calendar clamps the day when the target month is shorter. For example, going back one
        // month from the 31st of a month lands on the 30th of a 30-day month.
        date.add(Calendar.MONTH, -type);
        return dft.format(date.getTime());
    }

    //返回几个月后
    private String getBirthDayMonthString(int type) {

        SimpleDateFormat dft = new SimpleDateFormat("MM-dd");
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, type);
        return dft.format(date.getTime());
    }

    //返回几年前时间
    private String getLastYearString(int type) {

        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Calendar date = Calendar.getInstance();
        // When today is 29 February, going back one year clamps to 28 February.
        date.add(Calendar.YEAR, -type);
        return dft.format(date.getTime());
    }
}
