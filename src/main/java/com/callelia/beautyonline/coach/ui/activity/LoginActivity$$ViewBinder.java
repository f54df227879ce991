/*
 * Binds LoginActivity's annotated fields to views found by id in the source, and sends clicks on
 * the login button and the reset-password text to the activity's onClick. Each view is looked up
 * as required, so a missing id fails during bind with the quoted field name in the message, and
 * the view is then cast to the field's type. unbind clears the same eight fields so the activity
 * stops holding the views.
 */
package com.callelia.beautyonline.coach.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.beautyonline.coach.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_edit, "field 'accountEdit'");
    target.accountEdit = finder.castView(view, R.id.account_edit, "field 'accountEdit'");
    view = finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'");
    target.passwordEdit = finder.castView(view, R.id.password_edit, "field 'passwordEdit'");
    // One view serves both the field and the click listener, hence the combined description used
    // in a failure message.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap does not start login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_password_text, "field 'findPasswordText' and method 'onClick'");
    target.findPasswordText = finder.castView(view, R.id.find_password_text, "field 'findPasswordText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.big_logo_img, "field 'bigLogoImg'");
    target.bigLogoImg = finder.castView(view, R.id.big_logo_img, "field 'bigLogoImg'");
    view = finder.findRequiredView(source, R.id.hint_text, "field 'hintText'");
    target.hintText = finder.castView(view, R.id.hint_text, "field 'hintText'");
    view = finder.findRequiredView(source, R.id.small_logo_img, "field 'smallLogoImg'");
    target.smallLogoImg = finder.castView(view, R.id.small_logo_img, "field 'smallLogoImg'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.accountEdit = null;
    target.passwordEdit = null;
    target.loginBtn = null;
    target.findPasswordText = null;
    target.rootLayout = null;
    target.bigLogoImg = null;
    target.hintText = null;
    target.smallLogoImg = null;
  }
}
