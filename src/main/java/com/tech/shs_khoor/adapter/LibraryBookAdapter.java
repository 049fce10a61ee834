/*
 * Displays library book rows with title, number, issue, due and return dates and fine, and narrows
 * them with a text filter. setBookList must be called before anything is shown. Its first call
 * inserts the whole list, and later calls diff the old list against the new one by title and
 * dispatch only the changes. getFilter builds a matching subset off the main thread and swaps it
 * into bookListFiltered, which getItemCount and onBindViewHolder both read. After every
 * setBookList both fields point to the same list, so supplying new data drops any active filter.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.model.LibraryBookModel;

import java.util.ArrayList;

/**
 * Shows library book rows and filters them by title. bookList holds the full set and
 * bookListFiltered holds the rows currently shown.
 */
public class LibraryBookAdapter extends RecyclerView.Adapter<LibraryBookAdapter.MyViewHolder> implements Filterable {
    Context mContext;
    private ArrayList<LibraryBookModel.Data> bookList,bookListFiltered;

    /**
     * Replaces the data shown. The context is overwritten on every call, and the
     * inserted-or-diffed choice depends only on whether bookList has been set before.
     */
    public void setBookList(Context mContext, ArrayList<LibraryBookModel.Data> bookList) {
        this.mContext = mContext;
        if (this.bookList == null) {
            this.bookList = bookList;
            this.bookListFiltered = bookList;
            // There is nothing to diff against on the first call, so every row is reported as
            // newly inserted: with 5 books, positions 0 to 4 are inserted.
            notifyItemRangeInserted(0, this.bookListFiltered.size());
        } else {
            // The diff must be computed before the fields are reassigned. Inside the callback,
            // LibraryBookAdapter.this.bookList is the old list and plain bookList is the new
            // parameter.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return LibraryBookAdapter.this.bookList.size();
                }

                @Override
                public int getNewListSize() {
                    return bookList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // The title serves as the identity key, so two books with the same title count
                    // as one item when DiffUtil looks for moves.
                    return LibraryBookAdapter.this.bookList.get(oldItemPosition).getBook_title().equals(bookList.get(newItemPosition).getBook_title());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    LibraryBookModel.Data newBook = bookList.get(newItemPosition);
                    LibraryBookModel.Data oldBook = LibraryBookAdapter.this.bookList.get(oldItemPosition);
                    return oldBook.getBook_title() == newBook.getBook_title();
                }
            });
            // The fields are swapped after calculateDiff has read the old list but before
            // dispatchUpdatesTo runs. The RecyclerView's follow-up calls to getItemCount and
            // onBindViewHolder therefore already see the new data.
            this.bookList = bookList;
            this.bookListFiltered = bookList;
            result.dispatchUpdatesTo(this);
        }
    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // Runs on the filter thread: the result is built here and only publishResults, on
                // the main thread, replaces the shown list.
                ArrayList<LibraryBookModel.Data> shown;
                if (charString.isEmpty()) {
                    // An empty query shows the full list itself, not a copy.
                    shown = bookList;
                } else {
                    ArrayList<LibraryBookModel.Data> filteredList = new ArrayList<>();
                    // Example: with titles "Physics" and "Chemistry", the query "PHY" lowercases
                    // to "phy" and keeps only "Physics".
                    for (LibraryBookModel.Data row : bookList) {
                        // case-insensitive match on the book title
                        if (row.getBook_title().toLowerCase().contains(charString.toLowerCase())) {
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering only ever stores an ArrayList of Data.
                // The subset carries no diff, so notifyDataSetChanged rebinds every visible row.
                bookListFiltered = (ArrayList<LibraryBookModel.Data>) results.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     * Looks up the six row TextViews once per holder, so binding only sets text and needs no view
     * searches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvBookTitle, tvBookNumber, tvIssueDate, tvDueDate, tvReturnDate, tvFine;

        public MyViewHolder(View view) {
            super(view);
            tvBookTitle = view.findViewById(R.id.tvBookTitle);
            tvBookNumber = view.findViewById(R.id.tvBookNumber);
            tvIssueDate = view.findViewById(R.id.tvIssueDate);
            tvDueDate = view.findViewById(R.id.tvDueDate);
            tvReturnDate = view.findViewById(R.id.tvReturnDate);
            tvFine = view.findViewById(R.id.tvFine);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_librarybook, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Binds from the filtered list, so positions refer to what is shown rather than to
        // bookList.
        final LibraryBookModel.Data book = bookListFiltered.get(position);
        holder.tvBookTitle.setText(book.getBook_title());
        holder.tvBookNumber.setText(book.getBook_no());
        holder.tvDueDate.setText(book.getDue_date());
        holder.tvIssueDate.setText(book.getIssue_date());
        holder.tvReturnDate.setText(book.getReturn_date());
        holder.tvFine.setText(book.getFine());

    }

    @Override
    public int getItemCount() {
        // Reports zero until setBookList has supplied a list, so binding never reads the unset
        // fields.
        if(bookList != null){
            return bookListFiltered.size();
        }else{
            return 0;
        }

    }

}
