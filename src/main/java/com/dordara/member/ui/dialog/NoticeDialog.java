/*
 * Shows a yes/no notice with two buttons. getNoticeDialog stores the title text in the fragment
 * arguments, and initView reads it back through initTitle. Both buttons call the listener set by
 * setOnNoticeDialogListener, passing an empty string, and then dismiss. That listener must
 * therefore be set before the user can tap either button.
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

public class NoticeDialog extends BaseDialog {

    private OnNoticeDialogListener onNoticeDialogListener;

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notice, null);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // Reading the title requires the arguments set by getNoticeDialog. A dialog built any
        // other way has no "dialog_title" entry to show.
        tvTitle.setText(initTitle());
        tvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, so it runs while the dialog is still
                // attached.
                onNoticeDialogListener.sure("");
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onNoticeDialogListener.cancel("");
                dismiss();
            }
        });
        return view;
    }

    private String initTitle() {
        Bundle bundle = getArguments();
        return bundle.getString("dialog_title");
    }

    public void setOnNoticeDialogListener(OnNoticeDialogListener onNoticeDialogListener) {
        this.onNoticeDialogListener = onNoticeDialogListener;
    }

    /**
     * Putting the title in the arguments, not in a field, lets it survive the fragment being
     * recreated, because Android restores arguments automatically.
     */
    public static NoticeDialog getNoticeDialog(String content) {
        NoticeDialog clickButtonDialog = new NoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", content);
        clickButtonDialog.setArguments(bundle);
        return clickButtonDialog;
    }

    /**
     * Both callbacks receive an empty string from this dialog.
     */
    public interface OnNoticeDialogListener {
        void sure(String content);

        void cancel(String content);
    }
}
