/*
 * Fills a CustomerInfoActivity's fifteen view fields from a layout root and wires two of them to
 * its onClick. bind resolves each id through the Finder, casts the found view to the field's
 * declared type (an ImageView for toppic_img, a SwipeRefreshLayout, TextViews otherwise) and
 * assigns it. title_left and mobile_text also get a debounced listener that forwards the clicked
 * view to target.onClick. unbind nulls the same fields.
 */
package com.callelia.beautyonline.coach.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.beautyonline.coach.R;

public class CustomerInfoActivity$$ViewBinder<T extends CustomerInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any id missing from source makes findRequiredView fail with the quoted description, so the
    // layout must define all fifteen ids.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    // castView checks the found view against the field's type; a view of another class fails here
    // with the field description.
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toppic_img, "field 'toppicImg'");
    target.toppicImg = finder.castView(view, R.id.toppic_img, "field 'toppicImg'");
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.qq_text, "field 'qqText'");
    target.qqText = finder.castView(view, R.id.qq_text, "field 'qqText'");
    // mobile_text is both a displayed field and a click target: its listener sends the TextView
    // itself to onClick, which dials the text it holds.
    view = finder.findRequiredView(source, R.id.mobile_text, "field 'mobileText' and method 'onClick'");
    target.mobileText = finder.castView(view, R.id.mobile_text, "field 'mobileText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sex_text, "field 'sexText'");
    target.sexText = finder.castView(view, R.id.sex_text, "field 'sexText'");
    view = finder.findRequiredView(source, R.id.age_text, "field 'ageText'");
    target.ageText = finder.castView(view, R.id.age_text, "field 'ageText'");
    view = finder.findRequiredView(source, R.id.height_text, "field 'heightText'");
    target.heightText = finder.castView(view, R.id.height_text, "field 'heightText'");
    view = finder.findRequiredView(source, R.id.weight_text, "field 'weightText'");
    target.weightText = finder.castView(view, R.id.weight_text, "field 'weightText'");
    view = finder.findRequiredView(source, R.id.job_text, "field 'jobText'");
    target.jobText = finder.castView(view, R.id.job_text, "field 'jobText'");
    view = finder.findRequiredView(source, R.id.target_weight_text, "field 'targetWeightText'");
    target.targetWeightText = finder.castView(view, R.id.target_weight_text, "field 'targetWeightText'");
    view = finder.findRequiredView(source, R.id.bmi_text, "field 'bmiText'");
    target.bmiText = finder.castView(view, R.id.bmi_text, "field 'bmiText'");
    view = finder.findRequiredView(source, R.id.aim_text, "field 'aimText'");
    target.aimText = finder.castView(view, R.id.aim_text, "field 'aimText'");
    view = finder.findRequiredView(source, R.id.disease_text, "field 'diseaseText'");
    target.diseaseText = finder.castView(view, R.id.disease_text, "field 'diseaseText'");
    // The refresh layout is only assigned here; the activity sets its refresh listener itself.
    view = finder.findRequiredView(source, R.id.swiperefresh_layout, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = finder.castView(view, R.id.swiperefresh_layout, "field 'swiperefreshLayout'");
  }

  /**
   * Only the fields are cleared, so any later access to them from the activity must wait for
   * another bind.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.toppicImg = null;
    target.nameText = null;
    target.qqText = null;
    target.mobileText = null;
    target.sexText = null;
    target.ageText = null;
    target.heightText = null;
    target.weightText = null;
    target.jobText = null;
    target.targetWeightText = null;
    target.bmiText = null;
    target.aimText = null;
    target.diseaseText = null;
    target.swiperefreshLayout = null;
  }
}
