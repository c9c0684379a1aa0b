package app.listener;

/**
 * Marker type of a listener object (implemented by app.ui.listeners.ValueHolder); it declares no
 * methods.
 */
public interface Listener {
}
