package it.galvenex.sl.ui.fragments.catalogue.clp;

/**
 * Category List Page (CLP) section base type.
 */
public abstract class ClpSection {
    }
