/*
 * Lists hostels, one row per HotelModel.Data item, copying name, type, address and intake into
 * four TextViews. Rows have no click handling and are display-only. Each holder looks up its views
 * once, and binding only sets text.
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
import com.tech.shs_khoor.model.HotelModel;

import java.util.ArrayList;

public class HotelAdapter extends RecyclerView.Adapter<HotelAdapter.MyViewHolder> {

    private ArrayList<HotelModel.Data> hostelList;
    Context mContext;

    public HotelAdapter(Context mContext, ArrayList<HotelModel.Data> hostelList) {
        this.mContext = mContext;
        this.hostelList = hostelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hotel, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The item is read by position on each bind, so recycled rows show only the current
        // hostel's values.
        HotelModel.Data hostel = hostelList.get(position);
        holder.tvHotelName.setText(hostel.getHostel_name());
        holder.tvType.setText(hostel.getType());
        holder.tvAddress.setText(hostel.getAddress());
        holder.tvIntake.setText(hostel.getIntake());
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed to the constructor.
        return hostelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvHotelName;
        TextView tvType;
        TextView tvAddress;
        TextView tvIntake;

        /**
         * The four lookups run once per created holder, not on each bind.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHotelName = itemView.findViewById(R.id.tvHotelName);
            tvType = itemView.findViewById(R.id.tvType);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvIntake = itemView.findViewById(R.id.tvIntake);
        }
    }
}
