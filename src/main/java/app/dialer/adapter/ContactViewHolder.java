package app.dialer.adapter;

import android.view.View;
import android.widget.TextView;

import app.animation.ViewHolder;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Common.RoundLetterView;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Common.SmoothCheckBox;

/**
 * Fields stay null until ContactAdapter2's onCreateViewHolder assigns them. checkBox also carries the selection
 * click listener.
 */
public final class ContactViewHolder extends ViewHolder {
    public SmoothCheckBox checkBox;
    public RoundLetterView letterView;
    public TextView nameText;
    public TextView numberText;

    public ContactViewHolder(View view) {
        super(view);
    }
}
