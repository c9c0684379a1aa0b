/*
 * Declares a single no-argument callback that carries out one action.
 */
package action;

/**
 * Something that performs one action when asked. SettingsRoutingClickListener calls it for every
 * kind other than 0.
 */
public interface ActionTarget {
    void performAction();
}
