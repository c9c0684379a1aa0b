/*
 * Passes the caller's Intent through unchanged, then wraps the returned result code and Intent in
 * an ActivityResult without interpreting either value.
 */
package app.contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;

public final class StartActivityForResult extends ActivityResultContract<Intent, androidx.activity.result.ActivityResult> {
    @Override
    public Intent createIntent(ComponentActivity context, Intent input) {
        return input;
    }

    @Override
    public androidx.activity.result.ActivityResult parseResult(Intent intent, int resultCode) {
        return new androidx.activity.result.ActivityResult(resultCode, intent);
    }
}
