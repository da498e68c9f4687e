/*
 * Supplies the pull-to-refresh library's footer: one centred TextView whose text the library's
 * callbacks switch between the pull-up, loading and no-more prompts. Once switchtype is true,
 * every callback shows the no-more text instead.
 */
package com.dordara.member.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.view.FooterView;

/**
 * The footer of a paged list: "loading" while the next page comes, "no more" once switchtype is
 * set because a short page arrived.
 */
public class LoadMoreView extends FrameLayout implements FooterView {

    /**
     * Assigning this public field directly leaves the shown text unchanged until the next
     * callback; setSwitchtype also redraws it through normal().
     */
    public boolean switchtype;

    private final TextView mText;

    public LoadMoreView(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        // Twelve density-independent pixels converted to pixels, for example 24 at density 2; the
        // cast drops any fraction.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mText.setPadding(pad, pad, pad, pad);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        normal();
    }

    public void setSwitchtype(boolean switchtype) {
        this.switchtype = switchtype;
        normal();
    }

    @Override
    public void begin() {
    }

    @Override
    public void progress(float progress, float all) {
        mText.setText(switchtype ? "没有更多数据了" : "上拉加载更多");
    }

    @Override
    public void finishing(float progress, float all) {
    }

    @Override
    public void loading() {
        mText.setText(switchtype ? "没有更多数据了" : "加载中...");
    }

    @Override
    public void normal() {
        mText.setText(switchtype ? "没有更多数据了" : "上拉加载更多");
    }

    @Override
    public View getView() {
        return this;
    }
}
