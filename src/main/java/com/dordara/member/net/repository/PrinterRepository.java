/*
 * Fetches the data used to print a recharge, free or retail order, each from its own endpoint.
 * Every call sends posCode, sign and the orderNo to the shared API and returns the Observable
 * unsubscribed.
 */
package com.dordara.member.net.repository;

import com.dordara.member.model.resp.CollectPrinterResp;
import com.dordara.member.model.resp.RechargePrinterResp;
import com.dordara.member.model.resp.RetailCollectPrinterResp;
import com.dordara.member.net.Network;
import com.dordara.member.utils.PreferenceManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PrinterRepository {
    private static PrinterRepository mInstance;
    /**
     * Each call starts a new map, so no key from an earlier request is carried over and no later
     * call changes one before it is subscribed.
     */
    private Map<String, String> mParams = new HashMap<>();

    /**
     * Follows the same pattern as OrderRepository: the instance is created on the first call and
     * the same one is returned afterwards.
     */
    public static PrinterRepository getInstance() {
        if (mInstance == null) {
            mInstance = new PrinterRepository();
        }
        return mInstance;
    }

    /**
     * The three getters send the same three keys and differ only in path and response type, so the
     * caller must use the one that matches the order's kind.
     */
    public Observable<RechargePrinterResp> getPrintRechargeInfo(String orderNo) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("orderNo", orderNo);
        return Network.instance().getApi().getRechargePrintInfo("/pos/rechargeSignPurchaseOrderInfo", mParams);
    }

    public Observable<CollectPrinterResp> getPrintFreeCollectInfo(String orderNo) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("orderNo", orderNo);
        return Network.instance().getApi().getCollectPrintInfo("/pos/freeSignPurchaseOrderInfo", mParams);
    }

    public Observable<RetailCollectPrinterResp> getPrintRetailCollectInfo(String orderNo) {
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());
        mParams.put("orderNo", orderNo);
        return Network.instance().getApi().getRetailCollectPrintInfo("/pos/retailSignPurchaseOrderInfo", mParams);
    }
}
