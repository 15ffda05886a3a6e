/*
 * Holds the four views of one contact row; they stay null until ContactAdapter.onCreateViewHolder
 * assigns them after inflating.
 */
package app.dialer.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.animation.ViewHolder;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Common.RoundLetterView;

public final class ContactHolder extends ViewHolder {
    public RoundLetterView letterView;
    public RelativeLayout container;
    public TextView nameView;
    public TextView numberView;

    public ContactHolder(View view) {
        super(view);
    }
}
