/*
 * Maps each Firebase Cloud Messaging data field to its lowercase payload key, such as TaskId to
 * "id", returned by getValue.
 */
package it.galvenex.sl.services.messaging;

public enum FcmDataKey {
    TaskId("id"),
    Message("message"),
    Type("type"),
    Component("component"),
    Url("url");

    private final String value;
    FcmDataKey(String valueString) {
        this.value = valueString;
    }
    public final String getValue() {
        return this.value;
    }
}
