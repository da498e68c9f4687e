/*
 * Binds ShowQrActivity's four view fields and wires its three clickable views to onViewClicked.
 * For each clickable view it finds the view once, casts it into the activity's field and keeps its
 * own reference as well. unbind nulls the activity's fields first, then uses its own references to
 * remove the listeners. A second unbind throws IllegalStateException.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class ShowQrActivity_ViewBinding implements Unbinder {
  private ShowQrActivity target;

  private View view2131230865;

  private View view2131230775;

  private View view2131230770;

  @UiThread
  public ShowQrActivity_ViewBinding(ShowQrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowQrActivity_ViewBinding(final ShowQrActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so that if the id is missing, the
    // exception from findRequiredView points at both uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws IllegalStateException, naming the field, if the view with this id is not an
    // ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230865 = view;
    // Each debouncing listener ignores further clicks until it re-enables itself, so a double tap
    // on details opens MemberDetailActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The QR image view has no click handler, so only its field is set and this class keeps no
    // reference to it for unbind.
    target.ivShowMemberQr = Utils.findRequiredViewAsType(source, R.id.iv_show_member_qr, "field 'ivShowMemberQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_member_details, "field 'btnMemberDetails' and method 'onViewClicked'");
    target.btnMemberDetails = Utils.castView(view, R.id.btn_member_details, "field 'btnMemberDetails'", Button.class);
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131230770 = view;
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
    ShowQrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivShowMemberQr = null;
    target.btnMemberDetails = null;
    target.btnBack = null;

    // These references stay valid after the activity's fields were nulled above, which is why the
    // listeners can still be removed here.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
  }
}
