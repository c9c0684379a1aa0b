// Stand-in for the Mobile Ads SDK's remote ad service interface (play-services-ads, not served),
// for the unreached SDK copies. No implementation exists in this build.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Two request methods, either of which may throw RemoteException.
 */
public interface u70 {
    void q1(Object request, e80 callback) throws RemoteException;

    void D3(Object request, j80 callback) throws RemoteException;
}
