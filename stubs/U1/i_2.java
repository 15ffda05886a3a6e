// Stand-in for Play services' GmsClient base (f version, o binder to interface, q features, u descriptor, v start action, w needs sign-in check); nothing connects.
package U1;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import S1.g_2;
import S1.h_2;

public abstract class i_2 {
    public i_2(Context context, Looper looper, int id, f clientSettings, g_2 connectionCallbacks, h_2 onConnectionFailedListener) {
    }

    public abstract int f();

    public abstract IInterface o(IBinder iBinder);

    public abstract R1.d_2[] q();

    public abstract String u();

    public abstract String v();

    public abstract boolean w();
}
