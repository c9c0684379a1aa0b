// Stand-in for Play Billing's logging and response-bundle helpers (the billing library is not
// served).
package c5;

import android.os.Bundle;
import android.util.Log;

public final class i_2 {
    private i_2() {
    }

    /** Number of threads the client would use for requests. */
    public static final int a = Runtime.getRuntime().availableProcessors();

    /** Response code in a service answer: "RESPONSE_CODE", 0 when absent, 6 (error) when unreadable. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        f(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** Debug message in a service answer: "DEBUG_MESSAGE", or the empty string. */
    public static String d(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        String message = bundle.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }

    public static void e(String tag, String message) {
        Log.i(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
