/*
 * Turns a list of image URLs into full-screen pages. onCreateViewHolder inflates page_wallpaper,
 * and onBindViewHolder has Glide load the URL at that position into the page's ImageView.
 * getItemCount sizes the pager to the list.
 */
package com.Telsalor.cube;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** Full-screen pages of WallpaerPagerActivity, one wallpaper each. */
public class PagerAdapter extends RecyclerView.Adapter<PagerAdapter.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference, not copied; each position indexes straight into it.
     */
    private final ArrayList<String> allImageList;

    public PagerAdapter(Context context, ArrayList<String> allImageList) {
        this.context = context;
        this.allImageList = allImageList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.page_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(allImageList.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return allImageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            // The inflated root is itself the ImageView, so page_wallpaper must have an ImageView
            // as its root or this cast throws.
            imageView = (ImageView) itemView;
        }
    }
}
