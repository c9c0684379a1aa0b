/*
 * Holds one process-wide wrapper around a private SharedPreferences file, created lazily under a
 * static lock so concurrent first calls build only one instance.
 */
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import checks.Checks;

public final class SignInPreferences {

    @GuardedBy("sLk")
    public static SignInPreferences sInstance;
    public static final ReentrantLock sLk = new ReentrantLock();

    public final ReentrantLock mLk = new ReentrantLock();

    @GuardedBy("mLk")
    public final SharedPreferences prefs;

    public SignInPreferences(Context context) {
        prefs =
                context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInPreferences getInstance(Context context) {
        // A null context fails here, before the lock is taken.
        Checks.checkNotNull(context);
        sLk.lock();
        try {
            if (sInstance == null) {
                // The application context is stored so the singleton keeps no activity alive.
                sInstance = new SignInPreferences(context.getApplicationContext());
            }
            return sInstance;
        } finally {
            sLk.unlock();
        }
    }

}
