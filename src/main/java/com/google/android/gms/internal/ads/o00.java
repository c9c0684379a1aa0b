/*
 * Extends sz and zz, adding two methods that take an event name and a px listener.
 */
package com.google.android.gms.internal.ads;

public interface o00 extends sz, zz {

    void j(String eventName, px listener);

    void o(String eventName, px listener);
}
