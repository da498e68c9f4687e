/*
 * Lets a staff member change their password. The three fields are checked when the update button
 * is tapped, and only input that passes is sent to the presenter. The presenter's success callback
 * closes the screen.
 */
package com.dordara.member.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.presenter.UpdateStaffPasswordPresenter;
import com.dordara.member.presenter.contract.UpdateStaffPasswordContract;

/**
 *    描述: 修改员工密码页
 */

public class UpdateStaffPwdActivity extends MvpActivity<UpdateStaffPasswordPresenter> implements UpdateStaffPasswordContract.View {

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected UpdateStaffPasswordPresenter createPresenter() {
        return new UpdateStaffPasswordPresenter(this);
    }

    @Override
    public void upDteStaffPasswordSuccess() {
        defFinish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_staff_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three EditText fields and the click handler; they are null before this.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
            case R.id.btn_update:
                upDatePwd();
                break;
        }
    }

    /**
     * Checks run in this order: old, new and confirm must be non-empty, then new must equal
     * confirm. The first failure shows its toast and returns without a request. Text is not
     * trimmed, so a field holding only spaces passes the empty check. For example, new "abc" with
     * confirm "abd" fails the equals test and nothing is sent. The old password is never compared
     * with the new one here.
     */
    private void upDatePwd() {
        String oldPwd = etOldPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();

        if(TextUtils.isEmpty(oldPwd)){
            showShortToast("请输入旧密码");
            return;
        }
        if(TextUtils.isEmpty(newPwd)){
            showShortToast("请输入新密码");
            return;
        }
        if(TextUtils.isEmpty(confirmPwd)){
            showShortToast("请输入确认密码");
            return;
        }

        if(!newPwd.equals(confirmPwd)){
            showShortToast("新密码两次输入不一致");
            return;
        }

        mvpPresenter.updateStaffPassword(oldPwd,newPwd);
    }
}
