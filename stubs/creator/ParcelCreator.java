// Stand-in for Play services' generated SafeParcelable creator (the int is R8's merged-class selector); nothing here is read back from a parcel.
package creator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    public ParcelCreator(int kind) {
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public T[] newArray(int size) {
        // Library creators give new T[size], not null.
        return null;
    }
}
