/*
 * Binds the single WebView field by id, failing during bind if the layout lacks it, and clears
 * that field on unbind so the activity drops the reference.
 */
package com.callelia.beautyonline.coach.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.beautyonline.coach.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
  }

  @Override public void unbind(T target) {
    target.web = null;
  }
}
