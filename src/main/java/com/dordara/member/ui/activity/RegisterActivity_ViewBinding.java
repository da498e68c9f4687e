/*
 * Wires RegisterActivity's annotated fields and click handler to its layout. The constructor finds
 * each required view in the given source view, casts it and assigns it to the activity's field. It
 * attaches a debouncing click listener to the send-code label, back icon and register button, each
 * forwarding to target.OnClick. Those three views are kept in fields so unbind can detach their
 * listeners, null the activity's view fields and then refuse a second call.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131230777;

  private View view2131230865;

  private View view2131231171;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Defaults the source to the window's decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEtStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'mEtStoreName'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtVerf = Utils.findRequiredViewAsType(source, R.id.et_verf, "field 'mEtVerf'", EditText.class);
    // tv_send_verf is both a bound field and a click target, so it is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_send_verf, "field 'mTvSend' and method 'OnClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send_verf, "field 'mTvSend'", TextView.class);
    view2131231171 = view;
    // DebouncingOnClickListener drops extra taps that arrive while a click is still being handled,
    // so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvPosType = Utils.findRequiredViewAsType(source, R.id.tv_pos_type, "field 'tvPosType'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'OnClick'");
    view2131230777 = view;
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
    RegisterActivity target = this.target;
    // Unbinding twice fails fast instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtStoreName = null;
    target.mEtName = null;
    target.mEtMobile = null;
    target.mEtVerf = null;
    target.mTvSend = null;
    target.tvVersion = null;
    target.tvPosType = null;
    target.tvSn = null;

    // Removing the listeners drops the anonymous classes that hold the final target, so the views
    // no longer keep the activity reachable.
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
  }
}
