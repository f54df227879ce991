/*
 * Binds ResetPasswordActivity's six annotated fields by id and sends clicks on the back title, the
 * get-code button and the confirm button to the activity's onClick, which switches on the view id.
 * Lookups are required, so a missing id fails during bind with the quoted field name, and each
 * view is cast to its field type. The three EditTexts get no click listener, since the activity
 * watches their text through its own TextWatcher. unbind sets the fields back to null.
 */
package com.callelia.beautyonline.coach.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.beautyonline.coach.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // Debounced so a quick repeat tap does not run onClick again, for example a second finish or a
    // duplicate code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mobile_editText, "field 'mobileEditText'");
    target.mobileEditText = finder.castView(view, R.id.mobile_editText, "field 'mobileEditText'");
    view = finder.findRequiredView(source, R.id.password_editText, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.password_editText, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.code_editText, "field 'codeEditText'");
    target.codeEditText = finder.castView(view, R.id.code_editText, "field 'codeEditText'");
    view = finder.findRequiredView(source, R.id.get_code_button, "field 'getCodeButton' and method 'onClick'");
    target.getCodeButton = finder.castView(view, R.id.get_code_button, "field 'getCodeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears field references only; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.mobileEditText = null;
    target.passwordEditText = null;
    target.codeEditText = null;
    target.getCodeButton = null;
    target.confirmButton = null;
  }
}
