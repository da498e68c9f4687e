/*
 * Connects MemberFragment to its inflated layout. The constructor finds the three required views
 * and stores them in the fragment's fields. It then finds the six clickable views and gives each a
 * debouncing listener that forwards to the fragment's onClick, which switches on the view id. It
 * keeps references to those six views so that unbind can detach their listeners. unbind must be
 * called at most once: it clears the fragment's fields, drops the listeners and marks the binding
 * cleared.
 */
package com.dordara.member.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the binding cleared.
   */
  private MemberFragment target;

  /**
   * This field and the five after it each keep one click source, so unbind can remove its
   * listener.
   */
  private View view2131230876;

  private View view2131230889;

  private View view2131230896;

  private View view2131230965;

  private View view2131230972;

  private View view2131230949;

  @UiThread
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131230876 = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, then passes the view to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onClick'");
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onClick'");
    view2131230896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_resource, "method 'onClick'");
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    view2131230972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_loyalty, "method 'onClick'");
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the fragment from holding views after unbinding.
    target.mEtInput = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the fragment.
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
  }
}
