/*
 * Holds a single object and implements Callback and Listener without adding any members.
 */
package app.ui.listeners;

import app.callback.Callback;
import app.listener.Listener;

public final class ValueHolder implements Callback, Listener {
    public final Object value;

    public ValueHolder(Object o) {
        value = o;
    }

}
