/*
 * Attaches the valid-row holder's fourteen view fields to its layout and wires its two buttons.
 * Each required id is found in source, cast to the field's type and stored on target, failing with
 * the quoted field name if it is absent or mistyped. The confirm and cancel views also get a
 * debouncing click listener that forwards the clicked view to the holder's OnClick. Both buttons
 * therefore reach one handler, which tells them apart by view id. unbind nulls the fields but
 * leaves the listeners on the views.
 */
package com.callelia.beautyonline.coach.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.beautyonline.coach.R;

public class CourseAdapter$ValidViewHolder$$ViewBinder<T extends CourseAdapter.ValidViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.confirm_text, "field 'confirmText' and method 'OnClick'");
    target.confirmText = finder.castView(view, R.id.confirm_text, "field 'confirmText'");
    // DebouncingOnClickListener drops clicks that arrive right after another, so a quick double
    // tap on confirm reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is the final parameter captured here, so the listener keeps calling the holder
        // that was bound, whichever row that holder shows later.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.completed_img, "field 'completedImg'");
    target.completedImg = finder.castView(view, R.id.completed_img, "field 'completedImg'");
    view = finder.findRequiredView(source, R.id.tips_text, "field 'tipsText'");
    target.tipsText = finder.castView(view, R.id.tips_text, "field 'tipsText'");
    view = finder.findRequiredView(source, R.id.progress_text, "field 'progressText'");
    target.progressText = finder.castView(view, R.id.progress_text, "field 'progressText'");
    // Same wiring as confirm_text: the cancel button forwards to the same OnClick, and the view id
    // is what lets that handler tell the two apart.
    view = finder.findRequiredView(source, R.id.cancle_text, "field 'cancleText' and method 'OnClick'");
    target.cancleText = finder.castView(view, R.id.cancle_text, "field 'cancleText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.options_layout, "field 'optionsLayout'");
    target.optionsLayout = finder.castView(view, R.id.options_layout, "field 'optionsLayout'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views and still point
   * at target.
   */
  @Override public void unbind(T target) {
    target.subjectText = null;
    target.nameText = null;
    target.ageText = null;
    target.weightText = null;
    target.heightText = null;
    target.sextText = null;
    target.qqText = null;
    target.timeText = null;
    target.confirmText = null;
    target.completedImg = null;
    target.tipsText = null;
    target.progressText = null;
    target.cancleText = null;
    target.optionsLayout = null;
  }
}
