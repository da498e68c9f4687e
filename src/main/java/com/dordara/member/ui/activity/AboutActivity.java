/*
 * Shows store and POS details by combining local values with data fetched through
 * AboutPosPresenter. initView asks the presenter for the POS info. initData fills POS name, POS
 * code, device id and version fields from PreferenceManager, DeviceUtils and CommonUtil. When the
 * presenter reports success, getAboutPosInfoSuccess fills the store name and number and rewrites
 * the POS name and code with the returned values.
 */
package com.dordara.member.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.model.bean.AboutPosBean;
import com.dordara.member.presenter.AboutPosPresenter;
import com.dordara.member.presenter.contract.AboutPosContract;
import com.dordara.member.utils.CommonUtil;
import com.dordara.member.utils.DeviceUtils;
import com.dordara.member.utils.PreferenceManager;

public class AboutActivity extends MvpActivity<AboutPosPresenter> implements AboutPosContract.View {

    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_pos_name)
    TextView mTvPosName;
    @BindView(R.id.tv_store_no)
    TextView mTvStoreNo;
    @BindView(R.id.tv_pos_code)
    TextView mTvPosCode;
    @BindView(R.id.tv_sn)
    TextView mTvSn;
    @BindView(R.id.tv_version_no)
    TextView mTvVersionNo;
    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected AboutPosPresenter createPresenter() {
        return new AboutPosPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        // The answer arrives through getAboutPosInfoSuccess, which is the only place the store
        // name and store number fields get text.
        mvpPresenter.getAboutPosInfo();
    }

    @Override
    protected void initData() {
        mTvPosName.setText(PreferenceManager.getPosName());
        mTvPosCode.setText(PreferenceManager.getPosCode());
        // The serial-number and version fields are filled only here and are never updated from the
        // presenter.
        mTvSn.setText(DeviceUtils.getDeviceId());
        mTvVersionName.setText(CommonUtil.getVersionName(this));
        mTvVersionNo.setText(CommonUtil.getVersionCode(this));
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        // Only the back icon is bound to this handler, and it closes the screen through defFinish
        // from MvpActivity.
        switch (view.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
        }
    }

    @Override
    public void getAboutPosInfoSuccess(AboutPosBean bean) {
        mTvStoreName.setText(bean.getStoreName());
        mTvPosCode.setText(bean.getPosCode());
        mTvStoreNo.setText(bean.getMchCode());
        mTvPosName.setText(bean.getPosName());
    }
}
