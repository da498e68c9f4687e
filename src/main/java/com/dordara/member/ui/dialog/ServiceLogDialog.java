/*
 * Collects a service log entry: the contact type comes from a spinner filled with the three labels
 * in arr, and the text from an edit field. ButterKnife binds the views and sends both button
 * clicks to onViewClicked. Send maps the selected label to a numeric code and rejects empty text
 * with a toast. Otherwise it passes the text and code to mListener and dismisses. Cancel only
 * closes the dialog.
 */
package com.dordara.member.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dordara.member.R;
import com.dordara.member.base.BaseDialog;

public class ServiceLogDialog extends BaseDialog {


    @BindView(R.id.et_service_log_content)
    EditText etServiceLogContent;
    @BindView(R.id.sp_service_log_type)
    Spinner spServiceLogType;
    Unbinder unbinder;
    String typeStr = "";
    private OnAddServiceLogDialogListener mListener;
    /**
     * sendServiceLog compares the selection against these same literals to pick codes 1 to 3.
     * Changing a label here without changing it there sends code 0.
     */
    String[] arr = {"电话", "微信", "面聊"};


    public void setmListener(OnAddServiceLogDialogListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_service_log, null);
        // Binding must come before the spinner is used here, and the Unbinder it returns is kept
        // so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        //为选择适配器输入内容
        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.layout_service_type_spinner, arr);
        spServiceLogType.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound view references once the view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel closes the dialog without notifying the listener.
                getDialog().dismiss();
                break;
            case R.id.btn_send:
                sendServiceLog();
                break;
            default:
                break;
        }
    }

    private void sendServiceLog() {
        int type;
        // For example, choosing the second label gives code 2, and a label with no match falls
        // back to 0.
        if (spServiceLogType.getSelectedItem().equals("电话")) {
            type = 1;
        } else if (spServiceLogType.getSelectedItem().equals("微信")) {
            type = 2;
        } else if (spServiceLogType.getSelectedItem().equals("面聊")) {
            type = 3;
        } else {
            type = 0;
        }
        String content = etServiceLogContent.getText().toString();
        // Empty content stops here: the dialog stays open and the listener is not called.
        if (TextUtils.isEmpty(content)) {
            showShortToast("服务日志内容为空");
            return;
        }
        // The listener must be set through setmListener before send is pressed.
        mListener.send(content, type);
        dismiss();
    }


    public static ServiceLogDialog getAddServiceLogDialog() {
        return new ServiceLogDialog();
    }

    /**
     * ServiceLogDialog的监听器
     */
    public interface OnAddServiceLogDialogListener {
        void send(String content, int type);
    }
}
