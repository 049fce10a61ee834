/*
 * Binds the complaint screen's views to fields of a ComplaintActivity and sends clicks from the
 * file button, the contact icon and the send button to that activity's onClick. The constructor
 * looks up each view by id under the source view, and ButterKnife's required lookups throw if an
 * id is missing or the view has the wrong type. The three clickable views are also kept in private
 * fields, so unbind can remove their listeners after it has nulled the activity's view fields.
 * unbind may run only once per binding, because a second call throws.
 */
package com.tech.shs_khoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  /**
   * Held only so unbind can detach the click listener set on this view.
   */
  private View btnSelectFileView;

  private View ivSelectContactView;

  private View btnSendView;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Searching from the window's decor view covers the whole content hierarchy, so this form only
    // works after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    target.spinnerComplainType = Utils.findRequiredViewAsType(source, R.id.spinnerComplainType, "field 'spinnerComplainType'", Spinner.class);
    // Reused for each clickable view, because each one must be both cast into a field and given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnSelectFile, "field 'btnSelectFile' and method 'onClick'");
    target.btnSelectFile = Utils.castView(view, R.id.btnSelectFile, "field 'btnSelectFile'", Button.class);
    btnSelectFileView = view;
    // The debouncing listener drops rapid repeat taps. All three clickable views call the same
    // target.onClick, which is passed the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerviewFile = Utils.findRequiredViewAsType(source, R.id.recyclerviewFile, "field 'recyclerviewFile'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etDiscription = Utils.findRequiredViewAsType(source, R.id.etDiscription, "field 'etDiscription'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSelectContact, "field 'ivSelectContact' and method 'onClick'");
    target.ivSelectContact = Utils.castView(view, R.id.ivSelectContact, "field 'ivSelectContact'", ImageView.class);
    ivSelectContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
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
    ComplaintActivity target = this.target;
    // The target is cleared first, so a second unbind finds null and fails instead of running the
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerComplainType = null;
    target.btnSelectFile = null;
    target.recyclerviewFile = null;
    target.etPhone = null;
    target.etDiscription = null;
    target.etEmail = null;
    target.etNote = null;
    target.ivSelectContact = null;
    target.etName = null;
    target.btnSend = null;

    // Removing the listeners stops the views from keeping the activity alive through the anonymous
    // listener classes, which capture target.
    btnSelectFileView.setOnClickListener(null);
    btnSelectFileView = null;
    ivSelectContactView.setOnClickListener(null);
    ivSelectContactView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
