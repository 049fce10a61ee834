/*
 * Lists complaints with their id, a status label, type and date. Presses on the action and reply
 * icons are handed back to a ClickListenerInterface as the row position. Status codes "3", "2" and
 * "1" map to Success in green, On Process in orange and Requested in red, compared ignoring case.
 * The caller owns the list and resolves the position against it.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.interfaces.ClickListenerInterface;
import com.tech.shs_khoor.model.ComplainListModel;

import java.util.ArrayList;

public class ComplainAdapter extends RecyclerView.Adapter<ComplainAdapter.MyViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list appear when rows are next bound.
     */
    private ArrayList<ComplainListModel.Data> complainList;
    ClickListenerInterface clickListenerInterface;
    Context mContext;

    public ComplainAdapter(Context mContext, ArrayList<ComplainListModel.Data> complainList,ClickListenerInterface clickListenerInterface) {
        this.mContext = mContext;
        this.complainList = complainList;
        this.clickListenerInterface = clickListenerInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_complain, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        ComplainListModel.Data data = complainList.get(position);
        holder.tvComplain.setText(data.getId());

            // Any other status code sets no text or colour, so the status view keeps what it last
            // showed or the layout's default.
            if (data.getStatus().equalsIgnoreCase("3")) {
                  holder.tvStatus.setText("Success");
                  holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.greenColor));

        }

        else if (data.getStatus().equalsIgnoreCase("2")) {
            holder.tvStatus.setText("On Process");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.orangeColor));

        }

        else if (data.getStatus().equalsIgnoreCase("1")) {
            holder.tvStatus.setText("Requested");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.redColor));

        }

        holder.tvComplainType.setText(data.getComplaint_type());
        holder.tvDate.setText(data.getDate());

        holder.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onItemClick receives the position captured when this row was bound, and the
                // listener looks the item up itself.
                clickListenerInterface.onItemClick(position);
            }
        });

      holder.ivReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reply presses go to a separate callback with the same bound position.
                clickListenerInterface.onItemClickReply(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return complainList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvComplain,tvStatus,tvComplainType,tvDate;
        ImageView tvAction,ivReply;

        /**
         * Looks up all six row views once per holder, so binding only sets text, colour and
         * listeners.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvComplain = itemView.findViewById(R.id.tvComplain);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvComplainType = itemView.findViewById(R.id.tvComplainType);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvAction = itemView.findViewById(R.id.tvAction);
            ivReply = itemView.findViewById(R.id.ivReply);
        }
    }
}
