package com.dordara.member.net.repository;

import com.dordara.member.model.resp.GoodsListResp;
import com.dordara.member.net.Network;
import com.dordara.member.utils.PreferenceManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: GoodsRepository
 */
public class GoodsRepository {
    private static GoodsRepository mInstance;
    private Map<String, String> mParams;

    public static GoodsRepository getInstance() {
        if (mInstance == null) {
            mInstance = new GoodsRepository();
        }
        return mInstance;
    }

    /**
     * Public, so callers can also build separate instances, each with its own parameter map.
     */
    public GoodsRepository() {
        mParams = new HashMap<>();
    }

    public Observable<GoodsListResp> getGoodsList() {
        // Each call starts a new map, so no key from an earlier request is sent and no later call
        // changes this one before it is subscribed.
        mParams = new HashMap<>();
        mParams.put("posCode", PreferenceManager.getPosCode());
        mParams.put("sign", PreferenceManager.getAuthKey());

        return Network.instance().getApi()
                .getGoodsList("/pos/goodsList",mParams);
    }
}
