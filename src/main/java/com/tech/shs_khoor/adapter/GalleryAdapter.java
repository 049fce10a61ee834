/*
 * Shows gallery images as rows of thumbnails and opens a tapped image in a dialog. Picasso loads
 * each image from Constant.BASE_URL followed by the item's name, with a placeholder shown until it
 * loads. The dialog loads the same URL again into its own ImageView and, because it is not
 * cancelable, closes only through its close icon.
 */
package com.tech.shs_khoor.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.model.GalleryModel;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

    private List<GalleryModel.Data> albumList;
    Context mContext;
    SharePreferenceClass prefs;

    public GalleryAdapter(Context mContext, List<GalleryModel.Data> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.prefs = new SharePreferenceClass(mContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GalleryModel.Data album = albumList.get(position);

        // The URL is plain concatenation. For example, a name of img1.jpg loads from BASE_URL
        // followed by img1.jpg, so the name must be the path relative to BASE_URL. Loading into
        // the holder's ImageView makes Picasso cancel that view's earlier request when the holder
        // is recycled.
        Picasso.with(mContext)
                .load(Constant.BASE_URL + album.getName())
                .placeholder(R.drawable.gallery_placeholder)
                .into(holder.profile_image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and view are built on every tap, so nothing carries over between
                // images.
                final AlertDialog imageDialog = new AlertDialog.Builder(mContext).create();
                // Non-cancelable means back presses and outside touches do not dismiss the dialog.
                imageDialog.setCancelable(false);
                // Inflated without a parent because the dialog supplies the container through
                // setView.
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_gallery, null);
                imageDialog.setView(dialogView);

                imageDialog.setCancelable(false);

                ImageView ivGalleryImage = dialogView.findViewById(R.id.ivGalleryImage);
                Picasso.with(mContext)
                        .load(Constant.BASE_URL + album.getName())
                        .placeholder(R.drawable.gallery_placeholder)
                        .into(ivGalleryImage);

                // The close icon is the only way the code dismisses this dialog.
                ImageView ivclose = dialogView.findViewById(R.id.ivclose);
                ivclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageDialog.dismiss();
                    }
                });

                imageDialog.setCancelable(false);
                imageDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list given to the constructor.
        return albumList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView profile_image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The thumbnail view is found once per holder and reused by each later Picasso load.
            profile_image = itemView.findViewById(R.id.profile_image);
        }
    }
}
