/*
 * Drives the recharge order detail screen: it loads one recharge order and prints it. Loading maps
 * code 200 to getRechargeOrderDetailByIdSuccess, and other codes or thrown errors to toasts.
 * Printing fetches recharge receipt data by order number and sends it to the shared
 * PrinterManager. A second request reports the print to the server with the order id and type; the
 * two run side by side and neither waits for the other.
 */
package com.dordara.member.presenter;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.model.bean.PrinterData;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.net.repository.PrinterRepository;
import com.dordara.member.presenter.contract.RechargeOrderDetailContract;
import com.dordara.member.third.print.PrinterManager;

public class RechargeOrderDetailPresenter extends BasePresenter<RechargeOrderDetailContract.View> implements RechargeOrderDetailContract.Model {

    public RechargeOrderDetailPresenter(RechargeOrderDetailContract.View view) {
        super();
        attachView(view);
    }

    @Override
    public void getRechargeOrderDetailById(String orderId) {
        mvpView.showLoading();
        MemberRepository.getInstance().getRechargeOrderDetailById(orderId)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    // Only code 200 passes the order to the view; any other code shows the server
                    // message and leaves the view without data.
                    if(resp.getCode() == 200){
                        mvpView.getRechargeOrderDetailByIdSuccess(resp.getValues());
                    }else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    Log.d("devlog_order","" + e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }

    @Override
    public void refundRechargeOrder(String orderId) {
    }

    @Override
    public void printOrder(String orderNo, String orderId, String orderType) {
        // On the full success path the indicator is shown three times (here, in getPrintData and
        // in print) and hidden three times (the report reply, the receipt-data reply and the
        // printer listener); if the receipt data fails, two shows meet two hides.
        mvpView.showLoading();
        // getPrintData returns as soon as it subscribes, so the print report below is sent whether
        // or not the receipt data arrives.
        getPrintData(orderNo);
        // Only orderId and orderType are sent here, not orderNo.
        MemberRepository.getInstance().printOrder(orderId,orderType)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if(resp.getCode() == 200){
                        mvpView.printOrderSuccess();
                        mvpView.showShortToast("打印成功");
                    }else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    Log.d("devlog_order","" + e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }

    private void getPrintData(String orderNo) {
        mvpView.showLoading();
        // Receipt data is fetched by orderNo, not orderId. A non-200 reply or an error prints
        // nothing, though the print report may still succeed and show its own toast.
        PrinterRepository.getInstance().getPrintRechargeInfo(orderNo)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        print(resp);
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                    Log.d("devlog_recharge","getPrintData");
                });
    }

    private void print(PrinterData result) {
        mvpView.showLoading();
        // onStart is empty, so onError or onFinish closes the indicator. It prints a recharge
        // receipt, while the free-collect screen prints a collect one.
        PrinterManager.getInstance().print(new PrinterManager.PrinterListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(String msg) {
                // The printer's own error text is shown as given, in a short toast.
                mvpView.hideLoading();
                mvpView.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        },result,PrinterManager.PRINT_RECHARGE);
    }
}
