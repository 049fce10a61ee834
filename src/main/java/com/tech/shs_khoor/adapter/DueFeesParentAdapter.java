/*
 * Shows one row per month, each with a month name above a nested list of that month's fees.
 * monthNameList and feesList are parallel by position: row n reads name n and JSON array n,
 * flattens the array to strings, and gives them with the shared feesTypeList to a new child
 * adapter on the row's inner RecyclerView. Clicking a row passes its position to the
 * DueFeesAdapter listener given to the constructor.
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

import com.google.gson.JsonArray;
import com.tech.shs_khoor.R;

import java.util.ArrayList;

public class DueFeesParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> monthNameList;
    private ArrayList<JsonArray> feesList;
    private ArrayList<String> feesTypeList;
    Context mContext;
    DueFeesAdapter.OnItemClickListenerInterface onOtemClickListener;
    /**
     * Reassigned on every bind, so it only ever holds the fees of the most recently bound row.
     */
    ArrayList<String> monthFeesList;

    public DueFeesParentAdapter(Context mContext, ArrayList<String> monthNameList, ArrayList<JsonArray> feesList, ArrayList<String> feesTypeList, DueFeesAdapter.OnItemClickListenerInterface onOtemClickListener) {
        this.mContext = mContext;
        this.monthNameList = monthNameList;
        this.feesList = feesList;
        this.feesTypeList = feesTypeList;
        this.onOtemClickListener = onOtemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_due_fees_parent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A fresh list on each bind means filling the next row never alters the list handed to an
        // earlier row's child adapter.
        monthFeesList = new ArrayList<String>();
        // Each array element is read with getAsString, so elements must be JSON primitives. For
        // example, an array of "500" and "200" becomes the strings 500 and 200.
        for (int i = 0; i < feesList.get(position).size(); i++) {
            monthFeesList.add(feesList.get(position).get(i).getAsString());
        }

        initChildLayoutManager(viewHolder.rv_child,monthFeesList,feesTypeList);
        viewHolder.tvMonthName.setText(monthNameList.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound.
                onOtemClickListener.onItemClickDue(position);
            }
        });

    }

    private void initChildLayoutManager(RecyclerView myInnerRecyclerView, ArrayList<String> monthFeesList,ArrayList<String> feesTypeList) {
        // A new layout manager and child adapter are set on every bind, replacing whatever a
        // recycled holder's inner list showed before.
        myInnerRecyclerView.setLayoutManager(new NestedRecyclerLinearLayoutManager(mContext));
        myInnerRecyclerView.setAdapter(new DueFeesChildAdapter(monthFeesList, feesTypeList,mContext));
    }

    @Override
    public int getItemCount() {
        // The row count follows monthNameList, so feesList must hold at least as many arrays, or
        // feesList.get throws during binding.
        return monthNameList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_child)
        RecyclerView rv_child;
        @BindView(R.id.tvMonthName)
        TextView tvMonthName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
