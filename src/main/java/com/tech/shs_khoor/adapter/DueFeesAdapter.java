/*
 * Shows one row per month with its name and total fee, and reports row taps through the nested
 * OnItemClickListenerInterface. The month and total lists are read at the same index while the row
 * count comes from the month list, so the total list must be at least as long.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.shs_khoor.R;

import java.util.ArrayList;

public class DueFeesAdapter extends RecyclerView.Adapter<DueFeesAdapter.MyViewHolder> {

    private ArrayList<String> monthNameList;
    private ArrayList<String> linkList;
    private ArrayList<Integer> totalList;
    Context mContext;
    OnItemClickListenerInterface onOtemClickListener;

    public DueFeesAdapter(Context mContext, ArrayList<String> monthNameList, ArrayList<String> linkList, ArrayList<Integer> totalList, OnItemClickListenerInterface onOtemClickListener) {
        this.mContext = mContext;
        this.monthNameList = monthNameList;
        this.linkList = linkList;
        this.totalList = totalList;
        this.onOtemClickListener = onOtemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_due_fees, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvMonth.setText(monthNameList.get(position));
        // String.valueOf is needed because passing the Integer straight to setText would unbox it
        // and pick the int overload, which treats the number as a string resource id.
        holder.tvTotalfees.setText(String.valueOf(totalList.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole row is clickable and reports the position captured at bind time.
                onOtemClickListener.onItemClickDue(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return monthNameList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvMonth, tvTotalfees;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tvMonth);
            tvTotalfees = itemView.findViewById(R.id.tvTotalfees);

        }
    }

    /**
     * Receives the tapped row's position, which indexes the same month and total lists.
     */
    public interface OnItemClickListenerInterface {
        public void onItemClickDue(int position);
    }


}
