/*
 * Shows saved notifications, each with a title, a message rendered from HTML, and a date. Tapping
 * the message text opens a screen chosen by the notification's activity detail. The list is taken
 * by reference in the constructor and read directly by getItemCount and onBindViewHolder, so a
 * caller that changes it must notify the adapter itself.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.activity.CalendarActivity;
import com.tech.shs_khoor.activity.StudentClassWorkActivity;
import com.tech.shs_khoor.activity.StudentHomeworkActivity;
import com.tech.shs_khoor.notification.SaveNotification;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    Context mContext;
    private List<SaveNotification> notificationList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubject, tvExam, tvContent, tvDate;

        public MyViewHolder(View view) {
            super(view);
            tvExam = view.findViewById(R.id.tvExam);
            tvContent = view.findViewById(R.id.tvContent);
            tvDate = view.findViewById(R.id.tvDate);
        }
    }


    public NotificationAdapter(Context mContext, List<SaveNotification> notificationList) {
        this.mContext = mContext;
        this.notificationList = notificationList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_notification_parent, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final SaveNotification module = notificationList.get(position);
        holder.tvExam.setText(module.getTitle());
        // Html.fromHtml turns the stored markup into styled text, so tags in the notification
        // render instead of appearing literally.
        holder.tvContent.setText(Html.fromHtml(module.getNotification()));
        holder.tvDate.setText(module.getDate());
        // The listener sits on the content text only, not the whole row. It is replaced on every
        // bind, so a recycled holder always acts on its current notification.
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matching ignores case, so "Homework" and "HOMEWORK" both open the homework
                // screen. Any value other than the three listed leaves the click with no effect.
                // The intents carry no extras, so the target screens open in their default state.
                if (module.getActivityDetail().equalsIgnoreCase("absent_attendance")) {
                    mContext.startActivity(new Intent(mContext, CalendarActivity.class));
                } else if (module.getActivityDetail().equalsIgnoreCase("homework")) {
                    mContext.startActivity(new Intent(mContext, StudentHomeworkActivity.class));
                } else if(module.getActivityDetail().equalsIgnoreCase("classwork")){
                    mContext.startActivity(new Intent(mContext, StudentClassWorkActivity.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

}
