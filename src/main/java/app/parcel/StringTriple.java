/*
 * A parcelable holder for three strings that writes itself in SafeParcel layout and relies on a
 * ParcelCreator to rebuild it from a parcel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creator.ParcelCreator;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelableBase;

/**
 * Field ids 1, 2 and 3 carry first, second and third, and a reader must use the same ids.
 */
public final class StringTriple extends SafeParcelableBase {
    public static final Parcelable.Creator<StringTriple> CREATOR = new ParcelCreator(12);
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header is opened before any field, and its returned position lets finishObjectHeader
        // fill in the total size afterwards. Every field write must therefore come between the two
        // calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, this.first);
        SafeParcelWriter.writeString(parcel, 2, this.second);
        SafeParcelWriter.writeString(parcel, 3, this.third);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
