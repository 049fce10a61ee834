/*
 * Connects the six annotated view fields of ReportCardChindAdapter.ViewHolder, five TextViews and
 * the layoutTitle LinearLayout, to views in a subject row. unbind nulls them again. The
 * constructor fills every field from the given source view, and unbinding is allowed only once per
 * binding.
 */
package com.tech.shs_khoor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

public class ReportCardChindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportCardChindAdapter.ViewHolder target;

  @UiThread
  public ReportCardChindAdapter$ViewHolder_ViewBinding(ReportCardChindAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that ID and type to exist. The quoted field description is
    // used in the error raised when it does not.
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvFullMarks = Utils.findRequiredViewAsType(source, R.id.tvFullMarks, "field 'tvFullMarks'", TextView.class);
    target.tvPassingMarks = Utils.findRequiredViewAsType(source, R.id.tvPassingMarks, "field 'tvPassingMarks'", TextView.class);
    target.tvObtainMarks = Utils.findRequiredViewAsType(source, R.id.tvObtainMarks, "field 'tvObtainMarks'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'layoutTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated unbind throws instead of clearing twice.
    ReportCardChindAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubject = null;
    target.tvFullMarks = null;
    target.tvPassingMarks = null;
    target.tvObtainMarks = null;
    target.tvResult = null;
    target.layoutTitle = null;
  }
}
