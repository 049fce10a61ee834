/*
 * Fills ReportCardActivity's list and empty-state fields from views found by id, and sets both
 * back to null when unbound.
 */
package com.tech.shs_khoor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

public class ReportCardActivity_ViewBinding implements Unbinder {
  private ReportCardActivity target;

  @UiThread
  public ReportCardActivity_ViewBinding(ReportCardActivity target) {
    // The single-argument form searches the window's decor view, so it needs the content view
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportCardActivity_ViewBinding(ReportCardActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or mismatched type throws during binding.
    target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportCardActivity target = this.target;
    // Calling unbind twice throws; the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewCommon = null;
    target.tvNodata = null;
  }
}
