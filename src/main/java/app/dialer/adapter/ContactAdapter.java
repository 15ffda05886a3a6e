/*
 * Binds a list of Contacts into contact rows for a fast-scrolling list, each row showing the name,
 * the number and a round letter with the name's first character. onCreateViewHolder inflates a row
 * and stores its views in a ContactHolder. onBindViewHolder fills that holder, applies the font
 * saved in the "Dialer" preferences, and attaches a DialerClickListener of kind 0 that places a
 * call. getSectionTitle supplies the same first character to the scroller and to the letter view.
 */
package app.dialer.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.animation.BaseAdapter;
import app.animation.ViewHolder;
import app.scroller.SectionTitleProvider;

import preferences.StringHelper;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Common.RoundLetterView;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.Contacts;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;

public final class ContactAdapter extends BaseAdapter implements SectionTitleProvider {
    public String fontName;
    /**
     * Raw list whose elements are cast to Contacts, so an element of any other type throws
     * ClassCastException on bind or click.
     */
    public ArrayList contacts;
    public DialerActivity activity;

    @Override
    public final String getSectionTitle(int position) {
        // An empty name makes charAt(0) throw StringIndexOutOfBoundsException, which is a subtype
        // of IndexOutOfBoundsException, so it lands in the catch and yields ""; for example
        // "Maria" gives "M".
        try {
            return String.valueOf(((Contacts) this.contacts.get(position)).getContactName().charAt(0));
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, final int position) {
        ContactHolder contactHolder = (ContactHolder) holder;
        Context context = this.activity;
        // The font is read again on every bind, so a choice saved from the font settings shows on
        // the next bind without rebuilding the adapter.
        SharedPreferences preferences = context.getSharedPreferences("Dialer", Context.MODE_PRIVATE);
        this.fontName = preferences.getString("dialer_font", "");
        StringHelper.logWithTag(new StringBuilder(""), this.fontName, "adapter_font");
        // With no stored font the typeface is not set, so the row keeps whatever typeface its
        // views already have.
        if (this.fontName.length() != 0) {
            Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/" + this.fontName);
            contactHolder.nameView.setTypeface(createFromAsset);
            contactHolder.numberView.setTypeface(createFromAsset);
        }
        Contacts contact = (Contacts) this.contacts.get(position);
        contactHolder.nameView.setText(contact.getContactName());
        contactHolder.numberView.setText(contact.getContactNumber());
        // The initial is getSectionTitle's, so an empty name gives an empty initial.
        String initial = getSectionTitle(position);
        contactHolder.letterView.setTitleText(initial);

        Log.d("contact_image==>", contact.getContactImage() + "");

        // The listener captures this position and this contact, so a click acts on the row as it
        // was bound.
        DialerClickListener clickListener = new DialerClickListener(this, position, contact, 0);
        contactHolder.container.setOnClickListener(clickListener);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.contact_layout_item, null);
        ContactHolder contactHolder = new ContactHolder(inflate);
        contactHolder.letterView = (RoundLetterView) inflate.findViewById(R.id.leterView);
        contactHolder.nameView = (TextView) inflate.findViewById(R.id.tv_cname);
        contactHolder.numberView = (TextView) inflate.findViewById(R.id.tv_cnmbr);
        contactHolder.container = (RelativeLayout) inflate.findViewById(R.id.contact_lay_sub);
        return contactHolder;
    }
}
