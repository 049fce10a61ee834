/*
 * Lists classwork rows, showing class, section, name, three dates and status, and gives each row
 * two actions. The action icon reports the row's position to the ClickListenerInterface supplied
 * by the host, and the host decides what that tap opens. The download icon fetches the row's link,
 * using DownloadTask for paths containing ".pdf" and DownloadImage for all others. The constructor
 * keeps the list by reference, so the host must notify the adapter after changing it.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.interfaces.ClickListenerInterface;
import com.tech.shs_khoor.model.StudentClassworkModule;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.DownloadImage;
import com.tech.shs_khoor.util.DownloadTask;

import java.net.URL;
import java.util.ArrayList;

public class StudentClassworkAdapter extends RecyclerView.Adapter<StudentClassworkAdapter.MyViewHolder> {
    private ArrayList<StudentClassworkModule.Data.StudentClassWork> classworkList;
    Context mContext;
    /**
     * Host callback for the action icon; onClick calls it without a null check, so it must be set
     * before a tap.
     */
    ClickListenerInterface clickListenerInterface;

    public StudentClassworkAdapter(Context mContext, ArrayList<StudentClassworkModule.Data.StudentClassWork> classworkList,
                                   ClickListenerInterface clickListenerInterface) {
        this.mContext = mContext;
        this.classworkList = classworkList;
        this.clickListenerInterface = clickListenerInterface;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvClass, tvSection, tvSubject, tvhomeworkDate, tvsubmissionDate,
                tvEvaluationDate, tvStatus;
        ImageView ivAction, ivdownload;


        public MyViewHolder(View view) {
            super(view);
            tvClass = view.findViewById(R.id.tvClass);
            tvSection = view.findViewById(R.id.tvSection);
            tvSubject = view.findViewById(R.id.tvSubject);
            tvhomeworkDate = view.findViewById(R.id.tvhomeworkDate);
            tvsubmissionDate = view.findViewById(R.id.tvsubmissionDate);
            tvEvaluationDate = view.findViewById(R.id.tvEvaluationDate);
            tvStatus = view.findViewById(R.id.tvStatus);
            ivAction = view.findViewById(R.id.ivAction);
            ivdownload = view.findViewById(R.id.ivdownload);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_student_classwork, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Final so that both click listeners capture the item bound at this position.
        final StudentClassworkModule.Data.StudentClassWork module = classworkList.get(position);

        holder.tvClass.setText(module.getClass_name());
        holder.tvSection.setText(module.getSection());
        holder.tvSubject.setText(module.getName());
        holder.tvhomeworkDate.setText(module.getClasswork_date());
        holder.tvsubmissionDate.setText(module.getSubmit_date());
        // The evaluation date slot shows getDate, which is separate from the classwork and
        // submission dates above it.
        holder.tvEvaluationDate.setText(module.getDate());
        holder.tvStatus.setText(module.getStatus());

        holder.ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time. If rows are inserted or removed
                // without a rebind, this index can point at another item in the host's list.
                clickListenerInterface.onItemClick(position);
            }
        });

        holder.ivdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A null link throws NullPointerException here, and the outer catch only
                    // prints it, so the tap shows nothing. A link containing ".pdf" anywhere, for
                    // example "cw/x.pdf", goes to DownloadTask.
                    if (module.getLink().contains(".pdf")) {
                        new DownloadTask(mContext, Constant.BASE_URL + module.getLink());
                    } else {
                        try {
                            // A string that java.net.URL rejects throws here. The inner catch then
                            // prints it and shows the "Link not found" toast, and DownloadImage is
                            // never started.
                            URL url = new URL(Constant.BASE_URL + module.getLink());
                            new DownloadImage(mContext, module.getLink())
                                    .execute(Constant.BASE_URL + module.getLink());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, "Link not found", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return classworkList.size();
    }

}
