/*
 * Reads a contactless card's serial number through the POS card service and gives the caller a
 * ten-digit member card number. readCard checks DeviceUtils.isShengBen and then starts detection.
 * Once a card is found, the detect callback gets the serial through showCardInfo, turns the bytes
 * into a string with PosUtils.bcdToString, and reorders it with calc. Results reach the caller
 * only through ReadCardListener, as onFinish with the number or onError with a message. The
 * success callback calls closeCard once it has reported, and a single shared instance comes from
 * getInstance.
 */
package com.dordara.member.third.readcard;

import android.text.TextUtils;
import android.util.Log;

import com.basewin.interfaces.OnDetectListener;
import com.basewin.services.ServiceManager;
import com.dordara.member.utils.DeviceUtils;
import com.pos.sdk.card.PosCardInfo;
import com.pos.sdk.utils.PosUtils;

import java.util.ArrayList;
import java.util.List;

public class ReadCardManager {

    private static ReadCardManager mInstance;
    /**
     * Detection type codes for showCardInfo; only DETECTM1CARD leads to a card query.
     */
    private final static int DETECTM1CARD = 100;//寻感应卡
    private final static int DETECTPSAMCARD = 101;//寻接触卡

    /**
     * Creates the instance on first use; the private constructor makes this the only way to obtain
     * one.
     */
    public static ReadCardManager getInstance() {
        if (mInstance == null) {
            mInstance = new ReadCardManager();
        }
        return mInstance;
    }

    private ReadCardManager() {

    }

    public interface ReadCardListener {
        void onFinish(String cardNo);

        void onError(String reMsg);
    }

    /**
     * The result comes back later through the listener, not as a return value. On devices where
     * isShengBen is false, onError fires at once and nothing is opened.
     */
    public void readCard(final ReadCardListener readCardListener) {

        if (!DeviceUtils.isShengBen()) {
            readCardListener.onError("设备暂不支持该功能，请联系客户购买专业设版");
            return;
        }

        try {
          // The SDK calls onSuccess with a card type value once a card is detected; 30000 is the
          // wait value given to that call.
          ServiceManager.getInstence().getCard().openM1AndDetect(30000, new OnDetectListener() {
                @Override
                public void onSuccess(int cardType) {
                    byte[] cardId = showCardInfo(cardType, DETECTM1CARD);
                    if (cardId == null){
                        readCardListener.onError("读卡错误");
                        closeCard();
                        return;
                    }
                    String retCardNo = PosUtils.bcdToString(cardId);

                    // calc returns an empty string when the serial is not eight characters long,
                    // and that is reported below as a data error.
                    String memberCardNo = calc(retCardNo);

                    Log.d("liuwei_readcard",memberCardNo);

                    if (TextUtils.isEmpty(memberCardNo)){
                        readCardListener.onError("会员卡数据异常");
                    }else {
                        readCardListener.onFinish(memberCardNo);
                    }

                    closeCard();
                }

                @Override
                public void onError(int i, String s) {
                    // The SDK's error code and message are dropped; the caller only receives a
                    // fixed text.
                    readCardListener.onError("非接卡读卡异常");
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while starting detection; exceptions thrown later inside
            // the callback are not caught here.
            readCardListener.onError("读卡错误");
        }

    }

    /**
     * 将4字节序列号按字节倒序后转为10位十进制卡号
     */
    private String calc(String retCardNo){
        List<String> list = new ArrayList<>();

        int len = retCardNo.length();

        // Only an 8-character serial, four two-character pairs, is accepted. Example: "01000000"
        // splits into 01,00,00,00, which reverse to "00000001".
        if (len != 8){
            return "";
        }else {
            for (int i = 0; i < len; i+=2){
                list.add(retCardNo.substring(i,i+2));
            }
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= list.size(); i++) {
            sb.append(list.get(list.size() - i));
        }

        // The reversed pairs are read as base 16. Eight hex digits give at most 4294967295, which
        // has ten decimal digits, so %010d only pads and never truncates: 1 becomes "0000000001".
        long result = Long.parseLong(sb.toString(), 16);

        return String.format("%010d", result);
    }

    /**
     * 关闭寻卡功能; a read still waiting for a card ends here without a callback.
     */
    public void closeCard() {
        try {
            // Exceptions are swallowed, so closing never fails for the caller.
            ServiceManager.getInstence().getCard().removeCard();
        } catch (Exception e) {

        }
    }

    /**
     * 显示卡信息
     */
    private byte[] showCardInfo(int cardHandle, int type) {
        // cardHandle is the value onSuccess received. getCardInfo fills cardInfo in place, and any
        // exception becomes null, which readCard reports as a read error.
        if (type == DETECTM1CARD) {// 如果打开感应卡
            PosCardInfo cardInfo = new PosCardInfo();//实例化卡信息对象
            try {
                //查询卡信息
                ServiceManager.getInstence().getCard().getCardInfo(cardHandle, cardInfo);
                return cardInfo.mSerialNum;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
