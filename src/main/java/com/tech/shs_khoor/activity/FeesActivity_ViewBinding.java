/*
 * Connects FeesActivity's view fields and click handlers to the inflated layout and undoes that on
 * unbind. The constructor looks up each view by id, assigns it to the matching field, and routes
 * clicks on the paid tab, the due tab and the Pay button to FeesActivity.onClick. unbind then
 * nulls those fields and removes the listeners, and it may run only once.
 */
package com.tech.shs_khoor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

public class FeesActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private FeesActivity target;

  private View tvPaidFeesClickView;

  private View tvdueFeesClickView;

  /**
   * The Pay view has no field in the activity, so this is its only reference, kept so that unbind
   * can remove its listener.
   */
  private View tvPayClickView;

  @UiThread
  public FeesActivity_ViewBinding(FeesActivity target) {
    // Uses the window's decor view as the root for the view search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeesActivity_ViewBinding(final FeesActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has
    // another type, naming the field in the message.
    target.recyclerviewFees = Utils.findRequiredViewAsType(source, R.id.recyclerviewFees, "field 'recyclerviewFees'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvPaidFees, "field 'tvPaidFees' and method 'onClick'");
    target.tvPaidFees = Utils.castView(view, R.id.tvPaidFees, "field 'tvPaidFees'", TextView.class);
    tvPaidFeesClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved past the
    // current one, so a quick double tap starts one action rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvdueFees, "field 'tvdueFees' and method 'onClick'");
    target.tvdueFees = Utils.castView(view, R.id.tvdueFees, "field 'tvdueFees'", TextView.class);
    tvdueFeesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.spinnerMonth = Utils.findRequiredViewAsType(source, R.id.spinnerMonth, "field 'spinnerMonth'", Spinner.class);
    target.tvfeesAmount = Utils.findRequiredViewAsType(source, R.id.tvfeesAmount, "field 'tvfeesAmount'", TextView.class);
    target.tvDueAmount = Utils.findRequiredViewAsType(source, R.id.tvDueAmount, "field 'tvDueAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.layoutDueFees = Utils.findRequiredViewAsType(source, R.id.layoutDueFees, "field 'layoutDueFees'", RelativeLayout.class);
    target.layoutFees = Utils.findRequiredViewAsType(source, R.id.layoutFees, "field 'layoutFees'", LinearLayout.class);
    target.tvNodatafees = Utils.findRequiredViewAsType(source, R.id.tvNodatafees, "field 'tvNodatafees'", TextView.class);
    target.recyclerviewDuefees = Utils.findRequiredViewAsType(source, R.id.recyclerviewDuefees, "field 'recyclerviewDuefees'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onClick'");
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeesActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewFees = null;
    target.tvNodata = null;
    target.tvPaidFees = null;
    target.tvdueFees = null;
    target.spinnerMonth = null;
    target.tvfeesAmount = null;
    target.tvDueAmount = null;
    target.tvTotalAmount = null;
    target.layoutDueFees = null;
    target.layoutFees = null;
    target.tvNodatafees = null;
    target.recyclerviewDuefees = null;

    // The listeners are removed so the views no longer call into the activity.
    tvPaidFeesClickView.setOnClickListener(null);
    tvPaidFeesClickView = null;
    tvdueFeesClickView.setOnClickListener(null);
    tvdueFeesClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
  }
}
