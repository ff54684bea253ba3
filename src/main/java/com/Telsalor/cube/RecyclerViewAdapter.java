/*
 * Fills the wallpaper grid from a list of image URLs and loads each one into its cell with Glide.
 * A tap first calls showInterstitial on the hosting SecongPage. It then starts
 * WallpaerPagerActivity with the tapped position as "pos" and the whole list as "list", so the
 * pager can open at that wallpaper.
 */
package com.Telsalor.cube;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** Grid items of SecongPage: a tap counts toward the interstitial and opens the pager there. */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<String> imgArrylist;

    public RecyclerViewAdapter(Context context, ArrayList<String> imgArrylist) {
        this.context = context;
        this.imgArrylist = imgArrylist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Glide.with(context).load(imgArrylist.get(position)).into(holder.imageView);
        // Each bind sets a fresh listener on the recycled holder, which replaces the previous
        // cell's listener.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            // The cast requires the adapter's context to be a SecongPage; any other context throws
            // ClassCastException on the first tap.
            @Override
            public void onClick(View view) {
                ((SecongPage) context).showInterstitial();
                Intent intent = new Intent(context, WallpaerPagerActivity.class);
                // Read at click time rather than captured at bind, so it follows shifted items; it
                // is -1 (NO_POSITION) if the item has left the adapter.
                intent.putExtra("pos", holder.getAdapterPosition());
                intent.putStringArrayListExtra("list", imgArrylist);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgArrylist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }
}
