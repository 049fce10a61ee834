/*
 * Shows fee lines and builds each row in code: a horizontal LinearLayout holding the fee type, a
 * one-pixel divider and the fee amount, added to the holder's layoutMainView. feesList and
 * fessTypeList are read at the same index, while the count follows fessTypeList. ButterKnife's
 * generated binding supplies layoutMainView when the holder is created.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;

import java.util.ArrayList;

public class DueFeesChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<String> feesList;
    ArrayList<String> fessTypeList;
    Context mContext;

    public DueFeesChildAdapter(ArrayList<String> feesList, ArrayList<String> fessTypeList,Context mContext) {
        this.feesList = feesList;
        this.fessTypeList = fessTypeList;
        this.mContext = mContext;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_due_fees_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        final ViewHolder mHolder = (ViewHolder) holder;
        // A recycled holder still holds the row of the fee it showed before.
        mHolder.layoutMainView.removeAllViews();

        // An empty fee string adds nothing, so that row's just-cleared container stays empty.
        if (feesList.get(position).length() != 0) {

            //Create horizontal row
            LinearLayout tableRow = new LinearLayout(mContext);
            tableRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f));
            tableRow.setOrientation(LinearLayout.HORIZONTAL);
            tableRow.setPadding(0, 0, 0, 0);


            //Create First TextView
            TextView textView = new TextView(mContext);
            // Width 0 with weight 1 on both text views splits the row's width equally between them
            // after the divider. Height 80 and the padding are raw pixels, while setTextSize(14)
            // is in sp.
            textView.setLayoutParams(new LinearLayout.LayoutParams(0, 80, 1.0f));
            textView.setTextColor(mContext.getResources().getColor(R.color.lightBlueColor));
            textView.setTextSize(14);
            textView.setPadding(5, 10, 0, 10);
            textView.setGravity(Gravity.CENTER);

            textView.setText(fessTypeList.get(position));
            tableRow.addView(textView);


            //Create Vertical Divider TextView
            TextView textViewDivider = new TextView(mContext);
            // One pixel wide and as tall as the row, so it draws a vertical line between the type
            // and the amount.
            textViewDivider.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            textViewDivider.setBackgroundColor(mContext.getResources().getColor(R.color.borderGrayColor));

            tableRow.addView(textViewDivider);


            //Create Second TextView
            TextView text2 = new TextView(mContext);
            text2.setLayoutParams(new LinearLayout.LayoutParams(0, 80, 1.0f));
            text2.setTextSize(14);
            text2.setTextColor(mContext.getResources().getColor(R.color.lightBlueColor));
            text2.setPadding(5, 10, 0, 10);
            text2.setGravity(Gravity.CENTER);
            text2.setText(feesList.get(position));
            tableRow.addView(text2);



            //Add row into the main layout
            mHolder.layoutMainView.addView(tableRow);
        }
    }

    @Override
    public int getItemCount() {
        return fessTypeList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutMainView)
        LinearLayout layoutMainView;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs the generated DueFeesChildAdapter$ViewHolder_ViewBinding,
            // which fails if layoutMainView is missing from row_due_fees_child.
            ButterKnife.bind(this, view);
        }
    }
}
