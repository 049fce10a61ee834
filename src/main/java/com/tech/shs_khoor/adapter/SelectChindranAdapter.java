/*
 * Shows the children in childList by name and photo and lets the user pick one. Tapping a row
 * saves that child's id, image and name through SharePreferenceClass, starts MainActivity and
 * closes the current screen. The photo URL is Constant.BASE_URL followed by the child's image
 * path, loaded by Picasso.
 */
package com.tech.shs_khoor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.activity.MainActivity;
import com.tech.shs_khoor.model.StudentDetailModel;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.List;

public class SelectChindranAdapter extends RecyclerView.Adapter<SelectChindranAdapter.MyViewHolder> {

    Context mContext;
    private List<StudentDetailModel.ChildDetail> childList;
    SharePreferenceClass prefs;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView profile_image;
        TextView tvChildranName;


        public MyViewHolder(View view) {
            super(view);
            profile_image = view.findViewById(R.id.profile_image);
            tvChildranName = view.findViewById(R.id.tvChildranName);
        }
    }


    public SelectChindranAdapter(Context mContext, List<StudentDetailModel.ChildDetail> childList) {
        this.mContext = mContext;
        this.childList = childList;
        // The preference helper is created once per adapter and shared by every row's click
        // listener.
        prefs = new SharePreferenceClass(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_select_childran, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final StudentDetailModel.ChildDetail child = childList.get(position);
        holder.tvChildranName.setText(child.getName());

        // Picasso shows the placeholder until the image arrives. Loading into a recycled ImageView
        // replaces any earlier request for that view, so an older photo cannot land on the new
        // row.
        Picasso.with(mContext)
                .load(Constant.BASE_URL+child.getImage())
                .placeholder(R.drawable.user_placeholder)
                .into(holder.profile_image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preferences are written before the activity is started, so they are already
                // in place when it is created.
                prefs.setChildId(child.getStudent_id());
                prefs.setStudentImage(child.getImage());
                prefs.setStudentName(child.getName());
                Intent intent = new Intent(mContext, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in
                // the task instead of stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The next line casts mContext to Activity, so this adapter must be built with an
                // Activity context. finish then closes the selection screen so that Back does not
                // return to it.
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return childList.size();
    }

}
