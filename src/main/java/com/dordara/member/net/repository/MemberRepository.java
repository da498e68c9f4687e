/*
 * Wraps the member-side POS endpoints: member listing and search, registration and editing, card
 * binding and freezing, coupons, service logs, SMS, network printers, store data, and order
 * detail, refund and printing. Every method starts a new map, puts in the stored POS code and sign
 * key, adds its own fields as strings, and hands the map with a fixed path to the shared network
 * API. It returns that call's Observable and keeps no result. The only state is the singleton and
 * the map field that each method overwrites.
 */
package com.dordara.member.net.repository;

import android.util.Log;

import com.dordara.member.model.resp.AboutPosResp;
import com.dordara.member.model.resp.BaseResp;
import com.dordara.member.model.resp.CardLevelResp;
import com.dordara.member.model.resp.CouponListResp;
import com.dordara.member.model.resp.CouponTplListResp;
import com.dordara.member.model.resp.FreeOrderDetailResp;
import com.dordara.member.model.resp.HomeResp;
import com.dordara.member.model.resp.MbInfoResp;
import com.dordara.member.model.resp.MemberListResp;
import com.dordara.member.model.resp.NetPrinterListResp;
import com.dordara.member.model.resp.RechargeOrderDetailResp;
import com.dordara.member.model.resp.RegisterMbResp;
import com.dordara.member.model.resp.SearchMbInfoResp;
import com.dordara.member.model.resp.ServiceLogResp;
import com.dordara.member.model.resp.SmsListResp;
import com.dordara.member.net.Network;
import com.dordara.member.utils.DeviceUtils;
import com.dordara.member.utils.PreferenceManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: MemberRepository
 */
public class MemberRepository {

    /**
     * Created lazily by getInstance and reused from then on.
     */
    private static MemberRepository mInstance;
    /**
     * Overwritten at the start of every request method, so the constructor's empty map is never
     * sent.
     */
    private Map<String, String> mParams;

    /**
     * Returns the same instance once it exists; each of its calls fills a parameter map of its own.
     */
    public static MemberRepository getInstance() {
        if (mInstance == null) {
            mInstance = new MemberRepository();
        }
        return mInstance;
    }

    /**
     * Public, so a caller can still build an instance apart from the one getInstance keeps.
     */
    public MemberRepository() {
        mParams = new HashMap<>();
    }

    public Observable<MemberListResp> mbList(String pageNum, String pageSize, String mbName, String mobile, String cardNo,
                                             String startLastTradeTime, String endLastTradeTime, String startBirthday, String endBirthday,
                                             String gender, String regFrom, String cardLevelId) {

        // Writes a debug log line on every member list request.
        Log.d("devtag_login", "调用了mbList");
        // A new map for each call: a request reads its map only when subscribed, so a shared one
        // would carry the fields of whichever call came after it.
        mParams = new HashMap<>();
        // The POS code and sign key are read from preferences on each call. A key stored after a
        // new login is therefore used by the next request without rebuilding the repository.
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        // Every filter, including the page number and page size, is a string put in unchanged.
        // Nothing here checks for null, blanks or ranges.
        mParams.put("pageNum", pageNum);
        mParams.put("pageSize", pageSize);
        mParams.put("mbName", mbName);
        mParams.put("mobile", mobile);
        mParams.put("cardNo", cardNo);
        mParams.put("startLastTradeTime", startLastTradeTime);
        mParams.put("endLastTradeTime", endLastTradeTime);
        mParams.put("startBirthday", startBirthday);
        mParams.put("endBirthday", endBirthday);
        mParams.put("gender", gender);
        mParams.put("regFrom", regFrom);
        // The card level filter is the last of the twelve caller fields, after the two
        // credentials.
        mParams.put("cardLevelId", cardLevelId);

        return Network.instance().getApi()
                .mbList("/pos/mbList", mParams);
    }

    //注册会员
    public Observable<RegisterMbResp> registerMb(String mobile, String mbName, int gender
            , String birthday, String email, String addr) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mobile", mobile);
        mParams.put("mbName", mbName);
        // Gender arrives as an int and is sent as its decimal text, so 1 becomes "1".
        mParams.put("gender", gender + "");
        mParams.put("birthday", birthday);
        mParams.put("email", email);
        mParams.put("addr", addr);
        int clientType;
        // As in staff login, a phone sends client type 4 and any other device sends 1. The value
        // travels as a separate argument beside the map.
        if (DeviceUtils.isPhone()) {
            clientType = 4;
        } else {
            clientType = 1;
        }
        return Network.instance().getApi()
                .registerMb("/pos/registerMb", mParams, clientType);
    }

    //会员信息
    public Observable<MbInfoResp> getMbInfo(String mbId) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);

        return Network.instance().getApi()
                .getMbInfo("/pos/mbInfo", mParams);
    }


    //修改会员信息
    public Observable<BaseResp> updateMbInfo(String mbId, String mobile, String mbName, int gender
            , String birthday, String email, String addr) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);
        mParams.put("mobile", mobile);
        mParams.put("mbName", mbName);
        // Gender is converted the same way as in registerMb.
        mParams.put("gender", gender + "");
        mParams.put("birthday", birthday);
        mParams.put("email", email);
        mParams.put("addr", addr);

        // Editing sends the same client type rule as registration, outside the map.
        int clientType;
        if (DeviceUtils.isPhone()) {
            clientType = 4;
        } else {
            clientType = 1;
        }
        return Network.instance().getApi()
                .updateMbInfo("/pos/updateMbInfo", mParams, clientType);
    }


    //删除会员
    public Observable<BaseResp> deleteMb(String mbId) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);

        return Network.instance().getApi()
                .deleteMb("/pos/deleteMb", mParams);
    }


    //绑定会员卡
    public Observable<BaseResp> bindCardDataByCardNo(String mbId, String cardNoExt) {
        // Binds by the external card number, which goes in under the key cardNoExt.
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);
        mParams.put("cardNoExt", cardNoExt);
        return Network.instance().getApi()
                .bindCardDataByCardNo("/pos/bindCardDataByCardNoExt", mParams);
    }
    //重新绑定会员卡
    public Observable<BaseResp> againBindCardDataByCardNo(String mbId, String cardNoExt) {
        // Sends the same four fields as bindCardDataByCardNo. Only the API method and the path
        // differ.
        mParams = new HashMap<>();
        // Logs the external card number before the map is filled.
        Log.d("devtag_readcard", "againBindCardDataByCardNo：" + cardNoExt);
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);
        mParams.put("cardNoExt", cardNoExt);
        return Network.instance().getApi()
                .againBindCardDataByCardNo("/pos/againBindCardDataByCardNoExt", mParams);
    }

    //根据手机号搜索会员
    public Observable<SearchMbInfoResp> searchMbByMobile(String mobile) {
        // The four searches differ only in field and path. This one sends mobile; the others send
        // cardNo, code or cardNoExt.
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mobile", mobile);

        return Network.instance().getApi()
                .searchMbByMobile("/pos/searchByMobile", mParams);
    }

    //根据实体卡搜索会员
    public Observable<SearchMbInfoResp> searchMbByCardNo(String cardNo) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("cardNo", cardNo);
        return Network.instance().getApi()
                .searchMbByCardNo("/pos/searchByCardNo", mParams);
    }

    //网络打印机列表
    public Observable<NetPrinterListResp> printerList() {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        // Logs the POS code, reading it from preferences a second time.
        Log.d("devtag_printer","posCode:" + PreferenceManager.getPosCode());

        return Network.instance().getApi()
                .printerList("/pos/printerList", mParams);
    }

    //网络打印机绑定
    public Observable<BaseResp> printerSet(String printerId, String bind) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        // The bind flag is a string passed as given, so the caller decides which text binds and
        // which unbinds.
        mParams.put("printerId", printerId);
        mParams.put("bind", bind);

        return Network.instance().getApi()
                .printerSet("/pos/printerSet", mParams);
    }


    //根据e名片搜索会员
    public Observable<SearchMbInfoResp> searchMbByEcardNo(String code) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        // The e-card lookup sends its value under the key code, not under a card number key.
        mParams.put("code", code);

        return Network.instance().getApi()
                .searchMbByEcardNo("/pos/searchByEcardNo", mParams);
    }

    //根据外部卡号搜索会员
    public Observable<SearchMbInfoResp> searchMbByCardNoExt(String cardNoExt) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("cardNoExt", cardNoExt);

        return Network.instance().getApi()
                .searchMbByCardNoExt("/pos/searchByCardNoExt", mParams);
    }

    //首页商家数据
    public Observable<HomeResp> homeInfo() {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        return Network.instance().getApi()
                .homeInfo("/pos/home", mParams);
    }

    //卡等级列表信息
    public Observable<CardLevelResp> getCardLevelList() {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        // The API method name is used exactly as the network interface spells it.
        return Network.instance().getApi()
                .getCardLevelLsit("/pos/cardLevelList", mParams);
    }

    //会员优惠券
    public Observable<CouponListResp> getCouponList(String mbId) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);

        // Only the credentials and the member ID are sent; the server picks the coupons to list.
        return Network.instance().getApi()
                .getCouponList("/pos/couponList", mParams);

    }

    //优惠券列表
    public Observable<CouponTplListResp> getCouponTplList() {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        return Network.instance().getApi()
                .getCouponTplList("/pos/couponTplList", mParams);

    }

    //发放优惠券
    public Observable<BaseResp> addCoupon(String mbId, String couponTplId) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);
        // The coupon template ID pairs with an entry from getCouponTplList.
        mParams.put("couponTplId", couponTplId);

        return Network.instance().getApi()
                .addCoupon("/pos/addCoupon", mParams);
    }

    //服务日志列表
    public Observable<ServiceLogResp> getServiceLogList(String mbId, int pageNum, int pageSize) {
        // Here the page number and page size stay ints and go to the API as separate arguments,
        // not into the map, unlike smsSendList.
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);

        return Network.instance().getApi()
                .getServiceLogList("/pos/serviceLogList", mParams, pageNum, pageSize);
    }

    //添加服务日志
    public Observable<ServiceLogResp> addServiceLog(String mbId, String content, int type) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);
        mParams.put("content", content);

        // The log type is passed as its own int argument beside the map, just as paging is in
        // getServiceLogList.
        return Network.instance().getApi()
                .AddServiceLog("/pos/addServiceLog", mParams, type);
    }


    //重置密码
    public Observable<BaseResp> resetPassword(String mbId) {

        // Only the member ID identifies whose password is reset; no new password is sent from
        // here.
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);

        return Network.instance().getApi()
                .resetPassword("/pos/resetPassword", mParams);
    }

    //冻结会员卡
    public Observable<BaseResp> frozenMbCard(String mbId) {

        // Freezing and unfreezing send identical fields and differ only in API method and path.
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);

        return Network.instance().getApi()
                .frozenMbCard("/pos/frozenMbCard", mParams);
    }

    //解冻会员卡
    public Observable<BaseResp> unfrozenMbCard(String mbId) {

        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);

        return Network.instance().getApi()
                .unfrozenMbCard("/pos/unfrozenMbCard", mParams);
    }

    //商家信息
    public Observable<AboutPosResp> aboutPos() {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());

        return Network.instance().getApi()
                .aboutPos("/pos/aboutPos", mParams);
    }


    //修改登录密码
    public Observable<BaseResp> updateStaffPassword(String oldPassword, String newPassword) {
        // Staff password change is scoped by the POS code and sign key, with no staff account
        // field; both passwords are sent as given.
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("oldPassword", oldPassword);
        mParams.put("newPassword", newPassword);

        return Network.instance().getApi()
                .updateStaffPassword("/pos/updateStaffPassword", mParams);
    }


    //自定义短信
    public Observable<BaseResp> sendCustomSms(String mbId, String content) {
        // The SMS text goes in unchanged under the key content, the same key addServiceLog uses.
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);
        mParams.put("content", content);

        return Network.instance().getApi()
                .sendCustomSms("/pos/sendCustomSms", mParams);
    }
    //短信列表
    public Observable<SmsListResp> smsSendList(String mbId, int pageNum, int pageSize) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("mbId", mbId);
        // Paging goes inside the map here, converted to text, so page 1 with size 20 becomes "1"
        // and "20".
        mParams.put("pageNum", pageNum + "");
        mParams.put("pageSize", pageSize + "");

        return Network.instance().getApi()
                .smsSendList("/pos/smsSendList", mParams);
    }
    //不计次订单详情
    public Observable<FreeOrderDetailResp> getFreeOrderDetailById(String id) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("id", id);
        // Logs the order ID, as the recharge detail and refund calls below also do with their
        // keys.
        Log.d("devtag_order",id);

        return Network.instance().getApi()
                .getFreeOrderDetailById("/pos/getFreeOrderDetailById", mParams);
    }
    //充值订单详情
    public Observable<RechargeOrderDetailResp> getRechargeOrderDetailById(String id) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("id", id);
        Log.d("devtag_order",id);

        return Network.instance().getApi()
                .getRechargeOrderDetailById("/pos/getRechargeOrderDetailById", mParams);
    }
    //不计次退单接口
    public Observable<BaseResp> refundFreeOrder(String orderNo) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        // The refund is keyed by the order number, while the two detail calls above take an ID.
        mParams.put("orderNo", orderNo);
        Log.d("devtag_order",orderNo);

        return Network.instance().getApi()
                .refundFreeOrder("/pos/refundFreeOrder", mParams);
    }
    //打印接口
    public Observable<BaseResp> printOrder(String orderId,String orderType) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("orderId", orderId);
        // The order type string is passed as given and tells the server which kind of order the ID
        // belongs to.
        mParams.put("orderType", orderType);

        return Network.instance().getApi()
                .printOrder("/pos/printOrder", mParams);
    }
}
