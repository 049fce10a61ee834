/*
 * Binds the two view fields of a DueFeesParentAdapter row holder to views looked up by id in a
 * source view, and unbind releases them. Each lookup throws if its id is missing from the layout
 * or the view has the wrong type, and puts the quoted field name in the message.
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

public class DueFeesParentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DueFeesParentAdapter.ViewHolder target;

  @UiThread
  public DueFeesParentAdapter$ViewHolder_ViewBinding(DueFeesParentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rv_child = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rv_child'", RecyclerView.class);
    target.tvMonthName = Utils.findRequiredViewAsType(source, R.id.tvMonthName, "field 'tvMonthName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DueFeesParentAdapter.ViewHolder target = this.target;
    // unbind is single-use: the first call nulls the stored target, so any later call finds null
    // and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_child = null;
    target.tvMonthName = null;
  }
}
