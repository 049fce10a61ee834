/*
 * Connects ChangePasswordActivity's three text fields and Save button to their views by id and
 * type, and nulls them on unbind. The one-argument constructor searches the activity's decor view,
 * and a missing or mistyped view makes binding fail at once.
 */
package com.tech.shs_khoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.oldPinEdt = Utils.findRequiredViewAsType(source, R.id.oldPinEdt, "field 'oldPinEdt'", EditText.class);
    target.newPinEdt = Utils.findRequiredViewAsType(source, R.id.newPinEdt, "field 'newPinEdt'", EditText.class);
    target.confirmPinEdt = Utils.findRequiredViewAsType(source, R.id.confirmPinEdt, "field 'confirmPinEdt'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // unbind works only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPinEdt = null;
    target.newPinEdt = null;
    target.confirmPinEdt = null;
    target.btnSave = null;
  }
}
