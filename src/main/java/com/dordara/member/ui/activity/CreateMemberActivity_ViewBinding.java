/*
 * Binds CreateMemberActivity's six form views and sends taps on the birthday text, back button and
 * submit button to its OnClick method. unbind clears the fields and those three listeners, and can
 * run only once.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class CreateMemberActivity_ViewBinding implements Unbinder {
  private CreateMemberActivity target;

  private View tvBirthdayView;

  private View ivBackView;

  private View btnSubmitView;

  @UiThread
  public CreateMemberActivity_ViewBinding(CreateMemberActivity target) {
    // The one-argument form searches the window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMemberActivity_ViewBinding(final CreateMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", RadioGroup.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    // The birthday text is both a field and a click target. It is fetched untyped, cast, and kept
    // in tvBirthdayView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'OnClick'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    tvBirthdayView = view;
    // Debouncing stops a fast double tap from opening two date dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mEtAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'mEtAddr'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Submit has no activity field, only this private reference. A debounced tap here is what runs
    // checkEdit, so a quick double tap sends one request.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    btnSubmitView = view;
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
    CreateMemberActivity target = this.target;
    // target was nulled by the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgSex = null;
    target.mEtName = null;
    target.mEtMobile = null;
    target.mTvBirthday = null;
    target.mEtAddr = null;
    target.mEtEmail = null;

    // Each listener captures the activity. Clearing it stops a surviving view from keeping the
    // activity reachable.
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
