package app.launcher.actions;

/**
 * Holds two strings. The first constructor argument is not stored.
 */
public final class StringPair {

    public final String first;
    public final String second;

    /**
     * The arguments are passed as ignored, first, second.
     */
    public StringPair(final String ignored, final String first, final String second) {

        this.first = first;
        this.second = second;
    }
}
