/*
 * Inner list of a timetable that shows each period's number, subject and teacher in one row. The
 * adapter is declared over the base RecyclerView.ViewHolder type, so onBindViewHolder casts to its
 * own ViewHolder. ButterKnife fills that holder's fields through
 * TimeTableChildAdapter$ViewHolder_ViewBinding when each row is created.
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
import com.tech.shs_khoor.model.TimeTableModel;

import java.util.ArrayList;

public class TimeTableChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, kept by reference; a null list would throw in getItemCount.
     */
    private ArrayList<TimeTableModel.Data.PeriodDetail> childData;
    Context mContext;

    public TimeTableChildAdapter(ArrayList<TimeTableModel.Data.PeriodDetail> childData, Context context) {
        super();
        this.childData = childData;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_child_time_table, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        ViewHolder nestedView = (ViewHolder) holder;
        TimeTableModel.Data.PeriodDetail module = childData.get(position);
        nestedView.tvPeriod.setText(module.getPeriod());
        nestedView.tvSubject.setText(module.getSubject_name());
        nestedView.tvTeacher.setText(module.getTeacher_name());
    }

    @Override
    public int getItemCount() {
        return childData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are not private, so the binding class in this package can assign them
         * directly.
         */
        @BindView(R.id.tvPeriod)
        TextView tvPeriod;
        @BindView(R.id.tvSubject)
        TextView tvSubject;
        @BindView(R.id.tvTeacher)
        TextView tvTeacher;

        public ViewHolder(View view) {
            super(view);
            // Fills the three fields through the binding class. The returned Unbinder is not kept,
            // so the fields stay set for the holder's whole life.
            ButterKnife.bind(this, view);
        }
    }
}
