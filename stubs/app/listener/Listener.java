// Stand-in: a marker type the unreached ValueHolder implements; the least it needs to compile.
package app.listener;

/**
 * Marker type of a listener object (implemented by app.ui.listeners.ValueHolder); it declares no
 * methods.
 */
public interface Listener {
}
