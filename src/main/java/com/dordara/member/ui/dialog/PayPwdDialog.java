/*
 * A themed dialog whose layout is set in onCreate. Cancel dismisses it, and confirm passes the
 * field's current text to the registered callback.
 */
package com.dordara.member.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.dordara.member.R;

/**
 * Asks for the member's card password and hands the typed text to DialogClick.
 */
public class PayPwdDialog extends Dialog {

    private DialogClick mDialogClick;

    public interface DialogClick {
        void doConfirm(String pwd);
    }

    public PayPwdDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_pwd);
        final EditText etPwd = findViewById(R.id.et_pay_pwd);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // Confirm does not dismiss the dialog and passes the text exactly as typed, even when it
        // is empty. setDialogClick must run before a tap, because mDialogClick is read at click
        // time and is null until it is set.
        findViewById(R.id.btn_sure).setOnClickListener(v -> mDialogClick.doConfirm(etPwd.getText().toString()));
    }

    public void setDialogClick(DialogClick dialogClick) {
        mDialogClick = dialogClick;
    }
}
