/*
 * Connects LibraryBookListActivity's two view fields to the views in its layout and clears them
 * again. ButterKnife.bind in the activity creates it and searches from the window's decor view.
 * unbind nulls both fields and may be called only once.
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

public class LibraryBookListActivity_ViewBinding implements Unbinder {
  private LibraryBookListActivity target;

  @UiThread
  public LibraryBookListActivity_ViewBinding(LibraryBookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LibraryBookListActivity_ViewBinding(LibraryBookListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryBookListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewCommon = null;
    target.tvNodata = null;
  }
}
