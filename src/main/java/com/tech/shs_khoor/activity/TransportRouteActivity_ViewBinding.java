/*
 * Fills six TextView fields of a TransportRouteActivity with views looked up by id, and empties
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any root it is given. Each binding can be unbound once.
 */
package com.tech.shs_khoor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

public class TransportRouteActivity_ViewBinding implements Unbinder {
  private TransportRouteActivity target;

  @UiThread
  public TransportRouteActivity_ViewBinding(TransportRouteActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransportRouteActivity_ViewBinding(TransportRouteActivity target, View source) {
    this.target = target;

    target.tvRoutTitle = Utils.findRequiredViewAsType(source, R.id.tvRoutTitle, "field 'tvRoutTitle'", TextView.class);
    target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tvVehicle, "field 'tvVehicle'", TextView.class);
    target.tvDriveName = Utils.findRequiredViewAsType(source, R.id.tvDriveName, "field 'tvDriveName'", TextView.class);
    target.tvDriverContact = Utils.findRequiredViewAsType(source, R.id.tvDriverContact, "field 'tvDriverContact'", TextView.class);
    target.tvLiveTrack = Utils.findRequiredViewAsType(source, R.id.tvLiveTrack, "field 'tvLiveTrack'", TextView.class);
    target.tvStopName = Utils.findRequiredViewAsType(source, R.id.tvStopName, "field 'tvStopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportRouteActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoutTitle = null;
    target.tvVehicle = null;
    target.tvDriveName = null;
    target.tvDriverContact = null;
    target.tvLiveTrack = null;
    target.tvStopName = null;
  }
}
