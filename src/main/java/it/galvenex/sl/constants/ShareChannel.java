/*
 * A single-constant enum of share channels, holding only WHATSAPP.
 */
package it.galvenex.sl.constants;

public enum ShareChannel {
    WHATSAPP
}
