/*
 * Shows two printer entries and routes taps through one OnClick bound by ButterKnife. Back closes
 * the screen, the network entry opens NetPrinterListActivity, and the terminal entry calls
 * initPosPrinter and reports the outcome in a toast.
 */
package com.dordara.member.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.base.BaseActivity;
import com.dordara.member.third.print.PrinterManager;
import com.dordara.member.utils.DeviceUtils;

/**
 * Printer settings: the store's network printers, and the terminal's own printer.
 */
public class PrintSettingActivity extends BaseActivity {

    @BindView(R.id.rl_net_print)
    RelativeLayout rlNetPrint;
    @BindView(R.id.rl_pos_print)
    RelativeLayout rlPosPrint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_print_setting;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_back, R.id.rl_net_print, R.id.rl_pos_print})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
            case R.id.rl_net_print:
                openActivity(NetPrinterListActivity.class);
                break;
            case R.id.rl_pos_print:
                // Sets the terminal's printer up again; only the ShengBen terminal has one.
                PrinterManager.getInstance().initPosPrinter();
                // The toast text depends only on DeviceUtils.isShengBen(), not on anything
                // initPosPrinter returns; initPosPrinter is called on every device before that
                // check.
                showShortToast(DeviceUtils.isShengBen() ? "本机打印机已设置" : "未适配打印设备类型");
                break;
        }
    }
}
