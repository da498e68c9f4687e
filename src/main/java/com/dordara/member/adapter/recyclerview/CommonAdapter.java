/*
 * Narrows MultiItemTypeAdapter for lists with one row layout by making convert abstract, so every
 * subclass must bind its rows; inflating, click forwarding and counting stay in the parent.
 */
package com.dordara.member.adapter.recyclerview;

import android.content.Context;

import com.dordara.member.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected abstract void convert(ViewHolder holder, T t, int position);
}
