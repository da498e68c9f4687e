/*
 * Drives retail checkout: it finds a member by one of four identifiers and takes payment for a
 * retail order through a chain of requests. pay creates the order with the given amounts. For
 * WeChat Pay or Alipay it then charges the order with authCode; cash goes straight to printing.
 * Receipt data is then fetched and printed. Each stage shows loading before its request and hides
 * it in both branches. Only code 200 counts as success, and paySuccess comes only from the printer
 * callbacks.
 */
package com.dordara.member.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.base.Constant;
import com.dordara.member.model.bean.PrinterData;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.net.repository.OrderRepository;
import com.dordara.member.net.repository.PrinterRepository;
import com.dordara.member.presenter.contract.RetailCollectContract;
import com.dordara.member.third.print.PrinterManager;

public class RetailCollectPresenter extends BasePresenter<RetailCollectContract.View> implements RetailCollectContract.Model {

    /**
     * The view is attached here, before any request method on this presenter can run.
     */
    public RetailCollectPresenter(RetailCollectContract.View view) {
        super();
        attachView(view);
    }

    /**
     * The four searches differ only in the repository lookup and all report through showMbInfo.
     * Their error branches log only the error message, with no tag naming the method.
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
                });
    }

    /**
     * 获取打印数据
     *
     * @param orderNo 订单号
     */
    private void getPrintData(String orderNo) {
        // Reached only after order creation, and for WeChat or Alipay the charge, returned 200.
        // orderNo comes from createRetailOrder's response.
        mvpView.showLoading();
        PrinterRepository.getInstance().getPrintRetailCollectInfo(orderNo)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        // The whole response, typed as PrinterData, is the print payload passed to
                        // PrinterManager.
                        print(resp);
                    } else {
                        // Failing here leaves the order created and any charge made, yet the view
                        // never gets paySuccess, since only print's callbacks report it.
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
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
                // A print error still ends in paySuccess after its message is shown, because the
                // order and any charge were accepted before printing started.
                mvpView.hideLoading();
                mvpView.showShortToast(msg);
                mvpView.paySuccess();
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
                mvpView.paySuccess();
            }
        }, data, PrinterManager.PRINT_RETAIL_COLLECT);
    }

    /**
     * Charges an order that pay has just created, through Alipay, using the authCode given to pay.
     * On success it prints the receipt for the same order number.
     */
    private void aliPay(String orderNo, String authCode) {
        mvpView.showLoading();
        OrderRepository.getInstance().retailOrderMicroAlipay(orderNo, authCode)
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
     * WeChat Pay counterpart of aliPay; only the repository call that charges the order differs.
     */
    private void wxPay(String orderNo, String authCode) {
        mvpView.showLoading();
        OrderRepository.getInstance().retailOrderMicroWechatPay(orderNo, authCode)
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
     * The amounts and productDetails are passed to createRetailOrder unchanged, and this
     * presenter does no arithmetic or checks on them. authCode matters only for payType 2 and 3.
     */
    @Override
    public void pay(String authCode, String mbId, int orderAmt, int payType, String couponId, int useBalance, int depositPayAmt, int changePriceAmt, String productDetails) {
        // The loading shown here is hidden when this reply arrives, and each later stage shows its
        // own again. The indicator is therefore hidden and shown between the stages of one
        // payment.
        mvpView.showLoading();
        OrderRepository.getInstance().createRetailOrder(mbId, orderAmt, payType, couponId, useBalance, depositPayAmt, changePriceAmt, productDetails)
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
                                wxPay(resp.getValues().getOrder_no(), authCode);
                                break;
                            case Constant.PAY_TYPE_ALI:
                                aliPay(resp.getValues().getOrder_no(), authCode);
                                break;
                        }
                    } else {
                        // On a non-200 reply no charge or print follows; only the server's message
                        // is shown.
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    // A stream error ends the chain here with the fixed toast. This code does not
                    // check whether the server created the order.
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }
}
