/*
 * Lists exam schedule entries, one row for each ExamModel.Data.ExamSchedule item, with text copied
 * from the item's getters into the row's TextViews. The list is kept by reference, not copied.
 * Changes made to it elsewhere appear only once the adapter is notified. Row views are found by
 * ButterKnife when each holder is created, so binding only sets text.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.model.ExamModel;

import java.util.ArrayList;

public class ExamScheduleAdapter extends RecyclerView.Adapter<ExamScheduleAdapter.MyViewHolder> {

    Context ctx;
    ArrayList<ExamModel.Data.ExamSchedule> examList;

    public ExamScheduleAdapter(Context ctx, ArrayList<ExamModel.Data.ExamSchedule> examScheduleArrayList) {
        this.ctx = ctx;
        this.examList = examScheduleArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_exam_schedule, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Every value is read by position from examList on each bind, so a recycled row shows only
        // the new entry's text.
        holder.tvDate.setText(examList.get(position).getDate_of_exam());
        holder.tvExam.setText(examList.get(position).getName());
        holder.tvStartTime.setText(examList.get(position).getStart_to());
        holder.tvEndTime.setText(examList.get(position).getEnd_from());
        holder.tvEndTime.setText(examList.get(position).getEnd_from());
        holder.tvRoom.setText(examList.get(position).getRoom_no());
        holder.tvFullMarks.setText(examList.get(position).getFull_marks());
        holder.tvPassingMarks.setText(examList.get(position).getPassing_marks());
    }

    @Override
    public int getItemCount() {
        // The row count is exactly the size of the list passed to the constructor.
        return examList.size();
    }

    /**
     * As a non-static inner class, each holder keeps a reference to the adapter instance that
     * created it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvExam)
        TextView tvExam;
        @BindView(R.id.tvSubject)
        TextView tvSubject;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvStartTime)
        TextView tvStartTime;
        @BindView(R.id.tvEndTime)
        TextView tvEndTime;
        @BindView(R.id.tvRoom)
        TextView tvRoom;
        @BindView(R.id.tvFullMarks)
        TextView tvFullMarks;
        @BindView(R.id.tvPassingMarks)
        TextView tvPassingMarks;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView once per holder, before any bind uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
