/*
 * Maps each customer kind to a fixed string, CLIENT to "CUSTOMER" and PROSPECT to "PROSPECTS",
 * returned by getTypology.
 */
package it.galvenex.sl.constants;

public enum CustomerTypology {
    CLIENT("CUSTOMER"),
    PROSPECT("PROSPECTS");

    private final String typology;

    CustomerTypology(String typology) {
        this.typology = typology;
    }

    public final String getTypology() {
        return typology;
    }
}
