/*
 * Drives the free-order detail screen: it loads one order, revokes it and prints it. Each action
 * shows the view's loading indicator, runs a repository request and maps the reply onto view
 * callbacks. A reply with code 200 goes to the matching success callback, any other code shows the
 * server's message as a toast, and a thrown error is logged and shows a fixed message. Printing
 * runs two requests side by side: one fetches receipt data and hands it to the shared
 * PrinterManager, and the other reports the print to the server.
 */
package com.dordara.member.presenter;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.model.bean.PrinterData;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.net.repository.PrinterRepository;
import com.dordara.member.presenter.contract.FreeOrderDetailContract;
import com.dordara.member.third.print.PrinterManager;

public class FreeOrderDetailPresenter extends BasePresenter<FreeOrderDetailContract.View> implements FreeOrderDetailContract.Model {

    public FreeOrderDetailPresenter(FreeOrderDetailContract.View view) {
        super();
        attachView(view);
    }

    @Override
    public void getFreeOrderDetailById(String orderId) {
        mvpView.showLoading();
        MemberRepository.getInstance().getFreeOrderDetailById(orderId)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    // hideLoading comes first in both the success and the error callback, so the
                    // indicator closes whatever the reply is.
                    mvpView.hideLoading();
                    // Only code 200 counts as success, and resp.getValues() is passed to the view
                    // as it is.
                    if(resp.getCode() == 200){
                        mvpView.getFreeOrderDetailByIdSuccess(resp.getValues());
                    }else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    // The empty-string prefix turns a null message into the text "null", because
                    // android.util.Log does not accept a null message.
                    Log.d("devlog_order","" + e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }

    @Override
    public void refundFreeOrder(String orderNo) {
        mvpView.showLoading();
        MemberRepository.getInstance().refundFreeOrder(orderNo)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if(resp.getCode() == 200){
                        // On code 200 the view is told of the revocation first, then the short
                        // confirmation toast is shown; on failure only the toast appears.
                        mvpView.refundFreeOrderSuccess();
                        mvpView.showShortToast("撤销成功");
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
    public void printOrder(String orderNo, String orderId, String orderType) {
        // On the full success path the indicator is shown three times (here, in getPrintData and
        // in print) and hidden three times (the report reply, the receipt-data reply and the
        // printer listener); if the receipt data fails, two shows meet two hides.
        mvpView.showLoading();
        // getPrintData subscribes and returns at once, so the receipt fetch and the print report
        // below run independently: either may finish first, and a failure of one does not stop the
        // other.
        getPrintData(orderNo);

        // This request carries only orderId and orderType, not orderNo.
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
        PrinterRepository.getInstance().getPrintFreeCollectInfo(orderNo)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        // Only a 200 reply reaches the printer; any other code prints nothing and
                        // shows the server's message instead.
                        print(resp);
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");

                });
    }

    private void print(PrinterData result) {
        mvpView.showLoading();
        // onStart is empty, so the indicator shown above stays up until onError or onFinish hides
        // it. It prints a collect receipt, while the recharge order screen prints a recharge one.
        PrinterManager.getInstance().print(new PrinterManager.PrinterListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(String msg) {
                mvpView.hideLoading();
                mvpView.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        },result,PrinterManager.PRINT_COLLECT);
    }
}
