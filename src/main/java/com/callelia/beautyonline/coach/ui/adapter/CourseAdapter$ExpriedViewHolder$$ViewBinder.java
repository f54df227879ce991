/*
 * Attaches the cancelled-row holder's ten view fields to its layout and detaches them again. bind
 * looks up each id under source through the finder, casts the view to the field's type and stores
 * it on target. A missing id or a view of the wrong type makes the lookup fail, with the quoted
 * field name in its message. unbind nulls the same fields so the holder no longer references the
 * views.
 */
package com.callelia.beautyonline.coach.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.beautyonline.coach.R;

public class CourseAdapter$ExpriedViewHolder$$ViewBinder<T extends CourseAdapter.ExpriedViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for every lookup. Every id must exist in the cancelled-row
   * layout, including top_view, which the valid-row binder never looks up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.topView = finder.castView(view, R.id.top_view, "field 'topView'");
    view = finder.findRequiredView(source, R.id.subject_text, "field 'subjectText'");
    target.subjectText = finder.castView(view, R.id.subject_text, "field 'subjectText'");
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.age_text, "field 'ageText'");
    target.ageText = finder.castView(view, R.id.age_text, "field 'ageText'");
    view = finder.findRequiredView(source, R.id.weight_text, "field 'weightText'");
    target.weightText = finder.castView(view, R.id.weight_text, "field 'weightText'");
    view = finder.findRequiredView(source, R.id.height_text, "field 'heightText'");
    target.heightText = finder.castView(view, R.id.height_text, "field 'heightText'");
    view = finder.findRequiredView(source, R.id.sext_text, "field 'sextText'");
    target.sextText = finder.castView(view, R.id.sext_text, "field 'sextText'");
    view = finder.findRequiredView(source, R.id.qq_text, "field 'qqText'");
    target.qqText = finder.castView(view, R.id.qq_text, "field 'qqText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.progress_text, "field 'progressText'");
    target.progressText = finder.castView(view, R.id.progress_text, "field 'progressText'");
  }

  /**
   * Clears every field that bind set, so the holder holds no views until it is bound again.
   */
  @Override public void unbind(T target) {
    target.topView = null;
    target.subjectText = null;
    target.nameText = null;
    target.ageText = null;
    target.weightText = null;
    target.heightText = null;
    target.sextText = null;
    target.qqText = null;
    target.timeText = null;
    target.progressText = null;
  }
}
