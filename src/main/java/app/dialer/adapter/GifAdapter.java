/*
 * Shows GIF thumbnails for SelectGifActivity: each row loads its item's link through Glide as a
 * still Bitmap and shows a download icon unless a cached copy exists. The cache path is rebuilt on
 * each bind from the activity's cache directory, a string resource, the app_gif folder and the
 * file name BitmapHolder derives from the link. Taps go to DialerClickListener with kind 2 and the
 * row position.
 */
package app.dialer.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

import app.animation.BaseAdapter;
import app.animation.ViewHolder;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.GifItem;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SelectGifActivity;
import holder.BitmapHolder;

public final class GifAdapter extends BaseAdapter {
    public SelectGifActivity activity;
    public List items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        GifViewHolder gifViewHolder = (GifViewHolder) viewHolder;
        // Asking for a Bitmap rather than a GIF drawable makes Glide decode a single frame, so
        // thumbnails stay still.
        Glide.with(this.activity).as(Bitmap.class).apply(RequestOptions.decodeTypeOf(Bitmap.class)).load(((GifItem) this.items.get(i)).getLink()).centerCrop().into(gifViewHolder.thumbnail);
        SelectGifActivity selectGifActivity = this.activity;
        // This path must match where downloaded GIFs are written, or the icon stays visible after
        // a download.
        File file = new File(selectGifActivity.getCacheDir(), selectGifActivity.getString(2131755037) + File.separator + "app_gif/" + BitmapHolder.getFileName(((GifItem) this.items.get(i)).getLink()));
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(file.getAbsolutePath());
        Log.d("imgFile", sb.toString());
        // Hide the download icon once the GIF is cached
        if (file.exists()) {
            // 8 is View.GONE and 0 is View.VISIBLE, so a hidden icon also gives up its space.
            gifViewHolder.downloadIcon.setVisibility(8);
        } else {
            gifViewHolder.downloadIcon.setVisibility(0);
        }
        gifViewHolder.itemView.setOnClickListener(new DialerClickListener(this, i, gifViewHolder, 2));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(this.activity).inflate(2131427400, (ViewGroup) null);
        GifViewHolder gifViewHolder = new GifViewHolder(inflate);
        gifViewHolder.thumbnail = (ImageView) inflate.findViewById(2131231006);
        ImageView imageView = (ImageView) inflate.findViewById(2131230993);
        gifViewHolder.downloadIcon = (ImageView) inflate.findViewById(2131230994);
        return gifViewHolder;
    }
}
