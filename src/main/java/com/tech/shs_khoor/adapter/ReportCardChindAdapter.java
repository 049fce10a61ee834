/*
 * Lists one exam's per-subject results inside a report card row. Each row shows the subject, full,
 * passing and obtained marks, and a result coloured green for a pass and red otherwise. The
 * layoutTitle strip is visible only on the first row, so it acts as a single header above the
 * list. ReportCardAdapter builds a new instance for every parent row it binds.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.model.ReportCardModel;

import java.util.ArrayList;

public class ReportCardChindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> childData;
    /**
     * A separate copy taken at construction, so later changes to the passed list do not reach it,
     * while childData keeps the caller's own reference.
     */
    private ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> childDataBk;
    Context mContext;

    /**
     * lstData must not be null, because copying it into childDataBk would throw.
     */
    public ReportCardChindAdapter(ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> lstData, Context context) {
        this.childData = lstData;
        this.childDataBk = new ArrayList<>(lstData);
        this.mContext = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSubject)
        TextView tvSubject;
        @BindView(R.id.tvFullMarks)
        TextView tvFullMarks;
        @BindView(R.id.tvPassingMarks)
        TextView tvPassingMarks;
        @BindView(R.id.tvObtainMarks)
        TextView tvObtainMarks;
        @BindView(R.id.tvResult)
        TextView tvResult;
        @BindView(R.id.layoutTitle)
        LinearLayout layoutTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reportcard_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        final ReportCardModel.Data.ExamSchedule.ExamResult examResult = childData.get(position);

        // Both branches are needed because holders are recycled. A holder first bound at position
        // 0 would otherwise keep its header visible when reused further down.
        if (position == 0){
            itemHolder.layoutTitle.setVisibility(View.VISIBLE);
        } else {
            itemHolder.layoutTitle.setVisibility(View.GONE);
        }
        itemHolder.tvSubject.setText(examResult.getExam_name());
        itemHolder.tvFullMarks.setText(examResult.getFull_marks());
        itemHolder.tvObtainMarks.setText(examResult.getGet_marks());
        itemHolder.tvPassingMarks.setText(examResult.getPassing_marks());
        // The match ignores case, so "pass" and "PASS" are both green, and any other value is red.
        if (examResult.getResult().equalsIgnoreCase("Pass")){
            itemHolder.tvResult.setText(examResult.getResult());
            itemHolder.tvResult.setTextColor(mContext.getResources().getColor(R.color.greenColor));
        } else {
            itemHolder.tvResult.setText(examResult.getResult());
            itemHolder.tvResult.setTextColor(mContext.getResources().getColor(R.color.redColor));
        }

    }

    @Override
    public int getItemCount() {
        return childData.size();
    }
}
