/*
 * Binds the activity's list view and its no-data text from a root view into the activity's fields,
 * and clears both on unbind. The one-argument constructor uses the window's decor view as that
 * root, so it must run after the content view is set. Both lookups are required ones, so a missing
 * view or a wrong type throws at construction instead of leaving a null field.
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

public class SelectChindranActivity_ViewBinding implements Unbinder {
    private SelectChindranActivity target;

    @UiThread
    public SelectChindranActivity_ViewBinding(SelectChindranActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectChindranActivity_ViewBinding(SelectChindranActivity target, View source) {
        this.target = target;

        target.recylerviewChindran = Utils.findRequiredViewAsType(source, R.id.recylerviewChindran, "field 'recylerviewChindran'", RecyclerView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectChindranActivity target = this.target;
        // A second unbind throws, since the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recylerviewChindran = null;
        target.tvNodata = null;
    }
}
