/*
 * One category with its goods. It serializes only as long as GoodsBean stays Serializable, since
 * it holds a list of them, and the list itself must be a serializable List implementation.
 */
package com.dordara.member.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods category with its goods.
 */
public class MenuBean implements Serializable {

    private String id;
    private String class_name;
    /**
     * Null when the category has no list filled in.
     */
    private List<GoodsBean> list;

    public String getId() {
        return id;
    }

    public String getClass_name() {
        return class_name;
    }

    public List<GoodsBean> getList() {
        return list;
    }
}
