/*
 * A two-method callback: one call passes a message string and the other clears it.
 */
package it.galvenex.sl.services;

public interface MessageListener {
    void showMessage(final String msg);
    void clearMessage();
}
