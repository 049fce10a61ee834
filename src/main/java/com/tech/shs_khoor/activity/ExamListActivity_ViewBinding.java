/*
 * Binds the exam list's RecyclerView and no-data text view to fields of an ExamListActivity, and
 * nulls them again on unbind. The required lookups throw if an id is missing or the view has the
 * wrong type.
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

public class ExamListActivity_ViewBinding implements Unbinder {
  private ExamListActivity target;

  @UiThread
  public ExamListActivity_ViewBinding(ExamListActivity target) {
    // The search starts at the window's decor view, so the activity must have set its layout
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamListActivity_ViewBinding(ExamListActivity target, View source) {
    this.target = target;

    target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListActivity target = this.target;
    // Clearing the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewCommon = null;
    target.tvNodata = null;
  }
}
