/*
 * Lists font file names as radio buttons, each drawn in its own font loaded from assets/fonts. The
 * checked row is the one whose name matches the dialer_font preference, or else the row at
 * selectedIndex. Taps go to DialerClickListener kind 1, which updates both and calls
 * notifyDataSetChanged.
 */
package app.dialer.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.animation.BaseAdapter;
import app.animation.ViewHolder;

import preferences.StringHelper;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;

public final class FontAdapter extends BaseAdapter {
    public String[] fontNames;
    public SharedPreferences preferences;
    public SettingActivity activity;
    /**
     * Index of the row picked by the last tap, or -1 after that row was tapped again.
     */
    public int selectedIndex;
    public String selectedFont;

    @Override
    public final int getItemCount() {
        return this.fontNames.length;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        final FontHolder fontHolder = (FontHolder) holder;
        Context context = this.activity;
        // Preferences and the stored font are reloaded on every bind, so the check marks follow
        // the latest saved choice.
        this.preferences = context.getSharedPreferences("Dialer", Context.MODE_PRIVATE);
        this.selectedFont = this.preferences.getString("dialer_font", "");
        StringHelper.logWithTag(new StringBuilder(""), this.selectedFont, "adapter_font");
        String[] strArr = this.fontNames;
        if (strArr.length > 0) {
            // A font asset that fails to load is ignored, and the button keeps its current
            // typeface.
            try {
                fontHolder.radioButton.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "fonts/" + strArr[position]));
            } catch (Exception e) {
                e.toString();
            }
        }
        // A case-insensitive match with the stored font takes priority; for example, a stored
        // "Sample.ttf" checks a row named "sample.ttf" whatever selectedIndex is.
        if (this.selectedFont.equalsIgnoreCase(strArr[position])) {
            fontHolder.radioButton.setChecked(true);
        } else {
            fontHolder.radioButton.setChecked(position == this.selectedIndex);
        }
        DialerClickListener clickListener = new DialerClickListener(this, position, fontHolder, 1);
        fontHolder.radioButton.setOnClickListener(clickListener);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Inflating with the parent but attachToRoot false keeps the layout parameters from the
        // row's XML root and leaves attaching the row to the adapter.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fonts_layout_item, viewGroup, false);
        final FontHolder fontHolder = new FontHolder(view);
        fontHolder.radioButton = view.findViewById(R.id.rb_radio);
        LinearLayout llRadioBtn = view.findViewById(R.id.ll_radio_btn);
        return fontHolder;
    }
}
