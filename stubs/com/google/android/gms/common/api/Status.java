// Stand-in for the Play services result status, for the unreached sign-in copies, which only hand
// out g (success) or i (a failure). The real class of this name is in play-services-basement,
// which the registry serves, but it has no constants named g and i, and which of its failure
// constants i stands for cannot be told from the copies' use. The library on the class path would
// clash with this class, so the build leaves play-services-basement out and keeps stand-ins for
// the few of its classes the copies name (also checks, results, safeparcel, writer).
package com.google.android.gms.common.api;

/**
 * Two distinct instances, told apart only by identity, with no status code.
 */
public final class Status {
    public static final Status g = new Status();
    public static final Status i = new Status();

    private Status() {
    }
}
