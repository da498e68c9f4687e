/*
 * Declares the backend calls as Retrofit methods. Each one is a form-encoded POST to the URL given
 * as its first argument, and the options map is sent as form fields. Network.getApi builds the
 * implementation on a Retrofit whose Gson converter parses the reply into the declared response
 * type and whose RxJava 2 adapter wraps it in an Observable. Calling a method sends nothing; the
 * request goes out when the Observable is subscribed, and each new subscription sends it again.
 * Calls typed BaseResp or CommonResp keep only the base fields, because Gson skips JSON keys the
 * target class does not declare.
 */
package com.dordara.member.net;

import com.dordara.member.model.resp.AboutPosResp;
import com.dordara.member.model.resp.BaseResp;
import com.dordara.member.model.resp.CardLevelResp;
import com.dordara.member.model.resp.CollectPrinterResp;
import com.dordara.member.model.resp.CommonResp;
import com.dordara.member.model.resp.CouponListResp;
import com.dordara.member.model.resp.CouponTplListResp;
import com.dordara.member.model.resp.CreateFreeOrderResp;
import com.dordara.member.model.resp.CreateRetailOrderResp;
import com.dordara.member.model.resp.FreeOrderDetailResp;
import com.dordara.member.model.resp.FreeOrderListResp;
import com.dordara.member.model.resp.GoodsListResp;
import com.dordara.member.model.resp.HomeResp;
import com.dordara.member.model.resp.LoginResp;
import com.dordara.member.model.resp.MbInfoResp;
import com.dordara.member.model.resp.MemberListResp;
import com.dordara.member.model.resp.NetPrinterListResp;
import com.dordara.member.model.resp.RechargeDiscountListResp;
import com.dordara.member.model.resp.RechargeOrderDetailResp;
import com.dordara.member.model.resp.RechargeOrderListResp;
import com.dordara.member.model.resp.RechargePrinterResp;
import com.dordara.member.model.resp.RegisterMbResp;
import com.dordara.member.model.resp.RegisterPosResp;
import com.dordara.member.model.resp.RetailCollectPrinterResp;
import com.dordara.member.model.resp.RetailOrderListResp;
import com.dordara.member.model.resp.SearchMbInfoResp;
import com.dordara.member.model.resp.ServiceLogResp;
import com.dordara.member.model.resp.SmsListResp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface Api {

    /*********************************   系统类   *********************************/
    // 获取关于POS
    @FormUrlEncoded
    @POST
    Observable<AboutPosResp> aboutPos(@Url String url, @FieldMap Map<String, String> options);

    // 注册POS
    @FormUrlEncoded
    @POST
    Observable<RegisterPosResp> registerPos(@Url String url, @FieldMap Map<String, String> options);

    // 体验POS
    @FormUrlEncoded
    @POST
    Observable<RegisterPosResp> tryoutPos(@Url String url, @FieldMap Map<String, String> options);

    // 发送手机验证码
    @FormUrlEncoded
    @POST
    Observable<CommonResp> sendMobileCode(@Url String url, @FieldMap Map<String, String> options);

    // 重置密码
    @FormUrlEncoded
    @POST
    Observable<BaseResp> resetPassword(@Url String url, @FieldMap Map<String, String> options);

    // 添加优惠券
    @FormUrlEncoded
    @POST
    Observable<BaseResp> addCoupon(@Url String url, @FieldMap Map<String, String> options);

    // 获取网络打印机列表
    @FormUrlEncoded
    @POST
    Observable<NetPrinterListResp> printerList(@Url String url, @FieldMap Map<String, String> options);

    // 设置网络打印机
    @FormUrlEncoded
    @POST
    Observable<BaseResp> printerSet(@Url String url, @FieldMap Map<String, String> options);


    /*********************************   员工类   *********************************/

    // 员工登录
    @FormUrlEncoded
    @POST
    Observable<LoginResp> staffLogin(@Url String url, @FieldMap Map<String, String> options, @Field("posType") Integer num);

    // 更新员工密码
    @FormUrlEncoded
    @POST
    Observable<BaseResp> updateStaffPassword(@Url String url, @FieldMap Map<String, String> options);

    /**
     * Staff logout call; CommonResp means success is judged by the return code alone, and no
     * payload is read.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonResp> staffLogout(@Url String url, @FieldMap Map<String, String> options);

    /**
     * Free order creation; the reply's values carry a CreateFreeOrderBean, the same type
     * createRechargeOrder returns.
     */
    @FormUrlEncoded
    @POST
    Observable<CreateFreeOrderResp> createFreeOrder(@Url String url,
                                                    @FieldMap Map<String, String> options);

    /**
     * Recharge order creation reuses CreateFreeOrderResp, so its reply is parsed into the same
     * CreateFreeOrderBean shape.
     */
    @FormUrlEncoded
    @POST
    Observable<CreateFreeOrderResp> createRechargeOrder(@Url String url,
                                                        @FieldMap Map<String, String> options);

    /**
     * Fetches free orders into a FreeOrderListBean; any filter or paging keys travel only in the
     * options map.
     */
    @FormUrlEncoded
    @POST
    Observable<FreeOrderListResp> getFreeOrderList(@Url String url,
                                                   @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<FreeOrderDetailResp> getFreeOrderDetailById(@Url String url, @FieldMap Map<String,
            String> options);

    /**
     * Counterpart of getFreeOrderList for recharge orders, parsed into a RechargeOrderListBean.
     */
    @FormUrlEncoded
    @POST
    Observable<RechargeOrderListResp> getRechargeOrderList(@Url String url,
                                                           @FieldMap Map<String, String> options);

    /**
     * Recharge order detail, mirroring getFreeOrderDetailById; the reply's values hold a
     * RechargeOrderDetailBean.
     */
    @FormUrlEncoded
    @POST
    Observable<RechargeOrderDetailResp> getRechargeOrderDetailById(@Url String url, @FieldMap Map<String,
            String> options);

    /**
     * WeChat payment for a free order; as CommonResp, only the return code shows success, and any
     * payment data in the reply is dropped.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonResp> freeOrderMicroWechatPay(@Url String url,
                                                   @FieldMap Map<String, String> options);

    /**
     * Alipay counterpart of freeOrderMicroWechatPay, with the same CommonResp result.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonResp> freeOrderMicroAlipay(@Url String url,
                                                @FieldMap Map<String, String> options);

    /**
     * The same WeChat payment call applied to a recharge order, again returning CommonResp.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonResp> rechargeOrderMicroWechatPay(@Url String url,
                                                       @FieldMap Map<String, String> options);

    /**
     * Alipay payment for a recharge order, mirroring rechargeOrderMicroWechatPay.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonResp> rechargeOrderMicroAlipay(@Url String url,
                                                    @FieldMap Map<String, String> options);

    /**
     * Refund of a free order; typed BaseResp, so no payload beyond the base fields is parsed.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp> refundFreeOrder(@Url String url,
                                         @FieldMap Map<String, String> options);

    /*********************************   会员类   *********************************/

    // 注册会员
    @FormUrlEncoded
    @POST
    Observable<RegisterMbResp> registerMb(@Url String url, @FieldMap Map<String, String> options,
                                          @Field("regFrom") Integer num);

    // 更新会员信息
    @FormUrlEncoded
    @POST
    Observable<BaseResp> updateMbInfo(@Url String url, @FieldMap Map<String, String> options,
                                      @Field("regFrom") Integer num);

    /**
     * Member search by card number; the four searchMbBy methods have identical signatures, so the
     * url and options the caller passes decide which search the server runs.
     */
    @FormUrlEncoded
    @POST
    Observable<SearchMbInfoResp> searchMbByCardNo(@Url String url, @FieldMap Map<String, String> options);

    /**
     * Same signature and result type as searchMbByCardNo; only the caller's url and options tell
     * them apart.
     */
    @FormUrlEncoded
    @POST
    Observable<SearchMbInfoResp> searchMbByCardNoExt(@Url String url, @FieldMap Map<String, String> options);

    /**
     * Another member search with the shared signature, parsed into SearchMbInfoResp like the
     * others.
     */
    @FormUrlEncoded
    @POST
    Observable<SearchMbInfoResp> searchMbByEcardNo(@Url String url, @FieldMap Map<String, String> options);

    /**
     * Member lookup by mobile number, returning the same SearchMbInfoResp shape.
     */
    @FormUrlEncoded
    @POST
    Observable<SearchMbInfoResp> searchMbByMobile(@Url String url, @FieldMap Map<String, String> options);

    // 获取会员信息
    @FormUrlEncoded
    @POST
    Observable<MbInfoResp> getMbInfo(@Url String url,
                                     @FieldMap Map<String, String> options);

    /**
     * Freezes a member card; only the BaseResp fields of the reply are read.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp> frozenMbCard(@Url String url,
                                      @FieldMap Map<String, String> options);

    /**
     * Reverse of frozenMbCard, with the same reply that carries base fields only.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp> unfrozenMbCard(@Url String url,
                                        @FieldMap Map<String, String> options);

    // 绑定会员
    @FormUrlEncoded
    @POST
    Observable<BaseResp> bindCardDataByCardNo(@Url String url,
                                              @FieldMap Map<String, String> options);

    // 绑定会员
    @FormUrlEncoded
    @POST
    Observable<BaseResp> againBindCardDataByCardNo(@Url String url,
                                                   @FieldMap Map<String, String> options);

    // 获取会员列表
    @FormUrlEncoded
    @POST
    Observable<MemberListResp> mbList(@Url String url,
                                      @FieldMap Map<String, String> options);

    /**
     * Fetches coupons into a CouponListBean; contrast with getCouponTplList, which returns
     * CouponTplListResp.
     */
    @FormUrlEncoded
    @POST
    Observable<CouponListResp> getCouponList(@Url String url,
                                             @FieldMap Map<String, String> options);

    //  会员删除
    @FormUrlEncoded
    @POST
    Observable<BaseResp> deleteMb(@Url String url, @FieldMap Map<String, String> options);

    // 充值优惠列表
    @FormUrlEncoded
    @POST
    Observable<RechargeDiscountListResp> rechargeDiscountList(@Url String url,
                                                              @FieldMap Map<String, String> options);

    /*********************************   自定义短信类   *********************************/

    // 发送自定义短信
    @FormUrlEncoded
    @POST
    Observable<BaseResp> sendCustomSms(@Url String url, @FieldMap Map<String, String> options);

    // 获取自定义短信发送记录
    @FormUrlEncoded
    @POST
    Observable<SmsListResp> smsSendList(@Url String url, @FieldMap Map<String, String> options);

    // 获取服务日志记录
    @FormUrlEncoded
    @POST
    Observable<ServiceLogResp> getServiceLogList(@Url String url, @FieldMap Map<String, String> options,
                                                 @Field("pageNum") int pageNum,
                                                 @Field("pageSize") int pageSize);

    /*********************************   服务日志接口   *********************************/

    // 添加服务日志
    @FormUrlEncoded
    @POST
    Observable<ServiceLogResp> AddServiceLog(@Url String url, @FieldMap Map<String, String> options,
                                             @Field("type") int type);

    /*********************************   卡等级   *********************************/

    // 获取卡项等级列表
    @FormUrlEncoded
    @POST
    Observable<CardLevelResp> getCardLevelLsit(@Url String url,
                                               @FieldMap Map<String, String> options);

    /*********************************   优惠券模板   *********************************/

    // 获取优惠券模板列表
    @FormUrlEncoded
    @POST
    Observable<CouponTplListResp> getCouponTplList(@Url String url,
                                               @FieldMap Map<String, String> options);

    /*********************************   获取首页数据   *********************************/
    @FormUrlEncoded
    @POST
    Observable<HomeResp> homeInfo(@Url String url,
                                  @FieldMap Map<String, String> options);
    /*********************************   获取零售商品列表   *********************************/
    @FormUrlEncoded
    @POST
    Observable<GoodsListResp> getGoodsList(@Url String url,
                                           @FieldMap Map<String, String> options);
    /*********************************   零售相关   *********************************/
    @FormUrlEncoded
    @POST
    Observable<CreateRetailOrderResp> createRetailOrder(@Url String url,
                                           @FieldMap Map<String, String> options);

    /**
     * Retail order listing; although the name says goods, it returns RetailOrderListResp.
     */
    @FormUrlEncoded
    @POST
    Observable<RetailOrderListResp> getGoodsOrderList(@Url String url,
                                                        @FieldMap Map<String, String> options);

    /**
     * Fetches print data for a retail order as RetailCollectPrinterResp; the map is named
     * optionsStr here but is sent the same way as options.
     */
    @FormUrlEncoded
    @POST
    Observable<RetailCollectPrinterResp> getRetailCollectPrintInfo(@Url String url,
                                                      @FieldMap Map<String, String> optionsStr);

    /**
     * Same print-data pattern, parsed as CollectPrinterResp.
     */
    @FormUrlEncoded
    @POST
    Observable<CollectPrinterResp> getCollectPrintInfo(@Url String url,
                                                      @FieldMap Map<String, String> optionsStr);

    /**
     * Print data for recharge orders, parsed as RechargePrinterResp.
     */
    @FormUrlEncoded
    @POST
    Observable<RechargePrinterResp> getRechargePrintInfo(@Url String url,
                                                      @FieldMap Map<String, String> optionsStr);
    /**
     * Print request for an order; only BaseResp fields come back.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp> printOrder(@Url String url,
                                           @FieldMap Map<String, String> optionsStr);

    /**
     * WeChat payment for a retail order, returning CommonResp like the free and recharge variants.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonResp> retailOrderMicroWechatPay(@Url String url,
                                                   @FieldMap Map<String, String> options);

    /**
     * Alipay payment for a retail order, also returning CommonResp.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonResp> retailOrderMicroAlipay(@Url String url,
                                                @FieldMap Map<String, String> options);

    /**
     * Cancels a retail order; the reply is CommonResp, so success rests on the return code.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonResp> cancelOrderGoods(@Url String url,
                                                  @FieldMap Map<String, String> options);

}
