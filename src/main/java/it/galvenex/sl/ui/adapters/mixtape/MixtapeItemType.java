package it.galvenex.sl.ui.adapters.mixtape;

/**
 * Enumeration of mixtape item types.
 * Defines the types of items that can appear in the mixtape list.
 */
public enum MixtapeItemType {
    /** A section header item. */
    HEADER(0),
    
    /** A suggestion item. */
    SUGGESTION(1);

    /**
     * Each constant carries a fixed value, so reordering the constants does not change what
     * getValue returns.
     */
    private final int value;

    MixtapeItemType(int value) {
        this.value = value;
    }

    /**
     * Gets the integer value associated with this type.
     *
     * @return The type value (0 for HEADER, 1 for SUGGESTION)
     */
    public final int getValue() {
        return value;
    }
}
