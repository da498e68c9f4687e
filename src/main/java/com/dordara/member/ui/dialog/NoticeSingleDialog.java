/*
 * Shows a notice with a single confirm button. It follows the same title flow as the two-button
 * variant: getNoticeDialog stores the text in the arguments and initView shows it. Tapping confirm
 * only calls the listener's sure method.
 */
package com.dordara.member.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordara.member.R;
import com.dordara.member.base.BaseDialog;

public class NoticeSingleDialog extends BaseDialog {

    private OnNoticeDialogListener onNoticeDialogListener;

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notice_single, null);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(initTitle());
        tvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the two-button version, this does not dismiss. The dialog stays open
                // until the listener or the caller closes it.
                onNoticeDialogListener.sure("");
            }
        });
        return view;
    }

    /**
     * This needs the arguments bundle from getNoticeDialog; without it there is no title to read.
     */
    private String initTitle() {
        Bundle bundle = getArguments();
        return bundle.getString("dialog_title");
    }

    public void setOnNoticeDialogListener(OnNoticeDialogListener onNoticeDialogListener) {
        this.onNoticeDialogListener = onNoticeDialogListener;
    }

    public static NoticeSingleDialog getNoticeDialog(String content) {
        NoticeSingleDialog clickButtonDialog = new NoticeSingleDialog();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", content);
        clickButtonDialog.setArguments(bundle);
        return clickButtonDialog;
    }

    /**
     * There is only a confirm callback, which matches the dialog's single button.
     */
    public interface OnNoticeDialogListener {
        void sure(String content);
    }
}
