/*
 * Sets and clears Notification1Fragment's two view fields for ButterKnife. The constructor,
 * reached through ButterKnife.bind, looks up both views in the inflated layout and assigns them;
 * unbind sets them back to null and may succeed only once.
 */
package com.tech.shs_khoor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

public class Notification1Fragment_ViewBinding implements Unbinder {
  private Notification1Fragment target;

  @UiThread
  public Notification1Fragment_ViewBinding(Notification1Fragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has a different type, naming the
    // quoted field in the error.
    target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Notification1Fragment target = this.target;
    // A repeated unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewCommon = null;
    target.tvNodata = null;
  }
}
