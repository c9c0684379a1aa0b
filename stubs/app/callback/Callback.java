// Stand-in: a marker type the unreached ValueHolder implements; the least it needs to compile.
package app.callback;

/**
 * Marker type of a callback object (implemented by app.ui.listeners.ValueHolder); it declares no
 * methods.
 */
public interface Callback {
}
