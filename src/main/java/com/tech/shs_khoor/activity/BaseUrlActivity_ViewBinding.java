package com.tech.shs_khoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

/**
 * Binds BaseUrlActivity's code field and submit button, and routes the button's clicks to its
 * onClick. unbind reverses both.
 */
public class BaseUrlActivity_ViewBinding implements Unbinder {
  private BaseUrlActivity target;

  private View btnSubmitView;

  @UiThread
  public BaseUrlActivity_ViewBinding(BaseUrlActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseUrlActivity_ViewBinding(final BaseUrlActivity target, View source) {
    this.target = target;

    View view;
    target.etSchoolCode = Utils.findRequiredViewAsType(source, R.id.etSchoolCode, "field 'etSchoolCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseUrlActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSchoolCode = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
