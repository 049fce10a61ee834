/*
 * Lists exams as parent rows. Each row shows the exam name, obtained over total marks, percentage,
 * grade and a coloured pass or fail result, plus a nested list of per-subject results. Every bind
 * gives the row's inner RecyclerView a fresh layout manager and a new ReportCardChindAdapter over
 * that exam's result list. Views are attached through ButterKnife in the ViewHolder constructor.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.model.ReportCardModel;

import java.util.ArrayList;

public class ReportCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<ReportCardModel.Data.ExamSchedule> parentChildData;
    Context ctx;
    public ReportCardAdapter(Context ctx, ArrayList<ReportCardModel.Data.ExamSchedule> parentChildData) {
        this.ctx = ctx;
        this.parentChildData = parentChildData;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvExam)
        TextView tvExam;
        @BindView(R.id.rv_child)
        RecyclerView rv_child;
        @BindView(R.id.tvResult)
        TextView tvResult;
        @BindView(R.id.tvGrandTotal)
        TextView tvGrandTotal;
        @BindView(R.id.tvPercantage)
        TextView tvPercantage;
        @BindView(R.id.tvGrad)
        TextView tvGrad;
        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through ReportCardAdapter$ViewHolder_ViewBinding. The
            // fields have package access so that class, in the same package, can assign them.
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_report_card,parent,false);
        return  new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder only ever returns ViewHolder, so this cast holds for every holder the
        // adapter creates.
        final ViewHolder itemHolder = (ViewHolder) holder;
        final ReportCardModel.Data.ExamSchedule exam = parentChildData.get(position);
        // A new layout manager and adapter are built on each bind, so a recycled row never keeps
        // the subject list of the exam it showed before.
        initChildLayoutManager(itemHolder.rv_child,exam.getExam_result());
        itemHolder.tvExam.setText(exam.getExam_name());
        // Joins the two values with a slash: obtained 420 and total 500 give "420/500".
        itemHolder.tvGrandTotal.setText(exam.getObtain_marks() +"/"+ exam.getTotal_marks());
        itemHolder.tvPercantage.setText(exam.getPercentage());
        itemHolder.tvGrad.setText(exam.getGrande());
        // Only a result equal to "Pass", ignoring case, is shown in green. Every other value, such
        // as "Fail", is shown in red.
        if (exam.getResult().equalsIgnoreCase("Pass")){
            itemHolder.tvResult.setText(exam.getResult());
            itemHolder.tvResult.setTextColor(ctx.getResources().getColor(R.color.greenColor));
        } else {
            itemHolder.tvResult.setText(exam.getResult());
            itemHolder.tvResult.setTextColor(ctx.getResources().getColor(R.color.redColor));
        }

    }

    private void initChildLayoutManager(RecyclerView rv_child, ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> lstChild) {

        NestedRecyclerLinearLayoutManager layoutManager = new NestedRecyclerLinearLayoutManager(ctx);
        rv_child.setLayoutManager(layoutManager);
        rv_child.setAdapter(new ReportCardChindAdapter(lstChild,ctx));
    }

    @Override
    public int getItemCount() {
        return parentChildData.size();
    }
}
