// Stand-in for the Play services argument checks (Preconditions in play-services-basement, which
// the registry serves but the build leaves out: see com.google.android.gms.common.api.Status), for
// the unreached sign-in copy.
package checks;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
