/*
 * Shows a date picker preset to 1 January 1990. On confirm it hands the chosen date to the dialog
 * listener as a year-month-day string with two-digit month and day, then dismisses.
 */
package com.dordara.member.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.R;
import com.dordara.member.base.BaseDialog;

/**
 * 描述 生日日期选择
 */

public class DateDialog extends BaseDialog {

    /**
     * Month starts at 0 from initBirthday but is held 1-based after any change reported by the
     * picker.
     */
    int mYear,mMonth,mDay;


    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_date, null);
        Button sure_change = view.findViewById(R.id.sure_change);
        DatePicker datePicker= view.findViewById(R.id.date_picker);
        // Must run before datePicker.init so the picker opens on the preset date.
        initBirthday();
        datePicker.init(mYear, mMonth, mDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                LogUtils.i(year+"==="+month+"===="+day);
                mYear=year;
                // The picker reports months from 0, so adding 1 gives the calendar month. For
                // example, year 1995, month 2, day 7 is stored as 1995, 3, 7 and formatted as
                // 1995-03-07.
                mMonth=month+1;
                mDay=day;
            }
        });
        sure_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String myBirthday = formatBirthday();
                onDialogListener.onBackMsg(myBirthday);
                dismiss();
            }
        });


        return view;
    }

    private String formatBirthday(){
        String month="";
        String day="";
        // mMonth is still 0-based until the picker reports a change
        if(mMonth==0){
            month="01";
        }else if(mMonth<10){
            month="0"+mMonth;
        }else{
            month=mMonth+"";
        }
        // Days below 10 get a leading zero, so day 1 becomes 01 and an untouched dialog yields
        // 1990-01-01.
        if(mDay<10){
            day="0"+mDay;
        }else{
            day=mDay+"";
        }
        String myBirthday=mYear+"-"+month+"-"+day;
        return myBirthday;
    }

    private void initBirthday(){
        mYear=1990;
        mMonth=0;
        mDay=1;
    }
}
