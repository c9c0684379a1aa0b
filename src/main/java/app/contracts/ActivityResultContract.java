/*
 * Defines a typed contract that turns an input into a launch Intent and turns the returned Intent
 * and result code into an output.
 */
package app.contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;

public abstract class ActivityResultContract<I, O> {
    public static final class SynchronousResult<T> {
        public final T value;

        public SynchronousResult(T value) {
            this.value = value;
        }
    }

    public abstract Intent createIntent(ComponentActivity context, I input);

    /**
     * Returning null means no immediate result is offered; subclasses may override this.
     */
    public SynchronousResult getSynchronousResult(ComponentActivity context, I input) {
        return null;
    }

    public abstract O parseResult(Intent intent, int resultCode);
}
