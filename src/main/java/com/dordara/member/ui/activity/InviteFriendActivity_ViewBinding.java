/*
 * Binds InviteFriendActivity's QR image and back icon from a root view and forwards back-icon
 * taps, debounced, to the no-argument onViewClicked. unbind clears both fields and the listener,
 * and throws if called again.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  private View view2131230865;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // Falls back to the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view makes this lookup throw during binding.
    target.ivAboutPosQr = Utils.findRequiredViewAsType(source, R.id.iv_about_pos_qr, "field 'ivAboutPosQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAboutPosQr = null;
    target.ivBack = null;

    // Removing the listener drops its captured reference to the activity.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
  }
}
