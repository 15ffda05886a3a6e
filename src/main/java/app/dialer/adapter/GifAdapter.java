package app.dialer.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.n_2;

import java.io.File;
import java.util.List;

import app.animation.V_2;
import app.animation.x_2;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.GifItem;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SelectGifActivity;
import utils.BitmapHolder;

/**
 * Adapter over GifItem rows. items is a raw List, and every entry is cast to GifItem.
 */
public final class GifAdapter extends x_2 {
    public SelectGifActivity activity;
    public List items;

    @Override
    public final int b() {
        return this.items.size();
    }

    @Override
    public final void e(V_2 viewHolder, int i) {
        GifViewHolder gifViewHolder = (GifViewHolder) viewHolder;
        ((l_2) b_2.d(this.activity).k(Bitmap.class).a(n_2.r).z(((GifItem) this.items.get(i)).getLink()).i()).x(gifViewHolder.thumbnail);
        SelectGifActivity selectGifActivity = this.activity;
        // Cache path is cacheDir/<string resource>/app_gif/<name derived from the link>. The
        // download icon below depends on whether this file exists.
        File file = new File(selectGifActivity.getCacheDir(), selectGifActivity.getString(2131755037) + File.separator + "app_gif/" + BitmapHolder.getFileName(((GifItem) this.items.get(i)).getLink()));
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(file.getAbsolutePath());
        Log.d("imgFile", sb.toString());
        // Hide the download icon once the GIF is cached
        if (file.exists()) {
            gifViewHolder.downloadIcon.setVisibility(8);
        } else {
            // Both branches set the visibility, so a holder bound earlier never keeps an earlier
            // item's icon state.
            gifViewHolder.downloadIcon.setVisibility(0);
        }
        gifViewHolder.a.setOnClickListener(new PositionClickListener(this, i, gifViewHolder, 2));
    }

    @Override
    public final V_2 f(ViewGroup viewGroup) {
        // Inflated with a null parent, so the XML root's layout_* attributes are not applied.
        View inflate = LayoutInflater.from(this.activity).inflate(2131427400, (ViewGroup) null);
        GifViewHolder gifViewHolder = new GifViewHolder(inflate);
        gifViewHolder.thumbnail = (ImageView) inflate.findViewById(2131231006);
        ImageView imageView = (ImageView) inflate.findViewById(2131230993);
        gifViewHolder.downloadIcon = (ImageView) inflate.findViewById(2131230994);
        return gifViewHolder;
    }
}
