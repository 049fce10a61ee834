/*
 * Fills the layoutMainView field of a DueFeesChildAdapter.ViewHolder with the LinearLayout found
 * by id under the given root, and nulls it on unbind. Clearing target first makes a second unbind
 * throw.
 */
package com.tech.shs_khoor.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

public class DueFeesChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DueFeesChildAdapter.ViewHolder target;

  @UiThread
  public DueFeesChildAdapter$ViewHolder_ViewBinding(DueFeesChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only labels the failure message when the view is missing.
    target.layoutMainView = Utils.findRequiredViewAsType(source, R.id.layoutMainView, "field 'layoutMainView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DueFeesChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMainView = null;
  }
}
