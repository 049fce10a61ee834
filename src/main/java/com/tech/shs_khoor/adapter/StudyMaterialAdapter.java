/*
 * Lists study material rows, showing class, section, title, date and material type, each with a
 * download icon. The constructor keeps the caller's list by reference, and row count and binding
 * both read it, so the caller must notify the adapter after changing it. Each row's download
 * handler sends paths containing ".pdf" to DownloadTask and all others to DownloadImage, with
 * Constant.BASE_URL in front of the stored file path.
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
import com.tech.shs_khoor.model.StudyMaterialModel;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.DownloadImage;
import com.tech.shs_khoor.util.DownloadTask;

import java.net.URL;
import java.util.ArrayList;

public class StudyMaterialAdapter extends RecyclerView.Adapter<StudyMaterialAdapter.MyViewHolder> {
    /**
     * The caller's list, kept by reference; getItemCount and onBindViewHolder both read it.
     */
    private ArrayList<StudyMaterialModel.Data> materialList;
    Context mContext;


    public StudyMaterialAdapter(Context mContext, ArrayList<StudyMaterialModel.Data> materialList) {
        this.mContext = mContext;
        this.materialList = materialList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvClass, tvSection, tvSubject, tvhomeworkDate, tvType;
        ImageView ivdownload, ivdownload1;

        public MyViewHolder(View view) {
            super(view);
            tvClass = view.findViewById(R.id.tvClass);
            tvSection = view.findViewById(R.id.tvSection);
            tvSubject = view.findViewById(R.id.tvSubject);
            tvhomeworkDate = view.findViewById(R.id.tvhomeworkDate);
            tvType = view.findViewById(R.id.tvType);
            ivdownload = view.findViewById(R.id.ivdownload);
            ivdownload1 = view.findViewById(R.id.ivdownload1);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_study_material, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Final so that the download listener captures the item bound at this position.
        final StudyMaterialModel.Data module = materialList.get(position);

        holder.tvClass.setText(module.getClass_name());
        holder.tvSection.setText(module.getSection());
        holder.tvSubject.setText(module.getTitle());
        holder.tvhomeworkDate.setText(module.getDate());
        // The type text is shown as stored, with no mapping or check.
        holder.tvType.setText(module.getType());

        holder.ivdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ".pdf" anywhere in the path counts, so "m/notes.pdf" goes to DownloadTask and
                // "m/photo.png" to DownloadImage. A null file path throws here, outside the try.
                if (module.getFile().contains(".pdf")) {
                    new DownloadTask(mContext, Constant.BASE_URL + module.getFile());
                } else {
                    try {
                        // A string that java.net.URL rejects throws MalformedURLException, which
                        // the catch prints, and DownloadImage is not started.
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
        return materialList.size();
    }

}
