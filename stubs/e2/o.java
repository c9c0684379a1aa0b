// Stand-in for Play Billing's service connection (the billing library is not served). The
// stand-in does not speak the billing service's protocol, so a bound service is let go at once
// and the listener is told billing is unavailable.
package e2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class o implements ServiceConnection {
    public final b_2 a;
    public final c_2 b;

    public o(b_2 client, c_2 listener) {
        this.a = client;
        this.b = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Unbinds at once; Play Billing keeps the binder and checks supported versions.
        a.e.unbindService(this);
        a.g = null;
        a.a = 0;
        b.a(p_2.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        a.a = 0;
    }
}
