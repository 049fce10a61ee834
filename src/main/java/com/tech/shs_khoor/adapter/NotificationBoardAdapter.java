/*
 * Shows notice board entries with a title, a message and a date, rendering both the message and
 * the date from HTML. The rows have no click handling. The list comes from the constructor and is
 * read directly by getItemCount and onBindViewHolder.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.model.NotificationBoardModel;

import java.util.ArrayList;

public class NotificationBoardAdapter extends RecyclerView.Adapter<NotificationBoardAdapter.MyViewHolder> {

    Context mContext;
    private ArrayList<NotificationBoardModel.Data> noticeList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubject, tvExam, tvContent, tvDate;

        public MyViewHolder(View view) {
            super(view);
            tvExam = view.findViewById(R.id.tvExam);
            tvContent = view.findViewById(R.id.tvContent);
            tvDate = view.findViewById(R.id.tvDate);
        }
    }


    public NotificationBoardAdapter(Context mContext, ArrayList<NotificationBoardModel.Data> noticeList) {
        this.mContext = mContext;
        this.noticeList = noticeList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row_notification_parent layout as NotificationAdapter, so the view IDs
        // MyViewHolder looks up must exist in that layout.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_notification_parent, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final NotificationBoardModel.Data notice = noticeList.get(position);
        holder.tvExam.setText(notice.getTitle());
        holder.tvContent.setText(Html.fromHtml(notice.getMessage()));
        // The date also goes through Html.fromHtml, so any markup or entities in the date string
        // render as text.
        holder.tvDate.setText(Html.fromHtml(notice.getDate()));
    }

    @Override
    public int getItemCount() {
        return noticeList.size();
    }

}
