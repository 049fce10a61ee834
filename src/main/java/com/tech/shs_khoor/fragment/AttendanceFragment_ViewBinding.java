/*
 * Connects AttendanceFragment's annotated view fields to views found by id in its inflated layout,
 * and clears them again. The constructor fills all twelve fields from the given root view, and
 * unbind nulls them and may succeed only once per binding.
 */
package com.tech.shs_khoor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

public class AttendanceFragment_ViewBinding implements Unbinder {
  private AttendanceFragment target;

  @UiThread
  public AttendanceFragment_ViewBinding(AttendanceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // The quoted field name is included in that error message.
    target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    target.tvMonthName = Utils.findRequiredViewAsType(source, R.id.tvMonthName, "field 'tvMonthName'", TextView.class);
    target.layoutMonth = Utils.findRequiredViewAsType(source, R.id.layoutMonth, "field 'layoutMonth'", LinearLayout.class);
    target.spinner_month = Utils.findRequiredViewAsType(source, R.id.spinner_month, "field 'spinner_month'", Spinner.class);
    target.tvTotalPresent = Utils.findRequiredViewAsType(source, R.id.tvTotalPresent, "field 'tvTotalPresent'", TextView.class);
    target.tvTotalAbsent = Utils.findRequiredViewAsType(source, R.id.tvTotalAbsent, "field 'tvTotalAbsent'", TextView.class);
    target.tvTotalLate = Utils.findRequiredViewAsType(source, R.id.tvTotalLate, "field 'tvTotalLate'", TextView.class);
    target.tvTotalHoliday = Utils.findRequiredViewAsType(source, R.id.tvTotalHoliday, "field 'tvTotalHoliday'", TextView.class);
    target.tvHalfday = Utils.findRequiredViewAsType(source, R.id.tvHalfday, "field 'tvHalfday'", TextView.class);
    target.spinner_year = Utils.findRequiredViewAsType(source, R.id.spinner_year, "field 'spinner_year'", Spinner.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btnCheck, "field 'btnCheck'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so those views can
    // be collected after the view is destroyed.
    target.recyclerviewCommon = null;
    target.tvNodata = null;
    target.tvMonthName = null;
    target.layoutMonth = null;
    target.spinner_month = null;
    target.tvTotalPresent = null;
    target.tvTotalAbsent = null;
    target.tvTotalLate = null;
    target.tvTotalHoliday = null;
    target.tvHalfday = null;
    target.spinner_year = null;
    target.btnCheck = null;
  }
}
