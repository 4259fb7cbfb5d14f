package it.galvenex.sl.ui.fragments.base;

/**
 * Enum representing the different modes available for location selection.
 */
public enum BaseLocationMode {

    /**
     * Standard country view.
     */
    STANDARD_COUNTRY,

    /**
     * Standard places view.
     */
    STANDARD_PLACES,

    /**
     * Location taken from the user's position.
     */
    BY_USER_POSITION,

    /**
     * Location chosen by moving a finger on the map.
     */
    BY_MOVING_FINGER
}
