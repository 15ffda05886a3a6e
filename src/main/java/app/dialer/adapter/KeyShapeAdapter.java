/*
 * Lists key-shape previews for KeyShapeActivity from an int array that Glide loads as resource
 * ids, and shows a check on the entry whose id equals the saved dialer_key_bg preference. Each
 * bind rereads that preference, so after a new shape is saved, a rebind moves the check with no
 * other state involved. Taps go to DialerClickListener with kind 3 and the row position.
 */
package app.dialer.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.animation.BaseAdapter;
import app.animation.ViewHolder;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.KeyShapeActivity;

public final class KeyShapeAdapter extends BaseAdapter {
    public KeyShapeActivity activity;
    /**
     * Each element is passed to Glide as a resource id and compared with the saved preference, so
     * a row is checked only when the saved value is one of these ids.
     */
    public int[] colors;
    public int position;
    public SharedPreferences prefs;
    public int selectedBackground;

    @Override
    public final int getItemCount() {
        return this.colors.length;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        KeyShapeViewHolder keyShapeViewHolder = (KeyShapeViewHolder) viewHolder;
        KeyShapeActivity keyShapeActivity = this.activity;
        this.prefs = keyShapeActivity.getSharedPreferences("Dialer", 0);
        // 0 is never a valid resource id, so when nothing has been saved, no row is checked.
        this.selectedBackground = this.prefs.getInt("dialer_key_bg", 0);
        RequestManager requestManager = Glide.with(keyShapeActivity);
        int[] iArr = this.colors;
        Integer shape = iArr[i];
        // Passing the activity theme below lets themed attribute references inside the drawable
        // resolve as they would in the activity.
        RequestBuilder<Drawable> builder = requestManager.as(Drawable.class);
        // load(Integer) signs the request with the app version and the night mode itself.
        builder.load(shape).theme(keyShapeActivity.getTheme()).into(keyShapeViewHolder.preview);
        // The check compares the stored int with this row's id; for example, if the saved value
        // equals colors[2], only row 2 shows the icon.
        if (this.selectedBackground == iArr[i]) {
            keyShapeViewHolder.checkIcon.setVisibility(0);
        } else {
            // 8 is View.GONE, so every unselected row hides its check, including recycled holders
            // that showed it before.
            keyShapeViewHolder.checkIcon.setVisibility(8);
        }
        keyShapeViewHolder.itemView.setOnClickListener(new DialerClickListener(this, i, keyShapeViewHolder, 3));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(this.activity).inflate(2131427401, (ViewGroup) null);
        KeyShapeViewHolder keyShapeViewHolder = new KeyShapeViewHolder(inflate);
        keyShapeViewHolder.preview = (ImageView) inflate.findViewById(2131231007);
        keyShapeViewHolder.checkIcon = (ImageView) inflate.findViewById(2131230993);
        return keyShapeViewHolder;
    }
}
