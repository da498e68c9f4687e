/*
 * Connects the activity's annotated fields to views found by id, and routes taps on the back,
 * reset-password and freeze rows to onViewClicked. The constructor runs on the UI thread before
 * the fields are used. unbind reverses the binding once, clearing the fields and the listeners of
 * the three held views.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class UpdateCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UpdateCardInfoActivity target;

  /**
   * Clickable views are kept so that unbind can detach their listeners; the freeze label has no
   * click handler and is not held.
   */
  private View view7f080091;

  private View view7f0800f4;

  private View view7f0800e1;

  @UiThread
  public UpdateCardInfoActivity_ViewBinding(UpdateCardInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateCardInfoActivity_ViewBinding(final UpdateCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, and castView fails
    // if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080091 = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread re-enables clicks,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reset_password, "field 'rlResetPassword' and method 'onViewClicked'");
    target.rlResetPassword = Utils.castView(view, R.id.rl_reset_password, "field 'rlResetPassword'", RelativeLayout.class);
    view7f0800f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_frozen_mb_card, "field 'rlFrozenMbCard' and method 'onViewClicked'");
    target.rlFrozenMbCard = Utils.castView(view, R.id.rl_frozen_mb_card, "field 'rlFrozenMbCard'", RelativeLayout.class);
    view7f0800e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFrozenMbCard = Utils.findRequiredViewAsType(source, R.id.tv_frozen_mb_card, "field 'tvFrozenMbCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateCardInfoActivity target = this.target;
    // A second call throws here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlResetPassword = null;
    target.rlFrozenMbCard = null;
    target.tvFrozenMbCard = null;

    // Removes each listener so these views no longer reach the activity through it.
    view7f080091.setOnClickListener(null);
    view7f080091 = null;
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
  }
}
