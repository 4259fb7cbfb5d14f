/*
 * Names the notification payload keys returned by getValue; most are short strings starting with
 * an underscore, while Alert and Title use plain words.
 */
package it.galvenex.sl.services.messaging;

public enum NotificationKey {
    SID("_sid"),
    Message("_m"),
    Alert("alert"),
    Title("title"),
    Url("_x"),
    DeepLink("_od");

    private final String value;

    NotificationKey(String valueString) {
        this.value = valueString;
    }

    public final String getValue() {
        return this.value;
    }
}
