package app.callback;

/**
 * Marker type of a callback object (implemented by app.ui.listeners.ValueHolder); it declares no
 * methods.
 */
public interface Callback {
}
