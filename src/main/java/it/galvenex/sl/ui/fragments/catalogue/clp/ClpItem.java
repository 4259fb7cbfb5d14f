package it.galvenex.sl.ui.fragments.catalogue.clp;

/**
 * Category List Page (CLP) item base type.
 */
public abstract class ClpItem {
    }
