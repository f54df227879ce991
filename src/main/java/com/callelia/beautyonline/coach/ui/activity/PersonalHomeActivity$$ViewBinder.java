/*
 * Binds PersonalHomeActivity's fields by id, as ButterKnife 7 would generate it, and sends clicks
 * on the back title to onClick. unbind clears the fields.
 */
package com.callelia.beautyonline.coach.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.beautyonline.coach.R;

/**
 * Writes straight into the activity's fields, so those fields must stay visible to this package
 * and keep the types cast here.
 */
public class PersonalHomeActivity$$ViewBinder<T extends PersonalHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout instead of leaving the field
    // null; the quoted description names what was expected.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.account_text, "field 'accountText'");
    target.accountText = finder.castView(view, R.id.account_text, "field 'accountText'");
    view = finder.findRequiredView(source, R.id.register_date_text, "field 'registerDateText'");
    target.registerDateText = finder.castView(view, R.id.register_date_text, "field 'registerDateText'");
    view = finder.findRequiredView(source, R.id.swiperefresh_layout, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = finder.castView(view, R.id.swiperefresh_layout, "field 'swiperefreshLayout'");
  }

  /**
   * Only the fields are cleared; the click listener stays set on the view.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.nameText = null;
    target.accountText = null;
    target.registerDateText = null;
    target.swiperefreshLayout = null;
  }
}
