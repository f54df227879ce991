/*
 * Attaches the date cell holder's three text fields to its layout. bind finds each id under
 * source, casts it to TextView and stores it, failing with the quoted field name if it is missing.
 * unbind nulls the fields again.
 */
package com.callelia.beautyonline.coach.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.beautyonline.coach.R;

public class DateSelectAdapter$ViewHolder$$ViewBinder<T extends DateSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.week_text, "field 'weekText'");
    target.weekText = finder.castView(view, R.id.week_text, "field 'weekText'");
    view = finder.findRequiredView(source, R.id.month_text, "field 'monthText'");
    target.monthText = finder.castView(view, R.id.month_text, "field 'monthText'");
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.date_text, "field 'dateText'");
  }

  /**
   * No listeners are set in bind, so clearing the fields is all unbinding does.
   */
  @Override public void unbind(T target) {
    target.weekText = null;
    target.monthText = null;
    target.dateText = null;
  }
}
