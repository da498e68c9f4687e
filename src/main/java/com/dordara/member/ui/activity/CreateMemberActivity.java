/*
 * Form screen that either registers a new member or edits an existing one, using the same fields.
 * With no bundle from the previous screen it stays in register mode. With a bundle it loads the
 * member named by mb_id, fills the form in getMbInfoSuccess and switches updataOrCreate to 1,
 * which is update mode. Submit runs checkEdit, which needs name and mobile and then calls
 * registerMb or updateMbInfo. Register success opens ShowQrActivity with the new member's id and
 * QR and closes this screen. Update success just closes it.
 */
package com.dordara.member.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.dordara.member.R;
import com.dordara.member.base.BaseDialog;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.model.bean.MbInfoBean;
import com.dordara.member.model.bean.RegisterMbBean;
import com.dordara.member.presenter.RegisterMemberPresenter;
import com.dordara.member.presenter.contract.RegisterMemberContract;
import com.dordara.member.ui.dialog.DateDialog;
import com.dordara.member.ui.dialog.NoticeSingleDialog;

public class CreateMemberActivity extends MvpActivity<RegisterMemberPresenter> implements RegisterMemberContract.View {
    @BindView(R.id.rg_sex)
    RadioGroup mRgSex;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.et_addr)
    EditText mEtAddr;
    @BindView(R.id.et_email)
    EditText mEtEmail;

    //老会员信息
    private int updataOrCreate;
    /**
     * The member being edited. It stays null in register mode and is sent back to the presenter
     * with updateMbInfo.
     */
    private String mbId;

    /**
     * 1 for rb_man, 0 for rb_woman. It is kept in step by the radio group listener and sent as-is
     * with register and update.
     */
    private int sex=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected RegisterMemberPresenter createPresenter() {
        return new RegisterMemberPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_member;
    }



    @Override
    protected void initView() {
        //默认为注册新会员
        updataOrCreate = 0;

        //默认为男性
        mRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Ids other than the two buttons leave sex unchanged.
                switch (checkId) {
                    case R.id.rb_man:
                        sex = 1;
                        break;
                    case R.id.rb_woman:
                        sex = 0;
                        break;
                }
            }
        });

        // With no bundle there is no member to load, so the screen stays in register mode.
        if(getPrevIntentBundle() == null){
            return;
        }
        mbId = getPrevIntentBundle().getString("mb_id");
        //显示老会员信息
        mvpPresenter.getMbInfo(mbId);
    }

    @Override
    protected void initData() {

    }


    /**
     * 检查是否填写完整
     */
    private void checkEdit() {

        // Both name and mobile must be non-empty. Email, address and birthday may be blank.
        if (!(StringUtils.isEmpty(mEtName.getText().toString()) || StringUtils.isEmpty(mEtMobile.getText().toString()))) {

            String birthday=mTvBirthday.getText().toString();
            // The placeholder shown before any date is picked is sent as an empty birthday instead
            // of as literal text.
            if ("请选择出生日期".equals(birthday)){
                birthday="";
            }

            // updataOrCreate becomes 1 only after getMbInfoSuccess. If that load has not arrived,
            // submit registers a new member even when an mb_id was passed.
            if (updataOrCreate == 1) {
                //修改会员信息
                mvpPresenter.updateMbInfo(mbId,mEtMobile.getText().toString(), mEtName.getText().toString(), sex,
                         birthday, mEtEmail.getText().toString(), mEtAddr.getText().toString());
            } else {
                //注册新会员
                mvpPresenter.registerMb(mEtMobile.getText().toString(), mEtName.getText().toString(), sex,
                         birthday, mEtEmail.getText().toString(), mEtAddr.getText().toString());

            }

        } else {
            showShortToast("请填写完整内容");
        }
    }


    private void openDateDialog(){
        DateDialog dateDialog = new DateDialog();
        dateDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onBackMsg(String o) {
                // The picked date string is shown exactly as the dialog returns it, so that string
                // format is what checkEdit later submits.
                mTvBirthday.setText(o);
                // Switches from the placeholder's colour to the normal text colour.
                mTvBirthday.setTextColor(getResources().getColor(R.color.textcolor1));

            }

            @Override
            public void onBackBundle(Bundle bundle) {

            }
        });
        dateDialog.show(getFragmentManager(), "DateDialog");
    }

    private void openNotice(RegisterMbBean registerMbBean) {

        final NoticeSingleDialog noticeDialog = NoticeSingleDialog.getNoticeDialog("注册成功");

        noticeDialog.setOnNoticeDialogListener(new NoticeSingleDialog.OnNoticeDialogListener() {
            @Override
            public void sure(String msg) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.setCancelable(false);
        noticeDialog.show(getFragmentManager(), "NoticeDialog");
    }


    /**
     * Submit and the birthday text route here through the binding's debounced listeners.
     */
    @OnClick({R.id.iv_back, R.id.btn_submit, R.id.tv_birthday})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
            case R.id.btn_submit:
                checkEdit();
                break;
            case R.id.tv_birthday:
                openDateDialog();
                break;
        }
    }

    @Override
    public void registerSuccess(RegisterMbBean registerMbBean) {
        Log.d("tester_memberQr","memberQr:"+registerMbBean.getMemberQr());
        // ShowQrActivity receives the new member's mb_id and member_qr. This screen then finishes
        // so Back does not return to the filled form.
        Bundle bundle=new Bundle();
        bundle.putString("mb_id",registerMbBean.getMb_id());
        bundle.putString("member_qr",registerMbBean.getMemberQr());

        openActivity(ShowQrActivity.class,bundle);
        defFinish();
    }

    @Override
    public void getMbInfoSuccess(MbInfoBean mbInfoBean) {
        // Any gender other than 1 selects rb_woman. check notifies the listener from initView when
        // the selection changes, which updates sex.
        if (mbInfoBean.getGender()==1){
            mRgSex.check(R.id.rb_man);
        }else {
            mRgSex.check(R.id.rb_woman);
        }
        mEtName.setText(mbInfoBean.getMb_name());
        mEtMobile.setText(mbInfoBean.getMobile());
        // The stored birthday replaces the placeholder, so checkEdit submits it unchanged unless a
        // new date is picked.
        mTvBirthday.setText(mbInfoBean.getBirthday());
        mEtAddr.setText(mbInfoBean.getAddress());
        mEtEmail.setText(mbInfoBean.getEmail());

        // Set last, so update mode turns on only once the form holds the loaded member.
        updataOrCreate = 1;
    }

    @Override
    public void updateMbInfoSuccess() {
        defFinish();
    }

}
