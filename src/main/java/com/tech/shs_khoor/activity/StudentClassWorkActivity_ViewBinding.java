/*
 * Binds the six views of the classwork screen from a root view into the activity's fields, and
 * nulls them again on unbind. The one-argument constructor takes the window's decor view as root.
 * Every lookup is a required one, so a missing id fails at construction. Five of them are also
 * type-checked, while layoutBottom is taken as a plain View.
 */
package com.tech.shs_khoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

public class StudentClassWorkActivity_ViewBinding implements Unbinder {
    private StudentClassWorkActivity target;

    @UiThread
    public StudentClassWorkActivity_ViewBinding(StudentClassWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentClassWorkActivity_ViewBinding(StudentClassWorkActivity target,
                                                View source) {
        this.target = target;

        target.recyclerviewCommon = Utils.findRequiredViewAsType(source,
                R.id.recyclerviewCommon, "field 'recyclerviewCommon'",
                RecyclerView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata,
                "field 'tvNodata'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.ivclose = Utils.findRequiredViewAsType(source, R.id.ivclose, "field 'ivclose'", ImageView.class);
        // Any view type is accepted here, since the activity only animates this view and sets its
        // visibility.
        target.layoutBottom = Utils.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled; calling unbind
        // twice throws.
        StudentClassWorkActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerviewCommon = null;
        target.tvNodata = null;
        target.tvTitle=null;
        target.tvDescription=null;
        target.ivclose=null;
        target.layoutBottom=null;
    }
}
