// Stand-in for the Play services result status (play-services-basement, not served), for the
// unreached sign-in copies, which only hand out g (success) or i (a failure).
package com.google.android.gms.common.api;

public final class Status {
    public static final Status g = new Status();
    public static final Status i = new Status();

    private Status() {
    }
}
