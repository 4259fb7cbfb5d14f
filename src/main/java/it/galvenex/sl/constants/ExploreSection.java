/*
 * Pairs each explore section with a string key, returned unchanged by getExploreSection, and each
 * key is the constant name in lowercase.
 */
package it.galvenex.sl.constants;

public enum ExploreSection {
    COLLECTION("collection"),
    LOOKS("looks"),
    SUSTAINABILITY("sustainability");

    private final String exploreSection;

    ExploreSection(String sectionString) {
        this.exploreSection = sectionString;
    }

    public final String getExploreSection() {
        return exploreSection;
    }

}
