/*
 * Connects TimeTableActivity's llTimeTable container and tvNodata to layout views. In unbind it
 * drops both references along with the target, so the binding cannot be reused.
 */
package com.tech.shs_khoor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

/**
 * Binds the day container and no-data views. Each one must exist in the layout with the stated
 * type, or construction throws.
 */
public class TimeTableActivity_ViewBinding implements Unbinder {
  private TimeTableActivity target;

  @UiThread
  public TimeTableActivity_ViewBinding(TimeTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeTableActivity_ViewBinding(TimeTableActivity target, View source) {
    this.target = target;

    // llTimeTable must be a LinearLayout or a subclass of it; a view of another type fails the
    // type check.
    target.llTimeTable = Utils.findRequiredViewAsType(source, R.id.llTimeTable, "field 'llTimeTable'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableActivity target = this.target;
    // Guards against a double unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTimeTable = null;
    target.tvNodata = null;
  }
}
