/*
 * Wires the thirteen receipt text views of PaymentRecievedActivity to its fields by id and
 * releases them in unbind. The constructor and unbind list the same fields, so adding a view to
 * the receipt layout and activity means adding a lookup here and a matching null assignment below.
 */
package com.tech.shs_khoor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

public class PaymentRecievedActivity_ViewBinding implements Unbinder {
  private PaymentRecievedActivity target;

  @UiThread
  public PaymentRecievedActivity_ViewBinding(PaymentRecievedActivity target) {
    // Delegates with the window's decor view as search root, which holds the layout once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentRecievedActivity_ViewBinding(PaymentRecievedActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing id or wrongly typed view throws, and fields
    // after it stay unassigned.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvRecieptNo = Utils.findRequiredViewAsType(source, R.id.tvRecieptNo, "field 'tvRecieptNo'", TextView.class);
    target.tvAmountRecieveFrom = Utils.findRequiredViewAsType(source, R.id.tvAmountRecieveFrom, "field 'tvAmountRecieveFrom'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvperposePayment = Utils.findRequiredViewAsType(source, R.id.tvperposePayment, "field 'tvperposePayment'", TextView.class);
    target.tvAmountRecievedBy = Utils.findRequiredViewAsType(source, R.id.tvAmountRecievedBy, "field 'tvAmountRecievedBy'", TextView.class);
    target.tvTotalAmountDue = Utils.findRequiredViewAsType(source, R.id.tvTotalAmountDue, "field 'tvTotalAmountDue'", TextView.class);
    target.tvAmountPaid = Utils.findRequiredViewAsType(source, R.id.tvAmountPaid, "field 'tvAmountPaid'", TextView.class);
    target.tvBalanceDue = Utils.findRequiredViewAsType(source, R.id.tvBalanceDue, "field 'tvBalanceDue'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tvMode, "field 'tvMode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvChecqueNumber = Utils.findRequiredViewAsType(source, R.id.tvChecqueNumber, "field 'tvChecqueNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecievedActivity target = this.target;
    // A second unbind throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views; using any of them after
    // unbind would throw a NullPointerException.
    target.tvDate = null;
    target.tvRecieptNo = null;
    target.tvAmountRecieveFrom = null;
    target.tvAddress = null;
    target.tvAmount = null;
    target.tvperposePayment = null;
    target.tvAmountRecievedBy = null;
    target.tvTotalAmountDue = null;
    target.tvAmountPaid = null;
    target.tvBalanceDue = null;
    target.tvMode = null;
    target.tvPhone = null;
    target.tvChecqueNumber = null;
  }
}
