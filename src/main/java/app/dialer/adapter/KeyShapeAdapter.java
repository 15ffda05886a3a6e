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

import com.bumptech.glide.n_2;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.animation.V_2;
import app.animation.x_2;

import k1.a_2;
import k1.b_2;
import k1.d_2;
import Q0.h_2;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.KeyShapeActivity;

/**
 * There is one row per entry in colors. A row is checked when its entry equals the saved
 * dialer_key_bg value.
 */
public final class KeyShapeAdapter extends x_2 {
    public KeyShapeActivity activity;
    public int[] colors;
    public int position;
    public SharedPreferences prefs;
    public int selectedBackground;

    @Override
    public final int b() {
        return this.colors.length;
    }

    @Override
    public final void e(V_2 viewHolder, int i) {
        KeyShapeViewHolder keyShapeViewHolder = (KeyShapeViewHolder) viewHolder;
        KeyShapeActivity keyShapeActivity = this.activity;
        // Preferences are reread on every bind, so the check mark follows the latest saved value.
        this.prefs = keyShapeActivity.getSharedPreferences("Dialer", 0);
        this.selectedBackground = this.prefs.getInt("dialer_key_bg", 0);
        n_2 requestManager = com.bumptech.glide.b_2.d(keyShapeActivity);
        int[] iArr = this.colors;
        Integer shape = iArr[i];
        com.bumptech.glide.l_2 builder = requestManager.k(Drawable.class);
        h1.a_2 loaded = builder.z(shape);
        Context context = builder.z;
        h1.a_2 themed = (com.bumptech.glide.l_2) loaded.p(context.getTheme());
        String packageName = context.getPackageName();
        // The version key is cached per package name and is created only on the first miss.
        ConcurrentHashMap concurrentHashMap = b_2.a;
        h_2 versionKey = (h_2) concurrentHashMap.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                packageInfo = null;
            }
            // Without package info a random UUID is used. Once stored, it stays for that package
            // for the map's lifetime.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            d_2 newKey = new d_2(version);
            // putIfAbsent makes racing callers share whichever key was stored first.
            h_2 existingKey = (h_2) concurrentHashMap.putIfAbsent(packageName, newKey);
            versionKey = existingKey == null ? newKey : existingKey;
        }
        ((com.bumptech.glide.l_2) themed.n(new a_2(context.getResources().getConfiguration().uiMode & 48, versionKey))).x(keyShapeViewHolder.preview);
        // With the default 0, no row is checked unless an entry of colors is itself 0.
        if (this.selectedBackground == iArr[i]) {
            keyShapeViewHolder.checkIcon.setVisibility(0);
        } else {
            keyShapeViewHolder.checkIcon.setVisibility(8);
        }
        keyShapeViewHolder.a.setOnClickListener(new PositionClickListener(this, i, keyShapeViewHolder, 3));
    }

    @Override
    public final V_2 f(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(this.activity).inflate(2131427401, (ViewGroup) null);
        KeyShapeViewHolder keyShapeViewHolder = new KeyShapeViewHolder(inflate);
        keyShapeViewHolder.preview = (ImageView) inflate.findViewById(2131231007);
        keyShapeViewHolder.checkIcon = (ImageView) inflate.findViewById(2131230993);
        return keyShapeViewHolder;
    }
}
