/*
 * Shows image URI strings as a RecyclerView of thumbnails, each with a delete control. Binding
 * parses the string at the row's position into a Uri and sets it on the image view. A delete press
 * removes that string from the list and redraws every row.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.shs_khoor.R;

import java.util.ArrayList;

public class AddComplainImageAdapter extends RecyclerView.Adapter<AddComplainImageAdapter.MyViewHolder> {

    /**
     * This is the caller's own list object, so deletions made here also shrink it for the caller.
     */
    private ArrayList<String> imageUris;

    private Context mContext;

    public AddComplainImageAdapter(Context mContext, ArrayList<String> imageUris) {
        this.mContext = mContext;
        this.imageUris = imageUris;
    }

    @NonNull
    @Override
    public AddComplainImageAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_add_complain_image, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final AddComplainImageAdapter.MyViewHolder holder, final int position) {

        Uri imgUri = Uri.parse(imageUris.get(position));
        holder.ivImage.setImageURI(imgUri);
        holder.delete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // The holder's adapter position is read at press time rather than using the
                // position captured at bind time, which can be stale once rows have shifted.
                imageUris.remove(holder.getAdapterPosition());
                // Rebinding every row keeps each thumbnail and its delete listener matched to the
                // shortened list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageUris.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage,delete;


        private MyViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.image);
            delete = view.findViewById(R.id.delete);
            }
    }
}
