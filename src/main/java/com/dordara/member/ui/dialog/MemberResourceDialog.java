/*
 * Lists member sources as six text views. A tap on any of them sends the dialog listener a Bundle
 * with an int under the key select_member_resource_type, then dismisses. The code per view is: all
 * 0, pos 1, h5pos 2, webpos 3, store 4, miniprogram 6.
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

/**
 * 描述 会员来源选择
 */

public class MemberResourceDialog extends BaseDialog {


    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_member_resource, null);
        TextView tv_resource_all = view.findViewById(R.id.tv_resource_all);
        TextView tv_resource_pos = view.findViewById(R.id.tv_resource_pos);
        TextView tv_resource_h5pos = view.findViewById(R.id.tv_resource_h5pos);
        TextView tv_resource_webpos = view.findViewById(R.id.tv_resource_webpos);
        TextView tv_resource_store = view.findViewById(R.id.tv_resource_store);
        TextView tv_resource_miniprogram = view.findViewById(R.id.tv_resource_miniprogram);

        tv_resource_all.setOnClickListener(v -> {
            // A new Bundle is built for each tap, so each result carries only the one key.
            Bundle bundle=new Bundle();
             bundle.putInt("select_member_resource_type",0);
            // Results go through onBackBundle rather than onBackMsg as in the other selection
            // dialogs, so the caller must read the int from the Bundle.
            onDialogListener.onBackBundle(bundle);
            dismiss();
        });

        tv_resource_pos.setOnClickListener(v -> {
           Bundle bundle=new Bundle();
            bundle.putInt("select_member_resource_type",1);
            onDialogListener.onBackBundle(bundle);
            dismiss();
        });
        tv_resource_h5pos.setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            bundle.putInt("select_member_resource_type",2);
            onDialogListener.onBackBundle(bundle);
            dismiss();
        });
        tv_resource_webpos.setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            bundle.putInt("select_member_resource_type",3);
            onDialogListener.onBackBundle(bundle);
            dismiss();
        });
        tv_resource_store.setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            bundle.putInt("select_member_resource_type",4);
            onDialogListener.onBackBundle(bundle);
            dismiss();
        });

        tv_resource_miniprogram.setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            // The miniprogram view sends 6; no view in this dialog sends 5.
            bundle.putInt("select_member_resource_type",6);
            onDialogListener.onBackBundle(bundle);
            dismiss();
        });

        return view;
    }



}
