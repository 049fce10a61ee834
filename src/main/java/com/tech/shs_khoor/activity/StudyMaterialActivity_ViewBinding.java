/*
 * Fills StudyMaterialActivity's list and empty-message fields from views under a source view, and
 * nulls them in unbind. Each binding can be unbound once.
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

public class StudyMaterialActivity_ViewBinding implements Unbinder {
  private StudyMaterialActivity target;

  @UiThread
  public StudyMaterialActivity_ViewBinding(StudyMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains both ids, not only the decor view, because lookups search
   * its subtree.
   */
  @UiThread
  public StudyMaterialActivity_ViewBinding(StudyMaterialActivity target, View source) {
    this.target = target;

    target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.recyclerviewCommon = null;
    target.tvNodata = null;
  }
}
