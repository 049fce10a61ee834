/*
 * Binds the eight TextView fields of an ExamScheduleAdapter row holder to views looked up by id in
 * a source view, and unbind releases them. Each lookup throws if its id is missing or the view is
 * not a TextView, and the quoted field name goes into that message. unbind nulls the stored target
 * before touching the fields, so a second call throws instead of clearing again.
 */
package com.tech.shs_khoor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

public class ExamScheduleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExamScheduleAdapter.MyViewHolder target;

  @UiThread
  public ExamScheduleAdapter$MyViewHolder_ViewBinding(ExamScheduleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvExam = Utils.findRequiredViewAsType(source, R.id.tvExam, "field 'tvExam'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tvRoom, "field 'tvRoom'", TextView.class);
    target.tvFullMarks = Utils.findRequiredViewAsType(source, R.id.tvFullMarks, "field 'tvFullMarks'", TextView.class);
    target.tvPassingMarks = Utils.findRequiredViewAsType(source, R.id.tvPassingMarks, "field 'tvPassingMarks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamScheduleAdapter.MyViewHolder target = this.target;
    // After the first unbind the stored target is gone, which is what makes this check fire on any
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
    target.tvExam = null;
    target.tvSubject = null;
    target.tvDate = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRoom = null;
    target.tvFullMarks = null;
    target.tvPassingMarks = null;
  }
}
