/*
 * Passes an autofill-importance mode straight to the view, for API 26 and above only.
 */
package app.autofill;

import android.view.View;

import androidx.annotation.DoNotInline;

@androidx.annotation.RequiresApi(api = 26)
public final class ViewAutofill {

    @DoNotInline
    public static void setImportantForAutofill(int mode, View view) {
        view.setImportantForAutofill(mode);
    }

}
