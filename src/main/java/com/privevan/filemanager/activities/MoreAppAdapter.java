/*
 * Shows each MoreAppData as a full-width, 240-pixel-high image in a RecyclerView, loading its logo
 * URL through the Universal Image Loader singleton; tapping an item starts an ACTION_VIEW intent
 * for that item's link. The constructor initialises the singleton only if nothing has yet, so
 * binding can rely on it and later adapters keep whatever configuration is already set.
 */
package com.privevan.filemanager.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<MoreAppData> moreAppDatas;

    private final Context context;

    public MoreAppAdapter(ArrayList<MoreAppData> moreAppDatas, Context context) {
        this.moreAppDatas = moreAppDatas;
        this.context = context;
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView logo = new ImageView(context);
        // 240 is in pixels, not dp, so the row's physical height changes with screen density.
        logo.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 240));
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the item
        // view is the ImageView itself, which onBindViewHolder casts back.
        return new RecyclerView.ViewHolder(logo) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MoreAppData data = moreAppDatas.get(position);
        ImageLoader.getInstance().displayImage(data.getLogo(), (ImageView) holder.itemView);
        // The listener is replaced on every bind, so a recycled view opens the link of the item it
        // now shows rather than an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from the constructor's context, so that context must be able to start
                // activities.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return moreAppDatas.size();
    }
}
