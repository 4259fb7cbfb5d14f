package it.galvenex.sl.ui.adapters.start.register;

/**
 * Enum representing the types of items in the register adapter.
 */
public enum RegisterFieldType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal() results.
     */
    LETTER,
    
    COUNTRY_LABEL;
}
