/*
 * Two callbacks reporting whether an action was cancelled or accepted.
 */
package it.galvenex.sl.utils.listener;

public interface ActionListener {
    void onCancel();
    void onAccept();
}
