/*
 * Read-only list of subjects with their teacher's name, phone, email and type. Rows have no click
 * handlers, so binding only copies text from the caller's list, which the adapter keeps by
 * reference and reads for its row count.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.model.SubjectModel;

import java.util.ArrayList;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.MyViewHolder> {
    /**
     * The caller's list, kept by reference; changes show only after the adapter is notified.
     */
    private ArrayList<SubjectModel.Data> subjectList;
    Context mContext;


    public SubjectAdapter(Context mContext, ArrayList<SubjectModel.Data> subjectList) {
        this.mContext = mContext;
        this.subjectList = subjectList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTeacherName, tvPhone, tvEmail, tvType, tvSubject;

        public MyViewHolder(View view) {
            super(view);
            tvTeacherName = view.findViewById(R.id.tvTeacherName);
            tvPhone = view.findViewById(R.id.tvPhone);
            tvEmail = view.findViewById(R.id.tvEmail);
            tvType = view.findViewById(R.id.tvType);
            tvSubject = view.findViewById(R.id.tvSubject);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_subject, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SubjectModel.Data module = subjectList.get(position);
        // Joins the teacher name and surname with one space, for example "First" and "Last" give
        // "First Last". A null part is added as the text "null".
        holder.tvTeacherName.setText(module.getTeacher_name()+" "+module.getSurname());
        holder.tvPhone.setText(module.getPhone());
        holder.tvEmail.setText(module.getEmail());
        holder.tvType.setText(module.getType());
        holder.tvSubject.setText(module.getName());
    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }

}
