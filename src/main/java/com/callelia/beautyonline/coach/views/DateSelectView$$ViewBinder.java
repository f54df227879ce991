/*
 * Fills the three fields that DateSelectView marks with Bind with views looked up by id in the
 * given source, casting each one to its field's type. The required lookups fail when the layout
 * lacks one of the ids. unbind clears the same three fields.
 */
package com.callelia.beautyonline.coach.views;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.callelia.beautyonline.coach.R;

public class DateSelectView$$ViewBinder<T extends DateSelectView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pre_img, "field 'preImg'");
    target.preImg = finder.castView(view, R.id.pre_img, "field 'preImg'");
    view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.nextImg = finder.castView(view, R.id.next_img, "field 'nextImg'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override public void unbind(T target) {
    target.preImg = null;
    target.nextImg = null;
    target.gridview = null;
  }
}
