/*
 * Two image sizes, each carrying the lowercase string that getSizeString returns: small or medium.
 */
package it.galvenex.sl.constants;

public enum ImageSize {
    SMALL("small"),
    MEDIUM("medium");

    private final String sizeString;

    ImageSize(String sizeString) {
        this.sizeString = sizeString;
    }
    public final String getSizeString() {
        return sizeString;
    }

}
