/*
 * Shows assignment rows in a RecyclerView and lets each row download its attached file. The
 * constructor keeps the caller's list by reference, and both getItemCount and onBindViewHolder
 * read it, so the caller must notify the adapter after changing that list. Each row is inflated
 * once in onCreateViewHolder and its views are looked up once in MyViewHolder. onBindViewHolder
 * then fills the texts and sets a download click handler for the item at that position.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.model.AssignmentModel;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.DownloadImage;
import com.tech.shs_khoor.util.DownloadTask;

import java.net.URL;
import java.util.ArrayList;

public class StudentAssignmentAdapter extends RecyclerView.Adapter<StudentAssignmentAdapter.MyViewHolder> {
    /**
     * The caller's list, kept by reference; the row count and binding both read it directly.
     */
    private ArrayList<AssignmentModel.Data> assignmentList;
    Context mContext;


    public StudentAssignmentAdapter(Context mContext, ArrayList<AssignmentModel.Data> assignmentList) {
        this.mContext = mContext;
        this.assignmentList = assignmentList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvClass, tvSection, tvSubject, tvhomeworkDate;
        ImageView ivdownload, ivdownload1;

        public MyViewHolder(View view) {
            super(view);
            tvClass = view.findViewById(R.id.tvClass);
            tvSection = view.findViewById(R.id.tvSection);
            tvSubject = view.findViewById(R.id.tvSubject);
            tvhomeworkDate = view.findViewById(R.id.tvhomeworkDate);
            ivdownload = view.findViewById(R.id.ivdownload);
            ivdownload1 = view.findViewById(R.id.ivdownload1);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_assignment, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Final so that the click listener below captures the item bound at this position.
        final AssignmentModel.Data module = assignmentList.get(position);

        holder.tvClass.setText(module.getClass_name());
        holder.tvSection.setText(module.getSection());
        holder.tvSubject.setText(module.getTitle());
        holder.tvhomeworkDate.setText(module.getDate());

        holder.ivdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The test finds ".pdf" anywhere in the stored path, not only at its end:
                // "files/a.pdf" goes to DownloadTask and "files/a.jpg" to DownloadImage, each with
                // Constant.BASE_URL put in front. A null file path throws here, outside the try.
                if (module.getFile().contains(".pdf")) {
                    new DownloadTask(mContext, Constant.BASE_URL + module.getFile());
                } else {
                    try {
                        // Building a java.net.URL first means a string it rejects throws
                        // MalformedURLException, which the catch prints, and DownloadImage is not
                        // started.
                        URL url = new URL(Constant.BASE_URL + module.getFile());
                        new DownloadImage(mContext, module.getFile())
                                .execute(Constant.BASE_URL + module.getFile());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return assignmentList.size();
    }

}
