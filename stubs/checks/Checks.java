// Stand-in for the Play services argument checks (play-services-basement, not served), for the
// unreached sign-in copy.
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
