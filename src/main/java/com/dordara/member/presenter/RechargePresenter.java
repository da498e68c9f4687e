/*
 * Drives the recharge screen: it finds a member by one of four identifiers, loads the recharge
 * discount list, and runs a recharge as a chain of server requests. recharge creates the order
 * first. For WeChat Pay or Alipay it then charges the order with authCode; cash skips that step.
 * Every path then fetches receipt data and prints it. Each stage shows loading before its request
 * and hides it in both its success and error branches, so the next stage raises it again. Every
 * request treats only response code 200 as success and otherwise shows the server's message.
 */
package com.dordara.member.presenter;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.base.Constant;
import com.dordara.member.model.bean.PrinterData;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.net.repository.OrderRepository;
import com.dordara.member.net.repository.PrinterRepository;
import com.dordara.member.presenter.contract.RechargeContract;
import com.dordara.member.third.print.PrinterManager;

public class RechargePresenter extends BasePresenter<RechargeContract.View> implements RechargeContract.Model {

    /**
     * attachView runs here, so the view is attached as soon as the presenter exists, before any
     * request method on it can be called.
     */
    public RechargePresenter(RechargeContract.View view) {
        super();
        attachView(view);
    }

    /**
     * All four member searches share this shape and differ only in the repository lookup they
     * call. Each passes its result to the same showMbInfo callback, so the view gets the same call
     * whichever key was used.
     */
    @Override
    public void searchMbByMobile(String mobile) {
        mvpView.showLoading();
        MemberRepository.getInstance().searchMbByMobile(mobile)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.showMbInfo(resp.getValues());
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                    // Besides the debug log of the error message, each search logs a tag naming
                    // its own method, which tells the four identical error toasts apart in the
                    // log.
                    Log.d("dev_recharge", "searchMbByMobile");
                });
    }

    @Override
    public void searchMbByCardNo(String cardNo) {
        mvpView.showLoading();
        MemberRepository.getInstance().searchMbByCardNo(cardNo)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.showMbInfo(resp.getValues());
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                    Log.d("dev_recharge", "searchMbByCardNo");
                });
    }

    @Override
    public void searchMbByEcardNo(String ecardNo) {
        mvpView.showLoading();
        MemberRepository.getInstance().searchMbByEcardNo(ecardNo)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.showMbInfo(resp.getValues());
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                    Log.d("dev_recharge", "searchMbByEcardNo");
                });
    }

    @Override
    public void searchMbByCardNoExt(String cardNoExt) {
        mvpView.showLoading();
        MemberRepository.getInstance().searchMbByCardNoExt(cardNoExt)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.showMbInfo(resp.getValues());
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                    Log.d("dev_recharge", "searchMbByCardNoExt");
                });
    }

    /**
     * Hands the discount list to getRechargeDiscountListSuccess. A non-200 code shows only the
     * server message and makes no list callback.
     */
    @Override
    public void getRechargeDiscountList() {
        mvpView.showLoading();
        OrderRepository.getInstance().rechargeDiscountList()
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.getRechargeDiscountListSuccess(resp.getValues());
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                    Log.d("dev_recharge", "getRechargeDiscountList");
                });
    }

    /**
     * 获取打印数据
     *
     * @param orderNo 订单号
     */
    private void getPrintData(String orderNo) {
        // Last network stage of every recharge path. It runs only after order creation, and for
        // WeChat or Alipay the charge, returned 200. orderNo is the number taken from
        // createRechargeOrder's response.
        mvpView.showLoading();
        PrinterRepository.getInstance().getPrintRechargeInfo(orderNo)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        // The response object itself is the print payload: it is typed as
                        // PrinterData and passed on whole.
                        print(resp);
                    } else {
                        // A failure here leaves the order created and any charge made, yet the
                        // view never gets rechargeSuccess, since only print's callbacks report it.
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                    Log.d("dev_recharge", "getPrintData");
                });
    }

    /**
     * 打印
     *
     * @param data 打印数据
     */
    private void print(PrinterData data) {
        // onStart does nothing, so loading stays up until onError or onFinish hides it.
        mvpView.showLoading();
        PrinterManager.getInstance().print(new PrinterManager.PrinterListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(String msg) {
                // A print error still ends in rechargeSuccess after the printer's message is
                // shown. By this point the server has already accepted the order and any charge.
                mvpView.hideLoading();
                mvpView.showShortToast(msg);
                mvpView.rechargeSuccess();
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
                mvpView.rechargeSuccess();
            }
        }, data, PrinterManager.PRINT_RECHARGE);
    }

    /**
     * Charges an order that recharge has just created, through Alipay, using the authCode given to
     * recharge. On success it moves on to receipt printing with the same order number.
     */
    private void aliRecharge(String orderNo, String authCode) {
        mvpView.showLoading();
        OrderRepository.getInstance().rechargeOrderMicroAlipay(orderNo, authCode)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        getPrintData(orderNo);
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }

    /**
     * WeChat Pay counterpart of aliRecharge, with the same flow and callbacks; only the repository
     * call that charges the order differs.
     */
    private void wxRecharge(String orderNo, String authCode) {
        mvpView.showLoading();
        OrderRepository.getInstance().rechargeOrderMicroWechatPay(orderNo, authCode)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        getPrintData(orderNo);
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }

    /**
     * Creates a recharge order for mbId with the given amount, pay type and discountId, then
     * continues by payType. authCode is used only in the WeChat and Alipay branches; a cash order
     * goes straight to printing.
     */
    @Override
    public void recharge(String authCode, String mbId, int rechargeAmt, int payType, String discountId) {
        mvpView.showLoading();
        OrderRepository.getInstance().createRechargeOrder(mbId, rechargeAmt, payType, discountId)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        // 1: cash, 2: WeChat Pay, 3: Alipay
                        switch (payType) {
                            case Constant.PAY_TYPE_CASH:
                                getPrintData(resp.getValues().getOrder_no());
                                break;
                            case Constant.PAY_TYPE_WX:
                                wxRecharge(resp.getValues().getOrder_no(), authCode);
                                break;
                            case Constant.PAY_TYPE_ALI:
                                aliRecharge(resp.getValues().getOrder_no(), authCode);
                                break;
                        }
                    } else {
                        // On a non-200 reply no payment or print step follows; only the server's
                        // message is shown.
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }
}
