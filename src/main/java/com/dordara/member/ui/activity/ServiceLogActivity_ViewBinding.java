/*
 * Binds ServiceLogActivity's RecyclerView and PullToRefreshLayout fields and routes clicks on the
 * back icon and the add-log row to onViewClicked. The two clickable views have no fields on the
 * activity, so this class keeps them in its own fields. unbind uses those fields to detach the
 * listeners, and it nulls the activity's fields; a second call throws IllegalStateException.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ServiceLogActivity_ViewBinding implements Unbinder {
  private ServiceLogActivity target;

  private View view2131230865;

  private View view2131230934;

  @UiThread
  public ServiceLogActivity_ViewBinding(ServiceLogActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceLogActivity_ViewBinding(final ServiceLogActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
    // The view is kept here before its listener is set. The activity has no field for it, and
    // without this reference unbind could not remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230865 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap cannot open two add dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_service_log, "method 'onViewClicked'");
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous listeners that still hold the activity through
    // the final target captured in the constructor.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
  }
}
