/*
 * Lists fee receipts from StudentFeesModule.Data.StudentFeesPaid items, one row each. A row shows
 * the receipt number, period, status, date and amounts, and colours the fine, due and paid
 * amounts. A tap on the view-payment text reports the row through the listener supplied in the
 * constructor. Views are found with findViewById once per holder, so binding only sets text,
 * colours and the click listener.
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
import com.tech.shs_khoor.model.StudentFeesModule;

import java.util.ArrayList;

public class FeesAdapter extends RecyclerView.Adapter<FeesAdapter.MyViewHolder> {

    private ArrayList<StudentFeesModule.Data.StudentFeesPaid> feesPaidList;
    Context mContext;
    OnItemClickListenerInterface onOtemClickListener;


    public FeesAdapter(Context mContext, ArrayList<StudentFeesModule.Data.StudentFeesPaid> feesPaidList, OnItemClickListenerInterface onOtemClickListener) {
        this.mContext = mContext;
        this.feesPaidList = feesPaidList;
        this.onOtemClickListener = onOtemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fees, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        StudentFeesModule.Data.StudentFeesPaid feesPaid = feesPaidList.get(position);
        holder.tvRecieptNo.setText(feesPaid.getReceipt_no());
        holder.tvDuration.setText(feesPaid.getDuration_date());

        // Status is compared as text: only "1" maps to Paid, and every other value, such as "0" or
        // an empty string, shows Unpaid. getStatus must be non-null here.
        if (feesPaid.getStatus().equalsIgnoreCase("1")) {
            holder.tvStatus.setText("Paid");
        } else {
            holder.tvStatus.setText("Unpaid");
        }

        holder.tvDate.setText(feesPaid.getReceipt_date());
        // The suffix is appended directly with no space, so a fine of 50 shows as 50Rs and an
        // empty fine shows as just Rs.
        holder.tvFile.setText(feesPaid.getFine() + "Rs");
        holder.tvPaidAmount.setText(feesPaid.getPaid_amount() + "Rs");
        holder.tvUnpaid.setText(feesPaid.getDue_amount() + "Rs");
        // Unlike the three amounts above, the cancel amount is shown without the Rs suffix.
        holder.tvCancelAmount.setText(feesPaid.getCancel_amount());

        // Color is applied only for a non-empty value. An empty string gets the plain text color
        // of the row (as tvDate shows it), so a recycled row drops the color of its last receipt.
        if (feesPaid.getFine().length() != 0) {
            holder.tvFile.setTextColor(mContext.getResources().getColor(R.color.redColor));
        } else {
            holder.tvFile.setTextColor(holder.tvDate.getTextColors());
        }

        // Any non-empty due text turns red, even "0", because only the length is checked. Only an
        // empty string falls back to the row colour.
        if (feesPaid.getDue_amount().length() != 0) {
            holder.tvUnpaid.setTextColor(mContext.getResources().getColor(R.color.redColor));
        } else {
            holder.tvUnpaid.setTextColor(holder.tvDate.getTextColors());
        }

        // The paid amount follows the same length rule but turns green.
        if (feesPaid.getPaid_amount().length() != 0) {
            holder.tvPaidAmount.setTextColor(mContext.getResources().getColor(R.color.greenColor));
        } else {
            holder.tvPaidAmount.setTextColor(holder.tvDate.getTextColors());
        }

        // The click reports the position captured at bind time, as an index into feesPaidList.
        holder.tvViewPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOtemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return feesPaidList.size();
    }

    /**
     * The adapter's only callback. It fires from the view-payment text, not from taps on the rest
     * of the row.
     */
    public interface OnItemClickListenerInterface {
        void onItemClick(int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvRecieptNo;
        TextView tvDuration;
        TextView tvStatus;
        TextView tvDate;
        TextView tvFile;
        TextView tvPaidAmount;
        TextView tvUnpaid;
        TextView tvCancelAmount;
        TextView tvViewPayment;

        /**
         * Each lookup runs once per created holder and reuses the same views across every later
         * bind.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRecieptNo = itemView.findViewById(R.id.tvRecieptNo);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvFile = itemView.findViewById(R.id.tvFile);
            tvPaidAmount = itemView.findViewById(R.id.tvPaidAmount);
            tvUnpaid = itemView.findViewById(R.id.tvUnpaid);
            tvCancelAmount = itemView.findViewById(R.id.tvCancelAmount);
            tvViewPayment = itemView.findViewById(R.id.tvViewPayment);
        }
    }
}
