/*
 * Supplies its superclass with the app set service's interface descriptor, start action, a fixed
 * version number and a shared array from O1.d_2, and converts a service binder into an interface,
 * preferring an object already in this process.
 */
package app.appset;

import S1.g_2;
import S1.h_2;

import U1.f;
import U1.i_2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class AppSetClient extends i_2 {
    @Override
    public final int f() {
        return 212800000;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        // A null binder yields null rather than a proxy wrapping nothing.
        if (iBinder == null) {
            return null;
        }
        // Reuse the in-process implementation when available, otherwise wrap the remote binder.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        // A local object of any other type is ignored, so every non-null result is an
        // AppSetServiceProxy over the given binder.
        return localInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) localInterface : new AppSetServiceProxy(iBinder);
    }

    @Override
    public final R1.d_2[] q() {
        return O1.d_2.b;
    }

    @Override
    public final String u() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String v() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean w() {
        return true;
    }

    public AppSetClient(Context context, Looper looper, int id, f clientSettings, g_2 connectionCallbacks, h_2 onConnectionFailedListener) {
        super(context, looper, id, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
