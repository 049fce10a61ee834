/*
 * Connects the three TextView fields of TimeTableChildAdapter.ViewHolder to views in a row and
 * later clears them. ButterKnife.bind in the ViewHolder constructor creates this binding with the
 * holder and its row view, and unbind nulls the fields again.
 */
package com.tech.shs_khoor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

// ButterKnife looks this class up by the binary name of TimeTableChildAdapter.ViewHolder plus "_ViewBinding".
public class TimeTableChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null.
   */
  private TimeTableChildAdapter.ViewHolder target;

  @UiThread
  public TimeTableChildAdapter$ViewHolder_ViewBinding(TimeTableChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, and the quoted field text names the field in that error.
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tvTeacher, "field 'tvTeacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableChildAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPeriod = null;
    target.tvSubject = null;
    target.tvTeacher = null;
  }
}
