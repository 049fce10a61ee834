/*
 * Binds the due-fees screen's container, its two text views and the pay button to fields of a
 * DueFeesDetailActivity, and sends pay-button clicks to its onClick. The required lookups throw if
 * an id is missing or the view has the wrong type. unbind nulls these fields, removes the button's
 * listener and may run only once.
 */
package com.tech.shs_khoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

public class DueFeesDetailActivity_ViewBinding implements Unbinder {
  private DueFeesDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the pay button.
   */
  private View btnPaymentView;

  @UiThread
  public DueFeesDetailActivity_ViewBinding(DueFeesDetailActivity target) {
    // The lookup starts at the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DueFeesDetailActivity_ViewBinding(final DueFeesDetailActivity target, View source) {
    this.target = target;

    target.layoutMainView = Utils.findRequiredViewAsType(source, R.id.layoutMainView, "field 'layoutMainView'", LinearLayout.class);
    target.tvTotalFees = Utils.findRequiredViewAsType(source, R.id.tvTotalFees, "field 'tvTotalFees'", TextView.class);
    target.tvMonthName = Utils.findRequiredViewAsType(source, R.id.tvMonthName, "field 'tvMonthName'", TextView.class);
    View view;
    // The same view is used for the field and for the listener, so a single lookup covers both.
    view = Utils.findRequiredView(source, R.id.btnPayment, "field 'btnPayment' and method 'onClick'");
    target.btnPayment = Utils.castView(view, R.id.btnPayment, "field 'btnPayment'", Button.class);
    btnPaymentView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not open the checkout twice.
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
    DueFeesDetailActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMainView = null;
    target.tvTotalFees = null;
    target.tvMonthName = null;
    target.btnPayment = null;

    // Removing the listener stops the button from keeping the activity alive through the captured
    // target.
    btnPaymentView.setOnClickListener(null);
    btnPaymentView = null;
  }
}
