/*
 * Base for dialog fragments whose content fills the screen width. onCreateView drops the title bar
 * and takes the content from initView. onStart then makes the window background transparent and
 * sizes the window to match the width and wrap the height. Subclasses report results through
 * onDialogListener as a string or a Bundle.
 */
package com.dordara.member.base;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

public abstract class BaseDialog extends DialogFragment {

    /**
     * Null until setOnDialogListener is called; subclasses read it to send their results.
     */
    protected OnDialogListener onDialogListener;

    public interface OnDialogListener {
        void onBackMsg(String msg);

        void onBackBundle(Bundle bundle);
    }

    protected abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Window features must be requested before the dialog's content is set, which
            // DialogFragment does after onCreateView returns.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart has shown the dialog, so this size and background replace what
        // the theme gave.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Transparent, so only the layout's own background shows and not the theme's frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
