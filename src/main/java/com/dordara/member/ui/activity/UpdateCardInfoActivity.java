/*
 * Shows the member-card edit screen. The member id and card status come from the launching
 * intent's bundle, and the card status decides the freeze row's label and action. A tap on a row
 * opens a NoticeDialog tagged with a type code. Confirming the dialog sends the matching presenter
 * request with the stored member id. Each success callback closes the screen through defFinish.
 */
package com.dordara.member.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.presenter.UpdateCardInfoPresenter;
import com.dordara.member.presenter.contract.UpdateCardInfoContract;
import com.dordara.member.ui.dialog.NoticeDialog;

/**
 *    描述: 修改会员资料页
 */

public class UpdateCardInfoActivity extends MvpActivity<UpdateCardInfoPresenter> implements UpdateCardInfoContract.View{


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rl_reset_password)
    RelativeLayout rlResetPassword;

    @BindView(R.id.rl_frozen_mb_card)
    RelativeLayout rlFrozenMbCard;
    @BindView(R.id.tv_frozen_mb_card)
    TextView tvFrozenMbCard;


    /**
     * Card status read once in initData: 1 offers freezing and 0 offers unfreezing. Any other
     * value leaves the label as laid out and makes a tap on the freeze row do nothing.
     * Bundle.getInt yields 0 when the key is absent, so a missing status behaves as 0.
     */
    private int cardStatus;
    private String mbId;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getPrevIntentBundle();
        mbId = bundle.getString("mb_id");
        cardStatus = bundle.getInt("card_status");
        if(cardStatus==1){
            tvFrozenMbCard.setText("冻结此卡");
        }else if(cardStatus==0){
            tvFrozenMbCard.setText("解冻此卡");
        }
    }

    @Override
    protected UpdateCardInfoPresenter createPresenter() {
        return new UpdateCardInfoPresenter(this);
    }

    @Override
    public void resetPasswordSuccess() {
        defFinish();
    }

    @Override
    public void frozenMbCardSuccess() {
        defFinish();
    }

    @Override
    public void unfrozenMbCardSuccess() {
        defFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; until this runs those view
        // fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_reset_password, R.id.rl_frozen_mb_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
            case R.id.rl_reset_password:
                // Type codes shared with showNoticeDialog: 0 resets the password, 1 freezes and 2
                // unfreezes.
                showNoticeDialog("是否重置密码？",0);
                break;
            case R.id.rl_frozen_mb_card:
                if(cardStatus==1){
                    showNoticeDialog("是否冻结此卡？",1);
                }else if(cardStatus==0){
                    showNoticeDialog("是否解冻此卡？",2);
                }
                break;
        }
    }

    /**
     * The type is read only when the user confirms, and cancelling sends no request. For example,
     * status 1 gives type 1, which calls frozenMbCard(mbId) on confirm.
     */
    private void showNoticeDialog(String msg,int type) {
        NoticeDialog noticeDialog = NoticeDialog.getNoticeDialog(msg);
        noticeDialog.setOnNoticeDialogListener(new NoticeDialog.OnNoticeDialogListener() {
            @Override
            public void sure(String content) {
                if(type==0){
                    mvpPresenter.resetPassword(mbId);
                }else if(type==1){
                    mvpPresenter.frozenMbCard(mbId);
                }else if(type==2){
                    mvpPresenter.unfrozenMbCard(mbId);
                }
            }

            @Override
            public void cancel(String s) {

            }
        });
        noticeDialog.show(getFragmentManager(), "");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_card_info;
    }
}
