/*
 * Lists the network printers and changes a printer's setting through MemberRepository. printerList
 * hands code-200 values to printerListSuccess. printerSet sends a printer id and a bind value,
 * then on code 200 calls printerSetSuccess and shows a short toast. Other codes show the server
 * message, and thrown errors show a fixed message.
 */
package com.dordara.member.presenter;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.presenter.contract.NetPrinterListContract;

public class NetPrinterListPresenter extends BasePresenter<NetPrinterListContract.View> implements NetPrinterListContract.Model {

    public NetPrinterListPresenter(NetPrinterListContract.View view) {
        super();
        attachView(view);
    }

    @Override
    public void printerList() {
        mvpView.showLoading();
        MemberRepository.getInstance().printerList()
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.printerListSuccess(resp.getValues());
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    // The empty-string prefix keeps a null message from reaching Log.d as null.
                    Log.d("devlog_printer","" + e.getMessage());
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }

    @Override
    public void printerSet(String printerId, String bind) {
        mvpView.showLoading();
        // bind is a String passed through unchanged; this presenter does not interpret it, so the
        // caller supplies the value the server expects.
        MemberRepository.getInstance().printerSet(printerId,bind)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.printerSetSuccess();
                        mvpView.showShortToast("设置成功");
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }
}
