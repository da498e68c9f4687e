/*
 * Builds the request parameters for staff sign-in and sign-out, verification codes, password
 * reset, and store registration or trial. Each method hands its map and a fixed endpoint path to
 * the shared network API and returns that call's Observable. Login and the two registration calls
 * add the device serial from DeviceUtils. Sign-out alone adds the POS code and sign key saved in
 * preferences. Nothing returned by the server is kept here.
 */
package com.dordara.member.net.repository;

import com.blankj.utilcode.util.Utils;
import com.dordara.member.model.resp.CommonResp;
import com.dordara.member.model.resp.LoginResp;
import com.dordara.member.model.resp.RegisterPosResp;
import com.dordara.member.net.Network;
import com.dordara.member.utils.DeviceUtils;
import com.dordara.member.utils.PreferenceManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: LoginRepository
 */
public class LoginRepository {

    /**
     * Created on the first getInstance call and returned unchanged by every later one.
     */
    private static LoginRepository mInstance;

    /**
     * Each request method replaces this with a new map before adding anything, so the map built by
     * the constructor is never filled.
     */
    private Map<String, String> mParams;

    /**
     * Returns the stored instance, creating it only on the first call. The public constructor
     * still lets callers build separate instances that this method never returns.
     */
    public static LoginRepository getInstance() {
        if (mInstance == null) {
            mInstance = new LoginRepository();
        }
        return mInstance;
    }

    public LoginRepository() {
        mParams = new HashMap<>();
    }

    //登录
    public Observable<LoginResp> login(String account, String password) {
        // Every method here starts a new map, since a request reads its map only when subscribed;
        // a shared one would carry the fields of whichever call came after it.
        mParams = new HashMap<>();
        mParams.put("account", account);
        mParams.put("password", password);
        // The device ID and the app version name are read when login is called and sent together
        // with the account and password.
        mParams.put("hardwareSn", DeviceUtils.getDeviceId());
        mParams.put("currentVersion", DeviceUtils.getVerName(Utils.getApp()));
        // The platform number is the constant "member", the same value that registerPos and
        // tryOutPos send.
        mParams.put("platformNo", "member");
        //1  POS端   4  APP端
        int clientType;
        // The client type is passed to staffLogin as its own argument, not inside the map: a phone
        // sends 4 and any other device sends 1.
        if (DeviceUtils.isPhone()) {
            clientType = 4;
        } else {
            clientType = 1;
        }
        return Network.instance().getApi()
                .staffLogin("/staff/staffLogin", mParams, clientType);
    }

    //退出
    public Observable<CommonResp> logout() {
        mParams = new HashMap<>();
        // Sign-out identifies the terminal only by the POS code and sign key, both read from
        // preferences at the moment logout is called.
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        return Network.instance().getApi()
                .staffLogout("/pos/staffLogout", mParams);
    }

    //发送验证码
    public Observable<CommonResp> sendMobileCode(String mobile) {
        // This shares its API method and its single mobile field with sendMobileCodeForgetPwd and
        // sendMobileCodeTryOut. Only the path differs: registration here, staff password recovery
        // and trial in the other two.
        mParams = new HashMap<>();
        mParams.put("mobile", mobile);
        return Network.instance().getApi()
                .sendMobileCode("/posRegister/sendMobileCode", mParams);
    }

    //发送验证码(忘记密码时)
    public Observable<CommonResp> sendMobileCodeForgetPwd(String mobile) {
        mParams = new HashMap<>();
        mParams.put("mobile", mobile);
        return Network.instance().getApi()
                .sendMobileCode("/staff/sendMobileCode", mParams);
    }

    //重置密码
    public Observable<CommonResp> retrievedStaffPassword(String mobile,String code,String newPassword) {
        mParams = new HashMap<>();
        mParams.put("mobile", mobile);
        mParams.put("code", code);
        mParams.put("newPassword", newPassword);
        // The reset goes through the sendMobileCode API method under its own path, so its reply is
        // typed as a CommonResp like the code requests.
        return Network.instance().getApi()
                .sendMobileCode("/staff/retrievedStaffPassword", mParams);
    }

    //发送试用验证码
    public Observable<CommonResp> sendMobileCodeTryOut(String mobile) {
        mParams = new HashMap<>();
        mParams.put("mobile", mobile);
        return Network.instance().getApi()
                .sendMobileCode("/posTryout/sendMobileCode", mParams);
    }

    //注册
    public Observable<RegisterPosResp> registerPos(String mobile, String code, String storeName, String staffName, String posType) {
        mParams = new HashMap<>();
        mParams.put("mobile", mobile);
        mParams.put("code", code);
        // Unlike login, registration sends no app version. The store name, staff name and posType
        // are passed through exactly as the caller gives them.
        mParams.put("hardwareSn", DeviceUtils.getDeviceId());
        mParams.put("platformNo", "member");
        mParams.put("posType", posType);
        mParams.put("storeName", storeName);
        mParams.put("staffName", staffName);
        return Network.instance().getApi().registerPos("/posRegister/registerPos", mParams);
    }

    //试用注册
    public Observable<RegisterPosResp> tryOutPos(String mobile, String code, String posType) {
        mParams = new HashMap<>();
        mParams.put("mobile", mobile);
        mParams.put("code", code);
        mParams.put("platformNo", "member");
        mParams.put("posType", posType);
        mParams.put("hardwareSn", DeviceUtils.getDeviceId());//pos硬件唯一识别码
        // Trial sign-up sends this fixed store code on every call, in place of the store name and
        // staff name that registerPos takes.
        mParams.put("storeCode", "200000000000008");
        return Network.instance().getApi().tryoutPos("/posTryout/tryout", mParams);
    }

}
