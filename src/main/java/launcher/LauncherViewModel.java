/*
 * Extends LauncherState with fields of its own. The fields start as null and 0 and are assigned
 * only from outside; the tests reach appSearchAdapter through MainActivity.viewModel.
 */
package launcher;

import app.launcher.ui.AppSearchAdapter;
import app.launcher.ui.LetterGridAdapter;
import app.ui.listeners.LauncherState;

/**
 * MainActivity's view model: the adapters of the search panel and the letter index, and the
 * battery level, beside the shared state it inherits.
 */
public class LauncherViewModel extends LauncherState {

    public AppSearchAdapter appSearchAdapter;
    public LetterGridAdapter letterGridAdapter;
    /**
     * Stays 0 until something assigns it.
     */
    public int batteryLevel;
}
