/*
 * Builds the form parameters for the point-of-sale order endpoints and hands each set, with a
 * fixed path, to the shared API from Network, returning the Observable unsubscribed. Every request
 * carries posCode and sign from PreferenceManager, followed by the fields of that call, with
 * numbers turned into decimal strings. The calls fall into groups: creating a free, retail or
 * recharge order; paying an order by WeChat or Alipay with its orderNo and an authCode;
 * cancelling; listing recharge discounts; and paging through each kind of order list. An order is
 * created first and then paid with the orderNo from the create response, which is how
 * CollectPresenter chains them.
 */
package com.dordara.member.net.repository;

import com.dordara.member.model.resp.CommonResp;
import com.dordara.member.model.resp.CreateFreeOrderResp;
import com.dordara.member.model.resp.CreateRetailOrderResp;
import com.dordara.member.model.resp.FreeOrderListResp;
import com.dordara.member.model.resp.RechargeDiscountListResp;
import com.dordara.member.model.resp.RechargeOrderListResp;
import com.dordara.member.model.resp.RetailOrderListResp;
import com.dordara.member.net.Network;
import com.dordara.member.utils.MD5Utils;
import com.dordara.member.utils.PreferenceManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Callers reach one shared instance through getInstance, and the only other state is the parameter
 * map below.
 */
public class OrderRepository {
    /**
     * Created on the first getInstance call and, being static, kept for as long as the class stays
     * loaded.
     */
    private static OrderRepository mInstance;
    /**
     * Each method starts a new map, so that keys from an earlier request, such as cardPwd or
     * productDetails, are not sent with the next one. The map itself, not a copy, is passed to the
     * API, which reads it only when the request is subscribed.
     */
    private Map<String, String> mParams = new HashMap<>();

    /**
     * Creates the instance when the field is still null and returns that same object on every
     * later call.
     */
    public static OrderRepository getInstance() {
        if (mInstance == null) {
            mInstance = new OrderRepository();
        }
        return mInstance;
    }

    public Observable<CreateFreeOrderResp> createFreeOrder(String mbId,
                                                           int orderAmt,
                                                           int payType,
                                                           String couponId,
                                                           int useBalance,
                                                           int depositPayAmt,
                                                           String cardPwd) {
        mParams = new HashMap<>();
        // posCode and sign are read from PreferenceManager on every call, so a value stored later
        // is used by the next request without recreating the repository.
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);
        // Integers go out as their decimal text, e.g. orderAmt 1250 becomes "1250"; this code does
        // no unit conversion.
        mParams.put("orderAmt", "" + orderAmt);
        mParams.put("payType", "" + payType);
        mParams.put("couponId", couponId);
        mParams.put("useBalance", "" + useBalance);
        mParams.put("depositPayAmt", "" + depositPayAmt);
        // The card password is hashed by MD5Encode over its UTF-8 form, and only the hash is put
        // in the map.
        mParams.put("cardPwd", MD5Utils.MD5Encode(cardPwd, "utf8"));
        // The endpoint path is passed as an argument to the API method, so each repository method
        // fixes which path its request goes to.
        return Network.instance().getApi().createFreeOrder("/pos/createFreeOrder", mParams);
    }

    /**
     * orderNo is the number from a created free order, and authCode is passed through exactly as
     * the caller received it.
     */
    public Observable<CommonResp> freeOrderMicroWechatPay(String orderNo, String authCode) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("orderNo", orderNo);
        mParams.put("authCode", authCode);
        return Network.instance().getApi().freeOrderMicroWechatPay("/pos/freeOrderMicroWechatPay", mParams);
    }

    /**
     * Sends the same four keys as freeOrderMicroWechatPay, but to the Alipay endpoint for free
     * orders.
     */
    public Observable<CommonResp> freeOrderMicroAlipay(String orderNo, String authCode) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("orderNo", orderNo);
        mParams.put("authCode", authCode);
        return Network.instance().getApi().freeOrderMicroAlipay("/pos/freeOrderMicroAlipay", mParams);
    }

    /**
     * Has the same base fields as createFreeOrder plus a price change and product details, but it
     * sends cardPwd and salesId as empty strings instead of taking them as arguments.
     */
    public Observable<CreateRetailOrderResp> createRetailOrder(String mbId,
                                                               int orderAmt,
                                                               int payType,
                                                               String couponId,
                                                               int useBalance,
                                                               int depositPayAmt,
                                                               int changePriceAmt,
                                                               String productDetails) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);
        mParams.put("orderAmt", "" + orderAmt);
        mParams.put("payType", "" + payType);
        mParams.put("couponId", couponId);
        mParams.put("useBalance", "" + useBalance);
        mParams.put("depositPayAmt", "" + depositPayAmt);
        // Zero means no price change and is sent as an empty string rather than "0"; any other
        // value, negative included, is sent as its digits, e.g. -300 gives "-300".
        mParams.put("changePriceAmt", changePriceAmt == 0 ? "" : "" + changePriceAmt);
        // productDetails is passed through in whatever form the caller built it; nothing here
        // checks or encodes it.
        mParams.put("productDetails", productDetails);
        mParams.put("salesId", "");
        mParams.put("cardPwd", "");
        return Network.instance().getApi().createRetailOrder("/pos/createRetailOrder", mParams);
    }

    public Observable<CommonResp> retailOrderMicroWechatPay(String orderNo, String authCode) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("orderNo", orderNo);
        mParams.put("authCode", authCode);
        return Network.instance().getApi().retailOrderMicroWechatPay("/pos/retailOrderMicroWechatPay", mParams);
    }

    public Observable<CommonResp> retailOrderMicroAlipay(String orderNo, String authCode) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("orderNo", orderNo);
        mParams.put("authCode", authCode);
        // This path is written "retailOrderMicroAliPay" with a capital P, unlike the free and
        // recharge Alipay paths, and it is sent exactly as written.
        return Network.instance().getApi().retailOrderMicroAlipay("/pos/retailOrderMicroAliPay", mParams);
    }

    /**
     * Apart from the common posCode and sign, only the order number is sent.
     */
    public Observable<CommonResp> cancelOrderGoods(String orderNo) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("orderNo", orderNo);
        return Network.instance().getApi().cancelOrderGoods("/pos/cancelOrderGoods", mParams);
    }

    /**
     * Takes no arguments, so the request carries nothing but posCode and sign.
     */
    public Observable<RechargeDiscountListResp> rechargeDiscountList() {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        return Network.instance().getApi().rechargeDiscountList("/pos/rechargeDiscountList", mParams);
    }

    /**
     * Returns the same response type as createFreeOrder, so callers read the new order number the
     * same way; a null discountId is stored in the HashMap as a null value.
     */
    public Observable<CreateFreeOrderResp> createRechargeOrder(String mbId,
                                                               int rechargeAmt,
                                                               int payType,
                                                               String discountId) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);
        mParams.put("rechargeAmt", "" + rechargeAmt);
        mParams.put("payType", "" + payType);
        mParams.put("discountId", discountId);
        return Network.instance().getApi().createRechargeOrder("/pos/createRechargeOrder", mParams);
    }

    public Observable<CommonResp> rechargeOrderMicroWechatPay(String orderNo, String authCode) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("orderNo", orderNo);
        mParams.put("authCode", authCode);
        return Network.instance().getApi().rechargeOrderMicroWechatPay("/pos/rechargeOrderMicroWechatPay", mParams);
    }

    public Observable<CommonResp> rechargeOrderMicroAlipay(String orderNo, String authCode) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("orderNo", orderNo);
        mParams.put("authCode", authCode);
        return Network.instance().getApi().rechargeOrderMicroAlipay("/pos/rechargeOrderMicroAlipay", mParams);
    }

    /**
     * pageNum and pageSize select the page, while every filter key is present but empty, leaving
     * the defaults to the server.
     */
    public Observable<FreeOrderListResp> getFreeOrderList(int pageNum, int pageSize) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("pageNum", "" + pageNum);
        mParams.put("pageSize", "" + pageSize);
        mParams.put("startCreateDate", "");
        mParams.put("endCreateDate", "");
        mParams.put("payType", "");
        mParams.put("staffId", "");
        mParams.put("orderStatus", "");
        return Network.instance().getApi().getFreeOrderList("/pos/freeOrderList", mParams);
    }

    /**
     * Uses the same paging as getFreeOrderList, with rechargeStatus in place of orderStatus.
     */
    public Observable<RechargeOrderListResp> getRechargeOrderList(int pageNum, int pageSize) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("pageNum", "" + pageNum);
        mParams.put("pageSize", "" + pageSize);
        mParams.put("startCreateDate", "");
        mParams.put("endCreateDate", "");
        mParams.put("payType", "");
        mParams.put("staffId", "");
        mParams.put("rechargeStatus", "");
        return Network.instance().getApi().getRechargeOrderList("/pos/rechargeOrderList", mParams);
    }

    /**
     * Retail orders are listed through getGoodsOrderList on the goodsOrderList path, with orderNo
     * and orderStatus as the empty filters instead of payType and staffId.
     */
    public Observable<RetailOrderListResp> getRetailOrderList(int pageNum, int pageSize) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("pageNum", "" + pageNum);
        mParams.put("pageSize", "" + pageSize);
        mParams.put("startCreateDate", "");
        mParams.put("endCreateDate", "");
        mParams.put("orderNo", "");
        mParams.put("orderStatus", "");
        return Network.instance().getApi().getGoodsOrderList("/pos/goodsOrderList", mParams);
    }
}
