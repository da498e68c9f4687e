/*
 * Connects AboutActivity's annotated fields and its back-icon click to the views of its layout,
 * and undoes that on unbind. The constructors look up each view by id, assign it to the activity's
 * package-visible fields, and route back-icon clicks to AboutActivity.OnClick. unbind clears those
 * references and the click listener.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View ivBackView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist in the
        // activity's content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // quoted string names the field in that error message.
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mTvPosName = Utils.findRequiredViewAsType(source, R.id.tv_pos_name, "field 'mTvPosName'", TextView.class);
        target.mTvStoreNo = Utils.findRequiredViewAsType(source, R.id.tv_store_no, "field 'mTvStoreNo'", TextView.class);
        target.mTvPosCode = Utils.findRequiredViewAsType(source, R.id.tv_pos_code, "field 'mTvPosCode'", TextView.class);
        target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", TextView.class);
        target.mTvVersionNo = Utils.findRequiredViewAsType(source, R.id.tv_version_no, "field 'mTvVersionNo'", TextView.class);
        target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        ivBackView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the last one, so a
        // quick double tap reaches OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // target also serves as the bound flag: after the first unbind it is null, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStoreName = null;
        target.mTvPosName = null;
        target.mTvStoreNo = null;
        target.mTvPosCode = null;
        target.mTvSn = null;
        target.mTvVersionNo = null;
        target.mTvVersionName = null;

        // The anonymous listener holds the activity, so detaching it lets the activity be released
        // along with its views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
