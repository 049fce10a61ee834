/*
 * Shows homework rows that the user can search. Data arrives through setHomeworkList rather than a
 * constructor: the first call installs the list and the click listener, and later calls diff the
 * new list against the previous one. The Filter from getFilter narrows homeworkListFiltered by
 * name or submission date, and binding and item counts read that narrowed list. The action click
 * maps a shown row back to its index in the full list for the host. The download icon picks
 * DownloadTask for ".pdf" links and DownloadImage for others.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.interfaces.ClickListenerInterface;
import com.tech.shs_khoor.model.StudentHomeworkModel;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.DownloadImage;
import com.tech.shs_khoor.util.DownloadTask;

import java.net.URL;
import java.util.ArrayList;

/**
 * Searchable homework list. homeworkList holds every row, while homeworkListFiltered holds what is
 * shown and bound; both start as the same list.
 */
public class StudentHomeworkAdapter extends RecyclerView.Adapter<StudentHomeworkAdapter.MyViewHolder>
        implements Filterable {

    private Context context;
    private ArrayList<StudentHomeworkModel.Data.HomeworkData> homeworkList;
    private ArrayList<StudentHomeworkModel.Data.HomeworkData> homeworkListFiltered;
    /**
     * Only the first setHomeworkList call sets this listener; later calls keep it and ignore the
     * listener they are passed.
     */
    ClickListenerInterface clickListenerInterface;
    /**
     * Never read in the methods of this class.
     */
    boolean isUp = false;


    /**
     * The context is replaced on every call, while the list handling depends on whether a list was
     * set before.
     */
    public void setHomeworkList(Context context,
                             ArrayList<StudentHomeworkModel.Data.HomeworkData> homeworkList, ClickListenerInterface clickListenerInterface) {
        this.context = context;
        // A null homeworkList marks the first call, because no other code in this class assigns
        // it.
        if (this.homeworkList == null) {
            this.homeworkList = homeworkList;
            this.homeworkListFiltered = homeworkList;
            this.clickListenerInterface = clickListenerInterface;
            // Announces every row as inserted. For example, 5 items animate in at positions 0 to
            // 4, where getItemCount had reported 0 before.
            notifyItemRangeInserted(0, homeworkListFiltered.size());
        } else {
            // On later calls, DiffUtil compares the previous full list with the new one. Inside
            // the callback the parameter shadows the field, so the old list is reached through
            // StudentHomeworkAdapter.this.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return StudentHomeworkAdapter.this.homeworkList.size();
                }

                @Override
                public int getNewListSize() {
                    return homeworkList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Rows are matched by name, so two entries with equal names count as the same
                    // item and a renamed row shows as one removal plus one insertion.
                    return StudentHomeworkAdapter.this.homeworkList.get(oldItemPosition).getName()
                            .equals(homeworkList.get(newItemPosition).getName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    StudentHomeworkModel.Data.HomeworkData oldHomework = StudentHomeworkAdapter.this.homeworkList.get(oldItemPosition);
                    StudentHomeworkModel.Data.HomeworkData newHomework = homeworkList.get(newItemPosition);
                    return oldHomework.getName() == newHomework.getName();
                }
            });
            // Both fields are swapped before dispatchUpdatesTo, because the notifications it sends
            // make RecyclerView recount and rebind from the new list. Setting the filtered list as
            // well drops any active search.
            this.homeworkList = homeworkList;
            this.homeworkListFiltered = homeworkList;
            result.dispatchUpdatesTo(this);
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvClass, tvSection, tvSubject, tvhomeworkDate, tvsubmissionDate,
                tvEvaluationDate, tvStatus;
        ImageView ivAction, ivdownload;
        View layoutBottom;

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
            layoutBottom = view.findViewById(R.id.layoutBottom);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_student_homework, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Rows are bound from the filtered list, so position refers to what is on screen, not to
        // homeworkList.
        final StudentHomeworkModel.Data.HomeworkData module = homeworkListFiltered.get(position);

        holder.tvClass.setText(module.getClass_name());
        holder.tvSection.setText(module.getSection());
        holder.tvSubject.setText(module.getName());
        holder.tvhomeworkDate.setText(module.getHomework_date());
        holder.tvsubmissionDate.setText(module.getSubmit_date());
        holder.tvEvaluationDate.setText(module.getDate());
        holder.tvStatus.setText(module.getStatus());

        holder.ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's index in homeworkList, the list the host's onItemClick indexes.
                clickListenerInterface.onItemClick(homeworkList.indexOf(module));
            }
        });

        holder.ivdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A null link throws here and is printed by the outer catch; a link containing
                    // ".pdf" anywhere goes to DownloadTask.
                    if (module.getLink().contains(".pdf")) {
                        new DownloadTask(context, Constant.BASE_URL + module.getLink());
                    } else {
                        try {
                            // A string that java.net.URL rejects skips DownloadImage; the inner
                            // catch prints it and shows the "Link not found" toast.
                            URL url = new URL(Constant.BASE_URL + module.getLink());
                            new DownloadImage(context, module.getLink())
                                    .execute(Constant.BASE_URL + module.getLink());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Link not found", Toast.LENGTH_SHORT).show();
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
        // Before the first setHomeworkList call both lists are null, so zero rows are reported
        // instead of dereferencing them.
        if (homeworkList != null)
            return homeworkListFiltered.size();
        else
            return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Runs on the filter thread: the result is built here and only publishResults, on
                // the main thread, replaces the shown list. An empty query restores the full list.
                ArrayList<StudentHomeworkModel.Data.HomeworkData> shown;
                if (charString.isEmpty()) {
                    shown = homeworkList;
                } else {
                    ArrayList<StudentHomeworkModel.Data.HomeworkData> filteredList = new ArrayList<>();
                    for (StudentHomeworkModel.Data.HomeworkData row : homeworkList) {
                        // Name and query are both lowercased, so matching ignores case: "ENG"
                        // matches "English". The else-if adds a row that matches both name and
                        // submission date only once.
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())
                        ) {
                            filteredList.add(row);
                        } else if (row.getSubmit_date().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // When the query was empty this is homeworkList itself, so both fields point at
                // one list again.
                homeworkListFiltered = (ArrayList<StudentHomeworkModel.Data.HomeworkData>) filterResults.values;
                // Notifies a full change because the new result can differ from the old one at any
                // position.
                notifyDataSetChanged();
            }
        };
    }
}
