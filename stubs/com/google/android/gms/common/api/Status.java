// Stand-in for the Play services result status (play-services-basement, not served), for the
// unreached sign-in copies: g is success, i a failure.
package com.google.android.gms.common.api;

public final class Status {
    public static final Status g = new Status(0);
    public static final Status i = new Status(8);

    /** 0 on success. */
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }
}
