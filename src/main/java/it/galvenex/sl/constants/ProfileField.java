/*
 * Two profile fields, gender and salutation, each holding the lowercase key that getField returns.
 */
package it.galvenex.sl.constants;

public enum ProfileField {
    GENDER("gender"),
    SALUTATION("salutation");

    private final String field;

    ProfileField(String field) {
        this.field = field;
    }
    public final String getField() {
        return field;
    }
}
