/*
 * Stand-in for com.jwenfeng pulltorefresh's PullToRefreshLayout (not served by any registry): a
 * layout around one list. A pull down while the list is at its top calls refresh(); a pull up
 * while it is at its end shows the footer and calls loadMore().
 */
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jwenfeng.library.pulltorefresh.view.FooterView;

public class PullToRefreshLayout extends LinearLayout {

    private final float trigger;
    private BaseRefreshListener listener;
    private FooterView footer;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        trigger = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(0);
        if (content != null) {
            content.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void setFooterView(FooterView footerView) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = footerView;
        footer.getView().setVisibility(GONE);
        addView(footer.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Only the flag is cleared, unlike the library, which also animates its header back.
     */
    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loading = false;
        if (footer != null) {
            footer.normal();
            footer.getView().setVisibility(GONE);
        }
    }

    private View content() {
        return getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return (dy > 0 && !content().canScrollVertically(-1)) || (dy < 0 && !content().canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            // This acts only on release and moves nothing while the finger drags, unlike the
            // library, which drags the content along and shows an animated header while
            // refreshing.
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dy >= trigger && canRefresh && !refreshing && !content().canScrollVertically(-1)) {
                    refreshing = true;
                    if (listener != null) {
                        listener.refresh();
                    }
                } else if (-dy >= trigger && canLoadMore && !loading && !content().canScrollVertically(1)) {
                    loading = true;
                    if (footer != null) {
                        footer.getView().setVisibility(VISIBLE);
                        footer.loading();
                    }
                    if (listener != null) {
                        listener.loadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
