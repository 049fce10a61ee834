/*
 * Connects AboutSchoolActivity's four text fields to views found by id under a source view, and
 * detaches them again in unbind. Each binding can be unbound once, because unbind clears target
 * before the fields.
 */
package com.tech.shs_khoor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

/**
 * Binds AboutSchoolActivity's four TextViews by id and clears them again in unbind.
 */
public class AboutSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written here. It is null once unbind has run, which is how a second
   * unbind is detected.
   */
  private AboutSchoolActivity target;

  @UiThread
  public AboutSchoolActivity_ViewBinding(AboutSchoolActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutSchoolActivity_ViewBinding(AboutSchoolActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent or the view is
    // not a TextView.
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvEmail = null;
  }
}
