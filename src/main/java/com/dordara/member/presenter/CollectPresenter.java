/*
 * Collects payment for a free order: it looks up a member by one of four identifiers, creates the
 * order, pays it by WeChat or Alipay when needed, fetches print data and prints. The steps chain
 * through nested subscriptions. pay creates the order; cash goes straight to getPrintData, while
 * WeChat and Alipay first call the micro-pay endpoint with the new orderNo and only on success go
 * on to getPrintData, which then calls print. Each step shows loading before its request and hides
 * it in both callbacks, and any non-200 code stops the chain with the server's message. The view's
 * paySuccess is reached only from print.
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
import com.dordara.member.presenter.contract.CollectContract;
import com.dordara.member.third.print.PrinterManager;

public class CollectPresenter extends BasePresenter<CollectContract.View> implements CollectContract.Model {
    public CollectPresenter(CollectContract.View view) {
        attachView(view);
    }

    /**
     * The four search methods differ only in which MemberRepository lookup they call, and each
     * passes the member it finds to showMbInfo.
     */
    @Override
    public void searchMbByMobile(String mobile) {
        mvpView.showLoading();
        MemberRepository.getInstance()
                .searchMbByMobile(mobile)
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
        MemberRepository.getInstance()
                .searchMbByCardNo(cardNo)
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
        MemberRepository.getInstance()
                .searchMbByEcardNo(ecardNo)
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
        MemberRepository.getInstance()
                .searchMbByCardNoExt(cardNoExt)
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
     * Fetches the free-order print data, and on code 200 passes the response straight to print,
     * which compiles because that response type is a PrinterData.
     */
    private void getPrintData(String orderNo) {
        mvpView.showLoading();
        PrinterRepository.getInstance()
                .getPrintFreeCollectInfo(orderNo)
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
                });
    }

    /**
     * Printing ends in paySuccess whether it finishes or fails, because print is reached only
     * after the order is paid or created for cash; a printer error just adds a short toast.
     */
    private void print(PrinterData data) {
        mvpView.showLoading();
        PrinterManager.getInstance().print(new PrinterManager.PrinterListener() {
            // Needs no work here, since loading is already shown before PrinterManager is called.
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
                mvpView.paySuccess();
            }

            @Override
            public void onError(String message) {
                mvpView.hideLoading();
                mvpView.showShortToast(message);
                mvpView.paySuccess();
            }
        }, data, PrinterManager.PRINT_COLLECT);
    }

    /**
     * Pays the new order with authCode through the free-order Alipay endpoint, and on success
     * fetches print data for the same orderNo.
     */
    private void aliPay(String orderNo, String authCode) {
        mvpView.showLoading();
        OrderRepository.getInstance()
                .freeOrderMicroAlipay(orderNo, authCode)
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
     * This is the WeChat counterpart of aliPay, with the same flow and the same follow-on to
     * getPrintData.
     */
    private void wxPay(String orderNo, String authCode) {
        mvpView.showLoading();
        OrderRepository.getInstance()
                .freeOrderMicroWechatPay(orderNo, authCode)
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
     * authCode is used only for the WeChat and Alipay types, and a cash order ignores it.
     */
    @Override
    public void pay(String authCode,
                    String mbId,
                    int orderAmt,
                    int payType,
                    String couponId,
                    int useBalance,
                    int depositPayAmt,
                    String cardPwd) {
        mvpView.showLoading();
        OrderRepository.getInstance()
                .createFreeOrder(mbId, orderAmt, payType, couponId, useBalance, depositPayAmt, cardPwd)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        // A payType other than the three constants matches no case, so the order
                        // is created but nothing further runs and the view gets no paySuccess.
                        switch (payType) {
                            case Constant.PAY_TYPE_CASH:
                                // Cash needs no online payment step, so the new order goes
                                // straight to fetching print data.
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
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }
}
