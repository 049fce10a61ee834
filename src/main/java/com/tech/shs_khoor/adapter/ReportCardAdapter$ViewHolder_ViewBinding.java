/*
 * Connects the six annotated view fields of ReportCardAdapter.ViewHolder to views in a report card
 * row, and clears them again on unbind. The constructor fills every field at once from the given
 * source view. Unbinding is allowed only once per binding.
 */
package com.tech.shs_khoor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

public class ReportCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportCardAdapter.ViewHolder target;

  @UiThread
  public ReportCardAdapter$ViewHolder_ViewBinding(ReportCardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with that ID and type to exist. The quoted field description is
    // used in the error raised when it does not.
    target.rv_child = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rv_child'", RecyclerView.class);
    target.tvExam = Utils.findRequiredViewAsType(source, R.id.tvExam, "field 'tvExam'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvGrandTotal = Utils.findRequiredViewAsType(source, R.id.tvGrandTotal, "field 'tvGrandTotal'", TextView.class);
    target.tvPercantage = Utils.findRequiredViewAsType(source, R.id.tvPercantage, "field 'tvPercantage'", TextView.class);
    target.tvGrad = Utils.findRequiredViewAsType(source, R.id.tvGrad, "field 'tvGrad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind finds no target and throws instead of clearing again.
    ReportCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_child = null;
    target.tvExam = null;
    target.tvResult = null;
    target.tvGrandTotal = null;
    target.tvPercantage = null;
    target.tvGrad = null;
  }
}
